/*
 * Runs the live view screen for a connected camera. It plays the camera stream through an
 * EZMoviePlayer on a SurfaceView, switches the camera between movie and photo mode, and starts
 * recording or takes photos through NCCamera. It also offers settings dialogs for resolution and
 * TF card formatting, lays the controls out for the current orientation, and handles HTTP results.
 * Preview starts on the first surfaceChanged after a surface is created. Every mode or resolution
 * change runs the same order: stop the player, turn live view off, apply the change, turn live
 * view back on, then play. State shared with other screens lives in DVApplication statics
 * (mIsRecording, mCameraMode, mSettingOptions, playerHasExit), and timed work runs through the
 * main-thread handler.
 */
package cn.syvilix.sport.dv.lianyong;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.sytalia.novacamsdk.NCCamera;
import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.databinding.ActivityPreviewLianyongBinding;
import cn.syvilix.sport.dv.http.Communication;
import cn.syvilix.sport.dv.http.HttpRequestManager;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;
import cn.syvilix.sport.dv.lianyong.adapter.SettingsForLianYongAdapter;
import cn.syvilix.sport.dv.lianyong.bean.Option;
import cn.syvilix.sport.dv.lianyong.bean.SettingOptionLianYong;
import cn.syvilix.sport.dv.sth.CommenUitls;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.PreferencesUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.VerticalSpacesItemDecoration;

import java.io.IOException;
import java.util.List;

import okhttp3.Response;

/**
 * Acts as its own surface callback, so preview follows the SurfaceView's lifecycle. It is also the
 * HTTP result sink for every request it queues with itself as the callback.
 */
public class PreviewForLianYongActivity extends Activity implements SurfaceHolder.Callback, OnHttpResultCallBack {

    public static final String TAG = "PreviewForDLKActivity";

    ActivityPreviewLianyongBinding binding;

    /**
     * Handler message that advances the on-screen recording clock. Each delivery re-posts itself
     * one second later, so one send starts a tick chain that runs until the message is removed.
     */
    private final int WHAT_PLUS_RECORD_TIME = 17;
    /**
     * Handler message that sends the firmware version request. onResult posts it again 10 s after
     * each successful reply, which makes the check repeat for as long as the camera keeps
     * answering.
     */
    private final int WHAT_GET_FW_VERSION = 18;

    NCCamera mNCCamera;
    SurfaceHolder mSurfaceHolder;
    private static final int VideoSizeChanged = -1;

    /**
     * Last video size reported by the player. onConfigurationChanged refits the view with these
     * values, so 1280x720 is used until the stream reports its real size.
     */
    private int mVideoWidth = 1280;
    private int mVideoHeight = 720;
    int mZoomLevel = 1;

