/*
 * Screen for placing a buy order with a unit price and a love quantity. init loads the stored user
 * through LitePal and asks the presenter for trade limits, and setViewInfo stores those limits.
 * sutim then checks the entered values against the limits before asking the presenter to submit.
 * getCode starts a countdown and requests an SMS code for the user's mobile. Each request opens a
 * loading dialog in mDialog that the presenter callbacks close on the UI thread; a successful
 * submission opens the transaction record screen and finishes this one.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.mall.gooddynamicmall.lovetransfer.model.LoveAreBuyingModel;
import com.mall.gooddynamicmall.lovetransfer.model.LoveAreBuyingModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.LoveAreBuyingPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.LoveAreBuyingView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.MD5Encryption;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.time.CountDownTimerUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Serves as its own presenter view (createView returns this) and its own click listener; the
 * BindView fields are filled by LoveAreBuyingActivity_ViewBinding during ButterKnife.bind.
 */
public class LoveAreBuyingActivity extends BaseActivity<LoveAreBuyingModel, LoveAreBuyingView, LoveAreBuyingPresenter> implements LoveAreBuyingView, View.OnClickListener {

    @BindView(R.id.app_title) TextView tvAppTitle;
    @BindView(R.id.tv_get_code_number) TextView tvGetCodeNumber;

