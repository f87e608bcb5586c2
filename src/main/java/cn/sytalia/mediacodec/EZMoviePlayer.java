/*
 * Wraps a native movie player: the constructor creates a native instance, and each public method
 * forwards straight to a matching native method, passing Java objects such as the Surface and
 * listeners across. The class enforces no call order itself; state is read back through getState,
 * and events come back through the Listener, onStartListener and onCompleteListener interfaces.
 * The native instance is released in finalize, guarded by a -1 sentinel in objectPointer.
 */
package cn.sytalia.mediacodec;

import android.view.Surface;

import java.util.EventListener;

@SuppressWarnings("JniMissingFunction")
public class EZMoviePlayer {
    static {
        // The support libraries are loaded first and EZMediaPlayer last, so they are already in
        // the process when the player library loads.
        System.loadLibrary("swscale");
        System.loadLibrary("avutil");
        System.loadLibrary("swresample");
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("avfilter");
        System.loadLibrary("EZMediaPlayer");
    }

    /**
     * Mirrors the native integer states 0 to 5 in declaration order, as decoded by getState.
     */
    public enum EZMoviePlayerState {
        Inited, StatePerpared, Playing, Paused, WillStop, Stopped
    }

    private static String TAG = "EZMoviePlayer";

    /**
     * Holds the value returned by docreate; finalize sets it to -1 after dodestory so a later call
     * returns early.
     */
    protected long objectPointer;

    /**
     * Keeps a Java reference to the listener that was also handed to native code through
     * dosetListener.
     */
    protected Listener listener;

    protected native long docreate();

    protected native void dodestory();

    protected native void dosetSurface(Surface view);

    protected native void dosetListener(Listener listener);

    protected native void dosetCoder(boolean isSoftCoder);

    protected native void doDisableAudio(boolean disable);

    public native void setCrossImage(String path);

    public native void setCrossColor(int color);

    public native void setCrossXY(int x, int y);

    public native void setCrossBaseXY(int base, int y);

    protected native void dosetCacheSeconds(int second);

    protected native void dosetMovie(String path);

    protected native boolean doperpare();

    protected native void doshutdown();

    protected native void doplay();

    protected native void doplayBetween(float star, float end);

    protected native void dopause();

    protected native void doresume();

    protected native void dostop();

    protected native boolean doseekTo(float position);

    protected native void dorewind();

    protected native void dosetOnCompleteListener(onCompleteListener listener);

    protected native void dosetOnStartListener(onStartListener listener);

    protected native int dogetState();
    public interface onStartListener {
        void onStart();
    }

    public interface onCompleteListener {
        void onComplete();
    }

    public EZMoviePlayer() {
        this.objectPointer = this.docreate();
    }

    /**
     * If objectPointer is already -1, the method returns before calling dodestory, so the native
     * instance is destroyed at most once through this path.
     */
    public void finalize() {
        if (-1L == this.objectPointer) {
            return;
        }
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.dodestory();
        this.objectPointer = -1L;
    }

    public void setSoftCoder(boolean isSoftCoder) {
        this.dosetCoder(isSoftCoder);
    }

    public void disableAudio(boolean disable) {
        this.doDisableAudio(disable);
    }

    public void setMovie(String path) {
        this.dosetMovie(path);
    }

    public void setCacheSeconds(int second) {
        this.dosetCacheSeconds(second);
    }

    public void setSurface(Surface surface) {
        this.dosetSurface(surface);
    }

    public void setListener(Listener listener) {
        // The field is assigned before the native registration, so it is set even while the native
        // call runs.
        this.listener = listener;
        this.dosetListener(listener);
    }

    public boolean perpare() {
        return this.doperpare();
    }

    public void shutdown() {
        this.doshutdown();
    }

    public void play() {
        this.doplay();
    }

    public void play(onStartListener listener) {
        // The start listener is registered before doplay, so it is in place before playback
        // begins.
        this.dosetOnStartListener(listener);
        this.doplay();
    }

    public void playBetween(float start, float end) {
        this.doplayBetween(start, end);
    }

    public void pause() {
        this.dopause();
    }

    public void resume() {
        this.doresume();
    }

    public void stop() {
        this.dostop();
    }

    public boolean seekTo(float position) {
        return this.doseekTo(position);
    }

    public void rewind() {
        this.dorewind();
    }

    public void stop(onCompleteListener listener) {
        // The completion listener is registered before dostop, so it is in place before the stop
        // is requested.
        this.dosetOnCompleteListener(listener);
        this.dostop();
    }

    public EZMoviePlayerState getState() {
        // Inited is the fallback: a native code outside 0 to 5, for example 7, matches no case and
        // leaves Inited, while 3 becomes Paused.
        EZMoviePlayerState state = EZMoviePlayerState.Inited;
        switch (this.dogetState()) {
            case 0://EZPlayerStateInited
                state = EZMoviePlayerState.Inited;
                break;
            case 1://EZPlayerStatePerpared
                state = EZMoviePlayerState.StatePerpared;
                break;
            case 2://EZPlayerStatePlaying
                state = EZMoviePlayerState.Playing;
                break;
            case 3:
                state = EZMoviePlayerState.Paused;
                break;
            case 4://EZPlayerStateWillStop
                state = EZMoviePlayerState.WillStop;
                break;
            case 5://EZPlayerStateStoped
                state = EZMoviePlayerState.Stopped;
                break;
        }
        return state;
    }

    /**
     * Callbacks are registered with native code by setListener; onCheckoutInfo reports width,
     * height and duration, and onPlaying reports the current time as a float.
     */
    public static interface Listener extends EventListener {
        void onPerpare();

        void onStart();

        void onStop();

        void onComplete();

        void onError(int error, String info);

        void onCheckoutInfo(int width, int height, float duration);

        void onPlaying(float currentTime);

        void onCaching(boolean caching);
    }
}
