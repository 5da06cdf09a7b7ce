/*
 * Binds LocalDetailFragment's six annotated view fields from the inflated root by id and nulls
 * them on unbind. Utils.findRequiredViewAsType throws IllegalStateException if any of those views
 * is missing or has another type.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;

public class LocalDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until the first unbind clears it; a second unbind then throws at the null
   * check.
   */
  private LocalDetailFragment target;

  @UiThread
  public LocalDetailFragment_ViewBinding(LocalDetailFragment target, View source) {
    this.target = target;

    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.postTitle, "field 'postTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.postDescWebView = Utils.findRequiredViewAsType(source, R.id.postDescWebView, "field 'postDescWebView'", WebView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Releasing the target first means the fragment can no longer be reached through this binder
    // after unbind.
    this.target = null;

    target.bannerImage = null;
    target.postTitle = null;
    target.appBarLayout = null;
    target.postDescWebView = null;
    target.cardView = null;
    target.progressBar = null;
  }
}
