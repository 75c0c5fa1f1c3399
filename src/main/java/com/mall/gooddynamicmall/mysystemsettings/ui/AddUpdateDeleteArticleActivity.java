/*
 * Screen for publishing a new article, or for editing or deleting an existing one. The int extra
 * "type" picks the mode: 0 shows the release button and hides the edit/delete row, and any other
 * value shows that row and loads the article named by "strId". Picking a gallery image uploads it
 * at once, and the path the server returns is kept in returnPath, which both release and update
 * require. Each request is a JSON string carrying the stored user's token, passed to the
 * presenter. The presenter answers through the view methods, which post to the UI thread to close
 * the loading dialog and update widgets.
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
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.ShareDetailBean;
import com.mall.gooddynamicmall.mysystemsettings.model.AddUpdateDeleteArticleModel;
import com.mall.gooddynamicmall.mysystemsettings.model.AddUpdateDeleteArticleModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.AddUpdateDeleteArticlePresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.AddUpdateDeleteArticleView;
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
 * 添加编辑删除文章信息
 */
public class AddUpdateDeleteArticleActivity extends BaseActivity<AddUpdateDeleteArticleModel, AddUpdateDeleteArticleView, AddUpdateDeleteArticlePresenter> implements AddUpdateDeleteArticleView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ly_one)
    LinearLayout lyOne;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_context)
    EditText edtContent;
    @BindView(R.id.img_con)
    ImageView imgCon;
    /**
     * Read from the local LitePal store in init; its token goes into every request this screen
     * builds.
     */
    private UserInfo userInfo;
    //Dialog对话框
    private Dialog dialog;
    //图片路径
    private String picPath;
    //0是发布  其他是编辑
    private int type = 0;
    //id
    private String strId;
    //相册
    private final int SELECT_PIC_BY_PICK_PHOTO = 121;
    //返回图片
    private String returnPath = "-1";
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_update_delete_article);
        ButterKnife.bind(this);
        // Binding has to run before init, because init writes to the bound title, button and row.
        init();
    }

    private void init() {
        mContext = this;
        if (getIntent() != null) {
            // Any type other than 0 is treated as edit mode below.
            type = getIntent().getExtras().getInt("type");
            strId = getIntent().getExtras().getString("strId");
        }
        // A stored UserInfo row must exist, since its token is read in every request builder.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (type == 0) {
            tvAppTitle.setText("发布");
            tvRelease.setVisibility(View.VISIBLE);
            lyOne.setVisibility(View.GONE);
        } else {
            tvRelease.setVisibility(View.GONE);
            lyOne.setVisibility(View.VISIBLE);
            //编辑
            tvAppTitle.setText("编辑文章");

            try {
                JSONObject object = new JSONObject();
                object.put("token", userInfo.getToken());
                object.put("id", strId);
                // mDialog comes from BaseActivity and is closed by whichever view callback
                // answers, getArticheInfo or showToast.
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                // The reply arrives in getArticheInfo, which fills the fields and sets returnPath,
                // so an edit with an unchanged image still passes the image check.
                presenter.getArticleInfoBean(object.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @OnClick({R.id.app_img_return, R.id.tv_release, R.id.tv_delete, R.id.tv_upadate, R.id.img_con})
    @Override
    public void onClick(View view) {
        // Each case matches an id listed in @OnClick; the binding class routes clicks on those
        // views to this method.
        switch (view.getId()) {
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
            case R.id.img_con:
                uploading();
                break;
        }
    }

    /**
     * 发布的数据信息
     */
    private void releaseInfo() {
        // Checks run in the order title, image, content, so only the first missing item is
        // reported.
        if ("".equals(edtTitle.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请输入标题");
            return;
        }
        if ("-1".equals(returnPath)) {
            ShowToast.toastShortTime(mContext, "请上传文章图片");

            return;
        }
        if ("".equals(edtContent.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请输入文章内容");
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("title", edtTitle.getText().toString().trim());
            object.put("thumb", returnPath);
            object.put("content", edtContent.getText().toString().trim());
            object.put("isDelete", "0");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            // Release, update and delete all go through submitArticleInfo and differ only in the
            // fields sent. Release has no id, update adds the id, and delete sends just the id
            // with isDelete "1".
            presenter.submitArticleInfo(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除的数据信息
     */
    private void deleteInfo() {
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("id", strId);
            // Delete skips every field check and sends only the token, the id and this flag.
            object.put("isDelete", "1");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.submitArticleInfo(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改的数据信息
     */
    private void updateInfo() {
        if ("".equals(edtTitle.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请输入标题");
            return;
        }
        if ("-1".equals(returnPath)) {
            ShowToast.toastShortTime(mContext, "请上传文章图片");
            return;
        }
        if ("".equals(edtContent.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请输入文章内容");
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("token", userInfo.getToken());
            object.put("title", edtTitle.getText().toString().trim());
            object.put("thumb", returnPath);
            object.put("content", edtContent.getText().toString().trim());
            // strId is the id read from the intent extras in init.
            object.put("id", strId);
            object.put("isDelete", "0");
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.submitArticleInfo(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片
     */
    private void uploading() {
        // ACTION_PICK on the external images collection opens a gallery picker, and the choice
        // returns to onActivityResult under SELECT_PIC_BY_PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //获取状态码失败
        if (resultCode != RESULT_OK) {
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO && data != null) {
            Uri uri = data.getData();
            // Only a URI with an authority is queried; a URI without one is ignored and no upload
            // starts.
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                //查询选择图片
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                //返回 没找到选择图片
                if (null == cursor) {
                    return;
                }
                //光标移动至开头 获取图片路径
                try {
                    // The DATA column gives a file-system path, which the upload needs in place of
                    // the URI.
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // An empty cursor or a missing DATA column leaves picPath unchanged and starts
                    // no upload.
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        picPath = cursor.getString(columnIndex);
                        // The local file is shown as a preview before the upload finishes; on
                        // success the server copy replaces it.
                        Glide.with(mContext)
                                .load(Uri.fromFile(new File(picPath)))
                                .into(imgCon);
                        uploadingFile();
                    }
                } finally {
                    // Closing in finally releases the cursor even if the preview or the upload
                    // call throws.
                    cursor.close();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 文件上传
     */
    private void uploadingFile() {
        // This is a separate dialog from mDialog and is dismissed in onSuccess or onDataEmpty.
        dialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    dialog.dismiss();
                    // Only HTTP 200 is parsed; any other code closes the dialog and does nothing
                    // more.
                    if (response.code() == 200) {
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // A body status of 1 carries the stored image path in "url"; any other
                        // status carries a "message", which is shown instead.
                        if (jsonObject.getInt("status") == 1) {
                            String strInfo = jsonObject.getString("url");
                            // returnPath keeps the relative path exactly as returned, and release
                            // and update send it as thumb; only the preview adds a fixed host
                            // prefix.
                            returnPath = strInfo;
                            ImgUtils.setViewImg(mContext, "https://images.example" + strInfo, imgCon);
                        } else {
                            final String strInfo = jsonObject.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowToast.toastShortTime(mContext, strInfo);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataEmpty(final String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure returnPath keeps its earlier value, so the image check still
                        // blocks submission if nothing was uploaded before.
                        DialogUtils.closeDialog(dialog);
                        ShowToast.toastShortTime(mContext, msg);
                    }
                });
            }
        });
    }

    @Override
    public void submittedSuccessfully(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the dialog opened by releaseInfo, updateInfo or deleteInfo; the screen
                // finishes after every successful submission, including a delete.
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                finish();
            }
        });

    }

    @Override
    public void getArticheInfo(final ShareDetailBean shareDetailBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Title, body text and image all come from the list object of the loaded
                // ShareDetailBean.
                edtTitle.setText(shareDetailBean.getList().getTitle());
                edtContent.setText(shareDetailBean.getList().getDetail());
                ImgUtils.setViewImg(mContext, shareDetailBean.getList().getThumb(), imgCon);
                // Storing the existing thumb lets an edit be submitted without choosing a new
                // image.
                returnPath = shareDetailBean.getList().getThumb();
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" sends the user to log in again through LoginAgainToken, "-2" shows a
                // generic data error, and any other string is shown as it is.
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
     * Left empty; loading dialogs are opened directly by the methods that build requests.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public AddUpdateDeleteArticleModel createModel() {
        return new AddUpdateDeleteArticleModelImpl();
    }

    @Override
    public AddUpdateDeleteArticleView createView() {
        // The activity is its own view, so presenter callbacks land in the methods above.
        return this;
    }

    @Override
    public AddUpdateDeleteArticlePresenter createPresenter() {
        return new AddUpdateDeleteArticlePresenter();
    }
}
