package com.telsaria.newsandroidapp.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telsaria.newsandroidapp.Fragments.DetailViewPagerFragment;

import java.util.ArrayList;

/**
 * One DetailViewPagerFragment a slide (image or YouTube link) of a news item.
 */
public class DetailBannerPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * How many times the slides repeat. Once: CircularViewPagerHandler wraps around at the ends,
     * and the page indicator shows one dot a slide.
     */
    public static int LOOPS_COUNT = 1;
    ArrayList<String> images;
    boolean isZoomable;

    public DetailBannerPagerAdapter(FragmentManager fm, ArrayList<String> images, boolean isZoomable) {
        super(fm);
        this.images = images;
        this.isZoomable = isZoomable;
    }

    @Override
    public Fragment getItem(int position) {
        return DetailViewPagerFragment.newInstance(position % images.size(), images, isZoomable);
    }

    @Override
    public int getCount() {
        return images.size() * LOOPS_COUNT;
    }
}