    @BindView(R.id.et_trade_password) EditText etTradePassword;
    @BindView(R.id.et_trade_code) EditText etTradeCode;
    @BindView(R.id.et_love_the_unit_price) EditText etLoveUnitPrice;
    @BindView(R.id.et_love_number) EditText etLoveNumber;
    @BindView(R.id.tv_love_total_amount) TextView tvLoveTotalAmount;
    private Context mContext;
    /**
     * Null when no user row is stored; init then returns early and no trade info is requested.
     */
    UserInfo userInfo;
    /**
     * Set only in setViewInfo. While it is null, sutim refuses to submit, which also covers a
     * missing user because trade info is only requested after a user is found.
     */
    private TradeBean tradeInfo;
    /**
     * Holds the most recently started code countdown so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_are_buying);
        // Must follow setContentView so the binding finds every view, and must precede init, which
        // writes to tvAppTitle.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the activity is torn down so the countdown does not keep running
        // afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        mContext=this;


        //标题
        tvAppTitle.setText("挂单买入");
        userInfo= DataSupport.findFirst(UserInfo.class);
        if(userInfo==null){
            ShowToast.toastShortTime(mContext,"请重新登陆");
            return;
        }
        //获取交易信息
        try {
            JSONObject object=new JSONObject();
            object.put("token",userInfo.getToken());
            // Trade type 1 is sent here and again with the submission, and the record screen is
            // later opened with type 1.
            object.put("tradetype","1");
            // The dialog stays open until a presenter callback closes it through showToast or
            // setViewInfo.
            mDialog=DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getTradeInfo(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public LoveAreBuyingModel createModel() {
        return new LoveAreBuyingModelImpl();
    }

    @Override
    public LoveAreBuyingPresenter createPresenter() {
        return new LoveAreBuyingPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    @OnClick({R.id.app_img_return, R.id.but_ok,R.id.tv_get_code_number})
    public void onClick(View v) {
        // Shared handler for the three ids wired in the binding class; any other id falls through
        // with no action.
        switch (v.getId()){
            case R.id.app_img_return://返回
                finish();
                break;
            case R.id.tv_get_code_number://获取验证码
                getCode();
                break;
            case R.id.but_ok://确定
                //挂单买入
                sutim();
                break;

        }
    }

    /**
     * Checks in a fixed order, showing one dialog and returning at the first failure: price
     * present, trade info loaded, price within limits, quantity present and within limits,
     * password present. Limits are inclusive because only strictly lower or higher values are
     * refused: with min_price 1 and max_price 5, a price of 5 passes and 5.01 is refused.
     */
    private void sutim() {
        String price = etLoveUnitPrice.getText().toString().trim();
        if("".equals(price)){
            ShowToast.toastDialog(mContext,"请输入单价");
            return;
        }
        if(tradeInfo==null){
            ShowToast.toastDialog(mContext,"数据异常");
            return;
        }
        // The limits arrive as strings in TradeBean and are parsed to doubles at each comparison.
        Double pricedouble = Double.valueOf(price);
        //判断单价
        if(Double.valueOf(tradeInfo.getMin_price())>pricedouble ){
            ShowToast.toastDialog(mContext,"单价要高于 "+tradeInfo.getMin_price());
            return;
        }
        if(Double.valueOf(tradeInfo.getMax_price())<pricedouble){
            ShowToast.toastDialog(mContext,"单价要低于 "+tradeInfo.getMax_price());
            return;
        }
        String total = etLoveNumber.getText().toString().trim();
        if("".equals(total)){
            ShowToast.toastDialog(mContext,"请输入爱心数量");
            return;
        }
        Double loveNumber = Double.valueOf(total);
        //判断物品量
        if(Double.valueOf(tradeInfo.getMin_total())>loveNumber ){
            ShowToast.toastDialog(mContext,"爱心数量要大于 "+tradeInfo.getMin_total());
            return;
        }
        if(Double.valueOf(tradeInfo.getMax_total())<loveNumber){
            ShowToast.toastDialog(mContext,"爱心数量要小于 "+tradeInfo.getMax_total());
            return;
        }
        if("".equals(etTradePassword.getText().toString().trim())){
            ShowToast.toastDialog(mContext,"请输入口令码");
            return;
        }
        //挂单买入
        try {
            JSONObject object=new JSONObject();
            object.put("token",userInfo.getToken());
            object.put("tradetype","1");
            // Price is sent as the parsed double's text, so an entry of 2 goes out as 2.0, while
            // total keeps the trimmed text as typed, for example 10.
            object.put("price",String.valueOf(pricedouble));
            object.put("total",total);
            // The verification value is md5Decode applied to fixed fragments interleaved with the
            // password and the quantity text, so changing either input changes it.
            object.put("verification",MD5Encryption.md5Decode("9nj"+etTradePassword.getText().toString().trim()+"j2"+ total + "3g"));
            object.put("payPassword",etTradePassword.getText().toString().trim());
            object.put("verifycode",etTradeCode.getText().toString().trim());
            mDialog=DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.submitTradeTradePost(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCode() {
        if(userInfo==null){
            ShowToast.toastShortTime(mContext,"请重新登陆");
            return;
        }
        // Countdown of 60000 ms ticking every 1000 ms, started before the request is sent; each
        // call replaces the stored timer reference.
        countDownTimer = new CountDownTimerUtils(tvGetCodeNumber, 60000, 1000).start();
        //获取验证码
        JSONObject object=new JSONObject();
        // If a put fails, the exception is only logged and the request still goes out with the
        // fields added so far.
        try {
            object.put("mobile",userInfo.getMobile());
            object.put("temp","sms_forget");//验证码模板
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDialog=DialogUtils.createLoadingDialog(mContext,"加载中");
        presenter.getVerifycode(object.toString());
    }

    @Override
    public void showToast(final String  info) {
        // Presenter replies may not arrive on the UI thread, so the dialog and toast are handled
        // inside runOnUiThread. The reply -1 triggers re-login through LoginAgainToken, -2 shows a
        // data error, and any other text is shown as it is; the loading dialog is closed first in
        // every case.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if("-1".equals(info)){
                    ShowToast.toastShortTime(mContext,"请重新登录");
                    LoginAgainToken.againLogin(mContext);
                }else if("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastShortTime(mContext,info);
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
                // Stored before the hint is set so later sutim calls compare against these limits;
                // the ratio text is left unchanged when the ratio is null.
                tradeInfo=tradeBean;

                etLoveUnitPrice.setHint("最低"+tradeBean.getMin_price()+", 最高"+tradeBean.getMax_price());
                if(tradeBean.getRatio()!=null){
                    tvLoveTotalAmount.setText("1爱心="+tradeBean.getRatio()+" ");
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
                ShowToast.toastShortTime(mContext,strInfo);
                // Opens the record list with type 1 and finishes this screen, so back navigation
                // does not return to the filled-in form.
                Intent intent=new Intent();
                intent.setClass(mContext,LoveTransactionRecordActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public LoveAreBuyingView createView() {
        return this;
    }

}
