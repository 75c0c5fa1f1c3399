package com.mall.gooddynamicmall.homemaininterface.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;

/**
 * 首页（已开通交易，openTrade 为 "1"）: hosts the five home tabs under a bottom tab bar. A tab's
 * fragment is added the first time it is chosen and then only shown or hidden, so each keeps
 * its state. Results of the screens a tab opens for result reach that tab through the
 * FragmentActivity's own onActivityResult, which is not overridden here.
 */
public class HomepageCarrierActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_tab_exercise)
    TextView tvTabExercise;
    @BindView(R.id.tv_tab_business_district)
    TextView tvTabBusinessDistrict;
    @BindView(R.id.tv_tab_home_of_love)
    TextView tvTabHomeOfLove;
    @BindView(R.id.tv_tab_love_transmission)
    TextView tvTabLoveTransmission;
    @BindView(R.id.tv_tab_my)
    TextView tvTabMy;

    private TextView[] tabs;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage_carrier);
        ButterKnife.bind(this);
        tabs = new TextView[]{tvTabExercise, tvTabBusinessDistrict, tvTabHomeOfLove, tvTabLoveTransmission, tvTabMy};
        if (!hasLoveTransmission()) {
            tvTabLoveTransmission.setVisibility(View.GONE);
        }
        showTab(0);
    }

    /**
     * The love-trading tab is for users whose trading is opened.
     */
    protected boolean hasLoveTransmission() {
        return true;
    }

    @OnClick({R.id.tv_tab_exercise, R.id.tv_tab_business_district, R.id.tv_tab_home_of_love, R.id.tv_tab_love_transmission, R.id.tv_tab_my})
    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].getId() == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    transaction.add(R.id.fl_home_content, newTab(i), "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.login_bunt : R.color.app_edt_hit));
        }
        transaction.commit();
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new HomePageBusinessDistrictFrament();
            case 2:
                return new HomePageHomeOfLoveFrament();
            case 3:
                return new HomePageLoveTransmissionFragment();
            case 4:
                return new HomePageMyFrament();
            default:
                return new HomePageExerciseFragment();
        }
    }
}
