package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app as a user does, starting from the launcher activity. */
final class AppDriver {

	private static final int[] DIGITS = { R.id.img_big_circle_0,
			R.id.img_big_circle_1, R.id.img_big_circle_2,
			R.id.img_big_circle_3, R.id.img_big_circle_4,
			R.id.img_big_circle_5, R.id.img_big_circle_6,
			R.id.img_big_circle_7, R.id.img_big_circle_8,
			R.id.img_big_circle_9 };

	/** Starts the activity the package manager names for the launcher. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				context.getPackageName());
		return Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();
	}

	/** Taps "Continue.." on the instruction dialog. */
	static void continueDialog() {
		ShadowAlertDialog.getLatestAlertDialog()
				.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the digits of the PIN and waits for the lock screen's check. */
	static void enterPin(Activity main, String pin) {
		for (char digit : pin.toCharArray())
			main.findViewById(DIGITS[digit - '0']).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	/** Creates the activity that the given one started last, checking its class. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		return started(from, type).get();
	}

	/** The same, kept under its controller to pause and resume it later. */
	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** A new user's way to the dashboard: launch, continue, PIN 0000. */
	static DashboardActivity unlock() throws Exception {
		Activity main = launch();
		continueDialog();
		enterPin(main, "0000");
		return next(main, DashboardActivity.class);
	}

	/** A picture file in the phone's shared Pictures folder. */
	static File picture(String name) throws Exception {
		File folder = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES);
		folder.mkdirs();
		File file = new File(folder, name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(
				Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	/** Taps bt_select_image and answers the system picker with the file, or cancels it. */
	static void pick(DashboardActivity dashboard, GalleryProvider gallery, File file) {
		dashboard.findViewById(R.id.bt_select_image).performClick();
		IntentForResult pick = shadowOf(dashboard).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
		if (file == null)
			shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		else
			shadowOf(dashboard).receiveResult(pick.intent, Activity.RESULT_OK,
					new Intent().setData(gallery.add(file.getPath())));
	}

	/** Taps bt_show_image and shows the grid it opens. */
	static ActivityController<ImageGridActivity> showImages(DashboardActivity dashboard) {
		dashboard.findViewById(R.id.bt_show_image).performClick();
		ActivityController<ImageGridActivity> grid = started(dashboard,
				ImageGridActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return grid;
	}

	/** Unlocks, locks a.png and b.png, and shows the grid. */
	static ActivityController<ImageGridActivity> showTwoLockedImages() throws Exception {
		DashboardActivity dashboard = unlock();
		GalleryProvider gallery = Robolectric.setupContentProvider(
				GalleryProvider.class, "media");
		pick(dashboard, gallery, picture("a.png"));
		pick(dashboard, gallery, picture("b.png"));
		return showImages(dashboard);
	}

	/** Taps a grid cell and shows the image it opens, the grid paused behind it. */
	static ImageActivity open(ActivityController<ImageGridActivity> grid, int position) {
		GridView view = gridView(grid);
		view.performItemClick(view.getChildAt(position), position, position);
		ImageActivity image = next(grid.get(), ImageActivity.class);
		grid.pause();
		return image;
	}

	static GridView gridView(ActivityController<ImageGridActivity> grid) {
		return (GridView) grid.get().findViewById(R.id.gridview);
	}

	/** A value of the locked image that a grid cell shows. */
	static String cell(GridView grid, int position, String key) {
		return ((HashMap<?, ?>) grid.getItemAtPosition(position)).get(key).toString();
	}
}
