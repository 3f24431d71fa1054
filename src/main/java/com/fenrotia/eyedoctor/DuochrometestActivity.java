/*
 * Builds a seven-row chart of random letters at startup. Each row is a red-backed cell and a
 * green-backed cell, and the text shrinks from row to row. Before the chart is built, a dialog
 * inflated from a layout is shown. Cell sizes come from the default display: half its width and a
 * tenth of its height. The home arrow, the back key and the button each start MainActivity and
 * finish this screen, while the help menu item opens PopDuochromeActivity on top of it.
 */
package com.fenrotia.eyedoctor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.Random;

/**
 * Handles clicks only for the button wired in onCreate, so onClick needs no check of which view
 * was pressed.
 */
public class DuochrometestActivity extends AppCompatActivity implements View.OnClickListener {

    GridLayout layout;
    /**
     * Each red and green pair is built and styled alike and added to the grid red first, so
     * together they fill the seven rows of two columns.
     */
    TextView redRow1,redRow2,redRow3,redRow4,redRow5,redRow6,redRow7;
    TextView greenRow1,greenRow2,greenRow3,greenRow4,greenRow5,greenRow6,greenRow7;
    int  size;
    Button button;
    /**
     * All 26 letters; random.nextInt(letters.length) yields an index from 0 to 25, so any letter
     * can be drawn, repeats included.
     */
    String[] letters={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * setTextAlignment, used on the red cells below, exists only from API 17 onward, which this
     * annotation records for onCreate.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duochrometest);


        // The up arrow's press reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogLayout = inflater.inflate(R.layout.custom_toast, null);
        alert.setView(dialogLayout);
        // The OK listener is empty, so pressing it only dismisses the dialog; show() does not
        // wait, and the chart below is built while the dialog is up.
        alert.setNeutralButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });


        alert.show();

        layout=findViewById(R.id.duochrometestlayout);
        // Seven rows of two columns match the fourteen cells added below, one red and one green
        // per row.
        layout.setRowCount(7);
        layout.setColumnCount(2);



        redRow1=new TextView(this);
        greenRow1=new TextView(this);


        redRow2=new TextView(this);
        greenRow2=new TextView(this);

        redRow3=new TextView(this);
        greenRow3=new TextView(this);

        redRow4=new TextView(this);
        greenRow4=new TextView(this);

        redRow5=new TextView(this);
        greenRow5=new TextView(this);

        redRow6=new TextView(this);
        greenRow6=new TextView(this);

        redRow7=new TextView(this);
        greenRow7=new TextView(this);

        button=findViewById(R.id.but);
        button.setOnClickListener(this);




        // The display size in pixels drives every cell: on a 1080 by 1920 display, widthpro is
        // (int)(540.0) = 540 and heightpro is (int)(192.0) = 192, so each pair spans the full
        // width.
        Point size = new Point();
        WindowManager w = getWindowManager();

        w.getDefaultDisplay().getSize(size);
        int measuredWidth = size.x;
        int measuredHeight = size.y;

        int widthpro=(int)(measuredWidth*.5);
        int heightpro=(int)(measuredHeight*.1);

        redRow1.setWidth(widthpro);
        greenRow1.setWidth(widthpro);
        redRow1.setHeight(heightpro);
        greenRow1.setHeight(heightpro);
        // Only the red cells align their text to the view end; the green cells keep the default
        // alignment.
        redRow1.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        redRow1.setBackgroundResource(R.color.red);
        greenRow1.setBackgroundResource(R.color.green);

        redRow2.setWidth(widthpro);
        greenRow2.setWidth(widthpro);
        redRow2.setHeight(heightpro);
        greenRow2.setHeight(heightpro);
        redRow2.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        redRow2.setBackgroundResource(R.color.red);
        greenRow2.setBackgroundResource(R.color.green);


        redRow3.setWidth(widthpro);
        greenRow3.setWidth(widthpro);
        redRow3.setHeight(heightpro);
        greenRow3.setHeight(heightpro);
        redRow3.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        redRow3.setBackgroundResource(R.color.red);
        greenRow3.setBackgroundResource(R.color.green);


        redRow4.setWidth(widthpro);
        greenRow4.setWidth(widthpro);
        redRow4.setHeight(heightpro);
        greenRow4.setHeight(heightpro);
        redRow4.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        redRow4.setBackgroundResource(R.color.red);
        greenRow4.setBackgroundResource(R.color.green);


        redRow5.setWidth(widthpro);
        greenRow5.setWidth(widthpro);
        redRow5.setHeight(heightpro);
        greenRow5.setHeight(heightpro);
        redRow5.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        redRow5.setBackgroundResource(R.color.red);
        greenRow5.setBackgroundResource(R.color.green);


        redRow6.setWidth(widthpro);
        greenRow6.setWidth(widthpro);
        redRow6.setHeight(heightpro);
        greenRow6.setHeight(heightpro);
        redRow6.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        redRow6.setBackgroundResource(R.color.red);
        greenRow6.setBackgroundResource(R.color.green);


        redRow7.setWidth(widthpro);
        greenRow7.setWidth(widthpro);
        // The last row is 90 percent as tall as the others: with heightpro 192 it is (int)(172.8)
        // = 172 px, so the seven rows together take about 69 percent of the screen height.
        redRow7.setHeight((int)(heightpro*0.9));
        greenRow7.setHeight((int)(heightpro*.9));
        redRow7.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        redRow7.setBackgroundResource(R.color.red);
        greenRow7.setBackgroundResource(R.color.green);




