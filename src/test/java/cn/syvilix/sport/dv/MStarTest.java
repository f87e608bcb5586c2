/*
 * Drives the app's MStar live view, album and playback screens under Robolectric against a Camera
 * object that answers HTTP at Camera.HOST, then checks both what the screens show and what the
 * camera holds: its requests, files, settings and clock. Most tests go through open(), which
 * connects and waits for the live view, and then openAlbum(), which taps the album button on that
 * same live view. The fields camera, preview, album and grid carry the current screens from these
 * helpers to the assertions. A few tests call the http or sth Communication classes directly,
 * after first pointing their ROOT fields at the camera.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.activity.AlbumActivity;
import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.activity.PlaybackActivity;
import cn.syvilix.sport.dv.activity.PreviewActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.http.UrlConfigManager;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.UrlManager;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Response;

import standin.Camera;

/**
 * J05-J16: the MStar camera's live view, album and playback screens, reached as a user reaches
 * them (connect by hand, then the screens' buttons), against the camera stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MStarTest {
    /**
     * Either set by a test before open(), so the card can be filled first, or created by open()
     * when still null.
     */
    private Camera camera;
    private PreviewActivity preview;
    private AlbumActivity album;
    /**
     * The album's recycle_view, read by covers() and by the item-count waits.
     */
    private RecyclerView grid;

    @After
    public void tearDown() {
        // Null when a test failed before it made a camera.
        if (camera != null) camera.stop();
        DVApplication.mIsRecording = false;   // the app's process ends with the test
    }

    @Test
    public void liveViewSyncsClockAndShowsSettings() throws Exception {
        open();   // waits for the labels and the player's start
        // open() sets the camera's clock far from now, so a clock within a minute of the phone's
        // time shows the app pushed its own time.
        assertTrue(Duration.between(camera.clock(), LocalDateTime.now()).abs().getSeconds() < 60);
        assertEquals("AUTO", text(R.id.text_awb));
    }

    @Test
    public void liveViewGoesOnWhenSettingsRequestFails() throws Exception {
        // Connects without open() because the camera must stop answering between the start intent
        // and the live view's creation.
        Host.phone();
        camera = Host.camera(Camera.Family.MSTAR);
        MainActivity main = Host.launch();
        Host.startConnect(main);
        Intent started = Host.awaitStarted(main, PreviewActivity.class);
        camera.answer(false);   // out of reach as the live view opens
        preview = Robolectric.buildActivity(PreviewActivity.class, started).setup().get();
        // A condition that is never true just runs the main looper for 1000 ms, which gives the
        // failing settings request time to end.
        Host.idleUntil(() -> false, 1000);
        // Answering again lets the later firmware request reach the camera, where it can be seen
        // in requests().
        camera.answer(true);
        // the firmware version is asked for once the settings request has ended
        assertTrue(Host.idleUntil(() -> camera.requests().stream().anyMatch(r -> r.contains("FWversion")), 10000));
    }

    @Test
    public void cameraStatusReplyFillsStatusMap() throws Exception {
        Host.phone();
        camera = Host.camera(Camera.Family.MSTAR);
        // No connection is made here, so the http Communication's root is set by hand.
        UrlConfigManager.ROOT = "http://" + Camera.HOST;
        // Cleared so the asserted entry can only have come from this reply.
        DVApplication.mCameraStatus.clear();
        CountDownLatch answered = new CountDownLatch(1);
        cn.syvilix.sport.dv.http.Communication.getCameraStatus(RuntimeEnvironment.getApplication(), (code, reply) -> {
            cn.syvilix.sport.dv.http.Communication.addCameraStatusInfo((Response) reply);
            answered.countDown();
        });
        // The callback must arrive within 10 seconds, whichever thread it runs on.
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        assertEquals("Videomode", DVApplication.getCameraStatusValue("Camera.Preview.MJPEG.status.mode"));
    }

    @Test
    public void settingsRequestToCameraOutOfReachReportsFailure() throws Exception {
        Host.phone();
        camera = Host.camera(Camera.Family.MSTAR);
        camera.answer(false);
        UrlConfigManager.ROOT = "http://" + Camera.HOST;
        BlockingQueue<Integer> results = new LinkedBlockingQueue<>();
        cn.syvilix.sport.dv.http.Communication.getAllSettings(RuntimeEnvironment.getApplication(), (code, value) -> results.add(code));
        // -1 is the failure code; poll returns null after 10 s, which also fails the comparison.
        assertEquals(Integer.valueOf(-1), results.poll(10, TimeUnit.SECONDS));
    }

    /** The cover of a photo gone from the card: an error, and the phone's earlier download of the photo stays. */
    @Test
    public void coverOfPhotoGoneFromCardFailsAndKeepsDownloadedPhoto() throws Exception {
        Host.phone();
        camera = Host.camera(Camera.Family.MSTAR);
        // Both Communication classes are exercised below, so both roots point at the camera.
        UrlManager.ROOT = UrlConfigManager.ROOT = "http://" + Camera.HOST;
        // No P1.JPG is added to the card, so the cover request cannot succeed.
        File downloaded = Host.put("P1.JPG");
        File cover = File.createTempFile("cover", ".JPG");
        MediaInfo photo = new MediaInfo();
        photo.setName("P1.JPG");
        photo.setPath("/SD/Photo/P1.JPG");
        photo.setLocalFilePath(downloaded.getPath());
        photo.setJPGPath(cover.getPath());
        photo.setCoverPath(cover.getPath());
        BlockingQueue<Integer> results = new LinkedBlockingQueue<>();
        cn.syvilix.sport.dv.sth.Communication.getOkHttpClient(RuntimeEnvironment.getApplication());
        // The sth client takes a two-argument callback; the http one at the next call takes three,
        // but the same -1 is expected from both.
        cn.syvilix.sport.dv.sth.Communication.downLoadFile(cover, photo, true, (code, value) -> results.add(code));
        assertEquals(Integer.valueOf(-1), results.poll(10, TimeUnit.SECONDS));
        // assertFalse means the download must still exist through a full second of idling after
        // the failure.
        assertFalse(Host.idleUntil(() -> !downloaded.exists(), 1000));
        cn.syvilix.sport.dv.http.Communication.downLoadFile(cover, photo, true, (code, value, msg) -> results.add(code));
        assertEquals(Integer.valueOf(-1), results.poll(10, TimeUnit.SECONDS));
        assertFalse(Host.idleUntil(() -> !downloaded.exists(), 1000));
    }

    @Test
    public void modeSwitchIsRefusedToPhotoWhileRecording() throws Exception {
        open();
        click(R.id.video_mode_btn);
        // The action button must start in video mode here, so the later refusal is a refusal to
        // leave recording.
        assertMode("record", R.mipmap.btn_record, R.id.video_mode_line, R.id.photo_mode_line);
        click(R.id.btn_action);
        // The timer views showing is the sign that recording has begun.
        assertTrue(Host.idleUntil(() -> preview.findViewById(R.id.record_time_views).getVisibility() == View.VISIBLE, 10000));
        click(R.id.photo_mode_btn);
        // The refusal is a toast; the mode and its views must stay as they were.
        assertEquals(preview.getString(R.string.activity_is_recording), ShadowToast.getTextOfLatestToast());
        assertMode("record", R.mipmap.btn_record, R.id.video_mode_line, R.id.photo_mode_line);
        // The button is waited on because the stop tap only counts once it is enabled again.
        assertTrue(Host.idleUntil(() -> preview.findViewById(R.id.btn_action).isEnabled(), 10000));
        click(R.id.btn_action);
        // Photo mode is tapped only after the camera has stopped and the button is enabled again.
        assertTrue(Host.idleUntil(() -> !camera.recording() && preview.findViewById(R.id.btn_action).isEnabled(), 10000));
        click(R.id.photo_mode_btn);
        assertMode("capture", R.mipmap.btn_capture, R.id.photo_mode_line, R.id.video_mode_line);
    }

    /**
     * Checks the live view agrees with the mode everywhere it shows it: the static mCameraMode
     * string, the action button's icon resource, and which underline is VISIBLE while the other is
     * INVISIBLE rather than GONE.
     */
    private void assertMode(String mode, int icon, int underlined, int plain) {
        assertEquals(mode, DVApplication.mCameraMode);
        assertEquals(icon, shadowOf(((ImageView) preview.findViewById(R.id.btn_action)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, preview.findViewById(underlined).getVisibility());
        assertEquals(View.INVISIBLE, preview.findViewById(plain).getVisibility());
    }

    @Test
    public void liveViewTakesOverRecordingStartedOnCamera() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        // recording started with the camera's own button, which also puts it in video mode
        new URL("http://" + Camera.HOST + "/cgi-bin/Config.cgi?action=set&property=Video&value=record").openStream().close();
        // The camera already exists, so open() keeps it, and keeps its running recording.
        open();
        assertMode("record", R.mipmap.btn_record, R.id.video_mode_line, R.id.photo_mode_line);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.record_time_views).getVisibility());
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> !camera.recording()
                && preview.findViewById(R.id.record_time_views).getVisibility() == View.GONE, 10000));
        // The single file is the recording that was started on the camera and stopped from the
        // app.
        assertEquals(1, camera.files().size());
    }

    @Test
    public void takesPhotoElseSaysNoSpace() throws Exception {
        open();
        click(R.id.photo_mode_btn);
        click(R.id.btn_action);
        // The success toast marks the end of the shot.
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.pre_shot_success).equals(ShadowToast.getTextOfLatestToast()), 10000));
        List<File> files = camera.files();
        assertEquals(1, files.size());
        assertTrue(files.get(0).getPath().contains("Photo"));
        // The switch to photo mode reaches the camera as the Video property set to capture.
        assertTrue(camera.requests().stream().anyMatch(r -> r.endsWith("property=Video&value=capture")));

        // The capacity equals one photo's size, so the card is full and the next shot must fail.
        camera.setCapacity(files.get(0).length());
        assertTrue(Host.idleUntil(() -> preview.findViewById(R.id.btn_action).isEnabled(), 10000));
        click(R.id.btn_action);
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.activity_preivew_tf_no_space).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The failed shot leaves the card holding just the first photo.
        assertEquals(1, camera.files().size());
    }

    @Test
    public void recordsWithRunningTimer() throws Exception {
        open();
        click(R.id.video_mode_btn);
        click(R.id.btn_action);
        // The label reaching 00:00:02 means the timer ran for at least two seconds of looper time.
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
        // Row 1 of the resolution list, shown afterwards as 720P 60fps.
        choose(R.id.settings_resolution, 1);
        assertTrue(Host.idleUntil(() -> "720P 60fps".equals(text(R.id.text_resolution))
                && !ProgressDialog.isProgressDialogShowing(), 10000));   // the live view plays again
        choose(R.id.settings_awb, 1);
        assertTrue(Host.idleUntil(() -> "DAYLIGHT".equals(text(R.id.text_awb)), 10000));
        // Row 8 of the exposure list, which the camera stores as EVP067.
        choose(R.id.settings_ev, 8);
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing(), 10000));
        // Map.of equality means the camera holds exactly these four entries; Imageres keeps its
        // 12MP default.
        assertEquals(Map.of("Videores", "720P60", "Imageres", "12MP", "AWB", "DAYLIGHT", "Exposure", "EVP067"), camera.settings());
    }

    @Test
    public void formatsCard() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        // Files put on the card before connecting, so format has something to erase.
        camera.addVideo("V1.MP4", 3);
        camera.addPhoto("P1.JPG");
        open();
        confirm(R.id.settings_format);
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.format_sd_card_succ).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // An empty list means every file, video and photo alike, was erased.
        assertEquals(List.of(), camera.files());
    }

    @Test
    public void factoryResets() throws Exception {
        open();
        // Taken before the change, so the reset must return to exactly this map.
        Map<String, String> defaults = camera.settings();
        // white balance changed on the camera itself
        new URL("http://" + Camera.HOST + "/cgi-bin/Config.cgi?action=set&property=AWB&value=CLOUDY").openStream().close();
        confirm(R.id.settings_reset);
        assertTrue(Host.idleUntil(() -> preview.getString(R.string.reset_device_succ).equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The camera-side AWB change must be undone too, not only changes made from the app.
        assertEquals(defaults, camera.settings());
    }

    @Test
    public void albumListsPhotosAndVideosWithCovers() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        camera.addPhoto("P1.JPG");
        camera.addPhoto("P2.JPG");
        camera.addVideo("V1.MP4", 5);
        // Waits for two photos, each with its cover, before switching tabs.
        openAlbum(2);
        album.findViewById(R.id.select_video).performClick();
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 1 && covers() == 1, 15000));
        // The 5-second video's length reads 00:00:05.
        assertEquals("00:00:05", ((TextView) grid.getChildAt(0).findViewById(R.id.duration)).getText().toString());
    }

    @Test
    public void downloadsSelectedIntoPhoneAlbum() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        // Kept so their bytes can be compared with the downloaded copies.
        File p1 = camera.addPhoto("P1.JPG"), p2 = camera.addPhoto("P2.JPG");
        openAlbum(2);
        album.findViewById(R.id.action_select_all).performClick();
        album.findViewById(R.id.action_download).performClick();
        // Taken right after the download tap, the latest dialog is the progress dialog with one
        // row per file.
        Dialog progress = ShadowDialog.getLatestDialog();
        RecyclerView rows = progress.findViewById(R.id.settings_item_rec);
        assertTrue(progress.isShowing());
        // The dialog closing marks the end of all downloads.
        assertTrue(Host.idleUntil(() -> !progress.isShowing(), 15000));
        assertEquals(2, rows.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // Every row must end at 100, not just the last.
            assertEquals(100, ((ProgressBar) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.progressbar)).getProgress());
        }
        for (File f : new File[] {p1, p2}) {
            // Each copy in FILE_DOWNLOAD_PATH must match the card's file byte for byte.
            assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(new File(DVApplication.FILE_DOWNLOAD_PATH, f.getName()).toPath()));
        }
        // The phone's Album tab must then list the two downloads.
        MainActivity main = Host.launch();
        main.findViewById(R.id.tab_album).performClick();
        Host.idle();
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void deletesSelectedOnCamera() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        File photo = camera.addPhoto("P1.JPG");
        camera.addVideo("V1.MP4", 2);
        camera.addVideo("V2.MP4", 2);
        // One photo is expected on the photo tab before the videos are shown.
        openAlbum(1);
        album.findViewById(R.id.select_video).performClick();
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 2, 15000));
        album.findViewById(R.id.action_select_all).performClick();
        album.findViewById(R.id.action_delete).performClick();
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 0 && !ProgressDialog.isProgressDialogShowing(), 15000));
        // Only the videos were selected, so the photo alone remains.
        assertEquals(List.of(photo), camera.files());
    }

    @Test
    public void albumSpinnerClosesWhenDeleteOrListFails() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        File photo = camera.addPhoto("P1.JPG");
        openAlbum(1);
        photo.delete();   // deleted with the camera's own menu meanwhile
        album.findViewById(R.id.action_select_all).performClick();
        album.findViewById(R.id.action_delete).performClick();
        // Deleting a file already gone must still close the spinner.
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing(), 15000));
        camera.answer(false);   // then the camera goes out of reach
        album.findViewById(R.id.select_video).performClick();
        // The spinner opens at once on the tab tap.
        assertTrue(ProgressDialog.isProgressDialogShowing());
        // And it must close again when the listing fails.
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    @Test
    public void playbackPlaysAgainAfterLeavingAndComingBack() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        camera.addVideo("V1.MP4", 3);
        // The playback screen is built from the intent the album's tap produced.
        ActivityController<PlaybackActivity> screen = Robolectric.buildActivity(PlaybackActivity.class,
                tapCameraVideo()).setup();
        PlaybackActivity playback = screen.get();
        TextView played = playback.findViewById(R.id.progress_tv);
        screen.pause().stop();   // left at once, before its player starts
        // 600 ms pass while the screen is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        screen.restart().resume();
        // Surfaces are given again after each resume so the player can draw.
        Host.surfaces(playback);
        assertTrue(Host.idleUntil(() -> "00:01".equals(played.getText().toString()), 15000));
        screen.pause().stop();   // left while playing
        screen.restart().resume();
        Host.surfaces(playback);
        // Playback goes on from where it was left, reaching 00:02.
        assertTrue(Host.idleUntil(() -> "00:02".equals(played.getText().toString()), 15000));
        ImageView playPause = playback.findViewById(R.id.play_pause);
        playPause.performClick();
        // After the pause tap the button shows the play icon.
        assertEquals(R.mipmap.video_play, shadowOf(playPause.getDrawable()).getCreatedFromResId());
    }

    /** The album's videos, and the one listed tapped: the intent that opens its playback. */
    private Intent tapCameraVideo() throws Exception {
        // No photos are on the card, so the photo grid is expected empty.
        openAlbum(0);
        album.findViewById(R.id.select_video).performClick();
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == 1, 15000));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the intent instead of starting the activity; the caller starts it.
        return shadowOf(album).getNextStartedActivity();
    }

    @Test
    public void playsCameraVideo() throws Exception {
        camera = Host.camera(Camera.Family.MSTAR);
        camera.addVideo("V1.MP4", 3);
        Intent intent = tapCameraVideo();
        assertNotNull(intent);
        PlaybackActivity playback = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        Host.surfaces(playback);
        TextView played = playback.findViewById(R.id.progress_tv);
        assertTrue(Host.idleUntil(() -> "00:02".equals(played.getText().toString()), 15000));
        // The total label of the 3-second video.
        assertEquals("/00:03", ((TextView) playback.findViewById(R.id.progress_tv_total)).getText().toString());
        // The video is streamed from its path on the camera's card.
        assertTrue(camera.requests().contains("GET /SD/Video/V1.MP4"));
    }

    @Test
    public void adBannerHidesForChosenTimeThenShowsAgain() throws Exception {
        long day = Duration.ofDays(1).toMillis();
        // each choice hides the banner until its time has passed (checked as the next round opens)
        for (long[] choice : new long[][] {{R.id.no_ad_one_day, day}, {R.id.no_ad_3_day, 3 * day}, {R.id.no_ad_always, -1}}) {
            // Each round opens a new album screen from the same live view.
            openAlbum(0);
            View banner = album.findViewById(R.id.ad_views);
            assertEquals(View.VISIBLE, banner.getVisibility());
            banner.findViewById(R.id.ad_setting).performClick();
            ShadowDialog.getLatestDialog().findViewById((int) choice[0]).performClick();
            assertEquals(View.GONE, banner.getVisibility());
            // The chosen hide-until time is stored in LiveDV under ALBUM_AD_SHOW_TIME.
            SharedPreferences prefs = album.getSharedPreferences("LiveDV", Context.MODE_PRIVATE);
            long until = prefs.getLong("ALBUM_AD_SHOW_TIME", 0);
            // For one day the stored time is now plus 86,400,000 ms, within a minute; for always
            // it is negative.
            assertTrue(choice[1] < 0 ? until < 0 : Math.abs(until - System.currentTimeMillis() - choice[1]) < 60000);
            openAlbum(0);
            assertEquals(View.GONE, album.findViewById(R.id.ad_views).getVisibility());
            // until minus the choice minus 1000 is a second before the choice was made, so the
            // next round sees the time as passed.
            if (choice[1] > 0) prefs.edit().putLong("ALBUM_AD_SHOW_TIME", until - choice[1] - 1000).commit();   // the time passes
        }
        openAlbum(0);
        // After always, the banner stays hidden with no rewind.
        assertEquals(View.GONE, album.findViewById(R.id.ad_views).getVisibility());
    }

    /**
     * Connects by hand to the MStar camera (started unless already, its clock off) and waits for
     * the live view: labels from its menu, its clock set, the stream playing (the player's start
     * closes the spinner).
     */
    private void open() throws Exception {
        Host.phone();
        if (camera == null) camera = Host.camera(Camera.Family.MSTAR);
        // A clock far from now, so the clock test can tell it was set.
        camera.setClock(LocalDateTime.of(2020, 1, 1, 0, 0));
        preview = Host.connect(PreviewActivity.class);
        Host.surfaces(preview);
        // All three must hold: the resolution label, the time sent, and the spinner closed.
        assertTrue(Host.idleUntil(() -> "1080P 30fps".equals(text(R.id.text_resolution))
                && camera.requests().stream().anyMatch(r -> r.contains("TimeSettings"))
                && !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    /** Opens the album from the live view (connecting first if need be); waits for its photo tab. */
    private void openAlbum(int photos) throws Exception {
        // Reuses the open live view, so repeated calls open new album screens from it.
        if (preview == null) open();
        click(R.id.btn_album);
        // Reading the intent takes it, so the next album tap yields a new one.
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertNotNull(intent);
        album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        grid = album.findViewById(R.id.recycle_view);
        // Waits on the photo count, their covers and the spinner together.
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getItemCount() == photos
                && covers() == photos && !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    /** How many of the grid's items show a cover picture rather than the placeholder icon. */
    private int covers() {
        int n = 0;
        // Counts only laid-out children, not every adapter item; with three children and one still
        // showing icon_movie the result is 2.
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView pic = grid.getChildAt(i).findViewById(R.id.pic);
            if (shadowOf(pic.getDrawable()).getCreatedFromResId() != R.mipmap.icon_movie) n++;
        }
        return n;
    }

    private String text(int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        preview.findViewById(id).performClick();
        // Idling runs what the click posted before the caller checks.
        Host.idle();
    }

    /** Settings dialog, one of its entries, then the option at a position of the list it opens. */
    private void choose(int entry, int position) {
        click(R.id.btn_settings);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        Host.idle();   // the list dialog lays out its rows
        // The latest dialog is now the list the entry opened.
        RecyclerView rec = ShadowDialog.getLatestDialog().findViewById(R.id.settings_item_rec);
        rec.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_settings_tv).performClick();
        Host.idle();
    }

    /** Settings dialog, one of its entries, then the confirm button of the alert it opens. */
    private void confirm(int entry) {
        click(R.id.btn_settings);
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        // The latest alert is the confirmation the entry opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idle();
    }
}
