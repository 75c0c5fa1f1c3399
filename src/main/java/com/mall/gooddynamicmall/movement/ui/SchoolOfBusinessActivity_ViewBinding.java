/*
 * Connects SchoolOfBusinessActivity's title, two tab areas and list to their views, and sends
 * clicks on both tabs and the return button to the activity's onClick. The constructor finds each
 * view by id under the given root and fails if a required id is missing. It keeps each clicked
 * view so that unbind can detach its listener. unbind also nulls the activity's fields and may be
 * called only once.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class SchoolOfBusinessActivity_ViewBinding implements Unbinder {
  private SchoolOfBusinessActivity target;

  private View viewRlGraphicArea;

  private View viewRlVideoArea;

  private View viewAppImgReturn;

  @UiThread
  public SchoolOfBusinessActivity_ViewBinding(SchoolOfBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolOfBusinessActivity_ViewBinding(final SchoolOfBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // Each tab view is both a field and a click source, so it is found once, cast to
    // RelativeLayout for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.rl_graphic_area, "field 'rlGraphicArea' and method 'onClick'");
    target.rlGraphicArea = Utils.castView(view, R.id.rl_graphic_area, "field 'rlGraphicArea'", RelativeLayout.class);
    viewRlGraphicArea = view;
    // The debouncing listener drops a click that comes right after another, so a double tap on a
    // tab sends one request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_area, "field 'rlVideoArea' and method 'onClick'");
    target.rlVideoArea = Utils.castView(view, R.id.rl_video_area, "field 'rlVideoArea'", RelativeLayout.class);
    viewRlVideoArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list has no click binding, so only its field is set.
    target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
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
    SchoolOfBusinessActivity target = this.target;
    // After the first call target is null, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.rlGraphicArea = null;
    target.rlVideoArea = null;
    target.rvAssociation = null;

    // Each stored view loses its listener, and with it the reference to the activity.
    viewRlGraphicArea.setOnClickListener(null);
    viewRlGraphicArea = null;
    viewRlVideoArea.setOnClickListener(null);
    viewRlVideoArea = null;
    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
  }
}
