/*
 * Connects LoveCompassionActivity's annotated fields and click handler to its layout. The
 * constructor looks up the title, the main and six extra ImageViews and the content TextView by
 * id. It makes the return image forward clicks to the activity's onClick, while unbind nulls those
 * fields and removes the listener.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class LoveCompassionActivity_ViewBinding implements Unbinder {
    private LoveCompassionActivity target;

    /**
     * Stored so that unbind can remove the listener from the return view.
     */
    private View view2131230770;

    @UiThread
    public LoveCompassionActivity_ViewBinding(LoveCompassionActivity target) {
        // Searches the window's decor view, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoveCompassionActivity_ViewBinding(final LoveCompassionActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or has a different view type;
        // the field name in the message shows which binding failed.
        target.tvApptitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'tvApptitle'", TextView.class);
        target.imgZhu = Utils.findRequiredViewAsType(source, R.id.img_zhu, "field 'imgZhu'", ImageView.class);
        target.imgPagImage0 = Utils.findRequiredViewAsType(source, R.id.img_pngImage0, "field 'imgPagImage0'", ImageView.class);
        target.imgPagImage1 = Utils.findRequiredViewAsType(source, R.id.img_pngImage1, "field 'imgPagImage1'", ImageView.class);
        target.imgPagImage2 = Utils.findRequiredViewAsType(source, R.id.img_pngImage2, "field 'imgPagImage2'", ImageView.class);
        target.imgPagImage3 = Utils.findRequiredViewAsType(source, R.id.img_pngImage3, "field 'imgPagImage3'", ImageView.class);
        target.imgPagImage4 = Utils.findRequiredViewAsType(source, R.id.img_pngImage4, "field 'imgPagImage4'", ImageView.class);
        target.imgPagImage5 = Utils.findRequiredViewAsType(source, R.id.img_pngImage5, "field 'imgPagImage5'", ImageView.class);
        // edt_content is bound as a plain TextView, the type the tvContent field is declared with.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_img_return, "method 'onClick'");
        view2131230770 = view;
        // Debouncing drops a second click that arrives before the first is handled, so a double
        // tap calls onClick once.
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
        LoveCompassionActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvApptitle = null;
        target.imgZhu = null;
        target.imgPagImage0 = null;
        target.imgPagImage1 = null;
        target.imgPagImage2 = null;
        target.imgPagImage3 = null;
        target.imgPagImage4 = null;
        target.imgPagImage5 = null;
        // Clearing the fields lets the views be released while the activity object stays alive.
        target.tvContent = null;

        // The listener is removed so the return view no longer holds a reference to the activity.
        view2131230770.setOnClickListener(null);
        view2131230770 = null;
    }
}
