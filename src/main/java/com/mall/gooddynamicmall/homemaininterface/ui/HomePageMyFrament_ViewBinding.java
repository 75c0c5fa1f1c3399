/*
 * Connects HomePageMyFrament to its inflated layout. The constructor finds each required id in
 * source, fills 15 fields of the fragment, and puts a debounced click listener on 21 views that
 * all forward to the fragment's one onClick. Those 21 views are also kept here so unbind can
 * detach them. unbind clears both sets and may run only once; afterwards the fragment's view
 * fields are null.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

/**
 * One instance per inflated view hierarchy; target is non-null from construction until unbind.
 */
public class HomePageMyFrament_ViewBinding implements Unbinder {
    private HomePageMyFrament target;

    /**
     * Six of these views are also fragment fields, tvGrade through tvAlwaysLoveNumber. The other
     * fifteen have no field on the fragment and are reachable only through this binding.
     */
    private View tvGradeView;
    private View tvLoveValueView;
    private View tvRealNameAuthenticationView;
    private View rlIncomeCodeView;
    private View rlLoveAmbassadorView;
    private View tvAlwaysLoveNumberView;
    private View imgRightOneView;
    private View imgCompileView;
    private View rlAlwaysLoveView;
    private View rlAuthenticationView;
    private View rlMembershipView;
    private View rlTheArticleToShareView;
    private View rlLoveDonateView;
    private View rlLoveActivityView;
    private View rlRecruitingTeamView;
    private View rlMyTeamView;
    private View imgLoveAmbassadorView;
    private View tvCopyView;
    private View imgSettingUpView;
    private View rlBusinessOrderView;
    private View lyBraceletView;

