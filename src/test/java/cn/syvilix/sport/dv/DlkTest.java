/*
 * Tests the DLK live view and its settings screen against a Camera whose clock starts far from
 * now. setUp connects through preview(camera), a helper DlkAlbumTest also uses, and waits for the
 * first heartbeat. The static helpers count, text, soon and later are shared with DlkAlbumTest;
 * soon and later move the main looper's clock on, because the app's timers are posts to it. Tests
 * push the camera into failure with answer, setCard and setCapacity, and check toasts, view text
 * and the camera's stored settings and files.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.dlk.PreviewForDLKActivity;
import cn.syvilix.sport.dv.dlk.SettingsActivity;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.Camera;

/** J17-J21: the DLK camera's live view, mode, photo, recording and settings screen. */
@RunWith(RobolectricTestRunner.class)
public class DlkTest {
    /**
     * The camera and its live view, both made fresh in setUp for each test.
     */
    private Camera camera;
    private PreviewForDLKActivity preview;

    @Before
    public void setUp() throws Exception {
        Host.phone();
        // the phone's animator duration scale off: the recording dot's endless blink takes no clock time
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        camera = Host.camera(Camera.Family.DLK);
        // A clock far from now, so a synced clock is easy to tell.
        camera.setClock(LocalDateTime.of(2020, 1, 1, 0, 0));
        preview = preview(camera);
    }

    @After
    public void tearDown() {
        camera.stop();
    }

    /** Connects as a user does; returns the live view once it plays and its first heartbeat went out. */
    static PreviewForDLKActivity preview(Camera camera) throws Exception {
        // Host.connect goes through the same connect path ConnectTest follows, ending at the DLK
        // live view.
        PreviewForDLKActivity preview = Host.connect(PreviewForDLKActivity.class);
        Host.surfaces(preview);
        assertTrue(Host.idleUntil(() -> count(camera, "devinfo.fwver") > 0 && !ProgressDialog.isProgressDialogShowing(), 15000));
        Host.idle();
        return preview;
    }

    static long count(Camera camera, String request) {
        // Counts every logged request that holds the substring, so repeats each count.
        return camera.requests().stream().filter(r -> r.contains(request)).count();
    }

