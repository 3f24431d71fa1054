/*
 * Runs a direction test: a center image shows one of eight drawables picked at random, and the
 * user taps one of eight surrounding images. A tap on the image that matches the shown drawable
 * counts as a hit, shrinks the center image by 10 px on each side and picks a new drawable. Any
 * other tap ends the test with a report whose text depends on the number of hits. onCreate and
 * onClick share the fields direction, width, height, count and flag. Back and the home arrow ask
 * before leaving, and every report's OK opens LandolttestActivity and finishes this screen.
 */
package com.fenrotia.eyedoctor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.util.Random;

public class EActivity extends AppCompatActivity implements View.OnClickListener{

/**
 * img1 to img8 carry the ids ar1 to ar8; onClick pairs ar1 with e1, ar2 with e2 and so on.
 */
ImageView centerImage,img1,img2,img3,img4,img5,img6,img7,img8;
    Random rnd;
    /**
     * The order here is what onClick relies on: index direction selects the shown drawable, and
     * only the ar view with the same number accepts it.
     */
    int[] csarray={R.drawable.e1,R.drawable.e2,R.drawable.e3,R.drawable.e4,R.drawable.e5,R.drawable.e6,R.drawable.e7,R.drawable.e8};
    /**
     * Index into csarray of the drawable now shown, from 0 to 7.
     */
    int direction;
    /**
     * Current side of the center image in pixels; starts at 150 and loses 10 on each hit.
     */
    int width,height;
    /**
     * Hits so far; read by the miss reports and the exit reports.
     */
    int count=0;
    /**
     * Set by every case of onClick: 0 after a hit, 1 after a miss; only a 1 brings up the report.
     */
    int flag=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        img1=findViewById(R.id.ar1);
        img2=findViewById(R.id.ar2);
        img3=findViewById(R.id.ar3);
        img4=findViewById(R.id.ar4);
        img5=findViewById(R.id.ar5);
        img6=findViewById(R.id.ar6);
        img7=findViewById(R.id.ar7);
        img8=findViewById(R.id.ar8);
        centerImage=findViewById(R.id.cs);

