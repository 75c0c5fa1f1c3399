/*
 * Binds AddTeamCharityActivity's annotated fields to views found under a root view. Clicks on the
 * logo, return, address and submit views go to its onClick through debouncing listeners. The views
 * that get listeners are kept in fields so that unbind can detach them. unbind also nulls the
 * activity's view fields, and it works only once: a second call throws.
 */
package com.mall.gooddynamicmall.movement.ui;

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

public class AddTeamCharityActivity_ViewBinding implements Unbinder {
  private AddTeamCharityActivity target;

  /**
   * Each of these four fields holds one clicked view, kept only so that unbind can remove its
   * listener.
   */
  private View view2131231021;

  private View view2131230770;

  private View view2131230961;

  private View view2131230799;

  @UiThread
  public AddTeamCharityActivity_ViewBinding(AddTeamCharityActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamCharityActivity_ViewBinding(final AddTeamCharityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field or method in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edtTreamName = Utils.findRequiredViewAsType(source, R.id.et_tream_name, "field 'edtTreamName'", EditText.class);
    target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'edtIntroduce'", EditText.class);
    // The logo view is both a bound field and a click target, so it is found once, cast for the
    // field, then given a listener.
    view = Utils.findRequiredView(source, R.id.img_team_logo, "field 'imgTeamLogo' and method 'onClick'");
    target.imgTeamLogo = Utils.castView(view, R.id.img_team_logo, "field 'imgTeamLogo'", ImageView.class);
    view2131231021 = view;
    // The debouncing listener filters out rapid repeat clicks before it calls the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    AddTeamCharityActivity target = this.target;
    // target is nulled before anything else, so a second unbind throws here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvAddress = null;
    target.edtTreamName = null;
    target.edtIntroduce = null;
    target.imgTeamLogo = null;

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
