package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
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
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** A new user's way to the dashboard: launch, continue, PIN 0000. */
	static DashboardActivity unlock() throws Exception {
		Activity main = launch();
		continueDialog();
		enterPin(main, "0000");
		return next(main, DashboardActivity.class);
	}
}
