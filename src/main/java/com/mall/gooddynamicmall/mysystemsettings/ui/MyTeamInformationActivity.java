/*
 * Shows the user's team: six summary figures plus a paged list of members, with a button that
 * opens the recruitment screen. init requests page 1, and each reply comes back through
 * setMemberMyteamInfo, which uses the page field to tell a first-page reply from a later one. Once
 * page 1 has been shown, letting the list settle at its bottom increments page and requests the
 * next one, until an empty later page sets noMoreData. The member list object is shared with the
 * adapter, so replies change it in place and then notify the adapter.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.ui.TeamMemberRecruitmentActivity;
import com.mall.gooddynamicmall.mysystemsettings.date.MemberMyteamInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.model.MyTeamInformationModel;
import com.mall.gooddynamicmall.mysystemsettings.model.MyTeamInformationModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.MyTeamInformationPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.MyTeamInformationView;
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

/**
 * 我的团队
 */

public class MyTeamInformationActivity extends BaseActivity<MyTeamInformationModel, MyTeamInformationView, MyTeamInformationPresenter>
        implements MyTeamInformationView , View.OnClickListener{


    @BindView(R.id.app_title)
    TextView tvAppTitle;
    private Context mContext;
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_personal_value_love)
    TextView tvPersonalValueLove;
    @BindView(R.id.tv_community_love)
    TextView tvCommunityLove;
    @BindView(R.id.tv_keep_pushing_number)
    TextView tvKeepPushingNumber;
    @BindView(R.id.tv_team_always_love_value)
    TextView tvTeamAlwaysLoveValue;
    @BindView(R.id.tv_regional_love_value)
    TextView tvRegionalLoveValue;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ly_null_empty)
    LinearLayout lyNullEmpty;
    //团队信息集合
    List<MemberMyteamInfoBean.MemberMyteamInfo> ltMyTeamInfo = new ArrayList<>();
    /**
     * Stays null until a reply with at least one member arrives; setMemberMyteamInfo branches on
     * that.
     */
    private CommonAdapter<MemberMyteamInfoBean.MemberMyteamInfo> myTeamInfoCommonAdapter;
    private UserInfo userInfo;
    /**
     * Number of the last page requested rather than the last one received; it is incremented
     * before the request goes out and read again when the reply comes back.
     */
    private int page = 1;
    /**
     * Set once a page after the first comes back empty and never cleared, which stops all further
     * scroll requests.
     */
    private boolean noMoreData = false;
    /**
     * Whether the reply to page 1 has been shown; later pages are requested only after it.
     */
    private boolean firstPageShown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team_information);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mContext = this;

        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));

        tvAppTitle.setText("我的团队");
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText("团队招募");

        // findFirst yields null when no row is stored; getToken then throws before the dialog is
        // created, and the catch only prints it.
        userInfo = DataSupport.findFirst(UserInfo.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("page",String.valueOf(page));

            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getMemberMyteamInfo(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loads more only when scrolling has stopped, page 1 is on screen, the list cannot
                // move further down and no empty page has been seen; after page 1 the first stop
                // at the bottom asks for page 2, and if page 2 is empty no later stop sends
                // anything.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1) && !noMoreData){//停下来

                    JSONObject jsonObject = new JSONObject();
                    page ++;
                    try {
                        jsonObject.put("token",userInfo.getToken());
                        jsonObject.put("page",String.valueOf(page));
                    }catch (JSONException e){
                        e.printStackTrace();
                    }

                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getMemberMyteamInfo(jsonObject.toString());
                }
            }
        });
    }

    @OnClick({R.id.app_img_return, R.id.tv_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.app_img_return://返回
                finish();
                break;
            case R.id.tv_complete://团队招募

                Intent intent = new Intent();
                intent.setClass(mContext, TeamMemberRecruitmentActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Override
    public MyTeamInformationModel createModel() {
        return new MyTeamInformationModelImpl();
    }

    @Override
    public MyTeamInformationView createView() {
        return this;
    }

    @Override
    public MyTeamInformationPresenter createPresenter() {
        return new MyTeamInformationPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void setMemberMyteamInfo(final MemberMyteamInfoBean memberMyteamInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogUtils.closeDialog(mDialog);

                // Only the page-1 reply fills the six summary views from the reply's top-level
                // fields and turns on scroll loading.
                if(page == 1){
                    firstPageShown = true;

                    tvTotalNumber.setText(memberMyteamInfo.getTeamnum());
                    tvPersonalValueLove.setText(memberMyteamInfo.getAixin());
                    tvCommunityLove.setText(memberMyteamInfo.getRow());
                    tvKeepPushingNumber.setText(memberMyteamInfo.getAgentnum());
                    tvTeamAlwaysLoveValue.setText(memberMyteamInfo.getTeamaixin());
                    tvRegionalLoveValue.setText(memberMyteamInfo.getRowmin());
                }
                // Until an adapter exists, any reply is treated as the list's first content:
                // members present means copy them in and build the adapter, none means show the
                // empty layout instead of the list.
                if(myTeamInfoCommonAdapter == null){
                    if(memberMyteamInfo.getTeam().size() > 0){

                        lyNullEmpty.setVisibility(View.GONE);
                        rvAssociation.setVisibility(View.VISIBLE);

                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(memberMyteamInfo.getTeam());
                        setAdapter();
                    }else {

                        lyNullEmpty.setVisibility(View.VISIBLE);
                        rvAssociation.setVisibility(View.GONE);
                    }

                }else {


                    // With an adapter, a page-1 reply replaces the list contents while later pages
                    // are appended; an empty later page only sets noMoreData.
                    if(page == 1){

                        if(memberMyteamInfo.getTeam().size() > 0){

                            lyNullEmpty.setVisibility(View.GONE);
                            rvAssociation.setVisibility(View.VISIBLE);

                            ltMyTeamInfo.clear();
                            ltMyTeamInfo.addAll(memberMyteamInfo.getTeam());
                        }else {
                            lyNullEmpty.setVisibility(View.VISIBLE);
                            rvAssociation.setVisibility(View.GONE);
                        }

                    }else {
                        if(memberMyteamInfo.getTeam().size() == 0){
                            noMoreData = true;
                        }
                        ltMyTeamInfo.addAll(memberMyteamInfo.getTeam());
                    }

                    // One full refresh after either branch, because the adapter reads ltMyTeamInfo
                    // directly.
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogUtils.closeDialog(mDialog);
                // -1 goes straight to LoginAgainToken.againLoginTwo without a toast, -2 shows a
                // generic data-error text, and other values are shown as they are.
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginTwo(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext,"数据异常");
                } else {
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });
    }

    private void setAdapter(){

        // Rows use activity_my_team_information_css and read from ltMyTeamInfo, so later list
        // changes appear after notifyDataSetChanged without a new adapter.
        myTeamInfoCommonAdapter = new CommonAdapter<MemberMyteamInfoBean.MemberMyteamInfo>(mContext,R.layout.activity_my_team_information_css,ltMyTeamInfo) {
            @Override
            protected void convert(final ViewHolder holder, final MemberMyteamInfoBean.MemberMyteamInfo memberMyteamInfo, int pos) {

                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                // Each bound row is set to wrap its content height whatever its layout params held
                // before.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                LinearLayout lyHead = holder.getView(R.id.ly_head);
                ImageView imgCon = holder.getView(R.id.img_con);
                TextView tvPhone = holder.getView(R.id.tv_phone);
                TextView tvRealname = holder.getView(R.id.tv_realname);
                TextView tvLevel = holder.getView(R.id.tv_level);
                TextView tvLoveNumber = holder.getView(R.id.tv_love_number);
                TextView tvTeamLoveNumber = holder.getView(R.id.tv_team_love_number);
                TextView tvTeamNumber = holder.getView(R.id.tv_team_number);

                ImgUtils.setViewImg(mContext,memberMyteamInfo.getAvatar(),imgCon);

                // Null numbers or ones shorter than seven characters skip the assignment; longer
                // ones keep the first three and last four characters around ***, so 13812345678
                // shows as 138***5678.
                if(memberMyteamInfo.getMobile() != null && memberMyteamInfo.getMobile().length() >= 7){

                    String subPhone = memberMyteamInfo.getMobile().substring(0,3)+"***"+memberMyteamInfo.getMobile().substring(memberMyteamInfo.getMobile().length()-4,memberMyteamInfo.getMobile().length());
                    tvPhone.setText(subPhone);
                }

                tvRealname.setText(memberMyteamInfo.getRealname());
                tvLevel.setText(memberMyteamInfo.getLevelname());
                tvLoveNumber.setText(memberMyteamInfo.getCredit1());
                tvTeamLoveNumber.setText(memberMyteamInfo.getTeamaixin());
                tvTeamNumber.setText(memberMyteamInfo.getTeamnum());
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }
}
