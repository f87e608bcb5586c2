/*
 * Tests the LianYong live view after a connect done as the user does it. setUp keeps the
 * ActivityController, so tests can drive the preview through pause, stop, restart and destroy. The
 * live view plays only once Host.surfaces has run. awaitLive waits for the camera's mode and live
 * view, a playing player and no progress dialog, then checks the last "sdk " entries of the
 * camera's request log. Tests tap buttons and settings dialogs and check both on-screen labels and
 * the camera's mode, files, settings and recording.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.sytalia.novacamsdk.NCCamera;
import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.lianyong.PreviewForLianYongActivity;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import java.time.Duration;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.Camera;

/** J28-J32 on the LianYong live view, connected as the user connects. */
@RunWith(RobolectricTestRunner.class)
public class LianYongTest {
    private Camera camera;
    /**
     * Kept apart from the activity, so tests can replay lifecycle steps on the same preview.
     */
    private ActivityController<PreviewForLianYongActivity> controller;
    private PreviewForLianYongActivity preview;

    @Before
    public void setUp() throws Exception {
        DVApplication.mIsRecording = false;   // as in a fresh app process
        NCCamera.mCurrentMode = NCCamera.MovieMode;
        Host.phone();
        camera = Host.camera(Camera.Family.LIANYONG);
        MainActivity main = Host.launch();
        Host.startConnect(main);
        // Same path as Host.connect, but the controller is kept instead of only the activity.
        controller = Robolectric.buildActivity(PreviewForLianYongActivity.class,
                Host.awaitStarted(main, PreviewForLianYongActivity.class)).setup();
        preview = controller.get();
    }

    @After
    public void tearDown() {
        camera.stop();
    }

    @Test
    public void liveViewPlaysOnceSurfaceIsUpWithMenuLabels() throws Exception {
        assertTrue(Host.idleUntil(() -> camera.requests().contains("sdk fetchMenus"), 15000));
        // The menus arrive before any surface exists, but the camera must not stream until there
        // is one.
        assertFalse(camera.liveView());
        live();
        assertEquals("1080P 30fps", label());
    }

    @Test
    public void playerStopsWhenSurfaceComesBackAndWhenLeaving() throws Exception {
        live();
        EZMoviePlayer first = player();
        // A restart gives the preview a new surface, so live() brings it up again and the old
        // player has to stop.
        controller.pause().stop().restart().resume();   // back from the background, the surface anew
        live();
        assertTrue(Host.idleUntil(() -> first.getState() == EZMoviePlayer.EZMoviePlayerState.Stopped, 5000));

        EZMoviePlayer second = player();
        tap(R.id.btn_back);
        // Leaving by back and then destroying the activity must stop the second player too.
        controller.pause().stop().destroy();
        assertTrue(Host.idleUntil(() -> second.getState() == EZMoviePlayer.EZMoviePlayerState.Stopped, 5000));
    }

    @Test
    public void modeSwitchRestartsLiveViewInNewMode() throws Exception {
        live();
        tap(R.id.photo_mode_btn);
        // The label changes right after the tap; the live view restarts afterwards.
        assertEquals("12M (4000x3000)", label());
        // Switching mode stops the live view, changes the mode, then starts the live view again,
        // in that order.
        awaitLive(Camera.PHOTO_MODE, "sdk startLiveview false", "sdk changeMode 0", "sdk startLiveview true");
        tap(R.id.video_mode_btn);
        assertEquals("1080P 30fps", label());
        awaitLive(Camera.MOVIE_MODE, "sdk startLiveview false", "sdk changeMode 1", "sdk startLiveview true");
    }

