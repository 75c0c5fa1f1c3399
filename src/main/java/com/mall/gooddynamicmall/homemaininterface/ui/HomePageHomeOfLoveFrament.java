/*
 * Shows a list in one of three modes, selected by the "con" value 1, 2 or 3, and reloads it on tab
 * taps, scrolling, row actions and resume. Each request is a JSON string holding the stored user's
 * token, the mode and a page number, and it goes to the presenter. Replies come back through
 * setLoveMyTeamInfo, setExitTeam and showToast, and each of these moves its work onto the UI
 * thread. The fields conType, page and firstPageShown are shared by the request code, the reply
 * handler and the row binder. Page 1 replaces the rows, and later pages are appended. Row actions
 * go through presenter.exitTeam, and their reply reloads page 1 of the current mode.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseFragment;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homelove.ui.AddLoveTeamActivity;
import com.mall.gooddynamicmall.homelove.ui.MyLoveTeamActivity;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageHomeOfLoveFramentModel;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageHomeOfLoveFramentModelImpl;
import com.mall.gooddynamicmall.homemaininterface.presenter.HomePageHomeOfLoveFramentPresenter;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageHomeOfLoveFramentView;
import com.mall.gooddynamicmall.movement.date.MyTeamInfoBean;
import com.mall.gooddynamicmall.utils.GetUserInformation;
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
 * Serves as its own view: createView returns this, so the presenter's results come back to the
 * callback methods of this fragment.
 */
public class HomePageHomeOfLoveFrament extends BaseFragment<HomePageHomeOfLoveFramentModel, HomePageHomeOfLoveFramentView, HomePageHomeOfLoveFramentPresenter> implements HomePageHomeOfLoveFramentView, View.OnClickListener {

    private static final int ON_LAYOUT_RES = R.layout.home_page_home_of_love_frament;


    /**
     * Bottom bar, raised above the list in initViews. It is shown only in mode 1, when the reply's
     * type is 1.
     */
    @BindView(R.id.ly_bottom)
    LinearLayout lyBotton;
    @BindView(R.id.ly_my_team)
    LinearLayout lyMyTeam;
    @BindView(R.id.ly_near_team)
    LinearLayout lyNearTeam;
    @BindView(R.id.ly_people_nearby)
    LinearLayout lyPeopleNearby;
    @BindView(R.id.ly_empty)
    LinearLayout lyEmpty;
    /**
     * List that displays ltMyTeamInfo through myTeamInfoCommonAdapter.
     */
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    /**
     * First UserInfo row stored by LitePal. Its token goes into every request. It is read again in
     * onResume, so a token saved by a new login gets used.
     */
    private UserInfo userInfo;
    /**
     * Cached root view, so inflating, binding and initViews run once for the fragment instance,
     * even when onCreateView is called again.
     */
    private View fragView;
    /**
     * Created on the first non-empty page-1 reply. Later replies reuse it and only notify it of
     * changes.
     */
    private CommonAdapter<MyTeamInfoBean.MyTeamInfo> myTeamInfoCommonAdapter;

    /**
     * Backing list of the adapter. It is changed in place with clear and addAll, so the adapter
     * keeps the same list and notifyDataSetChanged is enough to redraw.
     */
    List<MyTeamInfoBean.MyTeamInfo> ltMyTeamInfo=new ArrayList<>();

