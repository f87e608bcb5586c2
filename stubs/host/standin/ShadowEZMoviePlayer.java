// Stand-in for the native movie player (libEZMediaPlayer and its codec libraries), which is not
// available here: a Robolectric shadow of cn.sytalia.mediacodec.EZMoviePlayer, a renderer that
// decodes nothing. play() opens the source first: an http URL must be served by its host as an
// MP4 (its header gives size and duration), an rtsp URL must be the live stream the running
// Camera stand-in serves. Then it reports as a player does (perpare, checkout info with the
// duration in microseconds, start, completion at the end of a file), or onError. Callbacks come
// from the player's own background thread. Test class path only.
// The native libraries are never loaded: with instrumentedPackages=cn.sytalia, Robolectric turns
// the class's System.loadLibrary calls into no-ops, so its static initializer runs whole.
package standin;

import android.view.Surface;

import cn.sytalia.mediacodec.EZMoviePlayer;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EZMoviePlayer.class)
public class ShadowEZMoviePlayer {
    private static final ScheduledExecutorService PLAYER =
            Executors.newSingleThreadScheduledExecutor(Camera.daemon("EZMediaPlayer"));
    // the native states, as EZMoviePlayer.getState() maps them
    private static final int INITED = 0, PREPARED = 1, PLAYING = 2, PAUSED = 3, WILL_STOP = 4, STOPPED = 5;

    private int state = INITED;
    private String movie;
    private boolean softCoder;
    private EZMoviePlayer.Listener listener;
    private EZMoviePlayer.onStartListener startListener;
    private EZMoviePlayer.onCompleteListener stopListener;
    private int generation;          // bumped by every play and stop: a superseded open is dropped
    private long durationMs, playedMs, resumedAt;
    private ScheduledFuture<?> end;

    @Implementation
    protected long docreate() {
        return 1;
    }

    @Implementation
    protected synchronized void dodestory() {
        generation++;
        cancelEnd();
        state = STOPPED;
    }

    @Implementation
    protected void dosetSurface(Surface surface) {
    }

    @Implementation
    protected synchronized void dosetListener(EZMoviePlayer.Listener listener) {
        this.listener = listener;
    }

    @Implementation
    protected synchronized void dosetCoder(boolean isSoftCoder) {
        softCoder = isSoftCoder;
    }

    @Implementation
    protected void doDisableAudio(boolean disable) {
    }

    @Implementation
    protected void dosetCacheSeconds(int second) {
    }

    @Implementation
    protected synchronized void dosetMovie(String path) {
        movie = path;
    }

    @Implementation
    protected synchronized void dosetOnStartListener(EZMoviePlayer.onStartListener listener) {
        startListener = listener;
    }

    @Implementation
    protected synchronized void dosetOnCompleteListener(EZMoviePlayer.onCompleteListener listener) {
        stopListener = listener;
    }

    @Implementation
    protected synchronized int dogetState() {
        return state;
    }

    @Implementation
    protected synchronized void doplay() {
        int gen = ++generation;
        cancelEnd();
        state = PREPARED;
        playedMs = 0;
        PLAYER.execute(() -> open(gen));
    }

    @Implementation
    protected synchronized void dopause() {
        if (state != PLAYING) return;
        playedMs += System.currentTimeMillis() - resumedAt;
        cancelEnd();
        state = PAUSED;
    }

    @Implementation
    protected synchronized void doresume() {
        if (state != PAUSED) return;
        state = PLAYING;
        resumedAt = System.currentTimeMillis();
        scheduleEnd(generation);
    }

    @Implementation
    protected synchronized void dostop() {
        int gen = ++generation;
        boolean wasOpen = state == PREPARED || state == PLAYING || state == PAUSED;
        cancelEnd();
        state = WILL_STOP;
        EZMoviePlayer.onCompleteListener done = stopListener;
        stopListener = null;
        PLAYER.execute(() -> {
            synchronized (this) {
                if (gen == generation) state = STOPPED;
            }
            if (wasOpen && listener != null) report(() -> listener.onStop());
            if (done != null) report(done::onComplete);
        });
    }

    /** Opens the source and starts playing it, unless a later play or stop came first. */
    private void open(int gen) {
        int[] info;
        String error = null;
        try {
            info = probe(movie);
        } catch (Exception e) {
            info = null;
            error = e.getMessage();
        }
        EZMoviePlayer.Listener l;
        synchronized (this) {
            if (gen != generation) return;
            l = listener;
            if (info == null) state = STOPPED;
        }
        if (info == null) {
            String message = error;
            if (l != null) report(() -> l.onError(-1, message));
            return;
        }
        int[] i = info;
        if (l != null) {
            report(l::onPerpare);
            report(() -> l.onCheckoutInfo(i[0], i[1], i[2] * 1000f));
            if (!softCoder) report(() -> l.onCaching(true));
        }
        EZMoviePlayer.onStartListener started;
        synchronized (this) {
            if (gen != generation) return;
            state = PLAYING;
            durationMs = info[2];
            resumedAt = System.currentTimeMillis();
            scheduleEnd(gen);
            started = startListener;
            startListener = null;
        }
        if (l != null) report(l::onStart);
        if (started != null) report(started::onStart);
        if (l != null && !softCoder) report(() -> l.onCaching(false));
    }

    /** {width, height, duration ms} of the source; throws when it cannot be opened. */
    private static int[] probe(String url) throws Exception {
        if (url == null) throw new Exception("no movie set");
        if (url.startsWith("rtsp://")) {
            Camera camera = Camera.current();
            int[] size = camera == null ? null : camera.liveSize(url);
            if (size == null) throw new Exception("cannot open " + url);
            return new int[] {size[0], size[1], 0};
        }
        int[] info;
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            try {
                if (con.getResponseCode() != 200) throw new Exception("HTTP " + con.getResponseCode() + " for " + url);
                try (InputStream in = con.getInputStream()) {
                    info = Media.mp4Info(in.readNBytes(512));
                }
            } finally {
                con.disconnect();
            }
        } else {
            info = Media.mp4Info(new File(url));
        }
        if (info == null) throw new Exception("not a movie: " + url);
        return info;
    }

    private void scheduleEnd(int gen) {
        if (durationMs <= 0) return;   // a live stream never ends
        end = PLAYER.schedule(() -> {
            EZMoviePlayer.Listener l;
            synchronized (this) {
                if (gen != generation || state != PLAYING) return;
                state = STOPPED;
                l = listener;
            }
            if (l != null) report(l::onComplete);
        }, Math.max(0, durationMs - playedMs), TimeUnit.MILLISECONDS);
    }

    private void cancelEnd() {
        if (end != null) end.cancel(false);
        end = null;
    }

    private static void report(Runnable callback) {
        try {
            callback.run();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
