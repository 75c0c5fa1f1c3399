/*
 * Connects DonatedLoveActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view by id in the window's decor view, failing with the quoted
 * description if one is missing or of the wrong type. It installs debouncing listeners on the code
 * image, the back button and the confirm button, and each of them forwards to target.onClick.
 * unbind nulls every field, removes the three listeners and throws if it is called a second time.
 */
package com.mall.gooddynamicmall.movement.ui;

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

public class DonatedLoveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the bindings as already cleared.
   */
  private DonatedLoveActivity target;

  /**
   * The verification code image, kept so unbind can remove its listener.
   */
  private View view2131230976;

  /**
   * The confirm button, kept so unbind can remove its listener.
   */
  private View view2131230797;

  /**
   * The back button, kept so unbind can remove its listener.
   */
  private View view2131230770;

  @UiThread
  public DonatedLoveActivity_ViewBinding(DonatedLoveActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonatedLoveActivity_ViewBinding(final DonatedLoveActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvCostRatio = Utils.findRequiredViewAsType(source, R.id.tv_cost_ratio, "field 'tvCostRatio'", TextView.class);
    target.tvSellLove = Utils.findRequiredViewAsType(source, R.id.tv_sell_love, "field 'tvSellLove'", TextView.class);
    target.edtGivingLove = Utils.findRequiredViewAsType(source, R.id.edt_giving_love, "field 'edtGivingLove'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    // The field edtPaword is bound to the id login_edt_phone, and its text is sent as payPassword.
    target.edtPaword = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'edtPaword'", EditText.class);
    target.etTradeCode = Utils.findRequiredViewAsType(source, R.id.et_trade_code, "field 'etTradeCode'", EditText.class);
    // The code image is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.img_income_code, "field 'imgIncomeCode' and method 'onClick'");
    target.imgIncomeCode = Utils.castView(view, R.id.img_income_code, "field 'imgIncomeCode'", ImageView.class);
    view2131230976 = view;
    // The listener ignores clicks that follow one another too quickly, so rapid taps do not redraw
    // the code several times.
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
    // Debouncing the confirm button keeps a double tap from calling releaseRequirements twice in a
    // row.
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
    DonatedLoveActivity target = this.target;
    // Calling unbind again throws because target was already set to null.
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

    // Removing each listener drops its hidden reference to the activity.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
