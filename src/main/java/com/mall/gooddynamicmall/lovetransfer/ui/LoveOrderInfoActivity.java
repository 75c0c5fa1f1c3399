/*
 * Shows one love-transfer order and lets the user confirm it, through the model, view and
 * presenter that BaseActivity wires together from the three create methods. On create, init reads
 * the order id from the "strId" extra and asks the presenter for the order details using the
 * stored login token. The presenter answers through setOrderDetailsInfo, showToast or
 * submitOrderDetailsInfo. Each answer closes the loading dialog kept in mDialog and touches views
 * only inside runOnUiThread. The confirm button posts the same order id back, and any submit reply
 * opens the transaction record list and closes this screen.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.LoveOrderInfoModel;
import com.mall.gooddynamicmall.lovetransfer.model.LoveOrderInfoModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.LoveOrderInfoPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.LoveOrderInfoView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/*
 *  爱心转让 订单详情
 */
public class LoveOrderInfoActivity extends BaseActivity<LoveOrderInfoModel, LoveOrderInfoView, LoveOrderInfoPresenter> implements LoveOrderInfoView, View.OnClickListener {
    /**
     * Set to this activity in init and used for toasts, dialogs and image loading, including
     * inside the runOnUiThread callbacks.
     */
    private Context mContext;
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_number_of)
    TextView tvNumberOf; // 买入数量
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice; // 爱心单价
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount; // 应付总额
    @BindView(R.id.tv_user_name)
    TextView tvUserName; // 买家名称
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone; // 买家手机号
    @BindView(R.id.tv_sell_user_name)
    TextView tvSellUserName; // 卖家名称
    @BindView(R.id.tv_sell_user_phone)
    TextView tvSellUserPhone; // 卖家手机号
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount; // 支付宝账号
    @BindView(R.id.cicle)
    ZQImageViewRoundOval buyCicle;
    @BindView(R.id.cicle_sell)
    ZQImageViewRoundOval cicleSell;
    /**
     * Read once in init and sent as "id" in both the details request and the submit request, so
     * both always refer to the same order.
     */
    private String orderId; // 订单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_order_info);
        // Binding must happen before init, because init writes tvAppTitle and the callbacks fill
        // the bound views; without it those fields stay null.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("订单信息");
        if (getIntent() != null) {
            orderId = getIntent().getExtras().getString("strId");
        }

        try {
            JSONObject jsObj = new JSONObject();
            // LitePal's findFirst returns the first stored UserInfo row or null; null means no
            // saved login, so the user is sent to log in again and no request is made.
            UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
            if (userInfo == null) {
                ShowToast.toastShortTime(mContext, "请重新登录");
                LoginAgainToken.againLogin(mContext);
                return;
            }
            jsObj.put("token", userInfo.getToken());
            // A fixed value sent with every details request from this screen.
            jsObj.put("onetradetype", "1");
            jsObj.put("id", orderId);
            // The dialog is created before the request and stored in mDialog so whichever callback
            // answers can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.orderDetailsInfo(jsObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all three bound views, and the switch picks the action by view id.
     */
    @OnClick({R.id.app_img_return, R.id.tv_copy, R.id.but_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return: // 退出
                finish();
                break;
            case R.id.tv_copy: // 复制
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label", tvAlipayAccount.getText()));
                ShowToast.toastShortTime(mContext, "复制成功！");
                break;
            case R.id.but_ok: // 提交订单
                submitOrder();
                break;
        }
    }

    // 提交订单详情
    private void submitOrder() {
        // Unlike init, a missing login here only shows a toast and does not route to the login
        // screen.
        UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "请先登录");
            return;
        }

        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("token", userInfo.getToken());
            jsObj.put("paytype", "0"); // 支付方式
            jsObj.put("id", orderId); // 订单id
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.submitOrderDetailsInfo(jsObj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LoveOrderInfoModel createModel() {
        return new LoveOrderInfoModelImpl();
    }

    @Override
    public LoveOrderInfoPresenter createPresenter() {
        return new LoveOrderInfoPresenter();
    }

    @Override
    public LoveOrderInfoView createView() {
        return this;
    }

    /**
     * Left empty; progress is shown by the loading dialog in mDialog instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Errors arrive as strings: "-1" forces a re-login, "-2" shows a generic data
                // error, and any other text is shown unchanged.
                if ("-1".equals(info)) { // Token异常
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
    public void setOrderDetailsInfo(final OrderDetailsInfoBean orderDetailsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Bean values go straight to setText as ready-made text; the total is shown as
                // received, not computed here from num and price.
                tvNumberOf.setText(orderDetailsInfo.getOrderInfo().getNum()); // 买入数量
                tvUnitPrice.setText(orderDetailsInfo.getOrderInfo().getPrice()); // 爱心单价
                tvTotalAmount.setText(orderDetailsInfo.getOrderInfo().getTotalprice()); // 应付总额
                tvUserName.setText(orderDetailsInfo.getOrderInfo().getBuyrealname()); // 买家名称
                tvUserPhone.setText(orderDetailsInfo.getOrderInfo().getBuymobile()); // 买家手机号
                tvSellUserName.setText(orderDetailsInfo.getOrderInfo().getSellrealname()); // 卖家名称
                tvSellUserPhone.setText(orderDetailsInfo.getOrderInfo().getSellmobile()); // 卖家手机号
                tvAlipayAccount.setText(orderDetailsInfo.getOrderInfo().getSellalipay()); // 支付宝账号
                // ImgUtils loads the buyer avatar into buyCicle and the seller avatar into
                // cicleSell.
                ImgUtils.setViewImg(mContext, orderDetailsInfo.getOrderInfo().getBuyavatar(), buyCicle);
                ImgUtils.setViewImg(mContext, orderDetailsInfo.getOrderInfo().getSellavatar(), cicleSell);
            }
        });
    }

    @Override
    public void submitOrderDetailsInfo(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                // Whatever the reply text says, the record list opens with type 3 and this screen
                // finishes, so Back does not return to the submitted order.
                Intent intent = new Intent();
                intent.setClass(mContext, LoveTransactionRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                intent.putExtras(bundle);
                startActivity(intent); // 交易记录
                finish();
            }
        });
    }
}
