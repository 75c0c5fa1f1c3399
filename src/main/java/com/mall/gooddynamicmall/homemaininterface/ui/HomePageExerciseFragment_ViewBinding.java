/*
 * Connects HomePageExerciseFragment to its inflated layout. The constructor looks up every
 * required view in source by id and assigns 17 of them to fields of the fragment. It gives 19
 * views a debounced click listener that forwards to the fragment's single onClick, and keeps those
 * 19 in fields of its own. unbind clears the fragment's fields and removes each listener, so
 * binding must follow inflation and unbind may run only once.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.RoundProgressBar;
import com.youth.banner.Banner;

/**
 * The fragment is held only until unbind; a null target marks a binding that was already cleared.
 */
public class HomePageExerciseFragment_ViewBinding implements Unbinder {
    private HomePageExerciseFragment target;

    /**
     * These are the 19 clickable views, kept so unbind can remove their listeners. Seven are also
     * fragment fields; the other twelve are referenced only here.
     */
    private View lyCaringDonationView;
    private View lyCompassionActivityView;
    private View tvHomeAddressView;
    private View tvErtificationcAnnouncementView;
    private View tvLoveNumberView;
    private View tvLoveValueView;
    private View tvLivenessView;
    private View imgThereAreTasksView;
    private View imgCharityView;
    private View imgSchoolBusinessView;
    private View imgMembershipGradeView;
    private View imgInformationView;
    private View imgBraceletView;
    private View imgScanView;
    private View tvAlwaysLoveView;
    private View tvActiveView;
    private View tvXiuView;
    private View tvLoveValueOneView;
    private View lyNewMessageView;

