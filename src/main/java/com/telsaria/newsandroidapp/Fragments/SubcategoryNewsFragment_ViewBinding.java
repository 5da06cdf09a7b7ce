/*
 * Connects a SubcategoryNewsFragment to the six views of its inflated layout, and later releases
 * them. The constructor resolves each id inside source into the matching package-visible field.
 * unbind clears those fields and the fragment reference, and may run only once after construction.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

public class SubcategoryNewsFragment_ViewBinding implements Unbinder {
  private SubcategoryNewsFragment target;

  @UiThread
  public SubcategoryNewsFragment_ViewBinding(SubcategoryNewsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if source has no view with the
    // id or that view has a different class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.noInternetFoundPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'noInternetFoundPanel'", Internet_error_panel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubcategoryNewsFragment target = this.target;
    // Once target has been cleared, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's hold on the released views.
    target.recyclerview = null;
    target.progressBar = null;
    target.message = null;
    target.progress = null;
    target.nestedScrollView = null;
    target.noInternetFoundPanel = null;
  }
}
