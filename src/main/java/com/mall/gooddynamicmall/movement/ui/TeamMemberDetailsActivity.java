/*
 * Lists the members of a team and filters them by exact real name. init reads homeid and typeUrl
 * from the intent and stops with a re-login prompt when no UserInfo is stored. Otherwise it shows
 * a loading dialog and asks the presenter for the members. setTeamMemberInfo copies the response
 * into two lists: ltTeamMember keeps everything, and ltMyTeamInfo holds what the adapter shows,
 * which the search button narrows. The adapter is created on the first response and reused
 * afterwards.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.TeamMemberBean;
import com.mall.gooddynamicmall.movement.model.TeamMemberDetailsModel;
import com.mall.gooddynamicmall.movement.model.TeamMemberDetailsModelImpl;
import com.mall.gooddynamicmall.movement.presenter.TeamMemberDetailsPresenter;
import com.mall.gooddynamicmall.movement.view.TeamMemberDetailsView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 成员详情
 */

public class TeamMemberDetailsActivity extends BaseActivity<TeamMemberDetailsModel, TeamMemberDetailsView, TeamMemberDetailsPresenter> implements TeamMemberDetailsView, View.OnClickListener {


    /**
     * 标题
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;

    /**
     * 成员列表
     */
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;

    /**
     * 用户名搜索
     */
    @BindView(R.id.et_search_phone)
    EditText edtSearchPhone;


    /**
     * 成员数据
     */
    List<TeamMemberBean.TeamMember> ltMyTeamInfo = new ArrayList<>();
    /**
     * Full member list from the last response. The search reads it and never changes it, so each
     * new search starts from all members.
     */
    List<TeamMemberBean.TeamMember> ltTeamMember = new ArrayList<>();

    private Context mContext;
    /**
     * Created in setAdapter on the first response and null until then, which onClick and
     * setTeamMemberInfo both check.
     */
    private CommonAdapter<TeamMemberBean.TeamMember> myTeamInfoCommonAdapter;
    private UserInfo userInfo;
    private String homeid;
    /**
     * Passed through to getTeamMemberInfo with the request. It is replaced by the intent's typeUrl
     * extra, and Bundle.getInt gives 0 if that extra is absent.
     */
    private int typeUrl = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member_details);
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mContext = TeamMemberDetailsActivity.this;
        tvAppTitle.setText("成员列表");
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (getIntent() != null){
            homeid = getIntent().getExtras().getString("homeid");
            typeUrl = getIntent().getExtras().getInt("typeUrl");
        }
        // Without a stored user there is no token, so the screen prompts re-login and returns
        // before building the request.
        if (userInfo == null){
            ShowToast.toastShortTime(mContext,"请重新登录");
            LoginAgainToken.againLogin(mContext);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("homeid",homeid);
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getTeamMemberInfo(jsonObject.toString(),typeUrl);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @OnClick({R.id.app_img_return,R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_search:
                String strUserName = edtSearchPhone.getText().toString().trim();
                // An empty or blank search does nothing and leaves whatever list is currently
                // shown.
                if (!"".equals(strUserName)){
                    ltMyTeamInfo.clear();
                    for (int i = 0;i < ltTeamMember.size();i++){
                        // Matching is exact and case-sensitive on getRealname. With members named
                        // A, B and A, searching A shows the two A entries, and a name with no
                        // match empties the list.
                        if (strUserName.equals(ltTeamMember.get(i).getRealname())){
                            ltMyTeamInfo.add(ltTeamMember.get(i));
                        }
                    }
                    // the adapter only exists once the member list has loaded
                    if (myTeamInfoCommonAdapter != null){
                        myTeamInfoCommonAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
    /**
     * The three factories supply the model, view and presenter; createView returns this activity
     * because it implements TeamMemberDetailsView.
     */
    @Override
    public TeamMemberDetailsModel createModel() {
        return new TeamMemberDetailsModelImpl();
    }

    @Override
    public TeamMemberDetailsView createView() {
        return this;
    }

    @Override
    public TeamMemberDetailsPresenter createPresenter() {
        return new TeamMemberDetailsPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // A "-1" info triggers the re-login prompt, "-2" a generic data error toast, and
                // anything else is shown verbatim; the loading dialog is closed first in every
                // case.
                if ("-1".equals(info)){
                    ShowToast.toastShortTime(mContext,"请重新登录");
                    LoginAgainToken.againLogin(mContext);
                }else if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                } else {
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });
    }

    @Override
    public void setTeamMemberInfo(final TeamMemberBean teamMemberInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Both branches refill the same list objects in place instead of reassigning them,
                // because the adapter was constructed with ltMyTeamInfo. A reload also drops any
                // active search filter.
                if (myTeamInfoCommonAdapter == null){
                    ltMyTeamInfo.clear();
                    ltTeamMember.clear();
                    ltTeamMember.addAll(teamMemberInfo.getHome());
                    ltMyTeamInfo.addAll(teamMemberInfo.getHome());
                    setAdapter();
                }else {
                    ltMyTeamInfo.clear();
                    ltTeamMember.clear();
                    ltTeamMember.addAll(teamMemberInfo.getHome());
                    ltMyTeamInfo.addAll(teamMemberInfo.getHome());
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }

            }
        });
    }
    public void setAdapter(){
        myTeamInfoCommonAdapter = new CommonAdapter<TeamMemberBean.TeamMember>(mContext, R.layout.activity_team_member_details_css,ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, TeamMemberBean.TeamMember teamMember, int position) {
                // Each row is forced to wrap its content height, whatever height the item layout
                // sets.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = (LinearLayout) holder.getView(R.id.ly_head);/**头像*/
                ImageView imgLogo = (ImageView) holder.getView(R.id.img_logo);/**图片*/
                // The member's getStandard value is loaded into the row image through ImgUtils.
                ImgUtils.setViewImg(mContext,teamMember.getStandard(),imgLogo);
                TextView tvUserName = (TextView) holder.getView(R.id.tv_name);/**名称*/
                TextView tvUserLevel = (TextView) holder.getView(R.id.tv_level);/**等级*/
                TextView tvAssociationPoint = (TextView) holder.getView(R.id.tv_action);/**活跃度*/
                TextView tvAward = (TextView) holder.getView(R.id.tv_operation);/**操作*/
                tvUserName.setText(teamMember.getRealname());
                tvUserLevel.setText("会员等级："+teamMember.getLevelname());
                tvAssociationPoint.setText("活跃度："+teamMember.getActivation());
                // Status "1" shows the operation text and "0" hides it; any other status leaves
                // its visibility unchanged.
                if ("1".equals(teamMember.getStatus())){
                    tvAward.setVisibility(View.VISIBLE);
                }else if ("0".equals(teamMember.getStatus())){
                    tvAward.setVisibility(View.GONE);
                }

            }
        };
        // Attaching the adapter here is what makes the list appear; later updates only notify it.
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }
}
