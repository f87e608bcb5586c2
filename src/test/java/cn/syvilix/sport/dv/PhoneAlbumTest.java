/*
 * Tests the main screen's Album tab over files put into DVApplication.FILE_DOWNLOAD_PATH with
 * Host.put, after Host.album() in setUp. openAlbumTab launches MainActivity and taps the tab,
 * leaving main and list for the tests. shownNames reads names from list's view holders in adapter
 * order, and tap finds a row by that name, so both rely on the rows being laid out. The tests
 * check which files are listed and the intents for viewing and sharing, and that deleting removes
 * both the file and its row.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.syvilix.sport.dv.activity.MainActivity;
import cn.syvilix.sport.dv.activity.PlayImageWithListActivity;
import cn.syvilix.sport.dv.bean.MediaInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** J38-J42: the Album tab over the phone's DCIM/DVApex. */
@RunWith(RobolectricTestRunner.class)
public class PhoneAlbumTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        Host.album();
    }

    @Test
    public void listsPhotosAndVideosElseShowsEmptyView() throws Exception {
        openAlbumTab();
        // With no files the empty view shows and the list hides.
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_file).getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // Mixed-case photo and video names, plus png and txt, which must not be listed.
        for (String name : new String[] {"a.JPG", "b.jpg", "c.MP4", "d.mp4", "e.MOV", "f.mov", "g.png", "h.txt"}) {
            Host.put(name);
        }
        // A folder named like a photo must not be listed.
        new File(DVApplication.FILE_DOWNLOAD_PATH, "folder.jpg").mkdir();
        // Leaving and re-entering the tab makes it read the folder again.
        main.findViewById(R.id.tab_devices).performClick();
        main.findViewById(R.id.tab_album).performClick();
        Host.idle();
        assertEquals(View.GONE, main.findViewById(R.id.no_file).getVisibility());
        // Sorted with a TreeSet, so only which names show is asserted, not their order.
        assertArrayEquals(new String[] {"a.JPG", "b.jpg", "c.MP4", "d.mp4", "e.MOV", "f.mov"},
                new TreeSet<>(shownNames()).toArray());
    }

    @Test
    public void tappingVideoAsksAnotherAppToViewIt() throws Exception {
        File clip = Host.put("clip.mp4");
        openAlbumTab();
        tap("clip.mp4");
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/*", view.getType());
        assertEquals("content", view.getData().getScheme());
        // The receiving app is granted read access to the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The viewing app finds the file behind the URI.
        try (Cursor found = main.getContentResolver().query(view.getData(), null, null, null, null)) {
            assertTrue(found.moveToFirst());
            assertEquals("clip.mp4", found.getString(found.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(clip.length(), found.getLong(found.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void tappingPhotoOpensLocalPhotosAtIt() throws Exception {
        Host.put("a.jpg");
        Host.put("b.JPG");
        Host.put("c.mp4");
        openAlbumTab();
        tap("b.JPG");
        Intent intent = Host.parcelled(shadowOf(main).getNextStartedActivity());
        assertEquals(PlayImageWithListActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<MediaInfo> photos = intent.getParcelableArrayListExtra("mediaInfos");
        // Only the two photos are passed; the video is left out.
        assertEquals(2, photos.size());
        // -1 is the default if pos is missing, which makes the next get fail.
        int pos = intent.getIntExtra("pos", -1);
        assertEquals("b.JPG", photos.get(pos).getName());

        PlayImageWithListActivity viewer = Robolectric.buildActivity(PlayImageWithListActivity.class, intent).setup().get();
        Host.idle();
        assertFalse(viewer.isFinishing());
        // The pager opens on the tapped photo.
        assertEquals(pos, ((ViewPager2) viewer.findViewById(R.id.viewPager)).getCurrentItem());
        viewer.findViewById(R.id.btn_back).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void sharesExactlyOneSelectedFile() throws Exception {
        Host.put("a.jpg");
        Host.put("c.mp4");
        openAlbumTab();
        // Enters selection mode, in which a tap selects a row.
        main.findViewById(R.id.select_album).performClick();
        Host.idle();
        // Share with nothing selected gives the first toast; share with two selected gives the
        // second.
        main.findViewById(R.id.action_share).performClick();
        tap("a.jpg");
        tap("c.mp4");
        main.findViewById(R.id.action_share).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.select_one_file), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // Tapping c.mp4 again deselects it, leaving just a.jpg.
        tap("c.mp4");
        main.findViewById(R.id.action_share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("a.jpg"));

        // Swaps the selection: a.jpg off, c.mp4 on.
        tap("a.jpg");
        tap("c.mp4");
        main.findViewById(R.id.action_share).performClick();
        share = shadowOf(main).getNextStartedActivity();
        assertEquals("video/*", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("c.mp4"));
    }

    @Test
    public void deletesSelectedFiles() throws Exception {
        File a = Host.put("a.jpg");
        File c = Host.put("c.mp4");
        Host.put("d.MOV");
        openAlbumTab();
        main.findViewById(R.id.select_album).performClick();
        Host.idle();
        tap("a.jpg");
        tap("c.mp4");
        main.findViewById(R.id.action_delete).performClick();
        // The files are gone as soon as the tap returns.
        assertFalse(a.exists() || c.exists());
        // The list itself is updated only after 600 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("d.MOV"), shownNames());
    }

    private void openAlbumTab() {
        main = Host.launch();
        main.findViewById(R.id.tab_album).performClick();
        Host.idle();
        list = main.findViewById(R.id.recycleview);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private void tap(String name) {
        // Idling first lets the rows lay out so their holders can be found.
        Host.idle();
        list.findViewHolderForAdapterPosition(shownNames().indexOf(name)).itemView.performClick();
        Host.idle();
    }
}
