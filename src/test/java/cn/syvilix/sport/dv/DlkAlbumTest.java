/*
 * Tests the album screen of a DLK camera, opened from its live view after DlkTest.preview has
 * connected. setUp clears the phone's cover cache, stocks the Camera with three photos and two
 * videos, connects and opens the album, so each test starts on the photo tab with three tiles and
 * three covers. Tests then drive tabs, selection mode, download, delete, playback, the photo
 * viewer and the ad banner through view clicks. They check both what the screen shows and what
 * reached the camera, through the request counts of count and the files on its card. A cover
 * counts only as a non-empty file in the app's cover cache directory.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvilix.sport.dv.activity.PlayImageWithListActivity;
import cn.syvilix.sport.dv.activity.PlaybackActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;
import cn.syvilix.sport.dv.dlk.AlbumForDLKActivity;
import cn.syvilix.sport.dv.dlk.PreviewForDLKActivity;
import cn.syvilix.sport.dv.sth.PreferencesUtils;
import cn.syvilix.sport.dv.sth.ProgressDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Camera;

/** J22-J26 and J16: the DLK camera's album, reached from its live view. */
@RunWith(RobolectricTestRunner.class)
public class DlkAlbumTest {
    /**
     * Camera, live view and album are made fresh in setUp for every test; the camera is stopped in
     * tearDown.
     */
    private Camera camera;
    private PreviewForDLKActivity preview;
    private AlbumForDLKActivity album;

    @Before
    public void setUp() throws Exception {
        Host.phone();
        // listFiles gives null while the directory does not exist yet, hence the check.
        File[] cached = coverDir().listFiles();   // a fresh install: no covers cached yet
        if (cached != null) for (File f : cached) f.delete();
        camera = Host.camera(Camera.Family.DLK);
        // Every test starts with three photos and two videos, whose tiles later read 00:00:05 and
        // 00:00:03.
        for (String name : new String[] {"a.JPG", "b.JPG", "c.JPG"}) camera.addPhoto(name);
        camera.addVideo("v1.MP4", 5);
        camera.addVideo("v2.MP4", 3);
        preview = DlkTest.preview(camera);
        album = openAlbum();
    }

    @After
    public void tearDown() {
        camera.stop();
    }

    /** From the live view's album button; the user allows storage; waits for the photo tab's covers. */
    private AlbumForDLKActivity openAlbum() throws Exception {
        preview.findViewById(R.id.btn_album).performClick();
        // The album button's intent is recorded, not run, so the album is built from it.
        AlbumForDLKActivity album = Robolectric.buildActivity(AlbumForDLKActivity.class,
                shadowOf(preview).getNextStartedActivity()).setup().get();
        Host.answerPermissions(album, true);
        // The photo tab: three tiles and three covers.
        awaitCovers(album, 3, 3);
        return album;
    }

    /** Waits until the tab lists its tiles and the phone holds that many covers fetched from the camera. */
    private static void awaitCovers(AlbumForDLKActivity album, int tiles, int covers) throws InterruptedException {
        // Both counts must match at the same time and no progress dialog show; an empty cover file
        // is not counted, so one still being written does not satisfy this.
        assertTrue(Host.idleUntil(() -> grid(album).getAdapter().getItemCount() == tiles
                && covers().size() == covers && !ProgressDialog.isProgressDialogShowing(), 15000));
    }

    @Test
    public void tabsListCardWithCoversAndCounterFollowsTaps() throws Exception {
        assertEquals(List.of("a.JPG", "b.JPG", "c.JPG"), sorted(covers()));
        // Exactly one thumbnail request per photo cover.
        assertTrue(count("GET /thumb/mnt/mmc/Photo/") == 3);
        album.findViewById(R.id.select_video).performClick();
        // The video tab shows 2 tiles while covers reach 5, because the 3 photo covers stay in the
        // cache.
        awaitCovers(album, 2, 5);
        assertEquals(List.of("a.JPG", "b.JPG", "c.JPG", "v1.MP4", "v2.MP4"), sorted(covers()));
        // The video tab button must carry the selected-tab background resource.
        assertEquals(shadowOf(album.getDrawable(R.drawable.fun_album_title_right_sel_bg)).getCreatedFromResId(),
                shadowOf(album.findViewById(R.id.select_video).getBackground()).getCreatedFromResId());
        // Tile order is not fixed, so both durations are sorted before comparing.
        assertEquals(List.of("00:00:03", "00:00:05"), sorted(List.of(durationOf(0), durationOf(1))));

        // In selection mode the counter reads selected over the tab's total; a second tap on a
        // tile unselects it, taking 2/2 back to 1/2.
        album.findViewById(R.id.btn_select).performClick();
        assertEquals("0/2", counter());
        tap(0);
        tap(1);
        assertEquals("2/2", counter());
        tap(0);
        assertEquals("1/2", counter());
    }

