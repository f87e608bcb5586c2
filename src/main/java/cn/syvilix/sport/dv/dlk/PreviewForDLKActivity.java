/*
 * Shows the camera's live RTSP video in a surface scaled to the video's aspect ratio, and drives
 * photo capture and video recording through HTTP requests to the camera. onCreate queues a
 * time-set request and reads of configs, settings and SD-card space, and every reply comes back to
 * onResult, which dispatches on the event code. A shutter tap first asks for SD-card space, and
 * that reply decides whether the capture or record-start request is sent; the shutter stays
 * disabled until doActionDelayAction re-enables it a second later. Recording state is kept in
 * DVApplication.mIsRecording and a saved start time, so the elapsed counter survives leaving and
 * returning. The main-thread handler ticks that counter once a second and repeats the
 * firmware-version request every 10 s as a connection check.
 */
package cn.syvilix.sport.dv.dlk;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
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

import androidx.appcompat.app.AppCompatActivity;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.databinding.ActivityPreviewDlkBinding;
import cn.syvilix.sport.dv.http.Communication;
import cn.syvilix.sport.dv.http.HttpRequestManager;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.http.impl.OnHttpResultCallBack;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.PreferencesUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.SettingActionMessage;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewForDLKActivity extends AppCompatActivity implements SurfaceHolder.Callback, OnHttpResultCallBack {
    public static final String TAG = "PreviewForDLKActivity";

    private static final int VideoSizeChanged = -1;
    /**
     * Message code for the one-second record timer; each time it is handled it posts itself again,
     * so one send starts a tick chain.
     */
    private final int WHAT_PLUS_RECORD_TIME = 17;
    /**
     * Message code that re-sends the firmware-version request; the next one is only scheduled from
     * that request's successful reply.
     */
    private final int WHAT_GET_FW_VERSION = 18;

    /**
     * Fallback video size used until the player reports the real one; onConfigurationChanged
     * passes whatever is stored here to setSize.
     */
    private int mVideoWidth = 1280;
    private int mVideoHeight = 720;

    private SurfaceHolder mSurfaceHolder;
    ActivityPreviewDlkBinding binding;

    /**
     * Created as a field during construction, so it is bound to the main looper and its messages
     * and posts run on the UI thread.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case WHAT_PLUS_RECORD_TIME:
                    // The tick chain keeps running until DLK_RECORD_STOP removes this message or
                    // onDestroy clears the handler; starting it twice would make the counter
                    // advance twice per second.
                    mRecordTime ++;
                    binding.recordTimeTv.setText(DVApplication.getRecordTimeStr(mRecordTime));
                    handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME,1000);
                    break;
                case WHAT_GET_FW_VERSION:
                    // Only sends the request; the follow-up scheduling happens in onResult under
                    // N_GET_CAMERA_FW_VER.
                    getCameraDeviceInfoFWVer();
                    break;
            }
        }
    };

    MediaPlayer mediaPlayer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreviewDlkBinding.inflate(getLayoutInflater());
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(binding.getRoot());
        // EventBus throws when an already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dot animator must exist before initVideoMode, which starts it when the camera is
        // already recording.
        initDotAnimator();
        // Sets DVApplication.mCameraMode to "record", which changeMode and the status lookups rely
        // on from the start.
        setModeRecord();  //默认打开录像
        initVideoMode();

        // The camera time format joins year, month, day, hour, minute and second with '$' and is
        // appended to the time-setting URL.
        SimpleDateFormat format = new SimpleDateFormat("yyyy$MM$dd$HH$mm$ss");
        String url = UrlConfigManager.getInstance().getTimeSetting();
        url = url + format.format(new Date());
        // onResult has no case for N_SET_TIME, so this reply is only logged there.
        HttpRequestManager.getInstance().addHttpRequest(url,HttpRequestManager.N_SET_TIME,this);
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getConfigsDLK(), HttpRequestManager.DLK_CONFIGS,this);
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getCameraSettingDLK(),HttpRequestManager.DLK_CAMERA_SETTINGS,this);
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getSdcardRemainingDLK(), HttpRequestManager.N_RECORD_GET_SD_CARD_REMAIN,this);

        // The holder must be taken before createFFMpegPlayer, which registers this activity on it
        // as a surface callback.
        mSurfaceHolder = binding.videoView.getHolder();
        mSurfaceHolder.addCallback(this);
        initScreenOrientation();

        // The player is only configured here; playback starts from the delayed reStartPlayer
        // posted in onResume.
        createFFMpegPlayer("rtsp://" + UrlConfigManager.IP + "/liveRTSP/av4");

        // First connection check; while replies contain "OK" it repeats itself every 10 s through
        // the handler.
        getCameraDeviceInfoFWVer();
        DVApplication.addActivity(this);
        DVApplication.mSoftCoder = true;
    }

    /**
     * Both landscape and portrait go to setScreenP; the keyboard checks are reached only when the
     * orientation is neither of those.
     */
    private void initScreenOrientation() {
        Configuration cf = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = cf.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("<<<:", "orientation=横屏");
            setScreenP(cf);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("<<<:", "orientation=竖屏");
            setScreenP(cf);
        } else if (cf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Log.d("<<<:", "orientation=键盘没关闭。屏幕方向为横屏");
            setSystemUIVisible(false);
        } else if (cf.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Log.d("<<<:", "orientation=//键盘关闭。屏幕方向为竖屏");
            setSystemUIVisible(true);
        }
    }

    private void initVideoMode() {
        // Restores the recording display when the cached camera status says the camera is already
        // recording, for example after the app returns to this screen.
        if (DVApplication.mCameraStatus != null && !DVApplication.mCameraStatus.isEmpty()) {
            String recordStatus = DVApplication.mCameraStatus.get("Camera.Preview.MJPEG.status.record");
            if (!TextUtils.isEmpty(recordStatus)) {
                //更新录像
                if ("Recording".equals(recordStatus)) {
                    DVApplication.mIsRecording = true;

                    // A stored 0 means no recording start was saved, because DLK_RECORD_STOP
                    // writes 0. Example: a start time saved 90,000 ms ago gives mRecordTime = 90,
                    // shown as 90 s elapsed.
                    long recordStartTime = PreferencesUtils.getValue(this, "RECORD_START_TIME", 0L);
                    if (recordStartTime > 0) {
                        mRecordTime = (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
                    } else {
                        mRecordTime = 0;
                    }

                    binding.recordTimeTv.setText(DVApplication.getRecordTimeStr(mRecordTime));
                    binding.recordTimeViews.setVisibility(View.VISIBLE);
                    objectAnimator.start();

                    // Starts the tick chain from the restored value so the display continues
                    // counting up.
                    handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME,1000);
                }
            }
        }
    }

    /**
     * Called on the UI thread after both the configs and the camera-settings replies, so it can
     * run twice, each time reflecting whatever the cache holds at that moment.
     */
    private void initDefaultValueDisplay(){
        //设置分辨率显示
        updateResolutionDisplay();

        //设置白平衡显示
        if(DVApplication.mSettingsForAWB != null){
            String awb = DVApplication.mCameraStatus.get("Camera.Menu.AWB");
            if (!TextUtils.isEmpty(awb)) {
                binding.textAwb.setText(awb);
            }
        }

    }

    //更新分辨率
    private void updateResolutionDisplay(){
        // Picks the video resolution key in "record" mode and the image resolution key in any
        // other mode; a missing or empty value leaves the previous text in place.
        if (DVApplication.mCameraStatus != null && !DVApplication.mCameraStatus.isEmpty()) {
            if("record".equals(DVApplication.mCameraMode)){
                String resolution = DVApplication.mCameraStatus.get("Camera.Menu.VideoRes");
                if (!TextUtils.isEmpty(resolution)) {
                    binding.textResolution.setText(resolution);
                }
            }else{
                String resolution = DVApplication.mCameraStatus.get("Camera.Menu.ImageRes");
                if (!TextUtils.isEmpty(resolution)) {
                    binding.textResolution.setText(resolution);
                }
            }

        }
    }

    EZMoviePlayer streamPlayer;
    /**
     * Configures the player for software decoding with audio disabled. The listener callbacks do
     * UI work only through handler.post or runOnUiThread, so they are not assumed to arrive on the
     * main thread.
     */
    private void createFFMpegPlayer(String path) {
        streamPlayer = new EZMoviePlayer();
        streamPlayer.setSoftCoder(true);
        streamPlayer.disableAudio(true);
        streamPlayer.setMovie(path);
        mSurfaceHolder.addCallback(this);

        streamPlayer.setListener(new EZMoviePlayer.Listener(){

            @Override
            public void onPerpare() {
                Log.v(TAG, "on perpare " );

            }

            @Override
            public void onCheckoutInfo(final int width, final int height,
                                       float duration) {
                Log.v(TAG, "width:" + width + " height:" + height + " duration:"
                        + duration);
                // setSize changes view layout, so it is moved onto the main thread through the
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setSize(width,height);
                    }
                });
            }

            @Override
            public void onStart() {
                Log.v(TAG, "onStart ");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the progress dialog that onResume shows while the stream
                        // restarts.
                        ProgressDialog.closeProgressDialog();
                    }
                });

            }

            @Override
            public void onCaching(boolean cache) {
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
            public void onError(int ret_code, String err_info) {
                Log.v(TAG, "errno (" + ret_code + ") " + err_info);
                // A stream error stops the player and marks it paused; the next onResume posts a
                // restart.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        PausePlayer();
                    }
                });
            }
        });
    }

    /**
     * Stores the reported video size and fits the view inside the window at that aspect ratio.
     * Example: a 1080x2340 portrait window with a 1280x720 video gives scale 1.777..., 1080/2340
     * is smaller, so h = (int)(1080/1.777...) = 607 and w stays 1080; a 2340x1080 landscape window
     * gives w = (int)(1080*1.777...) = 1920, h = 1080.
     */
    private void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A product of 0 or 1 means no usable size yet; the values are still stored, but the
        // layout is left unchanged.
        if(mVideoWidth*mVideoHeight <= 1)
            return;
        int w = getWindow().getDecorView().getWidth();
        int h = getWindow().getDecorView().getHeight();
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // When the decor view's shape does not match the reported orientation, as can happen
        // before it is laid out again after a rotation, width and height are swapped so the fit
        // uses the new shape.
        if(w > h && isPortrait || w < h && !isPortrait){
            int change = w;
            w = h;
            h =change;
        }
        float scale = (float) mVideoWidth / mVideoHeight;
        if(w/(float)h < scale){
            h = (int)(w / scale);
        }else{
            w = (int)(h * scale);
        }
        if (mSurfaceHolder != null)
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
        lp.width = w;
        lp.height = h;
        binding.videoView.setLayoutParams(lp);
        binding.videoView.invalidate();
    }

    private void releasePlayer() {
        Log.v(TAG, "releasePlayer");
        if (streamPlayer != null) {
            streamPlayer.stop();
        }
    }

    /**
     * Sets state to 1 for paused; reStartPlayer sets it back to 0.
     */
    private void PausePlayer() {
        Log.v(TAG, "PausePlayer");
        streamPlayer.stop();
        state = 1;
    }

    private void reStartPlayer() {
        streamPlayer.play();
        state = 0;
    }


    @Override
    protected void onPause() {
        // The pending restart is removed before pausing so a restart queued by onResume cannot
        // start the stream after the screen has gone.
        super.onPause();
        handler.removeCallbacks(restartPlayer);
        PausePlayer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shown here and closed by the player's onStart callback once frames start arriving.
        ProgressDialog.showProgressDialog(this, R.string.progress_ing);
        // Playback resumes 350 ms after the screen returns, through the same Runnable that onPause
        // cancels.
        handler.postDelayed(restartPlayer,350);
    }

    // Removed in onPause, so a screen left before it runs does not play while paused.
    private final Runnable restartPlayer = () -> reStartPlayer();

    Surface surface;
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The player gets the surface each time it changes; surfaceCreated and surfaceDestroyed do
        // nothing.
        surface = holder.getSurface();
        streamPlayer.setSurface(surface);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending message and post, including the record tick, the next
        // connection check, the restart and the delayed shutter re-enables.
        handler.removeCallbacksAndMessages(null);
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        DVApplication.deleteActivity(this);

    }


    public void onBackClick(View view) {
        // Leaving is blocked while recording, as are mode changes, settings and the album.
        if (DVApplication.mIsRecording) {
            return;
        }
        finish();
    }
    //切换视频录像模式
    public void onClickVideoModeRel(View view) {
        if (DVApplication.mIsRecording) {
            return;
        }
        setModeRecord();
    }


    //切换照片拍摄模式
    public void onClickPhotoModeRel(View view) {
        // Unlike the other blocked actions, switching to photo mode tells the user why it is
        // refused.
        if (DVApplication.mIsRecording) {
            Toast.makeText(this,R.string.activity_is_recording,Toast.LENGTH_LONG).show();
            return;
        }
        setModePhoto();
    }

    //无法解析容量信息时按容量足够处理
    private boolean isSDCardEnoughToDoSth(String msg){
        try{
            String[] result = msg.split("\n");
            if(result !=null && result.length > 0){
                for(int i=0;i<result.length;i++){
                    if(!TextUtils.isEmpty(result[i]) && result[i].contains("Camera.Menu.CardInfo.RemainLifeTime")){
                        //Camera.Menu.CardInfo.RemainLifeTime 查看当前剩余容量
                        String[] keyValue = result[i].split("=");
                        if(TextUtils.isEmpty(keyValue[1])){
                            return true;
                        }
                        //容量以G为单位且不大于0.1G时则不要拍和录
                        boolean isEnough = !keyValue[1].contains("G") || Double.parseDouble(keyValue[1].replace("G","")) > 0.1;
                        // The remaining space is stored globally only when a value was found,
                        // after the check has been decided.
                        DVApplication.mRemainLifeTime = keyValue[1];
                        return isEnough;
                    }
                    // Total capacity is stored only if its line comes before RemainLifeTime in the
                    // reply.
                    if(!TextUtils.isEmpty(result[i]) && result[i].contains("Camera.Menu.CardInfo.LifeTimeTotal")){
                        String[] keyValue = result[i].split("=");
                        if(!TextUtils.isEmpty(keyValue[1])){
                            DVApplication.mLifeTimeTotal = keyValue[1];
                        }
                    }
                }
            }
            return true;
        }catch (Exception e){
            return true;
        }
    }

    /**
     * Handles the shutter tap and disables the button at once so repeated taps cannot queue
     * duplicate requests. In record mode a running recording is stopped directly; otherwise, and
     * in capture mode, only an SD-card check is sent, and its reply in onResult decides the next
     * step.
     */
    public void changeMode(View view) {
        if (DVApplication.mCameraMode.equals("record")) {
            binding.btnAction.setEnabled(false);
            if(DVApplication.mIsRecording){    //如果正在录像，结束录像
                playMusic("video_sound.wav");
                stopRecord();
            }else{
                HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getSdcardRemainingDLK(), HttpRequestManager.DLK_RECORD_GET_SD_CARD_REMAIN,this);
            }
        } else {
            binding.btnAction.setEnabled(false);
            HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getSdcardRemainingDLK(), HttpRequestManager.DLK_CAPTURE_GET_SD_CARD_REMAIN,this);
        }
    }

    //延迟执行操作
    private void doActionDelayAction(boolean isShowToast){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.btnAction.setEnabled(true);
                if (isShowToast) Toast.makeText(PreviewForDLKActivity.this,R.string.activity_preivew_tf_no_space,Toast.LENGTH_LONG).show();
            }
        },1000);
    }

    //结束录像
    private void stopRecord(){
        // Uses the same change-mode URL plus mode as the start request; only the event code
        // DLK_RECORD_STOP tells onResult it was a stop.
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getChangeMode() + DVApplication.mCameraMode, HttpRequestManager.DLK_RECORD_STOP,this);
    }

    ObjectAnimator objectAnimator;
    /**
     * Builds the blinking recording dot: alpha goes 1, 0, 1 over 1000 ms and reverses forever
     * until DLK_RECORD_STOP cancels it; the listener does nothing.
     */
    private void initDotAnimator(){
        objectAnimator = ObjectAnimator.ofFloat(binding.liveViewDot,"alpha",1.0f,0f,1.0f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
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


    /**
     * state is 0 while playing and 1 after PausePlayer; mRecordTime counts whole seconds since the
     * recording began.
     */
    int state = 0;
    int mRecordTime = 0;
    /**
     * Marks photo mode with a 17 sp label against 16 sp and its underline, and sets the mode
     * string to "capture", which changeMode and the request URLs read.
     */
    void setModePhoto(){
        binding.photoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        binding.videoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        binding.photoModeLine.setVisibility(View.VISIBLE);
        binding.videoModeLine.setVisibility(View.INVISIBLE);
        DVApplication.mCameraMode = "capture";
        updateResolutionDisplay();
    }

    /**
     * Mirror of setModePhoto for video, setting mode "record" and refreshing the resolution to the
     * video key.
     */
    void setModeRecord(){
        binding.photoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        binding.videoModeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,17);
        binding.photoModeLine.setVisibility(View.INVISIBLE);
        binding.videoModeLine.setVisibility(View.VISIBLE);
        DVApplication.mCameraMode = "record";
        updateResolutionDisplay();
    }

    //显示设置界面
    public void showSettingsViews(View v){
        // Settings are blocked while recording; any changes made there come back through
        // onSettingMessageEvent.
        if (DVApplication.mIsRecording) {
            return;
        }
        Intent intent = new Intent(this,SettingsActivity.class);
        startActivity(intent);
    }

    public void goAlBumActivity(View v){
        if (DVApplication.mIsRecording) {
            return;
        }
        Intent intent = new Intent(this, AlbumForDLKActivity.class);
        startActivity(intent);
    }

//开始格式化SD卡；
    void settingsFormatSDCard(){
        // onResult has no case for N_FORMAT_SDCARD, so only the request is sent from here.
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getFormatSdcard(),HttpRequestManager.N_FORMAT_SDCARD,this);
    }

    /**
     * Builds a full-width dialog anchored to the bottom. Resolution, AWB, EV and cancel only
     * dismiss it; format and reset dismiss it and open showActionDialog with 1 and 2, and the
     * resolution entry is shown only in record mode.
     */
    private void showSettingsDialog() {
        final Dialog settingsDialog = new Dialog(this, R.style.simpleDialogStyle);
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_settings, null);
        settingsDialog.setContentView(root);
        Window dialogWindow = settingsDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        final TextView settingsResolution = root.findViewById(R.id.settings_resolution);
        root.findViewById(R.id.settings_resolution).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });

        settingsResolution.setVisibility(DVApplication.mCameraMode == "record" ? View.VISIBLE : View.GONE);

        root.findViewById(R.id.settings_awb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });
        root.findViewById(R.id.settings_ev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });
        root.findViewById(R.id.settings_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
                showActionDialog(1);
            }
        });
        root.findViewById(R.id.settings_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
                showActionDialog(2);
            }
        });
        root.findViewById(R.id.settings_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.dismiss();
            }
        });
        settingsDialog.show();
    }


    /**
     * actionType 1 formats the SD card; any other value is treated as a factory reset. The
     * negative button does nothing beyond closing the dialog.
     */
    public void showActionDialog(int actionType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        if (actionType == 1) {
            dialog.setTitle(R.string.setting_menu_tf);
        } else {
            dialog.setTitle(R.string.activity_preview_reset);
        }
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.dialog_confirm), (dialogInterface, i) -> {
            if (actionType == 1) {
                settingsFormatSDCard();
            } else {
                // The reset reply is handled in onResult under N_RESET_DEVICE, which shows the
                // result and closes the progress dialog.
                HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getFactoryReset(), HttpRequestManager.N_RESET_DEVICE, this); //恢复出厂设置
            }
        });
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(R.string.dialog_cancel), (dialogInterface, i) -> {
        });
        dialog.show();
    }


    /**
     * Plays a short sound from the app assets. The descriptor's start offset and length are passed
     * because an asset is a slice of the package file, and it can be closed once the data source
     * is set. prepare is synchronous; a missing asset throws IOException, which is printed and no
     * sound plays.
     */
    private void playMusic(String fileName) {
        try {
            AssetFileDescriptor fileDescriptor = this.getAssets().openFd(fileName);
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // Each player releases itself once its sound has played.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rearranges the layout for the new orientation, then refits the video using the last
        // stored size.
        super.onConfigurationChanged(newConfig);
        setScreenP(newConfig);
        setSize(mVideoWidth,mVideoHeight);
    }

    /**
     * true keeps a stable layout in sticky immersive mode; false additionally hides the status bar
     * with FULLSCREEN.
     */
    void setSystemUIVisible(boolean show) {
        if (show) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | 0x0C000000);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * Both branches size the play area to the screen size from DensityUtils, using wh[0] as width
     * and wh[1] as height. Rules from the other orientation are removed before new ones are added,
     * because RelativeLayout keeps rules until removed and conflicting ones would stay.
     */
    private void setScreenP(Configuration cf) {
        if (cf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setSystemUIVisible(false);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.playSurfaceViews.getLayoutParams();
            int []wh = DensityUtils.getScreenSize(this);
            layoutParams.height = wh[1];
            layoutParams.width = wh[0];
            binding.playSurfaceViews.setLayoutParams(layoutParams);


            // In landscape the bottom bar moves to the lower left with 20 dp margins.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.bottomViews.getLayoutParams();
            layoutParams1.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams1.leftMargin = DensityUtils.dip2px(this,20);
            layoutParams1.bottomMargin = DensityUtils.dip2px(this,20);
            binding.bottomViews.setLayoutParams(layoutParams1);

            // In landscape the action views leave their place above the bottom bar and go to the
            // lower right corner with 20 dp margins.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.actionViews.getLayoutParams();
            layoutParams2.removeRule(RelativeLayout.ABOVE);
            layoutParams2.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams2.rightMargin = DensityUtils.dip2px(this,20);
            layoutParams2.bottomMargin = DensityUtils.dip2px(this,20);
            binding.actionViews.setLayoutParams(layoutParams2);

        } else {
            setSystemUIVisible(true);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.playSurfaceViews.getLayoutParams();
            int []wh = DensityUtils.getScreenSize(this);
            layoutParams.height = wh[1];
            layoutParams.width = wh[0];
            binding.playSurfaceViews.setLayoutParams(layoutParams);

            // In portrait the bottom bar is centred horizontally with a 15 dp bottom margin and no
            // left margin.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) binding.bottomViews.getLayoutParams();
            layoutParams1.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.leftMargin = DensityUtils.dip2px(this,0);
            layoutParams1.bottomMargin = DensityUtils.dip2px(this,15);
            binding.bottomViews.setLayoutParams(layoutParams1);

            // In portrait the action views sit above the bottom bar, centred, with a 10 dp bottom
            // margin.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.actionViews.getLayoutParams();
            layoutParams2.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams2.addRule(RelativeLayout.ABOVE,R.id.bottom_views);
            layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams2.rightMargin = DensityUtils.dip2px(this,0);
            layoutParams2.bottomMargin = DensityUtils.dip2px(this,10);

        }
    }

    private void getCameraDeviceInfoFWVer(){
        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getCameraDeviceInfoFWVer(),HttpRequestManager.N_GET_CAMERA_FW_VER,this);
    }

    @Override
    public void onResult(int resultCode, int event,Object result) {
        Log.i(HttpRequestManager.HTTP_TAG,"HttpRequestManager.event="+event);
        String json = null;
        Response response = null;
        // result is cast to an OkHttp Response only when present; cases that read the body without
        // checking rely on a catch.
        if(result !=null){
            response = (Response) result;
        }
        switch (event){
            // Any failure counts as a lost connection: a null result makes reading the body throw,
            // and a reply without "OK" is treated the same. On success the next check runs after
            // 10 s, so this forms a heartbeat that stops only when the activity is destroyed or
            // the connection is lost; a reply that comes after destroy schedules no next check.
            case HttpRequestManager.N_GET_CAMERA_FW_VER: //获取固件版本，用于检测连接
                boolean isNeedConnect = true;
                try{
                    String msg = response.body().string();
                    if(!TextUtils.isEmpty(msg) && msg.contains("OK")){
                        isNeedConnect = false;
                    }
                }catch (Exception e){

                }
                if(isNeedConnect){
                    runOnUiThread(() -> Toast.makeText(PreviewForDLKActivity.this, R.string.device_connect_fail_tips,Toast.LENGTH_LONG).show());
                    HttpRequestManager.getInstance().clearHttpRequestQueue();
                    DVApplication.backToDeviceConnectActivity();
                }else if(!isDestroyed()){
                    handler.sendEmptyMessageDelayed(WHAT_GET_FW_VERSION,10000);
                }
                break;
            // The display is refreshed whether or not the settings were parsed, so the screen
            // shows whatever the cache already holds.
            case HttpRequestManager.DLK_CAMERA_SETTINGS: //获取相机设置
                if(resultCode == 0 && result != null){  //有属性返回，EV,AWB等属性
                    Communication.setUpCameraMenuSettings(response);
                }
                runOnUiThread(() -> {
                    initDefaultValueDisplay();
                });
                break;
            // Same pattern as the camera-settings case: store on success, then refresh the display
            // either way.
            case HttpRequestManager.DLK_CONFIGS: //获取配置
                if(resultCode == 0 && result != null){
                    Communication.setDLKSettings(response);
                }
                runOnUiThread(() -> {
                    initDefaultValueDisplay();
                });
                break;
            // The startup space check only stores remaining and total space in DVApplication; its
            // boolean result is ignored.
            case HttpRequestManager.N_RECORD_GET_SD_CARD_REMAIN: //获取SD卡剩余容量
                if(resultCode == 0 && result != null){
                    try{
                        json = response.body().string();
                        isSDCardEnoughToDoSth(json);
                    }catch (IOException e){

                    }

                }
                break;
            // Capture pre-check: an error code re-enables the shutter with the no-space toast, a
            // null result re-enables it silently, "*=NONE" reports no card space, enough space
            // plays the shutter sound and sends the capture request, and any other reply shows the
            // no-space toast.
            case HttpRequestManager.DLK_CAPTURE_GET_SD_CARD_REMAIN: //拍照前检查SD卡容量
                if(resultCode !=0 ){
                    doActionDelayAction(true);
                    break;
                }
                if(result == null){
                    doActionDelayAction(false);
                    break;
                }
                try{
                    json = response.body().string();
                    // On this path the button is re-enabled directly here instead of through
                    // doActionDelayAction.
                    if(!TextUtils.isEmpty(json) && json.contains("Camera.Menu.CardInfo.*=NONE")){
                        handler.post(() -> Toast.makeText(PreviewForDLKActivity.this, R.string.activity_preivew_tf_no_space,Toast.LENGTH_LONG).show());
                        handler.postDelayed(() -> binding.btnAction.setEnabled(true),1000);
                        break;
                    }
                    if(isSDCardEnoughToDoSth(json)){
                        playMusic("photo_sound.wav");
                        // The button stays disabled until the DLK_CAPTURE_START reply calls
                        // doActionDelayAction.
                        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getChangeMode() + DVApplication.mCameraMode,HttpRequestManager.DLK_CAPTURE_START,this);
                        break;
                    }
                    doActionDelayAction(true);
                }catch (IOException e){
                    doActionDelayAction(false);
                }
                break;
            // Record pre-check follows the capture pre-check but also requires "OK" in the reply;
            // a reply without it re-enables the button silently.
            case HttpRequestManager.DLK_RECORD_GET_SD_CARD_REMAIN: //录像前检查SD卡容量
                if(resultCode !=0 ){
                    doActionDelayAction(true);
                    break;
                }
                if(result == null){
                    doActionDelayAction(false);
                    break;
                }
                try{
                    json = response.body().string();
                    if(TextUtils.isEmpty(json) || !json.contains("OK")){
                        doActionDelayAction(false);
                        break;
                    }
                    if(!TextUtils.isEmpty(json) && json.contains("Camera.Menu.CardInfo.*=NONE")){
                        handler.post(() -> Toast.makeText(PreviewForDLKActivity.this, R.string.activity_preivew_tf_no_space,Toast.LENGTH_LONG).show());
                        handler.postDelayed(() -> binding.btnAction.setEnabled(true),1000);
                        break;
                    }
                    if(isSDCardEnoughToDoSth(json)){
                        playMusic("video_sound.wav");
                        //开始录像，改变状态
                        handler.post(() -> Toast.makeText(PreviewForDLKActivity.this, R.string.pre_start_record_tips,Toast.LENGTH_LONG).show());
                        // The button stays disabled until the DLK_RECORD_START reply re-enables
                        // it.
                        HttpRequestManager.getInstance().addHttpRequest(UrlConfigManager.getInstance().getChangeMode() + DVApplication.mCameraMode,HttpRequestManager.DLK_RECORD_START,PreviewForDLKActivity.this);
                        break;
                    }
                    doActionDelayAction(true);
                }catch (IOException e){
                    doActionDelayAction(false);
                }
                break;
            case HttpRequestManager.DLK_CAPTURE_START: //拍照
                // The shutter is re-enabled one second later whether or not the capture succeeded;
                // success is announced only when the reply contains "OK".
                doActionDelayAction(false);
                if(result == null){

                }else{
                    try{
                        json = response.body().string();
                        if(!TextUtils.isEmpty(json) && json.contains("OK")){
                            runOnUiThread(() -> Toast.makeText(PreviewForDLKActivity.this, R.string.pre_shot_success,Toast.LENGTH_LONG).show());
                        }
                    }catch (Exception e){

                    }
                }
                break;
            case HttpRequestManager.DLK_RECORD_START: //开始录像
                // A missing reply leaves the recording state unchanged and just re-enables the
                // button.
                if(result == null){
                    doActionDelayAction(false);
                }else{
                    try{
                        json = response.body().string();
                        if(!TextUtils.isEmpty(json) && json.contains("OK")){
                            DVApplication.mIsRecording = true;
                            mRecordTime = 0;
                            // The saved start time lets initVideoMode restore the elapsed time
                            // when the screen is opened again while recording.
                            PreferencesUtils.saveValue(this,"RECORD_START_TIME",System.currentTimeMillis());
                            runOnUiThread(() -> {
                                binding.recordTimeViews.setVisibility(View.VISIBLE);
                                binding.btnAction.setImageResource(R.mipmap.btn_record);
                                objectAnimator.start();
                                handler.sendEmptyMessageDelayed(WHAT_PLUS_RECORD_TIME,1000);
                            });

                        }
                    }catch (Exception e){
                    }
                    doActionDelayAction(false);
                }
                break;
            case HttpRequestManager.DLK_RECORD_STOP: //结束录像
                Log.i(HttpRequestManager.HTTP_TAG,"HttpRequestManager.DLK_RECORD_STOP");
                // The button is re-enabled regardless of the outcome, but recording state is
                // cleared only when the reply contains "OK".
                doActionDelayAction(false);
                if(result == null){
                }else{
                    try{
                        json = response.body().string();
                        Log.i(HttpRequestManager.HTTP_TAG,"HttpRequestManager.DLK_RECORD_STOP result=" + json);
                        if(!TextUtils.isEmpty(json) && json.contains("OK")){
                            DVApplication.mIsRecording = false;
                            PreferencesUtils.saveValue(this,"RECORD_START_TIME",0L);
                            mRecordTime = 0;
                            // Stops the tick chain; the counter and saved start time are reset so
                            // a later recording starts from zero.
                            handler.removeMessages(WHAT_PLUS_RECORD_TIME);
                            runOnUiThread(() -> {
                                objectAnimator.cancel();
                                binding.recordTimeTv.setText("00:00:00");
                                binding.recordTimeViews.setVisibility(View.GONE);
                                binding.btnAction.setImageResource(R.mipmap.btn_capture);
                                Toast.makeText(PreviewForDLKActivity.this, R.string.pre_stop_record_tips,Toast.LENGTH_LONG).show();
                            });
                        }else{
                            // A reply without "OK" keeps the app in recording state, so the user
                            // can tap again to retry the stop.
                            runOnUiThread(() -> Toast.makeText(PreviewForDLKActivity.this, "操作超时",Toast.LENGTH_LONG).show());
                        }
                    }catch (Exception e){

                    }
                }
                break;
            case HttpRequestManager.N_RESET_DEVICE: //恢复出厂设置
                runOnUiThread(() -> {
                    // The toast is chosen only by resultCode; the body is not read.
                    Toast.makeText(getApplicationContext(), resultCode == 0 ? R.string.reset_device_succ : R.string.reset_device_fail,Toast.LENGTH_LONG).show();
                    ProgressDialog.closeProgressDialog();
                });
                break;
        }
    }

    /**
     * Runs on the main thread through EventBus. Type 1 updates the white-balance text, types 2 and
     * 3 both update the resolution text, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingMessageEvent(SettingActionMessage msg){
        if(msg.getType() == 1){
            binding.textAwb.setText(msg.getValue());
        }else if(msg.getType() == 2){
            binding.textResolution.setText(msg.getValue());
        }else if(msg.getType() == 3){
            binding.textResolution.setText(msg.getValue());
        }
    }
}
