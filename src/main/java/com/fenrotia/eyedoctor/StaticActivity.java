/*
 * Runs a digit-reading sight test: each press of Next replaces the shown random digits with more
 * of them at a smaller text size, and Stop reads how far the user got to choose a report dialog.
 * The two buttons share state through count, the step index advanced by Next, and size, the level
 * recorded at that step, which Stop maps to a message. An instruction dialog opens first, and a
 * single large digit is shown before any press. Every report dialog's OK, as well as Back and the
 * Up arrow, opens MainActivity and finishes this activity.
 */
package com.fenrotia.eyedoctor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Random;

public class StaticActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Source of every shown digit; nextInt(9) yields 0 to 8, so no digit on screen is ever 9.
     */
    Random rand = new Random();
    int resultPower;
    TextView numbersText;
    Button nextButton,stopButton;
    /**
     * count is the step index: -1 before any Next press, then 0 to 12 for the shrinking screens,
     * and 13 for the final report. size is the level Stop reads; it starts at 110, drops by 10 per
     * step, and holds at 10 from step 9 on even while the text itself keeps shrinking.
     */
    int count=-1,size;
    EditText inputField;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static);
        // A dialog built from the custom_toast layout is shown every time the activity is created;
        // its OK listener is empty, so pressing it only dismisses the dialog.
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_toast, null);
        alertDialogBuilder.setView(dialogView);

        alertDialogBuilder.setNeutralButton("OK",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
            }
        });
        alertDialogBuilder.show();
        // Enables the action bar Up arrow, which onOptionsItemSelected handles as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nextButton = findViewById(R.id.next);
        stopButton = findViewById(R.id.stop);
        numbersText = findViewById(R.id.numbers);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        stopButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // On a new instance count is -1, so the starting screen is one centred digit at text size
        // 110. size is set to match, so pressing Stop before Next gives the lowest report.
        if(count==-1){
            size = 110;
            numbersText.setGravity(Gravity.CENTER);
            numbersText.setTextSize(110);
            numbersText.setText(String.valueOf(rand.nextInt(9)));
        }

    }
    @Override
    public void onClick(View v) {
        // Built on each click and captured by every report dialog's OK handler, which finishes
        // this activity and then opens MainActivity.
        Intent i = new Intent(getBaseContext(), MainActivity.class);
        switch(v.getId()) {
            case R.id.next:
                // Each step shows more digits at a smaller text size
                numbersText.setGravity(Gravity.CENTER);
                // The increment comes before the checks, so the first press runs the count==0
                // branch; for example, three presses bring count to 2, which shows two digits at
                // size 80.
                count=count+1;
                // The fourteenth press brings count to 13 and shows the top report instead of new
                // digits. It cannot be cancelled, so only OK closes it. Any later press matches no
                // branch and changes nothing.
                if(count==13){
                    AlertDialog.Builder alertadd = new AlertDialog.Builder(this);
                    alertadd.setMessage("  Your Eye Power is Excellent").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                    AlertDialog alert1 = alertadd.create();
                    alert1.setTitle("Your Eye Report");
                    alert1.show();
                }
                else if(count==0) {
                    // Each step clears the text, records size, sets the text size, then writes a
                    // three-space lead followed by each digit and three more spaces; step 0
                    // therefore shows a single digit padded on both sides.
                    size = 100;
                    numbersText.setText("");
                    numbersText.setTextSize(100);
                    numbersText.append("   ");
                    // The loop bound is the digit count for the step; steps 0 and 1 both show one
                    // digit and differ only in size.
                    for (int i1 = 0; i1 < 1; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==1) {
                    size = 90;
                    numbersText.setText("");
                    numbersText.setTextSize(90);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 1; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==2) {
                    size = 80;
                    numbersText.setText("");
                    numbersText.setTextSize(80);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 2; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==3) {
                    size = 70;
                    numbersText.setText("");
                    numbersText.setTextSize(70);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 3; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==4) {
                    size = 60;
                    numbersText.setText("");
                    numbersText.setTextSize(60);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 4; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==5) {
                    size = 50;
                    numbersText.setText("");
                    numbersText.setTextSize(50);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 5; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==6) {
                    size = 40;
                    numbersText.setText("");
                    numbersText.setTextSize(40);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 6; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==7) {
                    size = 30;
                    numbersText.setText("");
                    numbersText.setTextSize(30);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 7; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==8) {
                    size = 20;
                    numbersText.setText("");
                    numbersText.setTextSize(20);
                    numbersText.append("   ");
                    // From step 8 the digit count jumps to 20, far above the earlier steps, and
                    // rises to 70, 80, 90 and 100 in steps 9 to 12.
                    for (int i1 = 0; i1 < 20; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==9) {
                    // From here size stays 10 while only the text size drops, so stopping at any
                    // of steps 9 to 12 gives the same report.
                    size = 10;
                    numbersText.setText("");
                    numbersText.setTextSize(10);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 70; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==10) {
                    size = 10;
                    numbersText.setText("");
                    // Text size 8 is applied but size is recorded as 10, and Stop reads only size.
                    numbersText.setTextSize(8);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 80; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==11) {
                    size = 10;
                    numbersText.setText("");
                    numbersText.setTextSize(5);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 90; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                else if(count==12) {
                    size = 10;
                    numbersText.setText("");
                    numbersText.setTextSize(3);
                    numbersText.append("   ");
                    for (int i1 = 0; i1 < 100; i1++) {
                        numbersText.append(String.valueOf(rand.nextInt(9)));
                        numbersText.append("   ");
                    }
                }
                break;
            case R.id.stop:
                // Stop maps the recorded size to a report. A larger size means the user stopped
                // earlier: stopping on the first screen (110) gives the lowest report, and
                // stopping on step 7 (30) gives "Very Good". Each dialog uses CustomDialogTheme
                // and cannot be cancelled, so OK, which finishes this activity and opens
                // MainActivity, is the only way out.
                if(size==110) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Destitute\nTry to have  Bilberry in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                    AlertDialog alert1 = alert.create();
                    alert1.setTitle("Your Eye Report");
                    alert1.show();
                }
                else if(size==100) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Destitute\nTry to have Black Currants in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==90) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Indigent\nTry to have Astaxanthin in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==80) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Deprived\nTry to have Wild-Caught Alaskan Salmon in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==70) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Abnormal\nTry to have Organic Pastured Egg Yolks in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==60) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Moderate\nTry to have Orange Pepper in  your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==50) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Normal\nTry to have Dark Leafy Greens in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });

                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==40) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Good\nTry to have Citrus and berries in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==30) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Very Good\nTry to have Almonds in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==20) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Too Good\nTry to have Fatty fish in your daily diet").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==10) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Excellent").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==8) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Excellent").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==5) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Excellent").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }
                else if(size==3) {
                    final AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
                    alert.setMessage("Your Eye Power is Excellent").setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                    startActivity(i);
                                }
                            });
                        AlertDialog alert1 = alert.create();
                        alert1.setTitle("Your Eye Report");
                        alert1.show();
                }


                break;
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up starts MainActivity and finishes, the same as onBackPressed. Help opens
        // PopStaticActivity on top and leaves this test running underneath. Either way the
        // superclass result is returned.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                Intent upIntent = new Intent(this, MainActivity.class);
                startActivity(upIntent);
                finish();
                break;
            }
            case R.id.help:
                startActivity(new Intent(this, PopStaticActivity.class));
                break;

        }

        return super.onOptionsItemSelected(item);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu, including the help item handled in
        // onOptionsItemSelected, visible.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back starts MainActivity before finishing, and the test's progress in count and size is
        // lost with this activity.
        Intent upIntent = new Intent(this, MainActivity.class);
        startActivity(upIntent);
        finish();

    }
}
