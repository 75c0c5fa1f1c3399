/*
 * Binds the release form's views to fields on ReleaseCaringDonationActivity and routes their
 * clicks to it as a ButterKnife Unbinder. The constructor looks up each view by id under a root
 * view and stores it in the activity's field. It gives every clickable view a listener that calls
 * the activity's single onClick, so that method must branch on the clicked view's id. unbind()
 * later clears those fields and detaches every listener, and it may run only once per binding.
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

public class ReleaseCaringDonationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that null marks the binding as already
   * cleared.
   */
  private ReleaseCaringDonationActivity target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener later. For the
   * return, time, delete and update views this is the only reference, because the activity has no
   * field for them.
   */
  private View releaseClickView;
  private View imgZhuClickView;
  private View imgPagImage0ClickView;
  private View imgPagImage1ClickView;
  private View imgPagImage2ClickView;
  private View imgPagImage3ClickView;
  private View imgPagImage4ClickView;
  private View imgPagImage5ClickView;
  private View appImgReturnClickView;
  private View lyTimeClickView;
  private View tvDeleteClickView;
  private View tvUpadateClickView;

  @UiThread
  public ReleaseCaringDonationActivity_ViewBinding(ReleaseCaringDonationActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the activity's content must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCaringDonationActivity_ViewBinding(final ReleaseCaringDonationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text only names the field in that error message.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // Looks up the view once and casts it separately, because the same object is needed both for
    // the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    releaseClickView = view;
    // The debouncing listener drops a click that arrives right after another, before the first is
    // handled; each listener just forwards the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyTwo = Utils.findRequiredViewAsType(source, R.id.ly_two, "field 'lyTwo'", LinearLayout.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_numbet, "field 'tvUserNumber'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtLoveNumber = Utils.findRequiredViewAsType(source, R.id.edt_love_number, "field 'edtLoveNumber'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The main image view gets the same pattern: it is stored in a field and its clicks go to
    // onClick.
    view = Utils.findRequiredView(source, R.id.img_zhu, "field 'imgZhu' and method 'onClick'");
    target.imgZhu = Utils.castView(view, R.id.img_zhu, "field 'imgZhu'", ImageView.class);
    imgZhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Image slots 0 to 5 are bound the same way: the ids img_pngImage0..5 go to fields
    // imgPagImage0..5, and each click reaches onClick with that slot's view.
    view = Utils.findRequiredView(source, R.id.img_pngImage0, "field 'imgPagImage0' and method 'onClick'");
    target.imgPagImage0 = Utils.castView(view, R.id.img_pngImage0, "field 'imgPagImage0'", ImageView.class);
    imgPagImage0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage1, "field 'imgPagImage1' and method 'onClick'");
    target.imgPagImage1 = Utils.castView(view, R.id.img_pngImage1, "field 'imgPagImage1'", ImageView.class);
    imgPagImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage2, "field 'imgPagImage2' and method 'onClick'");
    target.imgPagImage2 = Utils.castView(view, R.id.img_pngImage2, "field 'imgPagImage2'", ImageView.class);
    imgPagImage2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage3, "field 'imgPagImage3' and method 'onClick'");
    target.imgPagImage3 = Utils.castView(view, R.id.img_pngImage3, "field 'imgPagImage3'", ImageView.class);
    imgPagImage3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage4, "field 'imgPagImage4' and method 'onClick'");
    target.imgPagImage4 = Utils.castView(view, R.id.img_pngImage4, "field 'imgPagImage4'", ImageView.class);
    imgPagImage4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pngImage5, "field 'imgPagImage5' and method 'onClick'");
    target.imgPagImage5 = Utils.castView(view, R.id.img_pngImage5, "field 'imgPagImage5'", ImageView.class);
    imgPagImage5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content editor is bound in the middle of the click bindings and has no listener, so it
    // is a field only.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'etContent'", EditText.class);
    // Its description names only the method, so the activity gets no field for this view; only the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time row is handled the same way, with a click only and no field.
    view = Utils.findRequiredView(source, R.id.ly_time, "method 'onClick'");
    lyTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete view only triggers onClick, and its id is all the activity can use to recognise
    // it.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The update view is wired like delete, with a click and no field.
    view = Utils.findRequiredView(source, R.id.tv_upadate, "method 'onClick'");
    tvUpadateClickView = view;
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
    // Copies the target into a local first, so the field can be nulled before the activity's
    // fields are cleared.
    ReleaseCaringDonationActivity target = this.target;
    if (target == null) {
      // A second unbind() reaches here because target was nulled by the first, so it fails instead
      // of clearing twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every field set in the constructor, so the activity no longer holds these views after
    // unbind.
    target.tvAppTitle = null;
    target.tvRelease = null;
    target.lyTwo = null;
    target.tvUserNumber = null;
    target.edtTitle = null;
    target.edtLoveNumber = null;
    target.tvTime = null;
    target.imgZhu = null;
    target.imgPagImage0 = null;
    target.imgPagImage1 = null;
    target.imgPagImage2 = null;
    target.imgPagImage3 = null;
    target.imgPagImage4 = null;
    target.imgPagImage5 = null;
    target.etContent = null;

    // Removes the listeners, because each anonymous listener captures the activity through the
    // final target parameter and would keep it reachable from the views.
    releaseClickView.setOnClickListener(null);
    releaseClickView = null;
    imgZhuClickView.setOnClickListener(null);
    imgZhuClickView = null;
    imgPagImage0ClickView.setOnClickListener(null);
    imgPagImage0ClickView = null;
    imgPagImage1ClickView.setOnClickListener(null);
    imgPagImage1ClickView = null;
    imgPagImage2ClickView.setOnClickListener(null);
    imgPagImage2ClickView = null;
    imgPagImage3ClickView.setOnClickListener(null);
    imgPagImage3ClickView = null;
    imgPagImage4ClickView.setOnClickListener(null);
    imgPagImage4ClickView = null;
    imgPagImage5ClickView.setOnClickListener(null);
    imgPagImage5ClickView = null;
    appImgReturnClickView.setOnClickListener(null);
    appImgReturnClickView = null;
    lyTimeClickView.setOnClickListener(null);
    lyTimeClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvUpadateClickView.setOnClickListener(null);
    tvUpadateClickView = null;
  }
}
