/*
 * Connects AddUpdateDeleteArticleActivity's fields to views in its window and routes clicks to its
 * onClick. The constructor finds each required view by id, assigns six fields and attaches
 * debouncing click listeners to five views. unbind reverses all of this and may run only once.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class AddUpdateDeleteArticleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private AddUpdateDeleteArticleActivity target;

  /**
   * Views with a listener are kept so unbind can detach it; app_img_return, tv_delete and
   * tv_upadate have no field in the activity, so these are the only references held to them.
   */
  private View tvReleaseView;
  private View imgConView;
  private View appImgReturnView;
  private View tvDeleteView;
  private View tvUpadateView;

  @UiThread
  public AddUpdateDeleteArticleActivity_ViewBinding(AddUpdateDeleteArticleActivity target) {
    // Binding against the decor view searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUpdateDeleteArticleActivity_ViewBinding(final AddUpdateDeleteArticleActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // findRequiredView throws at bind time if the id is absent, and the description names the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    // DebouncingOnClickListener drops a click that follows too closely after one it has already
    // handled, which guards against double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lyOne = Utils.findRequiredViewAsType(source, R.id.ly_one, "field 'lyOne'", LinearLayout.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_context, "field 'edtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_con, "field 'imgCon' and method 'onClick'");
    target.imgCon = Utils.castView(view, R.id.img_con, "field 'imgCon'", ImageView.class);
    imgConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The return, delete and update buttons are needed only for clicks, so they are found without
    // a cast or a field assignment.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upadate, "method 'onClick'");
    tvUpadateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUpdateDeleteArticleActivity target = this.target;
    // A second unbind fails fast instead of touching state that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvAppTitle = null;
    target.tvRelease = null;
    target.lyOne = null;
    target.edtTitle = null;
    target.edtContent = null;
    target.imgCon = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // target through the listener classes.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    imgConView.setOnClickListener(null);
    imgConView = null;
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvUpadateView.setOnClickListener(null);
    tvUpadateView = null;
  }
}
