/*
 * Shows the user's recruitment QR code and lets them share it as an image. On creation it binds
 * the views, reads the first stored UserInfo and, if there is one, sends its token as a JSON
 * string to the presenter while a loading dialog is shown; with no stored user it asks for a new
 * login instead. The view callbacks setCodeGenerated and showToast both move to the UI thread and
 * close that dialog. setCodeGenerated draws the QR code from the returned URL and keeps it in the
 * bitmap field, and the share button does nothing until that field is set.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.model.TeamMemberRecruitmentModel;
import com.mall.gooddynamicmall.movement.model.TeamMemberRecruitmentModelImpl;
import com.mall.gooddynamicmall.movement.presenter.TeamMemberRecruitmentPresenter;
import com.mall.gooddynamicmall.movement.view.TeamMemberRecruitmentView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.QrCodeIsGenerated;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * @Description: 队员招募界面
 **/
public class TeamMemberRecruitmentActivity extends BaseActivity<TeamMemberRecruitmentModel, TeamMemberRecruitmentView, TeamMemberRecruitmentPresenter> implements
        TeamMemberRecruitmentView, View.OnClickListener {
    /**
     * These four fields are filled by the generated binding class and set back to null when it
     * unbinds.
     */
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_promotion_code)
    TextView tvPromotionCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Set in init and used by every toast, by the dialog and by the share listener's callbacks.
     */
    private Context mContext;
    /**
     * Stays null until setCodeGenerated runs; onClick checks it before opening the share panel.
     */
    private Bitmap bitmap;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member_recruitment);
        // Must come after setContentView so the bound ids exist in the layout, and before init,
        // which writes to tvAppTitle and tvComplete.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 功能描述： 初始化界面并请求推广二维码
     *
     * @methodName: init
     * @return: void
     */
    private void init() {
        mContext = TeamMemberRecruitmentActivity.this;
        tvAppTitle.setText("队员招募");
        tvComplete.setText("分享");
        // The title-bar share text is hidden, so sharing only starts from the but_share button.
        tvComplete.setVisibility(View.GONE);
        // Only the first UserInfo row is read; an empty table gives null and leads to the re-login
        // branch.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "请重新登录");
            LoginAgainToken.againLogin(mContext);
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                // The dialog goes into the inherited mDialog before the request is sent, so it
                // exists when either callback closes it.
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getCodeGenerated(jsonObject.toString());
            } catch (Exception e) {
                // Any exception is only printed, and the user sees no message.
                e.printStackTrace();
            }
        }
    }

    /**
     * 功能描述： 返回或分享二维码
     *
     * @methodName: onClick
     * @return: void
     */
    @Override
    @OnClick({R.id.app_img_return, R.id.but_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_share:
                // A click before the QR code has arrived is ignored, because there is no image to
                // share yet.
                if (bitmap == null) {
                    break;
                }
                UMImage image = new UMImage(this, bitmap);
                // Opens the share panel limited to the three WEIXIN targets, with fixed text and
                // the QR image; the outcome is reported through shareListener.
                new ShareAction(this).withText("爱心益动").setDisplayList(SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                        .withMedia(image)
                        .setCallback(shareListener).open();
                break;
        }
    }

    /**
     * The start callback does nothing; success, error and cancel each show a long toast, and the
     * error toast appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "操作成功", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    /**
     * 功能描述： 创建model层
     *
     * @methodName: createModel
     * @return: TeamMemberRecruitmentModel
     */
    @Override
    public TeamMemberRecruitmentModel createModel() {
        return new TeamMemberRecruitmentModelImpl();
    }

    /**
     * 功能描述： 创建view层
     *
     * @methodName: createView
     * @return: TeamMemberRecruitmentView
     */
    @Override
    public TeamMemberRecruitmentView createView() {
        return this;
    }

    /**
     * 功能描述： 创建presenter层
     *
     * @methodName: createPresenter
     * @return: TeamMemberRecruitmentPresenter
     */
    @Override
    public TeamMemberRecruitmentPresenter createPresenter() {
        return new TeamMemberRecruitmentPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        // The toast and the dialog are views, so this work is posted to the UI thread no matter
        // which thread calls showToast.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" is handled like a missing user (re-login prompt and againLogin), "-2" shows
                // a generic data error, and any other text is shown unchanged.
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

    @Override
    public void setCodeGenerated(final BaseEntity baseEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The logo drawable is decoded again on every call and passed to the QR generator
                // together with the 0.2F argument.
                Bitmap ff = BitmapFactory.decodeResource(getResources(), R.drawable.logo_according);
                bitmap = QrCodeIsGenerated.createQRCodeBitmap(baseEntity.getUrl(), 800, 800, "UTF-8", "H", "1", Color.BLACK, Color.WHITE, ff, 0.2F); //生成二维码图片
                // The same bitmap is shown here and kept in the field, so the share button sends
                // exactly what the user sees.
                imgCode.setImageBitmap(bitmap);
                // The entity's id is shown as the promotion code text under the image.
                tvPromotionCode.setText(baseEntity.getId());
            }
        });

    }
}
