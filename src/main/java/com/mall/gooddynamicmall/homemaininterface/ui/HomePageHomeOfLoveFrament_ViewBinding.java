/*
 * Connects a HomePageHomeOfLoveFrament to its inflated layout. The constructor looks up each view
 * by id under the given root, stores six of them in the fragment's fields, and sends clicks on
 * seven views to the fragment's one onClick method. It keeps its own reference to each clickable
 * view so that unbind can remove those listeners later. The constructor must run on the UI thread
 * once the layout exists, and unbind may succeed only once afterwards.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mall.gooddynamicmall.R;

public class HomePageHomeOfLoveFrament_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as the marker that bindings were
     * already cleared.
     */
    private HomePageHomeOfLoveFrament target;

    /**
     * These references exist only so unbind can detach the listeners; the three ly ones are the
     * same objects stored in the fragment's fields.
     */
    private View lyMyTeamView;
    private View lyNearTeamView;
    private View lyPeopleNearbyView;
    private View tvMyTeamView;
    private View tvNearTeamView;
    private View tvPeopleNearbyView;
    private View imgAddInfoView;

    @UiThread
    public HomePageHomeOfLoveFrament_ViewBinding(final HomePageHomeOfLoveFrament target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout missing
        // any bound id fails here instead of leaving a null field for later code to trip on.
        view = Utils.findRequiredView(source, R.id.ly_my_team, "field 'lyMyTeam' and method 'onClick'");
        target.lyMyTeam = Utils.castView(view, R.id.ly_my_team, "field 'lyMyTeam'", LinearLayout.class);
        lyMyTeamView = view;
        // The debouncing listener ignores further clicks that arrive before the next frame, so a
        // double tap reaches onClick once; every listener passes the tapped view, so onClick must
        // tell sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_near_team, "field 'lyNearTeam' and method 'onClick'");
        target.lyNearTeam = Utils.castView(view, R.id.ly_near_team, "field 'lyNearTeam'", LinearLayout.class);
        lyNearTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_people_nearby, "field 'lyPeopleNearby' and method 'onClick'");
        target.lyPeopleNearby = Utils.castView(view, R.id.ly_people_nearby, "field 'lyPeopleNearby'", LinearLayout.class);
        lyPeopleNearbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout id rv_hot_goods differs from the field name; renaming either side breaks this
        // lookup.
        target.rvAssociation = Utils.findRequiredViewAsType(source, R.id.rv_hot_goods, "field 'rvAssociation'", RecyclerView.class);
        target.lyBotton = Utils.findRequiredViewAsType(source, R.id.ly_bottom, "field 'lyBotton'", LinearLayout.class);
        target.lyEmpty = Utils.findRequiredViewAsType(source, R.id.ly_empty, "field 'lyEmpty'", LinearLayout.class);
        // From here on the views are click targets only; no fragment field receives them, so these
        // private references are the only ones the binding keeps.
        view = Utils.findRequiredView(source, R.id.tv_my_team, "method 'onClick'");
        tvMyTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_near_team, "method 'onClick'");
        tvNearTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_people_nearby, "method 'onClick'");
        tvPeopleNearbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_add_info, "method 'onClick'");
        imgAddInfoView = view;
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
        // Reading into a local and nulling this.target before any other work makes a second unbind
        // throw rather than silently repeating the cleanup.
        HomePageHomeOfLoveFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lyMyTeam = null;
        target.lyNearTeam = null;
        target.lyPeopleNearby = null;
        target.rvAssociation = null;
        target.lyBotton = null;
        target.lyEmpty = null;

        // Removing each listener stops the views, which may outlive this binding, from holding an
        // anonymous listener that still references the fragment.
        lyMyTeamView.setOnClickListener(null);
        lyMyTeamView = null;
        lyNearTeamView.setOnClickListener(null);
        lyNearTeamView = null;
        lyPeopleNearbyView.setOnClickListener(null);
        lyPeopleNearbyView = null;
        tvMyTeamView.setOnClickListener(null);
        tvMyTeamView = null;
        tvNearTeamView.setOnClickListener(null);
        tvNearTeamView = null;
        tvPeopleNearbyView.setOnClickListener(null);
        tvPeopleNearbyView = null;
        imgAddInfoView.setOnClickListener(null);
        imgAddInfoView = null;
    }
}
