/*
 * Binds AddLoveTeamActivity's annotated fields to views and routes clicks to its onClick. The
 * constructor looks up each view by id, keeps every clickable view in a field and attaches a
 * debouncing listener to it. unbind reverses all of this and may run only once, because a second
 * call throws.
 */
package com.mall.gooddynamicmall.homelove.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class AddLoveTeamActivity_ViewBinding implements Unbinder {
  private AddLoveTeamActivity target;

  private View view2131230770;

  private View view2131231021;

  private View view2131230799;

  private View view2131230961;

  @UiThread
  public AddLoveTeamActivity_ViewBinding(AddLoveTeamActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set.
    // ButterKnife.bind in onCreate runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLoveTeamActivity_ViewBinding(final AddLoveTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edtTreamName = Utils.findRequiredViewAsType(source, R.id.et_tream_name, "field 'edtTreamName'", EditText.class);
    target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'edtIntroduce'", EditText.class);
    // img_team_logo is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.img_team_logo, "field 'imgTeamLogo' and method 'onClick'");
    target.imgTeamLogo = Utils.castView(view, R.id.img_team_logo, "field 'imgTeamLogo'", ImageView.class);
    view2131231021 = view;
    // The debouncing listener drops repeat clicks that arrive before the current one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are kept in fields solely so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_address, "method 'onClick'");
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_submit, "method 'onClick'");
    view2131230799 = view;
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
    AddLoveTeamActivity target = this.target;
    // target also marks the bound state: it becomes null after the first unbind, which makes a
    // second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the old layout.
    target.tvAppTitle = null;
    target.tvAddress = null;
    target.edtTreamName = null;
    target.edtIntroduce = null;
    target.imgTeamLogo = null;

    // Removing each listener stops the views from holding the activity through the anonymous
    // listener objects.
    view2131231021.setOnClickListener(null);
    view2131231021 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
