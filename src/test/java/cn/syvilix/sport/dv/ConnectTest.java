package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.syvilix.sport.dv.activity.PreviewActivity;
import cn.syvilix.sport.dv.dlk.PreviewForDLKActivity;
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
        Intent started = Host.connect(Host.launch(), preview);
        assertNotNull(started);

        Activity activity = Robolectric.buildActivity(preview, started).setup().get();
        Host.surfaces(activity);
        // it asks the camera for its settings, syncs its clock, and the live view plays
        assertTrue(Host.idleUntil(() -> camera.requests().stream().anyMatch(r -> r.contains(request))
                && Duration.between(camera.clock(), LocalDateTime.now()).abs().getSeconds() < 60
                && !ProgressDialog.isProgressDialogShowing(), 15000));
        assertTrue("no background thread died", DVApplication.mHttpRequestManagerRunning);
        assertEquals(family.name(), DVApplication.CAMERA_TYPE);
    }
}
