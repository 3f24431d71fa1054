/*
 * Runs a contrast test: onCreate shows an instruction dialog and fills a 9 by 4 grid with 36
 * buttons, each holding a random letter and drawn more transparent than the one before. Each
 * button's tag holds its position, and a tap on any button reports that position as the score out
 * of 35, with wording chosen by range. The report's OK button, the back key and the up arrow all
 * go to MainActivity and finish this screen; help opens PopContrastSensitivityActivity.
 */
package com.fenrotia.eyedoctor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import java.util.Random;

public class ContrastSensitivityActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Letters are drawn with replacement, so a grid can show the same letter more than once.
     */
    String[] letters={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O",
            "P","Q","R","S","T","U","V","W","X","Y","Z"};

    GridLayout grid;
    /**
     * Alpha for the next button, lowered after each button is added.
     */
    float opaci;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contrast_sensitivity);



        AlertDialog.Builder a_builder = new AlertDialog.Builder(ContrastSensitivityActivity.this);

        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(ContrastSensitivityActivity.this);
        View mView = layoutInflaterAndroid.inflate(R.layout.custom_toast,null);

        a_builder.setView(mView);
        a_builder.setNeutralButton("OK",new DialogInterface.OnClickListener() {
            // The button only dismisses the instruction dialog; the grid is built whether or not
            // it is tapped.
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        a_builder.show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        grid=findViewById(R.id.grid);
        Random rnd=new Random();

        grid.setRowCount(9);
        grid.setColumnCount(4);

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        int height = size.y;

        // Four columns a quarter of the screen width wide fill the width, and nine rows of 9.2% of
        // the height take about 82.8% of it. On a 1080 by 1920 screen, each button is 270 by 176
        // pixels.
        int beWidth = (int)(width*0.25);
        int beHeight = (int)(height*0.092);

        // each following letter is drawn a little more transparent
        opaci=1.0f;
        // Button i gets alpha 1 − 0.03·i, so button 0 is fully opaque and button 10 gets about
        // 0.7.
        for(int i=0;i<36;i++)
        {
                Button b = new Button(this);
                b.setWidth(beWidth);
                b.setHeight(beHeight);
                b.setTextSize(20);
                b.setGravity(Gravity.CENTER);
                b.setText(letters[rnd.nextInt(letters.length)]);
                b.setBackgroundResource(R.color.textback);
                b.setTextColor(getResources().getColor(R.color.text));
                b.setAlpha(opaci);


            grid.addView(b);
                opaci=(float)(opaci-0.03);
                b.setOnClickListener(this);
                // The tag is the loop index 0..35, read back in onClick as the score.
                b.setTag(i);
        }


    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(ContrastSensitivityActivity.this,MainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                Intent i = new Intent(ContrastSensitivityActivity.this,MainActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.help:
                // Help opens on top without finishing this screen, so the same grid and letters
                // remain when the user comes back.
                Intent ii = new Intent(ContrastSensitivityActivity.this,PopContrastSensitivityActivity.class);
                startActivity(ii);
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // the tag of the clicked letter is its position, used as the score
        int tag = Integer.parseInt(String.valueOf(v.getTag()));
        // Score bands: 0..14 advises seeing a doctor, 15..24 reports normal, and 25..35 reports
        // excellent. For example, tapping the 21st button (tag 20) gives the normal message.
        if(tag<15)
        {
            // Not cancelable, so only OK closes it; OK returns to MainActivity and finishes this
            // screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(ContrastSensitivityActivity.this,R.style.CustomDialogTheme);
            builder.setMessage("Your Score is "+tag+" out of 35\n Try to consult a doctor immediately").setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent in = new Intent(ContrastSensitivityActivity.this,MainActivity.class);
                            startActivity(in) ;
                            finish();
                        }
                    });
            //set dynamic title
            AlertDialog alert = builder.create();
            alert.setTitle("Your Eye Report");
            alert.show();
        }
        else if(tag<25)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(ContrastSensitivityActivity.this,R.style.CustomDialogTheme);
            builder.setMessage("Your Score is "+tag+" out of 35\n Your eye Power is Normal").setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent in = new Intent(ContrastSensitivityActivity.this,MainActivity.class);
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
            AlertDialog.Builder builder = new AlertDialog.Builder(ContrastSensitivityActivity.this,R.style.CustomDialogTheme);
            builder.setMessage("Your Score is "+tag+" out of 35\n Your eye Power is Excellent").setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent in = new Intent(ContrastSensitivityActivity.this,MainActivity.class);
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
