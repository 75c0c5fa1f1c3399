/*
 * Binds a TransactionPasswordActivity's title and three password fields to views in its layout,
 * and sends clicks on the return, ok and forget views to the activity's onClick. Each view is
 * looked up as required, so a missing id fails during binding rather than later. The three
 * clickable views are kept in fields so unbind can detach their listeners. unbind clears the
 * activity's fields and listeners once, and a second call throws.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class TransactionPasswordActivity_ViewBinding implements Unbinder {
  private TransactionPasswordActivity target;

  private View appImgReturnView;
  private View butOkView;
  private View tvForgetView;

  @UiThread
  public TransactionPasswordActivity_ViewBinding(TransactionPasswordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionPasswordActivity_ViewBinding(final TransactionPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.etOriginalPassword = Utils.findRequiredViewAsType(source, R.id.et_original_password, "field 'etOriginalPassword'", EditText.class);
    target.etSetNewPassword = Utils.findRequiredViewAsType(source, R.id.et_set_new_password, "field 'etSetNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The same local is reused for each click target, and each view is stored in its field before
    // its listener is set so that unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
    // All three listeners call the same target.onClick with the clicked view, so that method has
    // to branch on which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
    butOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionPasswordActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.etOriginalPassword = null;
    target.etSetNewPassword = null;
    target.etConfirmPassword = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // referencing it.
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    butOkView.setOnClickListener(null);
    butOkView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
