/*
 * Opens or creates the SQLite file ImageLocker.db at version 1. On first creation it builds the
 * ImageList table, with an auto-increment Id and text columns for an image's previous path,
 * current path and name.
 */
package manju.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Databasehelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "ImageLocker.db";

	private static final int DATABASE_VERSION = 1;

	public Databasehelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Create the table of locked images; DatabaseManager reads its columns
	 * in this order.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE ImageList (Id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " prev_loc TEXT, curr_loc TEXT, image_name TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
