/*
 * Connects CertificationAnnouncementActivity to its layout for ButterKnife. It finds the annotated
 * views, stores them in the activity's fields, and sends clicks on the return button and the three
 * tab layouts to the activity's onClick. The view fields hold the four clickable views so unbind
 * can later remove their listeners and drop every reference to the activity and its views.
 */
package com.mall.gooddynamicmall.movement.ui;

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

public class CertificationAnnouncementActivity_ViewBinding implements Unbinder {
  private CertificationAnnouncementActivity target;

  private View view2131230770;

  private View view2131231093;

  private View view2131231100;

  private View view2131231092;

  @UiThread
  public CertificationAnnouncementActivity_ViewBinding(CertificationAnnouncementActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationAnnouncementActivity_ViewBinding(final CertificationAnnouncementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when the id is missing from the
    // layout. A layout change that removes one of these views therefore fails here, at bind time.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ly_my_team, "field 'lyMyTeam' and method 'onClick'");
    target.lyMyTeam = Utils.castView(view, R.id.ly_my_team, "field 'lyMyTeam'", LinearLayout.class);
    view2131231092 = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted to the view turns
    // it back on, so a fast double tap sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_near_team, "field 'lyNearTeam' and method 'onClick'");
    target.lyNearTeam = Utils.castView(view, R.id.ly_near_team, "field 'lyNearTeam'", LinearLayout.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_people_nearby, "field 'lyPeopleNearby' and method 'onClick'");
    target.lyPeopleNearby = Utils.castView(view, R.id.ly_people_nearby, "field 'lyPeopleNearby'", LinearLayout.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for the return button, so this class is the only place that keeps
    // it for unbinding.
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
    CertificationAnnouncementActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rvAssociation = null;
    target.lyMyTeam = null;
    target.lyNearTeam = null;
    target.lyPeopleNearby = null;

    // Removing the forwarding listeners breaks each view's link back to the activity.
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
