/*
 * Binds TeamMemberDetailsActivity's title, member RecyclerView and search field from the given
 * root, or from the window's decor view by default. It routes clicks on the return image and the
 * search text to the activity's onClick. Each lookup is required, so a missing id fails when
 * binding. unbind may run once: it clears the three fields and detaches both listeners, and a
 * second call throws IllegalStateException.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class TeamMemberDetailsActivity_ViewBinding implements Unbinder {
  private TeamMemberDetailsActivity target;

  private View viewAppImgReturn;

  private View viewTvSearch;

  @UiThread
  public TeamMemberDetailsActivity_ViewBinding(TeamMemberDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMemberDetailsActivity_ViewBinding(final TeamMemberDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // The rvAssociation field is bound to the rv_hot_goods id, so the layout must use that id for
    // the member list.
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    target.edtSearchPhone = Utils.findRequiredViewAsType(source, R.id.et_search_phone, "field 'edtSearchPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewTvSearch = view;
    // Debouncing ignores further clicks until the main thread runs its re-enable task, so a rapid
    // double tap filters once.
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
    TeamMemberDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rvAssociation = null;
    target.edtSearchPhone = null;

    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
