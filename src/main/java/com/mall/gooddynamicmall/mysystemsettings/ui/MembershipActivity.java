/*
 * Shows the user's membership status. On start it sends the stored token to the presenter, and
 * setUseInfo fills the level, talent-planet, partner-city and merchant labels from the returned
 * UserInfo. Each group of icon, label and value views opens one detail screen: membership grade,
 * talent show or city ambassador. The back icon closes the screen. The labels stay empty until the
 * presenter answers, and errors arrive through showToast instead.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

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
import com.mall.gooddynamicmall.movement.ui.MembershipGradeActivity;
import com.mall.gooddynamicmall.mysystemsettings.model.MembershipModel;
import com.mall.gooddynamicmall.mysystemsettings.model.MembershipModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.MembershipPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.MembershipView;
import com.mall.gooddynamicmall.utils.ShowToast;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * des ::  会员身份
 */
public class MembershipActivity extends BaseActivity<MembershipModel, MembershipView,
        MembershipPresenter> implements MembershipView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.tv_planet_name)
    TextView tvPlanetName;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    private Context mContext;
    /**
     * The first locally stored row at start, used only for its token, then replaced by the
     * presenter's result in setUseInfo.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Needs the bound title view and a stored UserInfo row; an exception while building the
     * request is printed, and the screen stays without data.
     */
    private void init() {
        tvAppTitle.setText("会员身份");

        userInfo = DataSupport.findFirst(UserInfo.class);

        mContext = this;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            presenter.getUserInformationBean(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ly_level, R.id.img_level, R.id.tv_level, R.id.tv_level_name,
            R.id.img_city, R.id.tv_city, R.id.ly_city, R.id.tv_city_name,
            R.id.app_img_return, R.id.img_planet, R.id.tv_planet, R.id.tv_planet_name})
    @Override
    public void onClick(View v) {
        // One Intent is reused: each case only sets its target class, and ids that are not listed
        // do nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.img_level:
            case R.id.ly_level:
            case R.id.tv_level:
            case R.id.tv_level_name:
                intent.setClass(mContext, MembershipGradeActivity.class);
                startActivity(intent);
                break;
            case R.id.img_planet:
            case R.id.tv_planet:
            case R.id.tv_planet_name:
                intent.setClass(mContext, TalentShowActivity.class);
                startActivity(intent);
                break;
            case R.id.img_city:
            case R.id.ly_city:
            case R.id.tv_city:
            case R.id.tv_city_name:
                intent.setClass(mContext, CityGoodwillAmbassadorActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public MembershipModel createModel() {
        return new MembershipModelImpl();
    }

    @Override
    public MembershipPresenter createPresenter() {
        return new MembershipPresenter();
    }

    @Override
    public MembershipView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    /**
     * Runs on the UI thread because it writes to views, and keeps the received entity as the new
     * userInfo.
     */
    @Override
    public void setUseInfo(final UserInfo loginEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                userInfo = loginEntity;
                tvLevelName.setText(userInfo.getLevelname());
                // A talent flag of "0" shows 未开通; any other value, null included, shows the talent
                // name.
                if ("0".equals(userInfo.getTalen())) {
                    tvPlanetName.setText("未开通");
                } else {
                    tvPlanetName.setText(userInfo.getTalenname());
                }

                // City and merchant handle only "0" and "1"; any other status leaves that label's
                // previous text in place.
                if ("0".equals(userInfo.getPartner_city_status())) {
                    tvCityName.setText("未开通");
                } else if ("1".equals(userInfo.getPartner_city_status())) {
                    tvCityName.setText(userInfo.getPartner_city());
                }

                if ("0".equals(userInfo.getIsBusiness())) {
                    tvShopName.setText("未开通");
                } else if ("1".equals(userInfo.getIsBusiness())) {
                    tvShopName.setText("入驻商家");
                }
            }
        });
    }

    /**
     * "-2" becomes a generic data-error message. Unlike the edit screen, "-1" is shown as text and
     * does not start a new login.
     */
    @Override
    public void showToast(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("-2".equals(s)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, s);
                }
            }
        });
    }
}
