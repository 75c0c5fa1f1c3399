/*
 * Binds ScottMapActivity's views and clicks from the given root, or from the window's decor view
 * by default. It fills the title and complete TextView fields and routes clicks on the complete
 * text and the return image to the activity's onClick. unbind may run only once: it clears those
 * fields and detaches both listeners.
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

public class ScottMapActivity_ViewBinding implements Unbinder {
  private ScottMapActivity target;

  /**
   * Kept so unbind can remove its listener; tv_complete serves as both the tvComplete field and an
   * onClick source.
   */
  private View viewTvComplete;

  private View viewAppImgReturn;

  @UiThread
  public ScottMapActivity_ViewBinding(ScottMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScottMapActivity_ViewBinding(final ScottMapActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
    // task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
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
    ScottMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvComplete = null;

    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
  }
}
