/*
 * Each test opens a fresh StaticActivity under Robolectric and clicks the Next and Stop views
 * through the helpers. It then checks the digit row and the grading message by exact string. The
 * grading dialog, its buttons and the hand-off to MainActivity are all checked through Screens,
 * with the positive button tapped before the hand-off check.
 */
package com.fenrotia.eyedoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StaticActivityTest {

    /**
     * Every call builds a new activity, so reopening the activity resets the chart to its first
     * step.
     */
    private static StaticActivity open() {
        return Robolectric.buildActivity(StaticActivity.class).setup().get();
    }

    /**
     * performClick runs the view's click listener at once, so the chart state has changed by the
     * time each press returns.
     */
    private static void press(StaticActivity chart, int id, int times) {
        for (int i = 0; i < times; i++) {
            chart.findViewById(id).performClick();
        }
    }

    /**
     * Spaces are stripped before counting, so a row such as "4 7 1" counts as 3 and spacing
     * changes never affect the assertions.
     */
    private static int digits(TextView numbers) {
        return numbers.getText().toString().replace(" ", "").length();
    }

    @Test
    public void nextShowsMoreSmallerDigitsAndStopGradesTheStepReached() {
        StaticActivity chart = open();
        // The activity already shows a dialog right after setup, before any button is pressed.
        assertTrue(Screens.dialog().isShowing());
        TextView numbers = chart.findViewById(R.id.numbers);
        assertEquals(1, digits(numbers));
        float size = numbers.getTextSize();

        press(chart, R.id.next, 5);
        assertEquals(4, digits(numbers));
        // Later steps must draw with a strictly smaller text size than the first step.
        assertTrue(numbers.getTextSize() < size);

        press(chart, R.id.stop, 1);
        assertEquals("Your Eye Power is Moderate\nTry to have Orange Pepper in  your daily diet", Screens.message());
        Screens.tap(DialogInterface.BUTTON_POSITIVE);
        Screens.handedTo(chart, MainActivity.class);
    }

    @Test
    public void gradesAtTheEndsOfTheChart() {
        StaticActivity chart = open();
        // Stopping before any Next gives the lowest grade, while stopping after ten presses gives
        // the highest.
        press(chart, R.id.stop, 1);
        assertEquals("Your Eye Power is Destitute\nTry to have  Bilberry in your daily diet", Screens.message());

        chart = open();
        press(chart, R.id.next, 10);
        press(chart, R.id.stop, 1);
        assertEquals("Your Eye Power is Excellent", Screens.message());

        // The thirteenth Next shows the last chart step (100 digits); the next one ends the test.
        chart = open();
        press(chart, R.id.next, 13);
        assertEquals(100, digits((TextView) chart.findViewById(R.id.numbers)));
        press(chart, R.id.next, 1);
        // This message differs from the Stop grade by two leading spaces, and assertEquals
        // compares it exactly.
        assertEquals("  Your Eye Power is Excellent", Screens.message());
        Screens.tap(DialogInterface.BUTTON_POSITIVE);
        Screens.handedTo(chart, MainActivity.class);
    }

    @Test
    public void upAndBackReturnToTheMenu() {
        // The Up and Back check is shared through Screens and only needs the activity class.
        Screens.upAndBackReturnToMenu(StaticActivity.class);
    }
}
