/*
 * Shows the details of one transfer order and lets the user attach a payment screenshot, add a
 * note and submit, or cancel the order. On start it reads the stored UserInfo and sends a JSON
 * request with the token and orderId through the presenter. The presenter answers through the view
 * callbacks setOrderDetailsInfo, showToast, submitOrderDetailsInfo and tradePostCancel; each one
 * switches to the UI thread and closes mDialog. A picked gallery image is uploaded on its own
 * request, and the path returned for it is kept in returnPath, which submission requires.
 * setOrderDetailsInfo sets imgType, which decides whether a tap on the screenshot opens the
 * picker.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.OrderDetailsInfoBean;
import com.mall.gooddynamicmall.lovetransfer.model.TransactionDetailsInfoModel;
import com.mall.gooddynamicmall.lovetransfer.model.TransactionDetailsInfoModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.TransactionDetailsInfoPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.TransactionDetailsInfoView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.MD5Encryption;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.dialogview.TipsDialog;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;
import com.mall.gooddynamicmall.utils.time.CountDownUtil;
import com.mall.gooddynamicmall.utils.uploading.UpdateBaseCallback;
import com.mall.gooddynamicmall.utils.uploading.UploadingFile;

import java.io.File;

import okhttp3.Response;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 项目名称：com.mall.gooddynamicmall
 * 类描述：转让详情界面
 */

