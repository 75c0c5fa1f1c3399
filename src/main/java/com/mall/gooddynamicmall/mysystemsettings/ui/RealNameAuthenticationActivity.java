/*
 * Runs a multi-step member verification screen. It loads existing member and certification data,
 * submits name, ID card and Alipay account, sends a WeChat pay request, then starts RPSDK
 * verification and reports its result. Each request goes through the presenter and comes back on a
 * view callback, which switches to the UI thread and closes the shared loading dialog. typePay
 * decides what the OK button does. payType marks a payment that was just sent, so the next
 * successful certification refresh starts identity authentication.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.mall.gooddynamicmall.MyAplication;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.CertificationInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.date.HaveRealNameBean;
import com.mall.gooddynamicmall.mysystemsettings.date.RealPeopleCertificationBean;
import com.mall.gooddynamicmall.mysystemsettings.model.RealNameAuthenticationModel;
import com.mall.gooddynamicmall.mysystemsettings.model.RealNameAuthenticationModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.RealNameAuthenticationPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.RealNameAuthenticationView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.uploading.UpdateBaseCallback;
import com.mall.gooddynamicmall.utils.uploading.UploadingFile;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class RealNameAuthenticationActivity extends BaseActivity<RealNameAuthenticationModel,
    RealNameAuthenticationView, RealNameAuthenticationPresenter> implements RealNameAuthenticationView, View.OnClickListener {

    @BindView(R.id.app_img_return)
    ImageView appImgReturn;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.edt_pay_treasure)
    EditText edtPayTreasure;
    @BindView(R.id.edt_pay_password)
    EditText edtPayPawwword;
    @BindView(R.id.edt_bank_card)
    EditText edtBankCard;
    @BindView(R.id.rl_kou)
    RelativeLayout rlKou;
    @BindView(R.id.tv_instructions)
    TextView tvInstructions;
    @BindView(R.id.but_ok)
    Button butOk;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;

    /**
     * Created and registered in regToWx during init; setPay and getInformation send their pay
     * requests through it.
     */
    private IWXAPI api;
    private Context mContext;
    /**
     * The first stored UserInfo row; its token goes into every request body.
     */
    private UserInfo userInfo;
    private CertificationInfoBean cerInfo;
    /**
     * Used by identityAuthentication only when rep is null.
     */
    private HaveRealNameBean hrName;
    /**
     * Set from the payment-information response; supplies the pay parameters for setPay, and the
     * name and ID card, which identityAuthentication prefers over hrName.
     */
    private RealPeopleCertificationBean rep;
    /**
     * Also set to -1 when no certification attempts are left; no branch in onClick matches -1, so
     * the OK button then does nothing.
     */
    private  int typePay = 0;                 // 0 = 用户信息认证  1 = 支付费用认证  2 = 认证
    /**
     * Counts resumes so the first one, which follows init's own request, is skipped.
     */
    private  int onRem = 0;
    /**
     * 1 only when the RPSDK audit passes, otherwise 0; it is both sent to the server and checked
     * to decide whether to finish.
     */
    private  int certificationType = 0;

    /**
     * Set to 1 just before a pay request and reset to 0 by the next successful certification
     * refresh.
     */
    private int payType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_authentication);
        // Binding must follow setContentView so the views exist before init fills them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        appTitle.setText("会员实名认证");
        userInfo = DataSupport.findFirst(UserInfo.class);
        regToWx();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            // Only this first request opens the dialog, but both responses close mDialog.
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getHaveRealNameInfo(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            // Its response sets typePay and the button label from the remaining certification
            // count.
            presenter.getRealPeopleCertificationBean(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({R.id.app_img_return, R.id.but_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_ok:
                // Step 0 submits the form, step 1 pays, and step 2 starts identity authentication.
                if(typePay == 0){
                    discloseInformation();
                }else if(typePay == 1){
                    payType = 1;
                    setPay();
                }else if(typePay == 2){
                    identityAuthentication();
                }
                break;
        }
    }
    //提交实名认证信息
    public void  discloseInformation(){
        // Fields are checked in order after trimming; the first empty one shows a toast and stops
        // the submit. Bank name and bank card are not checked or sent.
        if("".equals(edtName.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入您的真实姓名");
            return;
        }
        if("".equals(edtIdCard.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入您的身份证号");
            return;
        }
        if("".equals(edtPayTreasure.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入您的支付包账号");
            return;
        }
        if("".equals(edtPayPawwword.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入确认口令");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("realname",edtName.getText().toString().trim());
            jsonObject.put("idcard",edtIdCard.getText().toString().trim());
            jsonObject.put("alipay_number",edtPayTreasure.getText().toString().trim());
            jsonObject.put("tran_psw",edtPayPawwword.getText().toString().trim());
            // Its response arrives in getThePaymentInformation, which moves typePay to 1.
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getThePaymentInformation(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //调用支付宝认证中心
    private void setInd(String type){
        // The SDK is initialised again on every call, before start.
        RPSDK.initialize(MyAplication.getMyApplication()); // 初始化实名认证SDK
        RPSDK.start(type, this, new RPSDK.RPCompletedListener() {
            @Override
            public void onAuditResult(RPSDK.AUDIT audit, String s, String s1) {
                // Only AUDIT_PASS yields 1; failed, in-audit, not-started and exception outcomes
                // all yield 0.
                if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                    certificationType = 1;
                } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                    certificationType = 0;
                } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                    certificationType = 0;
                } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                    certificationType = 0;
                } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                    certificationType = 0;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    // Sent as the string "1" or "0".
                    jsonObject.put("acsResponseStatus", String.valueOf(certificationType));
                    presenter.successfullyRealPeopleCertification(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //请求实名认证
    private void identityAuthentication(){
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            // Name and ID card come from the submitted-payment data if present, else from the
            // member data loaded in init; if neither is set, only the token is sent.
            if(null != rep){
                jsonObject.put("realname",rep.getMem().getRealname());
                jsonObject.put("idcard",rep.getMem().getIdcard());
            }else if(null != hrName){
                jsonObject.put("realname",hrName.getMem().getRealname());
                jsonObject.put("idcard",hrName.getMem().getIdcard());
            }
            presenter.getAccessInformationAuthentication(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //微信支付
    private void regToWx() {
        //通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID",true);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
    /**
     * Posts an empty JSON body and, on HTTP 200 with status "1", builds a pay request from the
     * "result" object and sends it. Any parse error is printed and nothing is sent.
     */
    public void getInformation(){
        JSONObject jsonObject = new JSONObject();
        UploadingFile.getAccessInformation("http://shop.example/app/index.php?i=3&c=entry&m=ewei_shopv2&do=mobile&r=member.test",jsonObject.toString()).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) throws IOException, JSONException {
                try {
                    if (response.code() == 200) {
                        String data = response.body().string();
                        JSONObject jsonObject1 = new JSONObject(data);
                        if ("1".equals(jsonObject1.getString("status"))){
                            String dataJson = jsonObject1.getString("result");
                            JSONObject result = new JSONObject(dataJson);
                            PayReq req = new PayReq();
                                req.appId			= result.getString("appid");				//微信开放平台审核通过的应用APPID
                                req.partnerId		= result.getString("partnerid");			//微信支付分配的商户号
                                req.prepayId		= result.getString("prepayid");				//预支付交易会话ID，由应用程序在线请求获得
                                req.packageValue	= result.getString("package");				//商家根据财付通文档填写的数据和签名
                                req.nonceStr		= result.getString("noncestr");				//随机串，防重发
                                // The timestamp is read as an int and sent as its decimal string.
                                req.timeStamp		= String.valueOf(result.getInt("timestamp"));			//时间戳，防重发
                                req.sign			= result.getString("sign");					//商家根据微信开放平台文档对数据做的签名
                                api.sendReq(req);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onDataEmpty(String data) {
                // An empty response is shown as the toast "-1".
                ShowToast.toastShortTime(mContext,"-1");
            }
        });

    }

    @Override
    public RealNameAuthenticationModel createModel() {
        return new RealNameAuthenticationModelImpl();
    }

    @Override
    public RealNameAuthenticationPresenter createPresenter() {
        return new RealNameAuthenticationPresenter();
    }

    @Override
    public RealNameAuthenticationView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getRealPeopleCertificationBean(final CertificationInfoBean realPeopleCertificationBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Nothing on screen changes unless the status is "1".
                if ("1".equals(realPeopleCertificationBean.getCertificationInfo().getStatus())){
                    cerInfo = realPeopleCertificationBean;
                    // A payment was just sent, so authentication starts on this refresh; payType
                    // is cleared so later refreshes do not repeat it.
                    if(payType == 1){
                        identityAuthentication();
                        payType = 0;
                    }
                    // A null count means the form was not submitted yet, so typePay goes back to
                    // 0. A count such as "3" moves to step 2 and locks the fields. "0" sets
                    // typePay to -1, which disables the button's action.
                    if(null != realPeopleCertificationBean.getCertificationInfo().getCertificationCount()){
                        if(Integer.valueOf(realPeopleCertificationBean.getCertificationInfo().getCertificationCount()) >0){
                            typePay = 2;
                            rlKou.setVisibility(View.GONE);
                            tvInstructions.setVisibility(View.GONE);
                            edtName.setEnabled(false);
                            edtIdCard.setEnabled(false);
                            edtPayTreasure.setEnabled(false);
                            butOk.setText("实名认证");
                        }else {
                            typePay = -1;
                            butOk.setText("今天认证次用完了");
                        }
                    }else {
                        typePay = 0;
                        butOk.setText("修改认证资料");
                    }
                }

            }
        });
    }
    /**
     * typePay becomes 1 only in getThePaymentInformation, which stores rep at the same moment, so
     * rep is set whenever this runs from onClick.
     */
    private void setPay(){
        try{
            PayReq req = new PayReq();
            req.appId			= rep.getData().getAppid();				//微信开放平台审核通过的应用APPID
            req.partnerId		= rep.getData().getPartnerid();			//微信支付分配的商户号
            req.prepayId		= rep.getData().getPrepayid();				//预支付交易会话ID，由应用程序在线请求获得
            // The package value is fixed here rather than taken from the server data.
            req.packageValue	= "Sign=WXPay";				//商家根据财付通文档填写的数据和签名
            req.nonceStr		= rep.getData().getNoncestr();				//随机串，防重发
            req.timeStamp		= rep.getData().getTimestamp();			//时间戳，防重发
            req.sign			= rep.getData().getSign();                     //商家根据微信开放平台文档对数据做的签名
            api.sendReq(req);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    @Override
    public void successfullyRealPeopleCertification(final BaseEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext,entity.getMessage());
                // The screen closes only after a passed audit; on any other outcome it stays open
                // for another try.
                if(certificationType == 1){
                    finish();
                }
            }
        });

    }

    @Override
    public void getBaseEntityInfo(final BaseEntity entity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The entity's token is passed to RPSDK as the verification token.
                setInd(entity.getToken());
            }
        });


    }

    @Override
    public void getThePaymentInformation(final RealPeopleCertificationBean realPeopleCertificationBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // A null response leaves the step and the fields unchanged.
                if(null != realPeopleCertificationBean){
                    rep = realPeopleCertificationBean;
                    // Fields are refilled from the server copy when the response carries member
                    // data.
                    if(null != realPeopleCertificationBean.getMem()){
                        edtName.setText(realPeopleCertificationBean.getMem().getRealname());
                        edtIdCard.setText(realPeopleCertificationBean.getMem().getIdcard());
                        edtPayTreasure.setText(realPeopleCertificationBean.getMem().getAlipay_number());
                    }
                    // Moves to the payment step whether or not member data was present.
                    typePay = 1;
                    butOk.setText("支付一元认证");
                }

            }
        });

    }

    @Override
    public void getHaveRealNameInfo(final HaveRealNameBean haveRealNameBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if(null != haveRealNameBean){
                    hrName = haveRealNameBean;
                    // getMem is read without a null check, unlike in getThePaymentInformation.
                    edtName.setText(haveRealNameBean.getMem().getRealname());
                    edtIdCard.setText(haveRealNameBean.getMem().getIdcard());
                    edtPayTreasure.setText(haveRealNameBean.getMem().getAlipay_number());

                    // A value of "1" hides the agreement area, the instructions and the OK button,
                    // and locks the fields, leaving the screen read-only.
                    if("1".equals(haveRealNameBean.getMem().getTyoo())){
                        rlKou.setVisibility(View.GONE);
                        tvInstructions.setVisibility(View.GONE);
                        butOk.setVisibility(View.GONE);
                        edtName.setEnabled(false);
                        edtIdCard.setEnabled(false);
                        edtPayTreasure.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" sends the user to log in again, "-2" shows a data-error toast, and any
                // other text is shown as it is.
                if("-1".equals(info)){
                    LoginAgainToken.againLoginTwo(mContext);
                }else if("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after onCreate raises onRem from 0 to 1 without a request; every later
        // resume refreshes the certification state.
        if( onRem > 0 ){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token",userInfo.getToken());
                presenter.getRealPeopleCertificationBean(jsonObject.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            onRem = onRem + 1;
        }

    }
}
