/*
 * Shows the user's membership level, activity count and the activity still needed for the next
 * level, plus a table of up to five levels with their fee percentages and activity thresholds.
 * init reads the stored UserInfo, shows a loading dialog and asks the presenter for the level info
 * using the token. The answer comes back through setMemLevelInfo, or through showToast on error,
 * and either callback closes the dialog on the UI thread. The return arrow is the only click
 * handled.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.MemLevelInfoBean;
import com.mall.gooddynamicmall.movement.model.MembershipGradeModel;
import com.mall.gooddynamicmall.movement.model.MembershipGradeModelImpl;
import com.mall.gooddynamicmall.movement.presenter.MembershipGradePresenter;
import com.mall.gooddynamicmall.movement.view.MembershipGradeView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class MembershipGradeActivity extends BaseActivity<MembershipGradeModel, MembershipGradeView, MembershipGradePresenter> implements MembershipGradeView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    /**
     * The top block shows the current level name, the current activity and the distance line.
     */
    @BindView(R.id.tv_membership_grade)
    TextView tvMembershipGrade;
    @BindView(R.id.tv_active_number)
    TextView tvActiveNumber;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Rows one to five each pair a level name with a fee label; rows two to five also carry an
     * activity threshold, and row one has none.
     */
    @BindView(R.id.tv_level_one)
    TextView tvLevelOne;
    @BindView(R.id.tv_poundage_one)
    TextView tvPundageOne;
    @BindView(R.id.tv_level_two)
    TextView tvLevelTwo;
    @BindView(R.id.tv_poundage_two)
    TextView tvPundageTwo;
    @BindView(R.id.tv_active_two)
    TextView tvActiveTwo;
    @BindView(R.id.tv_level_three)
    TextView tvLevelthree;
    @BindView(R.id.tv_poundage_three)
    TextView tvPundagethree;
    @BindView(R.id.tv_active_three)
    TextView tvActivethree;
    @BindView(R.id.tv_level_four)
    TextView tvLevelfour;
    @BindView(R.id.tv_poundage_four)
    TextView tvPundagefour;
    @BindView(R.id.tv_active_four)
    TextView tvActivetfour;
    @BindView(R.id.tv_level_five)
    TextView tvLevefive;
    @BindView(R.id.tv_poundage_five)
    TextView tvPundagefive;
    @BindView(R.id.tv_active_five)
    TextView tvActivetfive;
    private Context mContext;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_grade);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("会员等级");
        // With no stored row, userInfo is null and getToken throws inside the try below; the
        // exception is only printed, so neither the dialog nor the request is made.
        userInfo = DataSupport.findFirst(UserInfo.class);
        try {
            JSONObject json = new JSONObject();
            json.put("token", userInfo.getToken());
            // Created just before the request so that setMemLevelInfo or showToast can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getMemLevelInfo(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the return arrow is bound to this handler.
     */
    @OnClick(R.id.app_img_return)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
        }
    }

    /**
     * Factories for the BaseActivity type parameters; createView returns this activity so the
     * MembershipGradeView callbacks land here.
     */
    @Override
    public MembershipGradeModel createModel() {
        return new MembershipGradeModelImpl();
    }

    @Override
    public MembershipGradePresenter createPresenter() {
        return new MembershipGradePresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void setMemLevelInfo(MemLevelInfoBean memLevelInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // A missing level name shows "0" in its place.
                if (memLevelInfoBean.getLevelname() != null) {
                    tvMembershipGrade.setText(memLevelInfoBean.getLevelname());
                } else {
                    tvMembershipGrade.setText("0");
                }
                tvActiveNumber.setText(memLevelInfoBean.getActivation());
                // For example, a num of 30 reads "距离下次升级还差30活跃度".
                tvDistance.setText("距离下次升级还差" + memLevelInfoBean.getNum() + "活跃度");
                // Rows are matched by the level string "1" to "5", not by list position, so
                // entries may come in any order. Other values are ignored, a later entry for the
                // same level overwrites an earlier one, and a row with no entry keeps its layout
                // text.
                for (int i = 0; i < memLevelInfoBean.getLevel().size(); i++) {
                    if ("1".equals(memLevelInfoBean.getLevel().get(i).getLevel())) {
                        tvLevelOne.setText(memLevelInfoBean.getLevel().get(i).getLevelname());
                        // The commission is shown with "%" appended, so a value of 0.5 reads
                        // "手续费：0.5%".
                        tvPundageOne.setText("手续费：" + memLevelInfoBean.getLevel().get(i).getCommission() + "%");
                    } else if ("2".equals(memLevelInfoBean.getLevel().get(i).getLevel())) {
                        tvLevelTwo.setText(memLevelInfoBean.getLevel().get(i).getLevelname());
                        tvPundageTwo.setText("手续费：" + memLevelInfoBean.getLevel().get(i).getCommission() + "%");
                        // Levels two to five show "≥" followed by the level's activation value as
                        // the entry threshold.
                        tvActiveTwo.setText("活跃度：活跃度≥" + memLevelInfoBean.getLevel().get(i).getActivation());
                    }else if("3".equals(memLevelInfoBean.getLevel().get(i).getLevel())){
                        tvLevelthree.setText(memLevelInfoBean.getLevel().get(i).getLevelname());
                        tvPundagethree.setText("手续费：" + memLevelInfoBean.getLevel().get(i).getCommission() + "%");
                        tvActivethree.setText("活跃度：活跃度≥" + memLevelInfoBean.getLevel().get(i).getActivation());
                    }else if("4".equals(memLevelInfoBean.getLevel().get(i).getLevel())){
                        tvLevelfour.setText(memLevelInfoBean.getLevel().get(i).getLevelname());
                        tvPundagefour.setText("手续费：" + memLevelInfoBean.getLevel().get(i).getCommission() + "%");
                        tvActivetfour.setText("活跃度：活跃度≥" + memLevelInfoBean.getLevel().get(i).getActivation());
                    }else if("5".equals(memLevelInfoBean.getLevel().get(i).getLevel())){
                        tvLevefive.setText(memLevelInfoBean.getLevel().get(i).getLevelname());
                        tvPundagefive.setText("手续费：" + memLevelInfoBean.getLevel().get(i).getCommission() + "%");
                        tvActivetfive.setText("活跃度：活跃度≥" + memLevelInfoBean.getLevel().get(i).getActivation());
                    }
                }
            }
        });
    }

    @Override
    public void showToast(String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // "-1" sends the user to log in again, "-2" shows a generic data-error toast, and
                // any other text is shown as it is.
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginTwo(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * Returns this activity as the view.
     */
    @Override
    public MembershipGradeView createView() {
        return this;
    }
}
