package com.fenrotia.eyedoctor;

/**
 * Colour test: shows its colour plate.
 */
public class ColorActivity extends TestScreenActivity {

    public ColorActivity() {
        super(R.layout.activity_color);
    }
}
