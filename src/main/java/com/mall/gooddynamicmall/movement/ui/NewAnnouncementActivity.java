/*
 * Shows a titled screen whose only control is a back button, and plugs into the BaseActivity
 * model/view/presenter triple by supplying a model, a presenter and itself as the view. onCreate
 * inflates the layout, binds views and then sets the title, in that order. Messages from the
 * presenter side arrive through showToast, which closes the loading dialog before showing them.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.movement.model.NewAnnouncementModel;
import com.mall.gooddynamicmall.movement.model.NewAnnouncementModelImpl;
import com.mall.gooddynamicmall.movement.presenter.NewAnnouncementPresenter;
import com.mall.gooddynamicmall.movement.view.NewAnnouncementView;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

public class NewAnnouncementActivity extends BaseActivity<NewAnnouncementModel, NewAnnouncementView, NewAnnouncementPresenter> implements NewAnnouncementView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_announcement);
        // Binding must come after setContentView, because the binder looks up ids in the inflated
        // layout; inti reads tvAppTitle, which is only set by this call.
        ButterKnife.bind(this);
        inti();
    }

    private void inti() {
        // showToast reads mContext, so it depends on onCreate having reached this point.
        mContext = this;
        tvAppTitle.setText("公告");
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
    public NewAnnouncementModel createModel() {
        return new NewAnnouncementModelImpl();
    }

    @Override
    public NewAnnouncementPresenter createPresenter() {
        return new NewAnnouncementPresenter();
    }

    @Override
    public void showToast(final String info) {
        // The dialog close and toast are posted to the UI thread, so a caller on any thread can
        // use this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-2" gets a fixed short toast; any other string is shown as it is in a dialog.
                if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastDialog(mContext, info);
                }
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public NewAnnouncementView createView() {
        return this;
    }
}
