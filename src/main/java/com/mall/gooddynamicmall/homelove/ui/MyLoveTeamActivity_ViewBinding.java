/*
 * ButterKnife binding for MyLoveTeamActivity. The constructor finds each @BindView field by id
 * under the source view, and attaches debouncing click listeners to the two @OnClick ids, both
 * routed to target.onClick. unbind reverses this by nulling every field and detaching both
 * listeners.
 */
package com.mall.gooddynamicmall.homelove.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class MyLoveTeamActivity_ViewBinding implements Unbinder {
  private MyLoveTeamActivity target;

  /**
   * Kept so unbind can remove the return button's listener.
   */
  private View view2131230770;

  private View view2131231187;

  @UiThread
  public MyLoveTeamActivity_ViewBinding(MyLoveTeamActivity target) {
    // Uses the window's decor view as the root, so every view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLoveTeamActivity_ViewBinding(final MyLoveTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error naming the field if the id is missing or the view has
    // a different type.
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
    // The debouncing listener drops repeated clicks that arrive before the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_see_the_players, "method 'onClick'");
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLoveTeamActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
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

    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
  }
}
