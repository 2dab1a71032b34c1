/*
 * Keeps the running Application in a static field at startup, so getInstance gives other classes a
 * Context.
 */
package manju.imagelocker;

import android.app.Application;

public class ImageLockerApp extends Application {
	public static final String TAG = ImageLockerApp.class.getSimpleName();

	private static ImageLockerApp mApp;

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
	}

	public static synchronized ImageLockerApp getInstance() {
        return mApp;
    }

}
