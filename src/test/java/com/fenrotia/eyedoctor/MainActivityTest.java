/*
 * Checks the main menu. Each of its ten buttons shows a ProgressDialog. After three seconds on the
 * main looper the dialog is gone, and the menu has started that button's screen and finished. The
 * rectangle button also passes the starting cell count 4 as the stuff extra. Destroying the menu
 * during the wait dismisses the dialog and drops the delayed start.
 */
package com.fenrotia.eyedoctor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonShowsTheLoadingDialogThenOpensItsScreen() {
        // buttons and screens are matched by index, so a new button needs an entry in both arrays.
        int[] buttons = {R.id.stat, R.id.color, R.id.rectangle, R.id.duochrometest, R.id.amslergrid,
                R.id.landolttest, R.id.contrastsensitivity, R.id.astigmatism, R.id.oknstrip, R.id.amd};
        Class<?>[] screens = {StaticActivity.class, ColorActivity.class, RactangleActivity.class,
                DuochrometestActivity.class, AmslergridActivity.class, LandolttestActivity.class,
                ContrastSensitivityActivity.class, AstigmatismActivity.class, OknstripActivity.class,
                AMDActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A fresh menu is built for each button, because each click ends by finishing the menu
            // it was made on.
            MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
            menu.findViewById(buttons[i]).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog);
            assertTrue(loading.isShowing());
            // The menu stays open while the dialog shows; it finishes only once the delay has run.
            assertFalse(menu.isFinishing());

            // idleFor moves the looper clock ahead, so messages delayed by up to three seconds run
            // without a real wait.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertFalse(loading.isShowing());
            Intent next = Screens.handedTo(menu, screens[i].asSubclass(Activity.class));
            if (buttons[i] == R.id.rectangle) {
                assertEquals("4", next.getStringExtra("stuff"));
            }
        }
    }

    @Test
    public void closingTheMenuDuringTheWaitDropsTheDialogAndTheStart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.stat).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Destroying the menu mid-wait must dismiss the dialog, and the later idle shows that no
        // screen starts after the delay.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