    @Test
    public void downloadsSelectedIntoPhoneAlbumWithProgress() throws Exception {
        album.findViewById(R.id.btn_select).performClick();
        tap(0);
        tap(2);
        album.findViewById(R.id.action_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The download dialog has one row per selected file; both progress bars must reach 100,
        // and the dialog then closes by itself.
        RecyclerView rows = dialog.findViewById(R.id.settings_item_rec);
        assertTrue(Host.idleUntil(() -> rows.getChildCount() == 2
                && ((ProgressBar) rows.getChildAt(0).findViewById(R.id.progressbar)).getProgress() == 100
                && ((ProgressBar) rows.getChildAt(1).findViewById(R.id.progressbar)).getProgress() == 100, 15000));
        assertTrue(Host.idleUntil(() -> !dialog.isShowing(), 5000));
        // Exactly the two photos must land in FILE_DOWNLOAD_PATH, each equal byte for byte to the
        // file of that name in the card's Photo directory.
        File[] got = new File(DVApplication.FILE_DOWNLOAD_PATH).listFiles();
        assertEquals(2, got.length);
        for (File f : got) {
            assertArrayEquals(Files.readAllBytes(new File(camera.card, "Photo/" + f.getName()).toPath()), Files.readAllBytes(f.toPath()));
        }
        // After the download the selection is cleared: 0 of 3.
        assertEquals("0/3", counter());
    }

    @Test
    public void coverFailingAfterCacheClearedKeepsDownloadedVideos() throws Exception {
        File v1 = Host.put("v1.MP4"), v2 = Host.put("v2.MP4");   // downloaded before
        // The directory itself goes too, not only its files, so the next cover cannot be saved
        // there.
        for (File f : coverDir().listFiles()) f.delete();
        coverDir().delete();   // the system clears the app's cache
        album.findViewById(R.id.select_video).performClick();
        assertTrue(Host.idleUntil(album::isFinishing, 10000));   // the cover could not be saved
        // The album failing must not delete the videos already on the phone.
        assertTrue(v1.exists() && v2.exists());
    }

    @Test
    public void deletesSelectedOnCamera() throws Exception {
        album.findViewById(R.id.btn_select).performClick();
        tap(0);
        tap(1);
        album.findViewById(R.id.action_delete).performClick();
        // Two of five files deleted leaves three on the card, and the photo tab shows one tile.
        assertTrue(Host.idleUntil(() -> camera.files().size() == 3 && grid(album).getAdapter().getItemCount() == 1, 10000));
        // One del request per deleted file.
        assertEquals(2, count("action=del"));
    }

    @Test
    public void tappedVideoPlaysFromCamera() throws Exception {
        album.findViewById(R.id.select_video).performClick();
        awaitCovers(album, 2, 5);
        // Finds the 5 s video, v1, at whichever position it was laid out.
        int five = durationOf(0).equals("00:00:05") ? 0 : 1;
        tile(five).performClick();
        PlaybackActivity player = Robolectric.buildActivity(PlaybackActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        Host.surfaces(player);
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing()
                && "/00:05".equals(DlkTest.text(player, R.id.progress_tv_total)), 10000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));   // two ticks of its 1 s progress
        assertEquals("00:02", DlkTest.text(player, R.id.progress_tv));
        // The player must have fetched v1 from the .s_A directory under the card's Video path.
        assertTrue(count("GET /mnt/mmc/Video/.s_A/v1.MP4") > 0);
    }

