/*
 * Connects CompassionLoveActivity's title, publish button, list and empty view to its fields. It
 * forwards clicks on the publish button and the back image to the activity's onClick method.
 * unbind reverses this, and only the first call succeeds.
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

public class CompassionLoveActivity_ViewBinding implements Unbinder {
  private CompassionLoveActivity target;

  private View view2131231337;

  private View view2131230770;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public CompassionLoveActivity_ViewBinding(CompassionLoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompassionLoveActivity_ViewBinding(final CompassionLoveActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvCompletet' and method 'onClick'");
    target.tvCompletet = Utils.castView(view, R.id.tv_complete, "field 'tvCompletet'", TextView.class);
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    target.lyNullEmpty = Utils.findRequiredViewAsType(source, R.id.ly_null_empty, "field 'lyNullEmpty'", LinearLayout.class);
    // The back image gets only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Throws on a second call. It clears the activity fields and detaches both listeners, which
   * otherwise capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    CompassionLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvCompletet = null;
    target.rvAssociation = null;
    target.lyNullEmpty = null;

    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
