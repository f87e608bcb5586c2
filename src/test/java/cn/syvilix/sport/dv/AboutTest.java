/*
 * Robolectric tests that drive the About tab's rows, the help page, the test preview, the grid
 * albums for camera and phone, the command log and the support chat by clicking real views and
 * reading what the screen shows or which intent it starts. A screen under test is either opened
 * from the intent a row click recorded (open) or built directly, and a fragment is hosted in a
 * bare FragmentActivity (hostFragment). Camera tests set UrlManager.IP and ROOT to Camera.HOST
 * before building a screen and stop the camera at the end. Asynchronous results are awaited with
 * Host.idleUntil and a ten-second limit.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.syvilix.sport.dv.activity.APPSettingsActivity;
import cn.syvilix.sport.dv.activity.ActionLogActivity;
import cn.syvilix.sport.dv.activity.AboutActivity;
import cn.syvilix.sport.dv.activity.AlbumForGridViewActivity;
import cn.syvilix.sport.dv.activity.DialogActivity;
import cn.syvilix.sport.dv.activity.FeedbackActivity;
import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.activity.TestPreviewActivity;
import cn.syvilix.sport.dv.frag.AlbumForGridViewFragment;
import cn.syvilix.sport.dv.frag.HelpCenterFragment;
import cn.syvilix.sport.dv.sth.ProgressDialog;
import cn.syvilix.sport.dv.sth.UrlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import standin.Camera;
import standin.VendorServer;

/** J43-J46 and the screens no in-app code opens, started as the system or a caller would. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Both rows are tapped on the same MainActivity, and each screen's back button must finish it.
     */
    @Test
    public void appSettingsAndFeedbackOpenFromAboutTabAndBackCloses() {
        MainActivity main = aboutTab();
        Activity settings = open(main, R.id.app_settings_views, APPSettingsActivity.class);
        settings.findViewById(R.id.back).performClick();
        assertTrue(settings.isFinishing());
        Activity feedback = open(main, R.id.feedback_views, FeedbackActivity.class);
        feedback.findViewById(R.id.back).performClick();
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsManifestVersionName() {
        Activity about = open(aboutTab(), R.id.about_views, AboutActivity.class);
        // The expected text has to match the version name the test build's manifest declares.
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void helpPageLoadsAndItsButtonOpensChat() {
        FragmentActivity host = hostFragment(new HelpCenterFragment());
        WebView web = host.findViewById(R.id.web_view);
        // The shadow records the last URL passed to loadUrl, so this checks which page was
        // requested, not that it rendered.
        assertEquals("https://www.camera-help.example/api/v1/qa.php", shadowOf(web).getLastLoadedUrl());
        host.findViewById(R.id.go_dialog).performClick();
        // Robolectric only records the started intent; the chat screen is not created, so only its
        // class name is compared.
        assertEquals(DialogActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testPreviewPlaysOnceItsSurfaceIsReady() {
        // Set before the activity is built so the preview starts against Camera.HOST.
        UrlManager.IP = Camera.HOST;
        TestPreviewActivity preview = Robolectric.buildActivity(TestPreviewActivity.class).setup().get();
        SurfaceView video = preview.findViewById(R.id.video_view);
        // Robolectric creates no real surface, so each registered callback is driven by hand,
        // created and then changed to 1280x720, in the order a real SurfaceView reports.
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
            callback.surfaceChanged(video.getHolder(), 0, 1280, 720);
        }
        // Runs the main-looper tasks due within the next 300 ms; the screen must still be open
        // afterwards, so starting playback has not finished it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void gridAlbumListsTheCamerasPhotosThenVideos() throws Exception {
        Camera camera = mstarCamera();
        camera.addPhoto("P1.JPG");
        camera.addVideo("V1.MP4", 3);
        camera.addVideo("V2.MP4", 3);
        AlbumForGridViewActivity album = Robolectric.buildActivity(AlbumForGridViewActivity.class).setup().get();
        GridView grid = album.findViewById(R.id.recycle_view);
        // The grid opens on photos: one photo gives a count of 1, and select_video then switches
        // the list to the two videos.
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getCount() == 1, 10000));
        album.findViewById(R.id.select_video).performClick();
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getCount() == 2, 10000));
        album.findViewById(R.id.btn_back).performClick();
        assertTrue(album.isFinishing());
        camera.stop();
    }

    @Test
    public void gridAlbumClosesItsDialogsWhenTheCameraFails() throws Exception {
        Camera camera = mstarCamera();
        File photo = camera.addPhoto("P1.JPG");
        AlbumForGridViewActivity album = Robolectric.buildActivity(AlbumForGridViewActivity.class).setup().get();
        GridView grid = album.findViewById(R.id.recycle_view);
        // Waits for the first listing and for its progress dialog to close, so the clicks below do
        // not race the initial load.
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getCount() == 1 && !ProgressDialog.isProgressDialogShowing(), 10000));
        // Selects the one photo before its file is removed, so the delete targets a file the
        // camera no longer has.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        photo.delete();   // deleted with the camera's own menu meanwhile
        album.findViewById(R.id.action_delete).performClick();
        // Each failure path must close its own dialog: the delete of a missing file here, then a
        // download while the camera no longer answers, then a tab switch that lists again.
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing(), 10000));
        camera.answer(false);   // then the camera goes out of reach
        album.findViewById(R.id.action_download).performClick();
        // Taken right after the click, so this is the download dialog the screen has just opened.
        Dialog downloading = ShadowDialog.getLatestDialog();
        assertTrue(downloading.isShowing());
        assertTrue(Host.idleUntil(() -> !downloading.isShowing(), 10000));
        album.findViewById(R.id.select_video).performClick();
        assertTrue(Host.idleUntil(() -> !ProgressDialog.isProgressDialogShowing(), 10000));
        camera.stop();
    }

    /** J48: the log shows the camera requests the app made, and clear empties it. */
    @Test
    public void commandLogShowsCameraRequestsAndClears() throws Exception {
        Camera camera = mstarCamera();
        Robolectric.buildActivity(AlbumForGridViewActivity.class).setup();
        // Waits until the camera has received the Photo listing request, so the log has an entry
        // to show when it is opened.
        assertTrue(Host.idleUntil(() -> camera.requests().stream().anyMatch(r -> r.contains("property=Photo")), 10000));
        ActionLogActivity log = Robolectric.buildActivity(ActionLogActivity.class).setup().get();
        TextView content = log.findViewById(R.id.content);
        assertTrue(Host.idleUntil(() -> content.getText().toString()
                .contains("URL=" + UrlManager.ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=Photo"), 10000));
        log.findViewById(R.id.clear).performClick();
        assertEquals("", content.getText().toString());
        // Clearing also deletes the file at DVApplication.mLogFilePath, not only the text on
        // screen.
        assertFalse(new File(DVApplication.mLogFilePath).exists());
        camera.stop();
    }

    /** J47: the chat lists what the vendor's server holds, and a sent message is stored there and shown. */
    @Test
    public void chatListsAndSendsMessages() throws Exception {
        VendorServer vendor = Host.vendor();
        DialogActivity chat = chatWithAnswer(vendor);
        RecyclerView list = chat.findViewById(R.id.recycle_view);
        ((EditText) chat.findViewById(R.id.content_et)).setText("The camera won't connect");
        chat.findViewById(R.id.send_btn).performClick();
        // Shown once the reload has replaced the local copy with the server's, which has its time.
        assertTrue(Host.idleUntil(() -> vendor.messages(DVApplication.UUID_APK).size() == 2
                && list.getAdapter().getItemCount() == 2 && list.getLayoutManager().findViewByPosition(1) != null
                && ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.time)).length() > 0, 10000));
        // Index 1, because chatWithAnswer put the support answer first.
        assertEquals("The camera won't connect", vendor.messages(DVApplication.UUID_APK).get(1).content);
        vendor.stop();
    }

    /** J47: a reload reaches the list on the UI thread only, and a failed one is told. */
    @Test
    public void chatReloadFillsTheListOnTheUiThreadAndAFailedOneIsTold() throws Exception {
        VendorServer vendor = Host.vendor();
        DialogActivity chat = chatWithAnswer(vendor);
        RecyclerView list = chat.findViewById(R.id.recycle_view);
        vendor.reply(DVApplication.UUID_APK, "Is it switched on?");
        ((EditText) chat.findViewById(R.id.content_et)).setText("Yes");
        chat.findViewById(R.id.send_btn).performClick();
        // The test runs on the main looper, so while it sleeps no posted work runs; the count
        // staying at 2 shows that the reload's reply is not put into the adapter off the UI
        // thread.
        Thread.sleep(1500);   // the reload's reply arrives while the UI thread is busy
        assertEquals(2, list.getAdapter().getItemCount());
        // Once the looper idles, the server's three messages are shown: the first answer, the
        // reply queued before sending, and the sent message.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        vendor.stop();
        // With the server stopped, a fresh chat's load fails and must report the failure in a
        // toast.
        Robolectric.buildActivity(DialogActivity.class).setup();
        assertTrue(Host.idleUntil(() -> "get message fail:time out".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The chat opened once support has answered, its answer listed. */
    private static DialogActivity chatWithAnswer(VendorServer vendor) throws InterruptedException {
        // Queued before the screen is built, so its first load lists exactly one message.
        vendor.reply(DVApplication.UUID_APK, "How can we help?");
        DialogActivity chat = Robolectric.buildActivity(DialogActivity.class).setup().get();
        RecyclerView list = chat.findViewById(R.id.recycle_view);
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        return chat;
    }

    /** A camera playing MStar at the WiFi gateway, where the app's MStar requests go once connected. */
    private static Camera mstarCamera() throws Exception {
        Host.phone();
        // IP holds the bare host, and ROOT holds the http form used to build request URLs, as the
        // log test's expected URL shows.
        UrlManager.IP = Camera.HOST;
        UrlManager.ROOT = "http://" + Camera.HOST;
        return Host.camera(Camera.Family.MSTAR);
    }

    @Test
    public void gridLocalAlbumListsPhoneFilesAndOpensOne() throws Exception {
        // The files are put in place before the fragment is hosted, and the count is checked
        // without waiting, so they must be there when it first lists.
        Host.album();
        Host.put("P.JPG");
        Host.put("V.MP4");
        FragmentActivity host = hostFragment(new AlbumForGridViewFragment());
        GridView grid = host.findViewById(R.id.recycleview);
        assertEquals(2, grid.getAdapter().getCount());
        // The test does not rely on the grid's order: the video's position is worked out from the
        // first cell's name.
        int video = ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().equals("V.MP4") ? 0 : 1;
        grid.performItemClick(grid.getChildAt(video), video, video);
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // A video opens in an outside player through ACTION_VIEW with a generic video MIME type.
        assertEquals("video/*", view.getType());
    }

    @Test
    public void gridLocalAlbumOpensLowerCaseNamedVideo() throws Exception {
        Host.album();
        Host.put("v.mp4");
        FragmentActivity host = hostFragment(new AlbumForGridViewFragment());
        GridView grid = host.findViewById(R.id.recycleview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // A lower-case extension must still be treated as a video.
        assertEquals("video/*", shadowOf(host).getNextStartedActivity().getType());
    }

    private static MainActivity aboutTab() {
        MainActivity main = Host.launch();
        // The About rows live on the tab_user_center tab, so that tab is selected and the looper
        // idled before any row is tapped.
        main.findViewById(R.id.tab_user_center).performClick();
        Host.idle();
        return main;
    }

    /** Taps an About row and starts the screen it asks for. */
    private static Activity open(MainActivity main, int row, Class<? extends Activity> screen) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the recorded intent, so any extras the row set reach it as they
        // would in the app.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static FragmentActivity hostFragment(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment to the host's content view synchronously, so its views
        // can be found right after this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.idle();
        return host;
    }
}
