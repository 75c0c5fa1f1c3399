/*
 * Connects the activity's fields and click handling to its layout. The constructor finds each
 * required view by id and assigns it to the matching field, then wires the picker image, the back
 * arrow and the submit button to the activity's onClick through debouncing listeners. unbind
 * reverses this by clearing every field and listener, and it can succeed only once per binding.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class CashPaymentsMarchantsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private CashPaymentsMarchantsActivity target;

  /**
   * Each held view is the one found for a clickable id, kept so that unbind can remove its click
   * listener.
   */
  private View view2131230770;

  private View view2131231027;

  private View view2131230797;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public CashPaymentsMarchantsActivity_ViewBinding(CashPaymentsMarchantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashPaymentsMarchantsActivity_ViewBinding(final CashPaymentsMarchantsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type makes the lookup fail with the quoted field name in
    // its message.
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.tvTheRequiredNumber = Utils.findRequiredViewAsType(source, R.id.tv_the_required_number, "field 'tvTheRequiredNumber'", TextView.class);
    target.tvBankCardNubmer = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNubmer'", TextView.class);
    target.tvAlipayNumber = Utils.findRequiredViewAsType(source, R.id.tv_alipay_number, "field 'tvAlipayNumber'", TextView.class);
    // The picker image is both a field and a click target, so it is found once and then cast, and
    // the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.img_uploading, "field 'imgUploading' and method 'onClick'");
    target.imgUploading = Utils.castView(view, R.id.img_uploading, "field 'imgUploading'", ImageView.class);
    view2131231027 = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps do not
    // trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvImgUploading = Utils.findRequiredViewAsType(source, R.id.tv_img_uploading, "field 'tvImgUploading'", TextView.class);
    target.edtRecipientNote = Utils.findRequiredViewAsType(source, R.id.et_recipient_note, "field 'edtRecipientNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    view2131230770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
    view2131230797 = view;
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
    CashPaymentsMarchantsActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.tvTheRequiredNumber = null;
    target.tvBankCardNubmer = null;
    target.tvAlipayNumber = null;
    target.imgUploading = null;
    target.tvImgUploading = null;
    target.edtRecipientNote = null;

    // Listeners are removed so that the views stop holding references back to the activity.
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
