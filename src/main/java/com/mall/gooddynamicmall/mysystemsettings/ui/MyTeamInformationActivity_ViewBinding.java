/*
 * Binds MyTeamInformationActivity's views from a root view into the activity's fields, and sends
 * clicks on the complete text and the return image to the activity's onClick. unbind undoes this
 * by setting the fields back to null and removing both click listeners. The constructor must run
 * on the UI thread, after the layout is set. unbind may be called only once.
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

public class MyTeamInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as cleared, so a second unbind
   * throws.
   */
  private MyTeamInformationActivity target;

  /**
   * Kept only so unbind can detach the click listener from the return image.
   */
  private View view2131230770;

  /**
   * Kept only so unbind can detach the click listener from the complete text.
   */
  private View view2131231337;

  @UiThread
  public MyTeamInformationActivity_ViewBinding(MyTeamInformationActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamInformationActivity_ViewBinding(final MyTeamInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the root or the view has another type;
    // the quoted text names the field in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // Looked up as a plain view first because the same view feeds both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view2131231337 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvPersonalValueLove = Utils.findRequiredViewAsType(source, R.id.tv_personal_value_love, "field 'tvPersonalValueLove'", TextView.class);
    target.tvCommunityLove = Utils.findRequiredViewAsType(source, R.id.tv_community_love, "field 'tvCommunityLove'", TextView.class);
    target.tvKeepPushingNumber = Utils.findRequiredViewAsType(source, R.id.tv_keep_pushing_number, "field 'tvKeepPushingNumber'", TextView.class);
    target.tvTeamAlwaysLoveValue = Utils.findRequiredViewAsType(source, R.id.tv_team_always_love_value, "field 'tvTeamAlwaysLoveValue'", TextView.class);
    target.tvRegionalLoveValue = Utils.findRequiredViewAsType(source, R.id.tv_regional_love_value, "field 'tvRegionalLoveValue'", TextView.class);
    target.lyNullEmpty = Utils.findRequiredViewAsType(source, R.id.ly_null_empty, "field 'lyNullEmpty'", LinearLayout.class);
    // The return image gets no field on the activity; only its click is bound.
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
    MyTeamInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvComplete = null;
    target.rvAssociation = null;
    target.tvTotalNumber = null;
    target.tvPersonalValueLove = null;
    target.tvCommunityLove = null;
    target.tvKeepPushingNumber = null;
    target.tvTeamAlwaysLoveValue = null;
    target.tvRegionalLoveValue = null;
    target.lyNullEmpty = null;

    // Listeners are cleared because each one captures the activity.
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
