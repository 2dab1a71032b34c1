/*
 * Stores and reads image records in the ImageList SQLite table. Each public method first calls
 * openDataBase, which puts a writable handle from helper into the shared db field that the method
 * then uses. saveData inserts one row, getAllImages returns every row as a map, and delete removes
 * a row by id. Exceptions while opening, inserting or reading are printed and swallowed, so
 * callers see no error.
 */
package manju.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DatabaseManager {

	private SQLiteDatabase db;

	private Context context;

	private Databasehelper helper;

	public DatabaseManager(Context context) {
		this.context = context;
		this.helper = new Databasehelper(this.context);

	}

	/**
	 * Open the database
	 */
	private void openDataBase() {
		try {
			// If this throws, the trace is printed and db keeps whatever it held before.
			this.db = helper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Close the database
	 */
	private void closeDatabase() {

		try {
			db.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Save image in the database
	 */
	public void saveData(String pre_loc, String curr_loc, String image_name) {

		openDataBase();

		try {

			ContentValues con = new ContentValues();
			// Concatenating with "" stores a null argument as the text "null" rather than as SQL
			// NULL.
			con.put("prev_loc", "" + pre_loc);
			con.put("curr_loc", "" + curr_loc);
			con.put("image_name", "" + image_name);
			db.insert("ImageList", null, con);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Get All Images from database
	 * 
	 * @return
	 */
	public List<HashMap<String, String>> getAllImages() {

		openDataBase();

		List<HashMap<String, String>> imageList = new ArrayList<HashMap<String, String>>();

		Cursor cursor = null;
		try {

			// Columns are read by position below, so the keys depend on the table's column order:
			// 0 is the id, then previous location, current location and image name.
			cursor = db.rawQuery("select * from ImageList", null);
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {

				HashMap<String, String> imageMap = new HashMap<String, String>();

				imageMap.put("ID", cursor.getString(0));

				imageMap.put("PREV_LOC", cursor.getString(1));

				imageMap.put("CURR_LOC",
						cursor.getString(2));

				imageMap.put("IMAGE_NAME", cursor.getString(3));

				imageList.add(imageMap);

				cursor.moveToNext();
			}
			return imageList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return imageList;
	}

	/**
	 * Delete selected Image from database
	 */
	public void delete(String id) {
		openDataBase();
		String del = "DELETE FROM ImageList WHERE Id=?";
		// The id is bound to the ? placeholder rather than pasted into the SQL text.
		db.execSQL(del, new Object[] { id });
	}

}
