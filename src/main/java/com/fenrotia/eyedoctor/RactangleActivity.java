/*
 * Runs a colour-spotting game on a GridLayout: each level fills the grid with "rounds" buttons of
 * one random ARGB colour, except one at a random index whose alpha is 10 lower. A tap on that
 * button restarts this activity with two more cells, a wrong tap restarts the same level, and a
 * correct tap on the 32-cell level shows a report of the total seconds. The cell count and the
 * seconds spent so far pass from one instance to the next as the string extras "stuff" and
 * "timer". A runnable started in onStart keeps mins and secs current, and each level's time is
 * added to "timer" when it ends. Back and the Up arrow both ask for confirmation before showing
 * the same report.
 */
package com.fenrotia.eyedoctor;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.Toast;

import java.util.Random;

public class RactangleActivity extends AppCompatActivity implements View.OnClickListener
{

    /**
     * rounds is this level's cell count, read from "stuff"; randomIndex selects the odd cell;
     * lastLevel becomes 32 only on the final level, which makes a correct tap end the game instead
     * of advancing.
     */
    int lastLevel=0,randomIndex,red,green,blue,alpha,mixColor,uniqueColor,rounds;
    /**
     * Seconds from all finished levels plus this one, sent onward as the "timer" extra.
     */
    String totalTime="0";
    Bundle data;
    GridLayout grid;
    Button btn1,btn2;
    long timeInMilliseconds = 0L,starttime=0L,timeSwapBuff=0L,updatedtime=0L;
    int running=1,secs=0,mins=0,x=0;
    /**
     * Seconds spent on earlier levels, read from the "timer" extra; it falls back to "0" on the
     * first level, where MainActivity sends only "stuff".
     */
    String timer="0";
    Handler handler=new Handler();
    /**
     * Reposts itself with no delay, so mins and secs are current whenever a level ends. secs ends
     * up as the remainder within the minute. For example, 75400 ms gives 75, then mins 1 and secs
     * 15; a level's time is mins*60+secs.
     */
    public Runnable updateTimer=new Runnable(){
        public void run(){
            // uptimeMillis does not count deep sleep, so this measures the awake time since
            // onStart.
            timeInMilliseconds=SystemClock.uptimeMillis()-starttime;
            updatedtime=timeSwapBuff+timeInMilliseconds;
            secs=(int)(updatedtime/1000);
            mins=secs/60;
            secs=secs%60;
            handler.postDelayed(this,0);

        }
    };


    /**
     * Records the start time and starts the timer; because onStart runs again when the activity
     * returns from the stopped state, such as after the help screen, the count for this level
     * starts again from zero.
     */
    @Override
    protected void onStart() {
        super.onStart();

        starttime = SystemClock.uptimeMillis();
        handler.postDelayed(updateTimer, 0);
        running=0;
    }



