/*
 * Connects ShowHtmlActilvity's fields to its views. The constructors look up the title TextView
 * and the WebView by id and attach a debouncing click listener to the return image. unbind
 * reverses this by nulling the fields and removing the listener, and it may run once per binding.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 * Binds the title and the WebView, and routes the return image's clicks to
 * ShowHtmlActilvity.onClick.
 */
public class ShowHtmlActilvity_ViewBinding implements Unbinder {
  private ShowHtmlActilvity target;

  private View viewAppImgReturn;

  @UiThread
  public ShowHtmlActilvity_ViewBinding(ShowHtmlActilvity target) {
    // The single-argument form uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHtmlActilvity_ViewBinding(final ShowHtmlActilvity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces at binding time.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_goodsDetail, "field 'webView'", WebView.class);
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
    ShowHtmlActilvity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.webView = null;

    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
  }
}
