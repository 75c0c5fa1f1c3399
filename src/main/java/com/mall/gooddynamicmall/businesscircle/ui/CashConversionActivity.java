/*
 * Runs the cash exchange screen for one business-circle order. On creation it reads the order id
 * from the intent, loads the stored user, registers with WeChat and asks the presenter for the
 * order price and the supplier's bank card and Alipay numbers. The user may pick a voucher image,
 * which is shown locally and then uploaded; the server path that comes back is kept for
 * submission. Submitting checks the name and address, then sends one JSON body to both the
 * cash-purchase and the payment presenter calls. Each view callback posts its UI work through
 * runOnUiThread, and payment goes either to WeChat through a PayReq or to Alipay on a worker
 * thread whose result comes back through a Handler.
 */
package com.mall.gooddynamicmall.businesscircle.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.businesscircle.date.TradingExBean;
import com.mall.gooddynamicmall.businesscircle.date.WeChatPayBean;
import com.mall.gooddynamicmall.businesscircle.model.CashConversionModel;
import com.mall.gooddynamicmall.businesscircle.model.CashConversionModelImpl;
import com.mall.gooddynamicmall.businesscircle.presenter.CashConversionPresenter;
import com.mall.gooddynamicmall.businesscircle.view.CashConversionView;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.ui.BusinessCircleOrderActivity;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.pay.PayResult;
import com.mall.gooddynamicmall.utils.uploading.UpdateBaseCallback;
import com.mall.gooddynamicmall.utils.uploading.UploadingFile;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 类描述:现金兑换页面
 */

