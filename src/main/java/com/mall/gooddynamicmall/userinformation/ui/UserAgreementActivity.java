/*
 * Shows the registration agreement that the server returns. init sets the title, opens a loading
 * dialog kept in mDialog and asks the presenter for the agreement. The answer comes back through
 * setUserAgreement, or through showToast for a message. Both callbacks move to the UI thread,
 * close that same dialog and then render the HTML or show the message, so the dialog must exist
 * before the request is sent.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.userinformation.model.UserAgreementModel;
import com.mall.gooddynamicmall.userinformation.model.UserAgreementModelImpl;
import com.mall.gooddynamicmall.userinformation.presenter.UserAgreementPresenter;
import com.mall.gooddynamicmall.userinformation.view.UserAgreementView;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 用户协议界面：显示服务器返回的注册协议（注册界面打开，此时尚无token）
 */
public class UserAgreementActivity extends BaseActivity<UserAgreementModel, UserAgreementView, UserAgreementPresenter> implements UserAgreementView, View.OnClickListener {

    /**
     * Package-private rather than private because the binding class assigns these fields directly
     * by name.
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.html_agreement)
    HtmlTextView htmlAgreement;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding looks views up in the window's decor view, so it must follow setContentView;
        // before that each required view is missing and binding throws.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("用户协议");
        // Opened, and already shown, before the request goes out, so whichever callback answers
        // has a dialog to close.
        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
        // The body is the JSON text "{}", an empty object: this screen has no token to send.
        presenter.getUserRegisterAgreement("{}");
    }

    @OnClick({R.id.app_img_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
        }
    }

    @Override
    public UserAgreementModel createModel() {
        return new UserAgreementModelImpl();
    }

    @Override
    public UserAgreementView createView() {
        return this;
    }

    @Override
    public UserAgreementPresenter createPresenter() {
        return new UserAgreementPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        // The callback may arrive off the main thread, and the dialog and the toast must be
        // touched on it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The code "-2" becomes "数据异常"; any other text, such as a server message, is shown
                // unchanged.
                if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    @Override
    public void setUserAgreement(final String agreement) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The getter loads images that the HTML names by URL into this text view.
                htmlAgreement.setHtml(agreement, new HtmlHttpImageGetter(htmlAgreement));
            }
        });
    }
}