    /**
     * Runs on the main thread once source holds the whole layout. A missing id or a view of a
     * different class throws while binding, naming the field or method from the quoted text.
     */
    @UiThread
    public HomePageMyFrament_ViewBinding(final HomePageMyFrament target, View source) {
        this.target = target;

        View view;
        // svMyHome, like the next three, only gets a field and no listener, so unbind just nulls
        // it.
        target.svMyHome = Utils.findRequiredViewAsType(source, R.id.sv_my_home, "field 'svMyHome'", ScrollView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // The id cicle binds to the field zvRou, typed as the app's ZQImageViewRoundOval. The id
        // and field name differ, and each must stay exactly as written.
        target.zvRou = Utils.findRequiredViewAsType(source, R.id.cicle, "field 'zvRou'", ZQImageViewRoundOval.class);
        // Lookup and cast are split so that the same untyped view can carry the listener and be
        // stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_grade, "field 'tvGrade' and method 'onClick'");
        target.tvGrade = Utils.castView(view, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        tvGradeView = view;
        // After one click, further clicks on any debounced view are dropped until the main thread
        // runs the re-enable post, so rapid taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view. With 21 sources sharing one onClick, the fragment must
                // branch on that view.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_love_value, "field 'tvLoveValue' and method 'onClick'");
        target.tvLoveValue = Utils.castView(view, R.id.tv_love_value, "field 'tvLoveValue'", TextView.class);
        tvLoveValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A display-only field takes one line here and one nulling line in unbind.
        target.tvReferrerNumber = Utils.findRequiredViewAsType(source, R.id.tv_referrer_number, "field 'tvReferrerNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_real_name_authentication, "field 'tvRealNameAuthentication' and method 'onClick'");
        target.tvRealNameAuthentication = Utils.castView(view, R.id.tv_real_name_authentication, "field 'tvRealNameAuthentication'", TextView.class);
        tvRealNameAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_liveness is display-only here, while the exercise page's binding makes its
        // tv_liveness clickable; each binding searches only its own layout.
        target.tvLiveness = Utils.findRequiredViewAsType(source, R.id.tv_liveness, "field 'tvLiveness'", TextView.class);
        target.tvWalletSite = Utils.findRequiredViewAsType(source, R.id.tv_wallet_site, "field 'tvWalletSite'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        // rlIncomeCode and rlLoveAmbassador are RelativeLayouts kept both as typed fragment fields
        // and as click sources.
        view = Utils.findRequiredView(source, R.id.rl_income_code, "field 'rlIncomeCode' and method 'onClick'");
        target.rlIncomeCode = Utils.castView(view, R.id.rl_income_code, "field 'rlIncomeCode'", RelativeLayout.class);
        rlIncomeCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_love_ambassador, "field 'rlLoveAmbassador' and method 'onClick'");
        target.rlLoveAmbassador = Utils.castView(view, R.id.rl_love_ambassador, "field 'rlLoveAmbassador'", RelativeLayout.class);
        rlLoveAmbassadorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvAlwaysLoveNumber is both a field and a click source, while rl_always_love further down
        // is click-only. They are separate ids with separate listeners that reach the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_always_love_number, "field 'tvAlwaysLoveNumber' and method 'onClick'");
        target.tvAlwaysLoveNumber = Utils.castView(view, R.id.tv_always_love_number, "field 'tvAlwaysLoveNumber'", TextView.class);
        tvAlwaysLoveNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id swipeLayout maps to refreshLayout, the same id and field pair the exercise page's
        // binding uses.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The click-only views start here: no fragment field, just a stored View and a listener.
        view = Utils.findRequiredView(source, R.id.img_right_one, "method 'onClick'");
        imgRightOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_compile, "method 'onClick'");
        imgCompileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_always_love, "method 'onClick'");
        rlAlwaysLoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_authentication, "method 'onClick'");
        rlAuthenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_membership, "method 'onClick'");
        rlMembershipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_the_article_to_share, "method 'onClick'");
        rlTheArticleToShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_love_donate, "method 'onClick'");
        rlLoveDonateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_love_activity, "method 'onClick'");
        rlLoveActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_recruiting_team and rl_my_team are distinct ids, but both forward to the same
        // handler, so the fragment's branching decides what each does.
        view = Utils.findRequiredView(source, R.id.rl_recruiting_team, "method 'onClick'");
        rlRecruitingTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_team, "method 'onClick'");
        rlMyTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_love_ambassador, "method 'onClick'");
        imgLoveAmbassadorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_copy, img_setting_up and the rest below are click-only; what they do is decided
        // entirely in the fragment's onClick.
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_setting_up, "method 'onClick'");
        imgSettingUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_business_order, "method 'onClick'");
        rlBusinessOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ly_bracelet is the last of the 21. A new clickable view needs its own field above, a
        // block like this one and a clearing pair in unbind.
        view = Utils.findRequiredView(source, R.id.ly_bracelet, "method 'onClick'");
        lyBraceletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Overrides must call through, or the listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Local copy so the fragment fields can still be cleared after this.target is nulled.
        HomePageMyFrament target = this.target;
        // A second call throws here instead of touching bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work, so a repeated call is refused even if a later line threw.
        this.target = null;

        // After these 15 assignments, fragment code that runs later and reads these fields gets
        // null and must check first.
        target.svMyHome = null;
        target.tvUserId = null;
        target.tvUserName = null;
        target.zvRou = null;
        target.tvGrade = null;
        target.tvLoveValue = null;
        target.tvReferrerNumber = null;
        target.tvRealNameAuthentication = null;
        target.tvLiveness = null;
        target.tvWalletSite = null;
        target.tvVersion = null;
        target.rlIncomeCode = null;
        target.rlLoveAmbassador = null;
        target.tvAlwaysLoveNumber = null;
        target.refreshLayout = null;

        // Each listener captures the fragment, so any listener left set would keep the fragment
        // reachable from its view; that is why each one is removed before its View reference is
        // dropped.
        tvGradeView.setOnClickListener(null);
        tvGradeView = null;
        tvLoveValueView.setOnClickListener(null);
        tvLoveValueView = null;
        tvRealNameAuthenticationView.setOnClickListener(null);
        tvRealNameAuthenticationView = null;
        rlIncomeCodeView.setOnClickListener(null);
        rlIncomeCodeView = null;
        rlLoveAmbassadorView.setOnClickListener(null);
        rlLoveAmbassadorView = null;
        tvAlwaysLoveNumberView.setOnClickListener(null);
        tvAlwaysLoveNumberView = null;
        imgRightOneView.setOnClickListener(null);
        imgRightOneView = null;
        imgCompileView.setOnClickListener(null);
        imgCompileView = null;
        rlAlwaysLoveView.setOnClickListener(null);
        rlAlwaysLoveView = null;
        rlAuthenticationView.setOnClickListener(null);
        rlAuthenticationView = null;
        rlMembershipView.setOnClickListener(null);
        rlMembershipView = null;
        rlTheArticleToShareView.setOnClickListener(null);
        rlTheArticleToShareView = null;
        rlLoveDonateView.setOnClickListener(null);
        rlLoveDonateView = null;
        rlLoveActivityView.setOnClickListener(null);
        rlLoveActivityView = null;
        rlRecruitingTeamView.setOnClickListener(null);
        rlRecruitingTeamView = null;
        rlMyTeamView.setOnClickListener(null);
        rlMyTeamView = null;
        imgLoveAmbassadorView.setOnClickListener(null);
        imgLoveAmbassadorView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        imgSettingUpView.setOnClickListener(null);
        imgSettingUpView = null;
        rlBusinessOrderView.setOnClickListener(null);
        rlBusinessOrderView = null;
        lyBraceletView.setOnClickListener(null);
        // After this last pair, all 21 stored views are detached and released, and the binding
        // holds no views.
        lyBraceletView = null;
    }
}
