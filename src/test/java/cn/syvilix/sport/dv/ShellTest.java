/*
 * Launches the main activity through Host and switches its ViewPager by clicking the tab
 * containers and by a fake drag. After each switch it checks the pager's page and the tab bar
 * together. Host.idle() runs between each action and its check. assertSelected compares every tab,
 * not only the chosen one, so a tab left highlighted also fails.
 */
package cn.syvilix.sport.dv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.syvilix.sport.dv.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01: the home screen's tabs switch by tap and by swipe, and the tab bar follows. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    private static final int[] TEXTS = {R.id.tv_device, R.id.tv_album, R.id.tv_user_center};
    private static final int[] ICONS = {R.id.img_btn_device, R.id.img_btn_album, R.id.img_btn_user_center};
    /**
     * Rows follow the order of TEXTS and ICONS. Column 0 is the unselected drawable and column 1
     * the selected one, picked by i == page ? 1 : 0.
     */
    private static final int[][] ICON_RES = {{R.mipmap.tabbar_devices, R.mipmap.tabbar_devices_sel},
            {R.mipmap.tabbar_album, R.mipmap.tabbar_album_sel}, {R.mipmap.tabbar_about, R.mipmap.tabbar_about_sel}};

    @Test
    public void tabsSwitchByTapAndBySwipe() {
        MainActivity activity = Host.launch();
        ViewPager pager = activity.findViewById(R.id.ViewPagerLayout);
        assertSelected(activity, pager, 0);

        activity.findViewById(R.id.tab_album).performClick();
        Host.idle();
        assertSelected(activity, pager, 1);
        activity.findViewById(R.id.tab_user_center).performClick();
        Host.idle();
        assertSelected(activity, pager, 2);

        // A swipe to the right goes back one page.
        pager.beginFakeDrag();
        // A positive x offset drags the content to the right, 60% of the pager width. Starting
        // from page 2, the test expects this to land on page 1.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        Host.idle();
        assertSelected(activity, pager, 1);
        activity.findViewById(R.id.tab_devices).performClick();
        Host.idle();
        assertSelected(activity, pager, 0);
    }

    private static void assertSelected(Activity activity, ViewPager pager, int page) {
        assertEquals(page, pager.getCurrentItem());
        // The bound 3 matches the three entries in TEXTS, ICONS and ICON_RES.
        for (int i = 0; i < 3; i++) {
            int color = activity.getColor(i == page ? R.color.nav_select_color : R.color.nav_unselect_color);
            assertEquals("tab " + i, color, ((TextView) activity.findViewById(TEXTS[i])).getCurrentTextColor());
            ImageView icon = activity.findViewById(ICONS[i]);
            // The Robolectric shadow reports the resource id the drawable was created from, so
            // this compares resource ids rather than pixels.
            assertEquals("icon " + i, ICON_RES[i][i == page ? 1 : 0], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }
}
