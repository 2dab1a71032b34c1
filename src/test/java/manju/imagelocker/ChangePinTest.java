/*
 * Drives the change-PIN screen from the dashboard through four rejected inputs and one accepted
 * one. It then relaunches the app to show that the lock screen takes only the new PIN. submit
 * fills the fields in the order old, new, confirm, taps submit and compares the latest toast.
 */
package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

	@Test
	public void rejectsBadInputThenSavesTheNewPinForTheLockScreen() throws Exception {
		DashboardActivity dashboard = AppDriver.unlock();
		dashboard.findViewById(R.id.bt_setting).performClick();
		ChangePasswordActivity change = AppDriver.next(dashboard,
				ChangePasswordActivity.class);

		// Cases in turn: wrong old PIN, confirmation not matching, three digits, and a letter
		// among four characters.
		submit(change, "1111", "1234", "1234", "Old Password is wrong.");
		submit(change, "0000", "1234", "4321", "Password does not match.");
		submit(change, "0000", "123", "123", "Password must be 4 digit");
		submit(change, "0000", "12a4", "12a4", "Password must be 4 digit");
		// None of the refused cases may store a PIN or leave the screen.
		assertEquals("0000", PreferencesHelper.getPassword());
		assertNull(shadowOf(change).getNextStartedActivity());

		// On success the screen starts the dashboard and finishes itself.
		submit(change, "0000", "1234", "1234",
				"Password Changed.New Password is=1234");
		assertEquals("1234", PreferencesHelper.getPassword());
		AppDriver.next(change, DashboardActivity.class);
		assertTrue(change.isFinishing());

		// The dialog was already continued, so this fresh launch goes straight to the PIN pad,
		// which must refuse 0000 and then open for 1234.
		Activity main = AppDriver.launch();
		AppDriver.enterPin(main, "0000");
		assertNull(shadowOf(main).getNextStartedActivity());
		AppDriver.enterPin(main, "1234");
		AppDriver.next(main, DashboardActivity.class);
	}

	private static void submit(Activity change, String old, String pin,
			String confirm, String toast) {
		((EditText) change.findViewById(R.id.editText1)).setText(old);
		((EditText) change.findViewById(R.id.editText2)).setText(pin);
		((EditText) change.findViewById(R.id.editText3)).setText(confirm);
		change.findViewById(R.id.submit).performClick();
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}
}
