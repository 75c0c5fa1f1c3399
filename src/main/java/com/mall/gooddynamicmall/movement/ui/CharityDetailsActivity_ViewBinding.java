/*
 * Connects CharityDetailsActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id and stops with the quoted description if a required view is
 * missing or of the wrong type. It then attaches debouncing listeners to the back button and the
 * players row, and both forward to target.onClick. unbind clears the fields and listeners and may
 * run only once.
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

public class CharityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; afterwards null, which is how a second unbind call is detected.
   */
  private CharityDetailsActivity target;

  /**
   * The back button, kept so unbind can remove its click listener.
   */
  private View view2131230770;

  /**
   * The players row, kept so unbind can remove its click listener.
   */
  private View view2131231187;

  @UiThread
  public CharityDetailsActivity_ViewBinding(CharityDetailsActivity target) {
    // The window's decor view is used as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharityDetailsActivity_ViewBinding(final CharityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent or the view is not a
    // TextView or ImageView as required.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.imgTeamLogo = Utils.findRequiredViewAsType(source, R.id.img_team_logo, "field 'imgTeamLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreationTime = Utils.findRequiredViewAsType(source, R.id.tv_creation_time, "field 'tvCreationTime'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_see_the_players, "method 'onClick'");
    view2131231187 = view;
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
    CharityDetailsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgTeamLogo = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.tvPeopleNumber = null;
    target.tvActive = null;
    target.tvUserName = null;
    target.tvCreationTime = null;
    target.tvIntroduce = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
  }
}
