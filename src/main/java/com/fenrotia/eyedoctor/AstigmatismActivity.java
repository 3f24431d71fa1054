/*
 * Builds the astigmatism screen on TestScreenActivity's layout and Up/Back handling, then fills
 * its ViewPager with one fragment per tab. The adapter's page count and page titles both come from
 * the titles array. Adding a tab therefore needs a new title and a new case in getItem, or the
 * extra position falls to the default case.
 */
package com.fenrotia.eyedoctor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Hosts the three astigmatism tests as swipeable tabs with titles.
 */
public class AstigmatismActivity extends TestScreenActivity {

    public AstigmatismActivity() {
        super(R.layout.activity_astigmatism);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first: it sets the content view, and without it
        // findViewById(R.id.pager) finds nothing.
        super.onCreate(savedInstanceState);
        final int[] titles = {R.string.tab1, R.string.tab2, R.string.tab3};
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position past 1 falls to the default, so position 2 gives Tab3Astigmatism;
                // getCount keeps positions between 0 and 2.
                switch (position) {
                    case 0:
                        return new Tab1Astigmatism();
                    case 1:
                        return new Tab2Astigmatism();
                    default:
                        return new Tab3Astigmatism();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
    }
}
