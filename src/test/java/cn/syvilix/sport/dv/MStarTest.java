package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.activity.PreviewActivity;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Camera;

/**
 * J05-J11: the MStar camera's live view screen, reached as a user reaches it (connect by hand,
 * then the screen's buttons), against the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MStarTest {
    private Camera camera;
    private PreviewActivity preview;

    @After
    public void tearDown() {
        if (camera != null) camera.stop();
        DVApplication.mIsRecording = false;   // the app's process ends with the test
    }

    @Test
    public void liveViewSyncsClockAndShowsSettings() throws Exception {
        open();   // waits for the labels and the player's start
        assertTrue(Duration.between(camera.clock(), LocalDateTime.now()).abs().getSeconds() < 60);
        assertEquals("AUTO", text(R.id.text_awb));
    }

    @Test
    public void modeSwitchIsRefusedToPhotoWhileRecording() throws Exception {
        open();
        click(R.id.video_mode_btn);
        assertMode("record", R.mipmap.btn_record, R.id.video_mode_line, R.id.photo_mode_line);
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> preview.findViewById(R.id.record_time_views).getVisibility() == View.VISIBLE, 10000));
        click(R.id.photo_mode_btn);
        assertEquals(preview.getString(R.string.activity_is_recording), ShadowToast.getTextOfLatestToast());
        assertMode("record", R.mipmap.btn_record, R.id.video_mode_line, R.id.photo_mode_line);
        assertTrue(Host.idleUntil(() -> preview.findViewById(R.id.btn_action).isEnabled(), 10000));
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> !camera.recording() && preview.findViewById(R.id.btn_action).isEnabled(), 10000));
        click(R.id.photo_mode_btn);
        assertMode("capture", R.mipmap.btn_capture, R.id.photo_mode_line, R.id.video_mode_line);
    }

    private void assertMode(String mode, int icon, int underlined, int plain) {
        assertEquals(mode, DVApplication.mCameraMode);
        assertEquals(icon, shadowOf(((ImageView) preview.findViewById(R.id.btn_action)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, preview.findViewById(underlined).getVisibility());
        assertEquals(View.INVISIBLE, preview.findViewById(plain).getVisibility());
    }

    @Test
    public void takesPhotoElseSaysNoSpace() throws Exception {
        open();
        click(R.id.photo_mode_btn);
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.pre_shot_success).equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<File> files = camera.files();
        assertEquals(1, files.size());
        assertTrue(files.get(0).getPath().contains("Photo"));
        assertTrue(camera.requests().stream().anyMatch(r -> r.endsWith("property=Video&value=capture")));

        camera.setCapacity(files.get(0).length());
        assertTrue(Host.idleUntil(() -> preview.findViewById(R.id.btn_action).isEnabled(), 10000));
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.activity_preivew_tf_no_space).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, camera.files().size());
    }

    @Test
    public void recordsWithRunningTimer() throws Exception {
        open();
        click(R.id.video_mode_btn);
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> "00:00:02".equals(text(R.id.record_time_tv)), 10000));
        assertTrue(camera.recording());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.record_time_views).getVisibility());
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> !camera.recording()
                && preview.findViewById(R.id.record_time_views).getVisibility() == View.GONE, 10000));
        assertEquals(preview.getString(R.string.pre_stop_record_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(1, camera.files().size());
        assertTrue(camera.files().get(0).getName().endsWith(".MP4"));
    }

    @Test
    public void settingsReachCameraAndLabels() throws Exception {
        open();
        choose(R.id.settings_resolution, 1);
        assertTrue(Host.idleUntil(() -> "720P 60fps".equals(text(R.id.text_resolution))
                && !ProgressDialog.isProgressDialogShowing(), 10000));   // the live view plays again
        choose(R.id.settings_awb, 1);
        assertTrue(Host.idleUntil(() -> "DAYLIGHT".equals(text(R.id.text_awb)), 10000));
        choose(R.id.settings_ev, 8);
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing(), 10000));
        assertEquals(Map.of("Videores", "720P60", "Imageres", "12MP", "AWB", "DAYLIGHT", "Exposure", "EVP067"), camera.settings());
    }

    @Test
    public void formatsCard() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        camera.addVideo("V1.MP4", 3);
        camera.addPhoto("P1.JPG");
        open();
        confirm(R.id.settings_format);
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.format_sd_card_succ).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(List.of(), camera.files());
    }

    @Test
    public void factoryResets() throws Exception {
        open();
        Map<String, String> defaults = camera.settings();
        // white balance changed on the camera itself
        new URL("http://" + Camera.HOST + "/cgi-bin/Config.cgi?action=set&property=AWB&value=CLOUDY").openStream().close();
        confirm(R.id.settings_reset);
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.reset_device_succ).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(defaults, camera.settings());
    }

    /**
     * Connects by hand to the MStar camera (started unless already, its clock off) and waits for
     * the live view: labels from its menu, its clock set, the stream playing (the player's start
     * closes the spinner).
     */
    private void open() throws Exception {
        Host.phone();
        if (camera == null) camera = Host.camera(Camera.Family.MSTAR);
        camera.setClock(LocalDateTime.of(2020, 1, 1, 0, 0));
        Intent started = Host.connect(PreviewActivity.class);
        assertNotNull(started);
        preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
        Host.surfaces(preview);
        assertTrue(Host.idleUntil(() -> "1080P 30fps".equals(text(R.id.text_resolution))
                && camera.requests().stream().anyMatch(r -> r.contains("TimeSettings"))
                && !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    private String text(int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        preview.findViewById(id).performClick();
        Host.idle();
    }

    /** Settings dialog, one of its entries, then the option at a position of the list it opens. */
    private void choose(int entry, int position) {
        click(R.id.btn_settings);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        Host.idle();   // the list dialog lays out its rows
        RecyclerView rec = ShadowDialog.getLatestDialog().findViewById(R.id.settings_item_rec);
        rec.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_settings_tv).performClick();
        Host.idle();
    }

    /** Settings dialog, one of its entries, then the confirm button of the alert it opens. */
    private void confirm(int entry) {
        click(R.id.btn_settings);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }
}
