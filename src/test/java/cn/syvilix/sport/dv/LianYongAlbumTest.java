/*
 * Drives the LianYong camera's album through its UI. Each test starts from a connected live view
 * that is already playing, opens the album with the live view's album button, and reads the grid's
 * cells for names, thumbnails and checkboxes. setUp resets static app state before building the
 * phone and the camera, so a test does not inherit the last one's mode or recording flag. The card
 * holds one video and one photo, so the grid is expected to have exactly two cells. Checks that
 * wait on background threads go through Host.idleUntil with a 15-second limit.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sytalia.mediacodec.EZMoviePlayer;
import cn.sytalia.novacamsdk.NCCamera;
import cn.syvilix.sport.dv.activity.PlayImageActivity;
import cn.syvilix.sport.dv.activity.PlaybackActivity;
import cn.syvilix.sport.dv.lianyong.AlbumForLianYongActivity;
import cn.syvilix.sport.dv.lianyong.PreviewForLianYongActivity;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import standin.Camera;

/** J33-J37: the LianYong camera's album, opened from its live view as the user opens it. */
@RunWith(RobolectricTestRunner.class)
public class LianYongAlbumTest {
    /**
     * Started fresh in each setUp and stopped in tearDown, so one test's card and request log
     * never carry into the next.
     */
    private Camera camera;
    private PreviewForLianYongActivity preview;
    /**
     * Set only by openAlbum; null until a test opens the album.
     */
    private AlbumForLianYongActivity album;

