/*
 * Connects NewAnnouncementActivity's title field to its view and sends clicks on the return button
 * to the activity's onClick; unbind undoes both. The one-argument constructor looks views up under
 * the activity's decor view, and the two-argument one under any given root.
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

public class NewAnnouncementActivity_ViewBinding implements Unbinder {
  private NewAnnouncementActivity target;

  private View viewAppImgReturn;

  @UiThread
  public NewAnnouncementActivity_ViewBinding(NewAnnouncementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAnnouncementActivity_ViewBinding(final NewAnnouncementActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // findRequiredView throws if the layout has no view with this id, and the text names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // finish once.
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
    NewAnnouncementActivity target = this.target;
    // unbind may run only once: after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;

    // Removing the listener stops the view from keeping the anonymous listener and, through it,
    // the activity.
    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
  }
}
