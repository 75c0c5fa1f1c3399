/*
 * Connects ThereAreTasksActivity's bound fields to views found by id under a source view, and
 * sends clicks on seven views to its onClick. The constructor looks up each view; Utils throws
 * when a required id is missing or the view has the wrong type. It keeps every clickable view so
 * that unbind can remove its listener. unbind clears the fields and listeners once; a second call
 * throws.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class ThereAreTasksActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind is detected.
   */
  private ThereAreTasksActivity target;

  /**
   * Held only so that unbind can remove the listener set on this view.
   */
  private View rlAllTasksView;

  private View rlMyTasksView;

  private View rlHistoryTasksView;

  private View appImgReturnView;

  private View tvAllTasksView;

  private View tvMyTasksView;

  private View tvHistoryTasksView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, as
   * onCreate does before binding.
   */
  @UiThread
  public ThereAreTasksActivity_ViewBinding(ThereAreTasksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThereAreTasksActivity_ViewBinding(final ThereAreTasksActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
    target.tvTotalLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_love_number, "field 'tvTotalLoveNumber'", TextView.class);
    target.tvTheyCountNumber = Utils.findRequiredViewAsType(source, R.id.tv_they_count_number, "field 'tvTheyCountNumber'", TextView.class);
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    // Found untyped first because this view is both a field and a click source; castView then
    // checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_all_tasks, "field 'rlAllTasks' and method 'onClick'");
    target.rlAllTasks = Utils.castView(view, R.id.rl_all_tasks, "field 'rlAllTasks'", RelativeLayout.class);
    rlAllTasksView = view;
    // ButterKnife's DebouncingOnClickListener forwards a click to onClick and drops further clicks
    // that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_tasks, "field 'rlMyTasks' and method 'onClick'");
    target.rlMyTasks = Utils.castView(view, R.id.rl_my_tasks, "field 'rlMyTasks'", RelativeLayout.class);
    rlMyTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history_tasks, "field 'rlHostoryTasks' and method 'onClick'");
    target.rlHostoryTasks = Utils.castView(view, R.id.rl_history_tasks, "field 'rlHostoryTasks'", RelativeLayout.class);
    rlHistoryTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two layouts are bound as fields only; no listener is attached to them.
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    target.lyAccording = Utils.findRequiredViewAsType(source, R.id.ly_according, "field 'lyAccording'", LinearLayout.class);
    // The back image and the three tab text views are bound only for clicks and have no field on
    // the target.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_tasks, "method 'onClick'");
    tvAllTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_tasks, "method 'onClick'");
    tvMyTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_tasks, "method 'onClick'");
    tvHistoryTasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field and removes each listener, so the views no longer hold the activity;
   * target is cleared first, so a repeat call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThereAreTasksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvLoveNumber = null;
    target.tvTotalLoveNumber = null;
    target.tvTheyCountNumber = null;
    target.rvAssociation = null;
    target.rlAllTasks = null;
    target.rlMyTasks = null;
    target.rlHostoryTasks = null;
    target.lyEmpty = null;
    target.lyAccording = null;

    // Listeners are removed through the stored view references, because the target's fields are
    // already null at this point.
    rlAllTasksView.setOnClickListener(null);
    rlAllTasksView = null;
    rlMyTasksView.setOnClickListener(null);
    rlMyTasksView = null;
    rlHistoryTasksView.setOnClickListener(null);
    rlHistoryTasksView = null;
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    tvAllTasksView.setOnClickListener(null);
    tvAllTasksView = null;
    tvMyTasksView.setOnClickListener(null);
    tvMyTasksView = null;
    tvHistoryTasksView.setOnClickListener(null);
    tvHistoryTasksView = null;
  }
}
