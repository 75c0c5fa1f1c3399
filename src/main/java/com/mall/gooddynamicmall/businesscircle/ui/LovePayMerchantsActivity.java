/*
 * Runs the love-donation payment screen: on creation it shows a captcha image, loads the first
 * stored UserInfo, and asks the presenter for payment details of the item given by the "strId"
 * intent extra. The presenter answers through the LovePayMerchantsView callbacks, each of which
 * switches to the UI thread and closes the shared loading dialog mDialog before updating views.
 * Pressing but_ok validates the password and captcha, then submits the token, id, displayed total
 * and password; a success message closes the screen. mDialog has to be created before each request
 * because every callback closes it.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

import android.content.Context;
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
import com.mall.gooddynamicmall.businesscircle.date.PayLoveInfoBean;
import com.mall.gooddynamicmall.businesscircle.model.LovePayMerchantsModel;
import com.mall.gooddynamicmall.businesscircle.model.LovePayMerchantsModelImpl;
import com.mall.gooddynamicmall.businesscircle.presenter.LovePayMerchantsPresenter;
import com.mall.gooddynamicmall.businesscircle.view.LovePayMerchantsView;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.DonationDonationPayBean;
import com.mall.gooddynamicmall.utils.IdentifyingCode;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * The model, view and presenter types fix what the create* hooks below must return.
 */
public class LovePayMerchantsActivity extends BaseActivity<LovePayMerchantsModel, LovePayMerchantsView, LovePayMerchantsPresenter> implements LovePayMerchantsView, View.OnClickListener {


    @BindView(R.id.app_title)
    TextView tvAppTitle;  //标题

    @BindView(R.id.tv_user_level)
    TextView tvUserLevel; //用户等级

    @BindView(R.id.tv_cost_ratio)
    TextView tvCostRatio;//手续费比例

    @BindView(R.id.tv_sell_love)
    TextView tvSellLove;//可支付爱心

    @BindView(R.id.edt_giving_love)
    EditText edtGivingLove;//捐赠爱心

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;//支付总金额

    /**
     * Its text is sent as "tran_psw" when paying.
     */
    @BindView(R.id.login_edt_phone)
    EditText edtPaword;//交易密码

    @BindView(R.id.et_trade_code)
    EditText etTradeCode;//验证码

    @BindView(R.id.img_income_code)
    ImageView imgIncomeCode;//验证码图片

    private Context mContext;
    private UserInfo userInfo;
    /**
     * Item id from the intent, sent as "id" with both the info request and the payment.
     */
    private String strId;

    /**
     * Lowercased captcha text compared against the user's input in releaseRequirements.
     */
    private String realCode;

    DonationDonationPayBean ddPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_pay_merchants);
        // Binding has to follow setContentView, because the views are searched in the layout that
        // call installs.
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        mContext=this;
        tvAppTitle.setText("爱心捐赠");
        if (getIntent()!=null){
            strId=getIntent().getExtras().getString("strId");
        }
        imgIncomeCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
        realCode= IdentifyingCode.getInstance().getCode().toLowerCase();
        userInfo= DataSupport.findFirst(UserInfo.class);
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("id",strId);
            // The dialog is created just before the request so whichever callback answers can
            // close it.
            mDialog= DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.submitPayLoveInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.app_img_return,R.id.img_income_code,R.id.but_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            // Tapping the image replaces the captcha and its expected answer together.
            case R.id.img_income_code://验证码
                imgIncomeCode.setImageBitmap(IdentifyingCode.getInstance().createBitmap());
                realCode = IdentifyingCode.getInstance().getCode().toLowerCase();
                break;
            case R.id.but_ok://提交支付
                releaseRequirements();
                break;
        }
    }

    /**
     *校验输入并提交爱心支付
     */
    private void releaseRequirements() {
        // Checks run in a fixed order: empty password, then empty captcha, then captcha mismatch;
        // each one shows a toast and returns before any request or dialog.
        if ("".equals(edtPaword.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入口令");
            return;
        }
        if ("".equals(etTradeCode.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入验证码");
            return;
        }
        // Both sides are lowercased, so for a captcha reading "Ab3k" with realCode "ab3k", typing
        // "AB3K" passes.
        if (!realCode.equals(etTradeCode.getText().toString().trim().toLowerCase())) {//判断用户输入的验证码是否符合
            ShowToast.toastShortTime(mContext, "验证码错误");
            return;
        }
        try {
            mDialog= DialogUtils.createLoadingDialog(mContext,"提交中");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("id",strId);
            // The commission sent is whatever tvTotalAmount shows, as filled in by
            // setPayLoveInfoBean.
            jsonObject.put("commission",tvTotalAmount.getText().toString().trim());
            jsonObject.put("tran_psw",edtPaword.getText().toString().trim());
            presenter.submitPayLoveInfoPay(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public LovePayMerchantsModel createModel() {
        return new LovePayMerchantsModelImpl();
    }

    @Override
    public LovePayMerchantsPresenter createPresenter() {
        return new LovePayMerchantsPresenter();
    }

    /**
     * Returning the activity itself is what lets the presenter call the callbacks below.
     */
    @Override
    public LovePayMerchantsView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    /**
     * Fills the labels from the loaded data and shows the love amount in edtGivingLove. The field
     * is then locked so the user cannot edit it.
     */
    @Override
    public void setPayLoveInfoBean(final PayLoveInfoBean payLoveInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                tvUserLevel.setText("用户等级："+payLoveInfoBean.getData().getLevelname());
                tvCostRatio.setText("手续费比率："+payLoveInfoBean.getData().getCommission_bl()+"%");
                tvSellLove.setText("可支付爱心："+payLoveInfoBean.getData().getCredit1());
                edtGivingLove.setText(payLoveInfoBean.getData().getAixin());
                tvTotalAmount.setText(payLoveInfoBean.getData().getCommission());//捐赠手续费
                // Together, the four calls remove focus, typing and clicks, so the amount stays
                // read-only.
                edtGivingLove.setFocusableInTouchMode(false);
                edtGivingLove.setKeyListener(null);
                edtGivingLove.setClickable(false);//设置点击失效
                edtGivingLove.setFocusable(false);// 最后达到不能编辑的效果。
            }
        });
    }

    /**
     * Called after a successful payment; it shows the server's message and closes the screen.
     */
    @Override
    public void setsubmitPayLoveInfoPay(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext,info);
                finish();
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" sends the user to log in again, "-2" shows a generic data-error toast, and
                // any other text is shown as is.
                if ("-1".equals(info)){
                    LoginAgainToken.againLoginTwo(mContext);
                }else if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else{
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });
    }
}
