/*
 * Finds the views of a LoveExchangeActivity layout by id, stores them into the activity's fields,
 * and attaches debounced click listeners on three views, all forwarding to the activity's onClick.
 * The two-argument constructor does all the work, and the one-argument form simply searches from
 * the window's decor view. unbind reverses the work by clearing every assigned field and detaching
 * the three listeners. It can run only once, because a second call finds target null and throws.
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

public class LoveExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; setting it to null is how unbind records that
   * bindings are cleared.
   */
  private LoveExchangeActivity target;

  /**
   * Each of these three fields keeps a view that received a click listener, so unbind can detach
   * the listener later.
   */
  private View view2131230976;

  private View view2131230770;

  private View view2131230797;

  @UiThread
  public LoveExchangeActivity_ViewBinding(LoveExchangeActivity target) {
    // Because the lookup starts at the decor view, the activity's content view must already be
    // set, or the required lookups fail with an exception.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveExchangeActivity_ViewBinding(final LoveExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    // One lookup serves both the image field and its click listener; castView then checks the
    // view's type, and the description string is used in the error message if it fails.
    view = Utils.findRequiredView(source, R.id.img_income_code, "field 'imgIncomeCode' and method 'onClick'");
    target.imgIncomeCode = Utils.castView(view, R.id.img_income_code, "field 'imgIncomeCode'", ImageView.class);
    view2131230976 = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRecipientName = Utils.findRequiredViewAsType(source, R.id.et_recipient_name, "field 'etRecipientName'", EditText.class);
    target.etRecipientPhone = Utils.findRequiredViewAsType(source, R.id.et_recipient_phoen, "field 'etRecipientPhone'", EditText.class);
    target.etRecipientAddress = Utils.findRequiredViewAsType(source, R.id.et_recipient_address, "field 'etRecipientAddress'", EditText.class);
    target.etTradePawssword = Utils.findRequiredViewAsType(source, R.id.et_trade_password, "field 'etTradePawssword'", EditText.class);
    target.etTradeCode = Utils.findRequiredViewAsType(source, R.id.et_trade_code, "field 'etTradeCode'", EditText.class);
    target.tvUserLeve = Utils.findRequiredViewAsType(source, R.id.tv_user_leve, "field 'tvUserLeve'", TextView.class);
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
    target.tvLoveNumber = Utils.findRequiredViewAsType(source, R.id.tv_love_number, "field 'tvLoveNumber'", TextView.class);
    target.tvTherRequiredNumber = Utils.findRequiredViewAsType(source, R.id.tv_the_required_number, "field 'tvTherRequiredNumber'", TextView.class);
    target.etRecipientNote = Utils.findRequiredViewAsType(source, R.id.et_recipient_note, "field 'etRecipientNote'", EditText.class);
    // This view is bound only for its click, so no activity field is assigned.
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
    LoveExchangeActivity target = this.target;
    // Guards against a second unbind, since target and the saved views are null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.imgIncomeCode = null;
    target.etRecipientName = null;
    target.etRecipientPhone = null;
    target.etRecipientAddress = null;
    target.etTradePawssword = null;
    target.etTradeCode = null;
    target.tvUserLeve = null;
    target.tvPoundage = null;
    target.tvLoveNumber = null;
    target.tvTherRequiredNumber = null;
    target.etRecipientNote = null;

    // Removing the anonymous listeners matters because each one captures the activity, and the
    // views would otherwise keep it referenced.
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230770.setOnClickListener(null);
    view2131230770 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
  }
}
