/*
 * Locks a.png and b.png, then deletes the second one from its image screen. Only that locked file
 * may go, the original does not come back, and the resumed grid lists a.png alone.
 */
package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DeleteImageTest {

	@Test
	public void deleteRemovesOnlyThatImageAndTheGridShowsOneFewer() throws Exception {
		ActivityController<ImageGridActivity> grid = AppDriver.showTwoLockedImages();
		GridView view = AppDriver.gridView(grid);
		File kept = new File(AppDriver.cell(view, 0, "CURR_LOC"));
		File deleted = new File(AppDriver.cell(view, 1, "CURR_LOC"));

		ImageActivity image = AppDriver.open(grid, 1);
		image.findViewById(R.id.btn_delete).performClick();

		assertTrue(image.isFinishing());
		assertFalse(deleted.exists());
		// Deleting, unlike undo, does not put the file back at its old path.
		assertFalse(new File(AppDriver.cell(view, 1, "PREV_LOC")).exists());
		assertTrue(kept.exists());
		// The grid reloads only in onResume, so the count is checked after resuming it.
		grid.resume();
		assertEquals(1, view.getCount());
		assertEquals("a.png", AppDriver.cell(view, 0, "IMAGE_NAME"));
	}
}
