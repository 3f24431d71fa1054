/*
 * Supplies a fragment whose content is just the inflated test2astigmatism layout, with no
 * behaviour added.
 */
package com.fenrotia.eyedoctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Tab2Astigmatism extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to container.
        View view = inflater.inflate(R.layout.test2astigmatism,container,false);
        return view;
    }
}
