/*
 * Plays one video with an EZMoviePlayer drawn on the layout's SurfaceView. The path is built from
 * the intent's name extra for type 1, or taken from the path extra otherwise. onCreate builds the
 * player, registers the surface callback and the player listener, and starts playback 500 ms later
 * under a progress dialog. The listener fills totalTime and sizes the view. Then onStart (soft
 * decoding) or the end of caching (hard decoding) closes the dialog and starts a once-a-second
 * handler tick that moves currentPro toward totalTime. hasPlayCompleted is set by the player's
 * stop and complete callbacks or by the tick reaching the end, and it decides whether the play
 * button replays or toggles pause.
 */
package cn.syvilix.sport.dv.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.syvilix.sport.dv.DVApplication;
import cn.syvilix.sport.dv.R;
import cn.syvilix.sport.dv.databinding.ActivityPlaybackBinding;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.sth.DateUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;

public class PlaybackActivity extends Activity {
    private final String LOG_TAG = "PlaybackActivity_log";

    ActivityPlaybackBinding binding;
    EZMoviePlayer streamPlayer;
    /**
     * Set to 0 by reStartPlayer and to 1 by PausePlayer.
     */
    int state = 0;	//1 pause,0 start
    /**
     * Whole seconds of video, taken from the duration in onCheckoutInfo; kept at least 1 because
     * the progress tick divides by it.
     */
    int totalTime;

    /**
     * Surface size used when the player reports a width of 0.
     */
    int mWidthDefault = 576;
    int mHeightDefault = 352;
    private int mVideoWidth;
    private int mVideoHeight;
    private SurfaceHolder mSurfaceHolder;

    Surface surface;
    private boolean hasPlayCompleted = false;
    /**
     * Seconds counted by the handler tick rather than read from the player; reset to 0 on restart
     * and on replay.
     */
    int currentPro;         //进度

    private static final int WHAT_UPDATE_PRO = 0X0101;

    private String mVideoPath = "";

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlaybackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing type extra falls back to 1, which builds the path under UrlConfigManager.ROOT
        // from the name extra.
        int type = getIntent().getIntExtra("type", 1);        //来源 1 是sd卡播放 ，还有是远程
        if (type == 1) {
            String videoName = getIntent().getStringExtra("name");
            mVideoPath = UrlConfigManager.ROOT + "/mnt/mmc/Video/.s_A/"+videoName;
        } else {
            mVideoPath=getIntent().getStringExtra("path");
        }

        // mSurfaceHolder must be set before createFFMpegPlayer, which registers its callback on
        // it.
        mSurfaceHolder = binding.liveView.getHolder();  //初始化surface
        createFFMpegPlayer(mVideoPath);

        Log.v(LOG_TAG,"videoPath:"+ mVideoPath);

