/*
 * Plays a live RTSP stream from the address in UrlManager.IP on a SurfaceView, using an
 * EZMoviePlayer set to software decoding. The player is built in onCreate and gets its output
 * Surface only when the holder reports surfaceChanged. It is started 300 ms after each onResume
 * and stopped in onPause or on a player error, with the state field tracking which happened last.
 * Size reports from the player are posted to the main thread, where setSize resizes the view to
 * keep the video's aspect ratio inside the window.
 */
package cn.syvilix.sport.dv.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.syvilix.sport.dv.databinding.FunActivityTestPreviewBinding;
import cn.syvilix.sport.dv.sth.DensityUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.UrlManager;

public class TestPreviewActivity extends Activity implements SurfaceHolder.Callback {
    public static final String TAG = ">>:PreviewActivity";
    private SurfaceHolder mSurfaceHolder;
    FunActivityTestPreviewBinding binding;
    /**
     * Used until the player reports the real stream size; onConfigurationChanged reruns setSize
     * with whatever values are stored here.
     */
    private int mVideoWidth = 1280;
    private int mVideoHeight = 720;
    private static final int VideoSizeChanged = -1;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread.
     */
    Handler handler = new Handler();
    EZMoviePlayer streamPlayer;
    int state = 0; //0 playing, 1 paused
    Surface surface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FunActivityTestPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mSurfaceHolder = binding.videoView.getHolder();
        mSurfaceHolder.addCallback(this);

        // The player exists before any Surface does; the Surface is handed over later in
        // surfaceChanged.
        createFFMpegPlayer("rtsp://" + UrlManager.IP + "/liveRTSP/av4");
    }

    private void createFFMpegPlayer(String path) {
        streamPlayer = new EZMoviePlayer();
        streamPlayer.setSoftCoder(true);
        streamPlayer.setMovie(path);
        mSurfaceHolder.addCallback(this);
        streamPlayer.setListener(new EZMoviePlayer.Listener() {
            @Override
            public void onCheckoutInfo(int width, int height, float time) {
                Log.v(TAG, "width:" + width + " height:" + height + " duration:" + time);
                // setSize changes view layout, so it is posted to the main-thread handler rather
                // than run on whatever thread delivers this callback.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setSize(width, height);
                    }
                });
            }

            @Override
            public void onPerpare() {
                Log.v(TAG, "on perpare ");
            }


            @Override
            public void onStart() {
                Log.v(TAG, "onStart ");
                // Progress dialog is closed on the UI thread once playback reports it has started.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialog.closeProgressDialog();
                    }
                });
            }

            @Override
            public void onCaching(boolean enable) {

            }

            @Override
            public void onPlaying(float timeProgress) {
                Log.v(TAG, "onPlaying " + timeProgress);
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
            public void onError(int err, String msg) {
                Log.v(TAG, "errno (" + err + ") " + msg);
                // A player error stops playback and marks the state paused; the next onResume
                // schedules play again.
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
     * The width and height are stored before the guard below, so even an ignored size becomes the
     * last known size.
     */
    private void setSize(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        // A zero or negative dimension makes the product at most 1, so this also keeps a zero
        // height out of the ratio division below.
        if (mVideoWidth * mVideoHeight <= 1) return;

        int w = getWindow().getDecorView().getWidth();
        int h = getWindow().getDecorView().getHeight();
        boolean isPort = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Swaps the measured decor size when it disagrees with the orientation in the
        // configuration, so w is the long side in landscape and the short side in portrait.
        if ((w > h && isPort) || (w < h && !isPort)) {
            int tmp = w;
            w = h;
            h = tmp;
        }

        float dw = w, dh = h;
        float ww = dw, wh = dh;
        // fit the video's aspect ratio inside the window
        float ratio = (float) mVideoWidth / mVideoHeight;
        // Example with a 1280x720 video, ratio about 1.778: a 1080x2400 portrait window gives 0.45
        // < 1.778, so the height becomes 1080 / 1.778 = 607; a 2400x1080 landscape window gives
        // 2.22, so the width becomes 1080 * 1.778 = 1920 and the height stays 1080.
        if (dw / dh < ratio) {
            wh = dw / ratio;
        } else {
            ww = dh * ratio;
        }

        // The buffer keeps the stream's own resolution, and the view's layout size set below
        // decides how large it appears.
        if (mSurfaceHolder != null)
            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.videoView.getLayoutParams();
        params.width = (int) ww;
        params.height = (int) wh;
        binding.videoView.setLayoutParams(params);
        binding.videoView.invalidate();
    }

    private void releasePlayer() {
        if (null != streamPlayer) {
            streamPlayer.stop();
        }
    }

    private void PausePlayer() {
        streamPlayer.stop();
        state = 1;
    }

    private void reStartPlayer() {
        streamPlayer.play();
        state = 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs on every size or format change, so the player is always given the holder's current
        // Surface.
        surface = holder.getSurface();
        streamPlayer.setSurface(surface);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(restartPlayer);
        PausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback starts after a 300 ms delay, and onPause can cancel it.
        handler.postDelayed(restartPlayer, 300);
    }

    // Removed in onPause, so a screen left before it runs does not play while paused.
    private final Runnable restartPlayer = new Runnable() {
        @Override
        public void run() {
            reStartPlayer();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    public void onBackClick(View view) {
        this.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The container is stretched to the full screen size for the new orientation, and then
        // setSize fits the video inside it again.
        RelativeLayout.LayoutParams RL = (RelativeLayout.LayoutParams) binding.playSurfaceViews.getLayoutParams();
        int[] screen = DensityUtils.getScreenSize(this);

        RL.height = screen[1];
        RL.width = screen[0];
        binding.playSurfaceViews.setLayoutParams(RL);

        setSize(mVideoWidth, mVideoHeight);
    }


}
