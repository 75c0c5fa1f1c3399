/*
 * Binds LoveTransferActivity's four view fields by id and routes clicks on the return arrow and
 * the OK button to its onClick through debouncing listeners. unbind undoes all of this and may run
 * only once.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 *
 * 功能：爱心转账
 */
public class LoveTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set while bound; unbind clears it and uses null to detect a second call.
     */
    private LoveTransferActivity target;

    /**
     * Both clicked views are kept so unbind can detach their listeners.
     */
    private View view7f090032;
    private View view7f09004d;

    @UiThread
    public LoveTransferActivity_ViewBinding(LoveTransferActivity target) {
        // Uses the window's decor view as the search root, so every id must already be present in
        // the content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveTransferActivity_ViewBinding(final LoveTransferActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type.
        target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
        target.etLoveNumber = Utils.findRequiredViewAsType(source, R.id.et_love_number, "field 'etLoveNumber'", EditText.class);
        target.tvHonorarios = Utils.findRequiredViewAsType(source, R.id.tv_honorarios, "field 'tvHonorarios'", TextView.class);
        target.etTradePassword = Utils.findRequiredViewAsType(source, R.id.et_trade_password, "field 'etTradePassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        view7f090032 = view;
        // Clicks pass through DebouncingOnClickListener before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
        view7f09004d = view;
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
        LoveTransferActivity target = this.target;
        // A second unbind throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTitle = null;
        target.etLoveNumber = null;
        target.tvHonorarios = null;
        target.etTradePassword = null;

        view7f090032.setOnClickListener(null);
        view7f090032 = null;
        view7f09004d.setOnClickListener(null);
        view7f09004d = null;
    }
}
