/*
 * Shows the user's charity associations in one list shared by three tabs, whose codes "1", "2" and
 * "3" are sent as "con". Start-up, every tab click, each resume after the first, and each reply to
 * a quit, dissolve, join or invite action send a page-1 request to the presenter. That request is
 * a JSON string with token, con and page. The reply comes back through getMyTeamInfo, which
 * replaces the list for page 1 and appends to it for later pages. Later pages are requested only
 * by scroll stops at the bottom of tabs "2" and "3". The fields conType, page and firstPageShown
 * are the shared state; the adapter reads conType each time it binds a row, so row layout and
 * button actions follow the current tab.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.app.Dialog;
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
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;
import com.mall.gooddynamicmall.movement.model.CharityModel;
import com.mall.gooddynamicmall.movement.model.CharityModelImpl;
import com.mall.gooddynamicmall.movement.presenter.CharityPresenter;
import com.mall.gooddynamicmall.movement.view.CharityView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.dialogview.TipsDialog;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 慈善 界面
 */
public class CharityActivity extends BaseActivity<CharityModel, CharityView, CharityPresenter> implements CharityView, View.OnClickListener {

    //标题显示
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    /**
     * Tab backgrounds: the selected tab gets the login_bunt color and the other two get new_back,
     * set in each tab case of onClick.
     */
    @BindView(R.id.rl_charity_my)
    RelativeLayout rlCharityMy;
    @BindView(R.id.rl_charity_near)
    RelativeLayout rlCharityNear;
    @BindView(R.id.rl_charity_man)
    RelativeLayout rlCharityMan;
    //新增组织
    @BindView(R.id.img_add_info)
    ImageView imgAddInfo;
    //协会列表
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    //协会适配器
    private CommonAdapter<MyTeamInfoBean.MyTeamInfo> myTeamInfoCommonAdapter;
    /**
     * The adapter is built over this list object, and replies clear and refill it or append to it
     * in place, then call notifyDataSetChanged.
     */
    List<MyTeamInfoBean.MyTeamInfo> ltMyTeamInfo = new ArrayList<>();
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    /**
     * Visible only when a list reply has type 1 while tab "1" is current; getMyTeamInfo hides it
     * in every other case.
     */
    @BindView(R.id.ly_bottom)
    LinearLayout lyBottom;

