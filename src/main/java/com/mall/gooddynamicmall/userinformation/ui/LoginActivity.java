/*
 * Login screen. On creation it wipes the stored UserInfo rows, asks for any permissions that are
 * still missing and starts continuous AMap location updates; each successful fix fills the
 * province, city, area and coordinate fields. A click on the login button checks the phone and
 * password. It then packs them with the device id and region into a JSON string and hands that to
 * the presenter, together with longitude and latitude, while a loading dialog shows. The presenter
 * replies through showToast on failure or successfulLogin on success. Both callbacks post to the
 * UI thread and close the dialog; successfulLogin also opens one of two home screens, chosen by
 * the saved user's trade flag.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.userinformation.model.LoginModel;
import com.mall.gooddynamicmall.userinformation.model.LoginModelImpl;
import com.mall.gooddynamicmall.userinformation.presenter.LoginPresenter;
import com.mall.gooddynamicmall.userinformation.view.LoginView;
import com.mall.gooddynamicmall.utils.CheckPermissionUtils;
import com.mall.gooddynamicmall.utils.GetDeviceId;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.VerificationPhone;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity<LoginModel,LoginView,LoginPresenter> implements LoginView,View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.app_img_return)
    ImageView imgReturn;
    @BindView(R.id.login_edt_phone)
    EditText edtPhone;
    @BindView(R.id.login_edt_pwad)
    EditText edtPwad;
    /**
     * Set to this in init and used as the context for toasts, dialogs and intents.
     */
    private Context mContext;
    private Dialog dialog;
    //定位
    private AMapLocationClient locationClient = null;
    //定位参数
    private AMapLocationClientOption locationOption = null;
    /**
     * These five fields are written only by a successful location callback. They stay null until
     * the first fix arrives, and a later failed callback leaves the last good values in place.
     */
    private String province;//省
    private String city;//市
    private String area;//区
    private String longitude;//经度
    private String latitude;//纬度
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, since ButterKnife looks the views up in the inflated
        // layout, and init uses those bound views.
        ButterKnife.bind(this);
        init();
    }
    @Override
    protected void onDestroy() {
        // Stops updates and releases the client, then nulls the field so a second pass skips this
        // block. This happens before super.onDestroy.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
    /**
     *Description:初始化控件
     */
    private void init() {
        mContext = this;
        imgReturn.setVisibility(View.GONE);
        tvAppTitle.setText("登录");
        // This also starts location. The UserInfo wipe that follows means any row read later in
        // successfulLogin must have been stored by this login's response.
        initPermission();
        //清除表中已保存的用户数据
        DataSupport.deleteAll(UserInfo.class);
    }
    /**
     *Description:获取需要的权限
     */
    private void initPermission() {
        // Returns the required permissions that are not yet granted; an empty array means there is
        // nothing to ask for.
        String[] permissions = CheckPermissionUtils.checkPermission(this);
        if (permissions.length!=0){
            //检测到有必须的权限未授权
            ActivityCompat.requestPermissions(this,permissions,100);
        }
        // Runs at once whether or not the request is granted, because requestPermissions returns
        // before the user answers.
        initLocation();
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
        // The listener is attached before startLocation, so every fix, including the first,
        // reaches locationListener.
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
        // High accuracy, continuous updates every 2000 ms with an address lookup, so that each fix
        // can carry province, city and district.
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
        // This is a static setter, so it sets the protocol for every AMap client in the process,
        // not only for mOption.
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
            // A null location is ignored, so the stored fields keep their previous values.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    // With a 2000 ms interval this runs again and again. Each success overwrites
                    // all five fields, so a login sends the most recent fix.
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    province = location.getProvince();
                    city = location.getCity();
                    area = location.getDistrict();
                    sb.append("地    址    : " + location.getAddress() + "\n");

                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    // The failure branch only builds text and leaves the stored location fields
                    // untouched.
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.toString();
            }

        };

    };
    /**
     *Description:控件点击事件
     */
    @OnClick({R.id.login_tv_remove_binding, R.id.login_tv_forget_pwad,R.id.login_but,R.id.login_registered})
    @Override
    public void onClick(View v) {
        // The @OnClick binding routes the four listed ids here; any other id falls to default and
        // does nothing.
        switch (v.getId()){
            case R.id.login_but:
                //登录
                String phone = edtPhone.getText().toString().trim();
                // The text is trimmed first, so input made only of spaces counts as empty and
                // stops here with a toast.
                if (phone.equals("")){
                    //手机号码为空
                    ShowToast.toastShortTime(mContext,"请输入手机号码");
                    return;
                }
                // The format check runs only after the empty check has passed, so each bad input
                // shows exactly one toast.
                boolean legal = VerificationPhone.isChinaPhoneLegal(phone);
                if (!legal){
                    //手机号码格式不正确
                    ShowToast.toastShortTime(mContext,"请输入正确的手机号码");
                    return;
                }
                String pwad = edtPwad.getText().toString().trim();
                if ("".equals(pwad)){
                    //密码为空
                    ShowToast.toastShortTime(mContext,"请输入密码");
                    return;
                }
                //数据合法，请求服务器
                JSONObject jsonObject = new JSONObject();
                // With a non-null key and String values, put does not throw here; the catch only
                // logs.
                try {
                    jsonObject.put("mobile",phone);
                    jsonObject.put("pwd",pwad);
                    jsonObject.put("device_id", GetDeviceId.readDeviceID(mContext));
                    // If no fix has arrived yet, these are null. Android's JSONObject removes a
                    // key whose value is null, so the request then carries no province, city or
                    // area.
                    jsonObject.put("province",province);
                    jsonObject.put("city",city);
                    jsonObject.put("area",area);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // mDialog is inherited. It stays open until showToast or successfulLogin closes
                // it.
                mDialog = DialogUtils.createLoadingDialog(mContext, "登录中");
                // The coordinates go outside the JSON as separate arguments and may also still be
                // null.
                presenter.loginsUser(jsonObject.toString(),longitude,latitude);
                break;
            case R.id.login_registered://注册
                Intent registerIntent = new Intent();
                registerIntent.setClass(mContext, RegisterNewUserActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.login_tv_remove_binding://解绑
                Intent removeIntent = new Intent();
                removeIntent.setClass(mContext, RemoveBindingUserActivity.class);
                startActivity(removeIntent);
                break;
            case R.id.login_tv_forget_pwad://忘记密码
                Intent findIntent = new Intent();
                Bundle bundle = new Bundle();
                // The extras carry type 0 for FindPasswordActivity to read.
                bundle.putInt("type",0);
                findIntent.putExtras(bundle);
                findIntent.setClass(mContext,FindPasswordActivity.class);
                startActivity(findIntent);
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
    public LoginModel createModel() {
        return new LoginModelImpl();
    }

    /**
     * Left empty; the loading dialog is opened in onClick instead.
     */
    @Override
    public void showProgress() {

    }
    /**
     * 返回一个presenter对象
     *
     * @return
     */
    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }
    /**
     * 当请求服务器失败后只需要吐司即可
     *
     * @param info
     */
    @Override
    public void showToast(final String info) {
        // The presenter may call back from a background thread, so the dialog and the toast are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The code "-2" is shown as the generic "数据异常" text; any other string is shown as
                // it is.
                if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });

    }
    /**
     * 登陆成功
     */
    @Override
    public void successfulLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // findFirst returns null if no UserInfo row exists, because init cleared the
                // table. The presenter must therefore store the user before it calls this.
                DialogUtils.closeDialog(mDialog);
                //跳转到首页
                UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
                Intent intent = new Intent();
                // The flag is compared as the string "1"; null or any other value opens
                // HomepageLackCarrierActivity.
                if ("1".equals(userInfo.getOpenTrade())){
                    //跳转到已有库存的首页
                    intent.setClass(mContext, HomepageCarrierActivity.class);
                }else {
                    //跳转到缺少库存的首页
                    intent.setClass(mContext, HomepageLackCarrierActivity.class);
                }
                startActivity(intent);
                // Finishing removes the login screen, so Back from the home screen does not return
                // here.
                finish();
            }
        });
    }
    /**
     * 返回一个实现view接口的对象
     */
    @Override
    public LoginView createView() {
        // The activity itself implements LoginView, so the presenter's callbacks land on this
        // instance.
        return this;
    }
}
