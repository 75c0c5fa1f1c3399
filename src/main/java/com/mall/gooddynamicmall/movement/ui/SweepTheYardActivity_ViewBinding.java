/*
 * Connects a SweepTheYardActivity to its layout: it looks up the title TextView and the back and
 * pick-picture views, routes both clicks to the activity's onClick, and undoes all of this in
 * unbind. Binding must come after the content view is set, because every view is required.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class SweepTheYardActivity_ViewBinding implements Unbinder {
  private SweepTheYardActivity target;

  private View viewAppImgReturn;

  private View viewButSelectPicture;

  @UiThread
  public SweepTheYardActivity_ViewBinding(SweepTheYardActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SweepTheYardActivity_ViewBinding(final SweepTheYardActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread's next loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_select_picture, "method 'onClick'");
    viewButSelectPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SweepTheYardActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;

    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
    viewButSelectPicture.setOnClickListener(null);
    viewButSelectPicture = null;
  }
}
