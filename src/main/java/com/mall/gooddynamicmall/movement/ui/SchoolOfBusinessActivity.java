/*
 * Lists business-school items of two kinds, picked by two tab areas, in a paged RecyclerView, and
 * opens a detail screen for a tapped item. Each request goes to the presenter as a JSON string
 * holding the stored user token, showType and page. Replies come back to setSchoolBusinessInfo or
 * showToast, which post their work to the UI thread. The tab clicks, the scroll listener and the
 * reply handler share page, showType and firstPageShown: a tab click starts again at page 1,
 * scrolling to the end asks for the next page, and a page-1 reply replaces the list while later
 * pages are appended.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.SchoolBusinessBean;
import com.mall.gooddynamicmall.movement.model.SchoolOfBusinessModel;
import com.mall.gooddynamicmall.movement.model.SchoolOfBusinessModelImpl;
import com.mall.gooddynamicmall.movement.presenter.SchoolOfBusinessPresenter;
import com.mall.gooddynamicmall.movement.view.SchoolOfBusinessView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class SchoolOfBusinessActivity extends BaseActivity<SchoolOfBusinessModel, SchoolOfBusinessView, SchoolOfBusinessPresenter> implements SchoolOfBusinessView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.rl_graphic_area)
    RelativeLayout rlGraphicArea;
    @BindView(R.id.rl_video_area)
    RelativeLayout rlVideoArea;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;

    private Context mContext;
    /**
     * The adapter is built over this list object, so replies change it in place with clear and
     * addAll and then notify the adapter.
     */
    private List<SchoolBusinessBean.SchoolBusinessInfo> ltMyTeamInfo = new ArrayList<>();
    /**
     * Stays null until the first reply; setSchoolBusinessInfo uses that null to decide whether to
     * build the adapter.
     */
    private CommonAdapter<SchoolBusinessBean.SchoolBusinessInfo> myTeamInfoCommonAdapter;
    private UserInfo userInfo;
    /**
     * Page sent with each request, starting at 1; a tab click sets it back to 1 and the scroll
     * listener raises it.
     */
    private int page = 1;
    /**
     * "1" is sent for the graphic tab and "2" for the video tab; the screen opens on "1".
     */
    private String showType = "1";
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_of_business);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        mContext = this;
        tvAppTitle.setText("商学院");
        // The first stored UserInfo row supplies the token. With none, the user is sent to log in
        // again, and neither the first request nor the scroll listener is set up.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            LoginAgainToken.againLoginTwo(mContext);
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("token", userInfo.getToken());
            object.put("showType", showType);
            object.put("page", String.valueOf(page));
            // The loading dialog is kept in mDialog so that either reply handler can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getSchoolBusinessInfo(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every time scrolling comes to rest at the bottom of the list once page 1 is shown, page
        // goes up by one and the next page is requested. For example, after three stops at the
        // bottom on tab "1", page is 4.
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    // canScrollVertically(1) is false once the list cannot move further down, that
                    // is when its last row is in view; firstPageShown keeps this from firing
                    // before page 1 has been drawn.
                    JSONObject object = new JSONObject();
                    // page is raised before it goes into the JSON, so the first request after page
                    // 1 asks for page 2.
                    page++;
                    try {
                        object.put("token", userInfo.getToken());
                        object.put("showType", showType);
                        object.put("page", String.valueOf(page));
                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                        presenter.getSchoolBusinessInfo(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    @OnClick({R.id.app_img_return, R.id.rl_graphic_area, R.id.rl_video_area})
    @Override
    public void onClick(View v) {
        JSONObject object;
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.rl_graphic_area:
                // The tapped tab gets the login_bunt colour and the other gets new_back. The state
                // is then reset so that the reply replaces the list: page 1, paging locked until
                // that reply lands, showType "1".
                rlGraphicArea.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                rlVideoArea.setBackgroundColor(getResources().getColor(R.color.new_back));
                object = new JSONObject();
                page = 1;
                firstPageShown = false;
                showType = "1";
                try {
                    object.put("token", userInfo.getToken());
                    object.put("showType", showType);
                    object.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getSchoolBusinessInfo(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_video_area:
                // Same steps as the graphic tab, with the colours swapped and showType "2".
                rlGraphicArea.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlVideoArea.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                object = new JSONObject();
                page = 1;
                firstPageShown = false;
                showType = "2";
                try {
                    object.put("token", userInfo.getToken());
                    object.put("showType", showType);
                    object.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getSchoolBusinessInfo(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public SchoolOfBusinessModel createModel() {
        return new SchoolOfBusinessModelImpl();
    }

    @Override
    public SchoolOfBusinessPresenter createPresenter() {
        return new SchoolOfBusinessPresenter();
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is closed whatever the message. "-1" sends the user to log in
                // again, "-2" shows a fixed short toast, and any other text is shown in a dialog.
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginTwo(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastDialog(mContext, info);
                }
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public SchoolOfBusinessView createView() {
        return this;
    }

    @Override
    public void setSchoolBusinessInfo(final SchoolBusinessBean schoolBusinessInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The first reply fills the list, builds the adapter and unlocks paging; every
                // later reply reuses that adapter and only notifies it.
                if (myTeamInfoCommonAdapter == null) {
                    ltMyTeamInfo.clear();
                    ltMyTeamInfo.addAll(schoolBusinessInfo.getList());
                    setAdapter();
                    firstPageShown = true;
                } else {
                    // A page-1 reply, as after a tab click, replaces the rows and unlocks paging;
                    // a reply for a higher page is appended. For example, 10 items on page 1 and
                    // then 10 on page 2 leave 20 rows.
                    if (page == 1) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(schoolBusinessInfo.getList());
                        firstPageShown = true;
                    } else {
                        ltMyTeamInfo.addAll(schoolBusinessInfo.getList());
                    }
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void setAdapter() {
        // Builds the adapter over ltMyTeamInfo with the activity_school_of_business_css row
        // layout. convert fills each row from its item: the thumbnail through ImgUtils, then the
        // title and creation time.
        myTeamInfoCommonAdapter = new CommonAdapter<SchoolBusinessBean.SchoolBusinessInfo>(mContext, R.layout.activity_school_of_business_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final SchoolBusinessBean.SchoolBusinessInfo schoolBusinessInfo, int position) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                // The height is changed on the row's own layout params object, so each row wraps
                // its content.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                final LinearLayout lyHead = holder.getView(R.id.ly_head);
                final ImageView imgCon = holder.getView(R.id.img_con);
                final TextView tvTitle = holder.getView(R.id.tv_title);
                final TextView tvTime = holder.getView(R.id.tv_time);
                ImgUtils.setViewImg(mContext, schoolBusinessInfo.getThumb(), imgCon);
                tvTitle.setText(schoolBusinessInfo.getTitle());
                tvTime.setText(schoolBusinessInfo.getCreatetime());
                // Each bind sets a new listener that captures this row's item, so a recycled row
                // opens the item it now shows, passing that item's id under "strId".
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BusinessDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("strId", schoolBusinessInfo.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }
}