// One Random serves every cell, and each letter is drawn on its own, so a cell may repeat a letter
// and red and green cells are filled independently.
Random random=new Random();

      //Duochome test
        redRow1.append("\n\n\n");
        // Both row-1 cells begin with three newlines, so their letters sit lower inside the fixed
        // cell height.
        greenRow1.append("\n\n\n");

        // The one-argument setTextSize takes scaled pixels; sizes fall by row as 45, 38, 30, 22,
        // 15, 8 and 5.
        redRow1.setTextSize(45);
        greenRow1.setTextSize(45);
        // Each pass appends one letter and two spaces per cell, giving four letters such as K  Q
        // B  Z with trailing spaces.
        for(int i=0;i<4;i++){
            redRow1.append(letters[random.nextInt(letters.length)]);
            greenRow1.append(letters[random.nextInt(letters.length)]);
            redRow1.append("  ");
            greenRow1.append("  ");
        }

        // Cells enter the grid in call order, red then green, so this order decides their column.
        layout.addView(redRow1);
        layout.addView(greenRow1);


        redRow2.setTextSize(38);
        greenRow2.setTextSize(38);
        for(int i=0;i<4;i++){
            redRow2.append(letters[random.nextInt(letters.length)]);
            greenRow2.append(letters[random.nextInt(letters.length)]);
            redRow2.append("  ");
            greenRow2.append("  ");
        }

        layout.addView(redRow2);
        layout.addView(greenRow2);

        redRow3.setTextSize(30);
        greenRow3.setTextSize(30);
        for(int i=0;i<4;i++){
            redRow3.append(letters[random.nextInt(letters.length)]);
            greenRow3.append(letters[random.nextInt(letters.length)]);
            redRow3.append("  ");
            greenRow3.append("  ");
        }

        layout.addView(redRow3);
        layout.addView(greenRow3);


        redRow4.setTextSize(22);
        greenRow4.setTextSize(22);
        for(int i=0;i<4;i++){
            redRow4.append(letters[random.nextInt(letters.length)]);
            greenRow4.append(letters[random.nextInt(letters.length)]);
            redRow4.append("  ");
            greenRow4.append("  ");
        }

        layout.addView(redRow4);
        layout.addView(greenRow4);


        redRow5.setTextSize(15);
        greenRow5.setTextSize(15);
        for(int i=0;i<4;i++){
            redRow5.append(letters[random.nextInt(letters.length)]);
            greenRow5.append(letters[random.nextInt(letters.length)]);
            redRow5.append("  ");
            greenRow5.append("  ");
        }

        // Rows 5 to 7 end with three newlines after their letters, where row 1 starts with them.
        redRow5.append("\n\n\n");
        greenRow5.append("\n\n\n");
        layout.addView(redRow5);
        layout.addView(greenRow5);

        redRow6.setTextSize(8);
        greenRow6.setTextSize(8);
        for(int i=0;i<4;i++){
            redRow6.append(letters[random.nextInt(letters.length)]);
            greenRow6.append(letters[random.nextInt(letters.length)]);
            redRow6.append("  ");
            greenRow6.append("  ");
        }
        redRow6.append("\n\n\n");
        greenRow6.append("\n\n\n");
        layout.addView(redRow6);
        layout.addView(greenRow6);

        redRow7.setTextSize(5);
        greenRow7.setTextSize(5);
        for(int i=0;i<4;i++){
            redRow7.append(letters[random.nextInt(letters.length)]);
            greenRow7.append(letters[random.nextInt(letters.length)]);
            redRow7.append("  ");
            greenRow7.append("  ");
        }
        redRow7.append("\n\n\n");
        greenRow7.append("\n\n\n");
        layout.addView(redRow7);
        layout.addView(greenRow7);





    }


    /**
     * Home returns to MainActivity and finishes this screen; help opens PopDuochromeActivity and
     * keeps this one on the stack. In every case the superclass result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case android.R.id.home:
                Intent intent=new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.help:
                startActivity(new Intent(this,PopDuochromeActivity.class));
                break;



        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Returning true is what lets the inflated menu appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
// Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Back is replaced, not chained to super: it starts MainActivity and finishes this screen, the
     * same as the home arrow and the button.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public void onClick(View v) {

        Intent i=new Intent(this,MainActivity.class);
        startActivity(i);
        finish();
    }
}
