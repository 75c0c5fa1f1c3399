/*
 * Binds the views and click handlers declared on BusinessCircleGoodsInfoActivity and later
 * releases them. The constructor looks up each annotated view under the source view, assigns it to
 * the activity's field, and attaches debouncing listeners that forward clicks on the exchange and
 * return buttons to onClick. unbind clears those fields and listeners and may run only once per
 * binding.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class BusinessCircleGoodsInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private BusinessCircleGoodsInfoActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131230795;
    private View view2131230770;

    @UiThread
    public BusinessCircleGoodsInfoActivity_ViewBinding(BusinessCircleGoodsInfoActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BusinessCircleGoodsInfoActivity_ViewBinding(final BusinessCircleGoodsInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error.
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
        // The exchange button is looked up once, then stored in butEchange and given a click
        // listener, so its description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.but_exchange, "field 'butEchange' and method 'onClick'");
        target.butEchange = Utils.castView(view, R.id.but_exchange, "field 'butEchange'", Button.class);
        view2131230795 = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.wv_goodsDetail, "field 'webView'", WebView.class);
        target.imgShoops = Utils.findRequiredViewAsType(source, R.id.img_shoops, "field 'imgShoops'", ImageView.class);
        target.tvShoopsName = Utils.findRequiredViewAsType(source, R.id.tv_shoops_name, "field 'tvShoopsName'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsInventory = Utils.findRequiredViewAsType(source, R.id.tv_goods_inventory, "field 'tvGoodsInventory'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'textView'", HtmlTextView.class);
        // The return image has no field, only a click listener.
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        view2131230770 = view;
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
        BusinessCircleGoodsInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw instead of touching released views.
        this.target = null;

        target.tvAppTitle = null;
        target.butEchange = null;
        target.webView = null;
        target.imgShoops = null;
        target.tvShoopsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsInventory = null;
        target.textView = null;

        // Removing the listeners keeps later clicks from calling into the released activity.
        view2131230795.setOnClickListener(null);
        view2131230795 = null;
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
    }
}
