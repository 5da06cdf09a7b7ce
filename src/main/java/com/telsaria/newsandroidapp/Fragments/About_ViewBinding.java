/*
 * Connects an About screen's views to it. The constructor looks up the emailId TextView and six
 * layouts (email, terms, privacy, about, rate, more) in the given root view and routes each
 * layout's clicks to target.onClick. unbind reverses this by detaching every listener and dropping
 * every reference, and it may run only once per binding.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;

public class About_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null target marks the binding as already cleared.
   */
  private About target;

  /**
   * This field and the five below it keep the clickable layouts so that unbind can remove their
   * listeners.
   */
  private View view2131296364;

  private View view2131296582;

  private View view2131296500;

  private View view2131296272;

  private View view2131296508;

  private View view2131296470;

  @UiThread
  public About_ViewBinding(final About target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with the quoted description when an id is absent from source, so
    // a layout lacking any of these seven views cannot be bound.
    target.emailId = Utils.findRequiredViewAsType(source, R.id.emailId, "field 'emailId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.emailLayout, "method 'onClick'");
    view2131296364 = view;
    // The debouncing listener ignores further taps that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six layouts share this one handler, so About.onClick must tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.termsLayout, "method 'onClick'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyLayout, "method 'onClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutLayout, "method 'onClick'");
    view2131296272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateLayout, "method 'onClick'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreLayout, "method 'onClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    About target = this.target;
    // A second unbind throws here instead of dereferencing fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailId = null;

    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296272.setOnClickListener(null);
    view2131296272 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
