package com.fenrotia.eyedoctor;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * A help screen: a small popup (PopTheme in the manifest) that shows its test's help text. Back
 * closes it and the test goes on.
 */
public abstract class PopActivity extends AppCompatActivity {

    private final int helpText;

    PopActivity(int helpText) {
        this.helpText = helpText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop);
        ((TextView) findViewById(R.id.help_text)).setText(helpText);
    }
}
