/*
 * Connects TransactionDetailsInfoActivity's annotated fields and click handler to the views under
 * a root view. The constructor looks up each view by id into the activity's fields. For each of
 * the five clickable views it also sets a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps that view in a field. unbind reverses this: it clears target, nulls
 * the activity's fields and removes the listeners, so a second call throws IllegalStateException.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

public class TransactionDetailsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private TransactionDetailsInfoActivity target;

  /**
   * These five views are kept only so that unbind can remove their click listeners; each holds one
   * of the views that forward to onClick.
   */
  private View view2131231340;
  private View view2131231343;
  private View view2131230770;
  private View view2131230992;
  private View view2131231317;

  @UiThread
  public TransactionDetailsInfoActivity_ViewBinding(TransactionDetailsInfoActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsInfoActivity_ViewBinding(final TransactionDetailsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup passes a description naming the field, which ButterKnife uses in its
    // error when the id is not found.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvOrederNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrederNumber'", TextView.class);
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
    target.etNote = Utils.findRequiredViewAsType(source, R.id.login_edt_phone, "field 'etNote'", EditText.class);
    // tv_cancel needs both a field and a listener, so it is looked up once as a View, then cast to
    // TextView, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231317 = view;
    // The debouncing listener drops a click that comes right after one it has just handled, so for
    // example a double tap sends cancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_titme, "field 'tvTime'", TextView.class);
    // Like tv_cancel, the screenshot image is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.img_payment_screenshots, "field 'imgPaymentSureenshots' and method 'onClick'");
    target.imgPaymentSureenshots = Utils.castView(view, R.id.img_payment_screenshots, "field 'imgPaymentSureenshots'", ImageView.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScreenshotDesription = Utils.findRequiredViewAsType(source, R.id.tv_screenshot_description, "field 'tvScreenshotDesription'", TextView.class);
    target.tvPendingPayment = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment, "field 'tvPendingPayment'", TextView.class);
    target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
    // app_img_return, tv_confirm and tv_copy have no field in the activity, so only the listener
    // is attached and the view kept.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131231340 = view;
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
    TransactionDetailsInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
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
    target.etNote = null;
    target.tvCancel = null;
    target.tvTime = null;
    target.imgPaymentSureenshots = null;
    target.tvScreenshotDesription = null;
    target.tvPendingPayment = null;
    target.rlBuy = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // listeners.
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231343.setOnClickListener(null);
    view2131231343 = null;
  }
}
