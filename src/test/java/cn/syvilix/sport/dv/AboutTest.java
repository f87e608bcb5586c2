package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.syvilix.sport.dv.activity.APPSettingsActivity;
import cn.syvilix.sport.dv.activity.AboutActivity;
import cn.syvilix.sport.dv.activity.AlbumForGridViewActivity;
import cn.syvilix.sport.dv.activity.DialogActivity;
import cn.syvilix.sport.dv.activity.FeedbackActivity;
import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.activity.TestPreviewActivity;
import cn.syvilix.sport.dv.frag.AlbumForGridViewFragment;
import cn.syvilix.sport.dv.frag.HelpCenterFragment;
import cn.syvilix.sport.dv.sth.UrlManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import standin.Camera;

/** J43-J46 and the screens no in-app code opens, started as the system or a caller would. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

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
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void helpPageLoadsAndItsButtonOpensChat() {
        FragmentActivity host = hostFragment(new HelpCenterFragment());
        WebView web = host.findViewById(R.id.web_view);
        assertEquals("https://www.camera-help.example/api/v1/qa.php", shadowOf(web).getLastLoadedUrl());
        host.findViewById(R.id.go_dialog).performClick();
        assertEquals(DialogActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void testPreviewPlaysOnceItsSurfaceIsReady() {
        UrlManager.IP = Camera.HOST;
        TestPreviewActivity preview = Robolectric.buildActivity(TestPreviewActivity.class).setup().get();
        SurfaceView video = preview.findViewById(R.id.video_view);
        for (SurfaceHolder.Callback callback : shadowOf(video).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(video.getHolder());
            callback.surfaceChanged(video.getHolder(), 0, 1280, 720);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(preview.isFinishing());
        preview.findViewById(R.id.btn_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void gridAlbumAsksTheCameraForPhotosThenVideos() throws Exception {
        UrlManager.IP = Camera.HOST;
        UrlManager.ROOT = "http://" + Camera.HOST;
        AlbumForGridViewActivity album = Robolectric.buildActivity(AlbumForGridViewActivity.class).setup().get();
        album.findViewById(R.id.select_video).performClick();
        Host.idle();
        String log = new String(Files.readAllBytes(new File(DVApplication.mLogFilePath).toPath()));
        assertTrue(log, log.contains(UrlManager.ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=Photo"));
        assertTrue(log, log.contains(UrlManager.ROOT + "/cgi-bin/Config.cgi?action=dir&format=all&property=DCIM"));
        album.findViewById(R.id.btn_back).performClick();
        assertTrue(album.isFinishing());
    }

    @Test
    public void gridLocalAlbumListsPhoneFilesAndOpensOne() throws Exception {
        Host.album();
        Host.put("P.JPG");
        Host.put("V.MP4");
        FragmentActivity host = hostFragment(new AlbumForGridViewFragment());
        GridView grid = host.findViewById(R.id.recycleview);
        assertEquals(2, grid.getAdapter().getCount());
        int video = ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().equals("V.MP4") ? 0 : 1;
        grid.performItemClick(grid.getChildAt(video), video, video);
        Intent view = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
    }

    private static MainActivity aboutTab() {
        MainActivity main = Host.launch();
        main.findViewById(R.id.tab_user_center).performClick();
        Host.idle();
        return main;
    }

    /** Taps an About row and starts the screen it asks for. */
    private static Activity open(MainActivity main, int row, Class<? extends Activity> screen) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static FragmentActivity hostFragment(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Host.idle();
        return host;
    }
}
