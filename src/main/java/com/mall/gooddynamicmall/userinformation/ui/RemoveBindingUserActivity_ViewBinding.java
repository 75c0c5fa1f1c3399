/*
 * Wires RemoveBindingUserActivity to its layout with ButterKnife. Five view fields are looked up
 * by id in the given root, or in the decor view for the one-argument constructor. Four views get
 * debounced listeners that all forward to the activity's onClick, which then dispatches on the
 * view id. The click views are kept in private fields only so unbind can detach their listeners
 * after it has nulled the activity's fields; a second unbind throws.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class RemoveBindingUserActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checking it is what rejects a repeat call.
   */
  private RemoveBindingUserActivity target;

  private View viewRemoveTvGetCode;

  private View viewAppImgReturn;

  private View viewLoginRegistered;

  private View viewLoginBut;

  @UiThread
  public RemoveBindingUserActivity_ViewBinding(RemoveBindingUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveBindingUserActivity_ViewBinding(final RemoveBindingUserActivity target,
      View source) {
    this.target = target;

    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCole = Utils.findRequiredViewAsType(source, R.id.login_edt_cole, "field 'edtCole'", EditText.class);
    target.edtLoginPwad = Utils.findRequiredViewAsType(source, R.id.login_edt_pwad, "field 'edtLoginPwad'", EditText.class);
    // remove_tv_get_code is both the countdown field tvGetCode and a click source, so one lookup
    // serves both.
    View view = Utils.findRequiredView(source, R.id.remove_tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.remove_tv_get_code, "field 'tvGetCode'", TextView.class);
    viewRemoveTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are not stored in the activity; their debounced listeners drop
    // rapid repeat taps before calling onClick.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registered, "method 'onClick'");
    viewLoginRegistered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but, "method 'onClick'");
    viewLoginBut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveBindingUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.edtPhone = null;
    target.edtCole = null;
    target.edtLoginPwad = null;
    target.tvGetCode = null;

    // Listeners hold the final target captured in the constructor, so they are cleared to release
    // the activity.
    viewRemoveTvGetCode.setOnClickListener(null);
    viewRemoveTvGetCode = null;
    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
    viewLoginRegistered.setOnClickListener(null);
    viewLoginRegistered = null;
    viewLoginBut.setOnClickListener(null);
    viewLoginBut = null;
  }
}
