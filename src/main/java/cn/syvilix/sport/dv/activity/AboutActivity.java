/*
 * Shows the about screen and fills its version text view with the version name DVApplication
 * reports for this context, and the back view closes the screen.
 */
package cn.syvilix.sport.dv.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;

public class AboutActivity extends BaseActivity {

	private  static final String TAG = "AboutActivity.TAG";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_activity_about);
		TextView version = findViewById(R.id.version);
		findViewById(R.id.back).setOnClickListener(v -> finish());
		version.setText(DVApplication.getVersionName(this));
	}
}
