package com.fenrotia.eyedoctor;

/**
 * Amsler grid test: shows the grid.
 */
public class AmslergridActivity extends TestScreenActivity {

    public AmslergridActivity() {
        super(R.layout.activity_amslergrid);
    }
}
