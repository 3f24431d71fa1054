/*
 * Drives the rectangle levels, whose grid holds one odd cell tagged xxx among the rest. level
 * builds a screen from the stuff extra, the cell count, and an optional timer extra with the
 * seconds spent so far. play moves the clock and lets the level timer read it, and tap presses a
 * dialog button and runs what it posted. The tests follow the level chain, the time carried in the
 * timer extra, the final report, three-column layouts and the exit dialog.
 */
package com.fenrotia.eyedoctor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The level timer (updateTimer) posts itself again with no delay, so an idle main looper never
 * ends here: screens are built with create().start().resume() and tasks run one at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class RactangleActivityTest {

    private static RactangleActivity level(int cells, String timer) {
        // Cell counts travel as strings, so 4 is sent as "4", matching the extra the menu sends.
        Intent intent = new Intent().putExtra("stuff", String.valueOf(cells));
        if (timer != null) {
            intent.putExtra("timer", timer);
        }
        return Robolectric.buildActivity(RactangleActivity.class, intent).create().start().resume().get();
    }

    /** Lets the seconds pass on the clock and the level timer read them. */
    private static void play(int seconds) {
        // Moves the system clock ahead first, so that the timer's next self-posted run reads the
        // new time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        runTasks();
    }

    private static void runTasks() {
        // A fixed 20 tasks are run one at a time, because idling would not return while the timer
        // posts itself again.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    private static void tap(int which) {
        // Unlike Screens.tap, this runs a bounded number of tasks instead of idling the looper.
        Screens.dialog().getButton(which).performClick();
        runTasks();
    }

    private static View cell(RactangleActivity level, boolean odd) {
        GridLayout grid = level.findViewById(R.id.gridLayout);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Tag xxx marks the odd cell; with odd false, the first cell without that tag is
            // returned.
            if ("xxx".equals(grid.getChildAt(i).getTag()) == odd) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no such cell");
    }

    @Test
    public void theOddCellOpensTheNextLevelWithTheTimeSpent() {
        RactangleActivity level = level(4, null);
        GridLayout grid = level.findViewById(R.id.gridLayout);
        assertEquals(4, grid.getChildCount());
        // 65 seconds pass before the right tap; the next level has 6 cells after 4, and its timer
        // extra carries "65".
        play(65);
        cell(level, true).performClick();
        Intent next = Screens.handedTo(level, RactangleActivity.class);
        assertEquals("6", next.getStringExtra("stuff"));
        assertEquals("65", next.getStringExtra("timer"));
    }

    @Test
    public void levelBranches() {
        // A wrong cell replays the same count, the time still carried.
        RactangleActivity level = level(6, "3");
        // Starting from timer 3 and playing 2 seconds gives "5" in the replay's timer extra.
        play(2);
        cell(level, false).performClick();
        // A wrong cell shows a toast before the same level is started again.
        assertEquals("You selected wrong grid", ShadowToast.getTextOfLatestToast());
        Intent replay = Screens.handedTo(level, RactangleActivity.class);
        assertEquals("6", replay.getStringExtra("stuff"));
        assertEquals("5", replay.getStringExtra("timer"));

        // 22 has no layout: it goes straight on to 24.
        level = level(22, "9");
        // The hand-over happens while the screen is created, before any cell is tapped.
        assertEquals("24", Screens.handedTo(level, RactangleActivity.class).getStringExtra("stuff"));

        // The odd cell of the last level shows the time report, whose OK returns to the menu.
        level = level(32, "40");
        // The 40 seconds carried plus 2 played give the 42 seconds in the report.
        play(2);
        cell(level, true).performClick();
        assertEquals("You spent 42 seconds to solve this Level", Screens.message());
        tap(DialogInterface.BUTTON_POSITIVE);
        // OK on the report ends the chain at the menu instead of starting another level.
        Screens.handedTo(level, MainActivity.class);
    }

    @Test
    public void threeColumnLevelsFitTheScreenWidth() {
        // For 12 and 18 cells, the grid is measured and laid out at the display width, and every
        // cell's right edge must lie within it.
        for (int cells : new int[] {12, 18}) {
            GridLayout grid = level(cells, null).findViewById(R.id.gridLayout);
            int width = grid.getResources().getDisplayMetrics().widthPixels;
            grid.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            grid.layout(0, 0, width, grid.getMeasuredHeight());
            for (int i = 0; i < cells; i++) {
                assertTrue(cells + " cells: " + grid.getChildAt(i).getRight(), grid.getChildAt(i).getRight() <= width);
            }
        }
    }

    @Test
    public void backAndUpAskToExit() {
        RactangleActivity level = level(4, null);
        level.onBackPressed();
        assertEquals("Do you want to Exit ?", Screens.message());
        tap(DialogInterface.BUTTON_NEGATIVE);
        // No dismisses the dialog, and the level stays open.
        assertFalse(Screens.dialog().isShowing());
        assertFalse(level.isFinishing());

        shadowOf(level).clickMenuItem(android.R.id.home);
        assertEquals("Do you want to Exit ?", Screens.message());
        // Seconds that pass while the exit dialog shows still count: 7 played gives 7 in the
        // report.
        play(7);
        // Yes shows the time report instead of leaving at once; OK on the report then returns to
        // the menu.
        tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals("You spent 7 seconds to solve this Level", Screens.message());
        tap(DialogInterface.BUTTON_POSITIVE);
        Screens.handedTo(level, MainActivity.class);
    }
}
