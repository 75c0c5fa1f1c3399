/*
 * Binds LoginActivity's four annotated view fields and attaches its onClick to four clickable
 * views, then undoes both in unbind. The constructor looks up each view under the given root. It
 * keeps the clickable views in fields so that unbind can detach their listeners. unbind clears
 * target first, so a second call throws.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields exist only so that unbind can remove the listeners set in the constructor.
   */
  private View view2131231065;

  private View view2131231064;

  private View view2131231057;

  private View view2131231063;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // description string names the field in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.app_img_return, "field 'imgReturn'", ImageView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'edtPhone'", EditText.class);
    target.edtPwad = Utils.findRequiredViewAsType(source, R.id.login_edt_pwad, "field 'edtPwad'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv_remove_binding, "method 'onClick'");
    view2131231065 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
    // finished with the first one. A quick double tap on login therefore sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_forget_pwad, "method 'onClick'");
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but, "method 'onClick'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registered, "method 'onClick'");
    view2131231063 = view;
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
    LoginActivity target = this.target;
    // Stops a second unbind, since the field references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgReturn = null;
    target.edtPhone = null;
    target.edtPwad = null;

    // Clearing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listeners.
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
  }
}
