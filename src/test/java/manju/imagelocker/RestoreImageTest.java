/*
 * Locks two images, opens the first from the grid, checks that it is drawn, and taps undo. The
 * file must be back at its old Pictures path and gone from the private folder, and the resumed
 * grid must list only b.png.
 */
package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RestoreImageTest {

	@Test
	public void undoMovesTheImageBackAndTheGridShowsOneFewer() throws Exception {
		ActivityController<ImageGridActivity> grid = AppDriver.showTwoLockedImages();
		GridView view = AppDriver.gridView(grid);
		File locked = new File(AppDriver.cell(view, 0, "CURR_LOC"));
		File original = new File(AppDriver.cell(view, 0, "PREV_LOC"));

		ImageActivity image = AppDriver.open(grid, 0);
		// A drawable here means the CURR_LOC file decoded to a bitmap.
		assertNotNull(((ImageView) image.findViewById(R.id.image)).getDrawable());
		image.findViewById(R.id.btn_undo).performClick();

		assertTrue(image.isFinishing());
		assertTrue(original.exists());
		assertFalse(locked.exists());
		// Resuming runs onResume, which reloads the rows.
		grid.resume();
		assertEquals(1, view.getCount());
		assertEquals("b.png", AppDriver.cell(view, 0, "IMAGE_NAME"));
	}
}
