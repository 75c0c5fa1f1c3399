/*
 * Shows a web page in a WebView set up for zoom, JavaScript and fitting the page to the screen;
 * the URL arrives in the launching Intent's "strUrl" extra. The first UserInfo record read from
 * the LitePal database at start decides where leaving goes. Both the return button and the Back
 * key start HomepageCarrierActivity when its openTrade is "1" and HomepageLackCarrierActivity
 * otherwise, then finish this screen.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;

import org.litepal.crud.DataSupport;

/**
 * @describe 商品详情界面
 **/

public class ShowHtmlActilvity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.wv_goodsDetail)
    WebView webView;

    /**
     * Read once in init and passed straight to loadUrl.
     */
    private String strUrl;
    private Context mContext;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_html_actilvity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        if (getIntent() != null) {
            strUrl = getIntent().getExtras().getString("strUrl");
        }
        // findFirst returns the first stored UserInfo row; reading it here lets both exit paths
        // use it later without another query.
        userInfo = DataSupport.findFirst(UserInfo.class);
        tvAppTitle.setText("详情");
        WebSettings settings = webView.getSettings();
        //设置适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Wide viewport plus overview mode makes the page use its own viewport width and start
        // zoomed out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.getSettings().setLoadWithOverviewMode(true);
        // A color of 0 is fully transparent, so the layout behind the WebView shows through around
        // the page.
        webView.setBackgroundColor(0);
        //加载网页
        webView.loadUrl(strUrl);
    }


    @OnClick({R.id.app_img_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                Intent intentA = new Intent();
                // Any openTrade value other than "1", including null, picks
                // HomepageLackCarrierActivity.
                if ("1".equals(userInfo.getOpenTrade())) {
                    intentA.setClass(mContext, HomepageCarrierActivity.class);
                } else {
                    intentA.setClass(mContext, HomepageLackCarrierActivity.class);
                }
                startActivity(intentA);
                finish();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down event of Back is taken over. Returning true consumes it so the
        // activity's default Back handling does not also run, and every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intentB = new Intent();
            if ("1".equals(userInfo.getOpenTrade())) {
                intentB.setClass(mContext, HomepageCarrierActivity.class);
            } else {
                intentB.setClass(mContext, HomepageLackCarrierActivity.class);
            }
            startActivity(intentB);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
