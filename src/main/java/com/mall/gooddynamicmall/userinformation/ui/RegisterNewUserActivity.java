/*
 * Registration screen. On creation it starts continuous AMap location updates to capture province,
 * city and area. It checks a long form field by field and sends the values to the presenter as a
 * JSON string. A separate button asks for an SMS code for the entered phone while a 60-second
 * countdown runs on that button. The presenter answers through showToast, which posts errors to
 * the UI thread, or through registerSuccessfully, which shows the message and closes the screen.
 * onDestroy cancels the countdown and releases the location client.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.userinformation.model.RegisterNewUserModel;
import com.mall.gooddynamicmall.userinformation.model.RegisterNewUserModelImpel;
import com.mall.gooddynamicmall.userinformation.presenter.RegisterNewUserPresenter;
import com.mall.gooddynamicmall.userinformation.view.RegisterNewUserView;
import com.mall.gooddynamicmall.utils.GetDeviceId;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.time.CountDownTimerUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterNewUserActivity extends BaseActivity<RegisterNewUserModel, RegisterNewUserView, RegisterNewUserPresenter> implements RegisterNewUserView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.registered_edt_referrer_number)
    EditText registeredEdtReferrerNumber;
    /**
     * Set to this in init and used for dialogs, toasts and intents.
     */
    private Context mContext;
    @BindView(R.id.registered_edt_nickname)
    EditText registeredEdtNickname;
    @BindView(R.id.login_edt_phone)
    EditText etRegisterEdtPhone;
    @BindView(R.id.remove_tv_get_code)
    TextView tvRemoveTvGetCode;
    @BindView(R.id.login_edt_cole)
    EditText registereEdtCode;
    @BindView(R.id.login_edt_new_pwad)
    EditText registereEdtNewPwad;
    @BindView(R.id.login_edt_affirm_pwad)
    EditText registerEdtAffirmPwad;
    @BindView(R.id.edt_secondary_password)
    EditText edtSecondaryPasswored;
    @BindView(R.id.edt_confirm_secondary_password)
    EditText edtConfirmSecondaryPassword;
    @BindView(R.id.cb_register)
    CheckBox cbRegister;
    //定位
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption = null;
    /**
     * Written only by a successful location callback. These are null until the first fix, and a
     * failed callback keeps the last good values.
     */
    private String province;//省
    private String city;//市
    private String area;//区
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Holds only the most recently started countdown, which is the one onDestroy cancels.
     */
    private CountDownTimerUtils countDownTimerUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind follows setContentView because it looks up the inflated views; init
        // then uses tvAppTitle.
        setContentView(R.layout.activity_register_new_user);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so it stops updating the code button after the screen is gone.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        // Stops and releases the location client, then nulls it before super.onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * Here location starts straight away, with no permission request first.
     */
    private void init() {
        mContext = this;
        tvAppTitle.setText("注册");
        //初始化定位
        initLocation();
    }

    /**
     * Routes the four listed ids here; any other id falls to default and does nothing.
     */
    @OnClick({R.id.app_img_return, R.id.remove_tv_get_code, R.id.login_but,R.id.tv_user_agreement})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow closes the screen without sending anything.
            case R.id.app_img_return:
                finish();
                break;
            case R.id.login_but:
                //注册
                String referrer_number = registeredEdtReferrerNumber.getText().toString().trim();
                // Each check trims its field, and the first failure shows a dialog and returns.
                // The order is referrer id, nickname, phone, code, password, confirmation,
                // secondary password, its confirmation, then the agreement box.
                if (referrer_number.equals("")) {
                    //推荐人id
                    ShowToast.toastDialog(mContext, "请输入推荐人id");
                    return;
                }
                String nickname = registeredEdtNickname.getText().toString().trim();
                if ("".equals(nickname)) {
                    //昵称
                    ShowToast.toastDialog(mContext, "请输入昵称");
                    return;
                }
                String phone = etRegisterEdtPhone.getText().toString().trim();
                if (phone.equals("")) {
                    //手机号码
                    ShowToast.toastDialog(mContext, "请输入注册手机号码");
                    return;
                }
                String code = registereEdtCode.getText().toString().trim();
                if ("".equals(code)) {
                    //验证码
                    ShowToast.toastDialog(mContext, "请输入验证码");
                    return;
                }
                String pwad = registereEdtNewPwad.getText().toString().trim();
                if ("".equals(pwad)) {
                    //密码
                    ShowToast.toastDialog(mContext, "请输入密码");
                    return;
                }
                String affirmPwad = registerEdtAffirmPwad.getText().toString().trim();
                // Both values are compared after trimming, so "abc " and " abc" both become "abc"
                // and match. Since pwad is already non-empty, an empty confirmation fails here.
                if (!affirmPwad.equals(pwad)) {
                    //确认密码
                    ShowToast.toastDialog(mContext, "两次密码输入不一致");
                    return;
                }

                // The secondary password is read and trimmed again at each use. Empty input stops
                // here; otherwise it must equal the trimmed confirmation.
                if ("".equals(edtSecondaryPasswored.getText().toString().trim())) {
                    //二级密码一通行证密码
                    ShowToast.toastDialog(mContext, "请输入口令");
                    return;
                } else {
                    if (!edtSecondaryPasswored.getText().toString().trim().equals(edtConfirmSecondaryPassword.getText().toString().trim())) {
                        ShowToast.toastDialog(mContext, "两次输入的口令不一致");
                        return;
                    }
                }
                //用户协议
                if (!cbRegister.isChecked()) {
                    ShowToast.toastDialog(mContext, "请勾选用户协议");
                    return;
                }
                //数据合法，请求服务器
                JSONObject jsonObject = new JSONObject();
                // With a non-null key and String values, put does not throw; the catch only logs.
                try {
                    jsonObject.put("agentid",referrer_number);
                    jsonObject.put("username",nickname);
                    jsonObject.put("mobile",phone);
                    jsonObject.put("password",pwad);
                    jsonObject.put("verifycode",code);
                    // The check above guarantees this equals the password sent under "password".
                    jsonObject.put("confirm_pwd",affirmPwad);
                    jsonObject.put("device_id", GetDeviceId.readDeviceID(mContext));
                    // Before the first fix these are null, and Android's JSONObject then leaves
                    // the keys out.
                    jsonObject.put("province",province);
                    jsonObject.put("city",city);
                    jsonObject.put("area",area);
                    // The secondary password is sent under payPassword, with no separate
                    // confirmation key.
                    jsonObject.put("payPassword",edtSecondaryPasswored.getText().toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // mDialog is inherited and is shared with the code request below; showToast and
                // registerSuccessfully close it.
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.toRegister(jsonObject.toString());
                break;
            case R.id.tv_user_agreement:
                //用户协议
                Intent intent = new Intent();
                intent.setClass(mContext, UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.remove_tv_get_code:
                // The code request needs only a non-empty phone number.
                String mobile= etRegisterEdtPhone.getText().toString().trim();
                if (mobile.equals("")){
                    ShowToast.toastDialog(mContext, "请输入注册手机号码");
                    return;
                }
                //开启倒计时
                countDownTimerUtils = new CountDownTimerUtils(tvRemoveTvGetCode, 60000, 1000);
                countDownTimerUtils.start();
                //获取验证码
                JSONObject codeJson = new JSONObject();
                try {
                    codeJson.put("mobile",mobile);
                    codeJson.put("temp","sms_reg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                // The JSON string names the mobile number and the template key the presenter
                // forwards.
                presenter.getVerifycode(codeJson.toString());
                break;
            default:
                break;
        }
    }

    /**
     * 返回一个Model对象
     *
     * @return
     */
    @Override
    public RegisterNewUserModel createModel() {
        return new RegisterNewUserModelImpel();
    }

    @Override
    public void showProgress() {

    }

    /**
     * 返回一个presenter对象
     *
     * @return
     */
    @Override
    public RegisterNewUserPresenter createPresenter() {
        return new RegisterNewUserPresenter();
    }

    /**
     * 当请求服务器失败后只需要吐司即可
     *
     * @param info
     */
    @Override
    public void showToast(final String info) {
        // Presenter callbacks may come from a background thread, so the dialog close and the
        // message are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-2" becomes a short generic toast; any other text is shown in a dialog rather
                // than a toast.
                if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastDialog(mContext, info);
                }

            }
        });
    }

    /**
     * 注册成功
     */
    @Override
    public void registerSuccessfully(String s) {
        // Unlike showToast, this does not use runOnUiThread, so the caller must already be on the
        // main thread.
        DialogUtils.closeDialog(mDialog);
        ShowToast.toastDialog(mContext, s);
        // Finishing returns the user to the screen that opened registration.
        finish();
    }

    /**
     * 返回一个实现view接口的对象
     */
    @Override
    public RegisterNewUserView createView() {
        // The activity itself implements RegisterNewUserView, so the presenter calls back into
        // this instance.
        return this;
    }
    /**
     *开始定位
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    /**
     *初始化
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        // The listener is attached before startLocation so that every fix reaches
        // locationListener.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        //开始定位
        startLocation();
    }
    /**
     *获取默认的定位参数配置
     */
    private AMapLocationClientOption getDefaultOption() {
        // High accuracy, continuous updates every 2000 ms, with an address lookup so that
        // province, city and district are filled.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setGpsFirst(false);
        //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为2秒
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(false);
        //可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        // A static setter, so it sets the protocol for every AMap client in the process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器。默认是false
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }
    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored. A success overwrites all five fields, and a failure only
            // builds text and leaves them as they were.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    province = location.getProvince();
                    city = location.getCity();
                    area = location.getDistrict();
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    sb.append("地    址    : " + location.getAddress() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.toString();
            }

        };

    };
}
