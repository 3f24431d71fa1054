/*
 * Opens the colour test, Amsler grid and OKN strip screens in turn. Each time it checks that the
 * first view in the screen's content is an ImageView made from that screen's chart drawable, then
 * that Up and Back return to the menu. The screens and charts arrays are matched by index.
 */
package com.fenrotia.eyedoctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The colour test, Amsler grid and OKN strip screens: each shows its chart.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartScreensTest {

    @Test
    public void eachShowsItsChartAndUpAndBackReturnToTheMenu() {
        Class<?>[] screens = {ColorActivity.class, AmslergridActivity.class, OknstripActivity.class};
        int[] charts = {R.drawable.colorchart, R.drawable.amslerchart, R.drawable.oknchart};
        for (int i = 0; i < screens.length; i++) {
            // asSubclass turns the Class<?> element into an Activity class that buildActivity
            // accepts, and fails at once if an entry is not an Activity.
            Class<? extends Activity> screen = screens[i].asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The chart must be the layout's root view; a layout that wraps it in another view
            // would fail this cast.
            ImageView chart = (ImageView) content.getChildAt(0);
            assertEquals(charts[i], shadowOf(chart.getDrawable()).getCreatedFromResId());
            Screens.upAndBackReturnToMenu(screen);
        }
    }
}
