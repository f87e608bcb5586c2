package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.activity.PreviewActivity;
import cn.syvilix.sport.dv.dlk.PreviewForDLKActivity;
import cn.syvilix.sport.dv.frag.DeviceFragment;
import cn.syvilix.sport.dv.lianyong.PreviewForLianYongActivity;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import java.time.Duration;
import java.time.LocalDateTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Camera;

/** J02 through the stand-ins: connect by hand, the matching live view opens and runs. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    private Camera camera;

    @After
    public void tearDown() {
        if (camera != null) camera.stop();
    }

    @Test
    public void dlk() throws Exception {
        connect(Camera.Family.DLK, PreviewForDLKActivity.class, "devinfo.fwver");
    }

    @Test
    public void mstar() throws Exception {
        connect(Camera.Family.MSTAR, PreviewActivity.class, "/cdv/cammenu.xml");
    }

    @Test
    public void lianYong() throws Exception {
        connect(Camera.Family.LIANYONG, PreviewForLianYongActivity.class, "sdk startLiveview true");
    }

    private void connect(Camera.Family family, Class<? extends Activity> preview, String request) throws Exception {
        Host.phone();
        camera = Host.camera(family);
        camera.setClock(LocalDateTime.of(2020, 1, 1, 0, 0));
        MainActivity main = Host.launch();
        Fragment device = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DeviceFragment).findFirst().get();
        for (int id : new int[] {R.id.go_setting_btn_img, R.id.add_next, R.id.start_connect}) {
            device.requireView().findViewById(id).performClick();
        }
        Host.answerPermissions(main, true);   // location, asked by the Device tab
        Intent[] started = new Intent[1];
        assertTrue(Host.idleUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && started[0].getComponent() != null // the system's permission requests come first
                && started[0].getComponent().getClassName().equals(preview.getName()), 15000));

        Activity activity = Robolectric.buildActivity(preview, started[0]).setup().get();
        Host.surfaces(activity);
        // it asks the camera for its settings, syncs its clock, and the live view plays
        assertTrue(Host.idleUntil(() -> camera.requests().stream().anyMatch(r -> r.contains(request))
                && Duration.between(camera.clock(), LocalDateTime.now()).abs().getSeconds() < 60
                && !ProgressDialog.isProgressDialogShowing(), 15000));
        assertTrue("no background thread died", DVApplication.mHttpRequestManagerRunning);
        assertEquals(family.name(), DVApplication.CAMERA_TYPE);
    }
}