    /**
     * Also read when rows are bound and clicked, so a row's look and its actions follow the mode
     * current at that moment.
     */
    private String conType="1";//1我的团队   2附近团队  3附近的人
    /**
     * Page sent in the next request. Mode switches, row-action replies and resumes reset it to 1,
     * and setLoveMyTeamInfo reads it to choose between replacing and appending rows.
     */
    private int page=1;
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    /**
     * Latest confirmation dialog. Its confirm handler dismisses it through this field.
     */
    private Dialog dialog;
    /**
     * Counts resumes. The first onResume only raises it to 1, so the load started in initViews is
     * not repeated; each later resume reloads page 1.
     */
    private int remType=0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragView == null) {
            fragView = inflater.inflate(ON_LAYOUT_RES, null);
            ButterKnife.bind(this, fragView);
            initViews();
        }
        // A reused view can still be attached to its previous container, and adding a view that
        // has a parent throws IllegalStateException, so it is detached first.
        ViewGroup parent = (ViewGroup) fragView.getParent();
        if (parent != null) {
            parent.removeView(fragView);
        }

        return fragView;
    }

    private void initViews() {

        rvAssociation.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps the bottom bar drawn over the list where the two overlap.
        lyBotton.bringToFront();

        userInfo= DataSupport.findFirst(UserInfo.class);
        // With no stored user, this prompts a new login and returns before the scroll listener is
        // registered, so no paging happens.
        if (userInfo==null){
            ShowToast.toastShortTime(getContext(),"请重新登录");
            LoginAgainToken.againLogin(getContext());
            return;
        }else {
            try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("token",userInfo.getToken());
                jsonObject.put("con",conType);
                jsonObject.put("page",String.valueOf(page));

                // The loading dialog goes into mDialog and is closed by whichever reply callback
                // runs, setLoveMyTeamInfo or showToast.
                mDialog=DialogUtils.createLoadingDialog(getContext(),"加载中");
                presenter.getLoveMyTeamInfo(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);

                // canScrollVertically(1) is false once the list cannot move further down, that is,
                // the last row is reached. firstPageShown keeps these requests from going out
                // before the current mode's page 1 has been shown.
                if (state == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject=new JSONObject();
                    // Once page 1 is shown, each stop of scrolling at the end of the list advances
                    // the page and sends a request. Starting from page 1, two such stops send
                    // pages 2 and 3.
                    // No loading dialog is shown for these.
                    page++;
                    try {
                        jsonObject.put("token",userInfo.getToken());
                        jsonObject.put("con",conType);
                        jsonObject.put("page",String.valueOf(page));

                        presenter.getLoveMyTeamInfo(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }




            }
        });
    }

    @Override
    @OnClick({R.id.img_add_info, R.id.ly_my_team, R.id.tv_my_team, R.id.ly_near_team, R.id.tv_near_team, R.id.ly_people_nearby, R.id.tv_people_nearby})
    public void onClick(View view) {
        // Runs on every tap, before the branch for the tapped view is chosen.
        if (userInfo != null) {
            GetUserInformation.getUserInfo(userInfo.getTalen());
        }

        // Each tab case highlights its own tab, resets page and firstPageShown, sets conType and
        // requests page 1 with a loading dialog. The reset pauses scroll paging until the new
        // mode's first page arrives.
        switch (view.getId()){
            case R.id.img_add_info:
                Intent intent=new Intent();
                intent.setClass(getContext(), AddLoveTeamActivity.class);
                startActivity(intent);
                break;
            case R.id.ly_my_team:
            case R.id.tv_my_team:
                lyMyTeam.setBackgroundColor(getActivity().getResources().getColor(R.color.login_bunt));
                lyNearTeam.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));
                lyPeopleNearby.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));

                JSONObject jsonObject=new JSONObject();

                // Must come before the request is built, because the page value is copied into the
                // JSON as a string.
                page=1;
                firstPageShown=false;
                conType="1";
                try {
                    jsonObject.put("token",userInfo.getToken());
                    jsonObject.put("con",conType);
                    jsonObject.put("page",String.valueOf(page));

                    mDialog=DialogUtils.createLoadingDialog(getContext(),"加载中");
                    presenter.getLoveMyTeamInfo(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_near_team:
            case R.id.tv_near_team:
                lyMyTeam.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));
                lyNearTeam.setBackgroundColor(getActivity().getResources().getColor(R.color.login_bunt));
                lyPeopleNearby.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));

                JSONObject jsonObject1=new JSONObject();

                page=1;
                firstPageShown=false;
                conType="2";
                try {
                    jsonObject1.put("token",userInfo.getToken());
                    jsonObject1.put("con",conType);
                    jsonObject1.put("page",String.valueOf(page));

                    mDialog=DialogUtils.createLoadingDialog(getContext(),"加载中");
                    presenter.getLoveMyTeamInfo(jsonObject1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_people_nearby:
            case R.id.tv_people_nearby:
                lyMyTeam.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));
                lyNearTeam.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));
                lyPeopleNearby.setBackgroundColor(getActivity().getResources().getColor(R.color.login_bunt));

                JSONObject jsonObject2=new JSONObject();

                page=1;
                firstPageShown=false;
                conType="3";
                try {
                    jsonObject2.put("token",userInfo.getToken());
                    jsonObject2.put("con",conType);
                    jsonObject2.put("page",String.valueOf(page));

                    mDialog=DialogUtils.createLoadingDialog(getContext(),"加载中");
                    presenter.getLoveMyTeamInfo(jsonObject2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public HomePageHomeOfLoveFramentModel createModel() {
        return new HomePageHomeOfLoveFramentModelImpl();
    }

    @Override
    public HomePageHomeOfLoveFramentView createView() {
        return this;
    }

    @Override
    public HomePageHomeOfLoveFramentPresenter createPresenter() {
        return new HomePageHomeOfLoveFramentPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        // Moved to the UI thread because the dialog and toast calls touch views. "-1" shows a
        // re-login prompt and calls LoginAgainToken.againLogin, "-2" shows a data-error toast, and
        // any other text is shown as it is.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)){
                    ShowToast.toastShortTime(getContext(),"请重新登录");
                    LoginAgainToken.againLogin(getContext());
                }else if ("-2".equals(info)){
                    ShowToast.toastShortTime(getContext(),"数据异常");
                }else {
                    ShowToast.toastShortTime(getContext(),info);
                }
            }
        });

    }
    /**
     * Builds the adapter on the activity_charity_css row layout over ltMyTeamInfo. convert fills
     * each row from conType and the row's bean.
     */
    private void setadapter(){
        myTeamInfoCommonAdapter= new CommonAdapter<MyTeamInfoBean.MyTeamInfo>(getContext(), R.layout.activity_charity_css,ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final MyTeamInfoBean.MyTeamInfo myTeamInfo, int position) {

                // Resets the row height to wrap its content whenever a holder is bound.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                LinearLayout lyHead=holder.getView(R.id.ly_head);
                ImageView imgLogo=holder.getView(R.id.img_logo);
                TextView tvTitle=holder.getView(R.id.tv_title);
                TextView tvAddress=holder.getView(R.id.tv_address);
                TextView tvOperation=holder.getView(R.id.tv_operation);

                // Mode 1 shows the team's logo, title and address. Status "0" gets the exit label
                // and status "1" gets the disband label; these are the states the operation button
                // acts on below.
                if ("1".equals(conType)){
                    ImgUtils.setViewImg(mContext,myTeamInfo.getStandard(),imgLogo);
                    tvTitle.setText(myTeamInfo.getTitle());
                    tvAddress.setText(myTeamInfo.getAddress());
                    tvOperation.setBackgroundDrawable(getResources().getDrawable(R.drawable.the_transfer_css));
                    if ("0".equals(myTeamInfo.getStatus())){
                        tvOperation.setText("退出");
                    }else if ("1".equals(myTeamInfo.getStatus())){
                        tvOperation.setText("解散");
                    }
                }else if ("2".equals(conType)){

                    ImgUtils.setViewImg(mContext,myTeamInfo.getStandard(),imgLogo);
                    tvTitle.setText(myTeamInfo.getTitle());
                    tvAddress.setText(myTeamInfo.getAddress());

                    tvOperation.setBackgroundDrawable(getResources().getDrawable(R.drawable.the_transfer_css));
                    tvOperation.setText("加入");
                }else if ("3".equals(conType)){
                    // Mode 3 shows the person's avatar, name and activity value. Yao_status "1"
                    // shows an invited label on a grey background, and "2" shows an invite label
                    // on the normal background.
                    ImgUtils.setViewImg(mContext,myTeamInfo.getAvatar(),imgLogo);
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

                // A header tap opens MyLoveTeamActivity with "homeid". Mode 1 passes getHomeid and
                // mode 2 passes getId; in mode 3 the tap does nothing.
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals(conType)){
                            Intent intent=new Intent();
                            intent.setClass(mContext, MyLoveTeamActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putString("homeid",myTeamInfo.getHomeid());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if ("2".equals(conType)){
                            Intent intent=new Intent();
                            intent.setClass(mContext, MyLoveTeamActivity.class);
                            Bundle bundle=new Bundle();
                            bundle.putString("homeid",myTeamInfo.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });


                // In mode 1 the button opens a confirmation dialog, and confirming calls
                // setexitTeam with "0" to exit or "1" to disband. Mode 2 joins with key "cid".
                // Mode 3 sends key "eid" only while Yao_status is "2", so rows already invited
                // ignore taps.
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        if ("1".equals(conType)){

                            if ("0".equals(myTeamInfo.getStatus())){
                                dialog= TipsDialog.createLoadingDialog(mContext, "退出爱心之家队伍后，会减去相应的加成爱心值。", "退出队伍", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setexitTeam("0",myTeamInfo.getId());
                                        dialog.dismiss();
                                    }
                                });
                            }else if ("1".equals(myTeamInfo.getStatus())){
                                dialog= TipsDialog.createLoadingDialog(mContext, "解散爱心之家后，须在48小时候才能重新组建新的爱心之家", "解散组队", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        setexitTeam("1",myTeamInfo.getId());
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }else if ("2".equals(conType)){
                            joinTheTeam("cid",myTeamInfo.getId());
                        }else if ("3".equals(conType)){
                            if ("2".equals(myTeamInfo.getYao_status())) {
                                joinTheTeam("eid",myTeamInfo.getId());
                            }
                        }
                    }
                });

            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }
    /**
     * Sends token, status and aid through presenter.exitTeam. No loading dialog is opened here, so
     * closeDialog in setExitTeam acts on whatever mDialog holds.
     */
    private void setexitTeam(String status,String aid){
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("status",status);
            jsonObject.put("aid",aid);
            presenter.exitTeam(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The caller picks the key name, so one method serves both the team id and the person id. The
     * request also goes through presenter.exitTeam, so its reply arrives in setExitTeam and
     * reloads page 1.
     */
    private void joinTheTeam(String type,String id){
        //cid  							队伍的id
        //eid  							附近的人的id

        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put(type,id);
            presenter.exitTeam(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoveMyTeamInfo(final MyTeamInfoBean myTeamInfo) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The bottom bar appears only in mode 1 with reply type 1; every other case hides
                // it.
                if (conType.equals("1")){
                    if (myTeamInfo.getType()==1){
                        lyBotton.setVisibility(View.VISIBLE);
                    }else {
                        lyBotton.setVisibility(View.GONE);
                    }
                }else {
                    lyBotton.setVisibility(View.GONE);
                }

                // A null Home1 shows the empty layout. firstPageShown is left unchanged, so after
                // a mode switch or reload it stays false and scroll paging stays off.
                if (myTeamInfo.getHome1()==null){
                    lyEmpty.setVisibility(View.VISIBLE);
                    rvAssociation.setVisibility(View.GONE);
                }else {

                    // Page 1 replaces all rows; later pages append. For example, in mode 2 a
                    // page-1 reply of 10 rows gives 10 rows, and a page-2 reply of 10 more gives
                    // 20.
                    if (page==1){
                        firstPageShown=true;
                        if (myTeamInfo.getHome1().size()>0){
                            rvAssociation.setVisibility(View.VISIBLE);
                            lyEmpty.setVisibility(View.GONE);
                            
                            // The first non-empty page 1 creates and attaches the adapter. After
                            // that, the same list is refilled and the adapter is notified.
                            if (myTeamInfoCommonAdapter==null){
                                ltMyTeamInfo.clear();
                                ltMyTeamInfo.addAll(myTeamInfo.getHome1());
                                setadapter();
                            }else {
                                ltMyTeamInfo.clear();
                                ltMyTeamInfo.addAll(myTeamInfo.getHome1());
                                myTeamInfoCommonAdapter.notifyDataSetChanged();
                            }
                        }else {
                            lyEmpty.setVisibility(View.VISIBLE);
                            rvAssociation.setVisibility(View.GONE);
                        }
                    }else {
                        // In mode 1, replies for pages above 1 are dropped, even though scrolling
                        // still raises page and sends requests.
                        if (!"1".equals(conType)){
                            ltMyTeamInfo.addAll(myTeamInfo.getHome1());
                            myTeamInfoCommonAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });



    }

    @Override
    public void setExitTeam(final String strJson) {
        // Shows the reply text as a toast, then reloads page 1 of the current mode without a
        // loading dialog. Resetting firstPageShown stops paging until that page arrives.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(getContext(),strJson);
                JSONObject jsonObject=new JSONObject();

                page=1;
                firstPageShown=false;
                try {
                    jsonObject.put("token",userInfo.getToken());
                    jsonObject.put("con",conType);
                    jsonObject.put("page",String.valueOf(page));

                    presenter.getLoveMyTeamInfo(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the first resume, which follows the load started in initViews, and reloads page 1
        // on every later resume, for example after returning from AddLoveTeamActivity or
        // MyLoveTeamActivity.
        if (remType>0){
            JSONObject jsonObject=new JSONObject();

            page=1;
            firstPageShown=false;
            try {
                userInfo= DataSupport.findFirst(UserInfo.class);
                jsonObject.put("token",userInfo.getToken());
                jsonObject.put("con",conType);
                jsonObject.put("page",String.valueOf(page));

                presenter.getLoveMyTeamInfo(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            remType++;
        }


    }
}
