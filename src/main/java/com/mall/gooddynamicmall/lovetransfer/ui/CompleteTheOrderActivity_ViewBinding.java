/*
 * Connects CompleteTheOrderActivity to its layout: the constructor finds each required view by id,
 * casts it to the field's type and assigns it, then wires the return icon and the copy text to the
 * activity's onClick. unbind clears all those fields and both listeners, and throws if called
 * again. Field ids must match the activity's layout; a missing or wrongly typed view stops
 * binding.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

public class CompleteTheOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; set to null by unbind to mark the binding released.
   */
  private CompleteTheOrderActivity target;

  /**
   * Return-icon view, kept only so unbind can detach its listener.
   */
  private View view2131230770;

  /**
   * Copy-text view, kept for the same purpose.
   */
  private View view2131231343;

  @UiThread
  public CompleteTheOrderActivity_ViewBinding(CompleteTheOrderActivity target) {
    // Searches from the window's decor view, which holds the layout set by setContentView, so
    // binding must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteTheOrderActivity_ViewBinding(final CompleteTheOrderActivity target, View source
      ) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvOrederNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrederNumber'", TextView.class);
    target.tvNumberOf = Utils.findRequiredViewAsType(source, R.id.tv_number_of, "field 'tvNumberOf'", TextView
        .class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView
        .class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView
        .class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView
        .class);
    target.tvSellUserName = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_name, "field 'tvSellUserName'",
        TextView.class);
    target.tvSellUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_phone, "field 'tvSellUserPhone'",
        TextView.class);
    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'",
        TextView.class);
    // Avatar fields are typed as ZQImageViewRoundOval, so the views with ids cicle and cicle_sell
    // must be of that class, not a plain ImageView.
    target.buyCicle = Utils.findRequiredViewAsType(source, R.id.cicle, "field 'buyCicle'", ZQImageViewRoundOval
        .class);
    target.cicleSell = Utils.findRequiredViewAsType(source, R.id.cicle_sell, "field 'cicleSell'", ZQImageViewRoundOval
        .class);
    // The payment image may be any ImageView.
    target.imgPaymentScreenshots = Utils.findRequiredViewAsType(source, R.id.img_payment_screenshots, "field 'imgPaymentScreenshots'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    // The debounced listener forwards the click to onClick, where the view id selects finish or
    // the clipboard copy; rapid repeated taps are dropped.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteTheOrderActivity target = this.target;
    // Guards against a double unbind by throwing rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvOrederNumber = null;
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
    target.imgPaymentScreenshots = null;
    target.tvNote = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
