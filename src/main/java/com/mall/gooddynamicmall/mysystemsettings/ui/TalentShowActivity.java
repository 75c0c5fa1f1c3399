/*
 * Shows a member-specific web page in a WebView under a fixed title, with a back image that closes
 * the screen. init reads the first stored UserInfo row, sets the WebView up for zoomable,
 * script-enabled, fit-to-width pages, and loads the stored address when there is one.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.dp.UserInfo;

import org.litepal.crud.DataSupport;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * des ::  达人星球展示页
 * The page address is the xjURL the server gave the member (stored in UserInfo at login and on the
 * membership screen); no extras are passed.
 */
public class TalentShowActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.wv_goodsDetail)
    WebView webView;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talent_show);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        tvAppTitle.setText("达人星球");
        // findFirst returns null when the table is empty, and the check below then leaves the
        // WebView blank.
        userInfo = DataSupport.findFirst(UserInfo.class);
        WebSettings settings = webView.getSettings();
        //设置适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own viewport width,
        // then zooms out so the whole width fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Colour 0 is fully transparent ARGB, so the layout behind the WebView shows through until
        // the page paints.
        webView.setBackgroundColor(0);
        //加载网页
        if (userInfo != null && userInfo.getXjURL() != null) {
            webView.loadUrl(userInfo.getXjURL());
        }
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
}
