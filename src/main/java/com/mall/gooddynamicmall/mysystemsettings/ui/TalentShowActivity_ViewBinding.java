/*
 * Binds TalentShowActivity's title text, a WebView and a return button as a ButterKnife Unbinder.
 * The return click goes to the activity's onClick through a debouncing listener. unbind() nulls
 * both fields and removes the listener, and it may run only once.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class TalentShowActivity_ViewBinding implements Unbinder {
  private TalentShowActivity target;

  private View appImgReturnClickView;

  @UiThread
  public TalentShowActivity_ViewBinding(TalentShowActivity target) {
    // Looks views up from the decor view, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalentShowActivity_ViewBinding(final TalentShowActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // Throws unless the view with this id exists and is a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_goodsDetail, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnClickView = view;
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
    TalentShowActivity target = this.target;
    // A second unbind() fails here because target was cleared on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAppTitle = null;
    target.webView = null;

    // Removing the listener stops the view from holding the activity through the captured target.
    appImgReturnClickView.setOnClickListener(null);
    appImgReturnClickView = null;
  }
}
