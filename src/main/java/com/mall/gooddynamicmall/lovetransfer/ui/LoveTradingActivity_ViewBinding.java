/*
 * Binds LoveTradingActivity's view fields to views found by id under a root view, and sends clicks
 * on the income-code image, the return icon and the OK button to the activity's single onClick.
 * The constructor assigns every field and listener in one pass, and ButterKnife's Utils throws if
 * an id is missing or the view has another type. The three clickable views are kept so that unbind
 * can later detach their listeners and null the activity's fields. unbind must run once, after
 * construction.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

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

public class LoveTradingActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to reject a second call.
   */
  private LoveTradingActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other two click fields below
   * serve the same purpose.
   */
  private View imgIncomeCodeClickView;

  private View appImgReturnClickView;

  private View butOkClickView;

  @UiThread
  public LoveTradingActivity_ViewBinding(LoveTradingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveTradingActivity_ViewBinding(final LoveTradingActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // One lookup serves both the field cast and the listener below. The quoted text names the
    // field and the method, so the error shows both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_income_code, "field 'imgIncomeCode' and method 'onClick'");
    target.imgIncomeCode = Utils.castView(view, R.id.img_income_code, "field 'imgIncomeCode'", ImageView.class);
    imgIncomeCodeClickView = view;
    // The debouncing base class drops clicks that arrive before the main thread runs the re-enable
    // it posts after a click, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvCostRatio = Utils.findRequiredViewAsType(source, R.id.tv_cost_ratio, "field 'tvCostRatio'", TextView.class);
    target.tvSellLove = Utils.findRequiredViewAsType(source, R.id.tv_sell_love, "field 'tvSellLove'", TextView.class);
    target.tvLoveTheUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_love_the_unit_price, "field 'tvLoveTheUnitPrice'", TextView.class);
    target.tvLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvTradePassword = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'tvTradePassword'", EditText.class);
    target.etTradeCode = Utils.findRequiredViewAsType(source, R.id.et_trade_code, "field 'etTradeCode'", EditText.class);
    // Only a listener is attached here; the activity keeps no field for the return icon.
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
    LoveTradingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above instead of
    // clearing twice.
    this.target = null;

    target.tvAppTitle = null;
    target.imgIncomeCode = null;
    target.tvUserLevel = null;
    target.tvCostRatio = null;
    target.tvSellLove = null;
    target.tvLoveTheUnitPrice = null;
    target.tvLoveNumber = null;
    target.tvPoundage = null;
    target.tvTotalAmount = null;
    target.tvTradePassword = null;
    target.etTradeCode = null;

    // Detaching each listener removes the anonymous object that captures the activity, so these
    // views no longer reach it.
    imgIncomeCodeClickView.setOnClickListener(null);
    imgIncomeCodeClickView = null;
    appImgReturnClickView.setOnClickListener(null);
    appImgReturnClickView = null;
    butOkClickView.setOnClickListener(null);
    butOkClickView = null;
  }
}
