/*
 * Shows one business-circle product and lets the user start an exchange order for it. On creation
 * it reads con (0 love exchange, 1 cash exchange), goodsId and tiaoType from the intent extras,
 * loads the stored UserInfo and asks the presenter for the trading detail, which comes back
 * through getGoodsInfo to fill the header views and the WebView. The exchange button checks the
 * user's state before asking the presenter to place an order, and placeTheOrder then opens the
 * love or cash exchange screen with the new order id. Every view callback posts its work with
 * runOnUiThread so it runs on the main thread.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.businesscircle.date.ShopTradingDetailBean;
import com.mall.gooddynamicmall.businesscircle.model.BusinessCircleGoodsInfoModel;
import com.mall.gooddynamicmall.businesscircle.model.BusinessCircleGoodsInfoModelImpl;
import com.mall.gooddynamicmall.businesscircle.presenter.BusinessCircleGoodsInfoPresenter;
import com.mall.gooddynamicmall.businesscircle.view.BusinessCircleGoodsInfoView;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class BusinessCircleGoodsInfoActivity extends BaseActivity<BusinessCircleGoodsInfoModel, BusinessCircleGoodsInfoView, BusinessCircleGoodsInfoPresenter>
        implements BusinessCircleGoodsInfoView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.but_exchange)
    Button butEchange;
    private Context mContext;

    //0表示爱心兑换，1表示现金兑换
    private int con = 0;
    //返回时：0直接关闭，1打开首页
    private int tiaoType = 0;
    /**
     * Product id sent as goodsid in both the detail request and the order request.
     */
    private String goodsId;
    @BindView(R.id.wv_goodsDetail)
    WebView webView;
    @BindView(R.id.img_shoops)
    ImageView imgShoops;
    @BindView(R.id.tv_shoops_name)
    TextView tvShoopsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_inventory)
    TextView tvGoodsInventory;
    @BindView(R.id.html_text)
    HtmlTextView textView;

    /**
     * First UserInfo row stored with LitePal; null when none is stored, which the click handlers
     * treat as needing a new login.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_goods_info);
        // Binding must happen before init, which writes to tvAppTitle and butEchange.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("商品详情");
        // Bundle.getInt returns 0 for a missing key, so con and tiaoType default to 0; a con other
        // than 0 or 1 leaves the button's layout text unchanged.
        if (getIntent() != null) {
            con = getIntent().getExtras().getInt("con");
            goodsId = getIntent().getExtras().getString("goodsId");
            tiaoType = getIntent().getExtras().getInt("tiaoType");
            if (con == 0) {
                butEchange.setText("爱心兑换");
            } else if (con == 1) {
                butEchange.setText("现金兑换");
            }
        }
        userInfo = DataSupport.findFirst(UserInfo.class);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("goodsid", goodsId);
            // The loading dialog is kept in mDialog so that showToast or getGoodsInfo can close it
            // when the reply arrives.
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getTradingDetailInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both ids reach this method through the click listeners set in
     * BusinessCircleGoodsInfoActivity_ViewBinding.
     */
    @OnClick({R.id.app_img_return, R.id.but_exchange})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                // tiaoType 0 just closes the screen; 1 opens a home screen, choosing
                // HomepageCarrierActivity only when openTrade is "1" and
                // HomepageLackCarrierActivity otherwise; any other value does nothing.
                if (tiaoType == 0) {
                    finish();
                } else if (tiaoType == 1) {
                    Intent intent = new Intent();
                    if (userInfo != null && "1".equals(userInfo.getOpenTrade())) {
                        intent.setClass(mContext, HomepageCarrierActivity.class);
                    } else {
                        intent.setClass(mContext, HomepageLackCarrierActivity.class);
                    }
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.but_exchange:
                // The checks run in order: no stored user sends the user to log in again, then
                // tyoo "0" asks for real-name verification, then pwd_status "0" asks for a
                // passphrase; each one returns before any request is sent.
                if (userInfo == null) {
                    ShowToast.toastShortTime(mContext, "请重新登录");
                    LoginAgainToken.againLogin(mContext);
                    return;
                }
                if (userInfo.getTyoo().equals("0")) {
                    ShowToast.toastShortTime(mContext, "请先进行实名认证!");
                    return;
                }
                if (userInfo.getPwd_status().equals("0")) {
                    ShowToast.toastShortTime(mContext, "请先设置口令!");
                    return;
                }

                try {
                    mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("goodsid", goodsId);
                    // con goes into the request as a string, e.g. "1" for a cash exchange.
                    jsonObject.put("con", String.valueOf(con));
                    jsonObject.put("token", userInfo.getToken());
                    presenter.placeTheOrder(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Mirrors the return button so the hardware back key follows the same tiaoType rule; returning
     * true consumes the key even when tiaoType matches neither case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (tiaoType == 0) {
                finish();
            } else if (tiaoType == 1) {
                Intent intent = new Intent();
                if (userInfo != null && "1".equals(userInfo.getOpenTrade())) {
                    intent.setClass(mContext, HomepageCarrierActivity.class);
                } else {
                    intent.setClass(mContext, HomepageLackCarrierActivity.class);
                }
                startActivity(intent);
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BusinessCircleGoodsInfoView createView() {
        return this;
    }

    @Override
    public BusinessCircleGoodsInfoModel createModel() {
        return new BusinessCircleGoodsInfoModelImpl();
    }

    @Override
    public BusinessCircleGoodsInfoPresenter createPresenter() {
        return new BusinessCircleGoodsInfoPresenter();
    }

    /**
     * Closes the loading dialog before showing any message; the code "-2" becomes a data-error
     * toast, while other text, including "-1", is shown as it is.
     */
    @Override
    public void showToast(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    @Override
    public void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    /**
     * Shows the re-login prompt and hands off to LoginAgainToken.againLogin, the same as
     * loginAgain below.
     */
    @Override
    public void jumpTheLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowToast.toastShortTime(mContext, "请重新登录");
                LoginAgainToken.againLogin(mContext);
            }
        });
    }

    @Override
    public void getGoodsInfo(ShopTradingDetailBean.DetailGoodsInfo goodsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Fills the header from the detail; the price gets a ￥ prefix and the stock count
                // the 库存： label, so a total of 20 reads 库存：20.
                ImgUtils.setViewImg(mContext,goodsInfo.getThumb(),imgShoops);
                tvShoopsName.setText(goodsInfo.getTitle());
                tvGoodsPrice.setText("￥" + goodsInfo.getMarketprice());
                tvGoodsInventory.setText("库存：" + goodsInfo.getTotal());
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // The description is HTML text loaded as data with no base URL; the zoom,
                // JavaScript and wide-viewport overview settings that follow fit the page to the
                // screen width.
                webView.loadDataWithBaseURL(null, goodsInfo.getContent(), "text/html", "utf-8", null);
                webView.getSettings().setSupportZoom(true); //支持缩放
                webView.getSettings().setBuiltInZoomControls(true); //支持缩放
                webView.getSettings().setJavaScriptEnabled(true); //支持JS语言
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                // Color 0 is fully transparent, so the screen's own background shows behind the
                // page.
                webView.setBackgroundColor(0);
            }
        });
    }

    @Override
    public void placeTheOrder(String strOrderId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                Intent intent = new Intent();
                if (con == 0){
                    intent.setClass(mContext, LoveExchangeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",strOrderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if (con == 1){
                    intent.setClass(mContext, CashConversionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",strOrderId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public void loginAgain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowToast.toastShortTime(mContext, "请重新登录");
                LoginAgainToken.againLogin(mContext);
            }
        });
    }

}
