/*
 * Help popup that shows the contrast sensitivity help text through PopActivity.
 */
package com.fenrotia.eyedoctor;

/**
 * Help for {@link ContrastSensitivityActivity}.
 */
public class PopContrastSensitivityActivity extends PopActivity {

    public PopContrastSensitivityActivity() {
        super(R.string.help_contrast);
    }
}
