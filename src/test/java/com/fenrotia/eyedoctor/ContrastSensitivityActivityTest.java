/*
 * Checks the contrast sensitivity screen. It shows a dialog on opening and holds 36 letters in a
 * grid, each cell fainter than the one before. A tap on a cell reports that cell's index as the
 * score out of 35, and OK on the score dialog starts the menu and finishes.
 */
package com.fenrotia.eyedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContrastSensitivityActivityTest {

    private static GridLayout open() {
        return Robolectric.buildActivity(ContrastSensitivityActivity.class).setup().get().findViewById(R.id.grid);
    }

    @Test
    public void lettersFadeAndATapScoresItsPosition() {
        GridLayout grid = open();
        assertTrue(Screens.dialog().isShowing());
        assertEquals(36, grid.getChildCount());
        // Strictly falling alpha over all 36 cells means cell 0 is the most visible and cell 35
        // the faintest.
        for (int i = 1; i < 36; i++) {
            assertTrue(grid.getChildAt(i).getAlpha() < grid.getChildAt(i - 1).getAlpha());
        }

        // Tapping index 15 scores 15, which the expected text reads as Normal.
        grid.getChildAt(15).performClick();
        assertEquals("Your Score is 15 out of 35\n Your eye Power is Normal", Screens.message());
        Screens.tap(DialogInterface.BUTTON_POSITIVE);
        Screens.handedTo((ContrastSensitivityActivity) grid.getContext(), MainActivity.class);
    }

    @Test
    public void scoreBands() {
        // Scores 14 and 25 sit on either side of the Normal result at 15: 14 asks to consult a
        // doctor and 25 reads Excellent.
        open().getChildAt(14).performClick();
        assertEquals("Your Score is 14 out of 35\n Try to consult a doctor immediately", Screens.message());
        open().getChildAt(25).performClick();
        assertEquals("Your Score is 25 out of 35\n Your eye Power is Excellent", Screens.message());
    }

    @Test
    public void upAndBackReturnToTheMenu() {
        Screens.upAndBackReturnToMenu(ContrastSensitivityActivity.class);
    }
}
