/*
 * Connects the views of CompassionAddUpdateDeleteActivity to its fields and sends their clicks to
 * its onClick method. The constructor finds each required view by resource id inside the source
 * view and casts it into the matching activity field. It keeps each view that gets a click
 * listener in a field of its own, and gives that view a listener that forwards to target.onClick.
 * unbind reverses this: it clears the activity fields and detaches every listener, and only the
 * first call succeeds.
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

/**
 * Holds the activity and the click views from construction until unbind, which is the only method
 * that releases them.
 */
public class CompassionAddUpdateDeleteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CompassionAddUpdateDeleteActivity target;

  /**
   * Each view field like this one holds a view that got a click listener in the constructor, so
   * that unbind can remove the listener without searching the layout again.
   */
  private View view2131231449;

  private View view2131231028;

  private View view2131230994;

  private View view2131230995;

  private View view2131230996;

  private View view2131230997;

  private View view2131230998;

  private View view2131230999;

  private View view2131230770;

  private View view2131231348;

  private View view2131231491;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public CompassionAddUpdateDeleteActivity_ViewBinding(CompassionAddUpdateDeleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes construction
   * fail. The description string names the field or method in the exception message.
   */
  @UiThread
  public CompassionAddUpdateDeleteActivity_ViewBinding(final CompassionAddUpdateDeleteActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view and casts it to TextView in one step, for fields that need no click listener.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // The view is fetched once as a plain View so that it can be cast into tvRelease and also kept
    // for the click listener below.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    view2131231449 = view;
    // All the listeners call the same target.onClick, so that method must tell views apart by id.
    // The debouncing listener drops a second tap that arrives before the first one's reset has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lyTwo = Utils.findRequiredViewAsType(source, R.id.ly_two, "field 'lyTwo'", LinearLayout.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_zhu, "field 'imgZhu' and method 'onClick'");
    target.imgZhu = Utils.castView(view, R.id.img_zhu, "field 'imgZhu'", ImageView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The six image slots follow the same pattern: for index 0 through 5, the id img_pngImageN
    // fills the field imgPagImageN, and its view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.img_pngImage0, "field 'imgPagImage0' and method 'onClick'");
    target.imgPagImage0 = Utils.castView(view, R.id.img_pngImage0, "field 'imgPagImage0'", ImageView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage1, "field 'imgPagImage1' and method 'onClick'");
    target.imgPagImage1 = Utils.castView(view, R.id.img_pngImage1, "field 'imgPagImage1'", ImageView.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage2, "field 'imgPagImage2' and method 'onClick'");
    target.imgPagImage2 = Utils.castView(view, R.id.img_pngImage2, "field 'imgPagImage2'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage3, "field 'imgPagImage3' and method 'onClick'");
    target.imgPagImage3 = Utils.castView(view, R.id.img_pngImage3, "field 'imgPagImage3'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage4, "field 'imgPagImage4' and method 'onClick'");
    target.imgPagImage4 = Utils.castView(view, R.id.img_pngImage4, "field 'imgPagImage4'", ImageView.class);
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage5, "field 'imgPagImage5' and method 'onClick'");
    target.imgPagImage5 = Utils.castView(view, R.id.img_pngImage5, "field 'imgPagImage5'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'etContent'", EditText.class);
    // The back image, tv_delete and tv_upadate get only a click listener and no activity field, so
    // unbind clears their listeners but has no field to null for them.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    view2131231348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upadate, "method 'onClick'");
    view2131231491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Must be called at most once; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local variable and clears the field before doing any work, so a repeated
    // call hits the null check even if this one stops partway.
    CompassionAddUpdateDeleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field that the constructor filled, so the activity keeps no references to
    // views after unbinding.
    target.tvAppTitle = null;
    target.tvRelease = null;
    target.lyTwo = null;
    target.edtTitle = null;
    target.imgZhu = null;
    target.imgPagImage0 = null;
    target.imgPagImage1 = null;
    target.imgPagImage2 = null;
    target.imgPagImage3 = null;
    target.imgPagImage4 = null;
    target.imgPagImage5 = null;
    target.etContent = null;

    // Removing the listeners also matters because each anonymous listener captures target, so a
    // view that outlives the binding would otherwise keep the activity reachable.
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231348.setOnClickListener(null);
    view2131231348 = null;
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
  }
}
