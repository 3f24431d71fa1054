/*
 * Help popup that shows the duochrome help text through PopActivity.
 */
package com.fenrotia.eyedoctor;

/**
 * Help for {@link DuochrometestActivity}.
 */
public class PopDuochromeActivity extends PopActivity {

    public PopDuochromeActivity() {
        super(R.string.help_duochrome);
    }
}
