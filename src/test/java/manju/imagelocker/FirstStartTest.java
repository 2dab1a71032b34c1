/*
 * Checks the first launch: the default PIN 0000 is stored and an Instruction dialog showing the
 * msg string appears. After Continue is tapped, a second launch shows no new dialog.
 */
package manju.imagelocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

	@Test
	public void storesDefaultPinAndShowsTheInstructionUntilContinued() throws Exception {
		AppDriver.launch();
		assertEquals("0000", PreferencesHelper.getPassword());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Instruction", shadowOf(dialog).getTitle());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg),
				shadowOf(dialog).getMessage());

		AppDriver.continueDialog();
		assertFalse(dialog.isShowing());
		AppDriver.launch();
		// The latest dialog being the same object shows that the relaunch created none.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}
}
