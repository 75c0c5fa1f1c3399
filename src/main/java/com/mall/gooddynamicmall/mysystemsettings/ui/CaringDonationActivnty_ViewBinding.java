/*
 * Wires a CaringDonationActivnty's view fields and click handlers to the views under a root view,
 * and undoes that wiring in unbind. The constructor looks up each required view by id, casts it to
 * the field's type and stores it on the target. Clicks on the complete text and the return image
 * both go to target.onClick through a debouncing listener. The clickable views are kept here so
 * unbind can detach their listeners; unbind may run only once, since a second call throws.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class CaringDonationActivnty_ViewBinding implements Unbinder {
  private CaringDonationActivnty target;

  private View tvCompleteView;
  private View appImgReturnView;

  @UiThread
  public CaringDonationActivnty_ViewBinding(CaringDonationActivnty target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaringDonationActivnty_ViewBinding(final CaringDonationActivnty target, View source) {
    this.target = target;

    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvCompletet' and method 'onClick'");
    target.tvCompletet = Utils.castView(view, R.id.tv_complete, "field 'tvCompletet'", TextView.class);
    tvCompleteView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so onClick does not fire twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    target.lyNullEmpty = Utils.findRequiredViewAsType(source, R.id.ly_null_empty, "field 'lyNullEmpty'", LinearLayout.class);
    // The return image has no field on the target, so only this class keeps a reference to it, for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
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
    CaringDonationActivnty target = this.target;
    // A null target marks bindings already cleared; a second unbind fails here instead of touching
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvCompletet = null;
    target.rvAssociation = null;
    target.lyNullEmpty = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which refer
    // to the target.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
  }
}
