/*
 * Shows the feedback layout with a back control that closes the screen.
 */
package cn.syvilix.sport.dv.activity;

import android.os.Bundle;

import cn.syvilix.sport.dv.R;

public class FeedbackActivity extends BaseActivity {
    private static final String TAG = "AboutActivity.TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fun_activity_feedback);

        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
