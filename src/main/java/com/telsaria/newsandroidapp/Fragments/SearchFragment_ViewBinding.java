/*
 * Connects a SearchFragment to the views of its inflated layout, and later releases them. The
 * constructor looks up each view by its resource id inside source and stores it in the matching
 * package-visible field of the fragment. unbind then clears those same fields and drops the
 * fragment reference. Construction must therefore come first, and unbind may run only once.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if source has no view with that
    // id or the view is not of the given class, so the layout must contain all eight ids.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.defaultMessage = Utils.findRequiredViewAsType(source, R.id.defaultMessage, "field 'defaultMessage'", TextView.class);
    target.clearPreference = Utils.findRequiredViewAsType(source, R.id.clearPreference, "field 'clearPreference'", TextView.class);
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchResultRecyclerView, "field 'searchResultRecyclerView'", RecyclerView.class);
    // progressBar is bound from id progress_bar and progress from id progress; they are two
    // different views.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the released views reachable.
    target.searchEditText = null;
    target.cardView = null;
    target.defaultMessage = null;
    target.clearPreference = null;
    target.searchResultRecyclerView = null;
    target.progressBar = null;
    target.progress = null;
    target.nestedScrollView = null;
  }
}
