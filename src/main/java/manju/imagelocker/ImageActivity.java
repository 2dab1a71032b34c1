/*
 * Shows one locked image taken from the "image" extra, which is a row map with ID, CURR_LOC and
 * PREV_LOC keys as the grid passes it. Undo moves the file back to PREV_LOC with
 * DashboardActivity.moveFile and deletes the row. Delete removes the file and the row. Both
 * finish, returning to the grid, which reloads in onResume.
 */
package manju.imagelocker;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import manju.db.DatabaseManager;

public class ImageActivity extends Activity implements View.OnClickListener {

	private ImageView image;

	private Button btn_undo, btn_delete;

	private HashMap<String, String> imageMap;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_image);

		// init reads CURR_LOC from this map at once, so the extra has to be in the intent.
		imageMap = (HashMap<String, String>) getIntent().getSerializableExtra(
				"image");
		init();
	}

	/**
	 * initailize all view of the class
	 * 
	 * 
	 */
	private void init() {
		image = (ImageView) findViewById(R.id.image);
		btn_undo = (Button) findViewById(R.id.btn_undo);
		btn_delete = (Button) findViewById(R.id.btn_delete);

		// decodeFile yields null for a missing or undecodable file, which leaves the view empty.
		image.setImageBitmap(BitmapFactory.decodeFile(imageMap.get("CURR_LOC")));
		btn_undo.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
	}

	/**
	 * Perform click action on Views
	 * 
	 * 
	 * @param v
	 *            clicked view
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_undo:
			restoreImage();
			break;
		case R.id.btn_delete:
			deleteImage();
			break;
		default:
			break;

		}

	}

	/**
	 * Move the image back to where it was locked from.
	 */
	private void restoreImage() {
		try {
			DashboardActivity.moveFile(new File(imageMap.get("CURR_LOC")),
					new File(imageMap.get("PREV_LOC")));
			// The row is deleted and the screen closes only when the move succeeded; on
			// IOException the image stays locked and shown.
			new DatabaseManager(ImageActivity.this).delete(imageMap.get("ID"));
			finish();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delete the locked image for good.
	 */
	private void deleteImage() {
		// No copy is kept anywhere, so this cannot be undone.
		new File(imageMap.get("CURR_LOC")).delete();
		new DatabaseManager(ImageActivity.this).delete(imageMap.get("ID"));
		finish();
	}
}
