/*
 * Fills SellLoveActivity's title, trade-info labels, four input fields, fee label and code view
 * from views found by id under a root view. It routes clicks on the code view, the return icon and
 * the OK button to the activity's onClick. The @BindView fields are package-private, which lets
 * this class in the same package assign them directly. The constructor fails through ButterKnife's
 * Utils on a missing or mistyped view. unbind, allowed once, nulls every field and detaches the
 * three listeners.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class SellLoveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the repeated-unbind check depends on it.
   */
  private SellLoveActivity target;

  private View getCodeClickView;

  private View appImgReturnClickView;

  private View butOkClickView;

  @UiThread
  public SellLoveActivity_ViewBinding(SellLoveActivity target) {
    // Uses the window's decor view as the root, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellLoveActivity_ViewBinding(final SellLoveActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvCostRatio = Utils.findRequiredViewAsType(source, R.id.tv_cost_ratio, "field 'tvCostRatio'", TextView.class);
    target.tvSellLove = Utils.findRequiredViewAsType(source, R.id.tv_sell_love, "field 'tvSellLove'", TextView.class);
    target.etLoveUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_love_the_unit_price, "field 'etLoveUnitPrice'", EditText.class);
    target.etLoveNumber = Utils.findRequiredViewAsType(source, R.id.et_love_number, "field 'etLoveNumber'", EditText.class);
    target.tvLoveTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_love_total_amount, "field 'tvLoveTotalAmount'", TextView.class);
    target.etTradePassword = Utils.findRequiredViewAsType(source, R.id.et_trade_password, "field 'etTradePassword'", EditText.class);
    target.etTradeCode = Utils.findRequiredViewAsType(source, R.id.et_trade_code, "field 'etTradeCode'", EditText.class);
    // The code view is the only one here that is both a field and a click source, so one lookup
    // feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code_number, "field 'tvGetCodeNumber' and method 'onClick'");
    target.tvGetCodeNumber = Utils.castView(view, R.id.tv_get_code_number, "field 'tvGetCodeNumber'", TextView.class);
    getCodeClickView = view;
    // The debounced listener drops repeat clicks until its posted re-enable runs, so a double tap
    // starts one countdown and one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fee label is bound as a field only; the activity's watcher writes to it, and its text is
    // later sent as the fee.
    target.tvHonorarios = Utils.findRequiredViewAsType(source, R.id.tv_honorarios, "field 'tvHonorarios'", TextView.class);
    // The return icon and OK button are bound for clicks only, so the activity holds no field for
    // either.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
    butOkClickView = view;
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
    SellLoveActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvUserLevel = null;
    target.tvCostRatio = null;
    target.tvSellLove = null;
    target.etLoveUnitPrice = null;
    target.etLoveNumber = null;
    target.tvLoveTotalAmount = null;
    target.etTradePassword = null;
    target.etTradeCode = null;
    target.tvGetCodeNumber = null;
    target.tvHonorarios = null;

    // Removing each listener drops the anonymous object that captures the activity, so these views
    // stop referencing it.
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    appImgReturnClickView.setOnClickListener(null);
    appImgReturnClickView = null;
    butOkClickView.setOnClickListener(null);
    butOkClickView = null;
  }
}
