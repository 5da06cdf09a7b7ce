/*
 * Binds the view fields of LatestNews by looking up each id in the inflated root and casting it to
 * the field's type, and nulls those fields again on unbind. Utils.findRequiredViewAsType throws
 * IllegalStateException when an id is missing or the view has another type, so the layout must
 * contain all nine views. swipeRefreshLayout is not bound here; LatestNews looks it up itself.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

import me.relex.circleindicator.CircleIndicator;

public class LatestNews_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and unbind uses it to detect a repeated
   * call.
   */
  private LatestNews target;

  @UiThread
  public LatestNews_ViewBinding(LatestNews target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.noInternetFoundPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'noInternetFoundPanel'", Internet_error_panel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestNews target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are nulled, so any later unbind fails at the check
    // above.
    this.target = null;

    target.recyclerview = null;
    target.pager = null;
    target.indicator = null;
    target.frameLayout = null;
    target.message = null;
    target.progressBar = null;
    target.nestedScrollView = null;
    target.progress = null;
    target.noInternetFoundPanel = null;
  }
}
