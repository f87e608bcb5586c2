package cn.syvilix.sport.dv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.Parcel;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.frag.DeviceFragment;
import cn.syvilix.sport.dv.sth.UrlManager;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.Camera;
import standin.VendorServer;

/**
 * The system's part of a run under Robolectric: the phone's WiFi joined to the camera's network
 * (whose gateway, Camera.HOST, is where the camera stand-in answers), the phone's DCIM folder, the
 * stand-in hosts, the user's answers to permission requests, surfaces brought up, and the main
 * looper run while background threads work.
 */
public final class Host {
    public static final String SSID = "DV-CAM-0001";

    private Host() {
    }

    /**
     * WiFi enabled and joined to SSID with gateway Camera.HOST; the phone's DCIM/DVApex folder exists,
     * empty; its media player plays any sound (the app's shutter sounds).
     */
    public static void phone() throws IOException {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_ENABLED);
        DhcpInfo dhcp = new DhcpInfo();
        byte[] gateway = InetAddress.getByName(Camera.HOST).getAddress();
        dhcp.gateway = ByteBuffer.wrap(gateway).order(ByteOrder.LITTLE_ENDIAN).getInt();   // lowest byte first
        shadowOf(wifi).setDhcpInfo(dhcp);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(SSID);
        shadowOf(wifi).setConnectionInfo(info);
        album();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
    }

    /** Starts the camera stand-in of a family at the gateway, over a fresh SD card folder. */
    public static Camera camera(Camera.Family family) throws IOException {
        return Camera.start(family, null);
    }

    /** Starts the vendor's server stand-in and points the app's vendor base URL at it. */
    public static VendorServer vendor() throws IOException {
        VendorServer vendor = VendorServer.start();
        UrlManager.VENDOR_ROOT = vendor.root();
        return vendor;
    }

    /**
     * Answers the activity's last permission request as the user would, all granted or all
     * denied, and delivers the answer the way the system does (to the fragment that asked, too).
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).internalCallDispatchActivityResult(
                "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
    }

    /** Brings up the surfaces of the activity's SurfaceViews, as the window system does on show. */
    public static void surfaces(Activity activity) {
        surfaces(activity.getWindow().getDecorView());
    }

    private static void surfaces(View view) {
        if (view instanceof SurfaceView) {
            ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
            for (SurfaceHolder.Callback c : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
                c.surfaceCreated(holder);
                c.surfaceChanged(holder, PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) surfaces(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Runs the main looper, its clock in step with real time, until the condition holds or the
     * timeout passes; returns whether it holds.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(25);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher screen, and the user allows what it asks for. */
    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).getNextStartedActivity(); // the permission prompt
        answerPermissions(main, true);
        idle();
        return main;
    }

    /**
     * Connects by hand as J02 does (the Device tab's guide, location allowed) and starts the live
     * view the connect flow opened, which must be of the given class.
     */
    static <T extends Activity> T connect(Class<T> preview) throws InterruptedException {
        MainActivity main = launch();
        startConnect(main);
        return Robolectric.buildActivity(preview, awaitStarted(main, preview)).setup().get();
    }

    static Fragment device(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().get();
    }

    /** The user walks the Device tab's guide and starts the connect, allowing location. */
    static void startConnect(MainActivity main) {
        for (int id : new int[] {R.id.go_setting_btn_img, R.id.add_next, R.id.start_connect}) {
            device(main).requireView().findViewById(id).performClick();
        }
        answerPermissions(main, true);
    }

    /** Waits for the activity to start one of the class (null: any not the system's permission prompt). */
    static Intent awaitStarted(Activity activity, Class<?> cls) throws InterruptedException {
        Intent[] started = new Intent[1];
        if (!idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && (cls == null ? !started[0].getAction().contains("REQUEST_PERMISSIONS")
                        : started[0].getComponent() != null && started[0].getComponent().getClassName().equals(cls.getName())), 15000)) {
            throw new AssertionError((cls == null ? "no activity" : cls.getSimpleName()) + " started");
        }
        return started[0];
    }

    /**
     * The phone's DCIM/DVApex folder, empty. External storage is the folder that holds DCIM, as
     * on a phone (the FileProvider's external-path resolves against it). The app made its
     * folders at start under the storage it had then; it makes them again, as it would have on
     * this phone.
     */
    static File album() {
        File album = new File(DVApplication.FILE_DOWNLOAD_PATH);
        ShadowEnvironment.setExternalStorageDirectory(album.getParentFile().getParentFile().toPath());
        DVApplication.initFilePaths(RuntimeEnvironment.getApplication());
        album.mkdirs();
        for (File f : album.listFiles()) {
            f.delete();
        }
        return album;
    }

    /** A real small file in the album: a tiny JPEG for photo names, a few bytes otherwise. */
    static File put(String name) throws IOException {
        File file = new File(DVApplication.FILE_DOWNLOAD_PATH, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.toLowerCase(Locale.US).endsWith(".jpg")) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                out.write(("movie " + name).getBytes());
            }
        }
        return file;
    }

    /** The Intent as the system hands it over: its extras parcelled. */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        copy.setExtrasClassLoader(MediaInfo.class.getClassLoader());
        return copy;
    }
}
