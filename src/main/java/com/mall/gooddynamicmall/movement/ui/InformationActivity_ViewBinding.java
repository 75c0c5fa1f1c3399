/*
 * Connects InformationActivity's annotated fields and onClick to views looked up under a root
 * view, and releases them in unbind. Three tab layouts are both stored in fields and given
 * listeners. The back button and two text labels only get listeners, and the title and list are
 * only stored.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null in unbind so a second call is detected.
   */
  private InformationActivity target;

  /**
   * These six fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131231171;

  private View view2131231184;

  private View view2131231161;

  private View view2131230770;

  private View view2131231379;

  private View view2131231435;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // findRequiredView throws if the id is missing; the description names both the field and the
    // method because this view feeds both.
    view = Utils.findRequiredView(source, R.id.rl_information_health, "field 'rlInformationHealth' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before it is stored in the field.
    target.rlInformationHealth = Utils.castView(view, R.id.rl_information_health, "field 'rlInformationHealth'", RelativeLayout.class);
    view2131231171 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; every listener forwards the view to
    // onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_players_to_share, "field 'rlPlayersToShare' and method 'onClick'");
    target.rlPlayersToShare = Utils.castView(view, R.id.rl_players_to_share, "field 'rlPlayersToShare'", RelativeLayout.class);
    view2131231184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_charity_information, "field 'rlCharityInformation' and method 'onClick'");
    target.rlCharityInformation = Utils.castView(view, R.id.rl_charity_information, "field 'rlCharityInformation'", RelativeLayout.class);
    view2131231161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view is only stored, with no listener, since rows handle their own taps.
    target.rvHotGoods = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvHotGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text labels are not stored in fields and only get click listeners.
    view = Utils.findRequiredView(source, R.id.tv_information_health, "method 'onClick'");
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_players_to_share, "method 'onClick'");
    view2131231435 = view;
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
    InformationActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.tvAppTitle = null;
    target.rlInformationHealth = null;
    target.rlPlayersToShare = null;
    target.rlCharityInformation = null;
    target.rvHotGoods = null;

    // All six listeners are removed before their views are released, so no clicks reach the
    // activity after unbind.
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231184.setOnClickListener(null);
    view2131231184 = null;
    view2131231161.setOnClickListener(null);
    view2131231161 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
  }
}