    /**
     * Last value read from mNCCamera.tfCardStatus(). A value of 0 blocks recording, photo capture
     * and opening the album.
     */
    int mSDCardStatus = 0;
    /**
     * Built without an explicit Looper, so it runs on the thread that constructs the activity, the
     * main thread. This is why its messages and posted runnables may touch views directly.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_PLUS_RECORD_TIME:
                    // The clock counts from mRecordTime. For example, if initVideoMode restored
                    // 90, the first tick shows the string for 91 seconds, and one second later the
                    // one for 92.
                    mRecordTime++;
                    binding.recordTimeTv.setText(DVApplication.getRecordTimeStr(mRecordTime));
                    handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME, 1000);
                    break;
                case WHAT_GET_FW_VERSION:
                    getCameraDeviceInfoFWVer();
                    break;
            }
        }
    };
    /**
     * Seconds elapsed in the current recording; only meaningful while DVApplication.mIsRecording
     * is true.
     */
    int mRecordTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initDotAnimator, which targets binding.liveViewDot.
        // initDotAnimator must in turn run before initVideoMode, which may start objectAnimator.
        binding = ActivityPreviewLianyongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mNCCamera = NCCamera.currentCamera();
        initDotAnimator();
        // Each new instance starts in record mode. The resolution label shows mCurrentVideoRes,
        // which is still a blank placeholder until initMenuDisplay fills it.
        setModeRecord();
        initVideoMode();
        mSurfaceHolder = binding.videoView.getHolder();
        // Preview does not start here; it starts from surfaceChanged once the surface has a size.
        mSurfaceHolder.addCallback(this);
        initScreenOrientation();
        DVApplication.addActivity(this);
        initMenuDisplay();
        DVApplication.mSoftCoder = false;
    }


    /**
     * Both known orientations go to setScreenP with the current configuration. The keyboard
     * branches are reached only when the orientation is neither landscape nor portrait; they then
     * just toggle the system UI.
     */
    private void initScreenOrientation() {
        Configuration mConfiguration = this.getResources().getConfiguration();
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            Log.d("<<<:", "orientation=横屏");
            setScreenP(mConfiguration);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("<<<:", "orientation=竖屏");
            setScreenP(mConfiguration);
            //竖屏
        } else if (mConfiguration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            //有键盘
            Log.d("<<<:", "orientation=键盘没关闭。屏幕方向为横屏");
            setSystemUIVisible(false);
        } else if (mConfiguration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            //无键盘
            Log.d("<<<:", "orientation=//键盘关闭。屏幕方向为竖屏");
            setSystemUIVisible(true);
        }
    }

    /**
     * Restores the recording display when the camera already reports "Recording", for example
     * after this screen was left and reopened during a recording. The stored start time lets the
     * clock continue instead of restarting.
     */
    private void initVideoMode() {
        if (DVApplication.mCameraStatus != null && DVApplication.mCameraStatus.size() > 0) {
            String recordStatus = DVApplication.mCameraStatus.get("Camera.Preview.MJPEG.status.record");
            if (!TextUtils.isEmpty(recordStatus) && "Recording".equals(recordStatus)) {
                DVApplication.mIsRecording = true;
                long startRecordTime = PreferencesUtils.getValue(this, "RECORD_START_TIME", 0l);
                if (startRecordTime > 0) {
                    // Elapsed whole seconds since the saved start. For example, a start saved
                    // 125,400 ms ago gives 125400 / 1000 = 125, and the clock resumes at 125 s.
                    mRecordTime = (int) ((System.currentTimeMillis() - startRecordTime) / 1000l);
                } else {
                    mRecordTime = 0;
                }
                binding.recordTimeTv.setText(DVApplication.getRecordTimeStr(mRecordTime));
                binding.recordTimeViews.setVisibility(View.VISIBLE);
                objectAnimator.start();
                // The first tick comes one second after the restored value is shown, which keeps
                // the display in step with wall time.
                handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME, 1000);
            }
        }
    }

    /**
     * 初始化默认值显示
     */
    private void initDefaultValueDisplay() {
        if (DVApplication.mCameraStatus != null && DVApplication.mCameraStatus.size() > 0) {
            String resolution = DVApplication.mCameraStatus.get("Camera.Menu.VideoRes");
            if (!TextUtils.isEmpty(resolution)) {
                binding.textResolution.setText(resolution);
            }
        }
        if (DVApplication.mSettingsForAWB != null) {
            String id = DVApplication.mSettingsForAWB.getSlectedID();
            if (!TextUtils.isEmpty(id)) {
                binding.textAwb.setText(id);
            }
        }
    }

    /**
     * 根据视频的高宽设置SurfaceHolder的固定尺寸
     */
    private void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A size such as 0x0 or 1x1 is kept but does not resize anything, because no valid ratio
        // can be formed from it.
        if (mVideoWidth * mVideoHeight <= 1) return;

        int w = PreviewForLianYongActivity.this.getWindow().getDecorView().getWidth();
        int h = PreviewForLianYongActivity.this.getWindow().getDecorView().getHeight();
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The decor view can still hold the old shape just after a rotation. When its width and
        // height disagree with the configured orientation, they are swapped so the fit uses the
        // new shape.
        if (w > h && isPortrait || w < h && !isPortrait) {
            int change = w;
            w = h;
            h = change;
        }


        int vw = mVideoWidth;
        int vh = mVideoHeight;
        float ratio = (float) vw / vh;
        // Worked example: window 1080x1920 in portrait with a 1280x720 video gives ratio 1.777.
        // Since 1080/1920 = 0.5625 is smaller, the height becomes 1080/1.777 = 607, so the view is
        // 1080x607. A 2340x1080 landscape window (2.17) keeps its height, and the width becomes
        // 1080*1.777 = 1920.
        if ((float) w / h < ratio) {
            h = (int) (w / ratio);
        } else {
            w = (int) (h * ratio);
        }
        // 设置surface的尺寸
        if (mSurfaceHolder != null)
            mSurfaceHolder.setFixedSize(vw, vh);
        // 设置video的尺寸
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        binding.videoView.setLayoutParams(lp);

        //刷新surfaceview
        binding.videoView.invalidate();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.v(">>>", "surfaceCreated");
        // Clearing the surface reference makes the next surfaceChanged start preview again on the
        // new surface, for example when the screen returns from the background.
        playerSurface = null;
    }

    protected Surface playerSurface;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only the first size change after a surface is created starts preview; later size changes
        // on the same surface do nothing here.
        if (playerSurface == null) {
            Log.v(">>>", "surfaceChanged");
            playerSurface = holder.getSurface();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The player is not stopped here; it is replaced in initPlayer when the next surface
        // arrives, or stopped in deInitPlayer or onDestroy.
        Log.v("pb", "surfaceDestroyed");
    }

    public void onBackClick(View view) {
        // Leaving is ignored while a recording runs; the user must stop recording first.
        if (DVApplication.mIsRecording) {
            return;
        }
        finish();
    }

    public void onClickVideoModeRel(View view) {
        // Ignored without any message while recording. The label and button switch to record mode
        // before the camera confirms the change.
        if (DVApplication.mIsRecording) return;
        setModeRecord();
        ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
        // Each camera step starts only from the previous one's completion callback. Play is posted
        // 100 ms after live view is back on, and the progress dialog closes one second after that.
        player.stop(() -> mNCCamera.startLiveview(false, new NCCamera.CompleteListener() {
            @Override
            public void onComplete(String info, String error) {
                mNCCamera.changeMode(NCCamera.MovieMode, (info1, error1) -> mNCCamera.startLiveview(true, (info11, error11) -> {
                    NCCamera.mCurrentMode = NCCamera.MovieMode;
                    handler.postDelayed(() -> player.play(), 100);
                    handler.postDelayed(ProgressDialog::closeProgressDialog, 1000);
                }));
            }
        }));
    }

    public void onClickPhotoModeRel(View view) {
        // Unlike the video tab, this shows a toast when blocked by an active recording.
        if (DVApplication.mIsRecording) {
            Toast.makeText(this, R.string.activity_is_recording, Toast.LENGTH_LONG).show();
            return;
        }
        setModePhoto();
        ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
        player.stop(new EZMoviePlayer.onCompleteListener() {
            @Override
            public void onComplete() {
                // The same stop, live view off, change mode, live view on chain as the video tab.
                // Here mCurrentMode is set before live view restarts, and the progress dialog
                // stays up for two seconds.
                mNCCamera.startLiveview(false, (info, error) -> mNCCamera.changeMode(NCCamera.PhotoMode, new NCCamera.CompleteListener() {
                    @Override
                    public void onComplete(String info, String error) {
                        NCCamera.mCurrentMode = NCCamera.PhotoMode;
                        mNCCamera.startLiveview(true, (info1, error1) -> {
                            handler.postDelayed(() -> player.play(), 100);
                            handler.postDelayed(ProgressDialog::closeProgressDialog, 2000);
                        });
                    }
                }));
            }
        });
    }

    /**
     * The action button's meaning depends on DVApplication.mCameraMode: "record" toggles
     * recording, and any other value takes a photo.
     */
    public void doCaptureOrRecord(View view) {
        if (DVApplication.mCameraMode.equals("record")) {
            if (DVApplication.mIsRecording) {
                //停止录像
                binding.btnAction.setEnabled(false);
                ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
                // All recording state is cleared in the callback. The saved start time is reset to
                // 0, so a later initVideoMode counts from zero. Removing the tick message ends the
                // clock chain.
                mNCCamera.stopRecord((info, error) -> {
                    DVApplication.mIsRecording = false;
                    PreferencesUtils.saveValue(PreviewForLianYongActivity.this, "RECORD_START_TIME", 0l);
                    mRecordTime = 0;
                    handler.removeMessages(WHAT_PLUS_RECORD_TIME);
                    // Views are changed only through runOnUiThread, so the camera callback does
                    // not have to run on the main thread.
                    runOnUiThread(() -> {
                        ProgressDialog.closeProgressDialog();
                        binding.btnAction.setEnabled(true);
                        binding.recordTimeTv.setText("00:00:00");
                        binding.recordTimeViews.setVisibility(View.GONE);
                        Toast.makeText(PreviewForLianYongActivity.this, R.string.pre_stop_record_tips, Toast.LENGTH_LONG).show();
                    });
                });

                // The sound plays right away; it does not wait for the camera to confirm.
                playMusic("video_sound.wav");
            } else {
                //开始录像
                mSDCardStatus = mNCCamera.tfCardStatus();
                // A TF card status of 0 ends the attempt with a toast before any camera request is
                // sent.
                if (mSDCardStatus == 0) {
                    Toast.makeText(this, R.string.activity_preivew_tf_no_space, Toast.LENGTH_LONG).show();
                    return;
                }
                binding.btnAction.setEnabled(false);
                ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
                mNCCamera.startRecord((info, error) -> {
                    runOnUiThread(() -> {
                        DVApplication.mIsRecording = true;
                        mRecordTime = 0;
                        // The wall-clock start is persisted so a later instance of this screen can
                        // work out the elapsed time in initVideoMode.
                        PreferencesUtils.saveValue(PreviewForLianYongActivity.this, "RECORD_START_TIME", System.currentTimeMillis());
                        runOnUiThread(() -> {
                            ProgressDialog.closeProgressDialog();
                            binding.btnAction.setEnabled(true);
                            binding.recordTimeViews.setVisibility(View.VISIBLE);
                            objectAnimator.start();
                            // Starts the one-second tick chain that advances mRecordTime.
                            handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME, 1000);
                        });
                    });
                });

                playMusic("video_sound.wav");
            }
        } else {
            //capture camera photo
            mSDCardStatus = mNCCamera.tfCardStatus();
            if (mSDCardStatus == 0) {
                Toast.makeText(this, R.string.activity_preivew_tf_no_space, Toast.LENGTH_LONG).show();
                return;
            }
            binding.btnAction.setEnabled(false);
            ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
            // The shutter sound plays when the camera reports the photo done. The button comes
            // back 100 ms later through the main-thread handler.
            mNCCamera.takePhoto((info, error) -> {
                playMusic("photo_sound.wav");
                handler.postDelayed(() -> {
                    binding.btnAction.setEnabled(true);
                    ProgressDialog.closeProgressDialog();
                }, 100);
            });
        }
    }

    /**
     * Only changes the UI and the global mode string. The camera itself is switched by
     * onClickPhotoModeRel. The active tab is shown at 17 sp with its underline, and the other at
     * 16 sp.
     */
    void setModePhoto() {
        binding.photoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.videoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.photoModeLine.setVisibility(View.VISIBLE);
        binding.videoModeLine.setVisibility(View.INVISIBLE);
        binding.btnAction.setImageResource(R.mipmap.btn_capture);
        // This string decides what doCaptureOrRecord, showSettingsDialog and initMenuDisplay do.
        DVApplication.mCameraMode = "capture";
        binding.textResolution.setText(mCurrentPhotoRes);
    }

    /**
     * Mirror of setModePhoto for video. It also shows the video resolution label, which stays
     * blank until the menus are fetched.
     */
    void setModeRecord() {
        binding.photoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.videoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.photoModeLine.setVisibility(View.INVISIBLE);
        binding.videoModeLine.setVisibility(View.VISIBLE);
        binding.btnAction.setImageResource(R.mipmap.btn_record);
        DVApplication.mCameraMode = "record";
        binding.textResolution.setText(mCurrentVideoRes);
    }

    public void showSettingsViews(View view) {
        if (DVApplication.mIsRecording) return;
        showSettingsDialog();
    }

    /**
     * 显示照片、视频等
     *
     * @param view
     */
    public void goAlBumActivity(View view) {
        if (DVApplication.mIsRecording) {
            Toast.makeText(this, R.string.activity_is_recording, Toast.LENGTH_LONG).show();
            return;
        }
        // The album needs a card, so a status of 0 stops here with the same toast used for
        // capture.
        mSDCardStatus = mNCCamera.tfCardStatus();
        if (mSDCardStatus == 0) {
            Toast.makeText(this, R.string.activity_preivew_tf_no_space, Toast.LENGTH_LONG).show();
            return;
        }
        // The player is stopped on a worker thread. Only after it has finished does deInitPlayer
        // switch the camera to playback mode and open the album.
        deInitPlayer(true);
    }

    void settingsFormatSDCard() {
        // The result message appears 1 s after completion: success unless the camera reports an
        // error.
        mNCCamera.formatTFCard((info, error) -> handler.postDelayed(() -> {
            Toast.makeText(PreviewForLianYongActivity.this, TextUtils.isEmpty(error) ? R.string.format_sd_card_succ
                    : R.string.format_sd_card_fail, Toast.LENGTH_LONG).show();
            ProgressDialog.closeProgressDialog();
        }, 1000));
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mNCCamera != null) {
            // Detaches the camera's notify listener while the screen is not visible, so no
            // notifications reach this activity in the background.
            mNCCamera.setNotiftyListener(null);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message and runnable, including the record tick and
        // the firmware check, so none of them runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            // The player is finalized only from its own stop-completion callback.
            player.stop(player::finalize);
        }
        DVApplication.deleteActivity(this);
    }

    /**
     * Builds a bottom-aligned, full-width settings sheet. Each row closes the sheet before opening
     * the next dialog.
     */
    private void showSettingsDialog() {
        Dialog dialog = new Dialog(this, R.style.simpleDialogStyle);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_settings, null);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        TextView textRes = layout.findViewById(R.id.settings_resolution);
        textRes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // In record mode with menus loaded, the resolution row opens the video options
                // (menu "3030"). Otherwise it opens the photo options (menu "1002"); without
                // loaded menus this happens even in record mode.
                if (DVApplication.mCameraMode.equals("record") && DVApplication.mSettingOptions != null && !DVApplication.mSettingOptions.isEmpty()) {
                    showSettingItemsDialog(DVApplication.getSettingOptionByCMD("3030"));
                } else {
                    showSettingItemsDialog(DVApplication.getSettingOptionByCMD("1002"));
                }
            }
        });
        // White balance and EV rows are always hidden.
        layout.findViewById(R.id.settings_awb).setVisibility(View.GONE);
        layout.findViewById(R.id.settings_ev).setVisibility(View.GONE);
        layout.findViewById(R.id.settings_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showActionDialog(1);
            }
        });
        layout.findViewById(R.id.settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Any type other than 1 shows the reset title, but its confirm button does nothing; only type
     * 1 calls an action.
     */
    public void showActionDialog(int type) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // type 1: format the TF card
        if (type == 1) {
            alertDialog.setTitle(R.string.setting_menu_tf);
        } else {
            alertDialog.setTitle(R.string.activity_preview_reset);
        }
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.dialog_confirm), (dialog, which) -> {
            if (type == 1) {
                settingsFormatSDCard();
            }
        });
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.dialog_cancel),
                (dialog, which) -> {

                });
        alertDialog.show();
    }

    /**
     * Kept as a field so both the adapter's pick callback and the cancel button can dismiss the
     * same dialog.
     */
    Dialog mSettingItemsDialog;

    /**
     * Lists the choices of one camera menu. Picking one shows a progress dialog and, for
     * "VIDEO_RES" or "PHOTO_SIZE", runs the full stop, live view off, change, live view on, play
     * chain. No step here closes the progress dialog. The player listener's onStart in initPlayer
     * does close it.
     */
    private void showSettingItemsDialog(SettingOptionLianYong option) {
        mSettingItemsDialog = new Dialog(this, R.style.simpleDialogStyle);
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_for_res, null);
        mSettingItemsDialog.setContentView(layout);
        Window window = mSettingItemsDialog.getWindow();
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView recyclerView = layout.findViewById(R.id.settings_item_rec);

        SettingsForLianYongAdapter adapter = new SettingsForLianYongAdapter(this, option, position -> {
            // Every pick updates this position and shows progress before the option name is
            // checked.
            mCurrentSettingPos = position;
            ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
            if ("VIDEO_RES".equals(option.getName())) {
                handler.postDelayed(() -> {
                    // The option's id is the label shown to the user, and its index is the value
                    // the camera receives. param carries the id into the final callback.
                    param = option.getOptions().get(position).getId();
                    int index = option.getOptions().get(position).getIndex();
                    Log.d(">>>", "param=" + param + " index=" + index);
                    player.stop(new EZMoviePlayer.onCompleteListener() {
                        @Override
                        public void onComplete() {
                            mNCCamera.startLiveview(false, new NCCamera.CompleteListener() {
                                @Override
                                public void onComplete(String info, String error) {
                                    mNCCamera.changeVideoResolution(index, new NCCamera.CompleteListener() {
                                        @Override
                                        public void onComplete(String info, String error) {
                                            Log.d(">>>setting", "info=" + info + "\nerror=" + error);
                                            // The label and mCurrentVideoRes change only after
                                            // live view is back, 100 ms before play resumes, so
                                            // the UI reflects a setting the camera has accepted.
                                            NCCamera.currentCamera().startLiveview(true, (info1, error1) -> {
                                                handler.postDelayed(() -> {
                                                    mCurrentVideoRes = param;
                                                    binding.textResolution.setText(mCurrentVideoRes);
                                                    player.play();
                                                }, 100);
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    });
                }, 10);
            } else if ("PHOTO_SIZE".equals(option.getName())) {
                // Same chain as the video case, without the initial 10 ms delay, using the
                // camera's photo resolution call.
                param = option.getOptions().get(position).getId();
                int index = option.getOptions().get(position).getIndex();
                Log.d(">>>", "param=" + param + " index=" + index);
                player.stop(new EZMoviePlayer.onCompleteListener() {
                    @Override
                    public void onComplete() {
                        mNCCamera.startLiveview(false, new NCCamera.CompleteListener() {
                            @Override
                            public void onComplete(String info, String error) {
                                mNCCamera.changePhotoResolution(index, new NCCamera.CompleteListener() {
                                    @Override
                                    public void onComplete(String info, String error) {
                                        Log.d(">>>setting", "info=" + info + "\nerror=" + error);
                                        NCCamera.currentCamera().startLiveview(true, (info1, error1) -> {
                                            handler.postDelayed(() -> {
                                                mCurrentPhotoRes = param;
                                                binding.textResolution.setText(mCurrentPhotoRes);
                                                player.play();
                                            }, 100);
                                        });
                                    }
                                });
                            }
                        });
                    }
                });
            }
            // The list closes as soon as the chain starts; the result shows later through the
            // label and the progress dialog.
            mSettingItemsDialog.dismiss();
        });
        // Adds a 1 dp gap between rows, converted from dp to pixels for the current screen
        // density.
        VerticalSpacesItemDecoration decoration = new VerticalSpacesItemDecoration(this, DensityUtils.dip2px(this, 1));
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
        layout.findViewById(R.id.settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSettingItemsDialog.dismiss();
            }
        });
        mSettingItemsDialog.show();
    }

    ObjectAnimator objectAnimator;

    /**
     * Sets up the blinking recording dot: alpha goes 1 to 0 to 1 over one second and repeats
     * forever in reverse. It only runs once started by initVideoMode or a successful start of
     * recording.
     */
    private void initDotAnimator() {
        objectAnimator = ObjectAnimator.ofFloat(binding.liveViewDot, "alpha", 1.0f, 0.0f, 1.0f);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.setDuration(1000);
    }

    MediaPlayer mediaPlayer;

    /**
     * Plays a short sound from the app's assets. Each call creates a new MediaPlayer, and the
     * completion listener releases it once the sound ends. A missing or unreadable asset throws
     * IOException, which is printed, and nothing plays.
     */
    private void playMusic(String name) {
        try {
            AssetFileDescriptor fileDescriptor = getAssets().openFd(name);
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }
            // Start offset and length are required because an asset can sit inside the packaged
            // file instead of being a standalone file.
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The descriptor can be closed once setDataSource has been given it.
            fileDescriptor.close();
            // Each player releases itself once its sound has played.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            // A synchronous prepare suits a short local asset; start follows right after.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setScreenP(newConfig);
        setSize(mVideoWidth, mVideoHeight);
    }

    /**
     * Portrait (show == true) keeps the layout stable and uses sticky immersive mode. Landscape
     * (show == false) hides the status bar with FULLSCREEN in sticky immersive mode.
     */
    void setSystemUIVisible(boolean show) {
        if (show) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | 0x0C000000);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    //通过设置全屏，设置状态栏透明
    private void setScreenP(Configuration mConfiguration) {
        //判断横竖屏
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            setSystemUIVisible(false);
            // The play area is stretched to the full screen size, width wh[0] and height wh[1];
            // setSize then places the video box inside it.
            RelativeLayout.LayoutParams surfaceViewParams = (RelativeLayout.LayoutParams) binding.playSurfaceViews.getLayoutParams();
            int[] wh = DensityUtils.getScreenSize(PreviewForLianYongActivity.this);
            surfaceViewParams.height = wh[1];
            surfaceViewParams.width = wh[0];
            binding.playSurfaceViews.setLayoutParams(surfaceViewParams);

            // In landscape the bottom bar moves to the left edge and the action controls to the
            // bottom-right corner, each with 20 dp margins. The rules of the portrait layout are
            // removed first so they do not conflict.
            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) binding.bottomViews.getLayoutParams();
            bottomParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            bottomParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bottomParams.leftMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 20);
            bottomParams.bottomMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 20);
            binding.bottomViews.setLayoutParams(bottomParams);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.actionViews.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ABOVE);
            layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.rightMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 20);
            layoutParams.bottomMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 20);
            binding.actionViews.setLayoutParams(layoutParams);
        } else {
            //竖屏
            setSystemUIVisible(true);
            // Portrait undoes the landscape rules. The bottom bar is centred 15 dp above the edge,
            // and the action controls sit centred above it with a 10 dp gap.
            RelativeLayout.LayoutParams surfaceViewParams = (RelativeLayout.LayoutParams) binding.playSurfaceViews.getLayoutParams();
            int[] wh = DensityUtils.getScreenSize(PreviewForLianYongActivity.this);
            surfaceViewParams.height = wh[1];
            surfaceViewParams.width = wh[0];
            binding.playSurfaceViews.setLayoutParams(surfaceViewParams);
            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) binding.bottomViews.getLayoutParams();
            bottomParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            bottomParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bottomParams.leftMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 0);
            bottomParams.bottomMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 15);
            binding.bottomViews.setLayoutParams(bottomParams);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.actionViews.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.bottom_views);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams.rightMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 0);
            layoutParams.bottomMargin = DensityUtils.dip2px(PreviewForLianYongActivity.this, 10);
        }
    }

    /**
     * Queues the firmware version request. Its reply arrives in onResult under
     * N_GET_CAMERA_FW_VER, which decides whether to ask again or leave the screen.
     */
    private void getCameraDeviceInfoFWVer() {
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getCameraDeviceInfoFWVer(), HttpRequestManager.N_GET_CAMERA_FW_VER, this);
    }


    @Override
    public void onResult(int code, int what, Object objResult) {
        Log.i(HttpRequestManager.HTTP_TAG, "HttpRequestManager.event=" + what);
        Response response = null;
        if (objResult != null) {
            response = (Response) objResult;
        }
        switch (what) {
            case HttpRequestManager.DLK_CONFIGS:
                // Settings are parsed only on success, but the labels are refreshed either way, so
                // they keep whatever values were already stored.
                if (code == 0 && objResult != null) {
                    Communication.setDLKSettings(response);
                }
                runOnUiThread(() -> {
                    initDefaultValueDisplay();
                });
                break;
            case HttpRequestManager.DLK_CAMERA_SETTINGS:
                if (code == 0 && objResult != null) {
                    Communication.setUpCameraMenuSettings(response);
                }
                runOnUiThread(() -> {
                    initDefaultValueDisplay();
                });
                break;
            case HttpRequestManager.N_FORMAT_SDCARD:
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), code == 0 ? R.string.format_sd_card_succ : R.string.format_sd_card_fail, Toast.LENGTH_LONG).show();
                    ProgressDialog.closeProgressDialog();
                });
                break;
            case HttpRequestManager.N_RESET_DEVICE:
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(), code == 0 ? R.string.reset_device_succ : R.string.reset_device_fail, Toast.LENGTH_LONG).show();
                    ProgressDialog.closeProgressDialog();
                });
                break;
            case HttpRequestManager.DLK_SET_AWB:
                runOnUiThread(() -> {
                    ProgressDialog.closeProgressDialog();
                    // Shows param, the last value stored by a settings pick, as the white balance
                    // label.
                    binding.textAwb.setText(param);
                });
                break;
            case HttpRequestManager.N_SET_EV:
                runOnUiThread(ProgressDialog::closeProgressDialog);
                break;
            case HttpRequestManager.N_GET_CAMERA_FW_VER:
                // firmware version request, also used as a connection heartbeat
                boolean success = false;
                // Success needs a non-empty body that contains "OK". Any exception while reading
                // the body counts as failure, including one caused by a null response.
                try {
                    String fwVersInfo = response.body().string();
                    if (!TextUtils.isEmpty(fwVersInfo)) {
                        if (fwVersInfo.contains("OK")) {
                            success = true;
                        }
                    }
                } catch (Exception e) {
                    success = false;
                }
                if (success) {
                    // A good reply schedules the next check in 10 s.
                    handler.sendEmptyMessageDelayed(WHAT_GET_FW_VERSION, 10000);
                } else {
                    runOnUiThread(() -> Toast.makeText(PreviewForLianYongActivity.this,
                            R.string.device_connect_fail_tips, Toast.LENGTH_LONG).show());
                    // On failure the queue is cleared before returning to the connect screen, so
                    // no queued request completes against this activity afterwards.
                    HttpRequestManager.getInstance().clearHttpRequestQueue();
                    DVApplication.backToDeviceConnectActivity();
                }
                break;

        }
    }


    protected EZMoviePlayer player;
    protected boolean isPlaying;

    /**
     * Creates and configures a new player for the camera's live view URL on the current surface.
     * Playback starts only when startPreview's live view callback calls play.
     */
    protected void initPlayer() {
        ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
        isPlaying = true;
        // A surface made anew (back from the background) gets a new player; the old one is
        // stopped and released.
        if (player != null) {
            player.stop(player::finalize);
        }
        player = new EZMoviePlayer();
        player.setSoftCoder(true);
        player.setMovie(NCCamera.currentCamera().liveviewUrl());
        player.setSurface(playerSurface);
        DVApplication.playerHasExit = false;
        // The listener is the player's only link back to this screen. Size reports resize the
        // view, and onStart closes the progress dialog opened above.
        player.setListener(new EZMoviePlayer.Listener() {
            @Override
            public void onCheckoutInfo(final int width, final int height, float duration) {
                Log.v("pb", "width:" + width + " height:" + height + " duration:" + duration);
                // Reposted to the main-thread handler because setSize changes view layout params.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setSize(width, height);
                    }
                });
            }

            @Override
            public void onPerpare() {
                Log.v("pb", "player on perpare ");
            }

            @Override
            public void onStart() {
                Log.v("pb", "player onStart ");
                ProgressDialog.closeProgressDialog();
            }

            @Override
            public void onPlaying(float timestamp) {
                Log.v("pb", "player onPlaying ");
            }

            @Override
            public void onStop() {
                Log.v("pb", "player onStop ");
            }

            @Override
            public void onComplete() {
                Log.v("pb", "player onComplete ");
            }

            @Override
            public void onError(int error, String errMsg) {
                Log.e("pb", "errno (" + error + ") " + errMsg);
            }

            @Override
            public void onCaching(boolean caching) {
            }
        });
    }

    /**
     * Stops the player off the main thread. Once the stop completes, the player is finalized,
     * cleared and marked exited. With goToAlbum set, the camera is then put in playback mode and
     * the album opens 500 ms later. That delay does not wait for the mode change result. If there
     * is no player, nothing happens, and the album does not open.
     */
    protected void deInitPlayer(final boolean goToAlbum) {
        new Thread() {
            @Override
            public void run() {
                isPlaying = false;
                if (player != null) {
                    player.stop(new EZMoviePlayer.onCompleteListener() {
                        @Override
                        public void onComplete() {
                            player.finalize();
                            player = null;
                            DVApplication.playerHasExit = true;
                            if (goToAlbum) {
                                PreviewForLianYongActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressDialog.showProgressDialog(PreviewForLianYongActivity.this, R.string.progress_ing);
                                        changeMode(NCCamera.PlaybackMode);
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(new Intent(PreviewForLianYongActivity.this, AlbumForLianYongActivity.class));
                                            }
                                        }, 500);
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }.start();
    }


    /**
     * The player must exist before live view is turned on, because the live view callback calls
     * play on it.
     */
    private void startPreview() {
        initPlayer();
        NCCamera.currentCamera().startLiveview(true, new NCCamera.CompleteListener() {
            @Override
            public void onComplete(String info, String error) {
                player.play();
            }
        });
    }

    NCCamera.CompleteListener changeModeListener;

    /**
     * The result is only logged. Callers such as deInitPlayer continue on a timer rather than
     * waiting for this callback.
     */
    public void changeMode(int nextMode) {
        changeModeListener = (info1, error1) -> {
            Log.d("pb", "mode=" + nextMode + "_info=" + info1 + "__error=" + error1);
        };
        NCCamera.currentCamera().changeMode(nextMode, changeModeListener);
    }

    /**
     * Fetches the camera menus asynchronously and stores them globally. It works out the current
     * photo and video resolution labels, then shows the one for the active mode.
     */
    private void initMenuDisplay() {
        //菜单初始化显示
        mNCCamera.fetchMenus((info, erro) -> {
            Log.d("zoomLevel", "menu=" + info);
            DVApplication.mSettingOptions = CommenUitls.getSettingOptionsFromJson(info);
            Log.d("zoomLevel", "FastApplication.mSettingOptions=" + DVApplication.mSettingOptions.size());
            if (DVApplication.mSettingOptions != null && !DVApplication.mSettingOptions.isEmpty()) {
                SettingOptionLianYong option = DVApplication.getSettingOptionByCMD("1002");
                if (option != null) {
                    int currentPhotoResIndex = option.getValue();
                    List<Option> photoResOptions = option.getOptions();
                    if (photoResOptions != null && !photoResOptions.isEmpty()) {
                        // The photo menu's value is used directly as a position in its option
                        // list.
                        mCurrentPhotoRes = photoResOptions.get(currentPhotoResIndex).getId();
                    }
                }
                option = DVApplication.getSettingOptionByCMD("3030");
                if (option != null) {
                    int currentVideoResIndex = mNCCamera.currentVideoResIndex();
                    List<Option> videoResOptions = option.getOptions();
                    if (videoResOptions != null && !videoResOptions.isEmpty()) {
                        // The video option is found by matching each Option's index against the
                        // camera's current index, not by list position. If nothing matches,
                        // mCurrentVideoRes keeps its previous text.
                        for (Option videoResOption : videoResOptions) {
                            if (videoResOption.getIndex() == currentVideoResIndex) {
                                mCurrentVideoRes = videoResOption.getId();
                                break;
                            }
                        }
                    }
                    Log.d("zoomLevel", "mCurrentVideoRes=" + mCurrentVideoRes + " currentIndex=" + currentVideoResIndex);
                }
                // Views change on the main thread; the fetch callback does not have to run there.
                runOnUiThread(() -> {
                    if (DVApplication.mCameraMode.equals("capture")) {
                        binding.textResolution.setText(mCurrentPhotoRes);
                    } else {
                        binding.textResolution.setText(mCurrentVideoRes);
                    }
                });
            }
            Log.d("zoomLevel", "mCurrentPhotoRes=" + mCurrentPhotoRes + " mCurrentVideoRes=" + mCurrentVideoRes);
        });
    }

    /**
     * Holds the id of the last option picked in showSettingItemsDialog; the camera callbacks read
     * it back for the label.
     */
    String param = "";
    private int mCurrentSettingPos = -1;
    /**
     * A single space keeps the resolution label blank until initMenuDisplay or a settings pick
     * replaces it.
     */
    private String mCurrentPhotoRes = " ";
    private String mCurrentVideoRes = " ";

    private void stopRecord() {

    }
}
