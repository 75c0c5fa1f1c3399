/*
 * Shows a detail page for the "strId" extra by loading a server-supplied URL into a WebView. init
 * sets the title and reads the ID. If a stored UserInfo exists, it sends that token and the ID to
 * presenter.getAPIInterfaceBaseInfo while a loading dialog is shown. With no stored user it starts
 * a new login and sends nothing. The presenter answers through setBusinessDetailsInfo, which
 * configures the WebView and loads getList().getUrl(), or through showToast. Both callbacks close
 * the dialog on the UI thread.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.BusinessDetailsBean;
import com.mall.gooddynamicmall.movement.model.BusinessDetailsModel;
import com.mall.gooddynamicmall.movement.model.BusinessDetailsModelImpl;
import com.mall.gooddynamicmall.movement.presenter.BusinessDetailsPresenter;
import com.mall.gooddynamicmall.movement.view.BusinessDetailsView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class BusinessDetailsActivity extends BaseActivity<BusinessDetailsModel,
        BusinessDetailsView,
        BusinessDetailsPresenter>
            implements  BusinessDetailsView,View.OnClickListener{
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.wv_goodsDetail)
    WebView webView;

    private Context mContext;
    private String strId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_details);
        // bind must follow setContentView so the IDs resolve, and must precede init, which writes
        // tvAppTitle.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mContext = this;
        tvAppTitle.setText("详情");
        if (getIntent() != null){
            strId =  getIntent().getExtras().getString("strId");
        }
        UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
        // No stored user means no token, so init returns here; no dialog is opened and no request
        // is made.
        if (userInfo == null) {
            LoginAgainToken.againLoginTwo(mContext);
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("token",userInfo.getToken());
            object.put("id",strId);
            // The dialog is opened before the request so the presenter's callback has one to
            // close.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getAPIInterfaceBaseInfo(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    @OnClick({R.id.app_img_return})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.app_img_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Factory used by BaseActivity for the model; each call returns a new instance, as
     * createPresenter does for the presenter.
     */
    @Override
    public BusinessDetailsModel createModel() {
        return new BusinessDetailsModelImpl();
    }

    @Override
    public BusinessDetailsPresenter createPresenter() {
        return new BusinessDetailsPresenter();
    }

    /**
     * No-op: the loading dialog is the only progress indicator here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void setBusinessDetailsInfo(final BusinessDetailsBean businessDetailsInfo) {
        runOnUiThread(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // All settings are applied before loadUrl. The page is laid out in a single
                // column, fitted to the screen by wide viewport plus overview mode, and can be
                // zoomed; JavaScript is on for the loaded page.
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持屏幕适应
//设置WebView支持缩放:必须两个都加上这个代码：
                webView.getSettings().setSupportZoom(true); //支持缩放
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setJavaScriptEnabled(true); // 设置支持javascript
                webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
                webView.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
//设置webview背景透明
                webView.setBackgroundColor(0);
                webView.loadUrl(businessDetailsInfo.getList().getUrl());
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)){
                    LoginAgainToken.againLoginTwo(mContext);
                }else if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext, "数据异常");
                }else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    @Override
    public BusinessDetailsView createView() {
        return this;
    }
}
