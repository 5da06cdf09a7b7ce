/*
 * Binds the six views of FragmentSearchResult's layout to the fragment's fields and nulls them all
 * on unbind: the message text, the result list, both progress bars, the scroll container and the
 * connection-error panel.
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

public class FragmentSearchResult_ViewBinding implements Unbinder {
  private FragmentSearchResult target;

  @UiThread
  public FragmentSearchResult_ViewBinding(FragmentSearchResult target, View source) {
    this.target = target;

    // Each lookup takes the view with that id from source and fails, naming the field, when the
    // view is absent or not of the requested class. FragmentSearchResult's onCreateView uses these
    // fields only after this binding has set them.
    target.defaultMessage = Utils.findRequiredViewAsType(source, R.id.defaultMessage, "field 'defaultMessage'", TextView.class);
    target.searchResultRecyclerView = Utils.findRequiredViewAsType(source, R.id.searchResultRecyclerView, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.noInternetFoundPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'noInternetFoundPanel'", Internet_error_panel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets target be set to null before the fields are cleared; a repeat call finds
    // null and throws.
    FragmentSearchResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.defaultMessage = null;
    target.searchResultRecyclerView = null;
    target.progressBar = null;
    target.progress = null;
    target.nestedScrollView = null;
    target.noInternetFoundPanel = null;
  }
}
