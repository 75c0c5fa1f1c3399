/*
 * Shows the details of one love home, identified by the "homeid" extra it is started with. On
 * create it binds views with ButterKnife, reads the first stored UserInfo for its token, builds a
 * JSON request from token and homeid, opens a loading dialog and asks the presenter for the team
 * info. Results come back through the view callbacks getCreateTeamInfo and showToast. Both
 * callbacks switch to the UI thread and close the dialog before touching views. The loaded bean is
 * kept in createTeamInfo, and the "see the players" click passes its id on to
 * TeamMemberDetailsActivity.
 */
package com.mall.gooddynamicmall.homelove.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homelove.model.MyLoveTeamModel;
import com.mall.gooddynamicmall.homelove.model.MyLoveTeamModelImpl;
import com.mall.gooddynamicmall.homelove.presenter.MyLoveTeamPresenter;
import com.mall.gooddynamicmall.homelove.view.MyLoveTeamView;
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.movement.ui.TeamMemberDetailsActivity;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.time.UtilsTime;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class MyLoveTeamActivity extends BaseActivity<MyLoveTeamModel, MyLoveTeamView, MyLoveTeamPresenter> implements MyLoveTeamView ,View.OnClickListener{
    /**
     * Set in init and used as the context for dialogs, toasts, image loading and intents.
     */
    private Context mContext;

    @BindView(R.id.app_title)
    TextView tvAppTitle;

    @BindView(R.id.img_team_logo)
    ImageView imgTeamLogo;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;

    @BindView(R.id.tv_active)
    TextView tvActive;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_creation_time)
    TextView tvCreationTime;

    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Read from the launching intent's extras and sent as-is in the request JSON.
     */
    private String homeid;

    private UserInfo userInfo;
    /**
     * Stays null until getCreateTeamInfo runs, and while it is null the players click is ignored.
     */
    private CreateTeamInfoBean createTeamInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_love_team);
        // Binding has to happen before init, because init writes to tvAppTitle and would hit a
        // null field otherwise.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mContext  = this;
        tvAppTitle.setText("爱心之家详情");

        if(getIntent() != null){
            // The caller must put a "homeid" string into the intent's extras bundle.
            homeid = getIntent().getExtras().getString("homeid");

        }

        //获取到usertoken
        userInfo = DataSupport.findFirst(UserInfo.class);
        // With no stored user there is no token to send, so the user is sent to log in again and
        // the method returns before a dialog or request is made.
        if(userInfo == null){
            LoginAgainToken.againLogin(mContext);
            return;
        }

        try {
            JSONObject json = new JSONObject();
            json.put("token",userInfo.getToken());
            json.put("homeid",homeid);
            // Kept in the inherited mDialog field so that whichever callback answers can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");

            // The request body has the form {"token":<user token>,"homeid":<homeid>}.
            presenter.getCreateTeamInfo(json.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    @OnClick({R.id.app_img_return,R.id.rl_see_the_players})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.app_img_return:
                finish();
                break;
            case R.id.rl_see_the_players:
                // A click before the data has loaded, or after a failed load, does nothing.
                if(createTeamInfo == null){
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, TeamMemberDetailsActivity.class);
                Bundle bundle = new Bundle();
                // Passes typeUrl 2 and the loaded bean's own id rather than the homeid from the
                // launching intent.
                bundle.putInt("typeUrl",2);
                bundle.putString("homeid",createTeamInfo.getId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public MyLoveTeamModel createModel() {
        return new MyLoveTeamModelImpl();
    }

    @Override
    public MyLoveTeamPresenter createPresenter() {
        return new MyLoveTeamPresenter();
    }

    /**
     * Maps the codes it receives: "-1" shows a re-login toast and starts login again, "-2" shows a
     * data error toast, and any other text is shown verbatim.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if("-1".equals(info)){
                    ShowToast.toastShortTime(mContext,"请重新登录");
                    LoginAgainToken.againLogin(mContext);
                }else if("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else{
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getCreateTeamInfo(final CreateTeamInfoBean createTeamInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                createTeamInfo = createTeamInfoBean;
                ImgUtils.setViewImg(mContext,createTeamInfoBean.getStandard(),imgTeamLogo);
                tvTitle.setText(createTeamInfoBean.getTitle());
                tvCity.setText(createTeamInfoBean.getArea());
                tvPeopleNumber.setText(createTeamInfoBean.getNum());
                tvActive.setText(createTeamInfoBean.getActivation());
                tvUserName.setText(createTeamInfoBean.getRealname());


                // The createtime value is converted by UtilsTime.stampToDate before it is shown.
                String creationTime = UtilsTime.stampToDate(createTeamInfoBean.getCreatetime());
                tvCreationTime.setText(creationTime);
                tvIntroduce.setText(createTeamInfoBean.getIntroduce());
            }
        });
    }

    @Override
    public MyLoveTeamView createView() {
        // Returns this activity so the presenter's view callbacks land here.
        return this;
    }


}
