/*
 * Binds the title TextView and return ImageView of RemoveBindingSucceedActivity by id, from the
 * given root or, with the one-argument constructor, from the activity's decor view. unbind nulls
 * both fields and can run only once.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class RemoveBindingSucceedActivity_ViewBinding implements Unbinder {
  private RemoveBindingSucceedActivity target;

  @UiThread
  public RemoveBindingSucceedActivity_ViewBinding(RemoveBindingSucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveBindingSucceedActivity_ViewBinding(RemoveBindingSucceedActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain both.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.imgReturn = Utils.findRequiredViewAsType(source, R.id.app_img_return, "field 'imgReturn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveBindingSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgReturn = null;
  }
}
