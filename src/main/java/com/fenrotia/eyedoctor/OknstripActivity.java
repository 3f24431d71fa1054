package com.fenrotia.eyedoctor;

/**
 * OKN strip test: shows the strip.
 */
public class OknstripActivity extends TestScreenActivity {

    public OknstripActivity() {
        super(R.layout.activity_oknstrip);
    }
}
