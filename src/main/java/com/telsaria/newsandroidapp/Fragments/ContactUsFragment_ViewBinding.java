/*
 * Links ContactUsFragment's view fields to the views of an inflated layout and wires the submit
 * button. The constructor looks up each id with Utils.findRequiredViewAsType, which fails with the
 * given description if a view is absent or of another type. The submit button is looked up
 * untyped, cast separately, and also kept in a field, so that unbind can take its click listener
 * off again. The listener forwards clicks to onViewClicked. unbind nulls every field and the
 * target, then detaches the listener, and it throws if called a second time.
 */
package com.telsaria.newsandroidapp.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsaria.newsandroidapp.R;
import com.telsaria.newsandroidapp.utils.Internet_error_panel;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Keeps the submit button so that unbind can remove its click listener after the target's fields
   * have been cleared.
   */
  private View view2131296311;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.edtFullName = Utils.findRequiredViewAsType(source, R.id.edtFullName, "field 'edtFullName'", TextInputEditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", TextInputEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", TextInputEditText.class);
    target.edtmessage = Utils.findRequiredViewAsType(source, R.id.edtmessage, "field 'edtmessage'", TextInputEditText.class);
    // The button is found untyped first, because the same View must both be cast into the field
    // and receive the click listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view2131296311 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contactusLayout = Utils.findRequiredViewAsType(source, R.id.contactusLayout, "field 'contactusLayout'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.leaveMessage = Utils.findRequiredViewAsType(source, R.id.leaveMessage, "field 'leaveMessage'", TextView.class);
    target.noInternetFoundPanel = Utils.findRequiredViewAsType(source, R.id.no_internet_found_panel, "field 'noInternetFoundPanel'", Internet_error_panel.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // Guards against a second unbind, once the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtFullName = null;
    target.edtEmail = null;
    target.edtPhone = null;
    target.edtmessage = null;
    target.btnSubmit = null;
    target.contactusLayout = null;
    target.progress = null;
    target.leaveMessage = null;
    target.noInternetFoundPanel = null;
    target.cardView = null;

    // Detaching the listener drops the button's reference to the anonymous class, and through it
    // to the fragment held as target.
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
  }
}
