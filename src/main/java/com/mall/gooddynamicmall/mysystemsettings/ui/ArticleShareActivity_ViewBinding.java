/*
 * Connects ArticleShareActivity's annotated fields and click handler to the views in its layout,
 * and releases them on unbind. The constructor looks up each required view by id, casts it into
 * the target's field, and routes clicks on the publish text and back icon to target.onClick
 * through DebouncingOnClickListener, which drops rapid repeat clicks. It keeps both clickable
 * views so unbind can detach their listeners.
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

public class ArticleShareActivity_ViewBinding implements Unbinder {
  private ArticleShareActivity target;

  private View view2131231337;

  private View view2131230770;

  @UiThread
  public ArticleShareActivity_ViewBinding(ArticleShareActivity target) {
    // Searches the activity's whole decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleShareActivity_ViewBinding(final ArticleShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // The publish text is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvCompletet' and method 'onClick'");
    target.tvCompletet = Utils.castView(view, R.id.tv_complete, "field 'tvCompletet'", TextView.class);
    view2131231337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    target.lyNullEmpty = Utils.findRequiredViewAsType(source, R.id.ly_null_empty, "field 'lyNullEmpty'", LinearLayout.class);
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
    ArticleShareActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvCompletet = null;
    target.rvAssociation = null;
    target.lyNullEmpty = null;

    // Removing the listeners drops their references to the activity, and nulling the fields
    // releases the views.
    view2131231337.setOnClickListener(null);
    view2131231337 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
  }
}
