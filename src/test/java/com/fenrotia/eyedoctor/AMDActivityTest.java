package com.fenrotia.eyedoctor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The frames are loaded by the screen's own timer thread, which posts to the main looper: the
 * test waits in real time and lets the looper run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AMDActivityTest {

    private static int frame(ImageView img) {
        return ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(48, 48);
    }

    @Test
    public void afterThreeSecondsTheFramesLoopEvery200Ms() throws InterruptedException {
        long start = System.currentTimeMillis();
        ActivityController<AMDActivity> controller = Robolectric.buildActivity(AMDActivity.class).setup();
        AMDActivity amd = controller.get();
        assertTrue(Screens.dialog().isShowing());
        ImageView img = amd.findViewById(R.id.img);
        shadowOf(getMainLooper()).idle();
        assertTrue(img.getDrawable() == null || System.currentTimeMillis() - start >= 3000);

        Thread.sleep(3200);
        shadowOf(getMainLooper()).idle();
        int shown = frame(img);
        // Eleven frames, amd0 to amd10: more than ten changes means the loop wrapped.
        int changes = 0;
        for (int i = 0; i < 35; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            if (frame(img) != shown) {
                shown = frame(img);
                changes++;
            }
        }
        assertTrue("frame changes: " + changes, changes > 11);

        // Back leaves for the menu; once the screen is gone, no more frames come.
        amd.onBackPressed();
        controller.pause().stop().destroy();
        Thread.sleep(100);
        shadowOf(getMainLooper()).idle();
        shown = frame(img);
        Thread.sleep(600);
        shadowOf(getMainLooper()).idle();
        assertEquals(shown, frame(img));
    }

    @Test
    public void upAndBackReturnToTheMenu() {
        Screens.upAndBackReturnToMenu(AMDActivity.class);
    }
}
