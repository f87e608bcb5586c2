package cn.syvilix.sport.dv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** The system's part shared by the job tests. */
final class Host {
    private Host() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
