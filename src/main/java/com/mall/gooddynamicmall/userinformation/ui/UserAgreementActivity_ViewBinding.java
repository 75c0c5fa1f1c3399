/*
 * Connects UserAgreementActivity's fields to views in its layout and sends clicks on the return
 * image to its onClick; unbind undoes all of this and may run once.
 */
package com.mall.gooddynamicmall.userinformation.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Binds the title and the agreement text, and routes the return image's clicks to
 * UserAgreementActivity.onClick.
 */
public class UserAgreementActivity_ViewBinding implements Unbinder {
  private UserAgreementActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View viewAppImgReturn;

  @UiThread
  public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field in its message, if the layout lacks the id or holds a view of
    // another type.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.htmlAgreement = Utils.findRequiredViewAsType(source, R.id.html_agreement, "field 'htmlAgreement'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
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
    UserAgreementActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.htmlAgreement = null;

    // Detached so the view no longer holds a listener that reaches the activity.
    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
  }
}
