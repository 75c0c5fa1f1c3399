/*
 * Binds BusinessDetailsActivity's title TextView and WebView fields by ID, and sends debounced
 * clicks on the return icon to target.onClick. unbind clears those fields and the listener, and
 * throws if called a second time.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class BusinessDetailsActivity_ViewBinding implements Unbinder {
  private BusinessDetailsActivity target;

  private View view2131230770;

  @UiThread
  public BusinessDetailsActivity_ViewBinding(BusinessDetailsActivity target) {
    // Uses the decor view as the search root, so it only works after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailsActivity_ViewBinding(final BusinessDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_goodsDetail, "field 'webView'", WebView.class);
    // The return icon has no field; it is looked up only to attach the listener and is kept in
    // view2131230770 so unbind can remove it.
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
    BusinessDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the check above
    // and throws.
    this.target = null;

    target.tvAppTitle = null;
    target.webView = null;

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
