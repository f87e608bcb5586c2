package cn.syvilix.sport.dv;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import cn.syvilix.sport.dv.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/** The system's part shared by the job tests. */
final class Host {
    private Host() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher screen, and the user allows what it asks for. */
    static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        shadow.getNextStartedActivity(); // the permission prompt
        ShadowActivity.PermissionsRequest ask = shadow.getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(ask.requestedPermissions);
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        idle();
        return main;
    }

    /**
     * The phone's DCIM/DVApex folder, empty. External storage is the folder that holds DCIM, as
     * on a phone (the FileProvider's external-path resolves against it).
     */
    static File album() {
        File album = new File(DVApplication.FILE_DOWNLOAD_PATH);
        ShadowEnvironment.setExternalStorageDirectory(album.getParentFile().getParentFile().toPath());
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
}
