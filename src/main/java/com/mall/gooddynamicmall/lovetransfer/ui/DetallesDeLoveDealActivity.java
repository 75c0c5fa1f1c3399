/*
 * Shows the details of one transfer order in either a buyer layout or a seller layout. On creation
 * the activity reads a type and an order id from its launch extras and picks which sections are
 * visible. It then builds a JSON request from the stored user's token and the order id, and hands
 * it to the presenter behind a loading dialog. The presenter answers through setOrderDetailsInfo
 * or showToast. Both post their work to the UI thread and close that dialog first. Clicks either
 * finish the screen or copy the seller's account text to the clipboard.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.DetallesDeLoveDealModel;
import com.mall.gooddynamicmall.lovetransfer.model.DetallesDeLoveDealModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.DetallesDeLoveDealPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.DetallesDeLoveDealView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Acts as its own view: createView returns this, so the presenter reports back through the
 * overridden callbacks below.
 */
public class DetallesDeLoveDealActivity extends BaseActivity<DetallesDeLoveDealModel, DetallesDeLoveDealView,
        DetallesDeLoveDealPresenter> implements DetallesDeLoveDealView, View.OnClickListener {


    @BindView(R.id.app_title)
    TextView tvAppTitle;

    @BindView(R.id.ly_by)
    LinearLayout lyBuy;
    @BindView(R.id.ly_sell)
    LinearLayout lySell;
    @BindView(R.id.rl_sell)
    RelativeLayout rlSell;
    @BindView(R.id.tv_number_of)
    TextView tvNumberOf;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.tv_sell_user_name)
    TextView tvSellUserName;
    @BindView(R.id.tv_sell_user_phone)
    TextView tvSellUserPhone;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;

    private Context mContext;
    /**
     * Defaults to 1, the buyer layout. Values other than 1 or 2 change no visibility, so the
     * sections stay as the layout inflates them.
     */
    private int type = 1;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detalles_de_love_deal);
        // Binding must run before init, because init touches the bound views at once.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("转让详情");

        if (getIntent() != null) {
            type = getIntent().getExtras().getInt("type");
            orderId = getIntent().getExtras().getString("orderId");
        }

        // Type 1 shows only the buyer block. Type 2 hides it and shows both seller blocks,
        // including the row with the copyable account.
        if (type == 1) {
            lyBuy.setVisibility(View.VISIBLE);
            lySell.setVisibility(View.GONE);
            rlSell.setVisibility(View.GONE);
        } else if (type == 2) {
            lyBuy.setVisibility(View.GONE);
            lySell.setVisibility(View.VISIBLE);
            rlSell.setVisibility(View.VISIBLE);
        }

        try {
            JSONObject jsonObject = new JSONObject();
            // The first stored UserInfo row supplies the token. With no row, the user is sent to
            // log in again and no request is made, so the detail fields stay as inflated.
            UserInfo userInfo = DataSupport.findFirst(UserInfo.class);

            if (userInfo == null) {
                ShowToast.toastShortTime(mContext, "请重新登录");
                LoginAgainToken.againLogin(mContext);
                return;
            }

            jsonObject.put("token", userInfo.getToken());
            // Fixed at "1" here, while ForCollectionActivity sends "2" for the same details
            // request.
            jsonObject.put("onetradetype", "1");
            jsonObject.put("id", orderId);

            // mDialog is inherited. It is assigned before the request so that whichever callback
            // answers can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.orderDetailsInfo(jsonObject.toString());

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Routes both the back arrow and the copy control here; the view id picks the action.
     */
    @OnClick({R.id.app_img_return, R.id.tv_copy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the account field shows at that moment. Before the details
                // arrive, that is the layout's initial text.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvAlipayAccount.getText()));
                ShowToast.toastShortTime(mContext, "复制成功！");
                break;
        }
    }

    @Override
    public DetallesDeLoveDealModel createModel() {
        return new DetallesDeLoveDealModelImpl();
    }

    @Override
    public DetallesDeLoveDealPresenter createPresenter() {
        return new DetallesDeLoveDealPresenter();
    }

    @Override
    public DetallesDeLoveDealView createView() {
        return this;
    }

    /**
     * The text is either a code or a message. "-1" shows a re-login toast and calls
     * LoginAgainToken.againLogin, "-2" shows a data-error toast, and any other text is shown as
     * received.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "重新登录");
                    LoginAgainToken.againLogin(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * Does nothing; the loading dialog created before each request is the only progress feedback.
     */
    @Override
    public void showProgress() {

    }


    /**
     * Fills every detail field whatever the type, including fields inside sections hidden by init,
     * and closes the loading dialog first.
     */
    @Override
    public void setOrderDetailsInfo(final OrderDetailsInfoBean orderDetailsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                tvNumberOf.setText(orderDetailsInfo.getOrderInfo().getNum());
                tvUnitPrice.setText(orderDetailsInfo.getOrderInfo().getPrice());
                tvTotalAmount.setText(orderDetailsInfo.getOrderInfo().getTotalprice());

                tvUserName.setText(orderDetailsInfo.getOrderInfo().getBuyrealname());
                tvUserPhone.setText(orderDetailsInfo.getOrderInfo().getBuymobile());

                tvSellUserName.setText(orderDetailsInfo.getOrderInfo().getSellrealname());
                tvSellUserPhone.setText(orderDetailsInfo.getOrderInfo().getSellmobile());
                tvAlipayAccount.setText(orderDetailsInfo.getOrderInfo().getSellalipay());
            }
        });
    }

}
