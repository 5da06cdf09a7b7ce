package com.telsaria.newsandroidapp.Adapters;

import android.support.v4.view.ViewPager;

/**
 * Makes a pager circular: a swipe that ends on the last page without moving goes on to the first,
 * and one on the first page goes back to the last.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private int currentPosition;
    private int scrollState;

    public CircularViewPagerHandler(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.currentPosition = viewPager.getCurrentItem();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }

    /**
     * A drag that settles straight to idle did not move the pager, so it pushed against an end.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            int lastPosition = viewPager.getAdapter().getCount() - 1;
            if (currentPosition == lastPosition) {
                viewPager.setCurrentItem(0, false);
            } else if (currentPosition == 0) {
                viewPager.setCurrentItem(lastPosition, false);
            }
        }
        scrollState = state;
    }
}
