/*
 * Lists information articles for one of three categories, coded by con as "0", "1" or "2". Init
 * reads the stored user. With no user it asks for a new login and stops; otherwise it loads
 * category "0" behind a loading dialog. A tab click highlights that tab, stores con and requests
 * that category, using getConsultingInfo for "0" and getPlayersShare for the others.
 * setConsultingInfo swaps the contents of one shared list, and each row opens
 * InformationInfoActivity with its title, id, tiaoType 1 and the current con.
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
import com.mall.gooddynamicmall.movement.date.ConsultingInfoBean;
import com.mall.gooddynamicmall.movement.model.InformationModel;
import com.mall.gooddynamicmall.movement.model.InformationModelImpl;
import com.mall.gooddynamicmall.movement.presenter.InformationPresenter;
import com.mall.gooddynamicmall.movement.view.InformationView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class InformationActivity extends BaseActivity<InformationModel, InformationView,
        InformationPresenter> implements InformationView, View.OnClickListener{

    @BindView(R.id.app_title)
    TextView tvAppTitle;//标题

    @BindView(R.id.rl_information_health)
    RelativeLayout rlInformationHealth;//健康资讯

    @BindView(R.id.rl_players_to_share)
    RelativeLayout rlPlayersToShare;//天天玩家必去什么

    @BindView(R.id.rl_charity_information)
    RelativeLayout rlCharityInformation;//公益资讯

    @BindView(R.id.rv_hot_goods)
    RecyclerView rvHotGoods;// 信息显示

    /**
     * Created on the first reply; whether it is still null decides between building the adapter
     * and just refreshing it.
     */
    private CommonAdapter<ConsultingInfoBean.ConsultingInfo> myTeamInfoCommonAdapter;
    private Context mContext;

    /**
     * First UserInfo row in the LitePal store; its token goes into every request.
     */
    private UserInfo userInfo;

    /**
     * The same list object stays with the adapter for its whole life; replies replace its
     * contents, not the list itself.
     */
    private List<ConsultingInfoBean.ConsultingInfo> ltMyTeamInfo = new ArrayList<>();//过来的数据

    private int page=1;

    /**
     * Rows read this at click time, so it always matches the tab that was last chosen.
     */
    private String con="0";//0是健康资讯，1是天天玩家，2是公益资讯
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);
        init();

    }


    private void init(){
        mContext=this;

        tvAppTitle.setText("资讯");
        // The layout manager is set before the user check, so the list is set up even when init
        // returns early.
        rvHotGoods.setLayoutManager(new LinearLayoutManager(mContext));

        userInfo=DataSupport.findFirst(UserInfo.class);
        // With no stored user, init returns before any request or dialog, and userInfo stays null.
        if (userInfo==null){
            ShowToast.toastShortTime(mContext,"请重新登录");
            LoginAgainToken.againLogin(mContext);//重新登录
            return;
        }

        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            // The literal "0" matches the starting con value and the first tab.
            jsonObject.put("con","0");
            mDialog= DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getConsultingInfo(jsonObject.toString());

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @OnClick({R.id.app_img_return,R.id.rl_information_health,
            R.id.rl_players_to_share,R.id.rl_charity_information,
            R.id.tv_information_health,R.id.tv_players_to_share})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.app_img_return:
                finish();
                break;

            // The tab's layout and its text label share one branch, so tapping either one selects
            // the tab.
            case R.id.rl_information_health://健康资讯
            case R.id.tv_information_health://健康资讯
                // The chosen tab gets login_bunt and the other two get new_back, so only one tab
                // is highlighted.
                rlInformationHealth.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                rlPlayersToShare.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlCharityInformation.setBackgroundColor(getResources().getColor(R.color.new_back));
                // con is stored before the request, so rows built from the reply forward this
                // category.
                con="0";
                try {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("token",userInfo.getToken());
                    jsonObject.put("con",con);
                    mDialog=DialogUtils.createLoadingDialog(mContext,"加载中");
                    presenter.getConsultingInfo(jsonObject.toString());

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.rl_players_to_share://天天玩家必去什么
            case R.id.tv_players_to_share://天天玩家必去什么
                rlInformationHealth.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlPlayersToShare.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                rlCharityInformation.setBackgroundColor(getResources().getColor(R.color.new_back));
                con="1";
                try {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("token",userInfo.getToken());
                    jsonObject.put("con",con);
                    mDialog=DialogUtils.createLoadingDialog(mContext,"加载中");
                    // Categories "1" and "2" both go through getPlayersShare, and con in the JSON
                    // tells which one is meant.
                    presenter.getPlayersShare(jsonObject.toString());

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case R.id.rl_charity_information://公益资讯
            case R.id.tv_charity_information://公益资讯
                rlInformationHealth.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlPlayersToShare.setBackgroundColor(getResources().getColor(R.color.new_back));
                rlCharityInformation.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                con="2";
                try {
                    JSONObject jsonObject=new JSONObject();
                    jsonObject.put("token",userInfo.getToken());
                    jsonObject.put("con",con);
                    mDialog=DialogUtils.createLoadingDialog(mContext,"加载中");
                    presenter.getPlayersShare(jsonObject.toString());

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public InformationModel createModel() {
        return new InformationModelImpl();
    }

    @Override
    public InformationPresenter createPresenter() {
        return new InformationPresenter();
    }

    @Override
    public InformationView createView() {
        return this;
    }

    /**
     * Left empty; loading is shown by mDialog.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Closes the loading dialog, then shows "-2" as a fixed data-error toast and any other text
     * through toastDialog.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastDialog(mContext,info);
                }

            }
        });
    }

    /**
     * Runs on the UI thread. The first reply builds the adapter; later ones clear and refill the
     * shared list and call notifyDataSetChanged. For example, going from 5 health items to 3 from
     * another tab leaves 3 rows.
     */
    @Override
    public void setConsultingInfo(final ConsultingInfoBean consultingInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                if (myTeamInfoCommonAdapter==null){
                    ltMyTeamInfo.clear();
                    ltMyTeamInfo.addAll(consultingInfo.getInfor());
                    setAdapter();
                }else {
                    ltMyTeamInfo.clear();
                    ltMyTeamInfo.addAll(consultingInfo.getInfor());
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void setAdapter(){

        // Each row inflates activity_information_css, shows title and createtime, and handles its
        // own tap.
        myTeamInfoCommonAdapter=new CommonAdapter<ConsultingInfoBean.ConsultingInfo>(mContext,R.layout.activity_information_css,ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final ConsultingInfoBean.ConsultingInfo myTeamInfoBean, int position) {
                // Resets the row height to WRAP_CONTENT on each bind, so a row sizes to its text.
                holder.itemView.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;

                LinearLayout ly_head=holder.getView(R.id.ly_head);
                TextView tv_title=holder.getView(R.id.tv_title);
                TextView tv_time=holder.getView(R.id.tv_time);

                tv_title.setText(myTeamInfoBean.getTitle());
                tv_time.setText(myTeamInfoBean.getCreatetime());

                // A new listener is attached on every bind and captures that row's bean, so a
                // recycled row opens the item it shows now.
                ly_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent informationInfo=new Intent();
                        informationInfo.setClass(mContext, InformationInfoActivity.class);
                        Bundle bundleInformation=new Bundle();
                        bundleInformation.putString("title",myTeamInfoBean.getTitle());
                        bundleInformation.putString("strid",myTeamInfoBean.getId());
                        // Passes "strid" in lower case, along with tiaoType 1 and the current con.
                        bundleInformation.putInt("tiaoType",1);
                        bundleInformation.putString("con",con);
                        informationInfo.putExtras(bundleInformation);
                        startActivity(informationInfo);


                    }
                });

            }
        };
        rvHotGoods.setAdapter(myTeamInfoCommonAdapter);
    }

}
