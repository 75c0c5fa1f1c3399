/*
 * Screen for exchanging love points on the order whose id arrives in the launching Intent. It
 * loads the user's level, fee rate, available points and the amount needed, then collects
 * recipient name, phone, address, trade password, an optional note and an image captcha before
 * submitting. The captcha is drawn by IdentifyingCode and its text is kept lower-cased in
 * realCode; tapping the image draws a new one. Requests go through the presenter with a loading
 * dialog held in mDialog, and each callback closes it on the UI thread. successfulTrading opens
 * the order list and closes this screen.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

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
import com.mall.gooddynamicmall.businesscircle.date.UserLevelInfoBean;
import com.mall.gooddynamicmall.businesscircle.model.LoveExchangeModel;
import com.mall.gooddynamicmall.businesscircle.model.LoveExchangeModelImpl;
import com.mall.gooddynamicmall.businesscircle.presenter.LoveExchangePresenter;
import com.mall.gooddynamicmall.businesscircle.view.LoveExchangeView;
import com.mall.gooddynamicmall.mysystemsettings.ui.BusinessCircleOrderActivity;
import com.mall.gooddynamicmall.utils.IdentifyingCode;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.httptool.HttpJson;

import org.json.JSONObject;

/**
 * 爱心兑换
 */
public class LoveExchangeActivity extends BaseActivity<LoveExchangeModel, LoveExchangeView,
        LoveExchangePresenter> implements
        LoveExchangeView
        , View.OnClickListener {


    @BindView(R.id.app_title)
    TextView tvAppTitle;//　title　标题

    @BindView(R.id.tv_user_leve)
    TextView tvUserLeve;//用户等级

    @BindView(R.id.tv_poundage)
    TextView tvPoundage;//手续费


    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber;//　可支付爱心

    @BindView(R.id.tv_the_required_number)
    TextView tvTherRequiredNumber;//  所需数量

    @BindView(R.id.et_recipient_name)
    EditText etRecipientName;//　收件人姓名

    @BindView(R.id.et_recipient_phoen)
    EditText etRecipientPhone;//　收件人电话

    @BindView(R.id.et_recipient_address)
    EditText etRecipientAddress;//　收件人地址

    @BindView(R.id.et_trade_password)
    EditText etTradePawssword;//　交易口令

    @BindView(R.id.et_trade_code)
    EditText etTradeCode;//　验证码

    @BindView(R.id.img_income_code)
    ImageView imgIncomeCode;//　验证码图片

    @BindView(R.id.et_recipient_note)
    EditText etRecipientNote;//　备注

    private Context mContext;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_exchange);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Order id from the "orderId" extra; it is sent as orderid by both the info load and the
     * exchange.
     */
    private String orderId;//　接收

    private void init() {
        mContext = this;
        tvAppTitle.setText("爱心兑换");

        //验证码
        imgIncomeCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        // Lower-casing here and on the typed text makes the check case-insensitive, e.g. a typed
        // "AbC4" matches a drawn "abc4".
        realCode = IdentifyingCode.getInstance().getCode().toLowerCase();

        if (getIntent() != null){
            orderId  = getIntent().getExtras().getString("orderId");
        }


        try {
            JSONObject json = HttpJson.getJsonObject();
            json.put("orderid", orderId);
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getUserLeveInfo(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.app_img_return, R.id.img_income_code ,R.id.but_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.img_income_code:
                //换验证码
                imgIncomeCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
                realCode = IdentifyingCode.getInstance().getCode().toLowerCase();
                break;
            case R.id.but_ok:
                //提交兑换
                submit();
                break;
        }
    }

    /**
     * Lower-cased text of the captcha currently shown; submit compares the lower-cased input
     * against it.
     */
    private String realCode;

    /**
     * 提交
     */
    private void submit() {
        // Fields are checked in screen order, and the first empty one stops the submit with its
        // own prompt; values are trimmed, so spaces alone count as empty.
        String name = etRecipientName.getText().toString().trim();
        if ("".equals(name)){
            ShowToast.toastShortTime(mContext,"请输入收件人姓名");
            return;
        }
        String phone = etRecipientPhone.getText().toString().trim();
        if ("".equals(phone)){
            ShowToast.toastShortTime(mContext,"请输入收件人电话");
            return;
        }

        String address = etRecipientAddress.getText().toString().trim();
        if ("".equals(address)){
            ShowToast.toastShortTime(mContext,"请输入收件人地址");
            return;
        }

        String tradePasword = etTradePawssword.getText().toString().trim();
        if ("".equals(tradePasword)){
            ShowToast.toastShortTime(mContext,"请输入口令");
            return;
        }

        String tradeCode = etTradeCode.getText().toString().trim();
        // The captcha is checked last and only on the device; a mismatch shows an error and sends
        // nothing.
        if (!tradeCode.toLowerCase().equals(realCode)){
            ShowToast.toastShortTime(mContext,"验证码错误");
            return;
        }

        try {
            JSONObject json = HttpJson.getJsonObject();
            json.put("orderid", orderId);
            json.put("tran_psw", tradePasword);
            json.put("name",name);
            json.put("mobile",phone);
            json.put("address",address);
            // The note is optional and is sent trimmed even when empty.
            json.put("remarks",etRecipientNote.getText().toString().trim());
            // The dialog is created only after every check has passed, so rejected input never
            // leaves a dialog open.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.payLevelExchange(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public LoveExchangeModel createModel() {
        return new LoveExchangeModelImpl();
    }

    @Override
    public LoveExchangePresenter createPresenter() {
        return new LoveExchangePresenter();
    }

    /**
     * Closes the dialog and shows the message, replacing "-2" with a data error text; unlike the
     * cash payment screen, "-1" gets no special case here.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * Fills level name, fee ratio, available points and the required amount; the amount comes from
     * the bean itself, and the rest come from its level object.
     */
    @Override
    public void setUserLeveInfo(final UserLevelInfoBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                tvUserLeve.setText("用户等级：" + bean.getLevel().getLevelname());
                tvPoundage.setText("手续费比率:"+bean.getLevel().getCommission());
                tvLoveNumber.setText("可支付爱心："+bean.getLevel().getCredit1());
                tvTherRequiredNumber.setText(bean.getAixin());
            }
        });
    }

    @Override
    public LoveExchangeView createView() {
        return this;
    }

    /**
     * Closes the dialog, prompts the user to log in again and hands off to
     * LoginAgainToken.againLogin.
     */
    @Override
    public void loginAgain() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, "请重新登录");
                LoginAgainToken.againLogin(mContext);
            }
        });
    }

    /**
     * After a successful exchange, opens BusinessCircleOrderActivity with type "2" in its extras
     * and finishes this screen, so Back does not return to the submitted form.
     */
    @Override
    public void successfulTrading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, "爱心兑换成功");
                Intent intent = new Intent();
                intent.setClass(mContext,BusinessCircleOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type","2");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }
}
