/*
 * Looks up the membership screen's labels and attaches a click forwarder to twelve views, the
 * level, planet and city groups plus the back icon, each calling MembershipActivity.onClick. Three
 * value labels are both fields and click targets. The shop label is a field only. The other nine
 * views exist only as click targets. Every clicked view is kept in a field so unbind can remove
 * its listener, and unbind nulls target first, so a second call throws.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 * des ::  会员身份
 */
public class MembershipActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check turns a second unbind into IllegalStateException.
     */
    private MembershipActivity target;

    /**
     * Clicked views kept for unbind: level row, level icon, level label, level value, city icon,
     * city label, city row, city value, back icon and planet icon; the two planet text views
     * follow under descriptive names.
     */
    private View view2131231089;
    private View view2131230978;
    private View view2131231384;
    private View view2131231387;
    private View view2131230969;
    private View view2131231328;
    private View view2131231074;
    private View view2131231329;
    private View view2131230770;
    private View view2131230993;
    private View viewTvPlanetName;
    private View viewTvPlanet;

    @UiThread
    public MembershipActivity_ViewBinding(MembershipActivity target) {
        // Searches from the activity's decor view, so any id in its content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MembershipActivity_ViewBinding(final MembershipActivity target, View source) {
        this.target = target;

        View view;
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
        // findRequiredView and then castView, instead of a single typed lookup, because the same
        // view is also stored for its listener; a wrong type fails with the field named in the
        // message.
        view = Utils.findRequiredView(source, R.id.tv_level_name, "field 'tvLevelName' and method 'onClick'");
        target.tvLevelName = Utils.castView(view, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
        view2131231387 = view;
        // Each forwarder passes the clicked view itself, so onClick can choose its destination
        // from the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_planet_name, "field 'tvPlanetName' and method 'onClick'");
        target.tvPlanetName = Utils.castView(view, R.id.tv_planet_name, "field 'tvPlanetName'", TextView.class);
        viewTvPlanetName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_name, "field 'tvCityName' and method 'onClick'");
        target.tvCityName = Utils.castView(view, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
        view2131231329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The shop value is display-only, so it gets no listener and no stored view.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        // The remaining views have no field in the activity; they are found only to attach the
        // forwarder, and a missing id fails with a message naming onClick.
        view = Utils.findRequiredView(source, R.id.ly_level, "method 'onClick'");
        view2131231089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_level, "method 'onClick'");
        view2131230978 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_level, "method 'onClick'");
        view2131231384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_city, "method 'onClick'");
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "method 'onClick'");
        view2131231328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_city, "method 'onClick'");
        view2131231074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon's click reaches onClick, which finishes the activity.
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        view2131230770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_planet, "method 'onClick'");
        view2131230993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The planet label is the last target; onClick sends it, like the planet icon and value,
        // to the talent show screen.
        view = Utils.findRequiredView(source, R.id.tv_planet, "method 'onClick'");
        viewTvPlanet = view;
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
        // Reads target into a local before clearing the field, so the view fields can still be
        // nulled through it.
        MembershipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Labels are nulled so the activity holds no views after unbinding.
        target.tvAppTitle = null;
        target.tvLevelName = null;
        target.tvPlanetName = null;
        target.tvCityName = null;
        target.tvShopName = null;

        // Listeners are removed from all twelve click views so none keeps a reference to the
        // activity.
        view2131231089.setOnClickListener(null);
        view2131231089 = null;
        view2131231074.setOnClickListener(null);
        view2131231074 = null;
        view2131230978.setOnClickListener(null);
        view2131230978 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131231387.setOnClickListener(null);
        view2131231387 = null;
        view2131231329.setOnClickListener(null);
        view2131231329 = null;
        view2131231328.setOnClickListener(null);
        view2131231328 = null;
        view2131231384.setOnClickListener(null);
        view2131231384 = null;
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
        view2131230993.setOnClickListener(null);
        view2131230993 = null;
        viewTvPlanetName.setOnClickListener(null);
        viewTvPlanetName = null;
        viewTvPlanet.setOnClickListener(null);
        viewTvPlanet = null;
    }
}
