/*
 * Shows the user's payment code as a QR image, lets it be shared, and sends a love transfer to
 * another phone number. On start it reads the stored UserInfo token and fires two presenter
 * requests. The payment-code reply becomes a bitmap in setCodeInfo, and the random-string reply is
 * kept in is_string for later transfers. Presenter callbacks hop to the UI thread before touching
 * views. A transfer needs all three inputs filled; a successful reply toasts its message and
 * closes the screen, while errors arrive through showToast.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.mall.gooddynamicmall.mysystemsettings.model.MerchantsLoveCodeModel;
import com.mall.gooddynamicmall.mysystemsettings.model.MerchantsLoveCodeModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.MerchantsLoveCodePresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.MerchantsLoveCodeView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.MD5Encryption;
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
 * 商家爱心二维码
 */

public class MerchantsLoveCodeActivity extends BaseActivity<MerchantsLoveCodeModel, MerchantsLoveCodeView, MerchantsLoveCodePresenter>
        implements MerchantsLoveCodeView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_code)
    ImageView imgCode;
    private Context mContext;
    /**
     * Set only once the payment-code reply has been rendered, and null before that, which is what
     * keeps the share action from opening.
     */
    private Bitmap bitmap;
    /**
     * First UserInfo row stored by LitePal, read once in init and reused for the token of every
     * request.
     */
    private UserInfo userInfo;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.et_phone)
    EditText edtPhone;
    @BindView(R.id.et_love_number)
    EditText edtLoveNumber;
    @BindView(R.id.et_trade_password)
    EditText edtTradePassword;
    /**
     * Value from the getRandomString reply, sent back with each transfer; it is still null until
     * that reply has been delivered.
     */
    private String is_string;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_love_code);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        mContext = this;

        tvAppTitle.setText("收款爱心码");
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText("分享");

        // findFirst yields null when no row is stored; getToken below then throws inside the try,
        // the catch only prints it, and neither request is sent.
        userInfo = DataSupport.findFirst(UserInfo.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            // One loading dialog covers both requests; only the payment-code reply or an error
            // through showToast closes it, because the random-string reply does not.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getUserPaymentCode(jsonObject.toString());
            presenter.getRandomString(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.app_img_return, R.id.but_ok,R.id.tv_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.app_img_return://返回
                finish();
                break;
            case R.id.but_ok:
                //转让爱心

                try {

                    // Checks run in the order phone, love count, password on trimmed text; the
                    // first blank one shows its prompt and returns before any request is built.
                    if("".equals( edtPhone.getText().toString().trim())){
                        ShowToast.toastShortTime(mContext,"请输入对方手机号");
                        return;
                    }if("".equals(edtLoveNumber.getText().toString().trim())){
                        ShowToast.toastShortTime(mContext,"请输入爱心数量");
                        return;
                    }if("".equals(edtTradePassword.getText().toString().trim())){
                        ShowToast.toastShortTime(mContext,"请输入口令");
                        return;
                    }

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token",userInfo.getToken());
                    jsonObject.put("mobile",edtPhone.getText().toString().trim());
                    jsonObject.put("love",edtLoveNumber.getText().toString().trim());
                    jsonObject.put("paypassword",edtTradePassword.getText().toString().trim());
                    // The verification value is MD5Encryption.md5Decode applied to x8, the
                    // password, ld, the count and v joined in that order; for password 1234 and
                    // count 5 the input is x81234ld5v.
                    jsonObject.put("verification",MD5Encryption.md5Decode("x8"+edtTradePassword.getText().toString().trim()+"ld"+edtLoveNumber.getText().toString().trim()+"v"));
                    jsonObject.put("is_string",is_string);

                    mDialog = DialogUtils.createLoadingDialog(mContext, "操作中");
                    presenter.merchantsLove(jsonObject.toString());

                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_complete:

                // A missing bitmap means the code reply has not been rendered yet, so the share
                // panel is not opened.
                if (bitmap == null) {
                    return;
                }
                UMImage image = new UMImage(mContext, bitmap);
                // Offers the three WEIXIN targets with fixed text and the QR bitmap as the image;
                // the outcome is reported through shareListener.
                new ShareAction(this).withText("爱心益动").setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.WEIXIN_FAVORITE).withMedia(image).setCallback(shareListener).open();

                break;
        }
    }

    @Override
    public MerchantsLoveCodeModel createModel() {
        return new MerchantsLoveCodeModelImpl();
    }

    @Override
    public MerchantsLoveCodeView createView() {
        return this;
    }

    @Override
    public MerchantsLoveCodePresenter createPresenter() {
        return new MerchantsLoveCodePresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void setCodeInfo(final BaseEntity baseEntity) {
        // Each presenter callback here and below is posted to the UI thread so the views and
        // mDialog are only touched there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogUtils.closeDialog(mDialog);

                Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.logo_according);
                // Encodes getPaymentCode into an 800 by 800 bitmap, black on white, with the logo
                // drawable passed in; the result is kept in bitmap for sharing as well as shown.
                bitmap = QrCodeIsGenerated.createQRCodeBitmap(baseEntity.getPaymentCode(),800,800,"UTF-8","H",
                        "1", Color.BLACK, Color.WHITE, logo, 0.2F);

                imgCode.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void merchantsLove(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext,strInfo);

                // The screen ends right after the toast, so the inputs are never reused for a
                // second transfer.
                finish();
            }
        });
    }

    @Override
    public void getRandomString(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stores the value only and leaves mDialog open for setCodeInfo or showToast to
                // close.
                is_string = strInfo;
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogUtils.closeDialog(mDialog);
                // -1 shows a re-login prompt and calls LoginAgainToken.againLogin, -2 shows a
                // generic data-error text, and any other value is shown as the message itself.
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext,"请重新登录");
                    LoginAgainToken.againLogin(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext,"数据异常");
                } else {
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });
    }

    /**
     * Reports the share outcome with a long toast; onError appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
//分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "操作成功",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "失败" + t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消了",Toast.LENGTH_LONG).show();

        }
    };

}