    @Test
    public void liveViewReadsCameraAndReturnsToDeviceTabWhenItStopsAnswering() throws Exception {
        assertTrue(Duration.between(camera.clock(), LocalDateTime.now()).abs().getSeconds() < 60);
        // The menu and the card info are each fetched exactly once on entry.
        assertTrue(count(camera, "/cammenu.xml") == 1 && count(camera, "Camera.Menu.CardInfo.*") == 1);
        assertEquals("1080P30", text(preview, R.id.text_resolution));
        assertEquals("AUTO", text(preview, R.id.text_awb));

        // One heartbeat already went out in setUp, so two more at 10 s apart need 20 s; soon gives
        // up after 40 s.
        assertTrue(soon(() -> count(camera, "devinfo.fwver") >= 3));   // every 10 s while the camera answers
        assertFalse(preview.isFinishing());

        // The camera stops answering; the live view must close and show the connect-failed toast.
        camera.answer(false);
        assertTrue(soon(preview::isFinishing));
        Host.idle();
        assertEquals(preview.getString(R.string.device_connect_fail_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void modeSwitchShowsPhotoOrVideoResolution() {
        // Photo mode shows the photo resolution, video mode the video one.
        preview.findViewById(R.id.photo_mode_btn).performClick();
        assertEquals("12MP", text(preview, R.id.text_resolution));
        preview.findViewById(R.id.video_mode_btn).performClick();
        assertEquals("1080P30", text(preview, R.id.text_resolution));
    }

    @Test
    public void photoLandsOnCardUnlessNoCardOrNoSpace() throws Exception {
        preview.findViewById(R.id.photo_mode_btn).performClick();
        shoot();
        // A photo-mode shot leaves exactly one JPG on the card.
        assertTrue(Host.idleUntil(() -> camera.files().size() == 1, 10000));
        assertTrue(camera.files().get(0).getName().endsWith(".JPG"));
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.pre_shot_success).equals(ShadowToast.getTextOfLatestToast()), 5000));

        // Counts toasts from here, so each failing shot must add exactly one with the no-space
        // text.
        int toasts = ShadowToast.shownToastCount();
        String noSpace = preview.getString(R.string.activity_preivew_tf_no_space);
        camera.setCard(false);
        shoot();
        assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() == toasts + 1 && noSpace.equals(ShadowToast.getTextOfLatestToast()), 10000));
        camera.setCard(true);
        // 50L << 20 is 50 MiB, 52,428,800 bytes, which the app must take as too little space.
        camera.setCapacity(50L << 20);
        shoot();
        assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() == toasts + 2 && noSpace.equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Neither failing shot reached the camera: still one file and one capture request.
        assertEquals(1, camera.files().size());
        assertEquals(1, count(camera, "value=capture"));
    }

    @Test
    public void recordingRunsTimerAndLeavesVideo() throws Exception {
        // No mode is picked, so the shutter starts a recording.
        shoot();
        View timer = preview.findViewById(R.id.record_time_views);
        assertTrue(Host.idleUntil(() -> camera.recording() && timer.getVisibility() == View.VISIBLE, 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));   // three ticks of its 1 s timer
        assertEquals("00:00:03", text(preview, R.id.record_time_tv));
        shoot();
        // The second tap stops it; both the camera and the app's flag must agree.
        assertTrue(Host.idleUntil(() -> !camera.recording() && !DVApplication.mIsRecording, 10000));
        assertTrue(Host.idleUntil(() -> timer.getVisibility() == View.GONE, 5000));
        assertEquals(1, camera.files().size());
        assertTrue(camera.files().get(0).getName().endsWith(".MP4"));
    }

    @Test
    public void settingsShowCameraAndChangesReachCameraAndPreview() throws Exception {
        camera.addPhoto("a.JPG");
        SettingsActivity settings = settings();
        // The screen first shows the values read from the camera.
        assertEquals("1080P30", text(settings, R.id.photo_res_value));
        assertEquals("EV0", text(settings, R.id.exposure_value_v));
        assertEquals("AUTO", text(settings, R.id.white_balance_value));
        assertEquals("V1.0.0", text(settings, R.id.firmware_value));
        assertEquals(Host.SSID, text(settings, R.id.wifi_name_value));
        assertTrue(text(settings, R.id.sd_card_info).endsWith(":32.0G/32.0G"));

        // each change reaches the camera, then the screen shows it (the user waits for that before the next)
        pick(settings, R.id.photo_res_views, "720P 60fps");
        // The label "720P 60fps" must reach the camera as Videores 720P60 while the row shows the
        // label.
        assertTrue(Host.idleUntil(() -> "720P60".equals(camera.settings().get("Videores"))
                && "720P 60fps".equals(text(settings, R.id.photo_res_value)), 10000));
        pick(settings, R.id.white_balance_views, "Daylight");
        assertTrue(Host.idleUntil(() -> "DAYLIGHT".equals(camera.settings().get("AWB"))
                && "DAYLIGHT".equals(text(settings, R.id.white_balance_value)), 10000));
        // Exposure "1.0" reaches the camera as EVP100, and the row then shows that raw value.
        pick(settings, R.id.exposure_value_views, "1.0");
        assertTrue(Host.idleUntil(() -> "EVP100".equals(camera.settings().get("Exposure"))
                && "EVP100".equals(text(settings, R.id.exposure_value_v)), 10000));
        // The live view shows both changes without being reopened.
        assertEquals("720P 60fps", text(preview, R.id.text_resolution));
        assertEquals("DAYLIGHT", text(preview, R.id.text_awb));

        settings.findViewById(R.id.back).performClick();
        // In photo mode the resolution row sets Imageres instead of Videores.
        preview.findViewById(R.id.photo_mode_btn).performClick();
        SettingsActivity photoSettings = settings();
        pick(photoSettings, R.id.photo_res_views, "8M (3264x2448)");
        assertTrue(Host.idleUntil(() -> "8MP".equals(camera.settings().get("Imageres"))
                && "8M (3264x2448)".equals(text(photoSettings, R.id.photo_res_value)), 10000));
        assertEquals("8M (3264x2448)", text(preview, R.id.text_resolution));

        photoSettings.findViewById(R.id.format_views).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Host.idleUntil(() -> camera.files().isEmpty()
                && preview.getString(R.string.format_sd_card_succ).equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    @Test
    public void settingsKeepOldValueWhenChangeDoesNotReachCamera() throws Exception {
        SettingsActivity settings = settings();
        // The camera stops answering before the pick, so both screens must keep AUTO.
        camera.answer(false);
        pick(settings, R.id.white_balance_views, "Daylight");
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing(), 10000));
        assertEquals("AUTO", text(settings, R.id.white_balance_value));
        assertEquals("AUTO", text(preview, R.id.text_awb));
    }

    private SettingsActivity settings() {
        preview.findViewById(R.id.btn_settings).performClick();
        // The settings intent is recorded, not run, so the activity is built from it.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
    }

    /** Taps a settings row, then the option of that label in the list it opens. */
    private static void pick(SettingsActivity settings, int row, String option) {
        settings.findViewById(row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Host.idle();
        RecyclerView list = dialog.findViewById(R.id.settings_item_rec);
        // Scrolls to each position before reading it, since an off-screen row has no view holder;
        // 100 ms of looper time lets the list lay out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);   // the user scrolls the list to it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView item = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_settings_tv);
            if (option.equals(item.getText().toString())) {
                item.performClick();
                later(2);   // resolutions go out 2 s after the pick
                return;
            }
        }
        // Fails at once when no row's text equals the label.
        throw new AssertionError("no option " + option);
    }

    /** Taps the shutter once it takes taps again. */
    private void shoot() throws InterruptedException {
        View shutter = preview.findViewById(R.id.btn_action);
        // Waits up to 5000 for the shutter to be enabled before tapping.
        assertTrue(Host.idleUntil(shutter::isEnabled, 5000));
        shutter.performClick();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the app's clock on half a second at a time (its timers are Handler posts) until the
     * condition holds; false after 40 s of it.
     */
    static boolean soon(BooleanSupplier condition) throws InterruptedException {
        // 80 rounds of 500 ms make 40 s of looper time; the 50 ms real sleep each round gives
        // background threads time to answer.
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets the app's delayed posts of the next seconds run. */
    static void later(int seconds) {
        // idleFor runs every post that falls due within the span, including ones posted while it
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
