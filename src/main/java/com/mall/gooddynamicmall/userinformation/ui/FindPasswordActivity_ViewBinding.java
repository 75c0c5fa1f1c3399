/*
 * Connects FindPasswordActivity to its layout. The constructor finds the title, phone, code and
 * two password fields by id and stores them in the activity. It attaches debouncing listeners to
 * the code, back and confirm buttons, each forwarding to the activity's onClick. The code button
 * is both a stored field and clickable, so one lookup serves both roles. unbind clears every field
 * and listener, and it throws if called twice.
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

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View view2131231149;
  private View view2131230770;
  private View view2131231057;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // This searches from the window's decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.login_edt_cole, "field 'etCode'", EditText.class);
    target.etNewPwad = Utils.findRequiredViewAsType(source, R.id.login_edt_new_pwad, "field 'etNewPwad'", EditText.class);
    target.etAffirmPwad = Utils.findRequiredViewAsType(source, R.id.login_edt_affirm_pwad, "field 'etAffirmPwad'", EditText.class);
    // castView checks that the looked-up view is a TextView before it is stored, so a wrong layout
    // type fails here.
    view = Utils.findRequiredView(source, R.id.remove_tv_get_code, "field 'tvRemoveTvGetCode' and method 'onClick'");
    target.tvRemoveTvGetCode = Utils.castView(view, R.id.remove_tv_get_code, "field 'tvRemoveTvGetCode'", TextView.class);
    view2131231149 = view;
    // Repeated quick taps are ignored, so one press of the code button requests only one code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_but, "method 'onClick'");
    view2131231057 = view;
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
    FindPasswordActivity target = this.target;
    // target is cleared before the fields, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etNewPwad = null;
    target.etAffirmPwad = null;
    target.tvRemoveTvGetCode = null;

    // Detaching the listeners drops their references to the activity.
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
