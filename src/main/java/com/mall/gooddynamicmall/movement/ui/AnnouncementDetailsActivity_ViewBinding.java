/*
 * Connects AnnouncementDetailsActivity's view fields and click handler to its layout. The
 * constructor finds each view by ID under the given root, which defaults to the window's decor
 * view. It assigns the title, WebView, HtmlTextView and confirm-button fields. Clicks on the
 * confirm button and the return icon go through DebouncingOnClickListener into target.onClick.
 * Both clicked views are kept so unbind can detach their listeners.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AnnouncementDetailsActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailsActivity target;

  private View view2131230770;

  private View view2131230797;

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(AnnouncementDetailsActivity target) {
    // The decor view is used as the search root, so the layout must already be set; the activity
    // binds right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnouncementDetailsActivity_ViewBinding(final AnnouncementDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_goodsDetail, "field 'webView'", WebView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'textView'", HtmlTextView.class);
    // The confirm button is both a field and a click source, so it is found untyped once, cast,
    // then given its listener. A missing or wrongly typed view fails with an exception naming the
    // field.
    view = Utils.findRequiredView(source, R.id.but_ok, "field 'butOk' and method 'onClick'");
    target.butOk = Utils.castView(view, R.id.but_ok, "field 'butOk'", Button.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AnnouncementDetailsActivity target = this.target;
    // Unbinding happens once: target is cleared first, so a second call throws instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.webView = null;
    target.textView = null;
    target.butOk = null;

    // Removing the listeners drops the anonymous instances that hold a reference to the activity.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
