package cn.syvilix.sport.dv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import standin.Camera;
import standin.VendorServer;

/**
 * The start: does the system's part under Robolectric, the app's host here. It starts the
 * stand-in camera (family from -Dcamera=DLK|MSTAR|LIANYONG, default DLK) at the WiFi gateway and
 * the vendor's server, points the app at them, launches the manifest's launcher activity and
 * writes a screenshot of the first screen to target/start.png. Run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Host.phone();
        Camera camera = Host.camera(Camera.Family.valueOf(System.getProperty("camera", "DLK").toUpperCase(Locale.ROOT)));
        VendorServer vendor = Host.vendor();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; screenshot: target/start.png; "
                + camera.family + " camera at http://" + Camera.HOST + " over " + camera.card
                + " (WiFi " + Host.SSID + "); vendor server at " + vendor.root());
        camera.stop();
        vendor.stop();
    }
}
