/*
 * A "my" profile page fragment that shows the signed-in user's account details and links to the
 * related account screens. It first fills its labels from the UserInfo row cached in LitePal, then
 * asks the presenter for fresh data by sending a JSON body holding the user's token. The fresh
 * data comes back through setUseInfo, and errors through showToast. Both switch onto the UI
 * thread, stop the refresh spinner, close the loading dialog and update the screen. The same token
 * request is sent again on pull-to-refresh and on every resume after the first, and clicks on the
 * bound views open the matching activities.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseFragment;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageMyFramentModel;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageMyFramentModelImpl;
import com.mall.gooddynamicmall.homemaininterface.presenter.HomePageMyFramentPresenter;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageMyFramentView;
import com.mall.gooddynamicmall.movement.ui.AlwaysLoveActivity;
import com.mall.gooddynamicmall.movement.ui.MembershipGradeActivity;
import com.mall.gooddynamicmall.movement.ui.TeamMemberRecruitmentActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.ArticleShareActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.BusinessCircleOrderActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.CaringDonationActivnty;
import com.mall.gooddynamicmall.mysystemsettings.ui.CityGoodwillAmbassadorActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.CompassionLoveActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.EditUserInformationAcivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MembershipActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MerchantsLoveCodeActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.MyTeamInformationActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.RealNameAuthenticationActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.SystemSettingsActivity;
import com.mall.gooddynamicmall.utils.GetUserInformation;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Builds its model and presenter through the BaseFragment factory methods at the end of the class,
 * and acts as its own view, so presenter results come back to this instance.
 */
