/*
 * Guides the user through adding a camera. Three panels (start, step 1, step 2) are shown or
 * hidden in turn. Both the step-2 connect button and a scanned code lead to a location-permission
 * request, and a grant hands mConnectCallback to the presenter. A successful callback saves the
 * current Wi-Fi SSID as an online connected device and returns to the start panel. A failure
 * offers a dialog that opens the system Wi-Fi settings. The scan path joins the scanned network on
 * a worker thread, then uses handler to re-enter the permission path after a delay.
 */
package cn.syvilix.sport.dv.frag;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Network;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.ScanActivity;
import cn.syvilix.sport.dv.adapter.HorizontalPagerAdapter;
import cn.syvilix.sport.dv.bean.ConnectedDevice;
import cn.syvilix.sport.dv.bean.WifiBean;
import cn.syvilix.sport.dv.impl.ConnectCallback;
import cn.syvilix.sport.dv.presenter.DeviceFragPresenter;
import cn.syvilix.sport.dv.sth.ConnectWifiUtils;

public
class DeviceFragment extends Fragment {
    static final String TAG = "DeviceFragment";
    View mView;
    ConstraintLayout mViewsAddStart;
    ConstraintLayout mViewsAddSteps1;
    ConstraintLayout mViewsAddSteps2;
    DeviceFragPresenter mDeviceFragPresenter;
    private final int MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    Button mAddNext;
    Button mAddStartConnect;
    private HorizontalPagerAdapter adapter;
    private int[] dots;
    AlertDialog mDialog;
    TextView mTVClose;
    TextView mTVTitle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The presenter is created before initViews, whose buttons and callbacks call into it, and
        // onDestroy releases it.
        mView = inflater.inflate(R.layout.fun_frag_device, container, false);
        mDeviceFragPresenter = new DeviceFragPresenter(getActivity());
        initViews();
        return mView;
    }
    /* Objects */
    // 创建定时器
    Handler handler = new Handler();
    /**
     * Tags the ScanActivity launch so onActivityResult handles only that result; it differs from
     * PERMISSION_REQUEST_CODE (0x101, that is 257), which is used for the permission request.
     */
    private static final int REQUEST_CODE = 1001; // 定义请求码
    /**
     * Receives the outcome of the camera connection the presenter starts from
     * onRequestPermissionsResult; deviceType is stored unchanged with the saved device.
     */
    ConnectCallback mConnectCallback = new ConnectCallback() {
        @Override public
        void callbackResult(boolean result, String deviceType) {
            if (result) {
                /* 已将当前连接这个WiFi进行保存 */
                ConnectWifiUtils mConnectWifiUtils =
                        ConnectWifiUtils.initialize(getActivity());
                // The SSID is read after a reported success and taken as the camera's network; it
                // is written to DVApplication even when empty, but a device record is saved only
                // for a non-empty SSID.
                String currentSSID = mConnectWifiUtils.getCurrentSSID();
                DVApplication.mCurrentCameraSSID = currentSSID;
                if (!TextUtils.isEmpty(currentSSID)) {
                    ConnectedDevice connectedDevice = new ConnectedDevice();
                    connectedDevice.setSsid(currentSSID);
                    connectedDevice.setConnectedStatus(DVApplication.CAMERA_CONNECT_STATUS_ONLINE);
                    connectedDevice.setDeviceType(deviceType);
                    DVApplication.savaConnectedDevice(getActivity(),
                            connectedDevice);
                }
                // After a success the fragment returns to the start panel, the same panel state
                // the close button restores.
                mViewsAddStart.setVisibility(View.VISIBLE);
                mViewsAddSteps1.setVisibility(View.GONE);
                mViewsAddSteps2.setVisibility(View.GONE);
            } else {
                // A new dialog is shown only if none is on screen, so repeated failures while it
                // is open add no second dialog.
                if (mDialog != null && mDialog.isShowing()) {
                } else {
                    showNoTitleDialog();
                }
            }

        }
    };
    private void initViews() {
        /* 主题区域 */
        mTVTitle = mView.findViewById(R.id.title);
        // The cast requires the title's parent to be a RelativeLayout; the status-bar height
        // becomes its top margin so the title sits below the status bar.
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) mTVTitle.getLayoutParams();
        layoutParams.topMargin = DVApplication.mStatusBarHeight; // 设置新的 topMargin
        mTVTitle.setLayoutParams(layoutParams); // 应用 LayoutParams
        mTVClose = mView.findViewById(R.id.close);
        mTVClose.setVisibility(View.GONE);
        // Close abandons the add steps from either step panel and restores the start panel.
        mTVClose.setOnClickListener(v -> {
            mViewsAddStart.setVisibility(View.VISIBLE);
            mViewsAddSteps1.setVisibility(View.GONE);
            mViewsAddSteps2.setVisibility(View.GONE);
            mTVClose.setVisibility(View.GONE);
        });
        RelativeLayout.LayoutParams layoutParams1 =
                (RelativeLayout.LayoutParams) mTVClose.getLayoutParams();
        layoutParams1.topMargin =
                DVApplication.mStatusBarHeight; // 设置新的 topMargin
        mTVClose.setLayoutParams(layoutParams1); // 应用 LayoutParams

        // 绑定 ImageView 并设置点击事件
        View scanButton = mView.findViewById(R.id.scan_btn_img);
        scanButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override public
                    void onClick(View v) {
                        Intent intent = new Intent(getActivity(),
                                                   ScanActivity.class);
                        // The scan result comes back through onActivityResult with REQUEST_CODE.
                        startActivityForResult(
                                intent, REQUEST_CODE); // 启动第二页，并请求结果
                    }
                });
        /* 视图区域 */
        mViewsAddStart = mView.findViewById(R.id.add_start_views);
        mViewsAddSteps1 = mView.findViewById(R.id.connect_add_steps_1);
        mViewsAddSteps2 = mView.findViewById(R.id.connect_add_steps_2);
        mViewsAddSteps1.setVisibility(View.GONE);
        mViewsAddSteps2.setVisibility(View.GONE);
        View goSetting = mView.findViewById(R.id.go_setting_btn_img);
        // Step order is start, then step 1 with the close button shown, then step 2 via add_next,
        // then the permission request from start_connect.
        goSetting.setOnClickListener(v -> {
            mViewsAddStart.setVisibility(View.GONE);
            mViewsAddSteps1.setVisibility(View.VISIBLE);
            mTVClose.setVisibility(View.VISIBLE);
        });
        mAddNext = mView.findViewById(R.id.add_next);
        mAddNext.setOnClickListener(new View.OnClickListener() {
            @Override public
            void onClick(View view) {
                mViewsAddSteps1.setVisibility(View.GONE);
                mViewsAddSteps2.setVisibility(View.VISIBLE);
            }
        });
        mAddStartConnect = mView.findViewById(R.id.start_connect);
        mAddStartConnect.setOnClickListener(new View.OnClickListener() {
            @Override public
            void onClick(View view) {
                startConnectCameraPreCheckPermissions();
            }
        });
        setUpAddDeviceViews();
    }

    private
    void setUpAddDeviceViews() {
        Log.d(TAG, "mConnectDevices");
    }
    private
    void showNoTitleDialog() {
        // A new dialog is built on each call and kept in mDialog so the button handlers and the
        // failure path can check whether it is showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity(), R.style.GoWiFiSettingDialog);
        View dialogView = getLayoutInflater()
                .inflate(R.layout.dialog_go_wifi_setting, null);
        builder.setView(dialogView);
        dialogView.findViewById(R.id.cancel_action)
                .setOnClickListener(v -> {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                });
        // Confirm opens the system Wi-Fi settings first, then dismisses the dialog.
        dialogView.findViewById(R.id.confirm_action)
                .setOnClickListener(v -> {
                    goConnectDVWiFi();
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                });
        mDialog = builder.create();
        mDialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取二维码扫描的字符串结果
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK &&
            data != null) {
            // Wi-Fi joining runs off the main thread; UI work from here goes through handler,
            // which is bound to the looper of the thread that created the fragment.
            new Thread() {
                @Override public
                void run() {
                    // Extras T, S and P come from the scan result: S fills both the Wi-Fi name and
                    // the BSSID field, T fills the capabilities, and P is passed to connectWifi
                    // along with the bean.
                    String t = data.getStringExtra("T"); // 特定字段t
                    String s = data.getStringExtra("S"); // 特定字段s
                    String p = data.getStringExtra("P"); // 特定字段p
                    Log.d(TAG, "Received result: t" + t + " s=" + s);
                    WifiBean mWifiBean = new WifiBean();
                    mWifiBean.setWifiName(s);
                    mWifiBean.setBsssiD(s);
                    mWifiBean.setCapabilities(t);
                    ConnectWifiUtils mConnectWifiUtils =
                            ConnectWifiUtils.initialize(getActivity());
                    mConnectWifiUtils.connectWifi(mWifiBean, p, new ConnectWifiUtils.WifiConnectCallback() {
                        @Override public
                        void onSuccess(Network network) {
                            // A null network still arrives as onSuccess. The user is told the
                            // camera Wi-Fi is being joined, and after 5 * 1000 = 5000 ms the
                            // presenter checks the connection. If connected, the code continues to
                            // the permission request; if not, it opens Wi-Fi settings.
                            if (network == null) {
                                handler.post(() -> {
                                    Toast.makeText(getActivity(), R.string.connectting_camera_wifi, Toast.LENGTH_SHORT).show();
                                });
                                handler.postDelayed(new Runnable() {
                                    @Override public
                                    void run() {
                                        boolean isWiFiConnected = mDeviceFragPresenter.checkWiFiConnected();
                                        if (isWiFiConnected) {
                                            handler.post(() -> {
                                                Toast.makeText(getActivity(), R.string.camera_wifi_connect_go, Toast.LENGTH_SHORT).show();
                                            });
                                            startConnectCameraPreCheckPermissions();
                                        } else {
                                            goConnectDVWiFi();
                                        }
                                    }
                                },5 * 1000);
                            } else {
                                // With a network in hand, the code waits 1000 ms before starting
                                // the permission request that leads to the camera connection.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 启动相机连接
                                        startConnectCameraPreCheckPermissions();
                                    }
                                }, 1000);
                            }
                        }
                        @Override
                        public void onFailure() {
                            // Failure only shows a toast; the fragment stays on its current panel.
                            handler.post(() -> {
                                Toast.makeText(getActivity(), R.string.aqcode_fail_tips, Toast.LENGTH_SHORT).show();
                            });
                        }

                        @Override
                        public void onBroadCastSuccess() {

                        }
                    });
                }
            }.start();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed posts (the 5000 ms and 1000 ms checks) are dropped so they never run
        // after the fragment is destroyed; the presenter is null only if onCreateView never ran.
        handler.removeCallbacksAndMessages(null);
        if (mDeviceFragPresenter != null) {
            mDeviceFragPresenter.onDestroy();
        }
    }
    private
    void goConnectDVWiFi() {
        // Opens the system Wi-Fi settings screen; the dialog's confirm button and the delayed
        // check use it when no Wi-Fi connection is found.
        Intent wifiSettingsIntent =
                new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(wifiSettingsIntent);
    }
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                                         grantResults);
        switch (requestCode) {
        case PERMISSION_REQUEST_CODE: {
            // Both requested permissions must be granted; an interrupted request delivers an empty
            // array, which fails the length check and shows the failure toast.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "有定位权限，开始连接相机");
                mDeviceFragPresenter.startConnectCamera(mConnectCallback);
            } else {
                Toast.makeText(getActivity(), R.string.connect_fail_by_permission, Toast.LENGTH_SHORT).show();
            }
            break;
        }
        }
    }
    /**
     * Request code for the two location permissions; onRequestPermissionsResult acts only on this
     * code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x101;
    private
    void startConnectCameraPreCheckPermissions() {
        checkPermission();
    }
    public
    void checkPermission() {
        // Every connect path in this fragment ends here; the camera connection starts only from
        // onRequestPermissionsResult after the answer, even when both permissions were already
        // granted.
        requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION,
                                         Manifest.permission.ACCESS_COARSE_LOCATION},
                           PERMISSION_REQUEST_CODE);
    }
}