public class TransactionDetailsInfoActivity extends BaseActivity<TransactionDetailsInfoModel, TransactionDetailsInfoView, TransactionDetailsInfoPresenter>
        implements TransactionDetailsInfoView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrederNumber;
    @BindView(R.id.tv_number_of)
    TextView tvNumberOf;
    @BindView(R.id.tv_unit_price)
    TextView tvUnitPrice;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_sell_user_name)
    TextView tvSellUserName;
    @BindView(R.id.tv_sell_user_phone)
    TextView tvSellUserPhone;
    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    /**
     * Shows the buyer's avatar; cicleSell below shows the seller's.
     */
    @BindView(R.id.cicle)
    ZQImageViewRoundOval buyCicle;
    @BindView(R.id.cicle_sell)
    ZQImageViewRoundOval cicleSell;
    /**
     * Despite its view id, this field holds the note text that confirmation requires to be
     * non-blank and sends as content.
     */
    @BindView(R.id.login_edt_phone)
    EditText etNote;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_titme)
    TextView tvTime;
    @BindView(R.id.img_payment_screenshots)
    ImageView imgPaymentSureenshots;
    @BindView(R.id.tv_screenshot_description)
    TextView tvScreenshotDesription;
    @BindView(R.id.tv_pending_payment)
    TextView tvPendingPayment;
    /**
     * Hidden when the order's isSell is "1", shown otherwise.
     */
    @BindView(R.id.rl_buy)
    RelativeLayout rlBuy;

    private Context mContext;
    /**
     * Read from the launching intent's "orderId" extra and sent as id in the detail, cancel and
     * submit requests; the submit request also folds it into verification.
     */
    private String orderId;
    /**
     * 1 lets a tap on the screenshot image open the gallery picker, and any other value ignores
     * the tap. setOrderDetailsInfo sets it to 2 when isSell is "1" and back to 1 otherwise.
     */
    private int imgType = 1;
    /**
     * Holds whichever of the confirmation TipsDialog or the upload loading dialog was created
     * last; presenter requests use mDialog instead.
     */
    private Dialog dialog;
    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 121;
    /**
     * File path read from the media store for the picked image and handed to the uploader.
     */
    private String picPath;

    /**
     * "-1" means no screenshot has been uploaded yet. A successful upload replaces it with the
     * returned url, and confirmation refuses to submit while it is still "-1".
     */
    private String returnPath = "-1";
    /**
     * First stored UserInfo row; its token goes into every request.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_details_info);
        // Binding must come before init(), which writes to tvAppTitle; unbound view fields would
        // still be null there.
        ButterKnife.bind(this);

        init();
    }

    /**
     * 界面初始化
     */
    private void init() {
        mContext = this;
        tvAppTitle.setText("\u8f6c\u8ba9\u8be6\u60c5");

        if (getIntent() != null) {
            orderId = getIntent().getExtras().getString("orderId");
        }

        try {
            // Without a stored user the method shows a toast and returns, so no detail request is
            // sent and the views stay empty.
            userInfo = DataSupport.findFirst(UserInfo.class);
            if (userInfo == null) {
                ShowToast.toastShortTime(mContext, "\u8bf7\u91cd\u65b0\u767b\u5f55");
                return;
            }

            JSONObject ob = new JSONObject();
            ob.put("token", userInfo.getToken());
            ob.put("onetradetype", "2");
            ob.put("id", orderId);

            // The loading dialog goes into mDialog so that whichever view callback the presenter
            // invokes can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "\u52a0\u8f7d\u4e2d");
            presenter.orderDetailsInfo(ob.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    @OnClick({R.id.app_img_return, R.id.tv_copy, R.id.img_payment_screenshots, R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                //返回操作
                finish();
                break;
            case R.id.tv_copy:
                //复制操作
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the seller's Alipay account as it is currently shown in tvAlipayAccount.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", tvAlipayAccount.getText()));
                ShowToast.toastShortTime(mContext, "\u590d\u5236\u6210\u529f\uff01");
                break;
            case R.id.img_payment_screenshots:
                // 上传操作
                if (imgType == 1) {
                    uploading();
                }
                break;
            case R.id.tv_cancel:
                // 取消操作
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("token", userInfo.getToken());
                    obj.put("id", orderId);

                    mDialog = DialogUtils.createLoadingDialog(mContext, "\u53d6\u6d88\u4e2d");
                    presenter.getTradePostCancel(obj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_confirm:
                // 确定操作
                dialog = TipsDialog.createLoadingDialog(mContext, "\u8bf7\u786e\u8ba4\u662f\u5426\u4e0a\u4f20\u4e86\u6b63\u786e\u7684\u4ed8\u6b3e\u51ed\u8bc1", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("token", userInfo.getToken());
                            obj.put("paytype", "1");
                            obj.put("id", orderId);

                            // returnPath still "-1" means no upload has succeeded, so the order is
                            // not submitted.
                            if ("-1".equals(returnPath)) {
                                ShowToast.toastDialog(mContext, "\u8bf7\u4e0a\u4f20\u652f\u4ed8\u622a\u56fe");
                                return;
                            }
                            if ("".equals(etNote.getText().toString().trim())) {
                                ShowToast.toastShortTime(mContext, "\u8bf7\u586b\u5199\u5907\u6ce8");
                                return;
                            }
                            obj.put("payment", returnPath);
                            obj.put("content", etNote.getText().toString().trim());
                            // Verification is md5Decode of orderId placed between two fixed
                            // strings; for example, order id 42 gives the input
                            // "SALT_PREFIX42SALT_SUFFIX".
                            obj.put("verification", MD5Encryption.md5Decode("SALT_PREFIX" + orderId + "SALT_SUFFIX"));

                            mDialog = DialogUtils.createLoadingDialog(mContext, "\u52a0\u8f7d\u4e2d");
                            presenter.submitOrderDetailsInfo(obj.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached only after a request is sent or an exception is caught. The two
                        // validation returns leave the tips dialog showing.
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 上传操作
     */
    private void uploading() {
        // Opens the image gallery; the choice comes back to onActivityResult under
        // SELECT_PIC_BY_PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any other non-OK result, returns here without calling super.
        if (resultCode != RESULT_OK) {
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }

        if (requestCode == SELECT_PIC_BY_PICK_PHOTO && data != null) {
            Uri originalUri = data.getData();
            // A URI with an empty authority is skipped, so nothing is queried or uploaded for it.
            if (!TextUtils.isEmpty(originalUri.getAuthority())) {
                // Queries the DATA column to turn the content URI into a file path for the preview
                // and the upload.
                Cursor cursor = getContentResolver().query(originalUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

                if (cursor == null) {
                    return;
                }
                try {
                    // The image is first shown locally from its path and then uploaded. An
                    // exception from the cursor or path skips the upload.
                    cursor.moveToFirst();
                    picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgPaymentSureenshots);
                    uploadingFile();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The cursor is closed in finally so it is released on both the success and
                    // the exception path.
                    cursor.close();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传图片
     */
    private void uploadingFile() {
        // This dialog goes into the dialog field, not mDialog, so only the upload callbacks below
        // close it.
        dialog = DialogUtils.createLoadingDialog(mContext, "\u52a0\u8f7d\u4e2d\uff01");
        // The upload runs asynchronously; the result arrives in onSuccess or onDataEmpty.
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    dialog.dismiss();
                    // A non-200 response closes the dialog but shows no message.
                    if (response.code() == 200) {
                        String str = response.body().string();
                        JSONObject ob = new JSONObject(str);
                        // Status 1 means success. The url is kept as returnPath, the image is
                        // loaded from the image host with that url appended, and the hint text is
                        // hidden. Any other status toasts the server's message.
                        if (ob.getInt("status") == 1) {
                            String url = ob.getString("url");
                            returnPath = url;
                            ImgUtils.setViewImg(mContext, "https://img-host.example" + url, imgPaymentSureenshots);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvScreenshotDesription.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            final String msg = ob.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowToast.toastShortTime(mContext, msg);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataEmpty(final String info) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ShowToast.toastShortTime(mContext, info);
                    }
                });
            }
        });
    }

    /**
     * Factories used by BaseActivity to build the model, view and presenter; the activity itself
     * serves as the view.
     */
    @Override
    public TransactionDetailsInfoModel createModel() {
        return new TransactionDetailsInfoModelImpl();
    }

    @Override
    public TransactionDetailsInfoView createView() {
        return this;
    }

    @Override
    public TransactionDetailsInfoPresenter createPresenter() {
        return new TransactionDetailsInfoPresenter();
    }

    /**
     * Does nothing; the callers create their own loading dialogs.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Closes mDialog first. "-1" shows a fixed toast and calls LoginAgainToken.againLogin, "-2"
     * shows another fixed toast, and any other text is shown as given.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "\u8bf7\u91cd\u65b0\u767b\u5f55");
                    LoginAgainToken.againLogin(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "\u6570\u636e\u5f02\u5e38");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }

            }
        });

    }

    @Override
    public void setOrderDetailsInfo(final OrderDetailsInfoBean orderDetailsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                // Every value comes from getOrderInfo(), which is called again for each field.
                tvNumberOf.setText(orderDetailsInfo.getOrderInfo().getNum());
                tvUnitPrice.setText(orderDetailsInfo.getOrderInfo().getPrice());
                tvTotalAmount.setText(orderDetailsInfo.getOrderInfo().getTotalprice());
                tvUserName.setText(orderDetailsInfo.getOrderInfo().getBuyrealname());
                tvUserPhone.setText(orderDetailsInfo.getOrderInfo().getBuymobile());
                tvSellUserName.setText(orderDetailsInfo.getOrderInfo().getSellrealname());
                tvSellUserPhone.setText(orderDetailsInfo.getOrderInfo().getSellmobile());
                tvAlipayAccount.setText(orderDetailsInfo.getOrderInfo().getSellalipay());

                ImgUtils.setViewImg(mContext, orderDetailsInfo.getOrderInfo().getBuyavatar(), buyCicle);
                ImgUtils.setViewImg(mContext, orderDetailsInfo.getOrderInfo().getSellavatar(), cicleSell);
                tvOrederNumber.setText(orderDetailsInfo.getOrderInfo().getOrdersn());

                // A non-null paylong is parsed with Long.valueOf and starts the countdown; null
                // puts a fixed text in tvTime instead.
                if (orderDetailsInfo.getOrderInfo().getPaylong() != null) {
                    getCountDownTime(Long.valueOf(orderDetailsInfo.getOrderInfo().getPaylong()));
                } else {
                    tvTime.setText("\u5df2\u8fc7\u671f");
                }

                // The cancel button is shown only when isPost is exactly "1".
                if ("1".equals(orderDetailsInfo.getOrderInfo().getIsPost())) {
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    tvCancel.setVisibility(View.GONE);
                }

                // isSell "1" shows the pending-payment label, hides rlBuy and sets imgType to 2 so
                // screenshot taps are ignored. Any other value reverses all three.
                if ("1".equals(orderDetailsInfo.getOrderInfo().getIsSell())) {
                    tvPendingPayment.setVisibility(View.VISIBLE);
                    imgType = 2;
                    rlBuy.setVisibility(View.GONE);
                } else {
                    imgType = 1;
                    tvPendingPayment.setVisibility(View.GONE);
                    rlBuy.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void submitOrderDetailsInfo(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                finish();
            }
        });

    }

    @Override
    public void tradePostCancel(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(strInfo)) {
                    LoginAgainToken.againLoginTwo(mContext);
                } else {
                    ShowToast.toastShortTime(mContext, strInfo);
                    finish();
                }
            }
        });
    }

    /**
     * 处理倒计时
     **/
    private void getCountDownTime(long paylong) {
        // Counts down from paylong in 1000 steps and writes each tick without zero padding, adding
        // a day part only when day > 0. For example, day 0, hour 2, minute 3, second 5 prints "2 :
        // 3 : 5".
        new CountDownUtil().start(paylong, 1000, new CountDownUtil.OnCountDownCallBack() {
            @Override
            public void onProcess(int day, int hour, int minute, int second) {
                //秒倒计时
                if (day > 0) {
                    tvTime.setText(day + " \u65e5   " + hour + " : " + minute + " : " + second);
                } else {
                    tvTime.setText(hour + " : " + minute + " : " + second);
                }

            }

            @Override
            public void onFinish() {
            }
        });
    }

}