public class HomePageMyFrament extends BaseFragment<HomePageMyFramentModel, HomePageMyFramentView, HomePageMyFramentPresenter> implements HomePageMyFramentView, View.OnClickListener {
    /**
     * Layout inflated only once per fragment instance; see onCreateView.
     */
    private static final int ON_LAYOUT_RES = R.layout.home_page_my_frament;
    private int startY;
    /**
     * Root view cached across onCreateView calls, so the ButterKnife binding, the first network
     * request and the listener setup happen only once per fragment instance.
     */
    private View fragView;
    @BindView(R.id.sv_my_home)
    ScrollView svMyHome;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.cicle)
    ZQImageViewRoundOval zvRou;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_love_value)
    TextView tvLoveValue;
    @BindView(R.id.tv_referrer_number)
    TextView tvReferrerNumber;
    @BindView(R.id.tv_real_name_authentication)
    TextView tvRealNameAuthentication;
    @BindView(R.id.tv_liveness)
    TextView tvLiveness;
    @BindView(R.id.tv_wallet_site)
    TextView tvWalletSite;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_income_code)
    RelativeLayout rlIncomeCode;
    @BindView(R.id.rl_love_ambassador)
    RelativeLayout rlLoveAmbassador;
    @BindView(R.id.tv_always_love_number)
    TextView tvAlwaysLoveNumber;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Current user record: the LitePal row at first, then replaced by whatever setUseInfo
     * delivers. It stays null when no row is stored.
     */
    private UserInfo userInfo;
    /**
     * Counts resumes so the first onResume, which follows the request already sent by initViews,
     * does not send a second identical request.
     */
    private int typeOnRem=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds; later calls return the same view with its
        // existing state.
        if (fragView == null) {
            // Inflated without a parent so the same view can be detached and handed to whichever
            // container asks next.
            fragView = inflater.inflate(ON_LAYOUT_RES, null);
            ButterKnife.bind(this, fragView);
            initViews();
        }
        // A view that is still attached to an old container cannot be added to a new one, because
        // Android throws IllegalStateException for a child that already has a parent.
        ViewGroup viewParent = (ViewGroup) fragView.getParent();
        if (viewParent != null) {
            viewParent.removeView(fragView);// 复用的View已有父View时先将其移除
        }
        return fragView;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // LitePal returns the first stored UserInfo row, or null when the table is empty.
        userInfo = DataSupport.findFirst(UserInfo.class);
        // With no stored user the method returns early, so the labels keep their layout text, no
        // request is sent and no refresh listener is installed.
        if (userInfo == null) {
            ShowToast.toastShortTime(getContext(), "请重新登录");
            LoginAgainToken.againLogin(getContext());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            // The dialog is held in the inherited mDialog field until either setUseInfo or
            // showToast closes it.
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            presenter.getUserInformationBean(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A failed package lookup is only logged, and the version label then keeps its layout
            // text.
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = info.versionName;
            tvVersion.setText("当前版本V" + version);
        } catch (Exception e) {
            e.printStackTrace();
        }

        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh sends the same token request but without a loading dialog; either
        // callback turns the spinner off.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    presenter.getUserInformationBean(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Shows the cached values straight away, before the network answer replaces them.
        setuserInfo();
    }

    /**
     * Needs a non-null userInfo, and is called both from initViews and, with fresh data, from
     * setUseInfo.
     */
    private void setuserInfo() {
        tvUserId.setText("ID：" + userInfo.getUserId());
        tvUserName.setText("昵称：" + userInfo.getNickname());
        ImgUtils.setViewImg(getContext(), userInfo.getAvatar(), zvRou);
        tvGrade.setText(userInfo.getLevelname());
        // Joins two credit values with a plus sign, for example credit2 "12" and credit3 "5" show
        // as "12+5".
        tvLoveValue.setText(userInfo.getCredit2()+"+"+userInfo.getCredit3());
        tvAlwaysLoveNumber.setText(userInfo.getCredit1());
        tvReferrerNumber.setText(userInfo.getAgentname());
        // Only the exact string "0" counts as not verified; any other value, null included, shows
        // as verified.
        if ("0".equals(userInfo.getTyoo())) {
            tvRealNameAuthentication.setText("未实名");
        } else {
            tvRealNameAuthentication.setText("已实名");
        }
        tvLiveness.setText(userInfo.getActivation());
        tvWalletSite.setText(userInfo.getPaymentCode());
        // The income code row is hidden only for "0"; any other value, null included, shows it.
        if ("0".equals(userInfo.getIsBusiness())) {
            rlIncomeCode.setVisibility(View.GONE);
        } else {
            rlIncomeCode.setVisibility(View.VISIBLE);
        }
        // Same rule for the ambassador row: hidden only when the status string is exactly "0".
        if ("0".equals(userInfo.getPartner_city_status())) {
            rlLoveAmbassador.setVisibility(View.GONE);
        } else {
            rlLoveAmbassador.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife wires this to every id listed, and several ids share one branch, so different
     * views on the page open the same screen.
     */
    @Override
    @OnClick({R.id.tv_always_love_number, R.id.tv_real_name_authentication, R.id.tv_grade, R.id.tv_love_value, R.id.img_right_one, R.id.img_compile, R.id.rl_always_love, R.id.rl_authentication, R.id.rl_membership, R.id.rl_the_article_to_share, R.id.rl_love_donate, R.id.rl_love_activity, R.id.rl_recruiting_team, R.id.rl_my_team, R.id.img_love_ambassador, R.id.tv_copy, R.id.img_setting_up, R.id.rl_income_code, R.id.rl_business_order, R.id.ly_bracelet, R.id.rl_love_ambassador})
    public void onClick(View view) {
        // This runs for every bound click while a user is loaded, including ids that reach the
        // default branch.
        if (userInfo != null) {
            GetUserInformation.getUserInfo(userInfo.getTalen());
        }
        switch (view.getId()) {
            case R.id.img_compile:
                Intent intentCompile = new Intent();
                intentCompile.setClass(getContext(), EditUserInformationAcivity.class);
                startActivity(intentCompile);
                break;
            case R.id.img_right_one:
            case R.id.tv_real_name_authentication:
            case R.id.rl_authentication:
                Intent intentRealNameAuthentication = new Intent();
                intentRealNameAuthentication.setClass(getContext(), RealNameAuthenticationActivity.class);
                startActivity(intentRealNameAuthentication);
                break;

/**
 *  爱心活动
 */
            case R.id.rl_love_activity:
                Intent intentLoveActivity = new Intent();
                intentLoveActivity.setClass(getContext(), CompassionLoveActivity.class);
                startActivity(intentLoveActivity);
                break;
/**
 *  爱心捐赠
 */
            case R.id.rl_love_donate:
                Intent intentLoveDonate = new Intent();
                intentLoveDonate.setClass(getContext(), CaringDonationActivnty.class);
                startActivity(intentLoveDonate);
                break;
            /**
             * 爱心大使
             */
            case R.id.rl_love_ambassador:
            case R.id.img_love_ambassador:
                Intent intentloveAmbassador=new Intent();
                intentloveAmbassador.setClass(getContext(), CityGoodwillAmbassadorActivity.class);
                startActivity(intentloveAmbassador);
                break;
            /**
             * 招募团队
             */
            case R.id.rl_recruiting_team:
                Intent intentRecruitingTeam = new Intent();
                intentRecruitingTeam.setClass(getContext(), TeamMemberRecruitmentActivity.class);
                startActivity(intentRecruitingTeam);
                break;
            /**
             * 我的团队
             */
            case R.id.rl_my_team:
                Intent intentMyTeam = new Intent();
                intentMyTeam.setClass(getContext(), MyTeamInformationActivity.class);
                startActivity(intentMyTeam);
                break;
/**
 *  文章分享
 */
            case R.id.rl_the_article_to_share:
                Intent intentArticleShare = new Intent();
                intentArticleShare.setClass(getContext(), ArticleShareActivity.class);
                startActivity(intentArticleShare);
                break;
/**
 *  处理会员
 */
            case R.id.rl_membership:
            {
                // The membership request is sent and MembershipActivity opens right away without
                // waiting for the answer. If userInfo is null, the exception is caught and logged,
                // and the screen still opens.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    presenter.getMemberMembership(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intentMemberMembership = new Intent();
                intentMemberMembership.setClass(getContext(), MembershipActivity.class);
                startActivity(intentMemberMembership);
                break;
            }
            /**
             * 设置
             */
            case R.id.img_setting_up:
                Intent intentSettingUp = new Intent();
                intentSettingUp.setClass(getContext(), SystemSettingsActivity.class);
                startActivity(intentSettingUp);
                break;
/**
 *  复制
 */
            case R.id.tv_copy:
                // Copies the wallet text as it is shown on screen, so it reflects the last
                // setuserInfo call.
                ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText("Label", tvWalletSite.getText());
                cm.setPrimaryClip(clip);
                ShowToast.toastShortTime(getContext(), "复制成功！");
                break;
            case R.id.rl_business_order:
                Intent intentRlBusinessOrder = new Intent();
                intentRlBusinessOrder.setClass(getContext(), BusinessCircleOrderActivity.class);
                Bundle bundle1 = new Bundle();
                // BusinessCircleOrderActivity gets its mode as the string extra "type" set to "1".
                bundle1.putString("type", "1");
                intentRlBusinessOrder.putExtras(bundle1);
                startActivity(intentRlBusinessOrder);
                break;
            case R.id.rl_income_code:
                Intent intentIncomeCode = new Intent();
                intentIncomeCode.setClass(getContext(), MerchantsLoveCodeActivity.class);
                startActivity(intentIncomeCode);
                break;
            // AlwaysLoveActivity serves three entries, told apart by the int extra identifyType: 0
            // here, 1 for the love value, 2 for the bracelet.
            case R.id.rl_always_love:
            case R.id.tv_always_love_number:
                Intent intentAlwaysLove = new Intent();
                Bundle aaBundle = new Bundle();
                intentAlwaysLove.setClass(getContext(), AlwaysLoveActivity.class);
                aaBundle.putInt("identifyType", 0);
                intentAlwaysLove.putExtras(aaBundle);
                startActivity(intentAlwaysLove);
                break;
            // The love value label opens AlwaysLoveActivity with identifyType 1.
            case R.id.tv_love_value:
                Intent intentLoveValue = new Intent();
                Bundle vvBundle = new Bundle();
                intentLoveValue.setClass(getContext(), AlwaysLoveActivity.class);
                vvBundle.putInt("identifyType", 1);
                intentLoveValue.putExtras(vvBundle);
                startActivity(intentLoveValue);
                break;
            // The bracelet entry opens AlwaysLoveActivity with identifyType 2.
            case R.id.ly_bracelet:
                Intent intentBracelet = new Intent();
                Bundle bBundle = new Bundle();
                intentBracelet.setClass(getContext(), AlwaysLoveActivity.class);
                bBundle.putInt("identifyType", 2);
                intentBracelet.putExtras(bBundle);
                startActivity(intentBracelet);
                break;
            case R.id.tv_grade:
                Intent intentGrade = new Intent();
                intentGrade.setClass(getContext(), MembershipGradeActivity.class);
                startActivity(intentGrade);
                break;
            default:
                break;
        }
    }

    /**
     * Results are ignored; data changed on other screens is reloaded in onResume instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Left empty because initViews creates the loading dialog itself.
     */
    @Override
    public void showProgress() {

    }

    /**
     * BaseFragment calls these three factories to build the model, presenter and view for this
     * screen.
     */
    @Override
    public HomePageMyFramentModel createModel() {
        return new HomePageMyFramentModelImpl();
    }

    @Override
    public HomePageMyFramentPresenter createPresenter() {
        return new HomePageMyFramentPresenter();
    }

    @Override
    public HomePageMyFramentView createView() {
        // The fragment passes itself as the view, so the presenter's callbacks land in setUseInfo
        // and showToast.
        return this;
    }

    @Override
    public void setUseInfo(UserInfo loginEntity) {
        // Widget changes are posted to the UI thread, because this callback may run on whichever
        // thread delivered the result.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                DialogUtils.closeDialog(mDialog);
                // The new record is only kept in the field; this method does not write it to
                // LitePal.
                userInfo=loginEntity;
                setuserInfo();
            }
        });
    }

    @Override
    public void showToast(String info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                DialogUtils.closeDialog(mDialog);
                // The code "-2" is replaced with a generic data error message, and any other text
                // is shown as it came.
                if ("-2".equals(info)) {
                    ShowToast.toastShortTime(getContext(), "数据异常");
                } else {
                    ShowToast.toastShortTime(getContext(), info);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only resumes after the first one reload; the first only raises the counter, since
        // initViews has just sent the same request.
        if(typeOnRem>0){
            try {
                // Re-reads LitePal so changes stored by the screens opened from here are picked
                // up. If no row exists, the resulting exception is caught and logged, and no
                // request is sent.
                userInfo = DataSupport.findFirst(UserInfo.class);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                presenter.getUserInformationBean(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            typeOnRem++;
        }
    }

}
