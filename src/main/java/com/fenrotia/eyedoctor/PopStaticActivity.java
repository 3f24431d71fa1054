package com.fenrotia.eyedoctor;

/**
 * Help for {@link StaticActivity}.
 */
public class PopStaticActivity extends PopActivity {

    public PopStaticActivity() {
        super(R.string.help_static);
    }
}
