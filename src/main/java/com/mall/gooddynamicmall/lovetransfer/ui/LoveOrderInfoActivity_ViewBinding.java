/*
 * Connects LoveOrderInfoActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id, casts it to the field's type and assigns it.
 * It then attaches a DebouncingOnClickListener to the return, copy and confirm views, each
 * forwarding to target.onClick. unbind reverses this by clearing every view field and detaching
 * the three listeners, and it may run only once.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

public class LoveOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, which is how a second unbind call is detected.
   */
  private LoveOrderInfoActivity target;

  /**
   * Keeps the return view so unbind can remove its listener.
   */
  private View view2131230770;

  /**
   * Keeps the copy view so unbind can remove its listener.
   */
  private View view2131231343;

  /**
   * Keeps the confirm view so unbind can remove its listener.
   */
  private View view2131230797;

  @UiThread
  public LoveOrderInfoActivity_ViewBinding(LoveOrderInfoActivity target) {
    // Activity form: searches the window's decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveOrderInfoActivity_ViewBinding(final LoveOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if no view has the id, naming the field in the message, so a
    // layout that drops an id fails at bind time rather than later.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvNumberOf = Utils.findRequiredViewAsType(source, R.id.tv_number_of, "field 'tvNumberOf'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvSellUserName = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_name, "field 'tvSellUserName'", TextView.class);
    target.tvSellUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_phone, "field 'tvSellUserPhone'", TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    target.buyCicle = Utils.findRequiredViewAsType(source, R.id.cicle, "field 'buyCicle'", ZQImageViewRoundOval.class);
    target.cicleSell = Utils.findRequiredViewAsType(source, R.id.cicle_sell, "field 'cicleSell'", ZQImageViewRoundOval.class);
    // The description names the handler method for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    // A DebouncingOnClickListener swallows a click that arrives while an earlier one is still
    // being handled, so a quick double tap on confirm is less likely to submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    view2131231343 = view;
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
    LoveOrderInfoActivity target = this.target;
    // Guards against a second unbind; it throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvNumberOf = null;
    target.tvUnitPrice = null;
    target.tvTotalAmount = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvSellUserName = null;
    target.tvSellUserPhone = null;
    target.tvAlipayAccount = null;
    target.buyCicle = null;
    target.cicleSell = null;

    // Removing the listeners stops the views from forwarding clicks to the activity after its
    // fields are cleared.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
