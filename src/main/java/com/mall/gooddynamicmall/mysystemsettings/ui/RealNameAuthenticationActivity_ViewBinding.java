/*
 * Binds the real-name authentication activity's layout views to its fields and sends clicks on the
 * return image and the confirm button to the activity's onClick. The constructor finds each view
 * by resource id and fails at once if a view is missing or has the wrong type. unbind reverses
 * every binding and may be called only once per binding.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private RealNameAuthenticationActivity target;

  /**
   * Kept apart from the typed field so unbind can still detach this view's click listener.
   */
  private View appImgReturnView;

  private View butOkView;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.app_img_return, "field 'appImgReturn' and method 'onClick'");
    target.appImgReturn = Utils.castView(view, R.id.app_img_return, "field 'appImgReturn'", ImageView.class);
    appImgReturnView = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to doClick, so one tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    target.edtBankCard = Utils.findRequiredViewAsType(source, R.id.edt_bank_card, "field 'edtBankCard'", EditText.class);
    target.edtPayTreasure = Utils.findRequiredViewAsType(source, R.id.edt_pay_treasure, "field 'edtPayTreasure'", EditText.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_ok, "field 'butOk' and method 'onClick'");
    target.butOk = Utils.castView(view, R.id.but_ok, "field 'butOk'", Button.class);
    butOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.edtPayPawwword = Utils.findRequiredViewAsType(source, R.id.edt_pay_password, "field 'edtPayPawwword'", EditText.class);
    target.rlKou = Utils.findRequiredViewAsType(source, R.id.rl_kou, "field 'rlKou'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthenticationActivity target = this.target;
    // A second unbind fails loudly rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appImgReturn = null;
    target.appTitle = null;
    target.tvComplete = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.edtBankName = null;
    target.edtBankCard = null;
    target.edtPayTreasure = null;
    target.tvInstructions = null;
    target.butOk = null;
    target.edtPayPawwword = null;
    target.rlKou = null;

    // Removing each listener drops the anonymous class's hidden reference to the activity, so a
    // view that outlives the activity does not keep it alive.
    appImgReturnView.setOnClickListener(null);
    appImgReturnView = null;
    butOkView.setOnClickListener(null);
    butOkView = null;
  }
}