    @Test
    public void tappedPhotoOpensFullScreenWithSwipeAndThumbnailStrip() throws Exception {
        tile(1).performClick();
        Intent intent = Host.parcelled(shadowOf(album).getNextStartedActivity());
        // The viewer receives the photo list and opens at the tapped position, 1.
        ArrayList<MediaInfo> photos = intent.getParcelableArrayListExtra("mediaInfos");
        PlayImageWithListActivity viewer = Robolectric.buildActivity(PlayImageWithListActivity.class, intent).setup().get();
        ViewPager2 pager = viewer.findViewById(R.id.viewPager);
        RecyclerView strip = viewer.findViewById(R.id.recyclerView);
        Host.idle();
        assertEquals(1, pager.getCurrentItem());
        // The viewer fetches the full photo of the current page from the camera.
        assertTrue(Host.idleUntil(() -> count("GET /mnt/mmc/Photo/" + photos.get(1).getName()) > 0, 10000));

        pager.beginFakeDrag();   // the user swipes to the next photo
        // Dragging left by 60% of the width moves on to page 2.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == 2, 5000));
        DlkTest.later(1);   // the strip redraws
        assertTrue(Host.idleUntil(() -> count("GET /mnt/mmc/Photo/" + photos.get(2).getName()) > 0, 10000));
        // In the strip only the current item shows its selected background.
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selected_bg).getVisibility());
        assertEquals(View.GONE, strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.selected_bg).getVisibility());

        // Tapping the first thumbnail takes the pager back to page 0.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        DlkTest.later(1);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selected_bg).getVisibility());
    }

    @Test
    public void adBannerHiddenForChosenTime() throws Exception {
        View banner = album.findViewById(R.id.ad_views);
        assertEquals(View.VISIBLE, banner.getVisibility());
        album.findViewById(R.id.ad_setting).performClick();
        // Choosing three days hides the banner and stores its end time in ALBUM_AD_SHOW_TIME.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_ad_3_day).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        long until = PreferencesUtils.getValue(album, "ALBUM_AD_SHOW_TIME", 0L) - System.currentTimeMillis();
        // The stored end must lie no more than a minute below now plus three days, 3 × 86,400,000
        // = 259,200,000 ms, to allow for time the test itself took.
        assertTrue(until > 3 * 86_400_000L - 60_000 && until <= 3 * 86_400_000L);
        album.findViewById(R.id.btn_back).performClick();
        // A reopened album keeps the banner hidden while the stored time lies ahead.
        assertEquals(View.GONE, openAlbum().findViewById(R.id.ad_views).getVisibility());
    }

    private static RecyclerView grid(AlbumForDLKActivity album) {
        return album.findViewById(R.id.recycle_view);
    }

    private View tile(int i) {
        // Idles first so the grid has laid out; findViewHolderForAdapterPosition gives null for a
        // position not laid out.
        Host.idle();
        return grid(album).findViewHolderForAdapterPosition(i).itemView;
    }

    private void tap(int i) {
        tile(i).performClick();
    }

    private String durationOf(int i) {
        return ((TextView) tile(i).findViewById(R.id.duration)).getText().toString();
    }

    private String counter() {
        return DlkTest.text(album, R.id.selected_count);
    }

    private long count(String request) {
        return DlkTest.count(camera, request);
    }

    /** Names of the covers in the phone's cache that hold the camera's thumbnail. */
    private static List<String> covers() {
        List<String> names = new ArrayList<>();
        File[] files = coverDir().listFiles();
        // Empty files are skipped, and a missing directory gives an empty list.
        if (files != null) for (File f : files) if (f.length() > 0) names.add(f.getName());
        return names;
    }

    private static File coverDir() {
        // The cache path and FILE_COVER_PATH are joined by plain string concatenation.
        return new File(DVApplication.getAPPCachePath(RuntimeEnvironment.getApplication()) + DVApplication.FILE_COVER_PATH);
    }

    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        // sort(null) uses natural order; sorting a copy leaves the caller's list untouched, which
        // may be an unmodifiable List.of.
        copy.sort(null);
        return copy;
    }
}