    @Test
    public void photoAndRecordingAddFilesOrToastWithoutCard() throws Exception {
        live();
        tap(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> camera.recording() && visible(R.id.record_time_views), 15000));
        // Takes the timer's text in seconds of the day, so "00:00:01" gives 1.
        int seconds = LocalTime.parse(text(R.id.record_time_tv)).toSecondOfDay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the timer ticks each second
        // Three seconds on the looper clock should add 3 to the timer; for example 1 becomes 4.
        // The last argument allows a difference of 1 either way.
        assertEquals(3, LocalTime.parse(text(R.id.record_time_tv)).toSecondOfDay() - seconds, 1);
        tap(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> !camera.recording() && !visible(R.id.record_time_views), 15000));
        // Stopping the recording leaves exactly one video on the card.
        assertEquals(1, camera.files().size());
        assertTrue(camera.files().get(0).getName().endsWith(".MP4"));

        tap(R.id.photo_mode_btn);
        awaitLive(Camera.PHOTO_MODE);
        tap(R.id.btn_action);
        // The shot is done when the card holds a second file and the shutter button is enabled
        // again.
        assertTrue(Host.idleUntil(() -> camera.files().size() == 2 && preview.findViewById(R.id.btn_action).isEnabled(), 15000));
        assertTrue(camera.files().get(0).getName().endsWith(".JPG"));

        // A full card makes the app show its no-space toast at once, and no file is added.
        camera.setCapacity(0);
        tap(R.id.btn_action);
        assertEquals(preview.getString(R.string.activity_preivew_tf_no_space), ShadowToast.getTextOfLatestToast());
        assertEquals(2, camera.files().size());
    }

    @Test
    public void settingsChangeVideoResolutionAndPhotoSize() throws Exception {
        live();
        chooseResolution(1);
        // Position 1 of the video list sets the camera's video resolution to "720P60".
        assertTrue(Host.idleUntil(() -> "720P60".equals(camera.settings().get("Videores")), 15000));
        awaitLive(Camera.MOVIE_MODE, "sdk startLiveview false", "sdk changeVideoResolution 1", "sdk startLiveview true");
        assertEquals("720P 60fps", label());

        tap(R.id.photo_mode_btn);
        awaitLive(Camera.PHOTO_MODE);
        chooseResolution(2);
        // Position 2 of the photo list sets the camera's image size to "5MP".
        assertTrue(Host.idleUntil(() -> "5MP".equals(camera.settings().get("Imageres")), 15000));
        awaitLive(Camera.PHOTO_MODE, "sdk startLiveview false", "sdk changePhotoResolution 2", "sdk startLiveview true");
        assertEquals("5M (2592x1944)", label());
    }

    @Test
    public void formatEmptiesCardOrSaysItFailed() throws Exception {
        camera.addPhoto("A.JPG");
        camera.addVideo("B.MP4", 2);
        live();
        // The camera refuses the format, so the app shows its failure toast and both files stay.
        camera.answer(false);
        format();
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.format_sd_card_fail).equals(ShadowToast.getTextOfLatestToast()), 15000));
        assertEquals(2, camera.files().size());

        camera.answer(true);
        format();
        // Once the camera accepts, the card must be empty and the success toast shown.
        assertTrue(Host.idleUntil(() -> camera.files().isEmpty()
                && preview.getString(R.string.format_sd_card_succ).equals(ShadowToast.getTextOfLatestToast()), 15000));
    }

    /** Settings, its format row, then confirm. */
    private void format() {
        tap(R.id.btn_settings);
        ShadowDialog.getLatestDialog().findViewById(R.id.settings_format).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Settings, its resolution row, then the option at the position in the list it opens. */
    private void chooseResolution(int position) {
        tap(R.id.btn_settings);
        View row = ShadowDialog.getLatestDialog().findViewById(R.id.settings_resolution);
        // The resolution row has to be visible in the current mode before it is tapped.
        assertTrue(row.isShown());
        row.performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        // Lets the options list lay out; before that, findViewHolderForAdapterPosition has no
        // holder to return.
        Host.idle();
        RecyclerView list = options.findViewById(R.id.settings_item_rec);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_settings_tv).performClick();
    }

    private void live() throws InterruptedException {
        Host.surfaces(preview);
        // setUp put the app in movie mode, so the first live view is expected in movie mode.
        awaitLive(Camera.MOVIE_MODE);
    }

    /** The camera streams in the mode, the player plays it, and the last SDK calls were these. */
    private void awaitLive(int mode, String... calls) throws InterruptedException {
        assertTrue(Host.idleUntil(() -> {
            EZMoviePlayer player = player();
            return camera.mode() == mode && camera.liveView() && player != null
                    && player.getState() == EZMoviePlayer.EZMoviePlayerState.Playing
                    && !ProgressDialog.isProgressDialogShowing();
        }, 15000));
        List<String> sdk = camera.requests().stream().filter(r -> r.startsWith("sdk ")).collect(Collectors.toList());
        // Compares only the tail of the "sdk " log: with 5 entries and 3 expected calls, this is
        // subList(2, 5). With no calls given, both lists are empty and only the wait counts.
        assertEquals(Arrays.asList(calls), sdk.subList(sdk.size() - calls.length, sdk.size()));
    }

    private EZMoviePlayer player() {
        return ReflectionHelpers.getField(preview, "player");
    }

    private void tap(int id) {
        // Unlike the album test's tap, this one does not run the looper; the waits that follow do.
        preview.findViewById(id).performClick();
    }

    private boolean visible(int id) {
        return preview.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    private String label() {
        return text(R.id.text_resolution);
    }
}
