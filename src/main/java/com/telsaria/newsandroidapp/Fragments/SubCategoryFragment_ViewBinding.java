/*
 * Connects a SubCategoryFragment to the nine views of its inflated layout, and later releases
 * them. The constructor resolves each id inside source and assigns the matching package-visible
 * field, which the fragment's requests and callbacks then use. unbind nulls those fields and the
 * stored fragment; it must follow construction and may run only once.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

public class SubCategoryFragment_ViewBinding implements Unbinder {
  private SubCategoryFragment target;

  @UiThread
  public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if source lacks the id or the
    // view there has another class, so the layout must provide every one of these ids.
    target.rvSubCategories = Utils.findRequiredViewAsType(source, R.id.rv_subCategories, "field 'rvSubCategories'", RecyclerView.class);
    target.subcategoriesPanel = Utils.findRequiredViewAsType(source, R.id.subcategories_panel, "field 'subcategoriesPanel'", CardView.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.categoryName, "field 'categoryName'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    // The view at no_internet_found_panel must be the app's own Internet_error_panel class,
    // because the fragment calls its refresh and favourites hooks.
    target.noInternetFoundPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'noInternetFoundPanel'", Internet_error_panel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryFragment target = this.target;
    // After one unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment with no reference to the released views.
    target.rvSubCategories = null;
    target.subcategoriesPanel = null;
    target.rvNews = null;
    target.nestedScrollView = null;
    target.progressBar = null;
    target.categoryName = null;
    target.progress = null;
    target.message = null;
    target.noInternetFoundPanel = null;
  }
}
