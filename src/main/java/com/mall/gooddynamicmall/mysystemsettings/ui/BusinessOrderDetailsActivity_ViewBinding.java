/*
 * Connects each view field of BusinessOrderDetailsActivity to the view with the matching id. It
 * routes clicks on the return image and the confirm button to the activity's onClick. The
 * constructor fills the fields from a source view; unbind later nulls them and removes both click
 * listeners, so the two calls pair up and unbind works only once.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class BusinessOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null in unbind, and that is how a second unbind
   * is detected.
   */
  private BusinessOrderDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener from the return image.
   */
  private View view2131230770;
  /**
   * Kept so that unbind can remove the click listener from the confirm button.
   */
  private View view2131230794;

  @UiThread
  public BusinessOrderDetailsActivity_ViewBinding(BusinessOrderDetailsActivity target) {
    // Searches from the window's decor view, so it must run after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderDetailsActivity_ViewBinding(final BusinessOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing; the description
    // names both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.app_img_return, "field 'appImgReturn' and method 'onClick'");
    target.appImgReturn = Utils.castView(view, R.id.app_img_return, "field 'appImgReturn'", ImageView.class);
    view2131230770 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, whose doClick forwards the
    // clicked view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are looked up and cast in one step; a missing view or a view of the
    // wrong type fails the binding.
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsNumbet = Utils.findRequiredViewAsType(source, R.id.tv_goods_numbet, "field 'tvGoodsNumbet'", TextView.class);
    target.tvLoveFor = Utils.findRequiredViewAsType(source, R.id.tv_love_for, "field 'tvLoveFor'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tvCreationTime'", TextView.class);
    target.tvTimePayment = Utils.findRequiredViewAsType(source, R.id.tv_time_payment, "field 'tvTimePayment'", TextView.class);
    target.rlTimePayment = Utils.findRequiredViewAsType(source, R.id.rl_time_payment, "field 'rlTimePayment'", RelativeLayout.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.rlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.rl_delivery_time, "field 'rlDeliveryTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.but_confirm_goods, "field 'butConfirmGoods' and method 'onClick'");
    target.butConfirmGoods = Utils.castView(view, R.id.but_confirm_goods, "field 'butConfirmGoods'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompletionTime = Utils.findRequiredViewAsType(source, R.id.tv_completion_time, "field 'tvCompletionTime'", TextView.class);
    target.rlCompletionTime = Utils.findRequiredViewAsType(source, R.id.rl_completion_time, "field 'rlCompletionTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appImgReturn = null;
    target.appTitle = null;
    target.tvComplete = null;
    target.imgLogo = null;
    target.tvTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsNumbet = null;
    target.tvLoveFor = null;
    target.tvOrderPrice = null;
    target.tvOrderNo = null;
    target.tvCreationTime = null;
    target.tvTimePayment = null;
    target.rlTimePayment = null;
    target.tvDeliveryTime = null;
    target.rlDeliveryTime = null;
    target.butConfirmGoods = null;
    target.tvCompletionTime = null;
    target.rlCompletionTime = null;

    // The listeners are removed from the stored views so that they no longer reach the activity
    // after unbind.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
