/*
 * PIN entry screen guarding the app. onCreate seeds a default PIN of 0000 when none is stored,
 * shows an instruction dialog until it has been acknowledged, and wires the ten digit buttons.
 * Each tap appends a digit to stringBuilder and calls setInSmallImage, which advances digitCount
 * and fills one indicator. On the fourth tap it schedules a check against the stored PIN. A match
 * opens DashboardActivity and finishes this screen, and either way the buffer, counter and
 * indicators are reset for a new attempt.
 */
package manju.imagelocker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends Activity implements View.OnClickListener {

	private ImageView img_small_circle_1, img_small_circle_2,
			img_small_circle_3, img_small_circle_4;

	private Button img_big_circle_1, img_big_circle_2, img_big_circle_3,
			img_big_circle_4, img_big_circle_5, img_big_circle_6,
			img_big_circle_7, img_big_circle_8, img_big_circle_9,
			img_big_circle_0;

	/**
	 * Holds the digits typed in the current attempt; it is created in setClickListeners and
	 * replaced after each check.
	 */
	private StringBuilder stringBuilder;

	/**
	 * Counts the taps in the current attempt; values 1 to 4 choose which indicator to fill.
	 */
	private int digitCount=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_main);

		// Both are null on first launch, because nothing has been saved under these keys yet.
		String pass = PreferencesHelper.getPassword();
		String dialogValue = PreferencesHelper.getDialogValue();
		if (pass == null) {
			Map<PreferencesHelper.Key, String> preferencesMap = new HashMap<PreferencesHelper.Key, String>();
			preferencesMap.put(PreferencesHelper.Key.PASSWORD, "0000");
			PreferencesHelper.save(MainActivity.this, preferencesMap);
		}

		
		
		// The dialog returns on every launch until its Continue button saves a DIALOG value;
		// touching outside it does not dismiss it.
		if (dialogValue == null) {
			showInstructionDialog();
		}
		init();
	}

	
	/**
	 * initailize all view of the class
	 * 
	 * 
	 */
	private void init() {
		img_small_circle_1 = (ImageView) findViewById(R.id.img_small_circle_1);
		img_small_circle_2 = (ImageView) findViewById(R.id.img_small_circle_2);
		img_small_circle_3 = (ImageView) findViewById(R.id.img_small_circle_3);
		img_small_circle_4 = (ImageView) findViewById(R.id.img_small_circle_4);

		img_big_circle_1 = (Button) findViewById(R.id.img_big_circle_1);
		img_big_circle_2 = (Button) findViewById(R.id.img_big_circle_2);
		img_big_circle_3 = (Button) findViewById(R.id.img_big_circle_3);
		img_big_circle_4 = (Button) findViewById(R.id.img_big_circle_4);
		img_big_circle_5 = (Button) findViewById(R.id.img_big_circle_5);
		img_big_circle_6 = (Button) findViewById(R.id.img_big_circle_6);
		img_big_circle_7 = (Button) findViewById(R.id.img_big_circle_7);
		img_big_circle_8 = (Button) findViewById(R.id.img_big_circle_8);
		img_big_circle_9 = (Button) findViewById(R.id.img_big_circle_9);
		img_big_circle_0 = (Button) findViewById(R.id.img_big_circle_0);
		setClickListeners();
	}
	

	/**
	 * Set click listeners on all buttons
	 * 
	 * 
	 */
	private void setClickListeners() {
		img_big_circle_0.setOnClickListener(this);
		img_big_circle_1.setOnClickListener(this);
		img_big_circle_2.setOnClickListener(this);
		img_big_circle_3.setOnClickListener(this);
		img_big_circle_4.setOnClickListener(this);
		img_big_circle_5.setOnClickListener(this);
		img_big_circle_6.setOnClickListener(this);
		img_big_circle_7.setOnClickListener(this);
		img_big_circle_8.setOnClickListener(this);
		img_big_circle_9.setOnClickListener(this);
		stringBuilder = new StringBuilder();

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
	
		case R.id.img_big_circle_1:
		
				stringBuilder.append("1");
			break;
		case R.id.img_big_circle_2:
			
				stringBuilder.append("2");
			break;
		case R.id.img_big_circle_3:
			
				stringBuilder.append("3");
			break;
		case R.id.img_big_circle_4:
			
				stringBuilder.append("4");
			break;
		case R.id.img_big_circle_5:
			
				stringBuilder.append("5");
			break;
		case R.id.img_big_circle_6:
			
				stringBuilder.append("6");
			break;
		case R.id.img_big_circle_7:
			
				stringBuilder.append("7");
			break;
		case R.id.img_big_circle_8:
			
				stringBuilder.append("8");
			break;
		case R.id.img_big_circle_9:
			
				stringBuilder.append("9");
			break;
		case R.id.img_big_circle_0:
			
			stringBuilder.append("0");
			break;
		default:
			break;
		}
		// Runs for every click, advancing the count once per digit tapped.
		setInSmallImage();

	}

	/**
	 * Fill the next PIN indicator; after the fourth digit, check the PIN and
	 * reset the indicators.
	 */
	private void setInSmallImage() {
		++digitCount;
	
		if (digitCount==1)
			img_small_circle_1
			.setBackgroundResource(R.drawable.small_circle_filled);
		else if (digitCount==2) {

			img_small_circle_2
					.setBackgroundResource(R.drawable.small_circle_filled);
		
		} else if (digitCount==3) {
			img_small_circle_3
					.setBackgroundResource(R.drawable.small_circle_filled);
		} else if (digitCount==4) {
			img_small_circle_4
					.setBackgroundResource(R.drawable.small_circle_filled);
			// A Handler built here posts to the main thread's looper, so the delayed code may
			// touch views.
			Handler handler = new Handler();
			Runnable runnable = new Runnable() {
				@Override
				public void run() {

					String pass = PreferencesHelper.getPassword();

					// Example: with the default 0000 stored, tapping 0 four times builds "0000"
					// and matches. Digits tapped during the delay are appended too, so the buffer
					// is longer than four and does not match. digitCount also passes 4 without
					// filling anything until this reset.
					if (pass.equals(stringBuilder.toString())) {

						startActivity(new Intent(MainActivity.this,
								DashboardActivity.class));

						finish();
					} 
					// The reset runs after a match as well, clearing state before the activity
					// finishes.
					digitCount=0;
					stringBuilder = new StringBuilder();
					img_small_circle_1.setBackgroundResource(R.drawable.small_circle);
					img_small_circle_2.setBackgroundResource(R.drawable.small_circle);
					img_small_circle_3.setBackgroundResource(R.drawable.small_circle);
					img_small_circle_4.setBackgroundResource(R.drawable.small_circle);
				}

			};
			// The 250 ms delay lets the fourth indicator show as filled before the check and
			// reset.
			handler.postDelayed(runnable, 250);

		}
	}

	private void showInstructionDialog() {
		AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
				.create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setTitle("Instruction");
		alertDialog.setMessage(getResources().getString(R.string.msg));
		alertDialog.setButton("Continue..",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						Map<PreferencesHelper.Key, String> preferencesMap = new HashMap<PreferencesHelper.Key, String>();
						preferencesMap.put(PreferencesHelper.Key.DIALOG,
								"NOTREAD");
						PreferencesHelper
								.save(MainActivity.this, preferencesMap);

					}
				});
		alertDialog.show();

	}
}
