/*
 * Connects the views of RegisterNewUserActivity's layout to that activity's fields with
 * ButterKnife, and routes four clicks to its onClick. The two-argument constructor looks up each
 * required view by id in the given root and writes it into the target. The one-argument form uses
 * the activity's window decor view as that root. Views that receive click listeners are also kept
 * in private fields, so that unbind can detach them after it has cleared the target's view fields.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class RegisterNewUserActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null value is how a second unbind call is
   * detected.
   */
  private RegisterNewUserActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the same view also goes into the
   * target's tvRemoveTvGetCode field.
   */
  private View viewRemoveTvGetCode;

  private View viewAppImgReturn;

  private View viewLoginBut;

  private View viewTvUserAgreement;

  @UiThread
  public RegisterNewUserActivity_ViewBinding(RegisterNewUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterNewUserActivity_ViewBinding(final RegisterNewUserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted description names the field in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // This id is needed both as a field and as a click source, so it is found once and then cast
    // rather than looked up twice.
    View view = Utils.findRequiredView(source, R.id.remove_tv_get_code, "field 'tvRemoveTvGetCode' and method 'onClick'");
    target.tvRemoveTvGetCode = Utils.castView(view, R.id.remove_tv_get_code, "field 'tvRemoveTvGetCode'", TextView.class);
    viewRemoveTvGetCode = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run a re-enable
    // step posted after the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterEdtPhone = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'etRegisterEdtPhone'", EditText.class);
    target.registeredEdtReferrerNumber = Utils.findRequiredViewAsType(source, R.id.registered_edt_referrer_number, "field 'registeredEdtReferrerNumber'", EditText.class);
    target.registeredEdtNickname = Utils.findRequiredViewAsType(source, R.id.registered_edt_nickname, "field 'registeredEdtNickname'", EditText.class);
    target.registereEdtCode = Utils.findRequiredViewAsType(source, R.id.login_edt_cole, "field 'registereEdtCode'", EditText.class);
    target.registereEdtNewPwad = Utils.findRequiredViewAsType(source, R.id.login_edt_new_pwad, "field 'registereEdtNewPwad'", EditText.class);
    target.registerEdtAffirmPwad = Utils.findRequiredViewAsType(source, R.id.login_edt_affirm_pwad, "field 'registerEdtAffirmPwad'", EditText.class);
    target.cbRegister = Utils.findRequiredViewAsType(source, R.id.cb_register, "field 'cbRegister'", CheckBox.class);
    target.edtSecondaryPasswored = Utils.findRequiredViewAsType(source, R.id.edt_secondary_password, "field 'edtSecondaryPasswored'", EditText.class);
    target.edtConfirmSecondaryPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_secondary_password, "field 'edtConfirmSecondaryPassword'", EditText.class);
    // Views bound only for their click need no field in the activity; the description names just
    // the method, for the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    viewTvUserAgreement = view;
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
    RegisterNewUserActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be collected even while the activity
    // object is still referenced.
    target.tvAppTitle = null;
    target.tvRemoveTvGetCode = null;
    target.etRegisterEdtPhone = null;
    target.registeredEdtReferrerNumber = null;
    target.registeredEdtNickname = null;
    target.registereEdtCode = null;
    target.registereEdtNewPwad = null;
    target.registerEdtAffirmPwad = null;
    target.cbRegister = null;
    target.edtSecondaryPasswored = null;
    target.edtConfirmSecondaryPassword = null;

    // Each listener captured target, so it is removed before the view reference is dropped.
    viewRemoveTvGetCode.setOnClickListener(null);
    viewRemoveTvGetCode = null;
    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
    viewLoginBut.setOnClickListener(null);
    viewLoginBut = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
  }
}
