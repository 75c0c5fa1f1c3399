/*
 * Drives the screen that sends a verification-code request and then a removal request carrying
 * phone, code and login password, moving to the success screen when removeBinding is called back.
 * Requests go through the presenter held by BaseActivity, built from the three factory methods
 * here. Results come back through the RemoveBindingUserView callbacks showToast and removeBinding.
 * Each request opens a loading dialog stored in the inherited mDialog, which those callbacks close
 * on the UI thread. A countdown on the get-code text runs after each code request and is cancelled
 * in onDestroy.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.userinformation.model.RemoveBindingUserModel;
import com.mall.gooddynamicmall.userinformation.model.RemoveBindingUserModelImpl;
import com.mall.gooddynamicmall.userinformation.presenter.RemoveBindingUserPresenter;
import com.mall.gooddynamicmall.userinformation.view.RemoveBindingUserView;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.time.CountDownTimerUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解除绑定Activity
 */

public class RemoveBindingUserActivity extends BaseActivity<RemoveBindingUserModel, RemoveBindingUserView, RemoveBindingUserPresenter> implements RemoveBindingUserView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.login_edt_phone)
    EditText edtPhone;
    @BindView(R.id.login_edt_cole)
    EditText edtCole;
    @BindView(R.id.login_edt_pwad)
    EditText edtLoginPwad;
    @BindView(R.id.remove_tv_get_code)
    TextView tvGetCode;

    /**
     * Set in init to this activity; used as the Context for toasts, dialogs and the success
     * Intent.
     */
    private Context mContext;
    /**
     * Null until the first code request; replaced on each request and cancelled in onDestroy.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_binding_user);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops ticks from updating tvGetCode after the screen
        // is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

    private void init() {
        tvAppTitle.setText("解除绑定");
        mContext = this;
    }

    @Override
    @OnClick({R.id.app_img_return, R.id.remove_tv_get_code, R.id.login_registered, R.id.login_but})
    public void onClick(View v) {
        // Both the return arrow and login_registered just close this screen.
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.remove_tv_get_code:
                getCode();
                break;
            case R.id.login_but:
                submitData();
                break;
            case R.id.login_registered:
                finish();
                break;
        }
    }

    //提交手机号码验证信息（解除绑定）
    private void submitData() {
        String phone = edtPhone.getText().toString().trim();
        // Fields are checked in the order phone, code, password, each after trim. A value of only
        // spaces counts as empty, and only the first empty field is reported.
        if (phone.equals("")) {
            ShowToast.toastDialog(mContext, "请输入手机号码");
            return;
        }
        if ("".equals(edtCole.getText().toString().trim())) {
            ShowToast.toastDialog(mContext, "请输入验证码");
            return;
        }
        if ("".equals(edtLoginPwad.getText().toString().trim())) {
            ShowToast.toastDialog(mContext, "请输入登录密码");
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("mobile", phone);
            object.put("password", edtLoginPwad.getText().toString().trim());
            object.put("verifycode", edtCole.getText().toString().trim());
            // The dialog is kept in mDialog so that showToast or removeBinding can close it when
            // the presenter reports back.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.removeBinding(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取验证码
    private void getCode() {
        String phone = edtPhone.getText().toString().trim();
        if (phone.equals("")) {
            ShowToast.toastDialog(mContext, "请输入手机号码");
            return;
        }
        //开启定时器
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
        // 60000 ms total with a 1000 ms interval gives about 60 ticks. The timer starts before the
        // request is sent, so the countdown runs whatever the request's outcome.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", phone);
            object.put("temp", "sms_forget");//短信类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
        presenter.getVerifycode(object.toString());
    }


    /**
     * These three factories supply the model, view and presenter types that parameterize
     * BaseActivity; the view is this activity itself.
     */
    @Override
    public RemoveBindingUserModel createModel() {
        return new RemoveBindingUserModelImpl();
    }

    @Override
    public RemoveBindingUserView createView() {
        return this;
    }

    @Override
    public RemoveBindingUserPresenter createPresenter() {
        return new RemoveBindingUserPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        // Wrapped in runOnUiThread so it may be called from any thread; the pending loading dialog
        // is closed before the message shows.
        RemoveBindingUserActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The string "-2" is not shown as is: a fixed short toast replaces it, while any
                // other text goes to the dialog-style toast.
                if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastDialog(mContext, info);
                }
            }
        });
    }

    //解除绑定成功
    @Override
    public void removeBinding(final String strInfo) {
        // On success the dialog closes, the returned text is shown briefly, the success page
        // opens and this screen finishes.
        RemoveBindingUserActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                startActivity(new Intent(mContext, RemoveBindingSucceedActivity.class));
                // Finishing after startActivity removes this screen from the back stack, so Back
                // on the success screen does not return here.
                RemoveBindingUserActivity.this.finish();
            }
        });
    }
}
