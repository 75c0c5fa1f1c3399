/*
 * Binds HomepageCarrierActivity's five tab TextViews to the layout and sends their clicks to its
 * onClick; ButterKnife.bind(this) finds this class by its name. The activity's fields are written
 * directly, so its tab fields must stay non-private. Each view is also kept here so that unbind
 * can detach its listener. The love-trading tab is bound even when it is hidden, because a GONE
 * view can still be found by its id.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class HomepageCarrierActivity_ViewBinding implements Unbinder {
    private HomepageCarrierActivity target;

    private View tvTabExerciseView;
    private View tvTabBusinessDistrictView;
    private View tvTabHomeOfLoveView;
    private View tvTabLoveTransmissionView;
    private View tvTabMyView;

    @UiThread
    public HomepageCarrierActivity_ViewBinding(HomepageCarrierActivity target) {
        // Searches from the window's decor view, so setContentView must run first, as it does in
        // onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomepageCarrierActivity_ViewBinding(final HomepageCarrierActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and the method when the layout lacks the
        // id, so a removed tab view fails at bind time instead of later as a null.
        view = Utils.findRequiredView(source, R.id.tv_tab_exercise, "field 'tvTabExercise' and method 'onClick'");
        // Must be a TextView, because showTab calls setTextColor on every tab.
        target.tvTabExercise = Utils.castView(view, R.id.tv_tab_exercise, "field 'tvTabExercise'", TextView.class);
        tvTabExerciseView = view;
        // DebouncingOnClickListener drops a click that arrives before the reset posted by the
        // previous click has run, so a fast double tap calls onClick only once. The clicked view
        // is passed on so that onClick can match it by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_business_district, "field 'tvTabBusinessDistrict' and method 'onClick'");
        target.tvTabBusinessDistrict = Utils.castView(view, R.id.tv_tab_business_district, "field 'tvTabBusinessDistrict'", TextView.class);
        tvTabBusinessDistrictView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_home_of_love, "field 'tvTabHomeOfLove' and method 'onClick'");
        target.tvTabHomeOfLove = Utils.castView(view, R.id.tv_tab_home_of_love, "field 'tvTabHomeOfLove'", TextView.class);
        tvTabHomeOfLoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_love_transmission, "field 'tvTabLoveTransmission' and method 'onClick'");
        target.tvTabLoveTransmission = Utils.castView(view, R.id.tv_tab_love_transmission, "field 'tvTabLoveTransmission'", TextView.class);
        tvTabLoveTransmissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_my, "field 'tvTabMy' and method 'onClick'");
        target.tvTabMy = Utils.castView(view, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
        tvTabMyView = view;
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
        HomepageCarrierActivity target = this.target;
        // unbind works once: target is cleared first, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabExercise = null;
        target.tvTabBusinessDistrict = null;
        target.tvTabHomeOfLove = null;
        target.tvTabLoveTransmission = null;
        target.tvTabMy = null;

        // Each listener holds target, so removing the listeners stops the views from referring to
        // the activity.
        tvTabExerciseView.setOnClickListener(null);
        tvTabExerciseView = null;
        tvTabBusinessDistrictView.setOnClickListener(null);
        tvTabBusinessDistrictView = null;
        tvTabHomeOfLoveView.setOnClickListener(null);
        tvTabHomeOfLoveView = null;
        tvTabLoveTransmissionView.setOnClickListener(null);
        tvTabLoveTransmissionView = null;
        tvTabMyView.setOnClickListener(null);
        tvTabMyView = null;
    }
}
