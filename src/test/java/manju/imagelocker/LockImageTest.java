/*
 * Checks that a cancelled pick changes nothing. It then checks that each of two picks moves its
 * file out of Pictures into the app's private images folder and records the old path, the name and
 * the new path in pick order.
 */
package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import manju.db.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockImageTest {

	@Test
	public void picksMoveImagesIntoThePrivateFolderAndRecordThem() throws Exception {
		DashboardActivity dashboard = AppDriver.unlock();
		// Registers GalleryProvider under the media authority, so the dashboard's query on the
		// picked Uri returns the test file's path.
		GalleryProvider gallery = Robolectric.setupContentProvider(
				GalleryProvider.class, "media");
		File a = AppDriver.picture("a.png"), b = AppDriver.picture("b.png");

		// A null file makes pick cancel the picker.
		AppDriver.pick(dashboard, gallery, null);
		assertTrue(new DatabaseManager(dashboard).getAllImages().isEmpty());
		assertTrue(a.exists());

		AppDriver.pick(dashboard, gallery, a);
		AppDriver.pick(dashboard, gallery, b);
		List<HashMap<String, String>> images = new DatabaseManager(dashboard)
				.getAllImages();
		assertEquals(2, images.size());
		File[] originals = { a, b };
		for (int i = 0; i < 2; i++) {
			File locked = new File(images.get(i).get("CURR_LOC"));
			assertEquals(originals[i].getPath(), images.get(i).get("PREV_LOC"));
			assertEquals(originals[i].getName(), images.get(i).get("IMAGE_NAME"));
			assertFalse(originals[i].exists());
			assertTrue(locked.exists());
			// getDir returns the same folder that lockImage moved into, so the parent must match
			// it.
			assertEquals(dashboard.getDir("images", Context.MODE_PRIVATE),
					locked.getParentFile());
		}
	}
}
