/*
 * Connects the fragment's layout to its fields and click handler. The two tab bars and the goods
 * list are looked up in the source view and assigned to the target. Five views, including the two
 * tab labels and the address link, get listeners that call target.onClick. References to those
 * five views are kept so unbind can remove the listeners, clear the target's fields and drop the
 * target; after that, a second unbind throws.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 * Holds the target only between construction and unbind. A null target marks the bindings as
 * cleared.
 */
public class HomePageBusinessDistrictFrament_ViewBinding implements Unbinder {
    private HomePageBusinessDistrictFrament target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131231090;
    private View view2131231073;
    private View view2131231406;
    private View view2131231321;
    private View view2131231374;

    /**
     * findRequiredView and castView throw IllegalStateException when a view is absent or of the
     * wrong type. The text passed in names the field or method involved, so a layout mismatch
     * shows up at bind time.
     */
    @UiThread
    public HomePageBusinessDistrictFrament_ViewBinding(final HomePageBusinessDistrictFrament target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ly_love_whom, "field 'lyLoveWhom' and method 'onClick'");
        target.lyLoveWhom = Utils.castView(view, R.id.ly_love_whom, "field 'lyLoveWhom'", LinearLayout.class);
        view2131231090 = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before its
        // re-enable, posted on the main thread after the previous click, has run. A fast double
        // tap therefore calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_cash_conversion, "field 'lyCashConversion' and method 'onClick'");
        target.lyCashConversion = Utils.castView(view, R.id.ly_cash_conversion, "field 'lyCashConversion'", LinearLayout.class);
        view2131231073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The goods list is bound as a field only and gets no listener.
        target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'rvExchange'", RecyclerView.class);
        // The tab labels and the address link are bound for clicks only, with no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.tv_love_whom, "method 'onClick'");
        view2131231406 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cash_conversion, "method 'onClick'");
        view2131231321 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_address, "method 'onClick'");
        view2131231374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Fails on a second call. Otherwise it clears the three target fields, then removes each click
     * listener so no view keeps a reference to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomePageBusinessDistrictFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyLoveWhom = null;
        target.lyCashConversion = null;
        target.rvExchange = null;

        view2131231090.setOnClickListener(null);
        view2131231090 = null;
        view2131231073.setOnClickListener(null);
        view2131231073 = null;
        view2131231406.setOnClickListener(null);
        view2131231406 = null;
        view2131231321.setOnClickListener(null);
        view2131231321 = null;
        view2131231374.setOnClickListener(null);
        view2131231374 = null;
    }
}
