/*
 * Connects LoveTransactionRecordActivity's title, list and four tab text views to the views found
 * under a root view. It routes clicks on the four tabs and on the return icon to the activity's
 * onClick. The constructor fills the fields and listeners at once, and ButterKnife's Utils throws
 * if a required id is absent or has the wrong type. unbind reverses the work exactly once. It
 * nulls the fields, detaches the five listeners, and throws IllegalStateException if it is called
 * again.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class LoveTransactionRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterward, which is what the repeated-unbind check
   * relies on.
   */
  private LoveTransactionRecordActivity target;

  /**
   * The four tab views are both fields and click sources. These references exist so unbind can
   * clear their listeners without going through the activity.
   */
  private View loveToBuyClickView;

  private View loveToSellClickView;

  private View loveTradeClickView;

  private View loveBeenCompletedClickView;

  private View appImgReturnClickView;

  @UiThread
  public LoveTransactionRecordActivity_ViewBinding(LoveTransactionRecordActivity target) {
    // The decor view is the search root, so this form only works after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveTransactionRecordActivity_ViewBinding(final LoveTransactionRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // The list is bound as a field only; no click routing is attached to it.
    target.rvExchange = Utils.findRequiredViewAsType(source, R.id.rv_exchange, "field 'rvExchange'", RecyclerView.class);
    // Each tab follows the same pattern: find once, cast into the activity's field, remember the
    // view, then attach a debounced listener. A later tap on any tab calls the same onClick, which
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_love_to_buy, "field 'tvLoveToBuy' and method 'onClick'");
    target.tvLoveToBuy = Utils.castView(view, R.id.tv_love_to_buy, "field 'tvLoveToBuy'", TextView.class);
    loveToBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_to_sell, "field 'tvLoveToSell' and method 'onClick'");
    target.tvLoveToSell = Utils.castView(view, R.id.tv_love_to_sell, "field 'tvLoveToSell'", TextView.class);
    loveToSellClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_trade, "field 'tvLoveTrade' and method 'onClick'");
    target.tvLoveTrade = Utils.castView(view, R.id.tv_love_trade, "field 'tvLoveTrade'", TextView.class);
    loveTradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_been_completed, "field 'tvLoveBeenCompleted' and method 'onClick'");
    target.tvLoveBeenCompleted = Utils.castView(view, R.id.tv_love_been_completed, "field 'tvLoveBeenCompleted'", TextView.class);
    loveBeenCompletedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return icon gets a listener but no field, so the activity cannot reach this view
    // directly.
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
    LoveTransactionRecordActivity target = this.target;
    // A second unbind throws rather than acting on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, but both steps run only after the target reference
    // has been dropped.
    target.tvAppTitle = null;
    target.rvExchange = null;
    target.tvLoveToBuy = null;
    target.tvLoveToSell = null;
    target.tvLoveTrade = null;
    target.tvLoveBeenCompleted = null;

    // Each listener is removed, then its holder nulled, so neither the view nor this binding keeps
    // the anonymous listener that captures the activity.
    loveToBuyClickView.setOnClickListener(null);
    loveToBuyClickView = null;
    loveToSellClickView.setOnClickListener(null);
    loveToSellClickView = null;
    loveTradeClickView.setOnClickListener(null);
    loveTradeClickView = null;
    loveBeenCompletedClickView.setOnClickListener(null);
    loveBeenCompletedClickView = null;
    appImgReturnClickView.setOnClickListener(null);
    appImgReturnClickView = null;
  }
}
