/*
 * Shows one charity association's details. onCreate binds the views, reads the "homeid" extra and
 * the first stored UserInfo, then asks the presenter for the association with a JSON body of token
 * and homeid while a loading dialog is shown. The presenter answers through getCreateTeamInfo or
 * showToast. Both post their work to the UI thread and close the dialog before touching any view.
 * The received bean is kept so the "see the players" row can open TeamMemberDetailsActivity with
 * its id; until it arrives, that tap does nothing.
 */
package com.mall.gooddynamicmall.movement.ui;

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
import com.mall.gooddynamicmall.movement.date.CreateTeamInfoBean;
import com.mall.gooddynamicmall.movement.model.CharityDetailsModel;
import com.mall.gooddynamicmall.movement.model.CharityDetailsModelImpl;
import com.mall.gooddynamicmall.movement.presenter.CharityDetailsPresenter;
import com.mall.gooddynamicmall.movement.view.CharityDetailsView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.time.UtilsTime;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 慈善协会详情
 */
public class CharityDetailsActivity extends BaseActivity<CharityDetailsModel, CharityDetailsView, CharityDetailsPresenter>
        implements CharityDetailsView, View.OnClickListener {

    /**
     * Set to this in init and used as the context for dialogs, toasts and intents, including
     * inside the Runnables posted by the callbacks.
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
     * Stays null until getCreateTeamInfo delivers data; onClick checks it so the members screen is
     * only opened once an id is known.
     */
    private CreateTeamInfoBean createTeamInfo;

    //接收页面
    private String homeid;
    /**
     * Taken from LitePal's first UserInfo row; its token authenticates the request made in init.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity_details);
        // Binding must happen before init, because init writes to tvAppTitle and the click
        // handlers are attached by the binding.
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mContext = this;

        tvAppTitle.setText("慈善协会详情");

        if (getIntent() != null) {
            homeid = getIntent().getExtras().getString("homeid");
        }

        userInfo = DataSupport.findFirst(UserInfo.class);
        // With no stored user there is no token, so the user is sent to log in again and no
        // request is made.
        if (userInfo == null) {
            LoginAgainToken.againLogin(mContext);
            return;
        }

        try {
            JSONObject jsobON = new JSONObject();
            jsobON.put("token", userInfo.getToken());
            jsobON.put("homeid", homeid);
            // The dialog is stored in mDialog before the presenter call so that whichever callback
            // answers can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getCreateTeamInfo(jsobON.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One handler serves both annotated ids; the binding routes each click here and the switch
     * tells them apart.
     */
    @OnClick({R.id.app_img_return, R.id.rl_see_the_players})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.rl_see_the_players:
                // Tapping before the details have loaded is ignored rather than opening the list
                // with no id.
                if (createTeamInfo == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setClass(mContext, TeamMemberDetailsActivity.class);
                Bundle bundle = new Bundle();
                // typeUrl 1 and the bean's own id, not the incoming homeid extra, are what
                // TeamMemberDetailsActivity receives.
                bundle.putInt("typeUrl", 1);
                bundle.putString("homeid", createTeamInfo.getId());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public CharityDetailsPresenter createPresenter() {
        return new CharityDetailsPresenter();
    }

    @Override
    public CharityDetailsView createView() {
        return this;
    }

    @Override
    public CharityDetailsModel createModel() {
        return new CharityDetailsModelImpl();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Called by the presenter on failure: "-1" means the login is no longer valid and leads to a
     * toast and a new login, "-2" shows a generic data error, and any other text is shown as it
     * is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "请重新登录");
                    LoginAgainToken.againLogin(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * The presenter may call this off the main thread, so all view updates are posted with
     * runOnUiThread.
     */
    @Override
    public void getCreateTeamInfo(final CreateTeamInfoBean createTeamInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                createTeamInfo = createTeamInfoBean;

                ImgUtils.setViewImg(mContext, createTeamInfoBean.getStandard(), imgTeamLogo);

                tvTitle.setText(createTeamInfoBean.getTitle());
                tvCity.setText(createTeamInfoBean.getArea());
                tvPeopleNumber.setText(createTeamInfoBean.getNum());
                tvActive.setText(createTeamInfoBean.getActivation());
                tvUserName.setText(createTeamInfoBean.getRealname());
                // The creation time is converted with UtilsTime.stampToDate; when it is null,
                // neither the time nor the introduction text is set.
                if (createTeamInfoBean.getCreatetime() != null) {
                    String timestamp = UtilsTime.stampToDate(createTeamInfoBean.getCreatetime());
                    tvCreationTime.setText(timestamp);

                    tvIntroduce.setText(createTeamInfoBean.getIntroduce());
                }
            }
        });
    }
}
