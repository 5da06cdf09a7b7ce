/*
 * Connects a ZoominPagerFragment to its inflated layout. The constructor looks up the close
 * button, circle indicator and view pager by id and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;

import me.relex.circleindicator.CircleIndicator;

public class DetailViewPagerFragment$ZoominPagerFragment_ViewBinding implements Unbinder {
  private DetailViewPagerFragment.ZoominPagerFragment target;

  @UiThread
  public DetailViewPagerFragment$ZoominPagerFragment_ViewBinding(
      DetailViewPagerFragment.ZoominPagerFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // the view is of another class.
    target.closeDialog = Utils.findRequiredViewAsType(source, R.id.close_dialog, "field 'closeDialog'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailViewPagerFragment.ZoominPagerFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeDialog = null;
    target.indicator = null;
    target.pager = null;
  }
}
