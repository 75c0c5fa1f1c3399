/*
 * Shows and edits the signed-in user's profile. It fills the avatar, id, phone and nickname from
 * the first locally stored UserInfo row. Tapping the avatar opens the gallery, and
 * onActivityResult turns the picked image into a file path, previews it and uploads it; a
 * successful upload replaces returnPath with the url the server returns. Saving reads returnPath
 * at the moment of the tap, so an image that is picked but not yet uploaded is left out. The
 * shared mDialog loading dialog is opened before each request and closed by the callback that
 * answers it.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.model.EditUserInformationModel;
import com.mall.gooddynamicmall.mysystemsettings.model.EditUserInformationModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.EditUserInformationPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.EditUserInformationView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;
import com.mall.gooddynamicmall.utils.uploading.UpdateBaseCallback;
import com.mall.gooddynamicmall.utils.uploading.UploadingFile;

import java.io.File;

import okhttp3.Response;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * des ::  编辑用户信息
 */
public class EditUserInformationAcivity
        extends BaseActivity<EditUserInformationModel, EditUserInformationView, EditUserInformationPresenter>
        implements EditUserInformationView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.cicle)
    ZQImageViewRoundOval zvRoun;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;

    private Context mContext;
    /**
     * Loaded in init; its token goes into the save request and its fields fill the screen.
     */
    private UserInfo userInfo;
    /**
     * Request code that onActivityResult checks to recognise the gallery pick result.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 121;
    /**
     * Filesystem path of the last picked image, which uploadingFile sends to the server.
     */
    private String picPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_information_acivity);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind because it writes into the bound views, and it expects a
     * stored UserInfo row to be present.
     */
    private void init() {
        mContext = this;
        userInfo = DataSupport.findFirst(UserInfo.class);

        tvAppTitle.setText("用户基本信息");
        tvComplete.setText("保存修改");
        tvComplete.setVisibility(View.VISIBLE);
        ImgUtils.setViewImg(mContext, userInfo.getAvatar(), zvRoun);
        // Keeps the stored avatar as the value to save, so saving without picking an image resends
        // the current avatar; with no stored avatar returnPath stays "-1".
        if (userInfo.getAvatar() != null) {
            returnPath = userInfo.getAvatar();
        }
        tvUserNumber.setText(userInfo.getUserId());
        tvUserPhone.setText(userInfo.getMobile());
        edtUserName.setText(userInfo.getNickname());
    }

    @OnClick({R.id.app_img_return, R.id.tv_complete, R.id.cicle})
    @Override
    public void onClick(View view) {
        // Dispatches the three ids listed in @OnClick: the back icon closes the screen, the
        // complete text saves, and the round avatar opens the gallery.
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_complete:
                saveChanges();
                break;
            case R.id.cicle:
                uploading();
                break;
        }
    }

    /**
     * 保存修改
     */
    private void saveChanges() {
        // Builds the body {token, nickname, avatar}; the nickname is trimmed, so "  abc " is sent
        // as "abc". The dialog is created before the presenter call, and editSuccess or showToast
        // closes it.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("nickname", edtUserName.getText().toString().trim());
            jsonObject.put("avatar", returnPath);
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.updateUserInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploading() {
        // ACTION_PICK on the external images Uri asks a gallery app to hand back one image Uri
        // through onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick returns here without reaching super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }
        if (requestCode == SELECT_PIC_BY_PICK_PHOTO && data != null) {
            Uri mImageCaptureUri = data.getData();
            // Only Uris with an authority are resolved through the content resolver; a Uri without
            // one is ignored.
            if (!TextUtils.isEmpty(mImageCaptureUri.getAuthority())) {
                // Asks for the DATA column to turn the content Uri into a file path that Glide and
                // the uploader can open as a File.
                Cursor cursor = getContentResolver().query(mImageCaptureUri,
                        new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                if (cursor == null) {
                    return;
                } else {
                    try {
                        // An empty cursor or a null path leaves picPath unchanged and starts no
                        // upload.
                        if (cursor.moveToFirst()) {
                            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            if (path != null) {
                                picPath = path;
                                // Shows the local file at once as a preview while the upload is
                                // still running.
                                Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(zvRoun);
                                uploadingFile();
                            }
                        }
                    } finally {
                        // The finally block closes the cursor even when reading the column or
                        // starting the upload throws.
                        cursor.close();
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Avatar value sent by saveChanges. It starts as "-1", then holds the stored avatar from init
     * or the url from the latest successful upload.
     */
    private String returnPath = "-1";

    /**
     * Uploads picPath and parses the JSON reply. On HTTP 200 with status 1, the reply's url
     * becomes returnPath and the avatar reloads from the server copy. Any other status shows the
     * reply's message. A non-200 code only closes the dialog.
     */
    private void uploadingFile() {
        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    mDialog.dismiss();
                    int code = response.code();
                    if (code == 200) {
                        String getString = response.body().string();
                        JSONObject jsonObject = new JSONObject(getString);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            String url = jsonObject.getString("url");
                            returnPath = url;
                            // The returned url is relative, so a fixed host is prefixed for
                            // display, while returnPath keeps the bare path that is saved.
                            ImgUtils.setViewImg(mContext, "https://files.example" + url, zvRoun);
                        } else {
                            final String message = jsonObject.getString("message");
                            // The message is posted with runOnUiThread because it is shown from
                            // inside the network callback.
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
            public void onDataEmpty(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                        ShowToast.toastShortTime(mContext, s);
                    }
                });
            }
        });
    }

    /**
     * The model, presenter and view factories for BaseActivity; createView returns this activity,
     * which implements EditUserInformationView.
     */
    @Override
    public EditUserInformationModel createModel() {
        return new EditUserInformationModelImpl();
    }

    @Override
    public EditUserInformationPresenter createPresenter() {
        return new EditUserInformationPresenter();
    }

    @Override
    public EditUserInformationView createView() {
        return this;
    }

    /**
     * Left empty; the loading dialog is opened directly in saveChanges and uploadingFile instead.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Closes the dialog through DialogUtils.closeDialog and again by a direct dismiss when it is
     * non-null, then shows the presenter's message.
     */
    @Override
    public void editSuccess(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ShowToast.toastShortTime(mContext, s);
            }
        });
    }

    @Override
    public void showToast(final String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // "-1" sends the user through LoginAgainToken to sign in again, "-2" shows a
                // generic data-error toast, and any other text is shown as it is.
                if ("-1".equals(s)) {
                    LoginAgainToken.againLoginTwo(mContext);
                } else {
                    if ("-2".equals(s)) {
                        ShowToast.toastShortTime(mContext, "数据异常");
                    } else {
                        ShowToast.toastShortTime(mContext, s);
                    }
                }

            }
        });
    }
}
