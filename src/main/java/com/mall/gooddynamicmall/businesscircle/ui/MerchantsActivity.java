/*
 * Screen for applying to join as a merchant. On creation, and on each later resume, it asks the
 * presenter for the user's current application state. setMerchantsToJoinInBeanInfo then switches
 * which layouts show and, for the in-review and approved states, fills and locks the form. Tapping
 * one of the three image views records which slot (pathInfo 0, 1 or 2) is being filled and opens
 * the gallery; onActivityResult resolves the picked file, previews it and uploadingFile posts it,
 * storing the returned URL in the matching path field. submitOrders checks the text fields and
 * that all three URLs are set, sends them with the stored token, and the presenter's reply opens
 * the payment screen chosen by payType.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.base.BaseEntity;
import com.mall.gooddynamicmall.businesscircle.date.MerchantsToJoinInBean;
import com.mall.gooddynamicmall.businesscircle.model.MerchantsToJoinInModel;
import com.mall.gooddynamicmall.businesscircle.model.MerchantsToJoinInModelImpl;
import com.mall.gooddynamicmall.businesscircle.presenter.MerchantsToJoinInPresenter;
import com.mall.gooddynamicmall.businesscircle.view.MerchantsToJoinInView;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.uploading.UpdateBaseCallback;
import com.mall.gooddynamicmall.utils.uploading.UploadingFile;

import java.io.File;

import okhttp3.Response;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 商家入驻申请
 */

