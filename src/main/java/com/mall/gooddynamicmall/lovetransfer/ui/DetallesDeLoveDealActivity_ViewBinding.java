/*
 * Connects DetallesDeLoveDealActivity's annotated fields and click handler to the views of its
 * inflated layout. The constructor finds each required view by id, casts it to the field's type
 * and assigns it straight into the activity. It then gives the back arrow and the copy control
 * listeners that forward to the activity's onClick. unbind reverses all of this: it nulls every
 * field, detaches both listeners and may run only once.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 * Keeps the target and the two clickable views so that unbind can release them.
 */
public class DetallesDeLoveDealActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind clears it and uses null to detect a repeated call.
     */
    private DetallesDeLoveDealActivity target;

    /**
     * Stored only so unbind can remove their listeners.
     */
    private View appImgReturnView;
    private View tvCopyView;

    @UiThread
    public DetallesDeLoveDealActivity_ViewBinding(DetallesDeLoveDealActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetallesDeLoveDealActivity_ViewBinding(final DetallesDeLoveDealActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type. A layout that drops one of these ids therefore fails at bind time, not
        // later at first use.
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
        target.lyBuy = Utils.findRequiredViewAsType(source, R.id.ly_by, "field 'lyBuy'", LinearLayout.class);
        target.lySell = Utils.findRequiredViewAsType(source, R.id.ly_sell, "field 'lySell'", LinearLayout.class);
        target.rlSell = Utils.findRequiredViewAsType(source, R.id.rl_sell, "field 'rlSell'", RelativeLayout.class);
        target.tvNumberOf = Utils.findRequiredViewAsType(source, R.id.tv_number_of, "field 'tvNumberOf'", TextView.class);
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvSellUserName = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_name, "field 'tvSellUserName'", TextView.class);
        target.tvSellUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_phone, "field 'tvSellUserPhone'", TextView.class);
        target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        appImgReturnView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // reset, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DetallesDeLoveDealActivity target = this.target;
        // A second call throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppTitle = null;
        target.lyBuy = null;
        target.lySell = null;
        target.rlSell = null;
        target.tvNumberOf = null;
        target.tvUnitPrice = null;
        target.tvTotalAmount = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvSellUserName = null;
        target.tvSellUserPhone = null;
        target.tvAlipayAccount = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // anonymous callbacks.
        appImgReturnView.setOnClickListener(null);
        appImgReturnView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
