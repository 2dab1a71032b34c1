package manju.imagelocker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the gallery's MediaStore provider (authority "media"): row N
 * of the external images holds the N-th added path in its _data column.
 */
public class GalleryProvider extends ContentProvider {

	private final List<String> paths = new ArrayList<String>();

	/** Adds an image file and returns its content Uri, as the picker does. */
	Uri add(String path) {
		paths.add(path);
		return ContentUris.withAppendedId(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size() - 1);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(
				new String[] { MediaStore.Images.Media.DATA });
		cursor.addRow(new Object[] { paths.get((int) ContentUris.parseId(uri)) });
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		return 0;
	}
}
