/*
 * Wires a CityGoodwillAmbassadorActivity's view fields to the views under a root view and routes
 * clicks on the complete text, the uploaded image and the return image to the activity's onClick.
 * The constructor looks up and casts each required view and stores it on the target. Each
 * clickable view gets a debouncing listener and is kept here as well. unbind clears the target's
 * fields, detaches those listeners, and throws if it is called a second time.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;

public class CityGoodwillAmbassadorActivity_ViewBinding implements Unbinder {
  private CityGoodwillAmbassadorActivity target;

  private View tvCompleteView;
  private View imgConView;
  private View appImgReturnView;

  @UiThread
  public CityGoodwillAmbassadorActivity_ViewBinding(CityGoodwillAmbassadorActivity target) {
    // Uses the decor view, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityGoodwillAmbassadorActivity_ViewBinding(final CityGoodwillAmbassadorActivity target, View source) {
    this.target = target;

    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    View view;
    // Found once because this view serves as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // The debouncing listener ignores a repeat click that comes before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTwo = Utils.findRequiredViewAsType(source, R.id.ly_two, "field 'lyTwo'", LinearLayout.class);
    target.lyOne = Utils.findRequiredViewAsType(source, R.id.ly_one, "field 'lyOne'", LinearLayout.class);
    target.cicle = Utils.findRequiredViewAsType(source, R.id.cicle, "field 'cicle'", ZQImageViewRoundOval.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvBasedLove = Utils.findRequiredViewAsType(source, R.id.tv_based_love, "field 'tvBasedLove'", TextView.class);
    target.tvBonusLove = Utils.findRequiredViewAsType(source, R.id.tv_bonus_love, "field 'tvBonusLove'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Tapping this image starts the gallery pick in the activity.
    view = Utils.findRequiredView(source, R.id.img_con, "field 'imgCon' and method 'onClick'");
    target.imgCon = Utils.castView(view, R.id.img_con, "field 'imgCon'", ImageView.class);
    imgConView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return image has no field on the target; only its listener is wired and kept.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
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
    CityGoodwillAmbassadorActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the views.
    target.tvAppTitle = null;
    target.tvComplete = null;
    target.lyTwo = null;
    target.lyOne = null;
    target.cicle = null;
    target.tvUserNumber = null;
    target.tvUserCity = null;
    target.tvRealName = null;
    target.tvBasedLove = null;
    target.tvBonusLove = null;
    target.tvType = null;
    target.imgCon = null;

    // Detaching each listener breaks the view's reference to the target before the view references
    // are dropped.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    imgConView.setOnClickListener(null);
    imgConView = null;
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
  }
}
