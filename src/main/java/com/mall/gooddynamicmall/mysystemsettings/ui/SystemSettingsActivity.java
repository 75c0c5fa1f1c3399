/*
 * Security-settings screen that opens the change-login-password and transaction-password screens
 * and logs the user off. onCreate sets the layout, binds views and then runs init, which loads the
 * first stored UserInfo row. Log-off sends the stored token to the presenter, then deletes every
 * local UserInfo row and goes to login.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.model.SystemSettingsModel;
import com.mall.gooddynamicmall.mysystemsettings.model.SystemSettingsModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.SystemSettingsPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.SystemSettingsView;
import com.mall.gooddynamicmall.userinformation.ui.ChangeLoginPasswordActivity;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class SystemSettingsActivity extends BaseActivity<SystemSettingsModel, SystemSettingsView, SystemSettingsPresenter>
        implements View.OnClickListener, SystemSettingsView {

    /**
     * Holds this activity itself; it is used as the Context when building Intents.
     */
    private Context mContext;
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    /**
     * Loaded once in init. It is null when no UserInfo row is stored, and only the log-off branch
     * reads it.
     */
    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_settings);
        // Binding must come before init(), because init writes to tvAppTitle.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("安全设置");
        // LitePal findFirst returns the first stored row, or null when the table is empty.
        userInfo = DataSupport.findFirst(UserInfo.class);
    }

    @Override
    @OnClick({R.id.app_img_return,R.id.rl_set_transaction_password,R.id.rl_change_login_password,R.id.but_log_off})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_log_off:
                // If userInfo is null or building the JSON fails, the catch swallows it and no
                // logout request is sent, but logOff() below still runs.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token",userInfo.getToken());
                    presenter.logOut(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs right after the request is handed to the presenter, without waiting for any
                // reply.
                logOff();
                break;
            case R.id.rl_change_login_password:
                Intent intent = new Intent();
                intent.setClass(mContext, ChangeLoginPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_set_transaction_password:
                // Reuses the intent variable declared in the earlier case, since all cases share
                // one switch scope.
                intent = new Intent();
                intent.setClass(mContext, TransactionPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void logOff() {
        try {
            // Clearing every UserInfo row means later findFirst calls return null until a new
            // login stores one; if the delete throws, the user stays on this screen.
            DataSupport.deleteAll(UserInfo.class);
            Intent intent = new Intent();
            intent.setClass(mContext, LoginActivity.class);
            startActivity(intent);
            finish();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public SystemSettingsModel createModel() {
        return new SystemSettingsModelImpl();
    }

    @Override
    public SystemSettingsPresenter createPresenter() {
        return new SystemSettingsPresenter();
    }

    @Override
    public void setSysTemSeting(String setting) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void showToast(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public SystemSettingsView createView() {
        // The activity serves as its own view because it implements SystemSettingsView.
        return this;
    }
}
