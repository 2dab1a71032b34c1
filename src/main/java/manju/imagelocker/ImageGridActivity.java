/*
 * Lists the locked images in a grid. Each onResume reads all rows from DatabaseManager and binds
 * each row's CURR_LOC path to a cell's imageView1 through SimpleAdapter. Tapping a cell hands that
 * row's map to ImageActivity, so an image it restores or deletes is gone once the grid resumes.
 */
package manju.imagelocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.HashMap;

import manju.db.DatabaseManager;

public class ImageGridActivity extends Activity implements
		AdapterView.OnItemClickListener {

	private GridView gridview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_image_grid);

		gridview = (GridView) findViewById(R.id.gridview);
		gridview.setOnItemClickListener(this);
	}

	/**
	 * Show every locked image, again after one is restored or deleted.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		// SimpleAdapter reads a String bound to an ImageView as a resource id or, failing that, as
		// a Uri, so the file path loads as an image.
		gridview.setAdapter(new SimpleAdapter(ImageGridActivity.this,
				new DatabaseManager(ImageGridActivity.this).getAllImages(),
				R.layout.grid_child_view, new String[] { "CURR_LOC" },
				new int[] { R.id.imageView1 }));
	}

	/**
	 * Open the tapped image.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is a HashMap, which is Serializable and so fits putExtra.
		startActivity(new Intent(ImageGridActivity.this, ImageActivity.class)
				.putExtra("image",
						(HashMap<?, ?>) parent.getItemAtPosition(position)));
	}
}