    private Context mContext;
    //得到用户信息
    private UserInfo userInfo;
    private Dialog dialog;
    /**
     * Code of the current tab, "1", "2" or "3". It is sent as "con", and the scroll listener,
     * getMyTeamInfo and the adapter read it at event time rather than when they were created.
     */
    private String conType = "1";
    /**
     * Page number of the most recent list request. It is reset to 1 by each reload and by each tab
     * switch, and 1 selects the replace branch in getMyTeamInfo.
     */
    private int page = 1;
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        tvAppTitle.setText("慈善协会");
        mContext = this;
        // Raises the bottom bar above the list in the layout's drawing order so the RecyclerView
        // cannot cover it.
        lyBottom.bringToFront();
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        //查询用户信息
        userInfo = DataSupport.findFirst(UserInfo.class);
        // With no stored UserInfo row, the user is sent to log in again and the screen closes; the
        // return matters because every request below reads userInfo.getToken().
        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "请重新登录");
            LoginAgainToken.againLogin(mContext);
            finish();
            return;
        }
        try {
            // First load is tab "1", page 1, matching the initial values of conType and page.
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("con", conType);
            object.put("page", String.valueOf(page));
            // The loading dialog kept in mDialog is closed by getMyTeamInfo or showToast when the
            // presenter answers.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getMyTeamInfo(object.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each time scrolling comes to rest at the end of the list on the "near" or "man" tab, once
        // that tab's page 1 is shown, the next page is requested, and page is bumped before the
        // request so the reply takes the append branch. For example, two such stops on tab "2"
        // send page 2 and then page 3. Tab "1" never pages.
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //通过newState来判断当前RecyclerView的状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !"1".equals(conType)
                        && firstPageShown && !recyclerView.canScrollVertically(1)) {//说明处于静止状态
                    JSONObject object = new JSONObject();
                    page = page + 1;
                    try {
                        object.put("token", userInfo.getToken());
                        object.put("con", conType);
                        object.put("page", String.valueOf(page));
                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                        presenter.getMyTeamInfo(object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public CharityModel createModel() {
        return new CharityModelImpl();
    }

    @Override
    public CharityView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }


    /**
     * Any failure closes the loading dialog first. The code "-2" becomes a short generic toast,
     * and any other text is shown through ShowToast.toastDialog. The work is posted with
     * runOnUiThread so callers on any thread can use it.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastDialog(mContext, info);
                }
            }
        });

    }

    @Override
    public CharityPresenter createPresenter() {
        return new CharityPresenter();
    }


    /**
     * Back closes the screen and the add icon opens AddTeamCharityActivity. The three tab cases
     * differ only in colors and conType: each resets page to 1 and firstPageShown to false, then
     * requests page 1. For example, tapping the "near" tab while page is 4 sends con "2", page
     * "1", and scroll paging stays off until that reply arrives.
     */
    @OnClick({R.id.app_img_return, R.id.tv_charity_my, R.id.tv_charity_near, R.id.tv_charity_man, R.id.img_add_info})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_charity_my:
                rlCharityMy.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                rlCharityNear.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlCharityMan.setBackgroundColor(getResources().getColor(R.color.new_back));
                JSONObject object = new JSONObject();
                page = 1;
                firstPageShown = false;
                conType = "1";
                try {
                    object.put("token", userInfo.getToken());
                    object.put("con", conType);
                    object.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getMyTeamInfo(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_charity_near:
                rlCharityMy.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlCharityNear.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                rlCharityMan.setBackgroundColor(getResources().getColor(R.color.new_back));
                JSONObject object1 = new JSONObject();
                page = 1;
                firstPageShown = false;
                conType = "2";
                try {
                    object1.put("token", userInfo.getToken());
                    object1.put("con", conType);
                    object1.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getMyTeamInfo(object1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_charity_man:
                rlCharityMy.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlCharityNear.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlCharityMan.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                JSONObject object2 = new JSONObject();
                page = 1;
                firstPageShown = false;
                conType = "3";
                try {
                    object2.put("token", userInfo.getToken());
                    object2.put("con", conType);
                    object2.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getMyTeamInfo(object2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // On return from this screen onResume runs again with typeInt already above 0, so the
            // current tab is reloaded from page 1.
            case R.id.img_add_info:
                Intent intent = new Intent();
                intent.setClass(mContext, AddTeamCharityActivity.class);
                startActivity(intent);
                break;
        }

    }

    /**
     * Closes the loading dialog, then sets the bottom bar's visibility. If the reply's home1 list
     * is null, it shows the empty view and stops. Otherwise the page number chooses between
     * replacing and appending.
     */
    @Override
    public void getMyTeamInfo(final MyTeamInfoBean myTeamInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The bottom bar needs both a reply type of 1 and tab "1"; for example, type 1 on
                // tab "3" still hides it.
                if (myTeamInfoBean.getType() == 1) {
                    if (conType.equals("1")) {
                        lyBottom.setVisibility(View.VISIBLE);
                    } else {
                        lyBottom.setVisibility(View.GONE);
                    }
                } else {
                    lyBottom.setVisibility(View.GONE);
                }
                // This early return comes before the page check, so a null list leaves
                // firstPageShown false and scroll paging stays off for this tab.
                if (myTeamInfoBean.getHome1() == null) {
                    lyEmpty.setVisibility(View.VISIBLE);
                    rvAssociation.setVisibility(View.GONE);
                    return;
                }
                // Any page-1 reply with a list, even an empty one, sets firstPageShown and so
                // allows scroll paging afterwards.
                if (page == 1) {
                    firstPageShown = true;
                    if (myTeamInfoBean.getHome1().size() > 0) {
                        rvAssociation.setVisibility(View.VISIBLE);
                        lyEmpty.setVisibility(View.GONE);
                        // The adapter is created lazily on the first non-empty page-1 reply; later
                        // replies reuse it and only refresh.
                        if (myTeamInfoCommonAdapter == null) {
                            ltMyTeamInfo.clear();
                            ltMyTeamInfo.addAll(myTeamInfoBean.getHome1());
                            setadapter();
                        } else {
                            ltMyTeamInfo.clear();
                            ltMyTeamInfo.addAll(myTeamInfoBean.getHome1());
                            myTeamInfoCommonAdapter.notifyDataSetChanged();
                        }
                    } else {
                        lyEmpty.setVisibility(View.VISIBLE);
                        rvAssociation.setVisibility(View.GONE);
                    }
                } else {
                    // Pages past 1 are appended only outside tab "1", matching the scroll
                    // listener, which never pages tab "1". A reply with an empty list adds no
                    // rows.
                    if (!"1".equals(conType)) {
                        ltMyTeamInfo.addAll(myTeamInfoBean.getHome1());
                        myTeamInfoCommonAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Result of a quit, dissolve, join or invite request. It shows the returned message, then
     * reloads page 1 of the current tab without opening a new loading dialog, so rows show their
     * updated status.
     */
    @Override
    public void dissolutionQuit(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                try {
                    ShowToast.toastShortTime(mContext, strInfo);
                    page = 1;
                    firstPageShown = false;
                    JSONObject object1 = new JSONObject();
                    object1.put("token", userInfo.getToken());
                    object1.put("con", conType);
                    object1.put("page", String.valueOf(page));
                    presenter.getMyTeamInfo(object1.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 设置适配器
     */
    private void setadapter() {
        // Each row is bound according to conType at bind time. Tabs "1" and "2" show the standard
        // image, title and address. Tab "3" shows the avatar, the realname and "活跃度" with the
        // activation value.
        myTeamInfoCommonAdapter = new CommonAdapter<MyTeamInfoBean.MyTeamInfo>(mContext, R.layout.activity_charity_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final MyTeamInfoBean.MyTeamInfo myTeamInfo, int position) {
                // Sets each bound row's height to WRAP_CONTENT so it sizes to its content.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = holder.getView(R.id.ly_head);
                ImageView imgLogo = holder.getView(R.id.img_logo);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvAddress = holder.getView(R.id.tv_address);
                TextView tvOperation = holder.getView(R.id.tv_operation);
                if ("1".equals(conType)) {
                    ImgUtils.setViewImg(mContext, myTeamInfo.getStandard(), imgLogo);
                    tvTitle.setText(myTeamInfo.getTitle());
                    tvAddress.setText(myTeamInfo.getAddress());
                    tvOperation.setBackgroundDrawable(getResources().getDrawable(R.drawable.the_transfer_css));
                    // Status "0" is a member, who can quit; "1" can dissolve. Any other status
                    // leaves the button text empty.
                    if ("0".equals(myTeamInfo.getStatus())) {
                        tvOperation.setText("退出");
                    } else if ("1".equals(myTeamInfo.getStatus())) {
                        tvOperation.setText("解散");
                    } else {
                        tvOperation.setText("");
                    }
                } else if ("2".equals(conType)) {
                    ImgUtils.setViewImg(mContext, myTeamInfo.getStandard(), imgLogo);
                    tvTitle.setText(myTeamInfo.getTitle());
                    tvAddress.setText(myTeamInfo.getAddress());
                    tvOperation.setBackgroundDrawable(getResources().getDrawable(R.drawable.the_transfer_css));
                    tvOperation.setText("加入");
                } else if ("3".equals(conType)) {
                    ImgUtils.setViewImg(mContext, myTeamInfo.getAvatar(), imgLogo);
                    tvTitle.setText(myTeamInfo.getRealname());
                    tvAddress.setText("活跃度：" + myTeamInfo.getActivation());
                    if ("1".equals(myTeamInfo.getYao_status())) {
                        tvOperation.setText("已邀请");
                        tvOperation.setBackgroundDrawable(getResources().getDrawable(R.drawable.light_gray_css));
                    } else if ("2".equals(myTeamInfo.getYao_status())) {
                        tvOperation.setText("邀请");
                        tvOperation.setBackgroundDrawable(getResources().getDrawable(R.drawable.the_transfer_css));
                    }

                }
                // Opens CharityDetailsActivity with a "homeid" extra. Tab "1" passes the item's
                // homeid and tab "2" passes its id; in tab "3" the click does nothing.
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(conType)) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, CharityDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("homeid", myTeamInfo.getHomeid());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if ("2".equals(conType)) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, CharityDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("homeid", myTeamInfo.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
                // Tab "1" asks for confirmation in a TipsDialog before sending, and the status
                // code sent equals the item's status. Tab "2" joins at once. Tab "3" invites only
                // when yao_status is "2", so already invited rows ignore the tap.
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(conType)) {
                            if ("0".equals(myTeamInfo.getStatus())) {//退出
                                // The dialog field holds the open tips dialog so its confirm
                                // listener can dismiss it after the request is sent.
                                dialog = TipsDialog.createLoadingDialog(mContext, "退出慈善协会队伍后，会减去相应的加成爱心值。", "退出队伍", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        exitInfo("0", myTeamInfo.getId());
                                        dialog.dismiss();
                                    }
                                });
                            } else if ("1".equals(myTeamInfo.getStatus())) {//解散
                                dialog = TipsDialog.createLoadingDialog(mContext, "解散慈善协会后，须在48小时候才能重新组建新的慈善协会", "解散群组", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        exitInfo("1", myTeamInfo.getId());
                                        dialog.dismiss();
                                    }
                                });
                            }
                        } else if ("2".equals(conType)) {//加入
                            joinTheTeam(myTeamInfo.getId());
                        } else if ("3".equals(conType)) {//邀请
                            if ("2".equals(myTeamInfo.getYao_status())) {
                                theInvitation(myTeamInfo.getId());
                            }
                        }
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }

    /**
     * 退出或解散慈善协会
     */
    private void exitInfo(String type, String id) {
        // Sends token, status ("0" or "1", taken from the row) and aid. The reply comes back
        // through the dissolutionQuit view callback, which reloads the list.
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("status", type);
            object.put("aid", id);
            presenter.dissolutionQuit(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加入慈善协会
     */
    private void joinTheTeam(String id) {
        // Uses the same presenter call as exitInfo but sends the id under "cid"; its reply also
        // triggers the reload in dissolutionQuit.
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("cid", id);
            presenter.dissolutionQuit(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 邀请
     */
    private void theInvitation(String id) {
        // Same presenter call again, with the row's id sent under "eid".
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("eid", id);
            presenter.dissolutionQuit(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Skips the first onResume, because init has already requested page 1 in onCreate. For
     * example, after create, resume moves typeInt from 0 to 1 with no request; returning from
     * CharityDetailsActivity later resumes with typeInt 1 and reloads page 1 of the current tab.
     */
    private int typeInt = 0;
    @Override
    protected void onResume() {
        super.onResume();
        if(typeInt > 0){
            try {
                page = 1;
                firstPageShown = false;
                JSONObject object1 = new JSONObject();
                object1.put("token", userInfo.getToken());
                object1.put("con", conType);
                object1.put("page", String.valueOf(page));
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getMyTeamInfo(object1.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            typeInt++;
        }


    }
}
