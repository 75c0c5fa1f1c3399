/*
 * Connects InformationInfoActivity's annotated fields and click handler to its layout. The
 * constructor looks up the title TextView, the HtmlTextView and the return image by id, and makes
 * the return image forward clicks to the activity's onClick. unbind reverses all of it.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class InformationInfoActivity_ViewBinding implements Unbinder {
    private InformationInfoActivity target;

    /**
     * Kept so that unbind can detach the click listener from the return view.
     */
    private View view2131230770;

    @UiThread
    public InformationInfoActivity_ViewBinding(InformationInfoActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationInfoActivity_ViewBinding(final InformationInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in its message.
        target.tvAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvAppTitle'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'textView'", HtmlTextView.class);
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        view2131230770 = view;
        // The debouncing listener drops a further click that arrives before the first is handled,
        // so one tap triggers one onClick.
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
        InformationInfoActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAppTitle = null;
        target.textView = null;

        view2131230770.setOnClickListener(null);
        view2131230770 = null;
    }
}
