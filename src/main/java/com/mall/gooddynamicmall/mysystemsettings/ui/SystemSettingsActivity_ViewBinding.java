/*
 * Connects SystemSettingsActivity's title field and four clickable views as a ButterKnife
 * Unbinder. The constructor finds each required view under a root view. Each click is forwarded
 * through a debouncing listener to the activity's onClick, which branches on the view id. unbind()
 * clears the title field and removes all four listeners, and it may be called once.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class SystemSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); that null is how a repeated unbind is detected.
   */
  private SystemSettingsActivity target;

  /**
   * These four views have no field in the activity; they are kept only so their listeners can be
   * removed.
   */
  private View appImgReturnClickView;
  private View butLogOffClickView;
  private View changeLoginPasswordClickView;
  private View setTransactionPasswordClickView;

  @UiThread
  public SystemSettingsActivity_ViewBinding(SystemSettingsActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSettingsActivity_ViewBinding(final SystemSettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // Throws if the layout has no view with this id; the text only appears in that error message.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_log_off, "method 'onClick'");
    butLogOffClickView = view;
    // The log-off click reaches onClick, which sends the logout request and clears local user
    // data.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_login_password, "method 'onClick'");
    changeLoginPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_transaction_password, "method 'onClick'");
    setTransactionPasswordClickView = view;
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
    SystemSettingsActivity target = this.target;
    // Thrown when unbind() is called again after target was already nulled.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvAppTitle = null;

    // Detaching the listeners drops the captured activity reference held by each view.
    appImgReturnClickView.setOnClickListener(null);
    appImgReturnClickView = null;
    butLogOffClickView.setOnClickListener(null);
    butLogOffClickView = null;
    changeLoginPasswordClickView.setOnClickListener(null);
    changeLoginPasswordClickView = null;
    setTransactionPasswordClickView.setOnClickListener(null);
    setTransactionPasswordClickView = null;
  }
}
