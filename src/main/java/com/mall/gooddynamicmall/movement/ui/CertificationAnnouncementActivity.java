/*
 * Shows a paged list of announcements in three tabs, each chosen by a con value of 1, 2 or 3, for
 * the user stored on the device. Each request comes from startup, a tab tap or a scroll to the
 * bottom of the list. It builds a JSON body with the token, con and page as strings, opens a
 * loading dialog and passes the body to the presenter. The presenter answers through
 * setCertificationAnnouncementInfo or showToast, and both close the dialog on the UI thread. The
 * page and firstPageShown fields link these paths: a page-1 reply replaces the list and allows
 * scroll loading, and later pages are appended. Tapping a row opens AnnouncementDetailsActivity
 * with that row's ids and the current con.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.CertificationAnnouncementInfo;
import com.mall.gooddynamicmall.movement.model.CertificationAnnouncementModel;
import com.mall.gooddynamicmall.movement.model.CertificationAnnouncementModelImpl;
import com.mall.gooddynamicmall.movement.presenter.CertificationAnnouncementPresenter;
import com.mall.gooddynamicmall.movement.view.CertificationAnnouncementView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.time.UtilsTime;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 公告列表
 */
public class CertificationAnnouncementActivity extends BaseActivity<CertificationAnnouncementModel, CertificationAnnouncementView, CertificationAnnouncementPresenter> implements CertificationAnnouncementView,
        View.OnClickListener {

    /**
     * The views below are filled in by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    @BindView(R.id.ly_my_team)
    LinearLayout lyMyTeam;
    @BindView(R.id.ly_near_team)
    LinearLayout lyNearTeam;
    @BindView(R.id.ly_people_nearby)
    LinearLayout lyPeopleNearby;
    private Context mContext;
    private UserInfo userInfo;
    /**
     * The backing list is shared with the adapter. It is changed in place and never replaced, so
     * the adapter always sees the same list object.
     */
    List<CertificationAnnouncementInfo.AnnouncementInfo> ltMyTeamInfo = new ArrayList<>();
    /**
     * This is created on the first reply only. While it is null, no reply has been shown yet, and
     * setCertificationAnnouncementInfo builds it.
     */
    private CommonAdapter<CertificationAnnouncementInfo.AnnouncementInfo> myTeamInfoCommonAdapter;
    /**
     * The page number sent with the next request. A tab tap resets it to 1, and each scroll
     * request raises it by one before sending.
     */
    private int page = 1;//分页
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    /**
     * This is also read at bind time to choose each row's title text, and at click time to pass to
     * the details screen.
     */
    private int con = 1;//列表类型，对应三个标签 1、2、3

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. init needs those bound views.
        setContentView(R.layout.activity_certification_announcement);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        mContext = this;
        tvAppTitle.setText("公告");

        // The first stored UserInfo row holds the token. If there is none, the user is sent to log
        // in again, and neither the first request nor the scroll listener is set up.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            LoginAgainToken.againLoginOne(mContext);
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("con", String.valueOf(con));
            jsonObject.put("page", String.valueOf(page));
            // The dialog is kept in mDialog so the reply handlers can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getCertificationAnnouncementInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is registered only after a user was found, so it can read userInfo.
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A stop of scrolling at the bottom of the list triggers a request once page 1 is
                // shown.
                switch (newState) {
                    // 停止滚动时加载下一页
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // canScrollVertically(1) is false only when the list cannot move further
                        // down. Example: with page 1 shown and the bottom reached, page goes from
                        // 1 to 2 and page 2 is requested. After a tab tap, firstPageShown is
                        // false, which blocks this until the new tab's first page arrives.
                        if (!firstPageShown || recyclerView.canScrollVertically(1)) {
                            break;
                        }
                        JSONObject jsonObjects = new JSONObject();
                        // page is raised before the request so the reply handler sees a value
                        // above 1 and appends instead of replacing.
                        page++;
                        try {
                            jsonObjects.put("token", userInfo.getToken());
                            jsonObjects.put("con", String.valueOf(con));
                            jsonObjects.put("page", String.valueOf(page));
                            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                            presenter.getCertificationAnnouncementInfo(jsonObjects.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.app_img_return, R.id.ly_my_team, R.id.ly_near_team, R.id.ly_people_nearby})
    public void onClick(View v) {
        // The return button closes the screen. The three tab branches follow one flow and differ
        // only in con and in which layout gets the highlight colour.
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.ly_my_team:
                lyMyTeam.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                lyNearTeam.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                lyPeopleNearby.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                JSONObject jsonObjectss = new JSONObject();
                // Resetting page and firstPageShown stops the scroll listener from asking for page
                // 2 of the new tab before its page 1 has replaced the list.
                page = 1;
                firstPageShown = false;
                con = 1;
                try {
                    jsonObjectss.put("token", userInfo.getToken());
                    jsonObjectss.put("con", String.valueOf(con));
                    jsonObjectss.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getCertificationAnnouncementInfo(jsonObjectss.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_near_team:
                lyMyTeam.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                lyNearTeam.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                lyPeopleNearby.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                JSONObject jsonObjectsss = new JSONObject();
                page = 1;
                firstPageShown = false;
                con = 2;
                try {
                    jsonObjectsss.put("token", userInfo.getToken());
                    jsonObjectsss.put("con", String.valueOf(con));
                    jsonObjectsss.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getCertificationAnnouncementInfo(jsonObjectsss.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_people_nearby:
                lyMyTeam.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                lyNearTeam.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                lyPeopleNearby.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                JSONObject jsonObjects = new JSONObject();
                page = 1;
                firstPageShown = false;
                con = 3;
                try {
                    jsonObjects.put("token", userInfo.getToken());
                    jsonObjects.put("con", String.valueOf(con));
                    jsonObjects.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getCertificationAnnouncementInfo(jsonObjects.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    /**
     * These three factories supply the model, presenter and view types the base activity is
     * parameterised with. The activity itself is the view the presenter reports to.
     */
    @Override
    public CertificationAnnouncementModel createModel() {
        return new CertificationAnnouncementModelImpl();
    }

    @Override
    public CertificationAnnouncementPresenter createPresenter() {
        return new CertificationAnnouncementPresenter();
    }

    @Override
    public CertificationAnnouncementView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    /**
     * Failures arrive here. The work is posted to the UI thread because it touches the dialog and
     * toasts. A reply of "-1" sends the user to log in again, "-2" shows a general data error, and
     * any other text is shown as it is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭Dialog
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginOne(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * Handles one page of results on the UI thread. Without an adapter, the reply fills the list
     * and the adapter is built. Otherwise page 1 replaces the list and a higher page is appended,
     * then the adapter redraws. Example: page 1 brings 10 rows; a scroll brings page 2 with 10
     * more, so 20 rows show. A tab tap then sets page to 1, and its reply replaces those 20 rows
     * with the new tab's rows.
     */
    @Override
    public void setCertificationAnnouncementInfo(final CertificationAnnouncementInfo certificationAnnouncementInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if (myTeamInfoCommonAdapter == null) {
                    ltMyTeamInfo.clear();
                    ltMyTeamInfo.addAll(certificationAnnouncementInfo.getHome());
                    setAdapter();
                    // Marking page 1 as shown lets the scroll listener request page 2.
                    firstPageShown = true;
                } else {
                    if (page == 1) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(certificationAnnouncementInfo.getHome());
                        firstPageShown = true;
                    } else {
                        ltMyTeamInfo.addAll(certificationAnnouncementInfo.getHome());
                    }
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Builds the single adapter over ltMyTeamInfo. convert runs for each row as it is bound to a
     * holder.
     */
    private void setAdapter() {
        myTeamInfoCommonAdapter = new CommonAdapter<CertificationAnnouncementInfo.AnnouncementInfo>(mContext, R.layout.activity_certification_announcement_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final CertificationAnnouncementInfo.AnnouncementInfo announcementInfo, int position) {
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = holder.getView(R.id.ly_head);
                TextView title = holder.getView(R.id.tv_title);
                TextView time = holder.getView(R.id.tv_time);
                if (null != announcementInfo.getCreatetime()) {
                    time.setText(UtilsTime.stampToDate(announcementInfo.getCreatetime()));
                }
                // The title depends on the tab that is current at bind time. Tab 1 shows the
                // announcement title, and tabs 2 and 3 end with an invitation text built from
                // getYao_name.
                if (con == 1) {
                    title.setText(announcementInfo.getTitle());
                } else if (con == 2) {
                    title.setText(announcementInfo.getYao_name() + "邀请你加入爱心之家");
                } else if (con == 3) {
                    title.setText(announcementInfo.getTitle());
                    title.setText(announcementInfo.getYao_name() + "邀请你加入慈善协会");
                }
                // The listener reads con when the row is tapped, not when it is bound. It passes
                // homeid, con and strId to the details screen.
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent teamIntent = new Intent();
                        teamIntent.setClass(mContext, AnnouncementDetailsActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("homeid", announcementInfo.getHomeid());
                        extras.putInt("con", con);
                        extras.putString("strId", announcementInfo.getId());
                        teamIntent.putExtras(extras);
                        startActivity(teamIntent);
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }
}
