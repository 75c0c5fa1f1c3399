/*
 * Connects the activity's four view fields and its two click targets to views found under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root. Both click targets go through DebouncingOnClickListener to the same onClick, which
 * tells them apart by view id.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class TeamMemberRecruitmentActivity_ViewBinding implements Unbinder {
  private TeamMemberRecruitmentActivity target;

  private View appImgReturnView;
  private View butShareView;

  @UiThread
  public TeamMemberRecruitmentActivity_ViewBinding(TeamMemberRecruitmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberRecruitmentActivity_ViewBinding(final TeamMemberRecruitmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvPromotionCode = Utils.findRequiredViewAsType(source, R.id.tv_promotion_code, "field 'tvPromotionCode'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    // The clickable views are kept so that unbind can remove their listeners.
    appImgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_share, "method 'onClick'");
    butShareView = view;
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
    TeamMemberRecruitmentActivity target = this.target;
    // Because target is set to null on the first unbind, a second call fails here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvPromotionCode = null;
    target.imgCode = null;
    target.tvComplete = null;

    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    butShareView.setOnClickListener(null);
    butShareView = null;
  }
}
