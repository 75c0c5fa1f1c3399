/*
 * Binds AlwaysLoveActivity's title, header and list fields to views under a root view. Clicks on
 * the return view go to its onClick through a debouncing listener. unbind nulls those fields and
 * removes the listener kept in view2131230770. It can run only once, since it clears target first
 * and throws if target is already null.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class AlwaysLoveActivity_ViewBinding implements Unbinder {
  private AlwaysLoveActivity target;

  private View view2131230770;

  @UiThread
  public AlwaysLoveActivity_ViewBinding(AlwaysLoveActivity target) {
    // The activity's window decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlwaysLoveActivity_ViewBinding(final AlwaysLoveActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes these lookups throw, naming the field from the
    // quoted text.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTypeDetail = Utils.findRequiredViewAsType(source, R.id.tv_type_detail, "field 'tvTypeDetail'", TextView.class);
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    target.tvComeNumber = Utils.findRequiredViewAsType(source, R.id.tv_come_number, "field 'tvComeNumber'", TextView.class);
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
    AlwaysLoveActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvType = null;
    target.tvTypeDetail = null;
    target.rvAssociation = null;
    target.tvComeNumber = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
