/*
 * Checks the duochrome screen. After its opening dialog it lays out 14 text cells as seven rows of
 * a red cell followed by a green cell. Each cell holds four capital letters separated by two
 * spaces, and the text size shrinks row by row. The done button returns to the menu.
 */
package com.fenrotia.eyedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.GridLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuochrometestActivityTest {

    @Test
    public void sevenShrinkingRowsOfRedAndGreenLettersAndDoneReturnsToTheMenu() {
        DuochrometestActivity test = Robolectric.buildActivity(DuochrometestActivity.class).setup().get();
        assertTrue(Screens.dialog().isShowing());
        GridLayout grid = test.findViewById(R.id.duochrometestlayout);
        assertEquals(14, grid.getChildCount());
        // Starting from Float.MAX_VALUE lets the first row pass; each later row must be strictly
        // smaller than the row before.
        float previous = Float.MAX_VALUE;
        for (int row = 0; row < 7; row++) {
            TextView red = (TextView) grid.getChildAt(2 * row);
            TextView green = (TextView) grid.getChildAt(2 * row + 1);
            // The backgrounds must be plain ColorDrawables; any other drawable type fails the cast
            // before the colours are compared.
            assertEquals(test.getResources().getColor(R.color.red), ((ColorDrawable) red.getBackground()).getColor());
            assertEquals(test.getResources().getColor(R.color.green), ((ColorDrawable) green.getBackground()).getColor());
            // trim drops any padding around the letters, so the pattern sees only the letters, for
            // example A  B  C  D.
            assertTrue(red.getText().toString().trim().matches("[A-Z](  [A-Z]){3}"));
            assertTrue(green.getText().toString().trim().matches("[A-Z](  [A-Z]){3}"));
            assertTrue(red.getTextSize() < previous);
            previous = red.getTextSize();
        }

        test.findViewById(R.id.but).performClick();
        Screens.handedTo(test, MainActivity.class);
    }

    @Test
    public void upAndBackReturnToTheMenu() {
        Screens.upAndBackReturnToMenu(DuochrometestActivity.class);
    }
}
