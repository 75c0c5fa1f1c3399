/*
 * Lets the user change the login password. The activity checks the old password and the new one
 * entered twice, then reads the token from the first locally stored UserInfo and hands a JSON body
 * to the presenter. Replies come back through showToast or modifySuccessfully, which switch to the
 * UI thread and close the loading dialog opened before the request. A missing stored user, or a
 * "-1" reply, sends the user to log in again.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.userinformation.model.ChangeLoginPasswordModel;
import com.mall.gooddynamicmall.userinformation.model.ChangeLoginPasswordModelImpl;
import com.mall.gooddynamicmall.userinformation.presenter.ChangeLoginPasswordPresenter;
import com.mall.gooddynamicmall.userinformation.view.ChangeLoginPasswordView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * The activity is its own view and click listener, and it supplies model, presenter and view
 * through the create overrides below.
 */
public class ChangeLoginPasswordActivity extends BaseActivity<ChangeLoginPasswordModel, ChangeLoginPasswordView, ChangeLoginPasswordPresenter> implements ChangeLoginPasswordView, View.OnClickListener {
  @BindView(R.id.app_title)
  TextView tvAppTitle;
  @BindView(R.id.et_original_password)
  EditText etOriginalPassword;
  @BindView(R.id.et_set_new_password)
  EditText etSetNewPassword;
  @BindView(R.id.et_confirm_password)
  EditText etConfirmPassword;
  private Context mContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
   setContentView(R.layout.activity_change_login_password);
    // Binding must follow setContentView because the bound fields come from the inflated layout;
    // init uses tvAppTitle, so it runs last.
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    mContext = this;
    tvAppTitle.setText("登录密码修改");
  }

  @OnClick({R.id.app_img_return, R.id.but_ok})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.app_img_return:
        finish();
        break;
      case R.id.but_ok:
       /*
       * 修改登录密码
       * */
        updatePwad();
        break;
    }
  }
  /*
  * 修改登录密码
  * */
  private void updatePwad() {
    //原密码
    String oldPwad = etOriginalPassword.getText().toString().trim();
    // Inputs are trimmed, so a field holding only spaces counts as empty.
    if ("".equals(oldPwad)) {
      ShowToast.toastShortTime(mContext, "请输入原密码");
      return;
    }
    //输入新密码
    String newPwad = etSetNewPassword.getText().toString().trim();
    if ("".equals(newPwad)) {
      ShowToast.toastShortTime(mContext, "请输入新密码");
      return;
    }
    //再次确认新密码
    String affirPwad = etConfirmPassword.getText().toString().trim();
    //判断新密码两次输入的是否一致
    if (!newPwad.equals(affirPwad)) {
      ShowToast.toastShortTime(mContext, "两次密码输入不一致");
      return;
    }
    try {
      JSONObject josn = new JSONObject();
      // A missing stored user means no token, so the user is sent to log in again and no request
      // or dialog is started.
      UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
      if (userInfo == null) {
        ShowToast.toastShortTime(mContext, "请重新登录");
        LoginAgainToken.againLogin(mContext);
        return;
      }
      josn.put("token", userInfo.getToken());
      josn.put("password", oldPwad);
      josn.put("newPassword", newPwad);
      josn.put("cfNewPassword", affirPwad);
      // The dialog opens only after every check passes, so early returns never leave it showing;
      // mDialog lets the callbacks close it.
      mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
      presenter.updateUserPassword(josn.toString());
    } catch (Exception e) {
      // Errors here are only printed, so the user sees no message.
      e.printStackTrace();
    }
  }

  @Override
  public ChangeLoginPasswordModel createModel() {
    return new ChangeLoginPasswordModelImpl();
  }

  @Override
  public ChangeLoginPasswordPresenter createPresenter() {
    return new ChangeLoginPasswordPresenter();
  }

  @Override
  public ChangeLoginPasswordView createView() {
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
        // Two codes are reserved: "-1" means the session is invalid and triggers re-login, and
        // "-2" means bad or empty data. Any other text is shown as it is.
        if ("-1".equals(info)) {
          ShowToast.toastShortTime(mContext, "请重新登录");
          LoginAgainToken.againLogin(mContext);
        } else if ("-2".equals(info)) {
          ShowToast.toastShortTime(mContext, "数据异常");
        } else {
          ShowToast.toastShortTime(mContext, info);
        }
      }
    });
  }

  @Override
  public void modifySuccessfully() {
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        DialogUtils.closeDialog(mDialog);
        ShowToast.toastShortTime(mContext, "修改成功");
        // The screen closes only after a confirmed change.
        finish();
      }
    });
  }
}
