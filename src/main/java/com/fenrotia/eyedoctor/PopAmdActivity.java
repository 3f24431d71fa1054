package com.fenrotia.eyedoctor;

/**
 * Help for {@link AMDActivity}.
 */
public class PopAmdActivity extends PopActivity {

    public PopAmdActivity() {
        super(R.string.help_amd);
    }
}
