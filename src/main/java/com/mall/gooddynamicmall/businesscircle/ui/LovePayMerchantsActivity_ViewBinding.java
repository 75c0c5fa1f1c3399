/*
 * Binds the LovePayMerchantsActivity layout: it looks up each required view by id and stores it
 * into the activity's fields. It also wires debounced click listeners on three views, and all of
 * them call the activity's onClick. unbind clears those fields and removes the listeners, and
 * throws if called a second time.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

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

public class LovePayMerchantsActivity_ViewBinding implements Unbinder {
  private LovePayMerchantsActivity target;

  private View view2131230976;

  private View view2131230770;

  private View view2131230797;

  @UiThread
  public LovePayMerchantsActivity_ViewBinding(LovePayMerchantsActivity target) {
    // Searches from the decor view, so setContentView must have run first; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LovePayMerchantsActivity_ViewBinding(final LovePayMerchantsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvCostRatio = Utils.findRequiredViewAsType(source, R.id.tv_cost_ratio, "field 'tvCostRatio'", TextView.class);
    target.tvSellLove = Utils.findRequiredViewAsType(source, R.id.tv_sell_love, "field 'tvSellLove'", TextView.class);
    target.edtGivingLove = Utils.findRequiredViewAsType(source, R.id.edt_giving_love, "field 'edtGivingLove'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // The view with id login_edt_phone fills edtPaword, the field whose text is sent as the trade
    // password.
    target.edtPaword = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'edtPaword'", EditText.class);
    target.etTradeCode = Utils.findRequiredViewAsType(source, R.id.et_trade_code, "field 'etTradeCode'", EditText.class);
    // A single lookup supplies both the imgIncomeCode field and the view that gets a listener, and
    // castView verifies the ImageView type.
    view = Utils.findRequiredView(source, R.id.img_income_code, "field 'imgIncomeCode' and method 'onClick'");
    target.imgIncomeCode = Utils.castView(view, R.id.img_income_code, "field 'imgIncomeCode'", ImageView.class);
    view2131230976 = view;
    // Debouncing keeps a quick double tap, for example on but_ok, from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
    view2131230797 = view;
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
    LovePayMerchantsActivity target = this.target;
    // After the first unbind target is null, so a repeated call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvUserLevel = null;
    target.tvCostRatio = null;
    target.tvSellLove = null;
    target.edtGivingLove = null;
    target.tvTotalAmount = null;
    target.edtPaword = null;
    target.etTradeCode = null;
    target.imgIncomeCode = null;

    // Detaching the listeners drops their captured reference to the activity, and then the saved
    // views are released too.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