    /**
     * Must run on the main thread once source contains the whole layout. A missing id, or a view
     * of another class, throws at once with the quoted field text in the message, so a layout
     * change that drops an id fails here rather than later.
     */
    @UiThread
    public HomePageExerciseFragment_ViewBinding(final HomePageExerciseFragment target, View source) {
        // Stored first so unbind can reach the fragment and detect a second call.
        this.target = target;

        // A scratch variable reused for each view that gets a click listener.
        View view;
        // Display-only fields are found and cast in one step; they get no listener, so they need
        // no View field here.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The layout id rv_hot_goods differs from the field name rvAssociation, so renaming either
        // side means editing this line. The same holds for rv_activity_goods, roundProgressBar2
        // and swipeLayout below.
        target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
        target.rvOneActivity = Utils.findRequiredViewAsType(source, R.id.rv_activity_goods, "field 'rvOneActivity'", RecyclerView.class);
        // Clickable fields take two steps, find and then cast, because the untyped view is also
        // the one the listener is set on and the one unbind later clears.
        view = Utils.findRequiredView(source, R.id.ly_caring_donation, "field 'lyCaringDonation' and method 'onClick'");
        target.lyCaringDonation = Utils.castView(view, R.id.ly_caring_donation, "field 'lyCaringDonation'", LinearLayout.class);
        lyCaringDonationView = view;
        // The debouncing listener lets one click through and then ignores clicks until a re-enable
        // post runs on the main thread. That gate is shared by all such listeners, so a second tap
        // arriving before then is dropped, even on a different view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick with the clicked view, so the fragment
                // must tell the 19 sources apart from the view passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_compassion_activity, "field 'lyCompassionActivity' and method 'onClick'");
        target.lyCompassionActivity = Utils.castView(view, R.id.ly_compassion_activity, "field 'lyCompassionActivity'", LinearLayout.class);
        lyCompassionActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The class literal must match the fragment field's declared type; changing the layout to
        // another view class without updating both fails at bind time.
        target.svRefresh = Utils.findRequiredViewAsType(source, R.id.sv_refresh, "field 'svRefresh'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_home_address, "field 'tvHomeAddress' and method 'onClick'");
        target.tvHomeAddress = Utils.castView(view, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
        tvHomeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The id and this binding's own View field carry the extra c, while the fragment field
        // does not. Only the id has to match the layout, and only the fragment field name has to
        // match the fragment.
        view = Utils.findRequiredView(source, R.id.tv_ertificationc_announcement, "field 'tvErtificationAnnouncement' and method 'onClick'");
        target.tvErtificationAnnouncement = Utils.castView(view, R.id.tv_ertificationc_announcement, "field 'tvErtificationAnnouncement'", TextView.class);
        tvErtificationcAnnouncementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // The id roundProgressBar2 is bound to the field roundProgressBar, typed as the app's
        // RoundProgressBar class.
        target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar2, "field 'roundProgressBar'", RoundProgressBar.class);
        view = Utils.findRequiredView(source, R.id.tv_love_number, "field 'tvLoveNumber' and method 'onClick'");
        target.tvLoveNumber = Utils.castView(view, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
        tvLoveNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_love_value is also an id in HomePageMyFrament's binding. Lookups search only this
        // source, so the shared id causes no clash.
        view = Utils.findRequiredView(source, R.id.tv_love_value, "field 'tvLoveValue' and method 'onClick'");
        target.tvLoveValue = Utils.castView(view, R.id.tv_love_value, "field 'tvLoveValue'", TextView.class);
        tvLoveValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four text views are display-only; they get no listener and so have no View field
        // to clear.
        target.tvTodayLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_today_love_number, "field 'tvTodayLoveNumber'", TextView.class);
        target.tvCalorieNumber = Utils.findRequiredViewAsType(source, R.id.tv_calorie_number, "field 'tvCalorieNumber'", TextView.class);
        target.tvWalkNumber = Utils.findRequiredViewAsType(source, R.id.tv_walk_number, "field 'tvWalkNumber'", TextView.class);
        target.tvButKep = Utils.findRequiredViewAsType(source, R.id.tv_but_kep, "field 'tvButKep'", TextView.class);
        // tvLiveness is clickable here, while HomePageMyFrament's binding treats its tv_liveness
        // as display-only.
        view = Utils.findRequiredView(source, R.id.tv_liveness, "field 'tvLiveness' and method 'onClick'");
        target.tvLiveness = Utils.castView(view, R.id.tv_liveness, "field 'tvLiveness'", TextView.class);
        tvLivenessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, views are bound for clicks only. The fragment has no field for them, so
        // the quoted text names just the method, and the View field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.img_there_are_tasks, "method 'onClick'");
        imgThereAreTasksView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_charity, "method 'onClick'");
        imgCharityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_school_business, "method 'onClick'");
        imgSchoolBusinessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_membership_grade, "method 'onClick'");
        imgMembershipGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_information, "method 'onClick'");
        imgInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bracelet, "method 'onClick'");
        imgBraceletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'onClick'");
        imgScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_always_love is a separate id from tv_love_number and tv_love_value above, with its
        // own View field, but all of them reach the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_always_love, "method 'onClick'");
        tvAlwaysLoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_active, "method 'onClick'");
        tvActiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiu, "method 'onClick'");
        tvXiuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_love_value_one, "method 'onClick'");
        tvLoveValueOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last listener set. Adding a clickable view needs a new View field, a block
        // like this one and a matching pair of lines in unbind; otherwise its listener keeps the
        // fragment reachable after unbind.
        view = Utils.findRequiredView(source, R.id.ly_new_message, "method 'onClick'");
        lyNewMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call through to it.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the rest of the method can still reach
        // the fragment.
        HomePageExerciseFragment target = this.target;
        // A second call finds null here and throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field work, so a repeated call is refused even if a later line
        // failed.
        this.target = null;

        // Nulling the 17 fragment fields releases the views; fragment code that reads them after
        // this gets null.
        target.banner = null;
        target.rvAssociation = null;
        target.rvOneActivity = null;
        target.lyCaringDonation = null;
        target.lyCompassionActivity = null;
        target.svRefresh = null;
        target.tvHomeAddress = null;
        target.tvErtificationAnnouncement = null;
        target.refreshLayout = null;
        target.roundProgressBar = null;
        target.tvLoveNumber = null;
        target.tvLoveValue = null;
        target.tvTodayLoveNumber = null;
        target.tvCalorieNumber = null;
        target.tvWalkNumber = null;
        target.tvButKep = null;
        target.tvLiveness = null;

        // Removing each listener drops the anonymous listener from a view that may outlive the
        // fragment; each listener holds the fragment through the captured target.
        lyCaringDonationView.setOnClickListener(null);
        lyCaringDonationView = null;
        lyCompassionActivityView.setOnClickListener(null);
        lyCompassionActivityView = null;
        tvHomeAddressView.setOnClickListener(null);
        tvHomeAddressView = null;
        tvErtificationcAnnouncementView.setOnClickListener(null);
        tvErtificationcAnnouncementView = null;
        tvLoveNumberView.setOnClickListener(null);
        tvLoveNumberView = null;
        tvLoveValueView.setOnClickListener(null);
        tvLoveValueView = null;
        tvLivenessView.setOnClickListener(null);
        tvLivenessView = null;
        imgThereAreTasksView.setOnClickListener(null);
        imgThereAreTasksView = null;
        imgCharityView.setOnClickListener(null);
        imgCharityView = null;
        imgSchoolBusinessView.setOnClickListener(null);
        imgSchoolBusinessView = null;
        imgMembershipGradeView.setOnClickListener(null);
        imgMembershipGradeView = null;
        imgInformationView.setOnClickListener(null);
        imgInformationView = null;
        imgBraceletView.setOnClickListener(null);
        imgBraceletView = null;
        imgScanView.setOnClickListener(null);
        imgScanView = null;
        tvAlwaysLoveView.setOnClickListener(null);
        tvAlwaysLoveView = null;
        tvActiveView.setOnClickListener(null);
        tvActiveView = null;
        tvXiuView.setOnClickListener(null);
        tvXiuView = null;
        tvLoveValueOneView.setOnClickListener(null);
        tvLoveValueOneView = null;
        // This clears the last of the 19 View fields, matching the 19 listeners set in the
        // constructor.
        lyNewMessageView.setOnClickListener(null);
        lyNewMessageView = null;
    }
}
