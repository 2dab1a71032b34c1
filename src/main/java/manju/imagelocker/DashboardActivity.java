package manju.imagelocker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class DashboardActivity extends Activity implements
		View.OnClickListener {

	private Button bt_select_image, bt_show_image, bt_setting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_dashboard);

		init();
	}

	/**
	 * initailize all view of the class
	 * 
	 * 
	 */
	private void init() {
		bt_select_image = (Button) findViewById(R.id.bt_select_image);
		bt_show_image = (Button) findViewById(R.id.bt_show_image);
		bt_setting = (Button) findViewById(R.id.bt_setting);

		bt_setting.setOnClickListener(this);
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
		case R.id.bt_setting:
			startActivity(new Intent(DashboardActivity.this,
					ChangePasswordActivity.class));
			break;
		default:
			break;

		}

	}
}
