/*
 * Shows one of three astigmatism test images in a fragment, with Next and Prev stepping through
 * them in order. count holds the number of the shown image, from 1 to 3, and is reset to 1 each
 * time the view is created. Both button handlers read and update count, and a press at either end
 * leaves the image unchanged.
 */
package com.fenrotia.eyedoctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

public class Tab1Astigmatism extends Fragment {
    ImageView img;
    int count;
    Button prevButton,nextButton;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.test1astigmatism,container,false);
        img = view.findViewById(R.id.img);
        // The image is set as the view's background rather than its source, and count is set to 1
        // to match.
        img.setBackgroundResource(R.drawable.astigmatest1);
        count=1;
        nextButton = view.findViewById(R.id.next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next moves 1 to 2 to 3 and stops there without wrapping back to the first image.
                if(count==1){
                    img.setBackgroundResource(R.drawable.astigmatest2);
                    count=2;
                }
                else if(count==2){
                    img.setBackgroundResource(R.drawable.astigmatest3);
                    count=3;
                }
                else if(count==3){
                    // already at the last image
                }

            }
        });
        prevButton = view.findViewById(R.id.prev);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count==1){
                    // already at the first image
                }
                else if(count==2){
                    img.setBackgroundResource(R.drawable.astigmatest1);
                    count=1;
                }
                else if(count==3){
                     img.setBackgroundResource(R.drawable.astigmatest2);
                    count=2;
                }

            }
        });
        return view;
    }
}
