/*
 * Plays a looping image animation on this screen, after first showing an instruction dialog built
 * from the custom_toast layout. A Timer thread runs TickClass, which posts the current frame
 * number to MyHandler and then advances it. MyHandler is created on the main thread in onCreate;
 * it loads the matching asset image and puts it into imageView. The frame number travels only in
 * the message's what value, and onDestroy cancels the timer. The back key and the up arrow both
 * return to MainActivity and finish this screen.
 */
package com.fenrotia.eyedoctor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class AMDActivity extends AppCompatActivity {
    private Timer timer;
    /**
     * Created on the main thread in onCreate, so messages sent from the timer thread are handled
     * on the main thread, where views may be changed.
     */
    private MyHandler handler;
    private ImageView imageView;
    /**
     * Frame number to send next, kept in 0..10 by TickClass.
     */
    private int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a_m_d);

        AlertDialog.Builder a_builder = new AlertDialog.Builder(AMDActivity.this);

        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(AMDActivity.this);
        View mView = layoutInflaterAndroid.inflate(R.layout.custom_toast,null);

        a_builder.setView(mView);
        // The button only dismisses the dialog; the animation timer is started below whether or
        // not it is tapped.
        a_builder.setNeutralButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        a_builder.show();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        handler = new MyHandler();
        imageView = findViewById(R.id.img);
        index=0;
        timer = new Timer();
        TickClass tc = new TickClass();
        // after 3 seconds, advance the animation frame every 200 ms
        timer.schedule(tc, 3000, 200);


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
                Intent i = new Intent(AMDActivity.this,MainActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.help:
                // Help opens PopAmdActivity on top without finishing this screen, so coming back
                // returns here with the animation still running.
                Intent ii = new Intent(AMDActivity.this,PopAmdActivity.class);
                startActivity(ii);
                break;
            default:
                break;
        }

        // Both handled cases still fall through to the default handling, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the frames, so the timer thread lets go of this screen once it is gone.
        timer.cancel();
    }

    @Override
    public void onBackPressed() {
        Intent iii = new Intent(AMDActivity.this,MainActivity.class);
        startActivity(iii);
        finish();
    }




    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            try {
                // Shows the frame the message was sent for (its what value); only the timer thread
                // touches index. A missing asset is only logged.
                InputStream open = getAssets().open("amd" + msg.what + ".png");
                Bitmap bitmap  = BitmapFactory.decodeStream(open);
                open.close();
                imageView.setImageBitmap(bitmap);
                Log.v("Loaing Image: ", msg.what + "");
            } catch (IOException e) {
                Log.v("Exception in Handler ",  e.getMessage());
            }

        }
    }

    private class TickClass extends TimerTask {
        @Override
        public void run() {


            handler.sendEmptyMessage(index);
            // Wraps after frame 10, so the cycle is amd0..amd10, eleven frames; at 200 ms each, a
            // full loop takes 2.2 s.
            if(index==10){
                index=0;

            }

            else {
                index++;
            }

        }
    }

}
