/*
 * Binds the edit-profile activity's fields to views in the given root and sends clicks on the save
 * text, round avatar and back icon to the activity's onClick. The constructor looks up each id and
 * fails with a message naming the field when a view is missing or has the wrong type. It keeps the
 * three clicked views so unbind can detach their listeners, and unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

/**
 * des ::  编辑用户信息
 */
public class EditUserInformationAcivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private EditUserInformationAcivity target;

    /**
     * The three clicked views, held only so unbind can remove their listeners: the avatar, the
     * back icon and the save text, in that order.
     */
    private View view2131230819;
    private View view2131230770;
    private View view2131231337;

    @UiThread
    public EditUserInformationAcivity_ViewBinding(EditUserInformationAcivity target) {
        // Uses the activity's decor view as the search root, so any id in its content layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInformationAcivity_ViewBinding(final EditUserInformationAcivity target, View source) {
        this.target = target;

        View view;
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
        // Looked up once and then cast, because the same view is both stored in tvComplete and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view2131231337 = view;
        // Debouncing wrapper that forwards the click to onClick, which picks the action from the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cicle, "field 'zvRoun' and method 'onClick'");
        target.zvRoun = Utils.castView(view, R.id.cicle, "field 'zvRoun'", ZQImageViewRoundOval.class);
        view2131230819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
        // The back icon has no field in the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        view2131230770 = view;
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
        EditUserInformationAcivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity holds no views after unbinding.
        target.tvAppTitle = null;
        target.tvComplete = null;
        target.zvRoun = null;
        target.tvUserNumber = null;
        target.tvUserPhone = null;
        target.edtUserName = null;

        view2131231337.setOnClickListener(null);
        view2131231337 = null;
        view2131230819.setOnClickListener(null);
        view2131230819 = null;
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
    }
}
