/*
 * Feeds the home banner pager with one PageFragment per banner item, built on demand from the list
 * held here.
 */
package com.telsaria.newsandroidapp.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telsaria.newsandroidapp.Fragments.PageFragment;
import com.telsaria.newsandroidapp.model.HomeBannerResponse;

import java.util.List;

/**
 * One PageFragment a home banner.
 */
public class LatestNewsBannersPagerAdapter extends FragmentStatePagerAdapter {

    List<HomeBannerResponse.Datum> list;

    public LatestNewsBannersPagerAdapter(FragmentManager fm, List<HomeBannerResponse.Datum> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the pager needs a fragment for position; the state adapter saves the
        // state of pages it drops.
        return PageFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
