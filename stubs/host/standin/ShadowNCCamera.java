// Stand-in for the camera SDK's native library (libNovaCamSDK), which is not available here:
// a Robolectric shadow of cn.sytalia.novacamsdk.NCCamera, with the native methods the app calls.
// It works on the state of the running Camera stand-in (which must play LianYong and answer),
// and calls each listener exactly once, from the SDK's own background thread. Test class path only.
// The native libraries are never loaded: with instrumentedPackages=cn.sytalia, Robolectric turns
// the class's System.loadLibrary calls into no-ops, so its static initializer runs whole.
package standin;

import cn.sytalia.novacamsdk.NCCamera;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NCCamera.class)
public class ShadowNCCamera {
    private static final ExecutorService SDK = Executors.newSingleThreadExecutor(Camera.daemon("NovaCamSDK"));
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static volatile NCCamera.NotiftyListener notiftyListener;

    /** What one SDK command does on the camera: returns its info, or throws with its error. */
    private interface Command {
        String run(Camera camera) throws Exception;
    }

    private static void call(String name, NCCamera.CompleteListener listener, Command command) {
        SDK.execute(() -> {
            String info = null, error = null;
            Camera camera = camera();
            if (camera == null) {
                error = "camera not reachable";
            } else {
                camera.request("sdk " + name);
                try {
                    info = command.run(camera);
                } catch (Exception e) {
                    error = e.getMessage();
                }
            }
            if (listener != null) {
                try {
                    listener.onComplete(info, error);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /** The running camera when it plays LianYong and answers; otherwise null. */
    private static Camera camera() {
        Camera c = Camera.current();
        return c != null && c.family == Camera.Family.LIANYONG && c.answering() ? c : null;
    }

    private static void check(boolean ok, String error) throws Exception {
        if (!ok) throw new Exception(error);
    }

    @Implementation
    protected long create() {
        return 1;
    }

    @Implementation
    protected void setNotiftyListener(NCCamera.NotiftyListener listener) {
        notiftyListener = listener;
    }

    @Implementation
    protected void connect(int millsecond, NCCamera.CompleteListener listener) {
        call("connect", listener, c -> null);
    }

    @Implementation
    protected int tfCardStatus() {
        Camera c = camera();
        return c != null && c.cardReady() ? 1 : 0;
    }

    @Implementation
    protected int currentVideoResIndex() {
        Camera c = camera();
        return c == null ? -1 : c.menu("Videores").sel;
    }

    @Implementation
    protected String liveviewUrl() {
        return "rtsp://" + Camera.HOST + "/xxx.mov";
    }

    @Implementation
    protected void changeDateTime(String timestamp) {
        call("changeDateTime " + timestamp, null, c -> {
            c.setClock(LocalDateTime.parse(timestamp, DATE_TIME));
            return null;
        });
    }

    @Implementation
    protected void fetchFilesList(NCCamera.CompleteListener listener) {
        call("fetchFilesList", listener, c -> {
            JSONArray list = new JSONArray();
            for (File f : c.files()) {
                String path = c.pathOf(f);
                list.put(new JSONObject().put("attr", 32).put("size", f.length()).put("path", path)
                        .put("name", f.getName()).put("url", path.substring(2).replace('\\', '/'))
                        .put("time", Camera.time(f)));
            }
            return list.toString();
        });
    }

    @Implementation
    protected void fetchMenus(NCCamera.CompleteListener listener) {
        call("fetchMenus", listener, c -> {
            JSONObject menus = new JSONObject();
            menus.put("1002", menuJson(c, "Imageres", "PHOTO_SIZE"));
            menus.put("3030", menuJson(c, "Videores", "VIDEO_RES"));
            return menus.toString();
        });
    }

    private static JSONObject menuJson(Camera c, String id, String name) throws Exception {
        synchronized (c) {
            Camera.Menu menu = c.menu(id);
            JSONArray options = new JSONArray();
            for (int i = 0; i < menu.ids.length; i++) options.put(new JSONObject().put("index", i).put("id", menu.texts[i]));
            return new JSONObject().put("name", name).put("value", menu.sel).put("options", options);
        }
    }

    @Implementation
    protected void changeMode(int mode, NCCamera.CompleteListener listener) {
        call("changeMode " + mode, listener, c -> {
            check(mode >= Camera.PHOTO_MODE && mode <= Camera.PLAYBACK_MODE && !c.recording(), "cannot change mode");
            c.setMode(mode);
            return null;
        });
    }

    @Implementation
    protected void changeVideoResolution(int index, NCCamera.CompleteListener listener) {
        call("changeVideoResolution " + index, listener, c -> {
            check(!c.recording() && c.selectIndex("Videores", index), "cannot set video resolution");
            return null;
        });
    }

    @Implementation
    protected void changePhotoResolution(int index, NCCamera.CompleteListener listener) {
        call("changePhotoResolution " + index, listener, c -> {
            check(c.selectIndex("Imageres", index), "cannot set photo resolution");
            return null;
        });
    }

    @Implementation
    protected void formatTFCard(NCCamera.CompleteListener listener) {
        call("formatTFCard", listener, c -> {
            c.format();
            return null;
        });
    }

    @Implementation
    protected void takePhoto(NCCamera.CompleteListener listener) {
        call("takePhoto", listener, c -> {
            check(c.mode() == Camera.PHOTO_MODE, "not in photo mode");
            File f = c.capture();
            check(f != null, "card full");
            return null;
        });
    }

    @Implementation
    protected void startRecord(NCCamera.CompleteListener listener) {
        call("startRecord", listener, c -> {
            check(c.mode() == Camera.MOVIE_MODE, "not in movie mode");
            check(c.startRecord(), "cannot record");
            return null;
        });
    }

    @Implementation
    protected void stopRecord(NCCamera.CompleteListener listener) {
        call("stopRecord", listener, c -> {
            check(c.stopRecord() != null, "not recording");
            return null;
        });
    }

    @Implementation
    protected void startLiveview(boolean on, NCCamera.CompleteListener listener) {
        call("startLiveview " + on, listener, c -> {
            c.setLiveView(on);
            return null;
        });
    }

    /** files: URL-encoded camera paths (A:\...), as the app passes them. */
    @Implementation
    protected void deleteFilesList(String[] files, NCCamera.CompleteListener listener) {
        call("deleteFilesList", listener, c -> {
            List<String> failed = new ArrayList<>();
            for (String encoded : files) {
                String path = URLDecoder.decode(encoded, StandardCharsets.UTF_8);
                File f = c.fileAt(path);
                if (f == null || !c.delete(f)) failed.add(path);
            }
            check(failed.isEmpty(), "not deleted: " + failed);
            return null;
        });
    }
}
