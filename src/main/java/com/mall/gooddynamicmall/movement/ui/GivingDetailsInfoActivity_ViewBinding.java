/*
 * Connects GivingDetailsInfoActivity's annotated fields and its onClick to views looked up under a
 * root view, and undoes all of that in unbind. Eight fields are assigned, and two views get
 * listeners that forward to onClick.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class GivingDetailsInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind, which is how a second unbind is detected.
   */
  private GivingDetailsInfoActivity target;

  /**
   * These two fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131230770;

  private View view2131231362;

  @UiThread
  public GivingDetailsInfoActivity_ViewBinding(GivingDetailsInfoActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GivingDetailsInfoActivity_ViewBinding(final GivingDetailsInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvTitle'", TextView.class);
    target.imgMainFigure = Utils.findRequiredViewAsType(source, R.id.img_main_figure, "field 'imgMainFigure'", ImageView.class);
    target.tvTargetLove = Utils.findRequiredViewAsType(source, R.id.tv_target_love, "field 'tvTargetLove'", TextView.class);
    target.tvOriginator = Utils.findRequiredViewAsType(source, R.id.tv_originator, "field 'tvOriginator'", TextView.class);
    target.tvCompassionLove = Utils.findRequiredViewAsType(source, R.id.tv_compassion_love, "field 'tvCompassionLove'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTime'", TextView.class);
    target.tvActivityIntroduced = Utils.findRequiredViewAsType(source, R.id.tv_activity_introduced, "field 'tvActivityIntroduced'", TextView.class);
    target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_imge, "field 'rvExchange'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both listeners pass the view on, and
    // onClick then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_giving_details, "method 'onClick'");
    view2131231362 = view;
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
    GivingDetailsInfoActivity target = this.target;
    // Calling unbind twice throws instead of clearing things silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvTitle = null;
    target.imgMainFigure = null;
    target.tvTargetLove = null;
    target.tvOriginator = null;
    target.tvCompassionLove = null;
    target.tvTime = null;
    target.tvActivityIntroduced = null;
    target.rvExchange = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
  }
}
