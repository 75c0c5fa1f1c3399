/*
 * Binds TaskForLoveActivity's title, task detail texts and password field from the given root, or
 * from the window's decor view by default. It routes clicks on the return image and the confirm
 * button to the activity's onClick. Each lookup is required, so a layout missing one of these ids
 * fails at bind time rather than later. unbind clears every field and both listeners, and a second
 * call throws IllegalStateException.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class TaskForLoveActivity_ViewBinding implements Unbinder {
  private TaskForLoveActivity target;

  /**
   * Both clickable views are kept only so unbind can detach their listeners.
   */
  private View viewAppImgReturn;

  private View viewButOk;

  @UiThread
  public TaskForLoveActivity_ViewBinding(TaskForLoveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskForLoveActivity_ViewBinding(final TaskForLoveActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvForTheRequired = Utils.findRequiredViewAsType(source, R.id.tv_for_the_required, "field 'tvForTheRequired'", TextView.class);
    target.tvForReward = Utils.findRequiredViewAsType(source, R.id.tv_for_reward, "field 'tvForReward'", TextView.class);
    target.tvTheyCount = Utils.findRequiredViewAsType(source, R.id.tv_they_count, "field 'tvTheyCount'", TextView.class);
    target.tvLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
    target.edtPwad = Utils.findRequiredViewAsType(source, R.id.edt_pwad, "field 'edtPwad'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    viewAppImgReturn = view;
    // Debouncing ignores further clicks until the main thread runs its re-enable task, so a quick
    // double tap on confirm reaches onClick once and sends one redemption.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
    viewButOk = view;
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
    TaskForLoveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.tvAppTitle = null;
    target.tvTitle = null;
    target.tvForTheRequired = null;
    target.tvForReward = null;
    target.tvTheyCount = null;
    target.tvLoveNumber = null;
    target.edtPwad = null;

    viewAppImgReturn.setOnClickListener(null);
    viewAppImgReturn = null;
    viewButOk.setOnClickListener(null);
    viewButOk = null;
  }
}