    @Before
    public void setUp() throws Exception {
        DVApplication.mIsRecording = false;   // as in a fresh app process
        NCCamera.mCurrentMode = NCCamera.MovieMode;
        // Clears the Glide singleton, so thumbnails are loaded again in this test rather than
        // served from an earlier test's memory cache.
        Glide.tearDown();
        Host.phone();
        camera = Host.camera(Camera.Family.LIANYONG);
        // Two files, one in each card folder; later checks expect the grid to list both.
        camera.addVideo("B.MP4", 2);
        camera.addPhoto("A.JPG");
        preview = Host.connect(PreviewForLianYongActivity.class);
        // The player only starts once its surface exists, so without this the wait below never
        // sees it playing.
        Host.surfaces(preview);
        // Tests begin only after the player is playing and the progress dialog is gone, so their
        // first tap lands on an idle live view.
        assertTrue(Host.idleUntil(() -> playing(preview, "player") && !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    @After
    public void tearDown() {
        camera.stop();
    }

    @Test
    public void albumListsCardWithThumbnailsInPlaybackModeAndBackRestoresMode() throws Exception {
        // Photo mode is set first, so the test can show that leaving the album restores that mode
        // and not the default movie mode.
        preview.findViewById(R.id.photo_mode_btn).performClick();
        assertTrue(Host.idleUntil(() -> camera.mode() == Camera.PHOTO_MODE && camera.liveView()
                && playing(preview, "player") && !ProgressDialog.isProgressDialogShowing(), 15000));
        openAlbum();
        assertEquals(Camera.PLAYBACK_MODE, camera.mode());
        assertEquals(camera.files().stream().map(File::getName).collect(Collectors.toList()), names());
        // A cell whose drawable still shares the placeholder's constant state has no thumbnail
        // yet; the wait holds until every cell has a drawable of its own.
        Drawable.ConstantState placeholder = album.getDrawable(R.drawable.placeholder_image).getConstantState();
        assertTrue(Host.idleUntil(() -> cells().stream().map(c -> ((ImageView) c.findViewById(R.id.pic)).getDrawable())
                .allMatch(d -> d != null && d.getConstantState() != placeholder), 15000));
        assertTrue(camera.requests().contains("GET /Photo/A.JPG"));
        // The photo's thumbnail is fetched by its own path, and the video's by its path with this
        // query.
        assertTrue(camera.requests().contains("GET /Video/B.MP4?custom=1&cmd=4001"));

        tap(R.id.back);
        // Back finishes the album; the camera has to be back in photo mode at that point.
        assertTrue(Host.idleUntil(() -> album.isFinishing(), 15000));
        assertEquals(Camera.PHOTO_MODE, camera.mode());
        Host.surfaces(preview);   // shown again
        assertTrue(Host.idleUntil(() -> playing(preview, "player") && !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    @Test
    public void downloadsSelectedFilesWithProgress() throws Exception {
        openAlbum();
        // Enters select mode, so a tap on a cell selects it instead of opening it.
        tap(R.id.btn_select);
        cells().forEach(View::performClick);
        tap(R.id.action_download);
        // The download's progress dialog; its rows are read after it closes, so the list is taken
        // now.
        Dialog progress = ShadowDialog.getLatestDialog();
        RecyclerView rows = progress.findViewById(R.id.settings_item_rec);
        assertTrue(Host.idleUntil(() -> !progress.isShowing(), 15000));
        for (File f : camera.files()) {
            // Each downloaded copy in the album folder must match the card file byte for byte.
            assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(new File(DVApplication.FILE_DOWNLOAD_PATH, f.getName()).toPath()));
        }
        for (int i = 0; i < 2; i++) {
            // One row per file, two in all, and each must have reached 100.
            assertEquals(100, ((ProgressBar) rows.getChildAt(i).findViewById(R.id.progressbar)).getProgress());
        }
    }

    @Test
    public void fileGoneFromCardIsNotSavedAsDownloaded() throws Exception {
        openAlbum();
        tap(R.id.btn_select);
        cell("B.MP4").performClick();
        // The file leaves the card after the grid listed it, so the download asks for a file that
        // is no longer there.
        assertTrue(new File(camera.card, "Video/B.MP4").delete());   // gone since the listing
        tap(R.id.action_download);
        assertTrue(Host.idleUntil(() -> camera.requests().contains("GET /Video/B.MP4"), 15000));
        // idleUntil returns false only if the file never appears during the whole 3 seconds, so
        // nothing may be saved under that name.
        assertFalse(Host.idleUntil(() -> new File(DVApplication.FILE_DOWNLOAD_PATH, "B.MP4").exists(), 3000));
    }

    @Test
    public void deletesSelectedFiles() throws Exception {
        openAlbum();
        tap(R.id.btn_select);
        cell("B.MP4").performClick();
        tap(R.id.action_delete);
        // Only the unselected photo remains in the grid, and the card holds only that file.
        assertTrue(Host.idleUntil(() -> names().equals(List.of("A.JPG")), 15000));
        assertEquals(List.of(new File(camera.card, "Photo/A.JPG")), camera.files());
    }

    @Test
    public void photoOpensInViewerAndVideoPlaysFromCamera() throws Exception {
        openAlbum();
        cell("A.JPG").performClick();
        Intent photo = shadowOf(album).getNextStartedActivity();
        // The viewer gets the photo's address on the camera's host, not a local file.
        assertEquals("http://" + Camera.HOST + "/Photo/A.JPG", photo.getStringExtra("path"));
        PlayImageActivity viewer = Robolectric.buildActivity(PlayImageActivity.class, photo).setup().get();
        assertTrue(Host.idleUntil(() -> ((ImageView) viewer.findViewById(R.id.image_view)).getDrawable() != null
                && !ProgressDialog.isProgressDialogShowing(), 15000));

        cell("B.MP4").performClick();
        Intent video = shadowOf(album).getNextStartedActivity();
        assertEquals("http://" + Camera.HOST + "/Video/B.MP4", video.getStringExtra("path"));
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class, video).setup().get();
        // The video's player also needs its surface before it can play.
        Host.surfaces(player);
        assertTrue(Host.idleUntil(() -> playing(player, "streamPlayer") && !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    @Test
    public void editModeSelectsAllAndNone() throws Exception {
        openAlbum();
        tap(R.id.btn_select);
        assertEquals(View.VISIBLE, album.findViewById(R.id.bottom_views).getVisibility());
        // In select mode each checkbox shows, unchecked; null would mean hidden.
        assertEquals("[false, false]", checks().toString());
        tap(R.id.action_select_all);
        assertEquals("[true, true]", checks().toString());
        // A second tap on select-all clears every box again.
        tap(R.id.action_select_all);
        assertEquals("[false, false]", checks().toString());
        tap(R.id.btn_select);
        assertEquals(View.GONE, album.findViewById(R.id.bottom_views).getVisibility());
        // Leaving select mode hides the bottom bar and every checkbox.
        assertEquals("[null, null]", checks().toString());
    }

    /** Taps the live view's album button; the album the preview starts lists the card. */
    private void openAlbum() throws InterruptedException {
        preview.findViewById(R.id.btn_album).performClick();
        // A one-element array, because the lambda below cannot assign a local variable.
        Intent[] started = new Intent[1];
        assertTrue(Host.idleUntil(() -> (started[0] = shadowOf(preview).getNextStartedActivity()) != null, 15000));
        album = Robolectric.buildActivity(AlbumForLianYongActivity.class, started[0]).setup().get();
        // Waits until the grid shows one cell per card file, which means the listing has loaded
        // and been laid out.
        assertTrue(Host.idleUntil(() -> cells().size() == camera.files().size(), 15000));
    }

    /** Taps a view of the album; its grid redraws. */
    private void tap(int id) {
        album.findViewById(id).performClick();
        // Runs the main looper's pending work, so the grid has redrawn before the test checks it.
        Host.idle();
    }

    private static boolean playing(Activity activity, String field) {
        // Reads the activity's private player field by name; it is null until the player is made.
        EZMoviePlayer player = ReflectionHelpers.getField(activity, field);
        return player != null && player.getState() == EZMoviePlayer.EZMoviePlayerState.Playing;
    }

    private List<View> cells() {
        RecyclerView grid = album.findViewById(R.id.recycle_view);
        List<View> cells = new ArrayList<>();
        // Only the item views the RecyclerView has laid out are children; with two files, both
        // are.
        for (int i = 0; i < grid.getChildCount(); i++) cells.add(grid.getChildAt(i));
        return cells;
    }

    private View cell(String name) {
        // If the name is not listed, indexOf gives -1 and get throws.
        return cells().get(names().indexOf(name));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View c : cells()) names.add(((TextView) c.findViewById(R.id.name)).getText().toString());
        return names;
    }

    /** Each cell's checkbox: checked or not, null when hidden. */
    private List<Boolean> checks() {
        List<Boolean> checks = new ArrayList<>();
        for (View c : cells()) {
            CheckBox box = c.findViewById(R.id.checkbox);
            checks.add(box.getVisibility() == View.VISIBLE ? box.isChecked() : null);
        }
        return checks;
    }
}