        // After n hits the side is 150 - 10n, so 5 hits leave 100 px and 14 hits leave 10 px.
        width=150;
        height=150;
        // requestLayout only schedules a layout pass, which runs after this method returns, so the
        // sizes written to the layout params just after it are the ones used.
        centerImage.requestLayout();
        centerImage.getLayoutParams().width=width;
        centerImage.getLayoutParams().height=height;
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);

        rnd=new Random();
        // nextInt(8) gives 0 to 7; for example 2 shows e3, which only a tap on ar3 accepts. The
        // same drawable can come up twice in a row.
        direction=rnd.nextInt(csarray.length);
        centerImage.setBackgroundResource(csarray[direction]);


    }

    @Override
    public void onClick(View v){
        // The eight cases repeat one pattern, each with its own id and drawable.
        switch(v.getId()){
            // A hit draws the next direction, shrinks the size, applies it with the new drawable,
            // then counts it: from 150 px with count 0, one hit gives 140 px and count 1.
            case  R.id.ar1:
                if(csarray[direction]==R.drawable.e1){
                    direction=rnd.nextInt(csarray.length);
                    width=width-10;
                    height=height-10;
                    centerImage.requestLayout();
                    centerImage.getLayoutParams().width=width;
                    centerImage.getLayoutParams().height=height;
                    centerImage.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
                else{
                    // A miss leaves the image, size and count as they are; the report below reads
                    // count.
                    flag =1;
                }
                break;
            case  R.id.ar2:
                if(csarray[direction]==R.drawable.e2){
                    direction=rnd.nextInt(csarray.length);
                    width=width-10;
                    height=height-10;
                    centerImage.requestLayout();
                    centerImage.getLayoutParams().width=width;
                    centerImage.getLayoutParams().height=height;
                    centerImage.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
                else{
                    flag=1;
                }
                break;
            case  R.id.ar3:
                if(csarray[direction]==R.drawable.e3){
                    direction=rnd.nextInt(csarray.length);
                    width=width-10;
                    height=height-10;
                    centerImage.requestLayout();
                    centerImage.getLayoutParams().width=width;
                    centerImage.getLayoutParams().height=height;
                    centerImage.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
                else{
                    flag=1;
                }
                break;
            case  R.id.ar4:
                if(csarray[direction]==R.drawable.e4){
                    direction=rnd.nextInt(csarray.length);
                    width=width-10;
                    height=height-10;
                    centerImage.requestLayout();
                    centerImage.getLayoutParams().width=width;
                    centerImage.getLayoutParams().height=height;
                    centerImage.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
                else{
                    flag=1;
                }
                break;
            case  R.id.ar5:
                if(csarray[direction]==R.drawable.e5){
                    direction=rnd.nextInt(csarray.length);
                    width=width-10;
                    height=height-10;
                    centerImage.requestLayout();
                    centerImage.getLayoutParams().width=width;
                    centerImage.getLayoutParams().height=height;
                    centerImage.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
                else
                    flag=1;
                break;
            case R.id.ar6:
                if(csarray[direction]==R.drawable.e6){
                    direction=rnd.nextInt(csarray.length);
                    width=width-10;
                    height=height-10;
                    centerImage.requestLayout();
                    centerImage.getLayoutParams().width=width;
                    centerImage.getLayoutParams().height=height;
                    centerImage.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
                else
                    flag=1;
                break;
            case R.id.ar7:
                if(csarray[direction]==R.drawable.e7){
                    direction=rnd.nextInt(csarray.length);
                    width=width-10;
                    height=height-10;
                    centerImage.requestLayout();
                    centerImage.getLayoutParams().width=width;
                    centerImage.getLayoutParams().height=height;
                    centerImage.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
                else
                    flag=1;
                break;

            case R.id.ar8:
            if(csarray[direction]==R.drawable.e8){
                direction=rnd.nextInt(csarray.length);
                width=width-10;
                height=height-10;
                centerImage.requestLayout();
                centerImage.getLayoutParams().width=width;
                centerImage.getLayoutParams().height=height;
                centerImage.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
                flag=1;
            break;





        }

        // A miss ends the test, and count picks the message: 0 to 7 hits advise seeing a doctor, 8
        // to 11 say normal, and 12 or more say good. For example, count 9 takes the second branch.
        if(flag==1){
            if(count<8){

                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
                // The dialog cannot be cancelled, so OK is the only way out, and it replaces this
                // screen with LandolttestActivity.
                builder.setMessage("You selected wrong Direction.\n You identified total "+count+" directions correctly.\n Try to Consult a doctor immediately.")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EActivity.this.startActivity(new Intent(EActivity.this,LandolttestActivity.class ));
                                finish();

                            }
                        });
                AlertDialog alert=builder.create();
                alert.setTitle("Your Eye Report");
                alert.show();
            }
            else if(count<12){
                // Reached only with count from 8 to 11, since the branch above takes every count
                // below 8.
                AlertDialog.Builder builderre = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
                builderre.setMessage("You selected wrong Direction.\n You identified total "+count+" directions correctly.\n You eye power is normal.")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EActivity.this.startActivity(new Intent(EActivity.this,LandolttestActivity.class ));
                                finish();

                            }
                        });
                AlertDialog alert1=builderre.create();
                alert1.setTitle("Your Eye Report");
                alert1.show();
            }
            else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
                builder.setMessage("You selected wrong Direction.\n You identified total "+count+" directions correctly.\n You eye power is Good.")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EActivity.this.startActivity(new Intent(EActivity.this,LandolttestActivity.class ));
                                finish();


                            }
                        });
                AlertDialog alert=builder.create();
                alert.setTitle("Your Eye Report");
                alert.show();
            }

        }


    }

    /**
     * Back does not call super, so it never closes the screen by itself; only Yes, then OK on the
     * report, leads on to LandolttestActivity.
     */
    @Override
    public void onBackPressed() {

        // One listener serves both buttons and tells them apart by which.
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:

                        AlertDialog.Builder builder = new AlertDialog.Builder(EActivity.this,R.style.CustomDialogTheme);
                        // This report gives only the hit count, with none of the tiered wording
                        // used after a miss.
                        builder.setMessage("You solved "+count+" directions")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // OK starts LandolttestActivity and finishes this screen
                                        // whatever the count is.
                                        EActivity.this.startActivity(new Intent(EActivity.this,LandolttestActivity.class ));
                                        finish();
                                    }
                                });
                        AlertDialog alert=builder.create();
                        alert.setTitle("Your Eye Report");
                        alert.show();



                        break;
                    // No does nothing beyond the dialog closing itself, so the test goes on with
                    // its state unchanged.
                    case DialogInterface.BUTTON_NEGATIVE:


                        break;
                }
            }
        };

        // show() returns at once; the flow continues in dialogClickListener when a button is
        // pressed.
        AlertDialog.Builder builder1=new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder1.setMessage("Do you want to Exit ?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();




    }

    /**
     * The home arrow runs the same confirm-then-report flow as back; the superclass result is
     * returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which){
                        case DialogInterface.BUTTON_POSITIVE:

                            AlertDialog.Builder builder = new AlertDialog.Builder(EActivity.this, R.style.CustomDialogTheme);
                            builder.setMessage("You solved "+count+" directions")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            EActivity.this.startActivity(new Intent(EActivity.this, LandolttestActivity.class));
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.setTitle("Your Eye Report");
                            alert.show();



                            break;
                        case DialogInterface.BUTTON_NEGATIVE:


                            break;
                    }
                }
            };

            // The method returns before the user answers, since show() does not wait for a button.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
            builder1.setMessage("Do you want to Exit ?")
                    .setPositiveButton("Yes", dialogClickListener)
                    .setNegativeButton("No", dialogClickListener).show();
        }
        return super.onOptionsItemSelected(item);
    }
}
