/*
 * Runs a direction-recognition test: a symbol image cs is shown at 150 by 150 pixels with one of
 * eight direction drawables chosen at random, and the user taps one of eight arrow images. onClick
 * compares the tapped arrow with the current drawable. A match picks a new direction, shrinks the
 * symbol by 10 pixels per side and adds one to count; a mismatch sets flag and shows a report
 * whose wording depends on count. The report's OK button, like a confirmed exit from the back key
 * or the up arrow, opens LandolttestActivity and finishes this screen.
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

public class CActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * Shared random source, used for the first direction and for every new direction after a
     * correct answer.
     */
    Random rnd;
    /**
     * Index into csarray of the drawable now shown; always 0..7 because it comes from
     * nextInt(csarray.length).
     */
    int direction;
    /**
     * Current symbol width in pixels, starting at 150 and lowered by 10 after each correct answer,
     * so after 5 correct answers it is 100; h follows the same steps.
     */
    int w;
    int h;
    ImageView cs;
    ImageView img1,img2,img3,img4,img5,img6,img7,img8;

    /**
     * Number of correct answers so far; it picks the report wording and is shown in every report.
     */
    int count=0;
    /**
     * 1 means the last tap was wrong, or nothing has been tapped yet, and makes onClick show the
     * report; 0 after a correct tap.
     */
    int flag=1;
    /**
     * Arrow ar1..ar8 counts as correct only when the shown drawable is c1..c8 at the same
     * position, so this order must match the arrow ids checked in onClick.
     */
    int csarray[]={R.drawable.c1,R.drawable.c2,R.drawable.c3,R.drawable.c4,
            R.drawable.c5,R.drawable.c6,R.drawable.c7,R.drawable.c8};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        img1=findViewById(R.id.ar1);
        img2=findViewById(R.id.ar2);
        img3=findViewById(R.id.ar3);
        img4=findViewById(R.id.ar4);
        img5=findViewById(R.id.ar5);
        img6=findViewById(R.id.ar6);
        img7=findViewById(R.id.ar7);
        img8=findViewById(R.id.ar8);
        cs=findViewById(R.id.cs);
        // The start size is written into cs's layout params here, before any arrow can be tapped.
        w=150;
        h=150;
        // The params are changed in place after this call; the layout pass it schedules runs
        // later, so it still picks up the new width and height.
        cs.requestLayout();
        cs.getLayoutParams().width=w;
        cs.getLayoutParams().height=h;
        // Every arrow shares this activity as its listener, and onClick tells them apart by view
        // id.
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        img4.setOnClickListener(this);
        img5.setOnClickListener(this);
        img6.setOnClickListener(this);
        img7.setOnClickListener(this);
        img8.setOnClickListener(this);
        rnd= new Random();
        // First direction of the test; later ones are drawn only after a correct tap and may
        // repeat the previous one.
        direction=rnd.nextInt(csarray.length);
        cs.setBackgroundResource(csarray[direction]);
    }

    @Override
    public void onClick(View v)
    {
        // a correct arrow shrinks the symbol and shows a new direction; a wrong one ends the test
        switch (v.getId())
        {
            // Every case has the same shape: on a match, draw a new direction, shrink, redraw and
            // count; on a mismatch, only set flag. A tap on ar1 while c3 is shown therefore sets
            // flag to 1 and ends the test below with count unchanged.
            case R.id.ar1:if(csarray[direction]==R.drawable.c1)
            {
                direction=rnd.nextInt(csarray.length);
                w=w-10;
                h=h-10;
                cs.requestLayout();
                cs.getLayoutParams().width=w;
                cs.getLayoutParams().height=h;
                cs.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
            {
                flag=1;
            }
                break;

            case R.id.ar2:if(csarray[direction]==R.drawable.c2)
            {
                direction=rnd.nextInt(csarray.length);
                w=w-10;
                h=h-10;
                cs.requestLayout();
                cs.getLayoutParams().width=w;
                cs.getLayoutParams().height=h;
                cs.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
            {
                flag=1;
            }
                break;
            case R.id.ar3:
                if(csarray[direction]==R.drawable.c3)
                {
                    direction=rnd.nextInt(csarray.length);
                    w=w-10;
                    h=h-10;
                    cs.requestLayout();
                    cs.getLayoutParams().width=w;
                    cs.getLayoutParams().height=h;
                    cs.setBackgroundResource(csarray[direction]);
                    count++;
                    flag=0;
                }
            else
                {
                    flag=1;
                }
                break;

            case R.id.ar4:if(csarray[direction]==R.drawable.c4)
            {
                direction=rnd.nextInt(csarray.length);
                w=w-10;
                h=h-10;
                cs.requestLayout();
                cs.getLayoutParams().width=w;
                cs.getLayoutParams().height=h;
                cs.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
            {
                flag=1;
            }
                break;
            case R.id.ar5:if(csarray[direction]==R.drawable.c5)
            {
                direction=rnd.nextInt(csarray.length);
                w=w-10;
                h=h-10;
                cs.requestLayout();
                cs.getLayoutParams().width=w;
                cs.getLayoutParams().height=h;
                cs.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
            {
                flag=1;
            }
                break;

            case R.id.ar6: if(csarray[direction]==R.drawable.c6)
            {
                direction=rnd.nextInt(csarray.length);
                w=w-10;
                h=h-10;
                cs.requestLayout();
                cs.getLayoutParams().width=w;
                cs.getLayoutParams().height=h;
                cs.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
            {
                flag=1;
            }
                break;
            case R.id.ar7:if(csarray[direction]==R.drawable.c7)
            {
                direction=rnd.nextInt(csarray.length);
                w=w-10;
                h=h-10;
                cs.requestLayout();
                cs.getLayoutParams().width=w;
                cs.getLayoutParams().height=h;
                cs.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
            {
                flag=1;
            }
                break;
            case R.id.ar8: if(csarray[direction]==R.drawable.c8)
            {
                direction=rnd.nextInt(csarray.length);
                w=w-10;
                h=h-10;
                cs.requestLayout();
                cs.getLayoutParams().width=w;
                cs.getLayoutParams().height=h;
                cs.setBackgroundResource(csarray[direction]);
                count++;
                flag=0;
            }
            else
            {
                flag=1;
            }
                break;
        }

        // A report appears only after a wrong tap; a correct tap leaves flag at 0 and the test
        // goes on.
        if(flag==1)
        {
            // Bands: 0..7 correct advises seeing a doctor, 8..11 reports normal, and 12 or more
            // reports good. For example, 9 correct answers give the normal message.
            if (count<8)
            {
                // Not cancelable, so OK is the only way out; it opens LandolttestActivity and
                // finishes this screen.
                AlertDialog.Builder builder = new AlertDialog.Builder(CActivity.this,R.style.CustomDialogTheme);
                builder.setMessage("You selected wrong Direction.\n You identified total "+count+" directions correctly.\n Try to Consult a doctor immediately.").setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent in = new Intent(CActivity.this,LandolttestActivity.class);
                                startActivity(in) ;
                                finish();
                            }
                        });
                //set dynamic title
                AlertDialog alert = builder.create();
                alert.setTitle("Your Eye Report");
                alert.show();
            }
            else if (count<12)
            {
                // Same report and exit as above, reached with 8..11 correct answers.
                AlertDialog.Builder builder = new AlertDialog.Builder(CActivity.this,R.style.CustomDialogTheme);
                builder.setMessage("You selected wrong Direction.\n You identified total "+count+" directions correctly.\n You eye power is normal.").setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent in = new Intent(CActivity.this,LandolttestActivity.class);
                                startActivity(in) ;
                                finish();
                            }
                        });
                //set dynamic title
                AlertDialog alert = builder.create();
                alert.setTitle("Your Eye Report");
                alert.show();

            }
            else
            {
                // Reached with 12 or more correct answers; the exit works as in the other two
                // bands.
                AlertDialog.Builder builder = new AlertDialog.Builder(CActivity.this,R.style.CustomDialogTheme);
                builder.setMessage("You selected wrong Direction.\n You identified total "+count+" directions correctly.\n You eye power is Good.").setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent in = new Intent(CActivity.this,LandolttestActivity.class);
                                startActivity(in) ;
                                finish();
                            }
                        });
                //set dynamic title
                AlertDialog alert = builder.create();
                alert.setTitle("Your Eye Report");
                alert.show();
            }
        }
    }

    /**
     * Asks for confirmation instead of leaving at once; one listener handles both buttons by
     * checking which.
     */
    @Override
    public void onBackPressed()
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                switch (which)
                {
                    // A confirmed exit shows the score so far in a non-cancelable dialog; its OK
                    // opens LandolttestActivity and finishes this screen.
                    case DialogInterface.BUTTON_POSITIVE:
                                AlertDialog.Builder builder = new AlertDialog.Builder(CActivity.this,R.style.CustomDialogTheme);
                                builder.setMessage("You solved "+count+" directions").setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent in = new Intent(CActivity.this,LandolttestActivity.class);
                                                startActivity(in) ;
                                                finish();
                                            }
                                        });
                                //set dynamic title
                                AlertDialog alert = builder.create();
                                alert.setTitle("Your Eye Report");
                                alert.show();
                            break;
                    // No only closes the question dialog, and the test goes on with count and the
                    // symbol unchanged.
                    case DialogInterface.BUTTON_NEGATIVE:

                            break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(CActivity.this,R.style.CustomDialogTheme);
        builder.setMessage("Do you want to Exit ?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener)
                .show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId()){
            // The up arrow asks the same exit question as the back key, with the same score report
            // on Yes.
            case android.R.id.home:
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        switch (which)
                        {
                            case DialogInterface.BUTTON_POSITIVE:
                                AlertDialog.Builder builder = new AlertDialog.Builder(CActivity.this,R.style.CustomDialogTheme);
                                builder.setMessage("You solved "+count+" directions").setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent in = new Intent(CActivity.this,LandolttestActivity.class);
                                                startActivity(in) ;
                                                finish();
                                            }
                                        });
                                //set dynamic title
                                AlertDialog alert = builder.create();
                                alert.setTitle("Your Eye Report");
                                alert.show();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:

                                break;
                        }
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(CActivity.this,R.style.CustomDialogTheme);
                builder.setMessage("Do you want to Exit ?")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No", dialogClickListener)
                        .show();
                break;

            default:break;

        }

        // The default handling's result is returned for every item, including home.
        return super.onOptionsItemSelected(item);
    }
}
