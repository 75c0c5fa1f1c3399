/*
 * Read-only detail screen for a transfer order. init reads the order id from the intent, loads the
 * first stored UserInfo row and asks the presenter for the order details with the user's token.
 * setOrderDetailsInfo then fills in quantity, prices, both parties' names, phones and avatars, the
 * seller account text, a payment image and the note. The only actions are going back and copying
 * the text of tvAlipayAccount to the clipboard. A loading dialog stored in mDialog is opened
 * before the request and closed by whichever callback answers, on the UI thread.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.CompleteTheOrderModel;
import com.mall.gooddynamicmall.lovetransfer.model.CompleteTheOrderModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.CompleteTheOrderPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.CompleteTheOrderView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/*
* 完成订单
* */
public class CompleteTheOrderActivity extends BaseActivity<CompleteTheOrderModel, CompleteTheOrderView, CompleteTheOrderPresenter> implements CompleteTheOrderView, View.OnClickListener {

    /**
     * Bound views, filled in by ButterKnife.bind in onCreate and read by setOrderDetailsInfo and
     * the copy handler.
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrederNumber;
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
    /**
     * Shows the value from getSellalipay; its current text is what the copy action puts on the
     * clipboard.
     */
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    /**
     * Round image views for the buyer and seller avatars, loaded through ImgUtils.
     */
    @BindView(R.id.cicle)
    ZQImageViewRoundOval buyCicle;
    @BindView(R.id.cicle_sell)
    ZQImageViewRoundOval cicleSell;
    @BindView(R.id.img_payment_screenshots)
    ImageView imgPaymentScreenshots;
    @BindView(R.id.tv_note)
    TextView tvNote;


    /**
     * Order id from the "orderId" intent extra, sent as "id" in the detail request.
     */
    private String orderId;
    private UserInfo userInfo;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_the_order);
        // Must follow setContentView and come before init, which sets the title through a bound
        // view.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("转让详情");
        if (getIntent() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }
        try {
            userInfo = DataSupport.findFirst(UserInfo.class);
            // Without a stored user no request is sent and the screen stays unfilled; this path
            // shows the prompt without calling LoginAgainToken, unlike a "-1" reply in showToast.
            if (userInfo == null) {
                ShowToast.toastShortTime(mContext, "请重新登录");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            // Detail request uses onetradetype "2"; the complaint screen uses "1".
            jsonObject.put("onetradetype", "2");
            jsonObject.put("id", orderId);
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.orderDetailsInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.app_img_return, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            // Copies whatever tvAlipayAccount shows at click time, so before details arrive it
            // copies the view's text as it stands.
            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvAlipayAccount.getText()));
                ShowToast.toastShortTime(mContext, "复制成功！");
                break;
        }
    }

    @Override
    public CompleteTheOrderModel createModel() {
        return new CompleteTheOrderModelImpl();
    }

    @Override
    public CompleteTheOrderPresenter createPresenter() {
        return new CompleteTheOrderPresenter();
    }

    @Override
    public void showProgress() {
    }

    /**
     * Error path from the presenter, posted with runOnUiThread since the caller may be on another
     * thread. "-1" shows a log-in-again prompt and calls LoginAgainToken.againLogin, "-2" shows a
     * data error, and other strings are shown as they are.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "请重新登录");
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
     * Every setText and image load reads getOrderInfo from the bean; the three setViewImg calls
     * hand the avatar and payment values to ImgUtils together with their target views.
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

                ImgUtils.setViewImg(mContext, orderDetailsInfo.getOrderInfo().getBuyavatar(), buyCicle);
                ImgUtils.setViewImg(mContext, orderDetailsInfo.getOrderInfo().getSellavatar(), cicleSell);

                tvOrederNumber.setText(orderDetailsInfo.getOrderInfo().getOrdersn());
                ImgUtils.setViewImg(mContext, orderDetailsInfo.getOrderInfo().getPayment(), imgPaymentScreenshots);

                tvNote.setText(orderDetailsInfo.getOrderInfo().getContent());
            }
        });
    }

    @Override
    public CompleteTheOrderView createView() {
        return this;
    }
}
