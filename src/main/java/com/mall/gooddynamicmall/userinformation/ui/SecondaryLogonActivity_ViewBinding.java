/*
 * Binds SecondaryLogonActivity's title, return image and two edit texts by id, from the supplied
 * root or the window decor view. It also hooks four further views to the activity's onClick
 * through debounced listeners. Each lookup is required, so a layout lacking any of these ids, or
 * holding a view of another type, fails during construction. The four click views are held here so
 * that unbind can remove their listeners after clearing the activity's fields and its own target;
 * calling unbind twice throws.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class SecondaryLogonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private SecondaryLogonActivity target;

  private View viewLoginTvRemoveBinding;

  private View viewLoginTvForgetPwad;

  private View viewLoginBut;

  private View viewLoginRegistered;

  @UiThread
  public SecondaryLogonActivity_ViewBinding(SecondaryLogonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondaryLogonActivity_ViewBinding(final SecondaryLogonActivity target, View source) {
    this.target = target;

    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // imgReturn is bound as a field only and gets no click listener here, unlike the other screens
    // where app_img_return forwards to onClick.
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.app_img_return, "field 'imgReturn'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwad = Utils.findRequiredViewAsType(source, R.id.login_edt_pwad, "field 'edtPwad'", EditText.class);
    // The description text appears only in the exception thrown when this id is absent from
    // source.
    View view = Utils.findRequiredView(source, R.id.login_tv_remove_binding, "method 'onClick'");
    viewLoginTvRemoveBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwad, "method 'onClick'");
    viewLoginTvForgetPwad = view;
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
    view = Utils.findRequiredView(source, R.id.login_registered, "method 'onClick'");
    viewLoginRegistered = view;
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
    SecondaryLogonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgReturn = null;
    target.edtPhone = null;
    target.edtPwad = null;

    // Removing the listeners drops their reference to the captured activity.
    viewLoginTvRemoveBinding.setOnClickListener(null);
    viewLoginTvRemoveBinding = null;
    viewLoginTvForgetPwad.setOnClickListener(null);
    viewLoginTvForgetPwad = null;
    viewLoginBut.setOnClickListener(null);
    viewLoginBut = null;
    viewLoginRegistered.setOnClickListener(null);
    viewLoginRegistered = null;
  }
}
