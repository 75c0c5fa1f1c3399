/*
 * Connects MerchantsActivity's annotated fields and its click handler to the views in the layout.
 * The constructor looks up each required view by id and casts it into the matching activity field.
 * For the six clickable views it also installs a listener that forwards to onClick, and keeps
 * those views in its own fields. unbind reverses this once: it clears the target's fields,
 * detaches each listener and drops the kept views, and it throws if called again.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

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

public class MerchantsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a repeat unbind is detected.
   */
  private MerchantsActivity target;

  /**
   * Views given click listeners, kept so unbind can remove those listeners.
   */
  private View view2131230770;

  private View view2131230979;

  private View view2131230966;

  private View view2131230965;

  private View view2131231397;

  private View view2131231322;

  @UiThread
  public MerchantsActivity_ViewBinding(MerchantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsActivity_ViewBinding(final MerchantsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.edtLegalEntityName = Utils.findRequiredViewAsType(source, R.id.et_legal_entity_name, "field 'edtLegalEntityName'", EditText.class);
    target.edtLegalEntityCall = Utils.findRequiredViewAsType(source, R.id.et_legal_entity_call, "field 'edtLegalEntityCall'", EditText.class);
    target.edtBackgroundAccount = Utils.findRequiredViewAsType(source, R.id.et_background_account, "field 'edtBackgroundAccount'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'edtPassword'", EditText.class);
    target.lyNotSubitted = Utils.findRequiredViewAsType(source, R.id.ly_not_submitted, "field 'lyNotSubitted'", LinearLayout.class);
    target.lyWithData = Utils.findRequiredViewAsType(source, R.id.ly_with_data, "field 'lyWithData'", LinearLayout.class);
    // The image views need both a field and the click handler, so each is found once, cast into
    // its field and then given a listener.
    view = Utils.findRequiredView(source, R.id.img_license, "field 'imgLicense' and method 'onClick'");
    target.imgLicense = Utils.castView(view, R.id.img_license, "field 'imgLicense'", ImageView.class);
    view2131230979 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cardz, "field 'imgCardz' and method 'onClick'");
    target.imgCardz = Utils.castView(view, R.id.img_cardz, "field 'imgCardz'", ImageView.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cardf, "field 'imgCardf' and method 'onClick'");
    target.imgCardf = Utils.castView(view, R.id.img_cardf, "field 'imgCardf'", ImageView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgLicenseCon = Utils.findRequiredViewAsType(source, R.id.img_license_con, "field 'imgLicenseCon'", ImageView.class);
    target.imgPositiveCon = Utils.findRequiredViewAsType(source, R.id.img_positive_con, "field 'imgPositiveCon'", ImageView.class);
    target.imgReverseCon = Utils.findRequiredViewAsType(source, R.id.img_reverse_con, "field 'imgReverseCon'", ImageView.class);
    target.edtMerchname = Utils.findRequiredViewAsType(source, R.id.et_merchname, "field 'edtMerchname'", EditText.class);
    target.edtSalecate = Utils.findRequiredViewAsType(source, R.id.et_salecate, "field 'edtSalecate'", EditText.class);
    target.lyTwo = Utils.findRequiredViewAsType(source, R.id.ly_two, "field 'lyTwo'", LinearLayout.class);
    target.tvInReview = Utils.findRequiredViewAsType(source, R.id.tv_in_review, "field 'tvInReview'", TextView.class);
    // The return and payment buttons have no field in the activity; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_love_pay, "method 'onClick'");
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash_payments, "method 'onClick'");
    view2131231322 = view;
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
    MerchantsActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.edtLegalEntityName = null;
    target.edtLegalEntityCall = null;
    target.edtBackgroundAccount = null;
    target.edtPassword = null;
    target.lyNotSubitted = null;
    target.lyWithData = null;
    target.imgLicense = null;
    target.imgCardz = null;
    target.imgCardf = null;
    target.imgLicenseCon = null;
    target.imgPositiveCon = null;
    target.imgReverseCon = null;
    target.edtMerchname = null;
    target.edtSalecate = null;
    target.lyTwo = null;
    target.tvInReview = null;

    // Detaching the listeners removes the views' references to the activity through them.
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
  }
}
