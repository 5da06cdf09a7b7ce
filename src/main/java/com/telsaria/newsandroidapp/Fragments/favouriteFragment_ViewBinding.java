/*
 * Binds favouriteFragment's empty-state TextView and its RecyclerView to views found in an
 * inflated layout, and sets both back to null on unbind.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;

public class favouriteFragment_ViewBinding implements Unbinder {
  private favouriteFragment target;

  @UiThread
  public favouriteFragment_ViewBinding(favouriteFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when source lacks the id or holds a view of another type there.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    favouriteFragment target = this.target;
    // Because the first call nulls the target, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty = null;
    target.recyclerview = null;
  }
}
