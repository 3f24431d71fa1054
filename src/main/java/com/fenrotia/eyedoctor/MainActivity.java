/*
 * Presents the app's menu of ten test buttons, all handled by one click listener that tells them
 * apart by view id. Each tap shows a loading dialog at once, then waits 3000 ms before it cancels
 * the dialog, asks for an interstitial ad, starts the chosen test screen and finishes the menu.
 * The ad object is built once in onCreate and shared by every tap. Its listener shows the ad from
 * onAdLoaded, so the ad appears only after an asynchronous load succeeds. The handler and the last
 * dialog are the state that onDestroy clears, so a pending start cannot outlive the menu.
 */
package com.fenrotia.eyedoctor;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Created in onCreate before any button is wired, so loadInterstitial always finds it set;
     * every tap reuses this one object.
     */
    private InterstitialAd mInterstitialAd;
    // Holds each tap's delayed start and its loading dialog, so onDestroy can drop both.
    private final Handler handler=new Handler();
    /**
     * Holds only the most recent tap's dialog; a second tap during the wait replaces the
     * reference, so onDestroy dismisses the last dialog shown.
     */
    private ProgressDialog loading;
    /**
     * The ten menu buttons, each bound in onCreate to this activity as its click listener.
     */
    Button stat,color,grids,duochrometest,amslergrid,landolt,contrastsensitivity,astigmatism,okn,amd;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

            // Interstital
        mInterstitialAd = newInterstitialAd();

        // The ids bound here must match the case labels in onClick; grids uses R.id.rectangle and
        // landolt uses R.id.landolttest, so a renamed id in the layout must change in both places.
        stat=findViewById(R.id.stat);
        color=findViewById(R.id.color);
        grids=findViewById(R.id.rectangle);
        duochrometest=findViewById(R.id.duochrometest);
        amslergrid=findViewById(R.id.amslergrid);
        landolt=findViewById(R.id.landolttest);
        contrastsensitivity=findViewById(R.id.contrastsensitivity);
        astigmatism=findViewById(R.id.astigmatism);
        okn=findViewById(R.id.oknstrip);
        amd=findViewById(R.id.amd);

        // One shared listener for all buttons; onClick separates them only by v.getId().
        stat.setOnClickListener( this);
        color.setOnClickListener( this);
        grids.setOnClickListener( this);
        duochrometest.setOnClickListener( this);
        amslergrid.setOnClickListener( this);
        landolt.setOnClickListener( this);
        contrastsensitivity.setOnClickListener( this);
        astigmatism.setOnClickListener( this);
        okn.setOnClickListener( this);
        amd.setOnClickListener( this);

    }



    /**
     * Every tap shows a dialog first and then picks a destination by id; each of the ten cases
     * posts its own runnable with the same steps, differing only in the screen it opens.
     */
    @Override
    public void onClick(View v) {
        final ProgressDialog progress=new ProgressDialog(this);
        progress.setTitle("Add Is loading");
        progress.setMessage("Advertisement Will Display...");
        progress.show();
        // Kept in the field so onDestroy can dismiss it if the menu is destroyed before the
        // runnable cancels it.
        loading=progress;
        switch (v.getId()) {

            case R.id.stat:
                // The 3000 ms delay keeps the loading dialog on screen before leaving. Each case
                // posts its own runnable on the menu's handler, bound to the main thread.
                final Runnable gostat=new Runnable() {
                    public void run() {
                        progress.cancel();
                        // loadAd returns before the ad arrives; the ad is shown later by the
                        // listener's onAdLoaded, not on this line.
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, StaticActivity.class));
                        // Finishing removes the menu from the back stack; the test screens come
                        // back by starting MainActivity themselves, as RactangleActivity does.
                        finish();
                    }
            };handler.postDelayed(gostat, 3000);

            break;
            case R.id.color:
                final Runnable gocolor=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, ColorActivity.class));
                        finish();
                    }
                };handler.postDelayed(gocolor, 3000);
                break;
            case R.id.rectangle:

                final Runnable gogrids=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        // The grid test alone needs an extra: "stuff" carries the cell count "4"
                        // as a string, which RactangleActivity parses as its first level.
                        Intent goGrid = new Intent(MainActivity.this, RactangleActivity.class);
                        Bundle Stuff = new Bundle();
                        Stuff.putString("stuff", String.valueOf(4));
                        goGrid.putExtras(Stuff);
                        startActivity(goGrid);
                        finish();
                    }
            };handler.postDelayed(gogrids, 3000);

                break;
            case R.id.duochrometest:

                final Runnable goduokro=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, DuochrometestActivity.class));
                        finish();
                    }
                };handler.postDelayed(goduokro, 3000);

            break;
            case R.id.amslergrid:

                final Runnable goamsler=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, AmslergridActivity.class));
                        finish();
                    }
                };handler.postDelayed(goamsler, 3000);


            break;
            case R.id.contrastsensitivity:

                final Runnable gocontrastsensitivity=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, ContrastSensitivityActivity.class));
                        finish();
                    }
                };handler.postDelayed(gocontrastsensitivity, 3000);

            break;
            case R.id.astigmatism:

                final Runnable goastigmatism=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, AstigmatismActivity.class));
                        finish();
                    }
                };handler.postDelayed(goastigmatism, 3000);

            break;
            case R.id.landolttest:

                final Runnable golandoltest=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, LandolttestActivity.class));
                        finish();
                    }
                };handler.postDelayed(golandoltest, 3000);

            break;
            case R.id.oknstrip:

                final Runnable gooknstrip=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, OknstripActivity.class));
                        finish();
                    }
                };handler.postDelayed(gooknstrip, 3000);

            break;

            case R.id.amd:

                final Runnable goamd=new Runnable() {
                    public void run() {
                        progress.cancel();
                        loadInterstitial();
                        startActivity(new Intent(MainActivity.this, AMDActivity.class));
                        finish();
                    }
                };handler.postDelayed(goamd, 3000);

            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation or leaving during the wait must not start a test from this destroyed menu.
        handler.removeCallbacksAndMessages(null);
        // Stays null until the first tap, so the check keeps a destroy before any tap from
        // failing.
        if (loading != null) {
            loading.dismiss();
        }
    }

    /**
     * Sets the unit id from the string resources and a listener that shows the ad as soon as a
     * load succeeds; a failed load or a closed ad does nothing further.
     */
    private InterstitialAd newInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstrial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    private void showInterstitial() {
        // isLoaded is false until a load completes, so a call before then does nothing.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    /**
     * Each tap sends one fresh request just before the menu finishes.
     */
    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mInterstitialAd.loadAd(adRequest);
    }



}
