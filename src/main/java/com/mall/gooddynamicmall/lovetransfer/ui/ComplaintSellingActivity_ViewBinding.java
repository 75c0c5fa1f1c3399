/*
 * Connects ComplaintSellingActivity to its layout: the constructor looks up each required view by
 * id and stores it in the activity's matching field, then attaches click listeners on the return
 * icon and the confirm button that forward to the activity's onClick. unbind reverses this,
 * clearing the fields and the listeners, and may be called only once.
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

public class ComplaintSellingActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null on unbind, which marks the binding
   * as released.
   */
  private ComplaintSellingActivity target;

  /**
   * Return-icon view, kept only so its listener can be removed in unbind.
   */
  private View view2131230770;

  /**
   * Confirm-button view, kept for the same reason.
   */
  private View view2131230797;

  @UiThread
  public ComplaintSellingActivity_ViewBinding(ComplaintSellingActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present in the
    // layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintSellingActivity_ViewBinding(final ComplaintSellingActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class, so a layout change that drops or retypes one of these views breaks binding at
    // startup.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvNumberOf = Utils.findRequiredViewAsType(source, R.id.tv_number_of, "field 'tvNumberOf'", TextView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvSellUserName = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_name, "field 'tvSellUserName'", TextView.class);
    target.tvSellUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_sell_user_phone, "field 'tvSellUserPhone'", TextView.class);
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'edtNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // on confirm leads to one onClick call.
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
    ComplaintSellingActivity target = this.target;
    // A second unbind call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvOrderNo = null;
    target.tvNumberOf = null;
    target.tvUnitPrice = null;
    target.tvTotalAmount = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvSellUserName = null;
    target.tvSellUserPhone = null;
    target.edtNote = null;

    // Listeners are removed so the views stop holding references to the activity.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
