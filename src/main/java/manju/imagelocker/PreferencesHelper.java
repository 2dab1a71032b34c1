/*
 * Keeps string settings in the app's default SharedPreferences, using each Key's enum name as the
 * preference key. save writes every map entry through one editor and commits. getPassword and
 * getDialogValue read through getValue, which returns null when nothing is stored.
 */
package manju.imagelocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

public class PreferencesHelper {

	/**
	 * Set when the class is first loaded, so ImageLockerApp.onCreate must have run by then or this
	 * is null.
	 */
	public static final Context context = ImageLockerApp.getInstance();

	
	public static void save(Context context,
			Map<PreferencesHelper.Key, String> valueMap) {

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		SharedPreferences.Editor sharedEditor = preferences.edit();

		for (Map.Entry<PreferencesHelper.Key, String> entry : valueMap
				.entrySet()) {

			sharedEditor.putString(entry.getKey().name(), entry.getValue());

		}

		sharedEditor.commit();
	}

	/**
	 * @param context
	 * @param key
	 * @return stored value, or null if none
	 */
	private static String getValue(Context context, Key key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				key.name(), null);
	}

	public enum Key {

		PASSWORD, DIALOG;
	}

	/**
	 * @return String
	 */
	public static String getPassword() {

		return PreferencesHelper.getValue(context, Key.PASSWORD);
	}

	public static String getDialogValue() {
		return PreferencesHelper.getValue(context, Key.DIALOG);

	}

}
