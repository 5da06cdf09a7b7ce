/*
 * Connects NewsDetailFragment's @BindView fields and its favourite click handler to the views of
 * one inflated layout. The constructor looks up each view by id in source and assigns it to the
 * matching field of target, and ButterKnife's required lookups throw if a view is missing or has
 * another type. unbind reverses this: it nulls every bound field, removes the click listener and
 * drops target, so a second call fails.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;
import com.google.android.gms.ads.AdView;

import me.relex.circleindicator.CircleIndicator;

public class NewsDetailFragment_ViewBinding implements Unbinder {
  private NewsDetailFragment target;

  /**
   * Holds the favourite button so that unbind can detach its listener.
   */
  private View view7f0800b9;

  @UiThread
  public NewsDetailFragment_ViewBinding(final NewsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager1, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator'", CircleIndicator.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.postTitle, "field 'postTitle'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.bannerImage, "field 'bannerImage'", ImageView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    target.categoryrellayout = Utils.findRequiredViewAsType(source, R.id.categoryrellayout, "field 'categoryrellayout'", RelativeLayout.class);
    target.titleRelated = Utils.findRequiredViewAsType(source, R.id.title_related, "field 'titleRelated'", TextView.class);
    target.rvRelated = Utils.findRequiredViewAsType(source, R.id.rv_Related, "field 'rvRelated'", RecyclerView.class);
    target.relatedlayout = Utils.findRequiredViewAsType(source, R.id.relatedlayout, "field 'relatedlayout'", LinearLayout.class);
    // The favourite button is first looked up as a plain View, so the same reference can be cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.favorite, "field 'favorite' and method 'onViewClicked'");
    target.favorite = Utils.castView(view, R.id.favorite, "field 'favorite'", FloatingActionButton.class);
    view7f0800b9 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the rest
    // to onViewClicked with the clicked view, which is why onViewClicked checks the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.noInternetFoundPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'noInternetFoundPanel'", Internet_error_panel.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.postDescWebView = Utils.findRequiredViewAsType(source, R.id.postDescWebView, "field 'postDescWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailFragment target = this.target;
    // The first unbind sets target to null, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds the views once they are unbound.
    target.pager = null;
    target.indicator = null;
    target.frameLayout = null;
    target.postTitle = null;
    target.categoryName = null;
    target.date = null;
    target.appBarLayout = null;
    target.progressBar = null;
    target.bannerImage = null;
    target.nestedscrollview = null;
    target.categoryrellayout = null;
    target.titleRelated = null;
    target.rvRelated = null;
    target.relatedlayout = null;
    target.favorite = null;
    target.mainContent = null;
    target.noInternetFoundPanel = null;
    target.mAdView = null;
    target.postDescWebView = null;

    // Removing the listener drops the anonymous listener's reference back to the fragment.
    view7f0800b9.setOnClickListener(null);
    view7f0800b9 = null;
  }
}
