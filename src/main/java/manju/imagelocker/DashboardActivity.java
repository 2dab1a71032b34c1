/*
 * Shows three buttons: one asks the system picker for an image, one opens the grid of locked
 * images, and one opens the PIN change screen. A picked image comes back through onActivityResult.
 * lockImage resolves its content Uri to a file path, moves the file into the private "images"
 * folder and records it with DatabaseManager. ImageActivity reuses moveFile to move a locked image
 * back.
 */
package manju.imagelocker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import manju.db.DatabaseManager;

public class DashboardActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Request code that ties the picker's answer in onActivityResult back to bt_select_image.
	 */
	private static final int SELECT_IMAGE = 1;

	private Button bt_select_image, bt_show_image, bt_setting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_dashboard);

		init();
	}

	/**
	 * initailize all view of the class
	 * 
	 * 
	 */
	private void init() {
		bt_select_image = (Button) findViewById(R.id.bt_select_image);
		bt_show_image = (Button) findViewById(R.id.bt_show_image);
		bt_setting = (Button) findViewById(R.id.bt_setting);

		bt_select_image.setOnClickListener(this);
		bt_show_image.setOnClickListener(this);
		bt_setting.setOnClickListener(this);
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
		case R.id.bt_select_image:
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), SELECT_IMAGE);
			break;
		case R.id.bt_show_image:
			startActivity(new Intent(DashboardActivity.this,
					ImageGridActivity.class));
			break;
		case R.id.bt_setting:
			startActivity(new Intent(DashboardActivity.this,
					ChangePasswordActivity.class));
			break;
		default:
			break;

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick arrives as RESULT_CANCELED with null data and is ignored, so nothing is
		// moved or recorded.
		if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK
				&& data != null) {
			lockImage(data.getData());
		}
	}

	/**
	 * Move the picked image into the app's private folder and record it.
	 * 
	 * @param uri
	 *            the picked image's content Uri
	 */
	private void lockImage(Uri uri) {
		// Asks the provider behind the Uri for the DATA column, which holds the image's file path;
		// only the first row is read.
		Cursor cursor = getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		cursor.moveToFirst();
		File image = new File(cursor.getString(0));
		cursor.close();

		// The current time in milliseconds is put before the name, so a.png picked twice in
		// different milliseconds becomes two separate files rather than one overwriting the other.
		File locked = new File(getDir("images", MODE_PRIVATE),
				System.currentTimeMillis() + "_" + image.getName());
		try {
			moveFile(image, locked);
			// The row is saved only after the move returns; if the move throws, the exception is
			// printed and no row is added.
			new DatabaseManager(DashboardActivity.this).saveData(
					image.getPath(), locked.getPath(), image.getName());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Move a file; where a rename can't (another storage volume), copy it and
	 * delete the original.
	 */
	static void moveFile(File from, File to) throws IOException {
		// renameTo works only within one file system; when it returns false, the bytes are copied
		// by hand.
		if (from.renameTo(to))
			return;

		InputStream in = new FileInputStream(from);
		OutputStream out = new FileOutputStream(to);
		try {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) > 0)
				out.write(buffer, 0, count);
		} finally {
			in.close();
			out.close();
		}
		// The source is removed only after copying and closing both streams raised no exception.
		from.delete();
	}
}
