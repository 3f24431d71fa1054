package com.fenrotia.eyedoctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the Landolt C test (CActivity) and the tumbling E test (EActivity). Both tests come back
 * here when they end.
 */
public class LandolttestActivity extends TestScreenActivity implements View.OnClickListener {

    public LandolttestActivity() {
        super(R.layout.activity_landolttest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ctest).setOnClickListener(this);
        findViewById(R.id.etest).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Like the menu, hands over to the test and finishes; the test starts this screen again.
        Intent i = new Intent(this, v.getId() == R.id.ctest ? CActivity.class : EActivity.class);
        startActivity(i);
        finish();
    }
}
