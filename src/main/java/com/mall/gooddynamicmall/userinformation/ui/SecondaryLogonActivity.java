/*
 * Provides a re-login screen on the login layout. It prefills the phone number from the first
 * stored UserInfo row and starts continuous AMap location when the screen opens. On the login
 * button it checks the phone and password, then packs them with the device id and the last known
 * region into JSON. It shows a loading dialog and hands the request to the presenter. The
 * presenter answers through showToast or successfulLogin, which close the dialog on the UI thread;
 * success also closes the screen. The location listener writes the region fields, each login tap
 * reads them, and onDestroy stops the client.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.mall.gooddynamicmall.userinformation.model.SecondaryLogonModel;
import com.mall.gooddynamicmall.userinformation.model.SecondaryLogonModelImpl;
import com.mall.gooddynamicmall.userinformation.presenter.SecondaryLogonPresenter;
import com.mall.gooddynamicmall.userinformation.view.SecondaryLogonView;
import com.mall.gooddynamicmall.utils.GetDeviceId;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.VerificationPhone;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 继续登录界面：登录已失效时重新登录，保留本地保存的用户数据（由 LoginAgainToken 打开）。
 * The presenter rewrites the stored row whose token the server returns, so the phone of the
 * stored user is filled in; on success the screen closes and the user is back where they were.
 */
public class SecondaryLogonActivity extends BaseActivity<SecondaryLogonModel, SecondaryLogonView, SecondaryLogonPresenter> implements SecondaryLogonView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.app_img_return)
    ImageView imgReturn;
    @BindView(R.id.login_edt_phone)
    EditText edtPhone;
    @BindView(R.id.login_edt_pwad)
    EditText edtPwad;
    private Context mContext;
    //定位
    private AMapLocationClient locationClient = null;
    /**
     * These five fields stay null until the first successful fix, then hold the latest one; each
     * later fix overwrites them.
     */
    private String province;//省
    private String city;//市
    private String area;//区
    private String longitude;//经度
    private String latitude;//纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because requesting a window feature after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Shares the normal login layout, which is why the bound view ids and the @OnClick ids are
        // login_* ones.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("继续登录");
        // The return image is not in the @OnClick list below, so this listener is what closes the
        // screen.
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no stored row, the phone field stays empty and the user types the number.
        UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo != null) {
            edtPhone.setText(userInfo.getMobile());
        }
        // Location is started here rather than on the button press, so a fix has time to arrive
        // before the user logs in.
        initLocation();
    }

    /**
     * 定位（与登录界面相同的参数）
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        // 30000 ms is a 30 s network timeout. With once-location off, the 2000 ms interval asks
        // for a new fix every 2 s until stopLocation.
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(2000);
        // Address lookup must be on for getProvince, getCity and getDistrict to carry values.
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        locationClient.setLocationOption(mOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Error code 0 marks a good fix. Any other code leaves the previous values
                // untouched, so a later failure does not wipe an earlier position.
                if (null != location && location.getErrorCode() == 0) {
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    province = location.getProvince();
                    city = location.getCity();
                    area = location.getDistrict();
                }
            }
        });
        locationClient.startLocation();
    }

    @OnClick({R.id.login_tv_remove_binding, R.id.login_tv_forget_pwad, R.id.login_but, R.id.login_registered})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_but:
                //登录
                String phone = edtPhone.getText().toString().trim();
                if (phone.equals("")) {
                    ShowToast.toastShortTime(mContext, "请输入手机号码");
                    return;
                }
                if (!VerificationPhone.isChinaPhoneLegal(phone)) {
                    ShowToast.toastShortTime(mContext, "请输入正确的手机号码");
                    return;
                }
                String pwad = edtPwad.getText().toString().trim();
                if ("".equals(pwad)) {
                    ShowToast.toastShortTime(mContext, "请输入密码");
                    return;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("mobile", phone);
                    jsonObject.put("pwd", pwad);
                    jsonObject.put("device_id", GetDeviceId.readDeviceID(mContext));
                    // On Android, JSONObject.put with a null value removes the key. Before the
                    // first fix, province, city and area are therefore left out of the body rather
                    // than sent as null.
                    jsonObject.put("province", province);
                    jsonObject.put("city", city);
                    jsonObject.put("area", area);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // mDialog comes from BaseActivity. It is assigned before the request so that
                // showToast and successfulLogin can close it.
                mDialog = DialogUtils.createLoadingDialog(mContext, "登录中");
                // The coordinates go to the presenter separately from the JSON and can still be
                // null if no fix has arrived.
                presenter.loginsUser(jsonObject.toString(), longitude, latitude);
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
                bundle.putInt("type", 0);
                findIntent.putExtras(bundle);
                findIntent.setClass(mContext, FindPasswordActivity.class);
                startActivity(findIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the 2 s updates so the listener no longer writes into a destroyed activity; the
        // null check covers a client that was never created.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
        super.onDestroy();
    }

    @Override
    public SecondaryLogonModel createModel() {
        // SecondaryLogonModelImpl inherits LoginModelImpl, so this screen sends the same requests
        // as the login screen.
        return new SecondaryLogonModelImpl();
    }

    @Override
    public SecondaryLogonView createView() {
        // The activity itself is the view, so presenter results arrive in showToast and
        // successfulLogin below.
        return this;
    }

    @Override
    public SecondaryLogonPresenter createPresenter() {
        return new SecondaryLogonPresenter();
    }

    @Override
    public void showProgress() {

    }

    /**
     * "-1" is the presenter's code for a failed request; anything else is the server's text.
     */
    @Override
    public void showToast(final String info) {
        // Posted to the UI thread so the presenter can call this from any thread before the dialog
        // and toast are touched.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * 登录成功：回到登录失效前的界面
     */
    @Override
    public void successfulLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, "登录成功");
                finish();
            }
        });
    }
}
