/*
 * Screen for changing the four-digit PIN stored through PreferencesHelper. A click on submit runs
 * changePasswordOperation, which proceeds only when isValid passes. It then saves the confirmed
 * value under Key.PASSWORD, shows a toast, opens DashboardActivity and finishes this activity.
 * isValid runs its checks in order and toasts only the first failure.
 */
package manju.imagelocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends Activity implements
		View.OnClickListener {
	private EditText oldPassword, newPassword, confirmPassword;

	private ImageButton submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_change_password);

		init();
	}

	/**
	 * initailize all view of the class
	 * 
	 * 
	 */
	private void init() {
		oldPassword = (EditText) findViewById(R.id.editText1);
		newPassword = (EditText) findViewById(R.id.editText2);
		confirmPassword = (EditText) findViewById(R.id.editText3);

		submit = (ImageButton) findViewById(R.id.submit);
		submit.setOnClickListener(this);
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
		case R.id.submit:
			changePasswordOperation();
			break;
		default:
			break;

		}

	}

	/**
	 * perform the Change Password operation.
	 * 
	 */
	private void changePasswordOperation() {
		if (isValid()) {
			Map<PreferencesHelper.Key, String> preferencesMap = new HashMap<PreferencesHelper.Key, String>();
			// The confirm field is saved, and isValid has already required it to equal the new
			// field.
			preferencesMap.put(PreferencesHelper.Key.PASSWORD, confirmPassword
					.getText().toString());

			PreferencesHelper
					.save(ChangePasswordActivity.this, preferencesMap);

			Toast.makeText(
					ChangePasswordActivity.this,
					"Password Changed." + "New Password is="
							+ confirmPassword.getText(), Toast.LENGTH_LONG).show();

			startActivity(new Intent(ChangePasswordActivity.this,
					DashboardActivity.class));

			// Finishing removes this screen, so Back from the dashboard does not return here.
			finish();

		}
	}

	/**
	 * Check whether the given input is valid or not
	 * 
	 * 
	 * @return
	 */
	protected boolean isValid() {
		boolean valid = false;

		// Compares against the stored PIN, which MainActivity seeds as 0000 on first launch, so
		// typing 0000 passes this check until the PIN is changed.
		if (!oldPassword.getText().toString().equals(PreferencesHelper.getPassword())) {

			Toast.makeText(ChangePasswordActivity.this,
					"Old Password is wrong.", Toast.LENGTH_LONG).show();

		} else if (!newPassword.getText().toString()
				.equals(confirmPassword.getText().toString())) {

			Toast.makeText(ChangePasswordActivity.this,
					"Password does not match.", Toast.LENGTH_LONG).show();

		} else if (!newPassword.getText().toString().matches("[0-9]{4}")) {

			Toast.makeText(ChangePasswordActivity.this,
					"Password must be 4 digit", Toast.LENGTH_LONG).show();
		} else
			valid = true;
		return valid;

	}
}
