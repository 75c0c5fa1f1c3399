/*
 * Lets a logged-in user place a sell order for love units. On start it loads the stored user from
 * LitePal and asks the presenter for trade limits with trade type 2. The presenter answers through
 * setViewInfo or showToast, and each of those, like submitTradeTradePost, closes the loading
 * dialog on the UI thread. The trade bean that setViewInfo stores is shared state: until it
 * arrives, the fee preview stays idle and submitting is refused. A tap on the code view starts a
 * countdown and requests an SMS code. A tap on OK validates the inputs against the stored limits
 * and sends the order, after which the record screen opens with type 2.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.TradeBean;
import com.mall.gooddynamicmall.lovetransfer.model.SellLoveModel;
import com.mall.gooddynamicmall.lovetransfer.model.SellLoveModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.SellLovePresenter;
import com.mall.gooddynamicmall.lovetransfer.view.SellLoveView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.time.CountDownTimerUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class SellLoveActivity extends BaseActivity<SellLoveModel, SellLoveView, SellLovePresenter>
    implements SellLoveView, View.OnClickListener {


    @BindView(R.id.app_title)
    TextView tvAppTitle;

    @BindView(R.id.et_love_the_unit_price)
    EditText etLoveUnitPrice;
    @BindView(R.id.et_love_number)
    EditText etLoveNumber;
    @BindView(R.id.et_trade_password)
    EditText etTradePassword;
    @BindView(R.id.et_trade_code)
    EditText etTradeCode;

    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;
    @BindView(R.id.tv_cost_ratio)
    TextView tvCostRatio;
    @BindView(R.id.tv_sell_love)
    TextView tvSellLove;
    @BindView(R.id.tv_honorarios)
    TextView tvHonorarios;
    @BindView(R.id.tv_love_total_amount)
    TextView tvLoveTotalAmount;
    @BindView(R.id.tv_get_code_number)
    TextView tvGetCodeNumber;


    private Context mContext;
    /**
     * Set once in init. A null result ends init early, so code paths that read it later assume a
     * stored user existed.
     */
    UserInfo userInfo;

    /**
     * Null until setViewInfo runs; both the fee preview and sutim read their limits and rate from
     * it.
     */
    private TradeBean tradeInfo;
    /**
     * Replaced on each code request, so only the most recent timer is reachable for cancelling in
     * onDestroy.
     */
    private CountDownTimerUtils timerUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_love);
        // The @BindView fields must be bound before init, which writes to the title and attaches
        // watchers.
        ButterKnife.bind(this);
        init();

    }

    @Override
    protected void onDestroy() {
        // Stops the most recent countdown so it does not keep ticking against this activity's view
        // after it is destroyed.
        if (timerUtils != null) {
            timerUtils.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("挂单卖出");

//        首次请求，获取用户信息
        userInfo = DataSupport.findFirst(UserInfo.class);
        // Returning here skips the trade-info request and the watcher setup, so with no stored
        // user the fee preview never updates.
        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "请重新登陆");
            LoginAgainToken.againLogin(mContext);
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            // The same trade type is sent again when the order is submitted.
            object.put("tradetype", "2");
            // The dialog is shown before the request; setViewInfo or showToast closes it when the
            // result arrives.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getTradeInfo(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fee preview updates when the count or the unit price changes and neither is empty.
        TextWatcher feeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The unit price must be non-empty even though only the count enters the fee
                // calculation.
                if (tradeInfo != null && !"".equals(etLoveUnitPrice.getText().toString().trim())) {
                    String strLoveNumber = etLoveNumber.getText().toString().trim();
                    if (!"".equals(strLoveNumber)) {
                        Double dowNumber;
                        try {
                            dowNumber = Double.valueOf(strLoveNumber);
                        } catch (NumberFormatException e) {
                            // Unparsable input such as a lone dot leaves the previous preview text
                            // in place.
                            return;
                        }
                        // The fee field is a percentage scaled by 0.01, with 0.5 as the rate when
                        // it is null. For example, a fee of 5 gives 0.05, and a count of 200 shows
                        // 10.0; with no fee the same count shows 100.0.
                        Double fee = tradeInfo.getFee() != null ?
                                Double.valueOf(Double.valueOf(tradeInfo.getFee()) * 0.01) :
                                Double.valueOf(0.5);
                        Double valueHonorarios = dowNumber * fee;
                        tvHonorarios.setText(String.valueOf(valueHonorarios));
                    }
                }

            }
        };
        etLoveNumber.addTextChangedListener(feeWatcher);
        etLoveUnitPrice.addTextChangedListener(feeWatcher);
    }

    @OnClick({R.id.app_img_return,// 返回键
            R.id.tv_get_code_number,// 验证码获取
            R.id.but_ok// 确认按钮
    })
    @Override
    public void onClick(View view) {
        // All three ids bound by @OnClick arrive here, and each case maps to one action.
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_ok:
                sutim();
                break;
            case R.id.tv_get_code_number:
                getCode();
                break;
        }
    }

    //    提交
    private void sutim() {

//        验证数据
        String etunitPrice = etLoveUnitPrice.getText().toString().trim();
        // The checks run in a fixed order, and the first failure shows a dialog and stops.
        // Emptiness is checked before tradeInfo, so a blank price is reported even when the limits
        // have not loaded.
        if ("".equals(etunitPrice)) {
            ShowToast.toastDialog(mContext, "请输入单价");
            return;
        }
        Double doUnitPrice = Double.valueOf(etunitPrice);
        if (tradeInfo == null) {
            ShowToast.toastDialog(mContext, "数据异常");
            return;
        }
        // Both bounds are inclusive. With a minimum of 1 and a maximum of 10, a price of 10 passes
        // and 10.5 is rejected.
        if (Double.valueOf(tradeInfo.getMin_price()) > doUnitPrice) {
            ShowToast.toastDialog(mContext, "单价要高于 " + tradeInfo.getMin_price());
            return;
        }
        if (Double.valueOf(tradeInfo.getMax_price()) < doUnitPrice) {
            ShowToast.toastDialog(mContext, "单价要低于 " + tradeInfo.getMax_price());
            return;
        }
        String etLoveTotalnumber = etLoveNumber.getText().toString().trim();
        if ("".equals(etLoveTotalnumber)) {
            ShowToast.toastDialog(mContext, "请输入爱心数量");
            return;
        }
        Double doLoveTotalNumber = Double.valueOf(etLoveTotalnumber);
        // The count uses the same inclusive comparison against the total limits from tradeInfo.
        if (Double.valueOf(tradeInfo.getMin_total()) > doLoveTotalNumber) {
            ShowToast.toastDialog(mContext, "爱心数量要大于 " + tradeInfo.getMin_total());
            return;
        }
        if (Double.valueOf(tradeInfo.getMax_total()) < doLoveTotalNumber) {
            ShowToast.toastDialog(mContext, "爱心数量要小于 " + tradeInfo.getMax_total());
            return;
        }
        // Only the password is checked for emptiness; the verification code is sent as typed.
        if ("".equals(etTradePassword.getText().toString().trim())) {
            ShowToast.toastDialog(mContext, "请输入口令");
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("tradetype", "2");
            // The price goes out as the parsed double's text, so an entry of 5 is sent as 5.0,
            // while total is sent as the raw trimmed text.
            object.put("price", String.valueOf(doUnitPrice));
            object.put("total", etLoveTotalnumber);
            object.put("payPassword", etTradePassword.getText().toString().trim());
            object.put("verifycode", etTradeCode.getText().toString().trim());
            // The fee sent is the preview text. It reflects the last count or price edit and is
            // empty if it was never computed.
            object.put("fee", tvHonorarios.getText().toString().trim());
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.submitTradeTradePost(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //    获取验证码
    private void getCode() {
        // A 60-second countdown ticking every second is tied to the code view and started before
        // the request is sent.
        timerUtils = new CountDownTimerUtils(tvGetCodeNumber, 60000L, 1000L);
        timerUtils.start();
        JSONObject object = new JSONObject();
        try {
            object.put("mobile", userInfo.getMobile());
            // A fixed template value sent with the mobile number; it is passed through unchanged.
            object.put("temp", "sms_forget");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
        presenter.getVerifycode(object.toString());
    }

    @Override
    public SellLoveModel createModel() {
        return new SellLoveModelImpl();
    }

    @Override
    public SellLovePresenter createPresenter() {
        return new SellLovePresenter();
    }

    //    创建视图
    @Override
    public SellLoveView createView() {
        // The activity itself serves as the SellLoveView, so the presenter's results come back to
        // the callbacks below.
        return this;
    }

    //    展示进度
    @Override
    public void showProgress() {

    }

    //    展示数据错误提示
    @Override
    public void showToast(final String info) {
        // Posting to the UI thread lets this be called from any thread. The code "-1" forces a new
        // login, "-2" shows a generic error, and any other text is shown as-is.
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

    //    展示交易信息
    @Override
    public void setViewInfo(final TradeBean tradeBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Storing the bean here is what enables the fee preview and submission.
                tradeInfo = tradeBean;
                tvUserLevel.setText("用户等级：" + tradeBean.getLevelname());
                tvCostRatio.setText("手续费比率：" + tradeBean.getFee() + "%");
                tvSellLove.setText("可转让爱心：" + tradeBean.getLove());
                // The price limits appear only as a hint; sutim enforces them separately.
                etLoveUnitPrice.setHint("最低" + tradeBean.getMin_price() + ", 最高" + tradeBean.getMax_price());
                tvLoveTotalAmount.setText("1爱心=" + tradeBean.getRatio() + " ");
            }
        });
    }

    //订单提交结果
    @Override
    public void submitTradeTradePost(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The record screen opens with type 2 and this screen finishes whatever text the
                // result carries.
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                Intent intent = new Intent();
                intent.setClass(mContext, LoveTransactionRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }
}
