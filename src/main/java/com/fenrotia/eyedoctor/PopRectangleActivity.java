package com.fenrotia.eyedoctor;

/**
 * Help for {@link RactangleActivity}.
 */
public class PopRectangleActivity extends PopActivity {

    public PopRectangleActivity() {
        super(R.string.help_rectangle);
    }
}
