/*
 * Drives the Landolt C and tumbling E tests through LandolttestActivity. open clicks that screen's
 * button, checks the hand-over and builds the test from the intent it started. answer clicks the
 * arrow for the test's current direction, or the next arrow round for a wrong answer, so results
 * are checked without knowing which direction was drawn. The tests cover the symbol shrinking
 * after right answers, the score dialog after the first wrong one, the score bands, the E test
 * reaching all eight directions, and the exit dialog from Back and Up.
 */
package com.fenrotia.eyedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * The Landolt C test (CActivity) and the tumbling E test (EActivity), both opened from
 * LandolttestActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class LandoltTest {

    /**
     * answer indexes this array with the test's direction field, so entry d must be the arrow for
     * direction d.
     */
    private static final int[] ARROWS = {R.id.ar1, R.id.ar2, R.id.ar3, R.id.ar4, R.id.ar5, R.id.ar6, R.id.ar7, R.id.ar8};

    /** Opens a test from LandolttestActivity, as a user does. */
    private static <T extends Activity> T open(int button, Class<T> test) {
        LandolttestActivity landolt = Robolectric.buildActivity(LandolttestActivity.class).setup().get();
        landolt.findViewById(button).performClick();
        Intent intent = Screens.handedTo(landolt, test);
        return Robolectric.buildActivity(test, intent).setup().get();
    }

    private static void answer(Activity test, int direction, boolean right) {
        // A wrong answer takes the next index modulo 8, so direction 7 gives arrow 0; it can never
        // equal the right arrow.
        test.findViewById(ARROWS[right ? direction : (direction + 1) % 8]).performClick();
    }

    @Test
    public void cTestShrinksOnRightArrowsAndReportsOnTheFirstWrongOne() {
        CActivity test = open(R.id.ctest, CActivity.class);
        View symbol = test.findViewById(R.id.cs);
        // The C starts 150 wide; after two right answers it is 130 in both width and height.
        assertEquals(150, symbol.getLayoutParams().width);
        answer(test, test.direction, true);
        answer(test, test.direction, true);
        assertEquals(130, symbol.getLayoutParams().width);
        assertEquals(130, symbol.getLayoutParams().height);

        answer(test, test.direction, false);
        // The first wrong answer ends the test, and the message gives the right answers so far,
        // here 2.
        assertEquals("You selected wrong Direction.\n You identified total 2 directions correctly.\n"
                + " Try to Consult a doctor immediately.", Screens.message());
        Screens.tap(DialogInterface.BUTTON_POSITIVE);
        // OK on the result returns to LandolttestActivity, not to the menu.
        Screens.handedTo(test, LandolttestActivity.class);
    }

    @Test
    public void eTestShrinksOnRightArrowsAndReportsOnTheFirstWrongOne() {
        EActivity test = open(R.id.etest, EActivity.class);
        View symbol = test.findViewById(R.id.cs);
        answer(test, test.direction, true);
        assertEquals(140, symbol.getLayoutParams().width);

        answer(test, test.direction, false);
        assertTrue(Screens.message().contains("You identified total 1 directions correctly."));
        Screens.tap(DialogInterface.BUTTON_POSITIVE);
        Screens.handedTo(test, LandolttestActivity.class);
    }

    @Test
    public void countBands() {
        CActivity c = open(R.id.ctest, CActivity.class);
        // Eight right answers on the C test give the normal band; twelve on the E test give Good.
        for (int i = 0; i < 8; i++) {
            answer(c, c.direction, true);
        }
        answer(c, c.direction, false);
        assertTrue(Screens.message().endsWith("total 8 directions correctly.\n You eye power is normal."));

        EActivity e = open(R.id.etest, EActivity.class);
        for (int i = 0; i < 12; i++) {
            answer(e, e.direction, true);
        }
        answer(e, e.direction, false);
        assertTrue(Screens.message().endsWith("total 12 directions correctly.\n You eye power is Good."));
    }

    @Test
    public void theETestShowsAllEightDirections() {
        Set<Integer> shown = new HashSet<>();
        // Up to ten fresh E screens are each answered right 14 times, and the loop stops early
        // once all eight directions have been seen.
        for (int i = 0; i < 10 && shown.size() < 8; i++) {
            EActivity test = Robolectric.buildActivity(EActivity.class).create().get();
            for (int right = 0; right < 14; right++) {
                shown.add(test.direction);
                answer(test, test.direction, true);
            }
        }
        assertEquals(8, shown.size());
    }

    @Test
    public void backAndUpAskToExit() {
        CActivity test = open(R.id.ctest, CActivity.class);
        answer(test, test.direction, true);
        // Back does not leave at once: it asks to exit, and No keeps the test open.
        test.onBackPressed();
        assertEquals("Do you want to Exit ?", Screens.message());
        Screens.tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(test.isFinishing());

        EActivity e = open(R.id.etest, EActivity.class);
        shadowOf(e).clickMenuItem(android.R.id.home);
        assertEquals("Do you want to Exit ?", Screens.message());
        // Yes on the exit dialog shows the count so far, here 0, and OK on that message returns to
        // LandolttestActivity.
        Screens.tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You solved 0 directions", Screens.message());
        Screens.tap(DialogInterface.BUTTON_POSITIVE);
        Screens.handedTo(e, LandolttestActivity.class);
    }

    @Test
    public void upAndBackReturnToTheMenu() {
        Screens.upAndBackReturnToMenu(LandolttestActivity.class);
    }
}
