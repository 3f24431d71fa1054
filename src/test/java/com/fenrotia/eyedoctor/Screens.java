package com.fenrotia.eyedoctor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the tests read off a screen: where it hands over to, and its latest dialog.
 */
final class Screens {

    private Screens() {
    }

    /** Asserts that the screen started target and finished; returns the intent it started. */
    static Intent handedTo(Activity from, Class<? extends Activity> target) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(target.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return next;
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** Taps a button of the latest dialog; its listener runs from a posted message. */
    static void tap(int which) {
        dialog().getButton(which).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Up in the action bar and Back each start the menu and finish the screen. */
    static void upAndBackReturnToMenu(Class<? extends Activity> screen) {
        Activity up = Robolectric.buildActivity(screen).setup().get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        handedTo(up, MainActivity.class);
        Activity back = Robolectric.buildActivity(screen).setup().get();
        back.onBackPressed();
        handedTo(back, MainActivity.class);
    }
}