public class CashConversionActivity extends BaseActivity<CashConversionModel, CashConversionView, CashConversionPresenter> implements CashConversionView, View.OnClickListener {
    /**
     * Set to this in init and used by toasts, dialogs, Glide and the WeChat API; it is null until
     * init runs.
     */
    private Context mContext;

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.img_uploading)
    ImageView imgUploading;
    @BindView(R.id.tv_the_required_number)
    TextView tvTheRequiredNumber;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @BindView(R.id.tv_alipay_number)
    TextView tvAlipayNumber;
    @BindView(R.id.et_recipient_name)
    EditText etRecipientName;
    @BindView(R.id.et_recipient_phoen)
    EditText etRecipientPhone;
    @BindView(R.id.et_recipient_address)
    EditText etRecipientAddress;
    @BindView(R.id.et_recipient_note)
    EditText etRecipientNote;
    @BindView(R.id.tv_img_uploading)
    TextView tvImgUploading;
    //支付
    @BindView(R.id.cb_wechat_pay)
    CheckBox chWechatPay;
    @BindView(R.id.cb_pay_treasure_pay)
    CheckBox cbPayTreasurePay;
    /**
     * Taken from the intent extra "orderId"; sent as "orderid" in the trading and purchase
     * requests but as "id" in the order info request.
     */
    private String orderid;
    /**
     * First UserInfo row stored through LitePal; its token goes with every request this screen
     * sends.
     */
    private UserInfo userInfo;
    private IWXAPI api;   //微信支付api
    /**
     * Set only when payment data arrives while WeChat is selected; setPay reads it.
     */
    private WeChatPayBean wcpay; //微信支付

    /**
     * Local file path of the picked image, read from the media store's DATA column.
     */
    private String picPath;
    /**
     * Loading dialog for the image upload only, kept apart from mDialog, which submit and the
     * presenter callbacks use.
     */
    private Dialog dialog;
    /**
     * Only the listener of a box that becomes checked changes this, so unchecking both boxes
     * leaves the last choice in force.
     */
    private int payType =1;//1微信支付    2支付宝支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_conversion);
        ButterKnife.bind(this);
        // init reads the bound views, so it must run after ButterKnife.bind.
        init();

    }

    /**
     * Needs mContext, which init assigns before calling this; the handle is kept in api for
     * setPay.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("现金兑换");
        if (getIntent() != null) {
            orderid = getIntent().getExtras().getString("orderId");
        }
        // The token of this row is read below with no null check, so a stored user must exist
        // before this screen opens.
        userInfo = DataSupport.findFirst(UserInfo.class);
        //初始化微信
        regToWx();
        // Asks for the order and supplier details; the reply arrives in getShopTradingEx, or in
        // showToast on error. A failure while building the JSON is only printed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("orderid", orderid);
            presenter.getShopTradingEx(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checking one box unchecks the other, whose listener then sees itself unchecked and does
        // nothing, so the two listeners never trigger each other in a loop.
        chWechatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(chWechatPay.isChecked()){
                    cbPayTreasurePay.setChecked(false);
                    payType =1;
                }
            }
        });
        cbPayTreasurePay .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cbPayTreasurePay.isChecked()){
                    chWechatPay.setChecked(false);
                    payType =2;
                }
            }
        });
    }

    @Override
    public CashConversionModel createModel() {
        return new CashConversionModelImpl();
    }

    @Override
    public CashConversionView createView() {
        return this;
    }

    @Override
    public CashConversionPresenter createPresenter() {
        return new CashConversionPresenter();
    }

    @Override
    public void showProgress() {

    }

    /**
     * Handles the three views that the binding class also routes here through its debouncing
     * listeners.
     */
    @OnClick({R.id.app_img_return, R.id.but_ok, R.id.img_uploading})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.but_ok:
                submit();
                break;
            case R.id.img_uploading:
                uploading();
                break;
        }
    }

    /**
     * Builds one JSON body with token, order id, name, phone, address, voucher path and note.
     * Phone and note may be empty, and "isUserAlipay" is added only when Alipay is chosen. The
     * same string then goes to two presenter calls.
     */
    private void submit() {
        try {
            String name = etRecipientName.getText().toString().trim();
            // The text is trimmed first, so a name made only of spaces is rejected too.
            if ("".equals(name)) {
                ShowToast.toastShortTime(mContext, "请输入收件人姓名");
                return;
            }
            String phone = etRecipientPhone.getText().toString().trim();
            String address = etRecipientAddress.getText().toString().trim();
            if ("".equals(address)) {
                ShowToast.toastShortTime(mContext, "请输入收件人地址");
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("orderid", orderid);
            jsonObject.put("name", name);
            if(payType==2){
                jsonObject.put("isUserAlipay","1");
            }
            jsonObject.put("mobile", phone);
            jsonObject.put("address", address);
            // Holds "-1" unless an upload has returned a path, so the server gets that value when
            // no voucher was uploaded.
            jsonObject.put("pinz", returnPath);
            jsonObject.put("remarks", etRecipientNote.getText().toString().trim());
            // The reply to this call opens the order list with type "2" and closes the screen; the
            // reply to getPayment below arrives in getWeChatPayBean.
            presenter.palyCashPurchase(jsonObject.toString());

            // Whichever callback runs first closes this dialog, since each of them calls
            // DialogUtils.closeDialog(mDialog).
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getPayment(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final int SELECT_PIC_BY_PICK_PHOTO = 121; // 选择照片

    /**
     * Resetting the counter makes the onResume that follows the picker only raise it back to 1 and
     * skip the order info request.
     */
    private void uploading() {
        onRemType = 0;
        Intent intentNewPic = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentNewPic, SELECT_PIC_BY_PICK_PHOTO);
    }

    /**
     * Any result other than RESULT_OK returns at once, before super.onActivityResult is called.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {          //RESULT_OK = -1
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }
        Cursor cursor;
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO && data != null) {
            Uri uri = data.getData();
            String authority = uri.getAuthority();
            // A Uri with no authority is ignored and nothing is uploaded.
            if (!TextUtils.isEmpty(authority)) {
                // Resolves the picked Uri to a file path; a null cursor, an empty cursor or a null
                // path each end silently, with no preview and no upload.
                cursor = getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                if (null == cursor) { //空的
                    return;
                }
                try {
                    if (!cursor.moveToFirst()) {
                        return;
                    }
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (path == null) {
                        return;
                    }
                    // The local file is shown at once as a preview; a successful upload later
                    // reloads the image from the server path.
                    picPath = path;
                    Glide.with(mContext)
                            .load(Uri.fromFile(new File(picPath)))
                            .into(imgUploading);
                    uploadingFile();
                } finally {
                    cursor.close();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Server path of the uploaded voucher; the "-1" default stays until an upload answers with
     * status 1.
     */
    private String returnPath = "-1";

    //上传图片
    private void uploadingFile() {
        // The dialog opens before the request is queued, and each callback path closes it. On HTTP
        // 200, status 1 stores the url, reloads the image from the file host and hides the hint
        // text. Any other status shows the server's message.
        dialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        UploadingFile.uploadFile(picPath)
                .enqueue(new UpdateBaseCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        try {
                            // Closed before the HTTP code is checked, so a non-200 response also
                            // closes it, with no message.
                            dialog.dismiss();
                            if (response.code() == 200) {
                                String json = response.body().string();
                                JSONObject object = new JSONObject(json);
                                switch (object.getInt("status")) {
                                    case 1:
                                        String url = object.getString("url");
                                        returnPath = url;
                                        // The stored value is a path relative to the file host, so
                                        // the host is put in front of it only for display.
                                        ImgUtils.setViewImg(mContext, "https://files.example" + url, imgUploading);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                tvImgUploading.setVisibility(View.GONE);
                                            }
                                        });
                                        break;
                                    default:
                                        final String meg = object.getString("message");
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ShowToast.toastShortTime(mContext, meg);
                                            }
                                        });
                                        break;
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
                                ShowToast.toastShortTime(mContext, message);
                            }
                        });
                    }
                });
    }

    /**
     * Closes the submit dialog first. "-1" shows a prompt to log in again and calls
     * LoginAgainToken.againLogin, "-2" shows a data error, and any other text is shown as it is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭加载动画弹出框
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "请从新登录");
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
     * Fills the price from the order part of the bean and both account numbers from its supplier
     * part.
     */
    @Override
    public void getShopTradingEx(final TradingExBean object) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭加载动画弹出框
                DialogUtils.closeDialog(mDialog);
                tvTheRequiredNumber.setText(object.getOrder().getPrice());

                tvBankCardNumber.setText(object.getSupp().getCard_number());
                tvAlipayNumber.setText(object.getSupp().getAlipay_number());

            }
        });
    }

    /**
     * The string is not used; any success opens the order list with type "2" and closes this
     * screen.
     */
    @Override
    public void palyCashPurchase(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭加载动画弹出框
                DialogUtils.closeDialog(mDialog);

                ShowToast.toastShortTime(mContext, "现金兑换成功");

                Intent intent = new Intent();
                intent.setClass(mContext, BusinessCircleOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Both payment methods use this bean: WeChat reads the sign fields through setPay, and Alipay
     * reads the order string from data's paytreasure. payType is read here, when the reply
     * arrives, not when submit ran.
     */
    @Override
    public void getWeChatPayBean(final WeChatPayBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭加载动画弹出框
                DialogUtils.closeDialog(mDialog);
                if(payType ==1){
                    wcpay = bean;
                    setPay();
                }else if(payType==2){
                    payTreasurePay(bean.getData().getPaytreasure());
                }
            }
        });
    }

    /**
     * Message code that links the Alipay worker thread's result to the case in mHandler.
     */
    private final int SDK_PAY_FLAG = 2023;

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map is
     * sent to mHandler to be handled on the main thread.
     */
    private void payTreasurePay(final String paytreasure){
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CashConversionActivity.this);
                Map<String, String> result = alipay.payV2(paytreasure,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only the status is checked here; the result text read on the next line is
                    // not used.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowToast.toastShortTime(mContext, "支付成功");

                    } else {
                        ShowToast.toastShortTime(mContext, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reached from the refetch in onResume; it opens the order list with type "1" and closes this
     * screen, whatever the string holds.
     */
    @Override
    public void getBusinessOrderInfo(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭加载动画弹出框
                DialogUtils.closeDialog(mDialog);
                Intent intent = new Intent();
                intent.setClass(mContext, BusinessCircleOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Copies the server's WeChat fields into a PayReq and hands it to the registered api. If wcpay
     * or its data is missing, the exception is only printed and no request is sent.
     */
    private void setPay() {
        try {
            PayReq payReq = new PayReq();
            payReq.appId = wcpay.getData().getAppid();
            payReq.partnerId = wcpay.getData().getPartnerid();
            payReq.prepayId = wcpay.getData().getPrepayid();
            // WeChat app payment expects this fixed package value, not one from the server.
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = wcpay.getData().getNoncestr();
            payReq.timeStamp = wcpay.getData().getTimestamp();
            payReq.sign = wcpay.getData().getSign();
            api.sendReq(payReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一次onRem不执行
     */
    private int onRemType = 0;

    /**
     * After the first resume the counter stays at 1; opening the image picker resets it to 0. So
     * every later return to this screen other than from the picker, for example coming back from
     * a payment app, requests the order info again.
     */
    @Override
    protected void onResume() {
        // The counter is checked after super.onResume, so the first resume, which follows
        // onCreate, only raises the counter from 0 to 1.
        super.onResume();
        // Example: after the first resume, returning from the WeChat app finds 1 here and requests
        // the order info, but returning from the picker finds 0 and only raises it.
        if (onRemType > 0) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                // The order info call takes the order id under the key "id", unlike the other
                // requests on this screen.
                jsonObject.put("id", orderid);
                presenter.getBusinessOrderInfo(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            onRemType++;
        }
    }
}
