/*
 * Resets either the login password or the payment passphrase, using the phone number and an SMS
 * code. The intent extra "type" picks the mode (0 for login, 1 for passphrase), which changes the
 * title, hints, messages and request body. Requesting a code starts a 60-second countdown on the
 * code button and sends the phone number to the presenter. Confirming validates the fields and
 * sends a reset request. Replies arrive through showToast and successfulPwad, which switch to the
 * UI thread and close the loading dialog.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.userinformation.model.FindPasswordModel;
import com.mall.gooddynamicmall.userinformation.model.FindPasswordModelImpl;
import com.mall.gooddynamicmall.userinformation.presenter.FindPasswordPresenter;
import com.mall.gooddynamicmall.userinformation.view.FindPasswordView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.time.CountDownTimerUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class FindPasswordActivity extends BaseActivity<FindPasswordModel, FindPasswordView, FindPasswordPresenter> implements FindPasswordView, View.OnClickListener {

  @BindView(R.id.login_edt_phone)
  EditText etPhone;
  @BindView(R.id.login_edt_cole)
  EditText etCode;
  @BindView(R.id.login_edt_new_pwad)
  EditText etNewPwad;
  @BindView(R.id.login_edt_affirm_pwad)
  EditText etAffirmPwad;
  /**
   * Any value other than 0 or 1 keeps the layout's default title and hints, and the request then
   * carries no forget_type.
   */
  private int type = 0;
  private Context mContext;
  @BindView(R.id.app_title)
  TextView tvTitle;
  @BindView(R.id.remove_tv_get_code)
  TextView tvRemoveTvGetCode;
  /**
   * This is kept so onDestroy can cancel the countdown, and it is replaced each time a code is
   * requested.
   */
  private CountDownTimer countDownTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_find_password);
    ButterKnife.bind(this);
    init();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops the countdown from running on after the activity is gone.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    super.onDestroy();
  }

  /*
   *
   * 传递标识符：0,是找回登录密码，1，找回支付密码(口令)
   * */
  private void init() {
    mContext = this;
    //初始化发起标记
    if (getIntent() != null) {
      // getInt returns 0 when the key is absent, so a missing extra selects login-password mode.
      type = getIntent().getExtras().getInt("type");
    }
    if (type == 0) {
      tvTitle.setText("忘记密码");
    } else if (type == 1) {
      tvTitle.setText("忘记口令");
      etNewPwad.setHint("请输入新的口令");
      etAffirmPwad.setHint("请再次确认口令");
    }
  }

  @OnClick({R.id.app_img_return, R.id.login_but, R.id.remove_tv_get_code})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.app_img_return://返回
        finish();
        break;
      case R.id.login_but://确认
        //修改密码
        updatePwad();
        break;
      case R.id.remove_tv_get_code://获取验证码
        //获取验证码
        getCode();
        break;
    }
  }
/*
* 获取验证码
* */
  private void getCode() {
    //手机号
    String phone = etPhone.getText().toString().trim();
    //判断是否为空
    if (phone.equals("")) {
      ShowToast.toastDialog(mContext, "请输入注册手机号码");
      return;
    }
    //开始计时
    countDownTimer = new CountDownTimerUtils(tvRemoveTvGetCode, 60000, 1000).start();
    JSONObject json = new JSONObject();
    try {
      //手机号
      json.put("mobile", phone);
      // The same temp value is sent in both modes.
      json.put("temp", "sms_forget");//找回密码
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The dialog stays in mDialog so showToast or successfulPwad can close it.
    mDialog =DialogUtils.createLoadingDialog(mContext,"加载中");
    presenter.getVerifycode(json.toString());
  }

  /*
  * 修改密码
  * forget_type：0,表示登录密码，1.表示支付密码
  * */
  private void updatePwad() {
    //手机号码
    String phone = etPhone.getText().toString().trim();
    //判断是否为空
    if (phone.equals("")) {
      ShowToast.toastDialog(mContext, "请输入注册手机号码");
      return;
    }
    //验证码
    String code = etCode.getText().toString().trim();
    //判断是否为空
    if ("".equals(code)) {
      ShowToast.toastShortTime(mContext, "请输入验证码");
      return;
    }
    //新密码
    String newPwad = etNewPwad.getText().toString().trim();
    //判断是否为空
    if ("".equals(newPwad)) {
      // The message wording follows the mode, with passphrase for 1 and password otherwise.
      if (type == 1) {//type=1,是修改支付密码/口令
        ShowToast.toastShortTime(mContext, "请输入口令");
      } else {//type=0,是修改登录密码
        ShowToast.toastShortTime(mContext, "请输入密码");
      }
      return;
    }
    //再次确认新密码
    String affirPwad = etAffirmPwad.getText().toString().trim();
    //判断两次输入密码是否一致
    if (!affirPwad.equals(newPwad)) {
      if (type == 1) {//type=1,是修改支付密码/口令
        ShowToast.toastShortTime(mContext, "两次输入口令不一致");
      } else {
        ShowToast.toastShortTime(mContext, "两次输入密码不一致");
      }
      return;
    }
    //访问网路请求
    JSONObject josn = new JSONObject();
    try {
      josn.put("mobile", phone);//手机号码
      josn.put("verifycode", code); //验证码
      josn.put("newPassword", newPwad); //新密码，口令
      josn.put("cfNewPassword", affirPwad); //确认新密码,口令
      // A passphrase reset also needs the stored user's token. With no stored user, the method
      // returns before the dialog opens and sends the user to log in again; a login-password reset
      // sends no token.
      if (type == 1) {
        UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
          ShowToast.toastShortTime(mContext, "需从新登录");
          LoginAgainToken.againLogin(mContext);
          return;
        }
        josn.put("token", userInfo.getToken());//token
        josn.put("forget_type", "1"); //忘记口令(forget_type:1)
      } else if (type == 0) {
        josn.put("forget_type", "0"); //忘记密码 (forget_type：0)
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The dialog opens only after the validation and token steps have passed.
    mDialog =DialogUtils.createLoadingDialog(mContext,"加载中");
    presenter.userForgetPayPassword(josn.toString());
  }

  @Override
  public FindPasswordModel createModel() {
    return new FindPasswordModelImpl();
  }

  @Override
  public FindPasswordPresenter createPresenter() {
    return new FindPasswordPresenter();
  }

  @Override
  public FindPasswordView createView() {
    return this;
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void showToast(final String info) {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        DialogUtils.closeDialog(mDialog);
        // Only "-2" is translated here; every other string, including "-1", is shown as it is in a
        // dialog.
        if ("-2".equals(info)) {
          ShowToast.toastShortTime(mContext, "数据异常");
        } else {
          ShowToast.toastDialog(mContext, info);
        }
      }
    });
  }

  @Override
  public void successfulPwad() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        DialogUtils.closeDialog(mDialog);
        ShowToast.toastShortTime(mContext, "重置密码成功！");
        // After a passphrase reset, the presenter's upadateUserInfo is called before the screen
        // closes.
        if (type == 1) {
          presenter.upadateUserInfo();
        }
        finish();
      }
    });
  }
}
