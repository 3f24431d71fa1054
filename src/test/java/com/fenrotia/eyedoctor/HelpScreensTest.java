/*
 * Builds each of the five tests that have help and opens its options menu. Clicking help must
 * start that test's popup while the test stays open. The popup is then built from the started
 * intent and must show the matching help string, and Back must finish it. The tests, popups and
 * texts arrays are matched by index.
 */
package com.fenrotia.eyedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * The menu item help of the five tests that have one opens that test's help popup.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    @Test
    public void helpOpensTheTestsPopupAndBackClosesIt() {
        Activity[] tests = {
                Robolectric.buildActivity(StaticActivity.class).setup().get(),
                Robolectric.buildActivity(DuochrometestActivity.class).setup().get(),
                Robolectric.buildActivity(ContrastSensitivityActivity.class).setup().get(),
                Robolectric.buildActivity(AMDActivity.class).setup().get(),
                // Its level timer never lets the looper idle: built last, and without setup().
                Robolectric.buildActivity(RactangleActivity.class, new Intent().putExtra("stuff", "4"))
                        .create().start().resume().get()};
        Class<?>[] popups = {PopStaticActivity.class, PopDuochromeActivity.class,
                PopContrastSensitivityActivity.class, PopAmdActivity.class, PopRectangleActivity.class};
        int[] texts = {R.string.help_static, R.string.help_duochrome, R.string.help_contrast, R.string.help_amd,
                R.string.help_rectangle};
        for (int i = 0; i < tests.length; i++) {
            // A RoboMenu gives onCreateOptionsMenu a menu to inflate into, so the help item's
            // visibility can be read.
            RoboMenu menu = new RoboMenu(tests[i]);
            tests[i].onCreateOptionsMenu(menu);
            assertTrue(menu.findItem(R.id.help).isVisible());
            shadowOf(tests[i]).clickMenuItem(R.id.help);
            Intent help = shadowOf(tests[i]).getNextStartedActivity();
            assertEquals(popups[i].getName(), help.getComponent().getClassName());
            // Help opens on top of the test; unlike a move to another screen, the test is not
            // finished.
            assertFalse(tests[i].isFinishing());

            // The popup is built from the intent the test started, as a real launch would be;
            // create, start and resume are enough to fill in its text.
            Activity popup = Robolectric.buildActivity(popups[i].asSubclass(Activity.class), help)
                    .create().start().resume().get();
            TextView text = popup.findViewById(R.id.help_text);
            assertEquals(popup.getString(texts[i]), text.getText().toString());
            popup.onBackPressed();
            assertTrue(popup.isFinishing());
        }
    }
}