    /**
     * removeCallbacks stops the self-reposting timer; without it the runnable would keep running
     * on the main thread after this screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        starttime=0L;
        timeSwapBuff=0L;
        updatedtime=0L;
        running=1;
        secs=0;
        mins=0;
        handler.removeCallbacks(updateTimer);
    }

    /**
     * Reads the level, draws the colours and the odd index, then builds the grid; the intent must
     * carry extras with "stuff" holding an integer string, as getExtras and parseInt have no
     * default here.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ractangle);

        grid=findViewById(R.id.gridLayout);

        ActionBar actionBar = getSupportActionBar();
        // Shows the Up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        Random rand = new Random();
        // nextInt(255) returns 0 to 254, so each channel stays within a valid colour byte.
        red=rand.nextInt(255);
        green=rand.nextInt(255);
        blue=rand.nextInt(255);
        alpha=rand.nextInt(255);
        mixColor= Color.argb(alpha,red,green,blue);
        // The odd cell differs from the rest only in alpha; for example alpha 200 gives 190 with
        // the same red, green and blue.
        uniqueColor=Color.argb(alpha-10,red,green,blue);

        data=getIntent().getExtras();
        rounds=Integer.parseInt(data.getString("stuff"));
        timer=data.getString("timer","0");

        // An index from 0 to rounds-1, so one position in this level's loop gets the odd colour.
        randomIndex=rand.nextInt(rounds);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;

        int h,w,i;

        // Cell sizes are fractions of half the screen, and three columns take a third of the width
        // each. On a 1080x1920 display, w=540 and h=960, so the 4-cell level uses 540x480 buttons.
        w=(int) (width*0.5);
        h=(int) (height*0.5)   ;

        for(i=0;i<rounds;i++){
            btn1=new Button(this);
            btn1.setGravity(Gravity.CENTER);
            // Used only by the default case: a cell count outside the listed sizes sends the
            // player back to the menu.
            Intent goMain = new Intent(RactangleActivity.this, MainActivity.class);

            // Each size sets columns times rows equal to the cell count; for example 12 is 3
            // columns of width/3, and 16 is 4 columns of w/2, a quarter of the screen width each.
            switch (rounds) {
                case 4:
                    grid.setColumnCount(2);
                    grid.setRowCount(2);
                    btn1.setWidth(w);
                    btn1.setHeight(h/2);
                    break;

                case 6:
                    grid.setColumnCount(2);
                    grid.setRowCount(3);
                    btn1.setWidth(w);
                    btn1.setHeight(h/2);
                    break;
                case 8:

                    grid.setColumnCount(2);
                    grid.setRowCount(4);
                    btn1.setWidth(w);
                    btn1.setHeight(h/3);
                    break;
                case 10:

                    grid.setColumnCount(2);
                    grid.setRowCount(5);
                    btn1.setWidth(w);
                    btn1.setHeight(h/3);
                    break;
                case 12:
                    grid.setColumnCount(3);
                    grid.setRowCount(4);
                    btn1.setWidth(width/3);
                    btn1.setHeight(h/3);
                    break;
                case 14:

                    grid.setColumnCount(2);
                    grid.setRowCount(7);
                    btn1.setWidth(w);
                    btn1.setHeight(h/5);
                    break;
                case 16:
                    grid.setColumnCount(4);
                    grid.setRowCount(4);
                    btn1.setWidth(w/2);
                    btn1.setHeight(h/3);
                    break;
                case 18:

                    grid.setColumnCount(3);
                    grid.setRowCount(6);
                    btn1.setWidth(width/3);
                    btn1.setHeight(h/5);
                    break;
                case 20:
                    grid.setColumnCount(4);
                    grid.setRowCount(5);
                    btn1.setWidth(w/2);
                    btn1.setHeight(h/3);
                    break;
                case 22:
                    break;
                case 24:
                    grid.setColumnCount(4);
                    grid.setRowCount(6);
                    btn1.setWidth(w/2);
                    btn1.setHeight(h/5);
                    break;
                case 26:
                    break;
                case 28:
                    grid.setColumnCount(4);
                    grid.setRowCount(7);
                    btn1.setWidth(w/2);
                    btn1.setHeight(h/5);
                    break;
                case 30:
                    break;
                case 32:
                    // Marks the final level so onClick shows the report rather than starting a
                    // 34-cell level.
                    lastLevel=32;
                    grid.setColumnCount(4);
                    grid.setRowCount(8);
                    btn1.setWidth(w/2);
                    btn1.setHeight(h/5);
                    break;
                default:
                    startActivity(goMain);
                    finish();
            }

            // The cell at randomIndex gets the odd colour and the tag "xxx", which onClick checks
            // to tell a correct tap from a wrong one.
            if(i == randomIndex) {
                btn2=btn1;
                btn2.setBackgroundColor(uniqueColor);
                btn2.setTag("xxx");
                btn2.setOnClickListener(this);
            }else if(rounds == 22 || rounds == 26 || rounds == 30){
                    // these sizes have no layout, skip straight to the next level
                    rounds=rounds+2;
                    // A new bundle, so the next instance receives only "stuff" and "timer".
                    data = new Bundle();
                    data.putString("stuff",String.valueOf(rounds));
                    Intent nextLevel = new Intent(RactangleActivity.this, RactangleActivity.class);
                    nextLevel.putExtras(data);
                    // Total time is the previous levels' seconds plus this level's minutes and secs.
                    totalTime=String.valueOf(mins*60+secs+Integer.parseInt(timer));
                    data.putString("timer",totalTime);
                    nextLevel.putExtras(data);
                    startActivity(nextLevel);
                    finish();
                }else{
                    btn1.setBackgroundColor(mixColor);
                    btn1.setOnClickListener(this);
                }
                // Buttons are added in index order, so the grid fills row by row with the odd cell
                // at position randomIndex.
                grid.addView(btn1);
            }


    }

    /**
     * Every tap ends this instance: a correct tap below the final level restarts with rounds+2,
     * and a wrong tap restarts with the same rounds; both carry the summed seconds, for example
     * timer "12" plus 0 mins and 7 secs sends "19".
     */
    @Override
    public void onClick(View v)
    {
        Intent goGrid = new Intent(RactangleActivity.this, RactangleActivity.class);
            data = new Bundle();
        // Only the button given the tag "xxx" in onCreate takes this branch; every other button
        // has no tag.
        if(String.valueOf(v.getTag())=="xxx"){
        if(lastLevel==32){
            //celebration
            AlertDialog.Builder ad=new AlertDialog.Builder(this,R.style.CustomDialogTheme);
            // Reports the seconds for the whole run: earlier levels from "timer" plus this level's
            // mins and secs.
            ad.setMessage("You spent "+String.valueOf(Integer.parseInt(timer)+mins*60+secs)+" seconds to solve this Level").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(RactangleActivity.this,MainActivity.class));
                finish();
            }
            });
            AlertDialog alertDialog=ad.create();
            alertDialog.setTitle("Your Eye Report");
            alertDialog.show();
        }else{
            // Advances by two cells, for example 4 to 6, which selects the next larger layout in
            // onCreate.
            rounds = rounds + 2;
            data.putString("stuff", String.valueOf(rounds));
            goGrid.putExtras(data);
            totalTime = String.valueOf(mins*60+secs+Integer.parseInt(timer));
            data.putString("timer", totalTime);
            goGrid.putExtras(data);
            startActivity(goGrid);
            finish();
        }
        }else{
            // The level restarts with new colours and a new odd position, because onCreate draws
            // them again on each start.
            Toast.makeText(this, "You selected wrong grid", Toast.LENGTH_SHORT).show();
            data.putString("stuff", String.valueOf(rounds));
            goGrid.putExtras(data);
            totalTime = String.valueOf(mins*60+secs+Integer.parseInt(timer));
            data.putString("timer", totalTime);
            goGrid.putExtras(data);
            startActivity(goGrid);
            finish();
        }
    }

    /**
     * Replaces the default back action with a confirmation; "Yes" shows the report and then opens
     * the menu, while "No" only closes the dialog because the listener acts on BUTTON_POSITIVE
     * alone.
     */
    @Override
    public void onBackPressed()
    {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE){
                    //Yes button clicked
                    AlertDialog.Builder ad=new AlertDialog.Builder(RactangleActivity.this,R.style.CustomDialogTheme);
                    ad.setMessage("You spent "+String.valueOf(Integer.parseInt(timer)+mins*60+secs)+" seconds to solve this Level").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(RactangleActivity.this,MainActivity.class));
                            finish();
                        }
                    });
                    AlertDialog alertDialog=ad.create();
                    alertDialog.setTitle("Your Eye Report");
                    alertDialog.show();
                }

            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
        builder.setMessage("Do you want to Exit ?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();

    }

    /**
     * Inflates the options menu that holds the help item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * The Up arrow gets the same exit confirmation and report as back, and help opens its screen;
     * in every case the result of the superclass call is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE){
                            //Yes button clicked
                            AlertDialog.Builder ad=new AlertDialog.Builder(RactangleActivity.this,R.style.CustomDialogTheme);
                            ad.setMessage("You spent "+String.valueOf(Integer.parseInt(timer)+mins*60+secs)+" seconds to solve this Level").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(RactangleActivity.this,MainActivity.class));
                                    finish();
                                }
                            });
                            AlertDialog alertDialog=ad.create();
                            alertDialog.setTitle("Your Eye Report");
                            alertDialog.show();
                        }

                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.CustomDialogTheme);
                builder.setMessage("Do you want to Exit ?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
                break;

            case R.id.help:
                // help activity
                startActivity(new Intent(RactangleActivity.this,PopRectangleActivity.class));
                break;


            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
