/*
 * Connects CashConversionActivity's fields and clicks to its layout. The constructor finds each
 * required view by id under the given root (the window's decor view by default), casts it into the
 * matching field, and puts debouncing listeners that call target.onClick on the upload image,
 * return and OK views. unbind clears those fields and listeners, and a second call throws.
 * ButterKnife.bind in onCreate creates it, so the fields are set before init reads them.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

/**
 * Keeps the three clickable views so that unbind can remove their listeners.
 */
public class CashConversionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private CashConversionActivity target;

  private View imgUploadingView;

  private View appImgReturnView;

  private View butOkView;

  @UiThread
  public CashConversionActivity_ViewBinding(CashConversionActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashConversionActivity_ViewBinding(final CashConversionActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // This view fills a field and also takes a click, so it is found once and then cast, instead
    // of being found twice.
    view = Utils.findRequiredView(source, R.id.img_uploading, "field 'imgUploading' and method 'onClick'");
    target.imgUploading = Utils.castView(view, R.id.img_uploading, "field 'imgUploading'", ImageView.class);
    imgUploadingView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already handled, which
    // keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTheRequiredNumber = Utils.findRequiredViewAsType(source, R.id.tv_the_required_number, "field 'tvTheRequiredNumber'", TextView.class);
    target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
    target.tvAlipayNumber = Utils.findRequiredViewAsType(source, R.id.tv_alipay_number, "field 'tvAlipayNumber'", TextView.class);
    target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'etRecipientName'", EditText.class);
    target.etRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phoen, "field 'etRecipientPhone'", EditText.class);
    target.etRecipientAddress = Utils.findRequiredViewAsType(source, R.id.et_recipient_address, "field 'etRecipientAddress'", EditText.class);
    target.etRecipientNote = Utils.findRequiredViewAsType(source, R.id.et_recipient_note, "field 'etRecipientNote'", EditText.class);
    target.tvImgUploading = Utils.findRequiredViewAsType(source, R.id.tv_img_uploading, "field 'tvImgUploading'", TextView.class);
    target.chWechatPay = Utils.findRequiredViewAsType(source, R.id.cb_wechat_pay, "field 'chWechatPay'", CheckBox.class);
    target.cbPayTreasurePay = Utils.findRequiredViewAsType(source, R.id.cb_pay_treasure_pay, "field 'cbPayTreasurePay'", CheckBox.class);
    // The return and OK views fill no field; they are kept only to attach and later remove the
    // click listener.
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
    butOkView = view;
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
    CashConversionActivity target = this.target;
    // Stops a second unbind from setting fields to null on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgUploading = null;
    target.tvTheRequiredNumber = null;
    target.tvBankCardNumber = null;
    target.tvAlipayNumber = null;
    target.etRecipientName = null;
    target.etRecipientPhone = null;
    target.etRecipientAddress = null;
    target.etRecipientNote = null;
    target.tvImgUploading = null;
    target.chWechatPay = null;
    target.cbPayTreasurePay = null;

    // Removing the listeners keeps the views from still calling onClick on the old activity after
    // unbind.
    imgUploadingView.setOnClickListener(null);
    imgUploadingView = null;
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    butOkView.setOnClickListener(null);
    butOkView = null;
  }
}
