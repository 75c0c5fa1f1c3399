/*
 * Lets the user publish a new caring-donation listing, edit an existing one, or delete it, using a
 * form with a title, a love total, an end date, a main image, six detail images and content. The
 * intent extra "type" picks the mode: 0 publishes, and any other value loads the record named by
 * "strId" through the presenter and fills the form in setGivingDetailsInfo. Each image is picked
 * from the gallery, uploaded at once, and the returned relative URL is kept in one of seven string
 * fields, where "-1" means not set. Publish, update and delete each build a JSON string and send
 * it through the same presenter method. The presenter's results come back through the view
 * callbacks, which run their work on the UI thread.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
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
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.mysystemsettings.model.ReleaseCaringDonationModel;
import com.mall.gooddynamicmall.mysystemsettings.model.ReleaseCaringDonationModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.ReleaseCaringDonationPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.ReleaseCaringDonationView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.time.UtilsTime;
import com.mall.gooddynamicmall.utils.uploading.UpdateBaseCallback;
import com.mall.gooddynamicmall.utils.uploading.UploadingFile;

import java.io.File;
import java.util.Calendar;

import okhttp3.Response;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 发布爱心捐赠/编辑
 */

public class ReleaseCaringDonationActivity extends BaseActivity<ReleaseCaringDonationModel, ReleaseCaringDonationView, ReleaseCaringDonationPresenter> implements ReleaseCaringDonationView, View.OnClickListener {
    @BindView(R.id.app_title)
    TextView tvAppTitle;//标题
    /**
     * Set to the activity itself in init. Used for toasts, dialogs and image loading.
     */
    private Context mContext;
    @BindView(R.id.tv_release)
    TextView tvRelease;//发布
    @BindView(R.id.edt_title)
    EditText edtTitle;//标题

    @BindView(R.id.tv_time)
    TextView tvTime;//时间

    @BindView(R.id.tv_user_numbet)
    TextView tvUserNumber;//用户编号

    @BindView(R.id.img_zhu)
    ImageView imgZhu;//主图

    /**
     * Six detail image slots. Slot n is chosen by imgType n and its uploaded URL is kept in
     * PngImage n.
     */
    @BindView(R.id.img_pngImage0)
    ImageView imgPagImage0;

    @BindView(R.id.img_pngImage1)
    ImageView imgPagImage1;

    @BindView(R.id.img_pngImage2)
    ImageView imgPagImage2;

    @BindView(R.id.img_pngImage3)
    ImageView imgPagImage3;

    @BindView(R.id.img_pngImage4)
    ImageView imgPagImage4;

    @BindView(R.id.img_pngImage5)
    ImageView imgPagImage5;

    /**
     * Recreated on each date-picker open, so the picker always starts on the current day.
     */
    private Calendar calendar;//用于获取当前时间

    private DatePickerDialog dialogTime;


    @BindView(R.id.edt_love_number)
    EditText edtLoveNumber;//爱心总数

    @BindView(R.id.ly_two)
    LinearLayout lyTwo;//编辑时显示的布局

    @BindView(R.id.edt_content)
    EditText etContent;//内容

    /**
     * Shared by two dialogs: the date picker from onClick and the upload loading dialog from
     * uploadingFile. Presenter requests use mDialog instead.
     */
    private Dialog dialog;
    /**
     * First UserInfo row stored by LitePal. Supplies the token for every request and the user id
     * shown in tvUserNumber.
     */
    private UserInfo userInfo;//用户的基本信息
    /**
     * init treats any value other than 0 as edit mode.
     */
    private int type = 0;//0 为发布 1为编辑
    /**
     * Record id from the intent. It is sent by the detail request, updateInfo and deleteInfo, but
     * not by releaseInfo.
     */
    private String strId;

    /**
     * "-1" marks a slot with no image. Both submit paths refuse to send without a main image, and
     * they add detail slots to the payload only when the slot is not "-1".
     */
    private String strImgZhu = "-1";//主图
    private String PngImage0 = "-1";
    private String PngImage1 = "-1";
    private String PngImage2 = "-1";
    private String PngImage3 = "-1";
    private String PngImage4 = "-1";
    private String PngImage5 = "-1";

    /**
     * Set by the clicked image view before the gallery opens. It is read again when the pick
     * returns and when the upload response arrives, so the URL goes to whichever slot was chosen
     * last.
     */
    private int imgType = -1;//-1 主图  0:PngImage0 1:PngImage1 2:PngImage2 3:PngImage3 4:PngImage4 5:PngImage5

    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 121;

