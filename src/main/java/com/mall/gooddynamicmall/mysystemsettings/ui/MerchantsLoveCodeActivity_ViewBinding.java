/*
 * Looks up the activity's views by id, stores them in its fields, and sends clicks on the return
 * icon, the confirm button and the share text to the activity's onClick through debouncing
 * listeners. The clickable views are also kept here so unbind can detach their listeners. unbind
 * clears everything and may run only once.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class MerchantsLoveCodeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a second unbind is detected.
     */
    private MerchantsLoveCodeActivity target;

    private View viewTvComplete;
    private View viewAppImgReturn;
    private View viewButOk;

    @UiThread
    public MerchantsLoveCodeActivity_ViewBinding(MerchantsLoveCodeActivity target) {
        // Uses the window's decor view as the search root, so it has to be called after
        // setContentView has attached the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantsLoveCodeActivity_ViewBinding(final MerchantsLoveCodeActivity target, View source) {
        this.target = target;

        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
        target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
        // tv_complete is needed both as a field and as a click source, so it is found once, cast
        // to TextView for the field, and kept as a plain View for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        viewTvComplete = view;
        // Each listener filters rapid repeat clicks before passing the view to onClick, where its
        // id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'edtPhone'", EditText.class);
        target.edtLoveNumber = Utils.findRequiredViewAsType(source, R.id.et_love_number, "field 'edtLoveNumber'", EditText.class);
        target.edtTradePassword = Utils.findRequiredViewAsType(source, R.id.et_trade_password, "field 'edtTradePassword'", EditText.class);
        // app_img_return and but_ok only get a click handler and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        viewAppImgReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
        viewButOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantsLoveCodeActivity target = this.target;
        // A second call throws instead of running again on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppTitle = null;
        target.imgCode = null;
        target.tvComplete = null;
        target.edtPhone = null;
        target.edtLoveNumber = null;
        target.edtTradePassword = null;

        // Detaching the listeners drops the anonymous classes that hold the activity as target.
        viewTvComplete.setOnClickListener(null);
        viewTvComplete = null;
        viewAppImgReturn.setOnClickListener(null);
        viewAppImgReturn = null;
        viewButOk.setOnClickListener(null);
        viewButOk = null;
    }
}
