package cn.syvilix.sport.dv.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens. It does not register with DVApplication.addActivity: only
 * the camera screens that must close when the camera drops register themselves, and
 * backToDeviceConnectActivity would otherwise close MainActivity too.
 */
public class BaseActivity extends AppCompatActivity {
}
