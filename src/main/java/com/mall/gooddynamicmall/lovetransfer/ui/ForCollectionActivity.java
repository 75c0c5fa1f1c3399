/*
 * Shows one transfer order with both parties, its payment screenshot and a countdown, and offers
 * actions to confirm payment, cancel or complain. init reads the order id from the launch extras,
 * loads the stored user's token and asks the presenter for the details with trade type "2".
 * setOrderDetailsInfo then fills the views, starts the countdown and decides which actions are
 * visible. Confirming goes through a tips dialog before submitting. The complaints control sends a
 * cancel request, and the title-bar control opens ComplaintSellingActivity for the same order.
 * Every presenter callback posts to the UI thread and closes the shared loading dialog first.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.ForCollectionModel;
import com.mall.gooddynamicmall.lovetransfer.model.ForCollectionModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.ForCollectionPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.ForCollectionView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.dialogview.TipsDialog;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;
import com.mall.gooddynamicmall.utils.time.CountDownUtil;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Acts as its own view: createView returns this, and the presenter reports back through the
 * overridden callbacks below.
 */
public class ForCollectionActivity extends BaseActivity<ForCollectionModel, ForCollectionView, ForCollectionPresenter>
        implements ForCollectionView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;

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

    @BindView(R.id.rl_sell)
    RelativeLayout rlSell;
    @BindView(R.id.tv_sell_user_name)
    TextView tvSellUserName;
    @BindView(R.id.tv_sell_user_phone)
    TextView tvSellUserPhone;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;

    @BindView(R.id.cicle)
    ZQImageViewRoundOval buyCicle;
    @BindView(R.id.cicle_sell)
    ZQImageViewRoundOval cicleSell;

    @BindView(R.id.tv_order_number)
    TextView tvOrederNumber;
    @BindView(R.id.img_payment_screenshots)
    ImageView imgPaymentScreenshots;
    @BindView(R.id.tv_note)
    TextView tvNote;
    /**
     * Shows either the running countdown or the fixed expired text, depending on makelong.
     */
    @BindView(R.id.tv_titme)
    TextView tvTime;

    @BindView(R.id.tv_confirm_collection)
    TextView tvConfirmCollection;
    @BindView(R.id.tv_complaints)
    TextView tvComplaints;

    private Context mContext;
    private String orderId;
    /**
     * Cached by init and reused by the confirm and cancel actions. While it is null, those actions
     * only show a toast.
     */
    private UserInfo userInfo;
    /**
     * Held in a field so that the dialog's own button listener can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_collection);

        ButterKnife.bind(this);
        init();
    }

    private void init() {

        mContext = this;
        tvAppTitle.setText("转让详情");
        // The title bar's extra text control is shown here as the complaint entry. Tapping it
        // opens the complaint screen.
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText("投诉");

        if (getIntent() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }

        try {
            userInfo = DataSupport.findFirst(UserInfo.class);
            // A missing user only shows a toast here and does not start re-login. The screen stays
            // open and no details are requested.
            if (userInfo == null) {
                ShowToast.toastShortTime(mContext, "请重新登录");
                return;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            // Trade type "2" here, against "1" on the details screen.
            jsonObject.put("onetradetype", "2");
            jsonObject.put("id", orderId);

            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.orderDetailsInfo(jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * tv_complete and tv_complaints are separate controls: the first opens the complaint screen
     * and the second sends the cancel request.
     */
    @OnClick({R.id.app_img_return, R.id.tv_complete, R.id.tv_confirm, R.id.tv_complaints, R.id.tv_copy})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;

            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvAlipayAccount.getText()));
                ShowToast.toastShortTime(mContext, "复制成功！");
                break;

            // Sends only the token and the order id; the reply arrives in tradePostCancel.
            case R.id.tv_complaints:
                if (userInfo == null) {
                    ShowToast.toastShortTime(mContext, "请重新登录");
                    return;
                }
                try {
                    JSONObject object = new JSONObject();
                    object.put("token", userInfo.getToken());
                    object.put("id", orderId);

                    mDialog = DialogUtils.createLoadingDialog(mContext, "取消中");
                    presenter.getTradePostCancel(object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_complete:
                Intent intent = new Intent();
                // Passes the same order id under the key "orderId".
                intent.setClass(mContext, ComplaintSellingActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                intent.putExtras(bundle);

                startActivity(intent);
                break;

            case R.id.tv_confirm:
                if (userInfo == null) {
                    ShowToast.toastShortTime(mContext, "请重新登录");
                    return;
                }
                // Nothing is sent until the dialog's button listener runs.
                dialog = TipsDialog.createLoadingDialog(mContext, "是否确认收到款项，如遇上传虚假凭证者，可申请投诉",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("token", userInfo.getToken());
                                    // paytype is fixed at "2". The reply arrives in
                                    // submitOrderDetailsInfo, which closes the screen whatever the
                                    // outcome.
                                    object.put("paytype", "2");
                                    object.put("id", orderId);

                                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                                    presenter.submitOrderDetailsInfo(object.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Runs even when building the request threw. A failure then closes
                                // the dialog with no toast and no request.
                                dialog.dismiss();
                            }
                        });

                break;
        }

    }

    /**
     * Each call creates a new CountDownUtil that ticks every second; 1000 is its cap in minutes, so
     * a deadline further away finishes at once. onFinish does nothing, so the last shown text
     * remains.
     */
    private void getCountDownTime(long countDownTime) {
        CountDownUtil countDownUtil = new CountDownUtil();
        // Ticks once per second; the remaining time is split into day, hour, minute and second
        // before each onProcess call.
        countDownUtil.start(countDownTime, 1000, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int day, int hour, int minute, int second) {

                // Days are shown only when positive, and the parts are not zero-padded. For
                // example, 0 days, 1 h, 5 min, 3 s reads "1 : 5 : 3", and 2 days adds "2 日" in
                // front.
                if (day > 0)
                    tvTime.setText(day + " 日   " + hour + " : " + minute + " : " + second);
                else
                    tvTime.setText(hour + " : " + minute + " : " + second);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public ForCollectionView createView() {
        return this;
    }

    /**
     * Does nothing; the loading dialog created before each request is the only progress feedback.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "-1" shows a re-login toast and calls LoginAgainToken.againLogin, "-2" shows a
                // data-error toast, and any other text is shown as received.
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

    @Override
    public ForCollectionModel createModel() {
        return new ForCollectionModelImpl();
    }

    @Override
    public ForCollectionPresenter createPresenter() {
        return new ForCollectionPresenter();
    }

    @Override
    public void setOrderDetailsInfo(final OrderDetailsInfoBean orderDetailsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Closes the loading dialog before any field is touched. It then fills both
                // parties' details, avatars, order number, payment screenshot and note, and sets
                // the three state-dependent parts below.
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

                // Only isPost equal to "1" shows the complaints control. Any other value,
                // including null, hides it.
                if ("1".equals(orderDetailsInfo.getOrderInfo().getIsPost())) {
                    tvComplaints.setVisibility(View.VISIBLE);
                } else {
                    tvComplaints.setVisibility(View.GONE);
                }

                // A null makelong shows the expired text and starts no timer. A non-null value
                // must parse as a long, or Long.valueOf throws inside this Runnable.
                if (orderDetailsInfo.getOrderInfo().getMakelong() != null)
                    getCountDownTime(Long.valueOf(orderDetailsInfo.getOrderInfo().getMakelong()));
                else
                    tvTime.setText("已过期");

                // isSell "1" hides the confirm control and shows the seller account row. Any other
                // value does the reverse, so exactly one of the two is visible.
                if ("1".equals(orderDetailsInfo.getOrderInfo().getIsSell())) {
                    tvConfirmCollection.setVisibility(View.GONE);
                    rlSell.setVisibility(View.VISIBLE);
                } else {
                    tvConfirmCollection.setVisibility(View.VISIBLE);
                    rlSell.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void submitOrderDetailsInfo(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Any reply text is shown and the screen finishes. This callback has no special
                // "-1" handling, unlike the other callbacks.
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);

                finish();
            }
        });
    }

    @Override
    public void tradePostCancel(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogUtils.closeDialog(mDialog);

                // "-1" calls againLoginTwo and keeps the screen open. Any other reply is shown as
                // a toast, and then the screen finishes.
                if ("-1".equals(strInfo)) {
                    LoginAgainToken.againLoginTwo(mContext);
                } else {
                    ShowToast.toastShortTime(mContext, strInfo);
                    finish();
                }
            }
        });
    }
}
