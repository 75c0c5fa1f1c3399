/*
 * Connects the activity's annotated view fields and its onClick handler to the views of its layout
 * through ButterKnife. The two-argument constructor finds each view by id in source, casts it and
 * stores it in the target field. For the four tab layouts and the return image it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. The one-argument constructor uses the
 * window's decor view as source. unbind undoes this once, clearing the fields and the five
 * listeners.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class BusinessCircleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second call is detected.
   */
  private BusinessCircleOrderActivity target;

  /**
   * These five fields keep each clickable view so that unbind can remove its listener.
   */
  private View view2131231084;

  private View view2131231087;

  private View view2131231103;

  private View view2131231067;

  private View view2131230770;

  @UiThread
  public BusinessCircleOrderActivity_ViewBinding(BusinessCircleOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCircleOrderActivity_ViewBinding(final BusinessCircleOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from source; the description string
    // names the field in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // A view that is both a field and a click target is found once as a View, then cast for the
    // field, and the uncast view is kept for its listener.
    view = Utils.findRequiredView(source, R.id.ly_all_orders, "field 'lyAllOrders' and method 'onClick'");
    target.lyAllOrders = Utils.castView(view, R.id.ly_all_orders, "field 'lyAllOrders'", LinearLayout.class);
    view2131231067 = view;
    // The debouncing listener limits rapid repeated taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_send_goods, "field 'lySendGoods' and method 'onClick'");
    target.lySendGoods = Utils.castView(view, R.id.ly_send_goods, "field 'lySendGoods'", LinearLayout.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_for_the_goods, "field 'lyForTheGoods' and method 'onClick'");
    target.lyForTheGoods = Utils.castView(view, R.id.ly_for_the_goods, "field 'lyForTheGoods'", LinearLayout.class);
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_has_been_completed, "field 'lyHasBeenCompleted' and method 'onClick'");
    target.lyHasBeenCompleted = Utils.castView(view, R.id.ly_has_been_completed, "field 'lyHasBeenCompleted'", LinearLayout.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    // The return image is not stored in a field of the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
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
    BusinessCircleOrderActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.lyAllOrders = null;
    target.lySendGoods = null;
    target.lyForTheGoods = null;
    target.lyHasBeenCompleted = null;
    target.rvAssociation = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    view2131231067.setOnClickListener(null);
    view2131231067 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
