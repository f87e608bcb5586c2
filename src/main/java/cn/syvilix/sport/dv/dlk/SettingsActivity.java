/*
 * Shows the camera's resolution, exposure, white balance, firmware, Wi-Fi name and SD card figures
 * from values held in DVApplication, and lets the user change four of them or format the card.
 * Tapping a row opens a bottom dialog listing a Settings object's options. Picking one shows a
 * progress dialog and sends an HTTP request through HttpRequestManager, with this activity as the
 * callback. onResult closes the progress dialog and, when the camera replied OK, stores and shows
 * the new value. The picked position and param are kept in fields between pick and reply, so each
 * reply is read against the latest pick.
 */
package cn.syvilix.sport.dv.dlk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.activity.BaseActivity;
import cn.syvilix.sport.dv.adapter.SettingsAdapter;
import cn.syvilix.sport.dv.bean.Settings;
import cn.syvilix.sport.dv.databinding.FunActivitySettingsBinding;
import cn.syvilix.sport.dv.http.HttpRequestManager;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.SettingActionMessage;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SettingsActivity extends BaseActivity implements OnHttpResultCallBack {
    
    FunActivitySettingsBinding binding;
    /**
     * Created while the activity is built on the main thread, so its delayed requests and delayed
     * progress closes run on that thread.
     */
    Handler handler = new Handler();
    /**
     * Each showSettingItemsDialog call puts a new dialog here; the option callback and the cancel
     * button dismiss whichever dialog the field holds at that moment.
     */
    Dialog settingItemsDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FunActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initValue();
    }
    
    private void initValue() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        String resolution;
        // In "record" mode the resolution row shows and edits the video resolution, otherwise the
        // image resolution; the click handler below makes the same test to pick the option list.
        if (Objects.equals(DVApplication.mCameraMode, "record")) {
            resolution = DVApplication.mCameraStatus.get("Camera.Menu.VideoRes");
        } else {
            resolution = DVApplication.mCameraStatus.get("Camera.Menu.ImageRes");
        }
        // A missing or empty value leaves the layout's own text in place; the same holds for the
        // rows below.
        if (!TextUtils.isEmpty(resolution)) {
            binding.photoResValue.setText(resolution);
        }
        String exposureValue = DVApplication.mCameraStatus.get("Camera.Menu.EV");
        if (!TextUtils.isEmpty(exposureValue)) {
            binding.exposureValueV.setText(exposureValue);
        }
        String whiteBalanceValue = DVApplication.mCameraStatus.get("Camera.Menu.AWB");
        if (!TextUtils.isEmpty(whiteBalanceValue)) {
            binding.whiteBalanceValue.setText(whiteBalanceValue);
        }
        String fwValue = DVApplication.mCameraStatus.get("Camera.Menu.FWversion");
        if (!TextUtils.isEmpty(fwValue)) {
            binding.firmwareValue.setText(fwValue);
        }
        if (!TextUtils.isEmpty(DVApplication.mCurrentCameraSSID)) {
            // Every double quote is removed, so a name stored wrapped in quotes shows without
            // them.
            String ssid = DVApplication.mCurrentCameraSSID.replace("\"", "");
            binding.wifiNameValue.setText(ssid);
        }
        findViewById(R.id.photo_res_views).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Objects.equals(DVApplication.mCameraMode, "record")) {
                    if (DVApplication.mSettingsForVideoRES != null) {
                        showSettingItemsDialog(DVApplication.mSettingsForVideoRES, R.string.settings_video_res);
                    }
                } else {
                    if (DVApplication.mSettingsForImageRES != null) {
                        showSettingItemsDialog(DVApplication.mSettingsForImageRES, R.string.settings_photo_res);
                    }
                }
            }
        });
        findViewById(R.id.white_balance_views).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DVApplication.mSettingsForAWB != null) {
                    showSettingItemsDialog(DVApplication.mSettingsForAWB, R.string.setting_menu_awb);
                }
            }
        });
        findViewById(R.id.exposure_value_views).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingItemsDialog(DVApplication.mSettingsForEV, R.string.setting_exposure);
            }
        });
        findViewById(R.id.format_views).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFormatDialog();
            }
        });
        // Reads as the label, a colon, then remaining over total; values 80 and 100 give
        // label:80/100.
        String sdcardInfo = getResources().getString(R.string.settings_sdcard_info) + ":" + DVApplication.mRemainLifeTime + "/" + DVApplication.mLifeTimeTotal;
        binding.sdCardInfo.setText(sdcardInfo);
    }
    
    private void showSettingItemsDialog(Settings settings, int titleId) {
        settingItemsDialog = new Dialog(this, R.style.simpleDialogStyle);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_for_res, null);
        ((TextView) relativeLayout.findViewById(R.id.settings_title)).setText(titleId);
        settingItemsDialog.setContentView(relativeLayout);
        // Full width, content height and bottom gravity make the dialog a sheet along the bottom
        // edge of the screen.
        Window window = settingItemsDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = relativeLayout.findViewById(R.id.settings_item_rec);
        // Runs when an option is picked. It records the position for onResult, shows the progress
        // dialog, sends the request chosen by the setting's name, and dismisses the list at once,
        // before any delayed request is sent.
        SettingsAdapter settingsAdapter = new SettingsAdapter(this, settings, pos -> {
            mCurrentSettingPos = pos;
            ProgressDialog.showProgressDialog(SettingsActivity.this, R.string.progress_ing);
            if ("Videores".equals(settings.getSettingName())) {
                // Resolution requests go out 2000 ms later, and param is set only then, so until
                // that moment it still holds the previous pick's id.
                handler.postDelayed(() -> {
                    param = DVApplication.mSettingsForVideoRES.getSettingItems().get(pos).getStrID();
                    HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getSetVideoRes() + param, HttpRequestManager.DLK_SET_VIDEO_RESOLUTION, SettingsActivity.this);
                }, 2000);
            } else if ("Imageres".equals(settings.getSettingName())) {
                handler.postDelayed(() -> {
                    param = DVApplication.mSettingsForImageRES.getSettingItems().get(pos).getStrID();
                    HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getSetPhotoRes() + param, HttpRequestManager.DLK_SET_PHOTO_RESOLUTION, SettingsActivity.this);
                }, 2000);
            } else if ("AWB".equals(settings.getSettingName())) {
                String awbID = DVApplication.mSettingsForAWB.getSettingItems().get(pos).getStrID();
                param = awbID;
                // Only the URL gets the recased id: first letter upper, the rest lower, so AUTO or
                // auto is sent as Auto. param keeps the id as listed, and that form is what
                // onResult stores and shows. A one-letter id is sent unchanged.
                if (!TextUtils.isEmpty(awbID) && param.length() > 1) {
                    String firstWord = param.substring(0, 1);
                    String others = param.substring(1);
                    awbID = firstWord.toUpperCase(Locale.US) + others.toLowerCase(Locale.US);
                }
                String setAWBUrl = UrlConfigManager.getInstance().getSetAwbDLK() + awbID;
                HttpRequestManager.getInstance().addHttpRequest(setAWBUrl, HttpRequestManager.DLK_SET_AWB, SettingsActivity.this);
            } else if ("EV".equals(settings.getSettingName())) {
                // Exposure is sent at once, with no delay.
                param = DVApplication.mSettingsForEV.getSettingItems().get(pos).getStrID();
                HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getSetEVN() + param, HttpRequestManager.N_SET_EV, SettingsActivity.this);
            }
            settingItemsDialog.dismiss();
        });
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(settingsAdapter);
        relativeLayout.findViewById(R.id.settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingItemsDialog.dismiss();
            }
        });
        settingItemsDialog.show();
    }
    
    /**
     * Id of the latest pick. It is set at once for white balance and exposure, and 2000 ms later
     * for the resolutions.
     */
    String param = "";
    
    /**
     * Confirm sends the format request without showing a progress dialog; cancel only closes the
     * alert.
     */
    public void showFormatDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(R.string.setting_menu_tf);
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_confirm), (dialog, which) -> {
            HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getFormatSdcard(), HttpRequestManager.N_FORMAT_SDCARD, SettingsActivity.this);
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.dialog_cancel), (dialog, which) -> {
        });
        alertDialog.show();
    }
    
    @Override
    public void onResult(int result, int reqCode, Object obj) {
        Log.i(HttpRequestManager.HTTP_TAG, "HttpRequestManager.event=" + reqCode);
        Response response = null;
        if (null != obj) {
            response = (Response) obj;
        }
        // The camera takes a setting only when it answers with "OK". The body must be read here,
        // before the response is closed.
        boolean ok = false;
        try {
            ok = result == 0 && response != null && response.body().string().contains("OK");
        } catch (IOException e) {
            // A read error leaves ok false, so the reply is treated as a refusal.
            e.printStackTrace();
        }
        final boolean accepted = ok;
        // Each branch updates views inside runOnUiThread, so it runs on the main thread whichever
        // thread delivers the result. A setting the camera did not take leaves the stored and
        // shown value as it was.
        switch (reqCode) {
            case HttpRequestManager.N_FORMAT_SDCARD:
                runOnUiThread(() -> {
                    // Only an "OK" reply counts as success.
                    Toast.makeText(getApplicationContext(),
                            accepted ? R.string.format_sd_card_succ : R.string.format_sd_card_fail,
                            Toast.LENGTH_LONG).show();
                    // The progress dialog is closed 500 ms after the toast appears.
                    handler.postDelayed(ProgressDialog::closeProgressDialog, 500);
                });
                break;
            case HttpRequestManager.DLK_SET_PHOTO_RESOLUTION:
                runOnUiThread(() -> {
                    // The progress dialog closes even on refusal. On success the display value,
                    // getStrValue, of the picked item is stored and shown rather than the id that
                    // was sent, and message code 3 marks an image resolution change.
                    handler.postDelayed(ProgressDialog::closeProgressDialog, 500);
                    if (!accepted) return;
                    String imageSize = DVApplication.mSettingsForImageRES.getSettingItems().get(mCurrentSettingPos).getStrValue();
                    DVApplication.mCameraStatus.put("Camera.Menu.ImageRes", imageSize);
                    binding.photoResValue.setText(imageSize);
                    EventBus.getDefault().postSticky(new SettingActionMessage(3, imageSize));
                });
                break;
            case HttpRequestManager.DLK_SET_VIDEO_RESOLUTION:
                runOnUiThread(() -> {
                    // Same flow as the image case, reading the video list and posting message code
                    // 2.
                    handler.postDelayed(ProgressDialog::closeProgressDialog, 500);
                    if (!accepted) return;
                    String videoSize = DVApplication.mSettingsForVideoRES.getSettingItems().get(mCurrentSettingPos).getStrValue();
                    DVApplication.mCameraStatus.put("Camera.Menu.VideoRes", videoSize);
                    binding.photoResValue.setText(videoSize);
                    EventBus.getDefault().postSticky(new SettingActionMessage(2, videoSize));
                    
                });
                break;
            case HttpRequestManager.DLK_SET_AWB:
                runOnUiThread(() -> {
                    handler.postDelayed(ProgressDialog::closeProgressDialog, 500);
                    if (!accepted) return;
                    // Posts code 1 with param, then stores and shows param in the form it was
                    // listed, not the recased form sent in the URL.
                    EventBus.getDefault().postSticky(new SettingActionMessage(1, param));
                    DVApplication.mCameraStatus.put("Camera.Menu.AWB", param);
                    binding.whiteBalanceValue.setText(param);
                });
                break;
            case HttpRequestManager.N_SET_EV:
                runOnUiThread(() -> {
                    handler.postDelayed(ProgressDialog::closeProgressDialog, 500);
                    if (!accepted) return;
                    // Exposure stores and shows the picked id itself and posts no message.
                    DVApplication.mCameraStatus.put("Camera.Menu.EV", DVApplication.mSettingsForEV.getSettingItems().get(mCurrentSettingPos).getStrID());
                    binding.exposureValueV.setText(DVApplication.mSettingsForEV.getSettingItems().get(mCurrentSettingPos).getStrID());
                });
                break;
        }
    }
    
    /**
     * Stays -1 until the first pick. Each pick sets it before its request goes out, and the
     * resolution and exposure branches of onResult read it.
     */
    private int mCurrentSettingPos = -1;
}
