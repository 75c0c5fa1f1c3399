/*
 * Wires a ForCollectionActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the matching activity field. It also registers debouncing click
 * listeners on five views, and every one of them forwards to the activity's single onClick method.
 * Those five views are kept here as well, so unbind can detach their listeners; unbind may run
 * once, and afterwards the activity's view fields are null.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

public class ForCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null state to detect a second
   * call.
   */
  private ForCollectionActivity target;

  /**
   * Kept only so unbind can clear the listener set on this view; the same holds for the four
   * fields below.
   */
  private View tvCompleteView;
  private View tvComplaintsView;
  private View appImgReturnView;
  private View tvConfirmView;
  private View tvCopyView;

  @UiThread
  public ForCollectionActivity_ViewBinding(ForCollectionActivity target) {
    // Looks up views under the window's decor view, so it must run after setContentView; a
    // required id that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForCollectionActivity_ViewBinding(final ForCollectionActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once as a plain
    // View, cast for the field, and kept for unbind.
    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text only
    // names the member in that error message.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvOrederNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrederNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // The debouncing listener suppresses clicks repeated in quick succession, and the activity
    // tells the five views apart by the id of the view passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.imgPaymentScreenshots = Utils.findRequiredViewAsType(source, R.id.img_payment_screenshots, "field 'imgPaymentScreenshots'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_titme, "field 'tvTime'", TextView.class);
    target.rlSell = Utils.findRequiredViewAsType(source, R.id.rl_sell, "field 'rlSell'", RelativeLayout.class);
    target.tvConfirmCollection = Utils.findRequiredViewAsType(source, R.id.tv_confirm_collection, "field 'tvConfirmCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complaints, "field 'tvComplaints' and method 'onClick'");
    target.tvComplaints = Utils.castView(view, R.id.tv_complaints, "field 'tvComplaints'", TextView.class);
    tvComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the two after it get a listener only; no activity field is set for them, so
    // unbind just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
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
    // Copying and then nulling target before anything else means a second unbind hits the null
    // check and throws IllegalStateException instead of clearing twice.
    ForCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvOrederNumber = null;
    target.tvComplete = null;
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
    target.tvTime = null;
    target.rlSell = null;
    target.tvConfirmCollection = null;
    target.tvComplaints = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which capture the
    // activity.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvComplaintsView.setOnClickListener(null);
    tvComplaintsView = null;
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
