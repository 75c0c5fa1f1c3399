/*
 * Lets a user publish, edit or delete a charity activity record from one screen. init reads the
 * mode from the launching intent. Mode 0 shows the publish button; any other value shows the
 * edit/delete row and asks the presenter for the existing record, which comes back through
 * getCompassionActivityDetailsBean. Tapping an image slot stores the slot in imgType and opens the
 * gallery; onActivityResult then resolves the file path, previews the image and uploads it, and
 * the server path that comes back is kept in the matching image field. Publish, update and delete
 * each build a JSON body and send it through the same presenter call, and the view callbacks close
 * the loading dialog, then show a message or close the screen.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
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
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CompassionAddUpdateDeleteModel;
import com.mall.gooddynamicmall.mysystemsettings.model.CompassionAddUpdateDeleteModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.CompassionAddUpdateDeletePresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.CompassionAddUpdateDeleteVeiw;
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
 * 类描述：爱心活动添加/编辑/删除
 */
public class CompassionAddUpdateDeleteActivity extends BaseActivity<CompassionAddUpdateDeleteModel, CompassionAddUpdateDeleteVeiw, CompassionAddUpdateDeletePresenter> implements CompassionAddUpdateDeleteVeiw, View.OnClickListener {
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ly_two)
    LinearLayout lyTwo;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.img_zhu)
    ImageView imgZhu;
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
    @BindView(R.id.edt_content)
    EditText etContent;

    private Context mContext;
    private Dialog dialog;
    private UserInfo userInfo;
    /**
     * Screen mode read from the "type" extra: 0 means publish a new record, and any other value
     * means edit or delete the record named by strId.
     */
    private int type = 0;
    /**
     * Id of the record being edited or deleted, taken from the "strId" extra; it is sent only by
     * the load, update and delete requests.
     */
    private String strId;
    /**
     * "-1" marks a slot with no image yet. The main image must leave this value before publish or
     * update will proceed, while the six extra images are optional and are left out of the request
     * while they still hold "-1".
     */
    private String strImgZhu = "-1";
    private String PngImage0 = "-1";
    private String PngImage1 = "-1";
    private String PngImage2 = "-1";
    private String PngImage3 = "-1";
    private String PngImage4 = "-1";
    private String PngImage5 = "-1";
    /**
     * Slot the next picked image belongs to: -1 for the main image and 0 to 5 for the extra
     * images. It is read again when the upload response arrives, so the URL lands in whichever
     * slot was tapped last.
     */
    private int imgType = -1;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the gallery result.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 0X79;
    /**
     * File path of the image picked most recently; onActivityResult sets it and uploadingFile
     * reads it.
     */
    private String picPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compassion_add_update_delete);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it writes to the bound views.
     */
    private void init() {
        mContext = this;
        // The token of the first stored UserInfo row is sent with every request this screen makes.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (getIntent() != null) {
            type = getIntent().getExtras().getInt("type");
            strId = getIntent().getExtras().getString("strId");
        }
        if (type == 0) {
            tvAppTitle.setText("爱心活动发布");
            tvRelease.setVisibility(View.VISIBLE);
            lyTwo.setVisibility(View.GONE);
        } else {
            tvAppTitle.setText("爱心活动编辑");
            tvRelease.setVisibility(View.GONE);
            lyTwo.setVisibility(View.VISIBLE);
            // In edit mode the record is loaded straight away with isedit "1", and
            // getCompassionActivityDetailsBean later fills the form with it.
            try {
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("id", strId);
                jsonObject.put("isedit", "1");
                // mDialog is the loading dialog for presenter requests; the view callbacks close
                // it, so each request creates it just before calling the presenter.
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getCompassionLoveInfo(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @OnClick({R.id.app_img_return, R.id.tv_release, R.id.tv_delete, R.id.tv_upadate, R.id.img_zhu, R.id.img_pngImage0, R.id.img_pngImage1, R.id.img_pngImage2, R.id.img_pngImage3, R.id.img_pngImage4, R.id.img_pngImage5})
    public void onClick(View v) {
        // The six image slots differ only in the imgType value they set before opening the
        // gallery, so the later result and upload know which view and field to fill.
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_release:
                releaseInfo();
                break;
            case R.id.tv_delete:
                deleteInfo();
                break;
            case R.id.tv_upadate:
                updateInfo();
                break;
            case R.id.img_zhu:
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
        }
    }

    /**
     * Sends an edited record. The body matches releaseInfo's except that it adds "id", which makes
     * the same presenter call target an existing record.
     */
    private void updateInfo() {
        if ("".equals(edtTitle.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写标题");
            return;
        }
        // The main image counts as chosen only when an upload or the loaded record has replaced
        // the "-1" marker; a preview shown in the view is not enough.
        if ("-1".equals(strImgZhu)) {
            ShowToast.toastShortTime(mContext, "请选择主图");
            return;
        }
        if ("".equals(etContent.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写活动内容");
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("title", edtTitle.getText().toString().trim());
            jsonObject.put("thumb", strImgZhu);
            // Only extra images that have a server path are put in the body. For example, with
            // pngImage2 uploaded and the others untouched, the body carries thumb and pngImage2
            // but no other pngImage keys.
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
            // isDelete "0" tells the shared presenter call to save rather than remove.
            jsonObject.put("isDelete", "0");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.releaseCompassionActivity(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes a new record. It runs the same three checks as updateInfo (title, main image,
     * content) and sends no "id".
     */
    private void releaseInfo() {
        if ("".equals(edtTitle.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写标题");
            return;
        }
        if ("-1".equals(strImgZhu)) {
            ShowToast.toastShortTime(mContext, "请选择主图");
            return;
        }
        if ("".equals(etContent.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请填写捐赠内容");
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("title", edtTitle.getText().toString().trim());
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
            jsonObject.put("content", etContent.getText().toString().trim());
            jsonObject.put("isDelete", "0");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.releaseCompassionActivity(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the current record through the same presenter call as publish and update, sending
     * only the token, the id and isDelete "1", with no form checks.
     */
    private void deleteInfo() {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("id", strId);
            jsonObject.put("isDelete", "1");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.releaseCompassionActivity(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //从相册选择图片
    private void uploading() {
        // Opens the system gallery for images; the chosen item returns in onActivityResult under
        // SELECT_PIC_BY_PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO) {
            // No intent comes back, for example when the user leaves the gallery without choosing,
            // so nothing changes.
            if (data == null) {
                return;
            }

            Uri mImageCaptureUri = data.getData();
            // The content Uri is queried for the DATA column to get a file path, because
            // uploadFile takes a path and not a Uri.
            if (!TextUtils.isEmpty(mImageCaptureUri.getAuthority())) {
                // 查询选择图片
                Cursor cursor = getContentResolver().query(mImageCaptureUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor == null) {
                    return;
                }
                // Stops when the cursor has no row or the path column is null, closing the cursor
                // first so it is not left open.
                if (!cursor.moveToFirst() || cursor.isNull(cursor.getColumnIndex(MediaStore.Images.Media.DATA))) {
                    cursor.close();
                    return;
                }
                picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Shows the local file in the tapped slot straight away. uploadingFile later
                // stores the server path in the matching field and reloads the view from the
                // server.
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
                // Starts the upload with the picPath set just above.
                uploadingFile();
                cursor.close();
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadingFile() {
        //初始化加载对话框
        dialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        //进行异步网络请求
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                // The upload dialog is dismissed before the response is checked, so it closes even
                // when parsing throws. A response code other than 200 then does nothing further.
                try {
                    dialog.dismiss();
                    //判断是否请求成功
                    if (response.code() == 200) {
                        //请求成功时解析返回的数据
                        String strJson = response.body().string();
                        JSONObject jsonObject = new JSONObject(strJson);
                        int status = jsonObject.getInt("status");
                        // Status 1 means the upload succeeded and "url" holds the stored path.
                        // That path is kept in the field for the current imgType and sent later,
                        // while the view loads it with a host prefix added.
                        if (status == 1) {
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
                            // Any other status carries a "message" that is shown as a toast on the
                            // UI thread.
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


    @Override
    public void showProgress() {

    }

    /**
     * BaseActivity builds its model, view and presenter through these factory methods; createView
     * returns this activity because it implements the view interface itself.
     */
    @Override
    public CompassionAddUpdateDeleteModel createModel() {
        return new CompassionAddUpdateDeleteModelImpl();
    }

    @Override
    public CompassionAddUpdateDeletePresenter createPresenter() {
        return new CompassionAddUpdateDeletePresenter();
    }

    @Override
    public CompassionAddUpdateDeleteVeiw createView() {
        return this;
    }

    @Override
    public void getCompassionActivityDetailsBean(final CompassionActivityDetailsBean compassionActivityDetailsBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                edtTitle.setText(compassionActivityDetailsBean.getList().getTitle());
                // Keeping the loaded main-image path lets an edit pass the main-image check
                // without uploading again.
                strImgZhu = compassionActivityDetailsBean.getList().getThumb();
                ImgUtils.setViewImg(mContext, compassionActivityDetailsBean.getList().getThumb(), imgZhu);
                // The extra-image fields take their values from multithumb only when it is
                // present; otherwise they keep "-1" and are left out of a later update.
                if (compassionActivityDetailsBean.getList().getMultithumb() != null) {
                    PngImage0 = compassionActivityDetailsBean.getList().getMultithumb().getPngImage0();
                    PngImage1 = compassionActivityDetailsBean.getList().getMultithumb().getPngImage1();
                    PngImage2 = compassionActivityDetailsBean.getList().getMultithumb().getPngImage2();
                    PngImage3 = compassionActivityDetailsBean.getList().getMultithumb().getPngImage3();
                    PngImage4 = compassionActivityDetailsBean.getList().getMultithumb().getPngImage4();
                    PngImage5 = compassionActivityDetailsBean.getList().getMultithumb().getPngImage5();
                    ImgUtils.setViewImg(mContext, compassionActivityDetailsBean.getList().getMultithumb().getPngImage0(), imgPagImage0);
                    ImgUtils.setViewImg(mContext, compassionActivityDetailsBean.getList().getMultithumb().getPngImage1(), imgPagImage1);
                    ImgUtils.setViewImg(mContext, compassionActivityDetailsBean.getList().getMultithumb().getPngImage2(), imgPagImage2);
                    ImgUtils.setViewImg(mContext, compassionActivityDetailsBean.getList().getMultithumb().getPngImage3(), imgPagImage3);
                    ImgUtils.setViewImg(mContext, compassionActivityDetailsBean.getList().getMultithumb().getPngImage4(), imgPagImage4);
                    ImgUtils.setViewImg(mContext, compassionActivityDetailsBean.getList().getMultithumb().getPngImage5(), imgPagImage5);
                }
                etContent.setText(compassionActivityDetailsBean.getList().getContent());
            }
        });
    }

    @Override
    public void releaseRuccess(final String strInfo) {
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
    public void showToast(final String info) {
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
}