        ProgressDialog.showProgressDialog(PlaybackActivity.this, R.string.progress_ing);
        // Playback starts 500 ms later on the main-thread handler; if the activity stops first,
        // onStop removes this runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reStartPlayer();
            }
        }, 500);

    }

    //创建FFMpegPlayer，并加载播放地址
    private void createFFMpegPlayer(String path) {
        Log.v(">>>>>","DVApplication.mSoftCoder="+ DVApplication.mSoftCoder);
        // Soft or hard decoding is copied from the app-wide flag before the movie path is set.
        streamPlayer = new EZMoviePlayer();
        streamPlayer.setSoftCoder(DVApplication.mSoftCoder);
        streamPlayer.setMovie(path);
        if (!DVApplication.mSoftCoder){
            streamPlayer.setCacheSeconds(3);   //硬解码3秒
        }
        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) {
                Log.v(LOG_TAG, "surface change");
                surface = holder.getSurface();
                // Each surface change hands the surface to the player unless it is stopped or
                // about to stop; in that case the surface is only kept in the field.
                if (streamPlayer != null && EZMoviePlayer.EZMoviePlayerState.Stopped != streamPlayer.getState()
                        && EZMoviePlayer.EZMoviePlayerState.WillStop != streamPlayer.getState()) {
                    streamPlayer.setSurface(surface);//连接surface
                    Log.v(LOG_TAG, "streamPlayer.setSurface(surface)");
                }
            }
            public void surfaceDestroyed(SurfaceHolder holder) {
            }

            public void surfaceCreated(SurfaceHolder holder) {
            }
        });
        streamPlayer.setListener(new EZMoviePlayer.Listener() {
            @Override
            public void onCheckoutInfo(final int width, final int height, final float duration) {
                Log.v(LOG_TAG, "width:" + width + " height:" + height + " duration:" + duration);
                // The duration is divided by 1,000,000 and truncated to whole seconds, the unit
                // the 1 s tick counts in: 90,500,000 gives 90, and anything under 1,000,000 gives
                // 0, which becomes 1.
                totalTime = (int) (duration / 1_000_000);
                if(totalTime==0){totalTime=1;}
                // Player callbacks are posted to the handler so the views are changed on the main
                // thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.progressTvTotal.setText("/"+DateUtils.timeToFormatStrMinAndSec(totalTime));
                        // A width of 0 means no usable size, so the 576x352 default is used.
                        if (width == 0) {
                            setSize(mWidthDefault, mHeightDefault);
                        } else {
                            setSize(width, height);
                        }
                    }

                });

            }

            @Override
            public void onPerpare() {
                Log.v(LOG_TAG, "on perpare ");
            }
            @Override
            public void onStart() {
                // A new start clears the completed flag, so the play button goes back to toggling
                // pause.
                hasPlayCompleted = false;
                Log.v(LOG_TAG, "onStart ");
                // Only soft decoding starts the tick and closes the dialog here; hard decoding
                // waits for onCaching(false).
                if (DVApplication.mSoftCoder) {
                    handler.sendEmptyMessageDelayed(WHAT_UPDATE_PRO, 1000); //开始播放更新进度
                    handler.post(()-> {
                        ProgressDialog.closeProgressDialog();
                        binding.playPause.setImageResource(R.mipmap.video_pause);
                    });
                }

            }

            @Override
            public void onPlaying(float timestamp) {
                Log.v(LOG_TAG, "onPlaying " + timestamp);
            }

            @Override
            public void onStop() {
                // Marks playback finished so the next button press replays from zero.
                hasPlayCompleted = true;
                Log.v(LOG_TAG, "onStop-EZMoviePlayerListener");
            }

            @Override
            public void onComplete() {
                hasPlayCompleted = true;
                Log.v(LOG_TAG, "onComplete-EZMoviePlayerListener");
            }

            @Override
            public void onError(int errno, String errmsg) {
                // An error only closes the dialog; the button and progress are left as they are.
                runOnUiThread(()->{
                    ProgressDialog.closeProgressDialog();
                });
                Log.v(LOG_TAG, "errno (" + errno + ") " + errmsg);
            }

            @Override
            public void onCaching(final boolean isCaching) {
                if (!DVApplication.mSoftCoder){//硬解，监听缓冲，更新进度
                    runOnUiThread(()->{
                        // Each time caching ends, any pending tick is removed and one is sent a
                        // second later, so at most one tick is queued.
                        if (!isCaching){//更新进度
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    handler.removeMessages(WHAT_UPDATE_PRO);
                                    handler.sendEmptyMessageDelayed(WHAT_UPDATE_PRO, 1000);
                                    binding.playPause.setImageResource(R.mipmap.video_pause);
                                }
                            });
                            ProgressDialog.closeProgressDialog();
                        }
                    });
                }

                Log.v(LOG_TAG, "isCaching=" + isCaching);
            }
        });
        initScreenOrientation();
    }

    //根据video宽高设置surface大小
    private void setSize(int width, int height) {
        // The size is stored even when it is too small to use, so onConfigurationChanged can
        // reapply it later.
        mVideoWidth = width;
        mVideoHeight = height;

        // A product of 0 or 1 (no size yet, or 1x1) leaves the layout alone; this also keeps the
        // ratio below from dividing by zero.
        if (mVideoWidth * mVideoHeight <= 1) {
            return;
        }

        int screenWidth = getWindow().getDecorView().getWidth();
        int screenHeight = getWindow().getDecorView().getHeight();
        //横竖屏切换时，视频高宽不变，但屏幕的高宽会交换，为了保证"x<y，width/height>=mVideoWidth/mVideoHeight"
        //这一公式成立，我们先做一下调整
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The decor view can still report the previous orientation's dimensions, so width and
        // height are swapped to match the current configuration: 1080x1920 in landscape becomes
        // 1920x1080.
        if ((screenWidth > screenHeight && isPortrait) || (screenWidth < screenHeight && !isPortrait)) {
            int temp = screenHeight;
            screenHeight = screenWidth;
            screenWidth = temp;
        }

        float videoRatio = (float) mVideoWidth / mVideoHeight;
        float screenRatio = (float) screenWidth / (float) screenHeight;

        // The side that would overflow is shrunk to keep the video ratio. A 1920x1080 screen
        // (1.78) with 576x352 video (1.636) takes the else branch: width = 1080 * 1.636 = 1767, so
        // the view is 1767x1080.
        if (screenRatio < videoRatio) {
            screenHeight = (int) (screenWidth / videoRatio);
        } else {
            screenWidth = (int) (screenHeight * videoRatio);
        }


        if (mSurfaceHolder != null) {
            // The surface buffer keeps the video's own size, and the view is scaled through its
            // layout params.
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
        }

        ViewGroup.LayoutParams lp = binding.liveView.getLayoutParams();
        lp.width = screenWidth;
        lp.height = screenHeight;
        binding.liveView.setLayoutParams(lp);
        binding.liveView.invalidate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the delayed first start and the progress ticks along with the playback; onRestart
        // plays again from the start.
        handler.removeCallbacksAndMessages(null);
        releasePlayer();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop stopped the player and dropped the tick, so progress counts again from 0 when
        // play() starts over.
        currentPro = 0;
        reStartPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the progress tick before the player is released.
        handler.removeMessages(WHAT_UPDATE_PRO);
        if (streamPlayer != null) {
            // The player is released and dropped in onDestroy, so there is no live player after
            // the activity is destroyed.
            streamPlayer.finalize();
            streamPlayer = null;
        }
    }

    private void reStartPlayer() {
        // Needs streamPlayer, which is created in onCreate and cleared only in onDestroy.
        streamPlayer.play();
        state = 0;
    }

    private void releasePlayer() {
        if (streamPlayer != null) {
            streamPlayer.stop();
        }
    }

    private void PausePlayer() {
        streamPlayer.stop();
        state = 1;
    }

    //播放或者暂停按钮事件
    public void playOrPause(View view) {
        // After completion the button replays from zero under a progress dialog; the tick is then
        // restarted by onStart or onCaching, not here.
        if (this.hasPlayCompleted) {
            ProgressDialog.showProgressDialog(PlaybackActivity.this, R.string.progress_ing);
            currentPro=0;
            binding.progressbar.setProgress(0);
            hasPlayCompleted=true;
            binding.progressTv.setText(DateUtils.timeToFormatStrMinAndSec(currentPro));
            streamPlayer.play();
        } else {
            // Otherwise the button follows the player's own state: Paused resumes and rearms the
            // tick, and any other state pauses and drops the tick.
            if (EZMoviePlayer.EZMoviePlayerState.Paused==streamPlayer.getState()) {
                streamPlayer.resume();//恢复播放
                handler.removeMessages(WHAT_UPDATE_PRO);
                handler.sendEmptyMessageDelayed(WHAT_UPDATE_PRO, 1000);
                binding.playPause.setImageResource(R.mipmap.video_pause);
            } else {
                streamPlayer.pause();
                handler.removeMessages(WHAT_UPDATE_PRO);
                binding.playPause.setImageResource(R.mipmap.video_play);
            }
        }
    }

    /**
     * Created on the main thread with no looper argument, so its messages and runnables run on the
     * main looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_UPDATE_PRO:
                    currentPro++;
                    // Integer percent, for example 45 of 90 seconds gives 50.
                    int percent = currentPro * 100 / totalTime;
                    binding.progressbar.setProgress(percent);
                    binding.progressTv.setText(DateUtils.timeToFormatStrMinAndSec(currentPro));
                    // At the end the bar is pinned to 100 and no further tick is sent; 600 ms
                    // later progress resets and the button shows play.
                    if(currentPro>=totalTime){
                        binding.progressbar.setProgress(100);
                        hasPlayCompleted=true; //播放完成，重置标志位
                        binding.progressTv.setText(DateUtils.timeToFormatStrMinAndSec(totalTime));
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                currentPro=0;
                                binding.playPause.setVisibility(View.VISIBLE);
                                handler.removeMessages(WHAT_UPDATE_PRO);
                                binding.playPause.setImageResource(R.mipmap.video_play);
                            }
                        },600);
                    }else{
                        handler.sendEmptyMessageDelayed(WHAT_UPDATE_PRO,1000);
                    }
                    break;
            }

        }
    };

    //处理横竖屏切换问题
    private void initScreenOrientation() {
        // The keyboard branches are reached only when the orientation is neither landscape nor
        // portrait.
        Configuration mConfiguration = getResources().getConfiguration(); //获取设置的配置信息
        if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.d("<<<:", "orientation=横屏");
            setScreenP(mConfiguration);
        } else if (mConfiguration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("<<<:", "orientation=竖屏");
            setScreenP(mConfiguration);
        } else if (mConfiguration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Log.d("<<<:", "orientation=键盘没关闭。屏幕方向为横屏");
            setSystemUIVisible(false);
        } else if (mConfiguration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Log.d("<<<:", "orientation=//键盘关闭。屏幕方向为竖屏");
            setSystemUIVisible(true);
        }
    }

    private void setScreenP(Configuration mc) {
        // System UI is shown in portrait and hidden full-screen in landscape.
        setSystemUIVisible(mc.orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    //surface尺寸重新适配
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the UI mode for the new orientation and refits the stored video size to the
        // new screen dimensions.
        setScreenP(newConfig);
        setSize(mVideoWidth, mVideoHeight);
    }

    void setSystemUIVisible(boolean show) {
        if (show) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | 0x0C000000);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
