/*
 * Checks the astigmatism screen under Robolectric. It opens on tab 1 of three titled pages, and
 * tab 1 steps through its three test images with next and prev, stopping at both ends. Tabs 2 and
 * 3 each show their chart. The helpers find a tab's fragment view by class and read which drawable
 * resource an image was made from.
 */
package com.fenrotia.eyedoctor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AstigmatismActivityTest {

    private static AstigmatismActivity open() {
        return Robolectric.buildActivity(AstigmatismActivity.class).setup().get();
    }

    /**
     * Searches only the fragments the pager has already added, so tabs 2 and 3 are looked up after
     * setCurrentItem and an idle looper.
     */
    private static View tab(AstigmatismActivity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }

    /** The drawable that tab 1 shows. */
    private static int shown(View tab1) {
        // Tab 1 puts its image in the background of R.id.img, so the background's shadow, not an
        // image drawable, tells which resource is on screen.
        return shadowOf(tab1.findViewById(R.id.img).getBackground()).getCreatedFromResId();
    }

    private static int chart(View tab) {
        // Tabs 2 and 3 are expected to have an ImageView as their root view, so the fragment view
        // itself is cast.
        return shadowOf(((ImageView) tab).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the same button several times in a row, with no looper idling between clicks.
     */
    private static void press(View tab1, int button, int times) {
        for (int i = 0; i < times; i++) {
            tab1.findViewById(button).performClick();
        }
    }

    @Test
    public void threeTabsWithTheirCharts() {
        AstigmatismActivity screen = open();
        ViewPager pager = screen.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // Titles are read from string resources, so this expects the second title resource to read
        // Test 2.
        assertEquals("Test 2", pager.getAdapter().getPageTitle(1));
        View tab1 = tab(screen, Tab1Astigmatism.class);
        assertEquals(R.drawable.astigmatest1, shown(tab1));
        press(tab1, R.id.next, 1);
        assertEquals(R.drawable.astigmatest2, shown(tab1));

        pager.setCurrentItem(1);
        // The pager attaches the new page's fragment through the main looper, so the looper is
        // idled before the tab is looked up.
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.astigmachart2, chart(tab(screen, Tab2Astigmatism.class)));
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals(R.drawable.astigmachart3, chart(tab(screen, Tab3Astigmatism.class)));
    }

    @Test
    public void tabOneStopsAtBothEnds() {
        View tab1 = tab(open(), Tab1Astigmatism.class);
        // Three presses from image 1 would pass image 3, yet it stays on image 3: next stops at
        // the last image.
        press(tab1, R.id.next, 3);
        assertEquals(R.drawable.astigmatest3, shown(tab1));
        press(tab1, R.id.prev, 1);
        assertEquals(R.drawable.astigmatest2, shown(tab1));
        // Two presses back from image 2 end on image 1, so prev stops at the first image.
        press(tab1, R.id.prev, 2);
        assertEquals(R.drawable.astigmatest1, shown(tab1));
    }

    @Test
    public void upAndBackReturnToTheMenu() {
        Screens.upAndBackReturnToMenu(AstigmatismActivity.class);
    }
}
