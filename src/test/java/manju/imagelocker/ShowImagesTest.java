/*
 * Opens the grid before and after two picks. At first it must have no cells, then two, each laid
 * out as an imageView1 ImageView with a drawable loaded from its path.
 */
package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowImagesTest {

	@Test
	public void theGridHasOneCellPerLockedImage() throws Exception {
		DashboardActivity dashboard = AppDriver.unlock();
		assertEquals(0, AppDriver.gridView(AppDriver.showImages(dashboard)).getCount());

		GalleryProvider gallery = Robolectric.setupContentProvider(
				GalleryProvider.class, "media");
		AppDriver.pick(dashboard, gallery, AppDriver.picture("a.png"));
		AppDriver.pick(dashboard, gallery, AppDriver.picture("b.png"));

		// A new grid activity is built, because the first one read the rows when it resumed,
		// before the picks.
		GridView grid = AppDriver.gridView(AppDriver.showImages(dashboard));
		assertEquals(2, grid.getCount());
		assertEquals(2, grid.getChildCount());
		ImageView cell = (ImageView) grid.getChildAt(1);
		assertEquals(R.id.imageView1, cell.getId());
		assertNotNull(cell.getDrawable());
	}
}
