/*
 * Runs the start screen. init reads the first stored UserInfo row and asks the presenter for the
 * banner, sending that row's token, or an empty JSON object when no row exists. A banner answer
 * fills the Banner, and SHOW_MILLIS later the goOn Runnable opens the login screen or a home
 * screen. A message answer is toasted and then either goes to login at once ("-1") or schedules
 * the same move. The Handler and the goOn Runnable are shared so that a banner click and onDestroy
 * can cancel a pending move.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageCarrierActivity;
import com.mall.gooddynamicmall.homemaininterface.ui.HomepageLackCarrierActivity;
import com.mall.gooddynamicmall.userinformation.model.WelcomeModel;
import com.mall.gooddynamicmall.userinformation.model.WelcomeModelImpl;
import com.mall.gooddynamicmall.userinformation.presenter.WelcomePresenter;
import com.mall.gooddynamicmall.userinformation.view.WelcomeView;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.img.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 欢迎界面（启动页）：显示轮播图，轮播图应答后稍候进入登录界面，已登录时直接进入首页。
 * A click on a picture opens its page (ShowHtmlActilvity, whose way back is the home page, so
 * only for a stored user).
 */
public class WelcomeActivity extends BaseActivity<WelcomeModel, WelcomeView, WelcomePresenter> implements WelcomeView {

    /**
     * How long the banner stays after its answer before the start goes on.
     */
    static final long SHOW_MILLIS = 2000;

    @BindView(R.id.welcome_banner)
    Banner banner;
    private Context mContext;
    /**
     * Null means no stored user; read once in init and used by goOn and by banner clicks.
     */
    private UserInfo userInfo;
    /**
     * Built while the activity is created on the main thread, so it posts to that looper and goOn
     * runs where views may be touched.
     */
    private final Handler handler = new Handler();
    /**
     * A single instance, because removeCallbacks cancels only the Runnable object that was posted.
     */
    private final Runnable goOn = new Runnable() {
        @Override
        public void run() {
            // The choice is made when the timer fires: a stored user goes home, otherwise to
            // login.
            goOn(userInfo != null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        // findFirst returns null when the table has no row, which this screen treats as nobody
        // logged in.
        userInfo = DataSupport.findFirst(UserInfo.class);
        JSONObject jsObj = new JSONObject();
        try {
            // With no stored user the body stays "{}".
            if (userInfo != null) {
                jsObj.put("token", userInfo.getToken());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.getBannerImgInfo(jsObj.toString());
    }

    /**
     * 进入下一个界面：首页（按 openTrade 选择，与登录界面相同）或登录界面
     */
    private void goOn(boolean home) {
        Intent intent = new Intent();
        // home is true only from the goOn Runnable, and only when userInfo is non-null, so the
        // openTrade read below never meets a null user; showToast passes false.
        if (!home) {
            intent.setClass(mContext, LoginActivity.class);
        } else if ("1".equals(userInfo.getOpenTrade())) {
            //跳转到已有库存的首页
            intent.setClass(mContext, HomepageCarrierActivity.class);
        } else {
            //跳转到缺少库存的首页
            intent.setClass(mContext, HomepageLackCarrierActivity.class);
        }
        startActivity(intent);
        // Finishing removes the start screen, so back from the next screen does not return here.
        finish();
    }

    @Override
    public void getBannerImgBeanInfo(final BannerImgBean bannerImgBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Final for the click listener; listImg is built from it in order, so a clicked
                // position maps to the entry at the same index, e.g. the third picture opens
                // bannerList.get(2)'s URL.
                final List<BannerImgBean.BannerInfo> bannerList = new ArrayList<>();
                List<String> listImg = new ArrayList<>();
                // A null banner list leaves both lists empty; the banner still starts and the
                // timer still runs.
                if (bannerImgBean.getBanner() != null) {
                    bannerList.addAll(bannerImgBean.getBanner());
                }
                for (BannerImgBean.BannerInfo info : bannerList) {
                    listImg.add(info.getThumb());
                }
                // The loader must be set before setImages and start, which load the pictures
                // through it.
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(listImg);
                banner.start();
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (userInfo == null) {
                            return;
                        }
                        // Cancels the pending move, so it cannot open a second screen on top of
                        // the page.
                        handler.removeCallbacks(goOn);
                        Intent intent = new Intent();
                        intent.putExtra("strUrl", bannerList.get(position).getUrl());
                        intent.setClass(mContext, ShowHtmlActilvity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                // The wait counts from the answer: an answer at 500 ms moves on at about 2500 ms.
                handler.postDelayed(goOn, SHOW_MILLIS);
            }
        });
    }

    /**
     * "-1": the stored token was refused, so the user logs in anew; "-2" and the server's text
     * are shown and the start goes on.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "请重新登录");
                    // Returning skips the timer below, so login opens once, straight away.
                    goOn(false);
                    return;
                }
                if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
                // After any other message the screen still moves on, 2000 ms later.
                handler.postDelayed(goOn, SHOW_MILLIS);
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    protected void onDestroy() {
        // Removed first, so a pending move cannot start a screen from a destroyed activity.
        handler.removeCallbacks(goOn);
        super.onDestroy();
    }

    @Override
    public WelcomeModel createModel() {
        return new WelcomeModelImpl();
    }

    @Override
    public WelcomeView createView() {
        return this;
    }

    @Override
    public WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }
}
