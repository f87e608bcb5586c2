/*
 * Shows a live RTSP stream from a camera device and lets the user switch between photo and video
 * mode, take a photo, start or stop recording, change resolution, white balance and EV, format the
 * card or reset the device. onCreate picks the mode from the cached camera status, resumes an
 * unfinished recording's timer, sends the time, loads all settings and configures the stream
 * player, which onResume starts 300 ms later and onPause stops. The player reports its stream size
 * back through the listener, and setSize fits the video view to it. State is shared with the rest
 * of the app through DVApplication's static fields, chiefly mIsRecording, mCameraMode and the
 * settings objects, and one main-thread handler runs both the one-second recording timer and every
 * delayed step.
 */
package cn.syvilix.sport.dv.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.graphics.Color;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.VerticalSpacesItemDecoration;
import cn.syvilix.sport.dv.adapter.SettingsAdapter;
import cn.syvilix.sport.dv.bean.SettingOption;
import cn.syvilix.sport.dv.bean.Settings;
import cn.syvilix.sport.dv.databinding.FunActivityPreviewBinding;
import cn.syvilix.sport.dv.sth.Communication;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.PreferencesUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.UrlManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 预览界面
 */
public class PreviewActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Tag for the player listener's log lines; orientation logs use their own tag.
     */
    public static final String TAG = ">>:PreviewActivity";
    MediaPlayer mediaPlayer;
    FunActivityPreviewBinding binding;
    /**
     * Timer tick code: each tick adds one second and posts the next one, so exactly one tick is
     * queued while recording.
     */
    private final int WHAT_PLUS_RECORD_TIME = 17;
    private SurfaceHolder mSurfaceHolder;
    private static final int VideoSizeChanged = -1;
    /**
     * Last known stream size, defaulting to 1280x720 until the player reports the real one;
     * onConfigurationChanged reuses these to refit the view after rotation.
     */
    private int mVideoWidth = 1280;
    private int mVideoHeight = 720;
    /**
     * Built with the no-argument constructor while the activity is created, so it uses the main
     * thread's looper and every runnable posted to it may touch views.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_PLUS_RECORD_TIME:
                    // Each tick adds one, so after 90 ticks mRecordTime is 90 and the label shows
                    // DVApplication's formatting of 90 seconds.
                    mRecordTime++;

                    binding.recordTimeTv.setText(DVApplication.getRecordTimeStr(mRecordTime));

                    // The tick reschedules itself, so counting only stops when
                    // removeCallbacksAndMessages clears the queue, as in stopRecord and onDestroy.
                    handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME, 1000);
                    break;
            }
        }
    };
    /**
     * Set to PAUSE by PausePlayer and to PLAYING by reStartPlayer; it starts as PLAYING.
     */
    int state = PLAYING;
    public static final int PLAYING = 0;
    public static final int PAUSE = 1;
    /**
     * Stream player made in onCreate; surfaceChanged, PausePlayer, reStartPlayer and releasePlayer
     * all use it, so it must exist before any of them runs.
     */
    EZMoviePlayer streamPlayer;
    /**
     * Blinking recording dot, built in initDotAnimator; started when a recording begins or is
     * resumed, cancelled in stopRecord.
     */
    ObjectAnimator objectAnimator;
    /**
     * Seconds elapsed in the current recording, driven by the timer tick and reset to 0 when
     * recording starts or stops.
     */
    int mRecordTime = 0; // 录制时长
    /**
     * ID of the last setting option chosen in the item list; the AWB reply reads this field back
     * to update its label.
     */
    String param = "";
    /**
     * Kept in a field so the item click handler and the cancel button can both dismiss the list
     * dialog.
     */
    Dialog settingItemsDialog;
    /**
     * Surface most recently handed to the stream player.
     */
    Surface surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist first, because initDotAnimator and the mode setters below all
        // reach views through it.
        binding = FunActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The animator is built before initVideoMode, which starts it when a recording is already
        // running.
        initDotAnimator();

        // The cached status value "Videomode" selects the record layout; any other value,
        // including a missing one, falls through to photo mode, since equals on the literal takes
        // null.
        if ("Videomode".equals(DVApplication.getCameraStatusValue("Camera.Preview.MJPEG.status.mode"))) {
            setModeRecord();// 设置录像布局

            initVideoMode(); // 录像模式需要检查是否未录制完成
        } else
            setModePhoto();

        // Sends the phone's time to the device; the reply is ignored.
        Communication.setTime(this, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int code, Object value) {
            }
        });

        /** 获取所有设置项 */
        Communication.getAllSettings(this, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int code, Object value) {
                /** 显示必要的默认值 */
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Wrapped in runOnUiThread so the labels are updated on the UI thread,
                        // whatever thread delivers the settings reply.
                        initDefaultValueDisplay();

                        // The firmware query waits 2000 ms after the settings load; being on the
                        // handler, it is also dropped if stopRecord or onDestroy clears the queue
                        // first.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                /** 获取固件版本号 */
                                getFWVersion();
                            }
                        }, 2000);
                    }
                });
            }
        });

        // 初始化播放器
        mSurfaceHolder = binding.videoView.getHolder();
        // Registers for surface events, so surfaceChanged can pass the drawing surface to the
        // player.
        mSurfaceHolder.addCallback(this);

        // Lays out the views for the current orientation before any stream size is known.
        initScreenOrientation();

        // The stream URL is the device IP plus a fixed path; this only configures the player, and
        // playback starts when onResume calls reStartPlayer.
        createFFMpegPlayer("rtsp://" + UrlManager.IP + "/liveRTSP/av4");
    }

    /**
     * 获取固件版本号
     */
    private void getFWVersion() {
        Communication.getFWVersion(this, new Communication.OnResultCallBack() {
            @Override
            public void onResult(int code, Object value) {
                // The reply is treated as a string; embedded newlines are stripped before the
                // case-insensitive substring check below.
                String fwVersion = (String) value;
                if (fwVersion != null && fwVersion.contains("\n")) {
                    fwVersion = fwVersion.replace("\n", "");
                }
                // Locale.US keeps lowercasing stable whatever the phone's language; an empty or
                // null reply skips the counter entirely.
                if (!TextUtils.isEmpty(fwVersion) && fwVersion.toLowerCase(Locale.US).contains("yolansin")) {
                    // Adds one to a stored counter each time the marker appears, so a stored 4
                    // becomes 5; the counter only lives in preferences.
                    int adUsedCount = PreferencesUtils.getValue(PreviewActivity.this.getApplicationContext(), "AD_USAGE_COUNT", 0);
                    PreferencesUtils.saveValue(PreviewActivity.this.getApplicationContext(), "AD_USAGE_COUNT", adUsedCount + 1);
                }
            }
        });
    }

    /**
     * Landscape and portrait both go to setScreenP, which picks the layout itself; the keyboard
     * checks are only reached when the orientation is neither of the two.
     */
    private void initScreenOrientation() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("<<<:", "orientation=横屏");
            setScreenP(mConfiguration);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("<<<:", "orientation=竖屏");
            setScreenP(mConfiguration);
        } else if (mConfiguration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Log.d("<<<:", "orientation=键盘没关闭。屏幕方向为横屏");
            // A visible hard keyboard gets the full-screen flags without the layout changes
            // setScreenP makes.
            setSystemUIVisible(false);
        } else if (mConfiguration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Log.d("<<<:", "orientation=//键盘关闭。屏幕方向为竖屏");
            setSystemUIVisible(true);
        }
    }

    /**
     * Only runs a resume when the status map is non-empty and the record status is exactly
     * "Recording"; otherwise nothing changes.
     */
    private void initVideoMode() {
        if (DVApplication.mCameraStatus != null && DVApplication.mCameraStatus.size() > 0) {
            String recordStatus = DVApplication.mCameraStatus.get("Camera.Preview.MJPEG.status.record");
            if (!TextUtils.isEmpty(recordStatus) && "Recording".equals(recordStatus)) {
                DVApplication.mIsRecording = true;
                // Elapsed seconds come from the start time saved when recording began: a start
                // 90,000 ms ago gives 90. A missing or zero value (stored when recording stops)
                // starts the count from 0.
                long recordStartTime = PreferencesUtils.getValue(PreviewActivity.this, "RECORD_START_TIME", 0L);
                if (recordStartTime > 0)
                    mRecordTime = (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
                else
                    mRecordTime = 0;

                binding.recordTimeViews.setVisibility(View.VISIBLE);

                objectAnimator.start();

                // First tick one second from now; the tick then keeps itself going.
                handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME, 1000);
            }
        }
    }

    /**
     * 初始化一些默认设置项值的显示  这里是录像分辨率、 AWB
     */
    private void initDefaultValueDisplay() {
        // Looks up the option whose ID equals the selected ID and shows that option's display
        // value; the first match wins, and no match leaves the label as it was.
        if (DVApplication.mSettingsForVideoRES != null) {
            String slectedID = DVApplication.mSettingsForVideoRES.getSlectedID();
            if (!TextUtils.isEmpty(slectedID)) {
                // 根据slectedID 获取视频分辨率
                if (DVApplication.mSettingsForVideoRES.getSettingItems() != null && DVApplication.mSettingsForVideoRES.getSettingItems().size() > 0) {
                    List<SettingOption> items = DVApplication.mSettingsForVideoRES.getSettingItems();
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getStrID().equals(slectedID)) {
                            binding.textResolution.setText(items.get(i).getStrValue());
                            break;
                        }
                    }
                }
            }
        }


        /**
         * 获取显示白平衡
         */
        if (DVApplication.mSettingsForAWB != null) {
            String slectedID = DVApplication.mSettingsForAWB.getSlectedID();
            if (!TextUtils.isEmpty(slectedID)) {
                // White balance shows the selected ID itself, not an option value, matching what
                // the AWB reply writes later.
                binding.textAwb.setText(slectedID);
            }
        }
    }

    /**
     * 创建播放器
     * @param moviePath
     */
    private void createFFMpegPlayer(final String moviePath) {
        // Configures a new player with the movie path and the soft-coder flag; nothing plays until
        // play is called.
        streamPlayer = new EZMoviePlayer();
        streamPlayer.setSoftCoder(true);
        streamPlayer.setMovie(moviePath);
        // Registers this activity with the holder again, after the registration in onCreate.
        mSurfaceHolder.addCallback(this);

        streamPlayer.setListener(new EZMoviePlayer.Listener() {
            @Override
            public void onPerpare() {
                Log.v(TAG, "on perpare ");
            }

            @Override
            public void onStart() {
                Log.v(TAG, "onStart ");
                // onStart closes the progress dialog that onResume opened, on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run () {
                        ProgressDialog.closeProgressDialog();
                    }
                });
            }

            @Override
            public void onCaching(boolean isCaching) {
            }

            @Override
            public void onCheckoutInfo(final int width, final int height, final float time) {
                Log.v(TAG, "width:" + width + " height:" + height + " duration:" + time);
                // Posted to the main handler because setSize reads the decor view size and changes
                // layout params.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setSize(width, height);
                    }
                });
            }

            @Override
            public void onPlaying(float time) {
                Log.v(TAG, "onPlaying " + time);
            }

            @Override
            public void onStop() {
                Log.v(TAG, "onStop-EZMoviePlayerListener");
            }

            @Override
            public void onComplete() {
                Log.v(TAG, "onComplete-EZMoviePlayerListener");
            }

            @Override
            public void onError(int errorCode, String message) {
                Log.v(TAG, "errno (" + errorCode + ") " + message);

                // On a stream error the player is stopped and marked paused; the next onResume
                // tries again.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PausePlayer();// 启用预览失败，停止播放
                    }
                });
            }
        });
    }

    /**
     * 设置视频尺寸
     */
    private void setSize(int width, int height) {
        // Stored before the guard, so onConfigurationChanged later reuses whatever size was last
        // reported, even an unusable one.
        mVideoWidth = width;
        mVideoHeight = height;

        // Rejects a zero or 1x1 size: 0x720 gives 0 and 1x1 gives 1, both of which return before
        // any layout change.
        if (mVideoWidth * mVideoHeight <= 1) return;

        int screenWidth = getWindow().getDecorView().getWidth();
        int screenHeight = getWindow().getDecorView().getHeight();

        // 适配部分手机横屏未锁定的问题
        boolean isVertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Swaps the decor dimensions when they disagree with the configured orientation: a
        // 1080x2340 decor in landscape becomes 2340x1080, so the fit below uses the right axis.
        if ((screenWidth > screenHeight && isVertical) || (screenWidth < screenHeight && !isVertical)) {
            int temp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = temp;
        }

        // 视频区域的宽高比
        float vPropertion = (float) width / height;

        // Fits the video inside the screen box: 2340x1080 (2.17) against 1280x720 (1.78) keeps
        // height 1080 and sets width 1080*1.78=1920; portrait 1080x2340 (0.46) keeps width 1080
        // and sets height 1080/1.78=607, truncated.
        float wantPropertion = (float) screenWidth / screenHeight;
        if (wantPropertion < vPropertion) {
            // 按照视频的宽度进行放大
            screenHeight = (int) (screenWidth / vPropertion);
        } else {
            // 按照视频的高度进行放大
            screenWidth = (int) (screenHeight * vPropertion);
        }
        if (null != mSurfaceHolder) {
            // The surface buffer matches the stream's own resolution, and the view's layout size
            // scales it to the fitted box.
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
        }

        // The cast assumes the video view sits inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        binding.videoView.setLayoutParams(layoutParams);
        binding.videoView.invalidate();
    }

    /**
     * 销毁播放器
     */
    private void releasePlayer() {
        // Stops playback only if the player was created; it is the last call made in onDestroy.
        if (streamPlayer != null) {
            streamPlayer.stop();
        }
    }

    /**
     * Used on pause, on stream errors and before a resolution change; reStartPlayer is the
     * matching call.
     */
    private void PausePlayer() {
        streamPlayer.stop();
        state = PAUSE;
    }

    private void reStartPlayer() {
        // Starts or resumes the stream, and its onStart callback closes the progress dialog.
        streamPlayer.play();
        state = PLAYING;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // The surface is handed to the player on every change; surfaceChanged follows
        // surfaceCreated at least once, so the player gets a surface before it draws.
        surface = holder.getSurface();
        streamPlayer.setSurface(surface);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * 返回按钮
     *
     * @param view
     */
    public void onBackClick(View view) {
        // Back, video mode, settings and album are all blocked while recording; only photo mode
        // explains why, with a toast.
        if (DVApplication.mIsRecording) return;

        finish();
    }

    /**
     * 录像模式
     *
     * @param view
     */
    public void onClickVideoModeRel(View view) {
        if (DVApplication.mIsRecording) return;

        setModeRecord();
    }

    /**
     * 照相机模式
     *
     * @param view
     */
    public void onClickPhotoModeRel(View view) {
        if (DVApplication.mIsRecording) {
            Toast.makeText(this, R.string.activity_is_recording, Toast.LENGTH_LONG).show();
            return;
        }

        setModePhoto();
    }

    /**
     * 拍摄或录像
     *
     * @param view
     */
    public void changeMode(View view) {

        // The mode string is "record" or "capture", set by setModeRecord and setModePhoto. The
        // button is disabled first, and every callback branch below ends in doActionDelayAction,
        // which re-enables it one second later.
        if (DVApplication.mCameraMode.equals("record")) {
            binding.btnAction.setEnabled(false);
            if (DVApplication.mIsRecording) { // 处于录像状态  停止录像
                // 停止录像功能
                DVApplication.mIsRecording = false;
                PreferencesUtils.saveValue(PreviewActivity.this, "RECORD_START_TIME", 0L);

                playMusic("video_sound.wav");

                stopRecord();
            } else { // 否则开启录像

                playMusic("video_sound.wav");

                // The tip shows at once; recording only counts as started once both the card check
                // and the mode request succeed.
                Toast.makeText(this, R.string.pre_start_record_tips, Toast.LENGTH_LONG).show();
                /** check T-Flash 容量 * */
                Communication.getSDCardRemaining(PreviewActivity.this,
                        new Communication.OnResultCallBack() {

                            @Override
                            public void onResult(int code, final Object value) {

                                // Any non-zero code gets the "no space" toast, the same as a full
                                // card; a null value re-enables the button without one.
                                if (code == 0) {
                                    if (value != null) {
                                        if (isSDCardEnoughToDoSth(value)) {
                                            // Sends the current mode to the device; stopRecord
                                            // sends this same request to end a recording.
                                            Communication.changeCameraMode(PreviewActivity.this, DVApplication.mCameraMode, new Communication.OnResultCallBack() {

                                                @Override
                                                public void onResult(int resultCode, Object resultValue) {
                                                    if (0 == resultCode) {
                                                        DVApplication.mIsRecording = true;
                                                        mRecordTime = 0;

                                                        // Saving the wall-clock start lets a later launch of
                                                        // this screen rebuild the elapsed time in
                                                        // initVideoMode.
                                                        PreferencesUtils.saveValue(PreviewActivity.this, "RECORD_START_TIME", System.currentTimeMillis());

                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                doActionDelayAction(false);

                                                                binding.recordTimeViews.setVisibility(View.VISIBLE);

                                                                objectAnimator.start();
                                                                handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME, 1000);
                                                            }
                                                        });
                                                    } else {
                                                        // doActionDelayAction posts to the main handler, so
                                                        // it may be called straight from this callback's
                                                        // thread.
                                                        doActionDelayAction(false);
                                                    }
                                                }
                                            });
                                        } else {
                                            doActionDelayAction(true);
                                        }
                                    } else {
                                        doActionDelayAction(false);
                                    }
                                } else {
                                    doActionDelayAction(true);
                                }
                            }
                        });
            }
        } else {
            // Capture follows the same card-check chain as recording, but success only shows a
            // toast and changes no recording state.
            binding.btnAction.setEnabled(false);

            playMusic("photo_sound.wav");

            /** check T-Flash 容量 * */
            Communication.getSDCardRemaining(PreviewActivity.this,
                    new Communication.OnResultCallBack() {

                        @Override
                        public void onResult(int code, final Object value) {
                            if (0 == code) {
                                if (value != null) {
                                    if (isSDCardEnoughToDoSth(value)) {
                                        Communication.changeCameraMode(PreviewActivity.this, DVApplication.mCameraMode, new Communication.OnResultCallBack() {

                                            @Override
                                            public void onResult(int resultCode, Object resultValue) {
                                                if (0 == resultCode) {
                                                    runOnUiThread(new Runnable() {
                                                        public void run() {
                                                            doActionDelayAction(false);

                                                            Toast.makeText(PreviewActivity.this, R.string.pre_shot_success, Toast.LENGTH_LONG).show();
                                                        }
                                                    });
                                                } else {
                                                    doActionDelayAction(false);
                                                }
                                            }
                                        });
                                    } else {
                                        doActionDelayAction(true);
                                    }
                                } else {
                                    doActionDelayAction(false);
                                }
                            } else {
                                doActionDelayAction(true);
                            }
                        }
                    });
        }
    }

    /**
     * Strips newlines, splits on "=" and parses the last piece as an int, returning true only if
     * it is above zero: "key=1234\n" gives 1234, true, and "key=0" gives false. An empty reply,
     * non-numeric text or a non-String value throws, and the catch turns that into false.
     */
    private boolean isSDCardEnoughToDoSth(Object value) {
        try {
            String[] remaining = ((String) value).replace("\n", "").split("=");
            if (remaining != null && remaining.length > 0) {
                if (Integer.parseInt(remaining[remaining.length - 1]) > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * 拍摄或录像 动作得延时执行
     *
     * @param toToast
     */
    private void doActionDelayAction(boolean toToast) {

        // Re-enables the action button one second after each outcome, which spaces out repeat
        // taps; the no-space toast shows only when asked.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnAction.setEnabled(true);
                if (toToast) {
                    Toast.makeText(PreviewActivity.this, R.string.activity_preivew_tf_no_space, Toast.LENGTH_LONG).show();
                }
            }
        }, 1000);
    }

    /**
     * 停止录像操作
     */
    private void stopRecord() {
        // The UI is reset whatever the device answers; only the success toast depends on a zero
        // result.
        Communication.changeCameraMode(PreviewActivity.this, DVApplication.mCameraMode, new Communication.OnResultCallBack() {

            @Override
            public void onResult(final int res, Object value) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Cancelling ends the infinite blink and leaves the dot at whatever alpha
                        // it had reached.
                        objectAnimator.cancel();
                        mRecordTime = 0;
                        binding.recordTimeTv.setText("00:00:00");

                        // Clears every pending message and runnable on this handler, not just the
                        // timer tick, including a delayed player restart or firmware query that is
                        // still waiting.
                        handler.removeCallbacksAndMessages(null);

                        binding.recordTimeViews.setVisibility(View.GONE);

                        if (0 == res) // stop record success.
                            Toast.makeText(PreviewActivity.this, R.string.pre_stop_record_tips, Toast.LENGTH_LONG).show();

                        // Posted after the queue was cleared, so the clear cannot drop the
                        // button's re-enable.
                        doActionDelayAction(false);
                    }
                });
            }
        });
    }

    /**
     * The active mode's label is drawn at 17sp and the other at 16sp, with only the active
     * underline shown; the device is only told the mode later, by changeMode.
     */
    void setModePhoto() {
        binding.photoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        binding.videoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        binding.photoModeLine.setVisibility(View.VISIBLE);
        binding.videoModeLine.setVisibility(View.INVISIBLE);

        binding.btnAction.setImageResource(R.mipmap.btn_capture);

        // changeMode reads this global to choose between capture and record.
        DVApplication.mCameraMode = "capture";
    }

    void setModeRecord() {
        binding.photoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        binding.videoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        binding.photoModeLine.setVisibility(View.INVISIBLE);
        binding.videoModeLine.setVisibility(View.VISIBLE);

        binding.btnAction.setImageResource(R.mipmap.btn_record);

        // changeMode reads "record" to run the start/stop recording path.
        DVApplication.mCameraMode = "record";
    }


    /**
     * 进入设置项界面
     *
     * @param view
     */
    public void showSettingsViews(View view) {
        // Settings cannot be changed while recording.
        if (DVApplication.mIsRecording) return;

        showSettingsDialog();
    }

    /**
     * 去回放界面
     *
     * @param view
     */
    public void goAlBumActivity(View view) {
        if (DVApplication.mIsRecording) return;

        startActivity(new Intent(PreviewActivity.this, AlbumActivity.class));
    }

    /**
     * 格式化tf卡
     */
    void settingsFormatSDCard() {
        // Formats the card, then toasts success or failure by the result code and closes the
        // shared progress dialog.
        Communication.formatSDCard(PreviewActivity.this, new Communication.OnResultCallBack() {
            public void onResult(final int res, Object value) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(getApplicationContext(), res == 0 ? R.string.format_sd_card_succ : R.string.format_sd_card_fail, Toast.LENGTH_LONG).show();
                        ProgressDialog.closeProgressDialog();
                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The stream is stopped whenever the screen leaves the foreground.
        PausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Progress stays up until the player's onStart fires; the restart waits 300 ms after
        // resuming.
        ProgressDialog.showProgressDialog(PreviewActivity.this, R.string.progress_ing);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reStartPlayer();
            }
        }, 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the timer and all delayed runnables before stopping the player, so nothing posted
        // earlier touches views after destruction.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
    }

    /**
     * 显示设置项
     */
    private void showSettingsDialog() {
        // Full-width dialog anchored to the bottom; each row dismisses it before opening the next
        // dialog.
        Dialog settingsDialog = new Dialog(this, R.style.simpleDialogStyle);
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fun_dialog_settings, null);
        settingsDialog.setContentView(contentView);
        Window dialogWindow = settingsDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        contentView.findViewById(R.id.settings_resolution).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingsDialog.dismiss();

                        if (DVApplication.mSettingsForVideoRES != null)
                            showSettingItemsDialog(DVApplication.mSettingsForVideoRES);
                    }
                });
        contentView.findViewById(R.id.settings_awb).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingsDialog.dismiss();

                        if (DVApplication.mSettingsForAWB != null)
                            showSettingItemsDialog(DVApplication.mSettingsForAWB);
                    }
                });
        contentView.findViewById(R.id.settings_ev).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingsDialog.dismiss();

                        showSettingItemsDialog(DVApplication.mSettingsForEV);
                    }
                });
        contentView.findViewById(R.id.settings_format).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingsDialog.dismiss();

                        // Type 1 means format the card; showActionDialog treats any other type as
                        // a device reset.
                        showActionDialog(1);
                    }
                });
        contentView.findViewById(R.id.settings_reset).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingsDialog.dismiss();

                        showActionDialog(2);
                    }
                });
        contentView.findViewById(R.id.settings_cancel).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingsDialog.dismiss();
                    }
                });
        settingsDialog.show();
    }

    /**
     * 重置设备或格式化SDCard
     */
    public void showActionDialog(final int type) {
        // Type 1 gets the card title and format action; every other type gets the reset title and
        // reset action.
        AlertDialog dialog = new AlertDialog.Builder(PreviewActivity.this).create();

        if (type == 1)
            dialog.setTitle(R.string.setting_menu_tf);
        else
            dialog.setTitle(R.string.activity_preview_reset);

        dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                getResources().getString(R.string.dialog_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type == 1) {
                            settingsFormatSDCard();
                        } else {
                            // A reset toasts success or failure by the result code and closes the
                            // shared progress dialog.
                            Communication.resetDevice(PreviewActivity.this, new Communication.OnResultCallBack() {

                                public void onResult(final int res, Object value) {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), res == 0 ? R.string.reset_device_succ : R.string.reset_device_fail, Toast.LENGTH_LONG).show();
                                            ProgressDialog.closeProgressDialog();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
        // Cancel does nothing beyond the dialog's own dismissal.
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.dialog_cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ignore
                    }
                });
        dialog.show();
    }

    /**
     * 显示设置项列表  这里是录像分辨率、 AWB、 EV
     *
     * @param settings
     */
    private void showSettingItemsDialog(Settings settings) {
        // Stored in the field so the item handler below can dismiss this specific dialog.
        settingItemsDialog = new Dialog(this, R.style.simpleDialogStyle);
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fun_dialog_for_res, null);
        settingItemsDialog.setContentView(contentView);
        Window dialogWindow = settingItemsDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        LinearLayoutManager layoutManager = new LinearLayoutManager(PreviewActivity.this);
        RecyclerView recyclerView = contentView.findViewById(R.id.settings_item_rec);
        // The adapter lists the given settings and reports the tapped position; progress shows at
        // once and is closed by the branch's reply, or by the player's onStart for resolution.
        SettingsAdapter adapter = new SettingsAdapter(this, settings, new SettingsAdapter.SettingItemClick() {
            @Override
            public void onSettingItemClick(int pos) {
                ProgressDialog.showProgressDialog(PreviewActivity.this, R.string.progress_ing);

                // 根据设置项名称 设置对应的值
                if ("Videores".equals(settings.getSettingName())) { // videores
                    // 设置分辨率时需要停止播放

                    PausePlayer();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            param = DVApplication.mSettingsForVideoRES.getSettingItems().get(pos).getStrID(); // Videores 1080p_30fps
                            Communication.setVideoResolution(PreviewActivity.this, param, new Communication.OnResultCallBack() {
                                @Override
                                public void onResult(int code, Object value) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.textResolution.setText(DVApplication.mSettingsForVideoRES.getSettingItems().get(pos).getStrValue());

                                            // 延迟播放
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    reStartPlayer();
                                                }
                                            }, 1000);
                                        }
                                    });
                                }
                            });
                        }
                    }, 1000);
                } else if ("AWB".equals(settings.getSettingName())) {
                    // Stored in the shared field, which the reply reads back to show the new AWB
                    // ID.
                    param = DVApplication.mSettingsForAWB.getSettingItems().get(pos).getStrID();

                    Communication.setAWB(PreviewActivity.this, param, new Communication.OnResultCallBack() {
                        @Override
                        public void onResult(int code, Object value) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressDialog.closeProgressDialog();

                                    binding.textAwb.setText(param);
                                }
                            });
                        }
                    });
                } else if ("EV".equals(settings.getSettingName())) {
                    param = DVApplication.mSettingsForEV.getSettingItems().get(pos).getStrID();

                    // EV changes update no label; the reply only closes the progress dialog.
                    Communication.setEV(PreviewActivity.this, param, new Communication.OnResultCallBack() {
                        @Override
                        public void onResult(int code, Object value) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ProgressDialog.closeProgressDialog();
                                }
                            });
                        }
                    });
                }

                // Dismissed right after the request is sent, before any reply arrives.
                settingItemsDialog.dismiss();
            }
        });

        // One dp of spacing between list rows, converted to pixels.
        VerticalSpacesItemDecoration itemDecoration = new VerticalSpacesItemDecoration(DensityUtils.dip2px(this, 1));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);


        contentView.findViewById(R.id.settings_cancel).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        settingItemsDialog.dismiss();
                    }
                });

        settingItemsDialog.show();
    }

    /**
     * 初始化小圆点透明动画器
     */
    private void initDotAnimator() {
        // Fades the dot 1 to 0 to 1 over 1000 ms, reversing and repeating forever until cancelled.
        objectAnimator = ObjectAnimator.ofFloat(binding.liveViewDot, "alpha", 1.0f, 0f, 1.0f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        objectAnimator.setDuration(1000);
    }

    /**
     * 播放音频文件
     *
     * @param name
     */
    private void playMusic(String name) {
        try {
            // A missing asset throws IOException, which the catch logs, so no sound plays and
            // nothing else is affected.
            AssetFileDescriptor fileDescriptor = getAssets().openFd(name);
            // A new player is made for each sound, so quick taps can overlap sounds instead of
            // cutting one off.
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }

            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            // The descriptor can be closed as soon as setDataSource returns, because the player
            // keeps its own reference.
            fileDescriptor.close();
            // Each player releases itself once its sound has played.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            // prepare runs synchronously on the caller's thread before start.
            mediaPlayer.prepare();
            //开始执行播放任务
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);  //调用父类方法

        // Relays the views for the new orientation, then refits the video using the last reported
        // stream size.
        setScreenP(newConfig);
        setSize(mVideoWidth, mVideoHeight);
    }

    void setSystemUIVisible(boolean isShow) {
        if (isShow) {
            // Shown mode keeps a stable layout with sticky immersion and a transparent status bar;
            // the other branch hides the status bar with full-screen flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | 0x0C000000);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Landscape fills the screen, pins the info row bottom-left and the buttons bottom-right;
     * portrait centres the info row and puts the buttons above it. Each branch removes the other
     * branch's rules first, because RelativeLayout rules persist across calls and would otherwise
     * conflict.
     */
    private void setScreenP(Configuration mConfiguration) {
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            setSystemUIVisible(false);

            // 播放布局
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.playSurfaceViews.getLayoutParams();
            // Index 0 of the returned array is used as width and index 1 as height.
            int[] screenSize = DensityUtils.getScreenSize(PreviewActivity.this);
            params1.height = screenSize[1];
            params1.width = screenSize[0];
            binding.playSurfaceViews.setLayoutParams(params1);

            // 录制信息展示
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bottomViews.getLayoutParams();
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.leftMargin = DensityUtils.dip2px(PreviewActivity.this, 20);
            params.bottomMargin = DensityUtils.dip2px(PreviewActivity.this, 20);
            binding.bottomViews.setLayoutParams(params);

            // 切换设置操作按钮
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.actionViews.getLayoutParams();
            params2.removeRule(RelativeLayout.ABOVE);
            params2.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params2.rightMargin = DensityUtils.dip2px(PreviewActivity.this, 20);
            params2.bottomMargin = DensityUtils.dip2px(PreviewActivity.this, 20);
            binding.actionViews.setLayoutParams(params2);
        } else {
            setSystemUIVisible(true);

            // 播放布局
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) binding.playSurfaceViews.getLayoutParams();
            int[] screenSize = DensityUtils.getScreenSize(PreviewActivity.this);
            params1.height = screenSize[1];
            params1.width = screenSize[0];
            binding.playSurfaceViews.setLayoutParams(params1);

            // 录制信息展示
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.bottomViews.getLayoutParams();
            // Drops the left alignment set in landscape so centring can take effect.
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.leftMargin = DensityUtils.dip2px(PreviewActivity.this, 0);
            params.bottomMargin = DensityUtils.dip2px(PreviewActivity.this, 15);
            binding.bottomViews.setLayoutParams(params);

            // 切换设置操作按钮
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.actionViews.getLayoutParams();
            params2.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Anchors the action buttons above the bottom info row in portrait.
            params2.addRule(RelativeLayout.ABOVE, R.id.bottom_views);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.rightMargin = DensityUtils.dip2px(PreviewActivity.this, 0);
            params2.bottomMargin = DensityUtils.dip2px(PreviewActivity.this, 10);
        }
    }
}
