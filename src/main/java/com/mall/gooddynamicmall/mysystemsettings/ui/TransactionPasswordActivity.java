/*
 * Screen for changing the transaction password. It checks three inputs locally, then sends them
 * with the stored token to the presenter. A loading dialog opens before the request, and the
 * presenter's reply closes it through showToast, which handles error codes, or through
 * modifySuccessfully, which closes the screen. If no user is stored, the request is skipped and a
 * new login starts.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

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
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.model.TransactionPasswordModel;
import com.mall.gooddynamicmall.mysystemsettings.model.TransactionPasswordModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.TransactionPasswordPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.TransactionPasswordView;
import com.mall.gooddynamicmall.userinformation.ui.FindPasswordActivity;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class TransactionPasswordActivity extends BaseActivity<TransactionPasswordModel
        , TransactionPasswordView, TransactionPasswordPresenter> implements TransactionPasswordView, View.OnClickListener {

    /**
     * Holds this activity, used as the Context for toasts, dialogs and Intents.
     */
    private Context mContext;
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.et_original_password)
    EditText etOriginalPassword;
    @BindView(R.id.et_set_new_password)
    EditText etSetNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_password);
        // Views must be bound before init() writes the title.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("口令修改");
    }

    @Override
    @OnClick({R.id.app_img_return,R.id.but_ok,R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_forget:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Passes an int extra keyed "type" with value 1 to FindPasswordActivity.
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                intent.setClass(mContext, FindPasswordActivity.class);
                startActivity(intent);
                break;

            case R.id.but_ok:
                updatePwad();
                break;
        }
    }

    /**
     * Checks run in this order and each failure shows a toast and returns. For example, original
     * "abc", new "123" and confirm "" pass the first two checks, but "" differs from "123", so the
     * mismatch toast shows. The confirm field needs no separate empty check because a non-empty
     * new password never equals "".
     */
    private void updatePwad() {
        // Inputs are trimmed, so an entry of only spaces counts as empty.
        String pwad1 = etOriginalPassword.getText().toString().trim();
        if("".equals(pwad1)) {
            ShowToast.toastShortTime(mContext,"请输入原密码");
            return;
        }
        String pwad2 = etSetNewPassword.getText().toString().trim();
        if("".equals(pwad2)) {
            ShowToast.toastShortTime(mContext,"请输入新密码");
            return;
        }
        String pwad3 = etConfirmPassword.getText().toString().trim();
        if(!pwad2.equals(pwad3)) {
            ShowToast.toastShortTime(mContext,"两次密码输入不一致");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The stored user is checked only after local validation passes. With no row, the user
            // is sent to log in again and no request is made.
            UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
            if(null == userInfo) {
                ShowToast.toastShortTime(mContext,"请重新登录");
                LoginAgainToken.againLogin(mContext);
                return;
            }
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("payPassword",pwad1);
            jsonObject.put("newPassword",pwad2);
            // The confirmation is sent too, even though it has already been checked to equal
            // newPassword.
            jsonObject.put("cfNewPassword",pwad3);
            // The dialog is created before the request so that either callback below can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.updateChangePayPassword(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public TransactionPasswordModel createModel() {
        return new TransactionPasswordModelImpl();
    }

    @Override
    public TransactionPasswordPresenter createPresenter() {
        return new TransactionPasswordPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String info) {
        // The presenter's callbacks may come from another thread, so UI work is posted to the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" and "-2" are handled as codes: "-1" starts a new login and "-2" shows a
                // data-error toast. Any other text is shown as is.
                if("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext,"请从新登录！");
                    LoginAgainToken.againLogin(mContext);
                }else if("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext ,"数据异常");
                }else  {
                    ShowToast.toastShortTime(mContext,info);
                }

            }
        });
    }

    @Override
    public void modifySuccessfully() {
        // On success the dialog is closed, a toast is shown and the screen finishes, returning to
        // the previous activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, "修改成功");
                finish();
            }
        });
    }

    @Override
    public TransactionPasswordView createView() {
        return this;
    }
}
