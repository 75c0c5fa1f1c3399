/*
 * Connects MembershipGradeActivity's eighteen TextView fields to views in its layout by id and
 * sends clicks on the return arrow to its onClick through a debouncing listener. unbind clears
 * every bound field and the click listener, and throws if it is called a second time.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 *
 * 功能：会员等级
 */
public class MembershipGradeActivity_ViewBinding implements Unbinder {
    /**
     * Held while bound; null after unbind, which also marks the binding as already cleared.
     */
    private MembershipGradeActivity target;

    /**
     * The return arrow is kept so unbind can remove its listener.
     */
    private View view7f090032;

    @UiThread
    public MembershipGradeActivity_ViewBinding(MembershipGradeActivity target) {
        // Uses the window's decor view as the search root, so this must run after setContentView
        // has set the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipGradeActivity_ViewBinding(final MembershipGradeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a TextView, and the quoted
        // text names the field in that error. The layout must therefore keep all eighteen ids as
        // TextViews.
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
        target.tvMembershipGrade = Utils.findRequiredViewAsType(source, R.id.tv_membership_grade, "field 'tvMembershipGrade'", TextView.class);
        target.tvActiveNumber = Utils.findRequiredViewAsType(source, R.id.tv_active_number, "field 'tvActiveNumber'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // Level rows are bound in order from one to five, each with a name and a fee view; row one
        // has no activity view.
        target.tvLevelOne = Utils.findRequiredViewAsType(source, R.id.tv_level_one, "field 'tvLevelOne'", TextView.class);
        target.tvPundageOne = Utils.findRequiredViewAsType(source, R.id.tv_poundage_one, "field 'tvPundageOne'", TextView.class);
        target.tvLevelTwo = Utils.findRequiredViewAsType(source, R.id.tv_level_two, "field 'tvLevelTwo'", TextView.class);
        target.tvPundageTwo = Utils.findRequiredViewAsType(source, R.id.tv_poundage_two, "field 'tvPundageTwo'", TextView.class);
        target.tvActiveTwo = Utils.findRequiredViewAsType(source, R.id.tv_active_two, "field 'tvActiveTwo'", TextView.class);
        target.tvLevelthree = Utils.findRequiredViewAsType(source, R.id.tv_level_three, "field 'tvLevelthree'", TextView.class);
        target.tvPundagethree = Utils.findRequiredViewAsType(source, R.id.tv_poundage_three, "field 'tvPundagethree'", TextView.class);
        target.tvActivethree = Utils.findRequiredViewAsType(source, R.id.tv_active_three, "field 'tvActivethree'", TextView.class);
        target.tvLevelfour = Utils.findRequiredViewAsType(source, R.id.tv_level_four, "field 'tvLevelfour'", TextView.class);
        target.tvPundagefour = Utils.findRequiredViewAsType(source, R.id.tv_poundage_four, "field 'tvPundagefour'", TextView.class);
        target.tvActivetfour = Utils.findRequiredViewAsType(source, R.id.tv_active_four, "field 'tvActivetfour'", TextView.class);
        target.tvLevefive = Utils.findRequiredViewAsType(source, R.id.tv_level_five, "field 'tvLevefive'", TextView.class);
        target.tvPundagefive = Utils.findRequiredViewAsType(source, R.id.tv_poundage_five, "field 'tvPundagefive'", TextView.class);
        target.tvActivetfive = Utils.findRequiredViewAsType(source, R.id.tv_active_five, "field 'tvActivetfive'", TextView.class);
        // The return arrow is looked up only as a plain View, because only its click is used.
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        view7f090032 = view;
        // DebouncingOnClickListener filters out rapid repeated taps before onClick is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MembershipGradeActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer holds references to its views
        // after unbind.
        target.tvAppTitle = null;
        target.tvMembershipGrade = null;
        target.tvActiveNumber = null;
        target.tvDistance = null;
        target.tvLevelOne = null;
        target.tvPundageOne = null;
        target.tvLevelTwo = null;
        target.tvPundageTwo = null;
        target.tvActiveTwo = null;
        target.tvLevelthree = null;
        target.tvPundagethree = null;
        target.tvActivethree = null;
        target.tvLevelfour = null;
        target.tvPundagefour = null;
        target.tvActivetfour = null;
        target.tvLevefive = null;
        target.tvPundagefive = null;
        target.tvActivetfive = null;

        // The listener is removed before the stored view reference is dropped.
        view7f090032.setOnClickListener(null);
        view7f090032 = null;
    }
}
