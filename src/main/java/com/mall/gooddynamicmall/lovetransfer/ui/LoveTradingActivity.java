/*
 * Lets the user accept one love-transfer trade after entering a trade password and a picture
 * captcha. init draws a fresh captcha, reads the trade id from the "strId" extra and asks the
 * presenter for the trade info. setViewInfo stores the returned TradeBean in tradeinfo and shows
 * its first trade order. releaseRequirements checks the inputs and requires that tradeinfo holds
 * an order, then posts that order's price, count, total and fee with the password and a hashed
 * verification value. Any reply to the post opens the transaction record list and closes this
 * screen, while showToast handles the error codes.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.lovetransfer.model.LoveTradingModel;
import com.mall.gooddynamicmall.lovetransfer.model.LoveTradingModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.LoveTradingPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.LoveTradingView;
import com.mall.gooddynamicmall.utils.IdentifyingCode;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.MD5Encryption;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/*
 *  爱心转让
 */
public class LoveTradingActivity extends BaseActivity<LoveTradingModel, LoveTradingView, LoveTradingPresenter> implements LoveTradingView, View.OnClickListener {
    private Context mContext;
    /**
     * Lower-cased text of the captcha now on screen; it is replaced each time a new bitmap is
     * drawn, so it matches the picture the user sees.
     */
    private String realCode; // 验证码
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel; // 用户等级
    @BindView(R.id.tv_cost_ratio)
    TextView tvCostRatio; // 手续费百分比
    @BindView(R.id.tv_sell_love)
    TextView tvSellLove; // 可转让爱心
    @BindView(R.id.login_edt_phone)
    EditText tvTradePassword; // 交易密码输入框
    @BindView(R.id.et_trade_code)
    EditText etTradeCode; // 验证码输入框
    @BindView(R.id.img_income_code)
    ImageView imgIncomeCode; // 验证码图片
    @BindView(R.id.tv_love_the_unit_price)
    TextView tvLoveTheUnitPrice; // 爱心单价
    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber; // 爱心数量
    @BindView(R.id.tv_poundage)
    TextView tvPoundage; // 手续费
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount; // 总金额
    /**
     * Sent as "id" in both the info request and the submit post, and also mixed into the
     * verification hash.
     */
    private String strId; // 传递的交易id
    /**
     * Null until setViewInfo runs; releaseRequirements refuses to submit while it is null or has
     * no orders, so the post uses the received values rather than the text views.
     */
    private TradeBean tradeinfo; // 存储的交易信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_trading);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mContext = this;
        if (getIntent() != null) {
            strId = getIntent().getExtras().getString("strId");
        }

        tvAppTitle.setText("爱心转让");

        // getCode is read right after createBitmap, as in the refresh handler, so realCode belongs
        // to the image just shown.
        imgIncomeCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        realCode = IdentifyingCode.getInstance().getCode().toLowerCase();

        // With no stored login the captcha still appears, but no trade info is requested, so
        // tradeinfo stays null and submit is refused.
        UserInfo info = DataSupport.findFirst(UserInfo.class);
        if (info == null) {
            ShowToast.toastShortTime(mContext, "请重新登录");
            LoginAgainToken.againLogin(mContext);
            return;
        }
        try {
            JSONObject jsobj = new JSONObject();
            jsobj.put("token", info.getToken());
            // The same tradetype value is sent again in the submit post.
            jsobj.put("tradetype", "3");
            jsobj.put("id", strId);
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getTradeInfo(jsobj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.app_img_return, R.id.but_ok, R.id.img_income_code})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return: // 退出
                finish();
                break;
            // Tapping the image redraws it and refreshes realCode, so a code typed for the earlier
            // image stops matching.
            case R.id.img_income_code: // 验证码
                imgIncomeCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
                realCode = IdentifyingCode.getInstance().getCode().toLowerCase();
                break;
            case R.id.but_ok: // 提交
                releaseRequirements();
                break;
        }
    }

    // 提交数据
    private void releaseRequirements() {
        String payPassword = tvTradePassword.getText().toString().trim();
        // Checks run in the order password, captcha, trade data; the first failure shows a dialog
        // and stops, and nothing is sent until all pass.
        if ("".equals(payPassword)) {
            ShowToast.toastDialog(mContext, "请输入口令");
            return;
        }
        String strCode = etTradeCode.getText().toString().trim();
        if ("".equals(strCode)) {
            ShowToast.toastDialog(mContext, "请输入验证码");
            return;
        }
        // 验证码不区分大小写
        if (!realCode.equals(strCode.toLowerCase())) {
            ShowToast.toastDialog(mContext, "验证码错误");
            return;
        }
        if (tradeinfo == null || tradeinfo.getTradeOrder().size() == 0) {
            ShowToast.toastDialog(mContext, "数据异常");
            return;
        }

        try {
            JSONObject jsobj = new JSONObject();
            UserInfo info = DataSupport.findFirst(UserInfo.class);
            jsobj.put("token", info.getToken());
            jsobj.put("tradetype", "3"); // 交易类型
            // Only the first trade order is sent, the same one setViewInfo displays.
            jsobj.put("price", tradeinfo.getTradeOrder().get(0).getPrice()); // 价格
            jsobj.put("total", tradeinfo.getTradeOrder().get(0).getNum()); // 数量
            jsobj.put("totalprice", tradeinfo.getTradeOrder().get(0).getTotalprice()); // 总金额
            jsobj.put("fee", tradeinfo.getTradeOrder().get(0).getFee()); // 手续费
            jsobj.put("payPassword", payPassword); // 口令
            jsobj.put("id", strId); // 交易id
            // The hash input is the password and then strId, placed between fixed literal
            // fragments; changing any fragment or their order changes the value sent.
            jsobj.put("verification", MD5Encryption.md5Decode("x6" + payPassword + "lsk3" + strId + "x9f"));
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.submitTradeTradePost(jsobj.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LoveTradingModel createModel() {
        return new LoveTradingModelImpl();
    }

    @Override
    public LoveTradingPresenter createPresenter() {
        return new LoveTradingPresenter();
    }

    @Override
    public LoveTradingView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Same codes as the order screen: "-1" forces a re-login, "-2" shows a data error,
                // and other text is shown unchanged.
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
    public void setViewInfo(final TradeBean tradeBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The bean is stored even when its order list is empty; releaseRequirements then
                // sees no orders and rejects the submit.
                tradeinfo = tradeBean;
                tvUserLevel.setText("用户等级：" + tradeBean.getLevelname());
                // This is the user's fee rate, so a getFee of "5" shows as "手续费比率：5%"; the
                // per-order fee shown below comes from the trade order.
                tvCostRatio.setText("手续费比率：" + tradeBean.getFee() + "%");
                tvSellLove.setText("可转让爱心：" + tradeBean.getLove());
                // With no orders, the four order fields keep whatever text they already had.
                if (tradeBean.getTradeOrder().size() > 0) { // 当请求订单不为空的情况下
                    tvLoveTheUnitPrice.setText(tradeBean.getTradeOrder().get(0).getPrice());
                    tvLoveNumber.setText(tradeBean.getTradeOrder().get(0).getNum());
                    tvPoundage.setText(tradeBean.getTradeOrder().get(0).getFee());
                    tvTotalAmount.setText(tradeBean.getTradeOrder().get(0).getTotalprice());
                }
            }
        });
    }

    @Override
    public void submitTradeTradePost(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The reply text is shown, then the record list opens with type 3 and this screen
                // finishes, whatever the text says.
                ShowToast.toastDialog(mContext, strInfo);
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
