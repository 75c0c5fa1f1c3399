/*
 * Connects a HomePageLoveTransmissionFragment to its inflated layout. The constructor fills
 * fourteen fragment fields, among them text views, a chart, a search field, a scroll view and a
 * refresh layout, and it sends clicks on five views to the fragment's single onClick. Three of the
 * clickable views are also stored in fields, and the other two are held only here. unbind reverses
 * all of this once: it clears the fields and detaches the listeners, and it throws if it is called
 * again.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.mall.gooddynamicmall.R;

public class HomePageLoveTransmissionFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on this to detect a repeated call.
     */
    private HomePageLoveTransmissionFragment target;

    /**
     * Kept solely so that unbind can clear the click listeners set in the constructor.
     */
    private View buDemandTypeView;
    private View butMakeOverTypeView;
    private View tvReleaseRequirementsView;
    private View tvHomeAddressView;
    private View tvSearchInfoView;

    @UiThread
    public HomePageLoveTransmissionFragment_ViewBinding(final HomePageLoveTransmissionFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks the view's class, so a matching id bound to a
        // different widget type fails during binding instead of at first use.
        target.tvMinimumNumber = Utils.findRequiredViewAsType(source, R.id.tv_minimum_number, "field 'tvMinimumNumber'", TextView.class);
        target.tvAtPresentnumber = Utils.findRequiredViewAsType(source, R.id.tv_at_presentnumber, "field 'tvAtPresentnumber'", TextView.class);
        target.tvLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
        target.tvHighestNumber = Utils.findRequiredViewAsType(source, R.id.tv_highest_number, "field 'tvHighestNumber'", TextView.class);
        target.tvMakeaBargain = Utils.findRequiredViewAsType(source, R.id.tv_make_a_bargain, "field 'tvMakeaBargain'", TextView.class);
        target.tvUpsAndDowns = Utils.findRequiredViewAsType(source, R.id.tv_ups_and_downs, "field 'tvUpsAndDowns'", TextView.class);
        // The layout id rv_hot_goods does not match the field name, so both must be kept in step
        // by hand.
        target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvExchange'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bu_demand_type, "field 'buDemandType' and method 'onClick'");
        target.buDemandType = Utils.castView(view, R.id.bu_demand_type, "field 'buDemandType'", Button.class);
        buDemandTypeView = view;
        // Each listener forwards the tapped view to the same onClick, and the debouncing base
        // class drops repeat clicks before the next frame; onClick therefore has to switch on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The description names 'butMakeOverType' while the id says bu_make_over_type; the text
        // only labels the error, so the lookup depends on the id alone.
        view = Utils.findRequiredView(source, R.id.bu_make_over_type, "field 'butMakeOverType' and method 'onClick'");
        target.butMakeOverType = Utils.castView(view, R.id.bu_make_over_type, "field 'butMakeOverType'", Button.class);
        butMakeOverTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release_requirements, "field 'tvReleaseRequirements' and method 'onClick'");
        target.tvReleaseRequirements = Utils.castView(view, R.id.tv_release_requirements, "field 'tvReleaseRequirements'", TextView.class);
        tvReleaseRequirementsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The chart comes from the MPAndroidChart library, so the layout must declare that widget
        // class under this id.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
        target.edtSearchPhone = Utils.findRequiredViewAsType(source, R.id.et_search_phone, "field 'edtSearchPhone'", EditText.class);
        target.svPageLoveHome = Utils.findRequiredViewAsType(source, R.id.sv_page_love_home, "field 'svPageLoveHome'", ScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        // These two views only receive clicks, so the fragment has no field for them.
        view = Utils.findRequiredView(source, R.id.tv_home_address, "method 'onClick'");
        tvHomeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_info, "method 'onClick'");
        tvSearchInfoView = view;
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
        // The target is copied to a local and this.target nulled before anything else, so a
        // repeated call reaches the exception rather than clearing half-cleared state.
        HomePageLoveTransmissionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMinimumNumber = null;
        target.tvAtPresentnumber = null;
        target.tvLoveNumber = null;
        target.tvHighestNumber = null;
        target.tvMakeaBargain = null;
        target.tvUpsAndDowns = null;
        target.rvExchange = null;
        target.buDemandType = null;
        target.butMakeOverType = null;
        target.tvReleaseRequirements = null;
        target.lineChart = null;
        target.edtSearchPhone = null;
        target.svPageLoveHome = null;
        target.refreshLayout = null;

        // Clearing each listener drops the anonymous objects that reference the fragment, so views
        // that outlive this binding do not keep the fragment reachable.
        buDemandTypeView.setOnClickListener(null);
        buDemandTypeView = null;
        butMakeOverTypeView.setOnClickListener(null);
        butMakeOverTypeView = null;
        tvReleaseRequirementsView.setOnClickListener(null);
        tvReleaseRequirementsView = null;
        tvHomeAddressView.setOnClickListener(null);
        tvHomeAddressView = null;
        tvSearchInfoView.setOnClickListener(null);
        tvSearchInfoView = null;
    }
}
