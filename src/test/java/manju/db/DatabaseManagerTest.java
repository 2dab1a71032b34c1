/*
 * Checks DatabaseManager against a Robolectric database. Two saves come back from getAllImages in
 * save order, with their three values under PREV_LOC, CURR_LOC and IMAGE_NAME. Delete with a row's
 * ID removes only that row.
 */
package manju.db;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

	@Test
	public void savesListsInOrderAndDeletesRows() {
		DatabaseManager manager = new DatabaseManager(
				RuntimeEnvironment.getApplication());
		manager.saveData("/pictures/a.jpg", "/private/1_a.jpg", "a.jpg");
		manager.saveData("/pictures/b.jpg", "/private/2_b.jpg", "b.jpg");

		List<HashMap<String, String>> images = manager.getAllImages();
		assertEquals(2, images.size());
		HashMap<String, String> first = images.get(0);
		assertEquals("/pictures/a.jpg", first.get("PREV_LOC"));
		assertEquals("/private/1_a.jpg", first.get("CURR_LOC"));
		assertEquals("a.jpg", first.get("IMAGE_NAME"));
		assertEquals("b.jpg", images.get(1).get("IMAGE_NAME"));

		// The ID is read from the listed map, as ImageActivity does, rather than assumed to be a
		// fixed number.
		manager.delete(first.get("ID"));
		images = manager.getAllImages();
		assertEquals(1, images.size());
		assertEquals("b.jpg", images.get(0).get("IMAGE_NAME"));
	}
}
