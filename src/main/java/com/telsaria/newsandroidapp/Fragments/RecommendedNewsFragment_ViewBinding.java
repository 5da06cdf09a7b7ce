/*
 * Connects RecommendedNewsFragment's annotated view fields to the views in its inflated layout,
 * and clears them again. The constructor looks up each id in source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws an exception naming the field if a view is absent or
 * of the wrong type. unbind nulls the same fields and may run only once: a second call finds
 * target null and throws.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

public class RecommendedNewsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeat call.
   */
  private RecommendedNewsFragment target;

  @UiThread
  public RecommendedNewsFragment_ViewBinding(RecommendedNewsFragment target, View source) {
    this.target = target;

    // The fields are assigned directly, so in the fragment they must not be private and both
    // classes must share a package.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.simpleSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.simpleSwipeRefreshLayout, "field 'simpleSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.noInternetFoundPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'noInternetFoundPanel'", Internet_error_panel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendedNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.progressBar = null;
    target.progress = null;
    target.contentFrame = null;
    target.nestedScrollView = null;
    target.simpleSwipeRefreshLayout = null;
    target.message = null;
    target.noInternetFoundPanel = null;
  }
}
