/*
 * Shows a paged list of tasks with three totals above it, switching among three tabs that each
 * reload from page one. Every request is a JSON string holding token, type and page, passed to the
 * presenter; replies arrive in setTheGeneralInfo. On page 1 that handler fills the totals, refills
 * the list and attaches one of two adapters over it; on later pages it appends to the list. The
 * fields page, type and firstPageShown are shared by the request paths and the reply handler, so
 * each tab switch resets page and firstPageShown before it sends.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.TheGeneralBean;
import com.mall.gooddynamicmall.movement.model.ThereAreTasksModel;
import com.mall.gooddynamicmall.movement.model.ThereAreTasksModelImpl;
import com.mall.gooddynamicmall.movement.presenter.ThereAreTasksPresenter;
import com.mall.gooddynamicmall.movement.view.ThereAreTasksView;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Screen listing tasks in three tabs: type "0" all, "1" mine, "2" history. Each tab switch, each
 * scroll stop at the list's end and each later resume sends a request through the presenter.
 * Replies come back in setTheGeneralInfo or showToast.
 */
public class ThereAreTasksActivity extends BaseActivity<ThereAreTasksModel, ThereAreTasksView, ThereAreTasksPresenter> implements ThereAreTasksView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber;
    @BindView(R.id.tv_total_love_number)
    TextView tvTotalLoveNumber;
    @BindView(R.id.tv_they_count_number)
    TextView tvTheyCountNumber;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    @BindView(R.id.rl_all_tasks)
    RelativeLayout rlAllTasks;
    @BindView(R.id.rl_my_tasks)
    RelativeLayout rlMyTasks;
    @BindView(R.id.rl_history_tasks)
    RelativeLayout rlHostoryTasks;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    @BindView(R.id.ly_according)
    LinearLayout lyAccording;
    /**
     * Backing list shared by both adapters; each page-1 reply clears and refills it, and later
     * pages append to it.
     */
    private List<TheGeneralBean.TaskInfo> ltMyTeamInfo = new ArrayList<>();
    /**
     * Adapter for type "0" rows, whose button opens TaskForLoveActivity; a new one is built on
     * each page-1 reply while type is "0".
     */
    private CommonAdapter<TheGeneralBean.TaskInfo> myTeamInfoCommonAdapter;
    /**
     * Adapter for types "1" and "2", whose rows also show a cycle and an order number; a new one
     * is built on each page-1 reply for those types.
     */
    private CommonAdapter<TheGeneralBean.TaskInfo> myTeamInfoCommonAdapterTwo;
    private Context mContext;
    /**
     * One-based page of the current tab; reset to 1 on each tab switch and raised before each
     * scroll-triggered request.
     */
    private int page = 1;
    private String type = "0"; //0全部任务，1我的任务，2历史任务
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    /**
     * Read once in init from the local store; its token goes into every request.
     */
    private UserInfo userInfo;
    /**
     * Resume counter: the first onResume only raises it from 0 to 1, and every later resume
     * reloads the type "1" tab.
     */
    private int typeInt =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_there_are_tasks);
        // Binding must happen before init, which uses bound views such as rvAssociation and
        // tvAppTitle.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Requests page 1 of type "0" with a loading dialog, then attaches the listener that loads
     * further pages; if no user row is stored it closes the screen before doing either.
     */
    private void init() {
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        tvAppTitle.setText("任务");
        mContext = this;
        // LitePal's findFirst returns the first stored UserInfo row, or null when there is none.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "请重新登录");
            finish();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("type", type);
            jsonObject.put("page", String.valueOf(page));
            // Kept in mDialog so that setTheGeneralInfo or showToast can close it; a later request
            // replaces the reference.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getTheGeneralInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the current tab's first page is shown, every time scrolling comes to rest
                // at the bottom of the list the next page is requested without a loading dialog.
                // Because page is then above 1, setTheGeneralInfo appends that reply to the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject = new JSONObject();
                    // page is raised before the request goes out, so two scroll stops at the
                    // bottom send two pages; for example, with page 1 shown they send pages 2 and
                    // 3.
                    page++;
                    try {
                        jsonObject.put("token", userInfo.getToken());
                        jsonObject.put("type", type);
                        jsonObject.put("page", String.valueOf(page));
                        presenter.getTheGeneralInfo(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Handles the back button and the three tabs; for each tab, both its layout and its text view
     * lead to the same branch. A tab branch highlights its own cell, sets lyAccording's
     * visibility, resets the paging state and requests page 1 with a loading dialog.
     */
    @OnClick({R.id.app_img_return, R.id.rl_all_tasks, R.id.tv_all_tasks, R.id.rl_my_tasks, R.id.tv_my_tasks, R.id.tv_history_tasks, R.id.rl_history_tasks})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.rl_all_tasks:
            case R.id.tv_all_tasks:
                lyAccording.setVisibility(View.GONE);
                rlAllTasks.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                rlMyTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlHostoryTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
                JSONObject json = new JSONObject();
                page = 1;
                // While this is false the scroll listener sends nothing, so no page 2 of the new
                // tab can go out before its first page has been shown.
                firstPageShown = false;
                type = "0";
                try {
                    json.put("token", userInfo.getToken());
                    json.put("type", type);
                    json.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTheGeneralInfo(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_my_tasks:
            case R.id.tv_my_tasks:
                // Same steps as the all-tasks branch with type "1"; lyAccording is shown for this
                // tab, unlike type "0".
                lyAccording.setVisibility(View.VISIBLE);
                rlAllTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlMyTasks.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                rlHostoryTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
                JSONObject jsonAll = new JSONObject();
                page = 1;
                firstPageShown = false;
                type = "1";
                try {
                    jsonAll.put("token", userInfo.getToken());
                    jsonAll.put("type", type);
                    jsonAll.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTheGeneralInfo(jsonAll.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_history_tasks:
            case R.id.tv_history_tasks:
                // Same steps with type "2"; this tab also shows lyAccording.
                lyAccording.setVisibility(View.VISIBLE);
                rlAllTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlMyTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlHostoryTasks.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                JSONObject jsonObjectTwo = new JSONObject();
                page = 1;
                firstPageShown = false;
                type = "2";
                try {
                    jsonObjectTwo.put("token", userInfo.getToken());
                    jsonObjectTwo.put("type", type);
                    jsonObjectTwo.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTheGeneralInfo(jsonObjectTwo.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public ThereAreTasksModel createModel() {
        return new ThereAreTasksModelImpl();
    }

    @Override
    public ThereAreTasksView createView() {
        // The activity implements ThereAreTasksView itself, so it is returned as the view.
        return this;
    }

    @Override
    public ThereAreTasksPresenter createPresenter() {
        return new ThereAreTasksPresenter();
    }

    /**
     * Left empty; loading feedback comes from the dialog created before each page-1 request.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Posts to the UI thread so it can be called from any thread. It closes the loading dialog,
     * then shows a fixed short toast for the code "-2" and shows any other info in a dialog.
     */
    @Override
    public void showToast(final String info) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastDialog(mContext, info);
                }
            }
        });
    }

    /**
     * Runs on the UI thread and closes the dialog. It reads page and type as they stand when the
     * reply is handled, not as they were when the request was sent. A page-2-or-later reply
     * changes the list only once myTeamInfoCommonAdapter has been built; before that it is
     * dropped.
     */
    @Override
    public void setTheGeneralInfo(final TheGeneralBean theGeneralInfo) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Totals come only from page-1 replies; later pages leave them as they are.
                if (page == 1) {
                    tvLoveNumber.setText(theGeneralInfo.getTotal_love());
                    tvTotalLoveNumber.setText(theGeneralInfo.getTotal_reward());
                    tvTheyCountNumber.setText(theGeneralInfo.getTotal_steps());
                    firstPageShown = true;
                }
                // The branch depends on whether the type "0" adapter was ever built, not on the
                // current type.
                if (myTeamInfoCommonAdapter == null) {
                    if (page == 1) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(theGeneralInfo.getTask());
                        if ("0".equals(type)) {
                            setAdapter();
                        } else {
                            setAdapterMyTasks();
                        }
                        // The empty view depends on the page-1 reply alone; an empty later page
                        // leaves the rows shown.
                        if (ltMyTeamInfo.size() == 0) {
                            lyEmpty.setVisibility(View.VISIBLE);
                            rvAssociation.setVisibility(View.GONE);
                        } else {
                            lyEmpty.setVisibility(View.GONE);
                            rvAssociation.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (page == 1) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(theGeneralInfo.getTask());
                        if ("0".equals(type)) {
                            setAdapter();
                        } else {
                            setAdapterMyTasks();
                        }
                        if (ltMyTeamInfo.size() == 0) {
                            lyEmpty.setVisibility(View.VISIBLE);
                            rvAssociation.setVisibility(View.GONE);
                        } else {
                            lyEmpty.setVisibility(View.GONE);
                            rvAssociation.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // For example, 10 rows from page 1 plus a page-2 reply of 10 tasks gives
                        // 20 rows once the notify below runs.
                        ltMyTeamInfo.addAll(theGeneralInfo.getTask());
                    }
                    // The adapter notified is the one for the current type, which an earlier
                    // page-1 reply for that type has built and attached.
                    if ("0".equals(type)) {
                        myTeamInfoCommonAdapter.notifyDataSetChanged();
                    } else {
                        myTeamInfoCommonAdapterTwo.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Builds and attaches a new adapter over ltMyTeamInfo with the all-tasks row layout, replacing
     * any earlier one.
     */
    private void setAdapter() {
        myTeamInfoCommonAdapter = new CommonAdapter<TheGeneralBean.TaskInfo>(mContext, R.layout.activity_there_are_tasks_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder viewHolder, final TheGeneralBean.TaskInfo taskInfo, int i) {
                // Forces each row to wrap its content whatever height the row layout declares.
                viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = viewHolder.getView(R.id.ly_head);
                TextView tvTitle = viewHolder.getView(R.id.tv_title);
                TextView tvLoveNumber = viewHolder.getView(R.id.tv_love_number);
                TextView tvForTheRequired = viewHolder.getView(R.id.tv_for_the_required);
                TextView tvForReward = viewHolder.getView(R.id.tv_for_reward);
                TextView tvTheyCount = viewHolder.getView(R.id.tv_they_count);
                TextView tvExchange = viewHolder.getView(R.id.tv_exchange);
                tvTitle.setText(taskInfo.getTitle());
                tvLoveNumber.setText("爱心值：" + taskInfo.getLove());
                tvForTheRequired.setText("兑换所需：" + taskInfo.getPay() + "枚");
                tvForReward.setText("奖励爱心：" + taskInfo.getReward() + "枚");
                tvTheyCount.setText("所需步数：" + taskInfo.getSteps() + "步");
                // type is read each time a row is bound, so this check applies to rows bound while
                // type is "1".
                if ("1".equals(type)) {
                    tvExchange.setVisibility(View.GONE);
                }
                // Opens TaskForLoveActivity with the bound task's id in the extras under the key
                // "id".
                tvExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, TaskForLoveActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("id", taskInfo.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }

    /**
     * Builds and attaches a new adapter over the same list with the second row layout, adding the
     * task cycle as start--end and the order number.
     */
    private void setAdapterMyTasks() {
        myTeamInfoCommonAdapterTwo = new CommonAdapter<TheGeneralBean.TaskInfo>(mContext, R.layout.activity_there_are_tasks_css_two, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder viewHolder, TheGeneralBean.TaskInfo taskInfo, int i) {
                viewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = viewHolder.getView(R.id.ly_head);
                TextView tvTitle = viewHolder.getView(R.id.tv_title);
                TextView tvLoveNumber = viewHolder.getView(R.id.tv_love_number);
                TextView tvForTheRequired = viewHolder.getView(R.id.tv_for_the_required);
                TextView tvForReward = viewHolder.getView(R.id.tv_for_reward);
                TextView tvTheyCount = viewHolder.getView(R.id.tv_they_count);
                TextView tvExchange = viewHolder.getView(R.id.tv_exchange);
                TextView tvCycle = viewHolder.getView(R.id.tv_cycle);
                TextView tvAskNumber = viewHolder.getView(R.id.tv_asknumber);
                tvTitle.setText(taskInfo.getTitle());
                tvLoveNumber.setText("爱心值：" + taskInfo.getLove());
                tvForTheRequired.setText("兑换所需：" + taskInfo.getPay() + "枚");
                tvForReward.setText("奖励爱心：" + taskInfo.getReward() + "枚");
                tvTheyCount.setText("所需步数：" + taskInfo.getSteps() + "步");
                tvCycle.setText("任务周期：" + taskInfo.getStarttime() + "--" + taskInfo.getEndtime());
                tvAskNumber.setText("任务编号：" + taskInfo.getOrdersn());
                // Type "1" hides the button; type "2" shows it gray with fixed text; this adapter
                // sets no click listener on it.
                if ("1".equals(type)) {
                    tvExchange.setVisibility(View.GONE);
                } else if ("2".equals(type)) {
                    tvExchange.setVisibility(View.VISIBLE);
                    tvExchange.setText("已结束");
                    tvExchange.setBackgroundDrawable(getResources().getDrawable(R.drawable.light_gray_css));
                }
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapterTwo);
    }

    /**
     * Skips the first resume, which follows onCreate whose init has already sent a request. Each
     * later resume, such as returning from TaskForLoveActivity, switches to the type "1" tab and
     * reloads page 1, whatever tab was shown before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (typeInt >0){
            lyAccording.setVisibility(View.VISIBLE);
            rlAllTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
            rlMyTasks.setBackgroundColor(getResources().getColor(R.color.login_bunt));
            rlHostoryTasks.setBackgroundColor(getResources().getColor(R.color.new_back));
            JSONObject json = new JSONObject();
            page = 1;
            firstPageShown = false;
            type = "1";
            try {
                json.put("token", userInfo.getToken());
                json.put("type", type);
                json.put("page", String.valueOf(page));
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getTheGeneralInfo(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            typeInt++;
        }
    }
}
