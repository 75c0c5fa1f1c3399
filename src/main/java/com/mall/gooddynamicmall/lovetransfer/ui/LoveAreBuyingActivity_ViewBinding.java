/*
 * Connects LoveAreBuyingActivity to its layout. The constructor fills the activity's seven view
 * fields from required ids. It then routes clicks on the code, return and confirm views through
 * debouncing listeners to the activity's onClick. unbind is allowed once; it nulls those fields
 * and removes the three listeners.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class LoveAreBuyingActivity_ViewBinding implements Unbinder {
  private LoveAreBuyingActivity target;

  /**
   * Held only so unbind can clear listeners; butOkView and appImgReturnView have no matching
   * activity field.
   */
  private View tvGetCodeNumberView;
  private View appImgReturnView;
  private View butOkView;

  @UiThread
  public LoveAreBuyingActivity_ViewBinding(LoveAreBuyingActivity target) {
    // Looks up views under the decor view, so it must run after setContentView; a missing id
    // throws at once.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveAreBuyingActivity_ViewBinding(final LoveAreBuyingActivity target, View source) {
    this.target = target;

    View view;
    target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
    target.etLoveUnitPrice = Utils.findRequiredViewAsType(source, R.id.et_love_the_unit_price, "field 'etLoveUnitPrice'", EditText.class);
    target.etLoveNumber = Utils.findRequiredViewAsType(source, R.id.et_love_number, "field 'etLoveNumber'", EditText.class);
    target.tvLoveTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_love_total_amount, "field 'tvLoveTotalAmount'", TextView.class);
    target.etTradePassword = Utils.findRequiredViewAsType(source, R.id.et_trade_password, "field 'etTradePassword'", EditText.class);
    target.etTradeCode = Utils.findRequiredViewAsType(source, R.id.et_trade_code, "field 'etTradeCode'", EditText.class);
    // tv_get_code_number is both a field and a click target, so it is fetched as a View, cast for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_code_number, "field 'tvGetCodeNumber' and method 'onClick'");
    target.tvGetCodeNumber = Utils.castView(view, R.id.tv_get_code_number, "field 'tvGetCodeNumber'", TextView.class);
    tvGetCodeNumberView = view;
    // Every listener calls the same onClick, which switches on the clicked view's id; debouncing
    // suppresses clicks repeated in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
    appImgReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ok, "method 'onClick'");
    butOkView = view;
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
    LoveAreBuyingActivity target = this.target;
    // Nulling target right after the check makes any later unbind throw instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppTitle = null;
    target.etLoveUnitPrice = null;
    target.etLoveNumber = null;
    target.tvLoveTotalAmount = null;
    target.etTradePassword = null;
    target.etTradeCode = null;
    target.tvGetCodeNumber = null;

    // Clearing the listeners drops the anonymous listener objects that capture the activity.
    tvGetCodeNumberView.setOnClickListener(null);
    tvGetCodeNumberView = null;
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    butOkView.setOnClickListener(null);
    butOkView = null;
  }
}
