/*
 * Binds CharityActivity's view fields to views found under a root view, and sends clicks on the
 * back, three tab and add views to the activity's onClick. unbind later clears both the fields and
 * those listeners.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 * Keeps the target and each view that got a click listener, so unbind can detach exactly those
 * listeners.
 */
public class CharityActivity_ViewBinding implements Unbinder {
  private CharityActivity target;

  private View viewImgAddInfo;

  private View viewAppImgReturn;

  private View viewTvCharityMy;

  private View viewTvCharityNear;

  private View viewTvCharityMan;

  @UiThread
  public CharityActivity_ViewBinding(CharityActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharityActivity_ViewBinding(final CharityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is absent or of another type, and the quoted
    // field or method text describes the missing binding in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.rlCharityMy = Utils.findRequiredViewAsType(source, R.id.rl_charity_my, "field 'rlCharityMy'", RelativeLayout.class);
    target.rlCharityNear = Utils.findRequiredViewAsType(source, R.id.rl_charity_near, "field 'rlCharityNear'", RelativeLayout.class);
    target.rlCharityMan = Utils.findRequiredViewAsType(source, R.id.rl_charity_man, "field 'rlCharityMan'", RelativeLayout.class);
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
    // The add icon is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_add_info, "field 'imgAddInfo' and method 'onClick'");
    target.imgAddInfo = Utils.castView(view, R.id.img_add_info, "field 'imgAddInfo'", ImageView.class);
    viewImgAddInfo = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so rapid taps do
    // not send repeated requests through onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyBottom = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBottom'", LinearLayout.class);
    // The back view has no field; only its reference is kept so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charity_my, "method 'onClick'");
    viewTvCharityMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charity_near, "method 'onClick'");
    viewTvCharityNear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charity_man, "method 'onClick'");
    viewTvCharityMan = view;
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
    CharityActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rlCharityMy = null;
    target.rlCharityNear = null;
    target.rlCharityMan = null;
    target.rvAssociation = null;
    target.lyEmpty = null;
    target.imgAddInfo = null;
    target.lyBottom = null;

    viewImgAddInfo.setOnClickListener(null);
    viewImgAddInfo = null;
    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
    viewTvCharityMy.setOnClickListener(null);
    viewTvCharityMy = null;
    viewTvCharityNear.setOnClickListener(null);
    viewTvCharityNear = null;
    viewTvCharityMan.setOnClickListener(null);
    viewTvCharityMan = null;
  }
}