public class MerchantsActivity extends BaseActivity<MerchantsToJoinInModel, MerchantsToJoinInView, MerchantsToJoinInPresenter> implements MerchantsToJoinInView, View.OnClickListener{

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.et_legal_entity_name)
    EditText edtLegalEntityName;
    @BindView(R.id.et_legal_entity_call)
    EditText edtLegalEntityCall;
    @BindView(R.id.et_background_account)
    EditText edtBackgroundAccount;
    @BindView(R.id.et_password)
    EditText edtPassword;
    @BindView(R.id.et_merchname)
    EditText edtMerchname;
    @BindView(R.id.et_salecate)
    EditText edtSalecate;
    @BindView(R.id.ly_not_submitted)
    LinearLayout lyNotSubitted;
    @BindView(R.id.ly_with_data)
    LinearLayout lyWithData;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_cardz)
    ImageView imgCardz;
    @BindView(R.id.img_cardf)
    ImageView imgCardf;
    @BindView(R.id.img_license_con)
    ImageView imgLicenseCon;
    @BindView(R.id.img_positive_con)
    ImageView imgPositiveCon;
    @BindView(R.id.img_reverse_con)
    ImageView imgReverseCon;
    @BindView(R.id.ly_two)
    LinearLayout lyTwo;
    @BindView(R.id.tv_in_review)
    TextView tvInReview;

    private Context mContext;
    /**
     * First UserInfo row from the local LitePal store, read once in init; its token is put into
     * every request this screen sends.
     */
    private UserInfo userInfo;
    /**
     * Loading dialog for image uploads only, kept apart from the inherited mDialog that presenter
     * requests use, so each kind of request dismisses its own dialog.
     */
    private Dialog dialog;
    /**
     * Request code that onActivityResult matches to recognise a gallery pick started by uploading.
     */
    private final int       SELECT_PIC_BY_PICK_PHOTO = 121;
    /**
     * File system path of the last picked image, set in onActivityResult and read by
     * uploadingFile.
     */
    private String          picPath;
    private String          returnPath  = "-1";
    /**
     * Server URLs for the licence, ID front and ID back images; "-1" means not uploaded yet, and
     * submitOrders refuses to send while any of them still holds it.
     */
    private String          pathLicense  = "-1";
    private String          pathCardz  = "-1";
    private String          patheCardf  = "-1";

    /**
     * Slot the current pick fills: 0 licence, 1 ID front, 2 ID back. It is set on tap and read
     * again when the upload response arrives, so the stored URL goes to whatever slot it names at
     * that moment.
     */
    private int pathInfo = 0;
    /**
     * Set just before submitOrders and read again when the submit reply arrives, to choose the
     * next screen.
     */
    private int payType  = 1;//1：LovePay付款，2：线下现金支付

    /**
     * Counts resumes so the first onResume, which directly follows init's own request, sends
     * nothing; from the second resume on, the info is requested again.
     */
    private int intRem = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and ButterKnife bound before init, because init writes to the
        // bound title view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Shows a loading dialog and requests the application info with the stored token; the reply
     * comes back through setMerchantsToJoinInBeanInfo or showToast, which close the dialog.
     * Exceptions while building or sending the request are only printed.
     */
    private void init(){
        mContext = this;
        tvAppTitle.setText("商家入驻申请");
        userInfo = DataSupport.findFirst(UserInfo.class);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getMerchantsToJoinInInfo(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the return button, both payment buttons and the three image views. Each image case
     * sets pathInfo before opening the gallery so the pick and its upload land in the right slot.
     */
    @OnClick({R.id.app_img_return ,R.id.tv_love_pay , R.id.tv_cash_payments , R.id.img_license ,R.id.img_cardz ,R.id.img_cardf})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_love_pay :
                payType = 1;
                submitOrders();
                break;
            case R.id.tv_cash_payments ://线下现金支付
                payType = 2;
                submitOrders();
                break;
            case R.id.img_license :
                pathInfo  = 0;
                uploading();
                break;
            case R.id.img_cardz :
                pathInfo  = 1;
                uploading();
                break;
            case R.id.img_cardf :
                pathInfo  = 2;
                uploading();
                break;
            default:
                break;
        }
    }



    /**
     * Checks the text fields in turn and stops at the first one that is empty after trimming, with
     * a toast, then requires all three uploaded URLs. The request carries trimmed text and the
     * server URLs, not local paths; a successful reply arrives in submitOrders(BaseEntity).
     */
    public void submitOrders(){
        if("".equals(edtLegalEntityName.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入法人姓名");
            return;
        }
        if("".equals(edtLegalEntityCall.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入电话");
            return;
        }
        if("".equals(edtMerchname.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入店铺名称");
            return;
        }

        if("".equals(edtSalecate.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入主营项目");
            return;
        }

        if("".equals(edtBackgroundAccount.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请输入后台登录账号名");
            return;
        }

        if("".equals(edtPassword.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"后台登录密码");
            return;
        }
        // "-1" is replaced only by a successful upload, so these checks pass only once each image
        // has a URL from the server.
        if("-1".equals(pathLicense)){
            ShowToast.toastShortTime(mContext,"请上传营业执照");
            return;
        }
        if("-1".equals(pathCardz)){
            ShowToast.toastShortTime(mContext,"请上传身份证正面照");
            return;
        }
        if("-1".equals(patheCardf)){
            ShowToast.toastShortTime(mContext,"请上传营身份证反面照");
            return;
        }

        try{
            JSONObject jsonObject  = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            jsonObject.put("realname",edtLegalEntityName.getText().toString().trim());
            jsonObject.put("mobile",edtLegalEntityCall.getText().toString().trim());
            jsonObject.put("uname",edtBackgroundAccount.getText().toString().trim());
            jsonObject.put("upass",edtPassword.getText().toString().trim());
            jsonObject.put("license",pathLicense);
            jsonObject.put("cardz",pathCardz);
            jsonObject.put("cardf",patheCardf);
            jsonObject.put("merchname",edtMerchname.getText().toString().trim());
            jsonObject.put("salecate",edtSalecate.getText().toString().trim());
            // Closed by submitOrders(BaseEntity) on success or by showToast on error.
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.submitOrders(jsonObject.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * Opens the system picker over external images; the result returns through onActivityResult
     * with SELECT_PIC_BY_PICK_PHOTO.
     */
    private void uploading(){
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri;
        if (resultCode != RESULT_OK)
        {
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }
        switch (requestCode)
        {
            case SELECT_PIC_BY_PICK_PHOTO:
                if (data == null)
                {
                    break;
                }
                uri = data.getData();
                // Only a URI with an authority is queried; any other URI falls through and nothing
                // is previewed or uploaded.
                if (!TextUtils.isEmpty(uri.getAuthority()))
                {
                    Cursor cursor = getContentResolver().query(uri,new String[] {  MediaStore.Images.Media.DATA }, null, null, null);
                    if (null == cursor)
                    {
                        return;
                    }
                    // An empty cursor or a null DATA value leaves picPath null, and the method
                    // stops before any upload.
                    picPath = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
                    if (null == picPath)
                    {
                        cursor.close();
                        return;
                    }

                    // The local preview shows at once; a successful upload later reloads the same
                    // view from the server URL.
                    if(pathInfo == 0){
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgLicense);
                    }else if(pathInfo == 1){
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgCardz);
                    }else if(pathInfo == 2){
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgCardf);
                    }

                    // The upload is queued before the cursor is closed; uploadingFile reads
                    // picPath, not the cursor.
                    uploadingFile();
                    cursor.close();
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts picPath asynchronously. The callback runs off the UI thread, which is why toasts go
     * through runOnUiThread. A 200 reply with status 1 stores the returned url in the field picked
     * by pathInfo; another status shows the server's message; any other HTTP code only dismisses
     * the dialog.
     */
    private void uploadingFile(){
        dialog  = DialogUtils.createLoadingDialog(mContext , "加载中！");
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    dialog.dismiss();
                    if (response.code() == 200) {
                        String resultInfo = response.body().string();
                        JSONObject jsonObject = new JSONObject(resultInfo);
                        // Example: a reply with status 1 and url U while pathInfo is 1 sets
                        // pathCardz to U and shows U in imgCardz, which lets the ID front check in
                        // submitOrders pass.
                        if(jsonObject.getInt("status") == 1){
                            String strUrl = jsonObject.getString("url");
                            if(pathInfo == 0){
                                pathLicense = strUrl;
                                ImgUtils.setViewImg(mContext, strUrl, imgLicense);
                            }else if(pathInfo == 1){
                                pathCardz = strUrl;
                                ImgUtils.setViewImg(mContext, strUrl, imgCardz);
                            }else if(pathInfo == 2){
                                patheCardf = strUrl;
                                ImgUtils.setViewImg(mContext, strUrl, imgCardf);
                            }
                        }else {
                            final String error = jsonObject.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowToast.toastShortTime(mContext,error);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataEmpty(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ShowToast.toastShortTime(mContext,message);
                    }
                });

            }
        });
    }

    /**
     * Factory hooks the base class calls to wire model, view and presenter; the activity acts as
     * its own view.
     */
    @Override
    public MerchantsToJoinInModel createModel() {
        return new MerchantsToJoinInModelImpl();
    }

    @Override
    public MerchantsToJoinInView createView() {
        return this;
    }

    @Override
    public MerchantsToJoinInPresenter createPresenter() {
        return new MerchantsToJoinInPresenter();
    }

    /**
     * Empty; loading dialogs are opened directly before each request instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void setMerchantsToJoinInBeanInfo(final MerchantsToJoinInBean merchantsToJoinInBeanInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if("0".equals(merchantsToJoinInBeanInfo.getType())){//未开通商户入驻申请
                    lyNotSubitted.setVisibility(View.VISIBLE);
                    lyWithData.setVisibility(View.GONE);
                    lyTwo.setVisibility(View.GONE);
                    tvInReview.setVisibility(View.VISIBLE);
                    tvInReview.setText("未开启商户入驻申请");
                }else if("1".equals(merchantsToJoinInBeanInfo.getType())){//审核中
                    lyNotSubitted.setVisibility(View.GONE);
                    lyWithData.setVisibility(View.VISIBLE);
                    lyTwo.setVisibility(View.GONE);
                    tvInReview.setVisibility(View.VISIBLE);
                    tvInReview.setText("审核中");
                    setHelpless(merchantsToJoinInBeanInfo);
                }else if("2".equals(merchantsToJoinInBeanInfo.getType())){//申请被驳回，从新申请
                    ShowToast.toastDialog(mContext,"申请被驳回，从新申请");
                }else if("3".equals(merchantsToJoinInBeanInfo.getType())){
                    lyNotSubitted.setVisibility(View.VISIBLE);
                    lyWithData.setVisibility(View.GONE);
                    lyTwo.setVisibility(View.VISIBLE);
                    tvInReview.setVisibility(View.GONE);
                }else if("4".equals(merchantsToJoinInBeanInfo.getType())){//审核通过
                    lyNotSubitted.setVisibility(View.GONE);
                    lyWithData.setVisibility(View.VISIBLE);
                    lyTwo.setVisibility(View.GONE);
                    tvInReview.setVisibility(View.VISIBLE);
                    tvInReview.setText("审核通过");
                    setHelpless(merchantsToJoinInBeanInfo);
                }
            }
        });
    }

    @Override
    public void submitOrders(final BaseEntity baseEntity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                Intent intent = new Intent();
                if(payType == 1){
                    intent.setClass(mContext,LovePayMerchantsActivity.class);
                }else if(payType == 2){
                    intent.setClass(mContext, CashPaymentsMarchantsActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putString("strId",baseEntity.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows an existing application: copies the stored values into the text fields and hides the
     * password field. It makes each text field unfocusable so it can't be edited, and loads the
     * three stored images into the confirmation image views, not the upload slots.
     */
    private void setHelpless(MerchantsToJoinInBean merchantsToJoinInBeanInfo){
        edtLegalEntityName.setText(merchantsToJoinInBeanInfo.getRealname());
        edtLegalEntityCall.setText(merchantsToJoinInBeanInfo.getMobile());
        edtBackgroundAccount.setText(merchantsToJoinInBeanInfo.getUname());
        edtMerchname.setText(merchantsToJoinInBeanInfo.getMerchname());
        edtSalecate.setText(merchantsToJoinInBeanInfo.getSalecate());

        edtPassword.setVisibility(View.GONE);
        edtLegalEntityName.setFocusable(false);
        edtLegalEntityName.setFocusableInTouchMode(false);
        edtLegalEntityCall.setFocusable(false);
        edtLegalEntityCall.setFocusableInTouchMode(false);
        edtBackgroundAccount.setFocusable(false);
        edtBackgroundAccount.setFocusableInTouchMode(false);
        edtMerchname.setFocusable(false);
        edtMerchname.setFocusableInTouchMode(false);
        edtSalecate.setFocusable(false);
        edtSalecate.setFocusableInTouchMode(false);

        ImgUtils.setViewImg(mContext,merchantsToJoinInBeanInfo.getLicense(),imgLicenseCon);
        ImgUtils.setViewImg(mContext,merchantsToJoinInBeanInfo.getCardz(),imgPositiveCon);
        ImgUtils.setViewImg(mContext,merchantsToJoinInBeanInfo.getCardf(),imgReverseCon);

    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if("-1".equals(info)){
                    LoginAgainToken.againLoginTwo(mContext);
                }else if("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else{
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(intRem > 0){
            try {
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token",userInfo.getToken());
                presenter.getMerchantsToJoinInInfo(jsonObject.toString());
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            intRem ++;
        }
    }
}