    /**
     * File-system path from the MediaStore DATA column of the last picked image. uploadingFile
     * sends it.
     */
    private String picPath = "";
    /**
     * Timestamp string for the chosen end day at midnight, made by UtilsTime.getTimestamp. It
     * stays "-1" until a date is picked or the details load, and both submit paths block while it
     * is "-1".
     */
    private String strTime = "-1";//截至时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_caring_donation);
        // Binding must come before init, because init writes to the bound views.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 控件初始化
     */
    private void init() {
        mContext = this;
        userInfo = DataSupport.findFirst(UserInfo.class);
        tvUserNumber.setText(userInfo.getUserId());
        if (getIntent() != null) {
            // Bundle.getInt returns 0 for a missing key, so an intent without "type" opens in
            // publish mode.
            type = getIntent().getExtras().getInt("type");
            strId = getIntent().getExtras().getString("strId");
        }

        // Publish mode shows only the release action. Edit mode hides it and shows lyTwo instead.
        if (type == 0) {
            tvAppTitle.setText("爱心捐赠发布");
            tvRelease.setVisibility(View.VISIBLE);
            lyTwo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText("爱心捐赠编辑");
            tvRelease.setVisibility(View.GONE);
            lyTwo.setVisibility(View.VISIBLE);
            // Edit mode fetches the record with isedit "1". The loading dialog goes into mDialog,
            // which setGivingDetailsInfo or showToast closes.
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("id", strId);
                jsonObject.put("isedit","1");
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getGivingDetailsInfo(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ButterKnife routes the clicks of all listed views to this one method, which dispatches on
     * the view id.
     */
    @OnClick({R.id.app_img_return, R.id.tv_release, R.id.ly_time, R.id.tv_upadate, R.id.img_zhu, R.id.img_pngImage0, R.id.img_pngImage1, R.id.img_pngImage2, R.id.img_pngImage3, R.id.img_pngImage4, R.id.img_pngImage5, R.id.tv_delete})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.app_img_return://返回
                finish();
                break;
            case R.id.tv_release://发布
                releaseInfo();
                break;
            case R.id.ly_time://时间选择
                calendar = Calendar.getInstance();
                dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear 从 0 开始
                        tvTime.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        // Midnight is appended so the string matches the pattern passed to
                        // getTimestamp. The picker month is zero-based, so month 0 becomes 1 in
                        // both the label and the timestamp string.
                        String strDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth + " " + "00:00:00";
                        strTime = UtilsTime.getTimestamp(strDate, "yyyy-MM-dd HH:mm:ss");
                    }
                },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tv_upadate://修改
                updateInfo();
                break;
            case R.id.img_zhu://主图
                // The target slot must be recorded before the gallery opens, because
                // onActivityResult and the upload callback read it later.
                imgType = -1;
                uploading();
                break;
            case R.id.img_pngImage0:
                imgType = 0;
                uploading();
                break;
            case R.id.img_pngImage1:
                imgType = 1;
                uploading();
                break;
            case R.id.img_pngImage2:
                imgType = 2;
                uploading();
                break;
            case R.id.img_pngImage3:
                imgType = 3;
                uploading();
                break;
            case R.id.img_pngImage4:
                imgType = 4;
                uploading();
                break;
            case R.id.img_pngImage5:
                imgType = 5;
                uploading();
                break;
            case R.id.tv_delete://删除
                deleteInfo();
                break;

        }
    }

    /**
     * 修改
     */
    private void updateInfo() {
        //修改
        if ("".equals(edtTitle.getText().toString().trim())) {
            // Checks run in a fixed order: title, total, end time, main image, content. The first
            // failure shows its toast and returns, and no request is sent.
            ShowToast.toastShortTime(mContext, "请填写标题");
            return;
        } else if ("".equals(edtLoveNumber.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写爱心总数");
            return;
        } else if ("-1".equals(strTime)) {
            ShowToast.toastShortTime(mContext, "请选择截至时间");
            return;
        } else if ("-1".equals(strImgZhu)) {
            ShowToast.toastShortTime(mContext, "请选择主图");
            return;
        } else if ("".equals(etContent.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写捐赠内容");
            return;
        }
        // The payload matches releaseInfo's, plus "id" so the existing record is targeted.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("title", edtTitle.getText().toString().trim());
            jsonObject.put("total", edtLoveNumber.getText().toString().trim());
            jsonObject.put("endtime", strTime);
            jsonObject.put("thumb", strImgZhu);
            // Empty detail slots are left out of the payload rather than sent as "-1".
            if (!PngImage0.equals("-1")) {
                jsonObject.put("pngImage0", PngImage0);
            }
            if (!PngImage1.equals("-1")) {
                jsonObject.put("pngImage1", PngImage1);
            }
            if (!PngImage2.equals("-1")) {
                jsonObject.put("pngImage2", PngImage2);
            }
            if (!PngImage3.equals("-1")) {
                jsonObject.put("pngImage3", PngImage3);
            }
            if (!PngImage4.equals("-1")) {
                jsonObject.put("pngImage4", PngImage4);
            }
            if (!PngImage5.equals("-1")) {
                jsonObject.put("pngImage5", PngImage5);
            }
            jsonObject.put("id", strId);
            jsonObject.put("content", etContent.getText().toString().trim());
            // "0" marks a save. deleteInfo sends "1" through the same presenter method.
            jsonObject.put("isDelete", "0");
            // Closed by setReleaseCaringDonationLoveInfo on success or by showToast on error.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.releaseCaringDonationLoveInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布
     */
    private void releaseInfo() {
        // Same validation chain and order as updateInfo.
        if ("".equals(edtTitle.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写标题");
            return;
        } else if ("".equals(edtLoveNumber.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写爱心总数");
            return;
        } else if ("-1".equals(strTime)) {
            ShowToast.toastShortTime(mContext, "请选择截至时间");
            return;
        } else if ("-1".equals(strImgZhu)) {
            ShowToast.toastShortTime(mContext, "请选择主图");
            return;
        } else if ("".equals(etContent.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写捐赠内容");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("title", edtTitle.getText().toString().trim());
            jsonObject.put("total", edtLoveNumber.getText().toString().trim());
            jsonObject.put("endtime", strTime);
            jsonObject.put("thumb", strImgZhu);
            if (!PngImage0.equals("-1")) {
                jsonObject.put("pngImage0", PngImage0);
            }
            if (!PngImage1.equals("-1")) {
                jsonObject.put("pngImage1", PngImage1);
            }
            if (!PngImage2.equals("-1")) {
                jsonObject.put("pngImage2", PngImage2);
            }
            if (!PngImage3.equals("-1")) {
                jsonObject.put("pngImage3", PngImage3);
            }
            if (!PngImage4.equals("-1")) {
                jsonObject.put("pngImage4", PngImage4);
            }
            if (!PngImage5.equals("-1")) {
                jsonObject.put("pngImage5", PngImage5);
            }
            // Leaving out "id" is the only difference from the updateInfo payload.
            jsonObject.put("content", etContent.getText().toString().trim());
            jsonObject.put("isDelete", "0");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.releaseCaringDonationLoveInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    private void deleteInfo() {
        // Sends only token, id and isDelete "1". No form fields are checked or sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("id", strId);
            jsonObject.put("isDelete", "1");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.releaseCaringDonationLoveInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择相册的照片
     */
    private void uploading() {
        // Opens the gallery on external images. The chosen item comes back to onActivityResult
        // with request code 121.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    /**
     * 相册的数据返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_PIC_BY_PICK_PHOTO:
                // A pick with no returned intent leaves every slot unchanged.
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                // A URI with an empty authority skips the whole branch: no preview and no upload.
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    Cursor cursor = getContentResolver().query(uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null, null, null);
                    if (null == cursor) {
                        return;
                    }
                    // An empty cursor or a null DATA column closes the cursor and returns, leaving
                    // the slot unchanged.
                    if (!cursor.moveToFirst() || cursor.isNull(cursor.getColumnIndex(MediaStore.Images.Media.DATA))) {
                        cursor.close();
                        return;
                    }
                    picPath = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Images.Media.DATA));
                    // Shows the local file at once as a preview. A successful upload later reloads
                    // the slot from the server URL.
                    if (imgType == -1) {
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgZhu);
                    } else if (imgType == 0) {
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgPagImage0);
                    } else if (imgType == 1) {
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgPagImage1);
                    } else if (imgType == 2) {
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgPagImage2);
                    } else if (imgType == 3) {
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgPagImage3);
                    } else if (imgType == 4) {
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgPagImage4);
                    } else if (imgType == 5) {
                        Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgPagImage5);
                    }
                    // picPath already holds the copied string, so the upload does not depend on
                    // the cursor closed after it.
                    uploadingFile();
                    cursor.close();
                }
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadingFile() {
        // Stored in the shared dialog field. It is dismissed in onSuccess and in onDataEmpty.
        dialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    dialog.dismiss();
                    // A non-200 response only dismisses the dialog, so the slot keeps its previous
                    // URL or "-1".
                    if (response.code() == 200) {
                        String strData = response.body().string();
                        JSONObject jsonObject = new JSONObject(strData);
                        // On status 1 the returned url is relative. It is stored as-is but
                        // displayed with a fixed host prefix: a url "/a.png" is stored as "/a.png"
                        // and loaded from host + "/a.png".
                        if (jsonObject.getInt("status") == 1) {
                            String url = jsonObject.getString("url");
                            if (imgType == -1) {
                                strImgZhu = url;
                                ImgUtils.setViewImg(mContext, "https://images.example" + url, imgZhu);
                            } else if (imgType == 0) {
                                PngImage0 = url;
                                ImgUtils.setViewImg(mContext, "https://images.example" + url, imgPagImage0);
                            } else if (imgType == 1) {
                                PngImage1 = url;
                                ImgUtils.setViewImg(mContext, "https://images.example" + url, imgPagImage1);
                            } else if (imgType == 2) {
                                PngImage2 = url;
                                ImgUtils.setViewImg(mContext, "https://images.example" + url, imgPagImage2);
                            } else if (imgType == 3) {
                                PngImage3 = url;
                                ImgUtils.setViewImg(mContext, "https://images.example" + url, imgPagImage3);
                            } else if (imgType == 4) {
                                PngImage4 = url;
                                ImgUtils.setViewImg(mContext, "https://images.example" + url, imgPagImage4);
                            } else if (imgType == 5) {
                                PngImage5 = url;
                                ImgUtils.setViewImg(mContext, "https://images.example" + url, imgPagImage5);
                            }
                        } else {
                            // Any other status shows the server's message on the UI thread and
                            // leaves the slot unchanged.
                            final String message = jsonObject.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowToast.toastShortTime(mContext, message);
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
                        ShowToast.toastShortTime(mContext, message);
                    }
                });
            }
        });
    }


    /**
     * 获取model
     */
    @Override
    public ReleaseCaringDonationModel createModel() {
        // Returns a new model instance on each call.
        return new ReleaseCaringDonationModelImpl();
    }

    /**
     * 获取Presenter
     */
    @Override
    public ReleaseCaringDonationPresenter createPresenter() {
        // Returns a new presenter instance on each call.
        return new ReleaseCaringDonationPresenter();
    }

    /**
     * 发布和编辑返回的结果
     */
    @Override
    public void setReleaseCaringDonationLoveInfo(final String strInfo) {
        // Publish, update and delete results all land here. Each closes the loading dialog, shows
        // the returned text and closes the screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                finish();
            }
        });
    }

    /**
     * 获取编辑的详情
     */
    @Override
    public void setGivingDetailsInfo(final GivingDetailsInfoBean givingDetailsInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Fills the form from the loaded record so that an unchanged form passes
                // updateInfo's checks.
                edtTitle.setText(givingDetailsInfo.getList().getTitle());//标题
                edtLoveNumber.setText(givingDetailsInfo.getList().getTotal());//爱心
                // endtime is expected as a day string. Midnight is appended and converted the same
                // way as a picked date, so strTime is set without reopening the picker.
                String strDate = givingDetailsInfo.getList().getEndtime() + " " + "00:00:00";
                strTime = UtilsTime.getTimestamp(strDate, "yyyy-MM-dd HH:mm:ss");
                tvTime.setText(givingDetailsInfo.getList().getEndtime());//时间
                // The thumb value is stored and displayed as returned, without the host prefix
                // added on upload.
                strImgZhu = givingDetailsInfo.getList().getThumb();//主图片
                ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getThumb(), imgZhu);
                // When multithumb is null, all six detail slots keep "-1" and are left out of a
                // later update.
                if (givingDetailsInfo.getList().getMultithumb() != null) {
                    PngImage0 = givingDetailsInfo.getList().getMultithumb().getPngImage0();//详情图片
                    PngImage1 = givingDetailsInfo.getList().getMultithumb().getPngImage1();//详情图片
                    PngImage2 = givingDetailsInfo.getList().getMultithumb().getPngImage2();//详情图片
                    PngImage3 = givingDetailsInfo.getList().getMultithumb().getPngImage3();//详情图片
                    PngImage4 = givingDetailsInfo.getList().getMultithumb().getPngImage4();//详情图片
                    PngImage5 = givingDetailsInfo.getList().getMultithumb().getPngImage5();//详情图片
                    ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getMultithumb().getPngImage0(), imgPagImage0);
                    ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getMultithumb().getPngImage1(), imgPagImage1);
                    ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getMultithumb().getPngImage2(), imgPagImage2);
                    ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getMultithumb().getPngImage3(), imgPagImage3);
                    ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getMultithumb().getPngImage4(), imgPagImage4);
                    ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getMultithumb().getPngImage5(), imgPagImage5);
                }
                etContent.setText(givingDetailsInfo.getList().getContent());//内容
            }
        });
    }

    /**
     * "-1" 重新登录，"-2" 数据异常，其余直接提示
     */
    @Override
    public void showToast(final String info) {
        // mDialog is closed first, whatever the value of info.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginOne(mContext);
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * Returns the activity itself as the view that receives presenter results.
     */
    @Override
    public ReleaseCaringDonationView createView() {
        return this;
    }

    /**
     * Does nothing. Loading state is shown with mDialog instead.
     */
    @Override
    public void showProgress() {

    }
}
