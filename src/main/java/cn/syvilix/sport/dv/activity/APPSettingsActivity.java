/*
 * Shows the app settings screen from its layout, and finishing the activity is the only action,
 * run when the back view is tapped.
 */
package cn.syvilix.sport.dv.activity;

import android.os.Bundle;

import cn.syvilix.sport.dv.R;

public class APPSettingsActivity extends BaseActivity {
	private  static final String TAG = "AboutActivity.TAG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_activity_app_settings);
		findViewById(R.id.back).setOnClickListener(v -> finish());
	}
}
