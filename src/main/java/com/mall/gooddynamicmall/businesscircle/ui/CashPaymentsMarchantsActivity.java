/*
 * Screen that loads a cash payment request for the record id passed in the launching Intent. It
 * shows the required amount and the bank card and Alipay accounts returned for it, then lets the
 * user pick a payment screenshot from the gallery and submit it with a note. On start, init sends
 * the stored token and id through the presenter, and the reply is shown by setSubmitPayCashBean.
 * The picked image is uploaded with UploadingFile, and the server path it returns is kept in
 * returnPath, which submitPay requires before it posts anything. Each request first assigns a
 * loading dialog to the shared mDialog, and the view callbacks close it on the UI thread.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.businesscircle.date.SubmitPayCashBean;
import com.mall.gooddynamicmall.businesscircle.model.CashPaymentsMarchantsModel;
import com.mall.gooddynamicmall.businesscircle.model.CashPaymentsMarchantsModelImpl;
import com.mall.gooddynamicmall.businesscircle.presenter.CashPaymentsMarchantsPresenter;
import com.mall.gooddynamicmall.businesscircle.view.CashPaymentsMarchantsView;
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
 * 现金支付申请
 */
public class CashPaymentsMarchantsActivity extends BaseActivity<CashPaymentsMarchantsModel, CashPaymentsMarchantsView,
        CashPaymentsMarchantsPresenter> implements
        CashPaymentsMarchantsView
        ,View.OnClickListener{


    @BindView(R.id.app_title)
    TextView tvAppTitle;//　title 标题

    @BindView(R.id.tv_the_required_number)
    TextView tvTheRequiredNumber;//　所需数量

    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNubmer;//银行卡号码

    @BindView(R.id.tv_alipay_number)
    TextView tvAlipayNumber;//　支付宝账户

    @BindView(R.id.img_uploading)
    ImageView imgUploading;//　上传图片

    @BindView(R.id.tv_img_uploading)
    TextView tvImgUploading;//　上传图片显示

    @BindView(R.id.et_recipient_note)
    EditText edtRecipientNote;//　备注

    private Context mContext;


    /**
     * Record id read from the "strId" extra; it is sent as "id" both when loading the payment
     * details and when submitting, so both requests refer to the same record.
     */
    private String strId;//这个id 是默认传递进入页面

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_payments_marchants);
        ButterKnife.bind(this);
        init();
    }

    /**
     * First UserInfo row stored through LitePal; its token authenticates both the load request and
     * the submit request.
     */
    UserInfo userInfo;

    private void init() {
        mContext = this;

        tvAppTitle.setText("现金支付申请");
        userInfo = DataSupport.findFirst(UserInfo.class);

        if (getIntent() != null){
            strId = getIntent().getExtras().getString("strId");
        }


        try {
            JSONObject json = new JSONObject();
            json.put("token", userInfo.getToken());
            json.put("id", strId);
            // The dialog is stored in mDialog before the request so that setSubmitPayCashBean or
            // showToast can close it when the reply arrives.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getSubmitPayCashBean(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves the back arrow, the screenshot picker and the submit button, dispatched
     * on the clicked view's id.
     */
    @OnClick({R.id.app_img_return,R.id.img_uploading,R.id.but_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.img_uploading:
                //上传图片
                uploading();
                break;
            case R.id.but_ok:
                //提交
                submitPay();
                break;
        }
    }

    /**
     * 提交支付
     */
    private void submitPay() {
        // returnPath keeps its initial "-1" until an upload reports status 1, so this blocks
        // submitting before the server has accepted a screenshot.
        if ("-1".equals(returnPath)){
            ShowToast.toastShortTime(mContext,"请上传支付截图");
            return;
        }

        // The note is trimmed first, so a note made only of spaces counts as empty.
        if ("".equals(edtRecipientNote.getText().toString().trim())){
            ShowToast.toastShortTime(mContext,"请填写备注");
            return;
        }

        try {
            mDialog = DialogUtils.createLoadingDialog(mContext, "提交中");
            JSONObject json = new JSONObject();
            json.put("token", userInfo.getToken());
            json.put("id", strId);
            // The amount sent is the text of the label that setSubmitPayCashBean fills, not a
            // value the user typed.
            json.put("xianjin", tvTheRequiredNumber.getText().toString().trim());
            // pinz carries the server-side path from the upload response, not the local file path.
            json.put("pinz", returnPath);
            json.put("remarks", edtRecipientNote.getText().toString().trim());
            presenter.setSubmitPayCashPay(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code that lets onActivityResult tell the gallery pick apart from other results.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 121;

    /**
     * 上传图片
     */
    private void uploading() {
        // ACTION_PICK on the external images collection opens a gallery chooser, whose result
        // comes back as a content Uri in onActivityResult.
        Intent picKIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(picKIntent, SELECT_PIC_BY_PICK_PHOTO);
    }

    /**
     * Local file path of the last picked image, read from the media store's DATA column;
     * uploadingFile sends this file.
     */
    private String picPath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns early here, which also skips the super call at the end.
        if (resultCode != RESULT_OK) {
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }

        if (requestCode == SELECT_PIC_BY_PICK_PHOTO && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumns = {MediaStore.Images.Media.DATA};

            // Only Uris with an authority are queried; any other Uri falls through with nothing
            // shown or uploaded.
            if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                if (null == cursor)
                    return;
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePathColumns[0]);
                // getColumnIndex returns -1 when the column is absent, and that case is treated
                // the same as a null path.
                picPath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                if (picPath == null) {
                    cursor.close();
                    return;
                }

                // The local file is previewed at once with Glide and the upload starts right
                // after; on success the preview is loaded again from the server copy.
                File icon = new File(picPath);
                Glide.with(mContext)
                        .load(Uri.fromFile(icon))
                        .into(imgUploading);
                uploadingFile();
                cursor.close();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Server path of the uploaded screenshot; "-1" means none yet, and it is the value submitPay
     * checks.
     */
    private String returnPath = "-1";
    /**
     * 上传照片
     */
    private void uploadingFile() {
        // Shows a loading dialog and queues the upload of picPath; the callback parses the JSON
        // body, and only status 1 stores the returned url and hides the upload hint.
        mDialog = DialogUtils.createLoadingDialog(mContext,"加载中！");
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    // The dialog is dismissed before the response code is checked, so it also
                    // closes for non-200 replies.
                    mDialog.dismiss();
                    if (response.code() == 200) {
                        String data = response.body().string();
                        JSONObject json = new JSONObject(data);
                        // Any status other than 1 shows the server's message field instead and
                        // leaves returnPath unchanged, so a later submit is still blocked or uses
                        // the earlier upload.
                        if (json.getInt("status") == 1) {
                            String url = json.getString("url");
                            returnPath = url;
                            // The relative url from the response is appended to a fixed host to
                            // load the preview from the server.
                            ImgUtils.setViewImg(mContext,"https://mall.example"+url,imgUploading);
                            // View changes are posted with runOnUiThread because this callback can
                            // run off the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvImgUploading.setVisibility(View.GONE);
                                }
                            });
                        }else {
                            final String message = json.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowToast.toastShortTime(mContext,message);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Closes the dialog and shows the message that UpdateBaseCallback passes in.
            @Override
            public void onDataEmpty(final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.closeDialog(mDialog);
                        ShowToast.toastShortTime(mContext, message);
                    }
                });
            }

        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public CashPaymentsMarchantsModel createModel() {
        return new CashPaymentsMarchantsModelImpl();
    }

    @Override
    public CashPaymentsMarchantsPresenter createPresenter() {
        return new CashPaymentsMarchantsPresenter();
    }

    /**
     * Fills the amount, bank card and Alipay labels from the loaded details; submitPay later reads
     * the amount label back.
     */
    @Override
    public void setSubmitPayCashBean(final SubmitPayCashBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                tvTheRequiredNumber.setText(bean.getData().getXianjin());
                tvBankCardNubmer.setText(bean.getData().getCard_number());
                tvAlipayNumber.setText(bean.getData().getAlipay_number());
            }
        });
    }

    /**
     * Closes the submit dialog and shows the returned text; the screen stays open afterwards.
     */
    @Override
    public void submitPayCashPay(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
               ShowToast.toastShortTime(mContext,info);
            }
        });
    }

    /**
     * Reply codes: "-1" sends the user to log in again, "-2" shows a data error message, and any
     * other text is shown as it is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)){
                    LoginAgainToken.againLoginTwo(mContext);
                }else if ("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    @Override
    public CashPaymentsMarchantsView createView() {
        return this;
    }

}
