/*
 * Shows one task by id and lets the user redeem it with a payment password. init reads the task id
 * from the intent extras and the token from the stored UserInfo, opens a loading dialog and asks
 * the presenter for the task. TaskSingleInfo then fills the text views, and the confirm button
 * sends the token, password and id through getTaskSubmittedFor. Every result callback runs on the
 * UI thread via runOnUiThread and closes the shared mDialog. A successful redemption shows its
 * message and finishes the screen.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.TaskSingleInfoBean;
import com.mall.gooddynamicmall.movement.model.TaskForLoveModel;
import com.mall.gooddynamicmall.movement.model.TaskForLoveModelImpl;
import com.mall.gooddynamicmall.movement.presenter.TaskForLovePresenter;
import com.mall.gooddynamicmall.movement.view.TaskForLoveView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 任务兑换
 */

public class TaskForLoveActivity extends BaseActivity<TaskForLoveModel, TaskForLoveView, TaskForLovePresenter> implements TaskForLoveView, View.OnClickListener {

    /**
     * 标题
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;

    /**
     * 任务标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 兑换所需
     */
    @BindView(R.id.tv_for_the_required)
    TextView tvForTheRequired;

    /**
     * 奖励爱心
     */
    @BindView(R.id.tv_for_reward)
    TextView tvForReward;

    /**
     * 所需步数
     */
    @BindView(R.id.tv_they_count)
    TextView tvTheyCount;

    /**
     * 爱心值
     */
    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber;

    /**
     * 支付密码
     */
    @BindView(R.id.edt_pwad)
    EditText edtPwad;

    private Context mContext;
    private UserInfo userInfo;
    /**
     * Task id from the intent extra "id"; it is sent with both the detail request and the
     * redemption request.
     */
    private String strId;/**任务Id*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_for_love);
        // Binding must happen before init, because init writes tvAppTitle and the later callbacks
        // use the other bound views.
        ButterKnife.bind(this);
        init();
    }

    private void init(){
        mContext = TaskForLoveActivity.this;
        tvAppTitle.setText("任务兑换");
        if (getIntent() != null){
            strId = getIntent().getExtras().getString("id");
        }
        // The first stored UserInfo supplies the token for every request on this screen.
        userInfo = DataSupport.findFirst(UserInfo.class);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("id",strId);
            // mDialog is replaced on each request, and the callbacks close whichever dialog was
            // opened last.
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getTaskSingleInfo(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.app_img_return,R.id.but_ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.app_img_return:/**返回上一页*/
                finish();
                break;
            case R.id.but_ok:/**提交*/
                taskSubmittedFor();
                break;
        }
    }

    /**
     * 提交兑换
     * */
    private void taskSubmittedFor(){
        String password = edtPwad.getText().toString().trim();
        // The trimmed password must be non-empty; a blank or all-space entry shows a toast and
        // sends nothing.
        if ("".equals(password)){
            ShowToast.toastShortTime(mContext,"请输入口令");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("payPassword",password);
            jsonObject.put("id",strId);
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getTaskSubmittedFor(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * createModel, createView and createPresenter supply the parts this screen works with;
     * createView returns the activity because it implements TaskForLoveView itself.
     */
    @Override
    public TaskForLoveModel createModel() {
        return new TaskForLoveModelImpl();
    }

    @Override
    public TaskForLoveView createView() {
        return this;
    }

    @Override
    public TaskForLovePresenter createPresenter() {
        return new TaskForLovePresenter();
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
                // The info string doubles as a code. "-1" shows the re-login toast and calls
                // LoginAgainToken.againLogin, "-2" shows a generic data error, and any other text
                // is shown as is.
                if ("-1".equals(info)){
                    ShowToast.toastShortTime(mContext,"请重新登录");
                    LoginAgainToken.againLogin(mContext);
                }else if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });
    }

    @Override
    public void TaskSingleInfo(final TaskSingleInfoBean taskSingleInfoBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Only the first element of getTaskInfo() is read. Its pay and reward get the 枚
                // suffix and its steps the 步 suffix, so a pay of 5 shows 兑换所需：5枚.
                tvTitle.setText(taskSingleInfoBean.getTaskInfo().get(0).getTitle());
                tvForTheRequired.setText("兑换所需："+taskSingleInfoBean.getTaskInfo().get(0).getPay()+"枚");
                tvForReward.setText("奖励爱心："+taskSingleInfoBean.getTaskInfo().get(0).getReward()+"枚");
                tvTheyCount.setText("所需步数："+taskSingleInfoBean.getTaskInfo().get(0).getSteps()+"步");
                tvLoveNumber.setText("爱心值："+taskSingleInfoBean.getTaskInfo().get(0).getLove());
            }
        });
    }

    @Override
    public void successfulTaskSubmittedFor(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext,strInfo);
                // Finishing after the toast returns the user to the previous screen once
                // redemption succeeds.
                finish();
            }
        });
    }
}
