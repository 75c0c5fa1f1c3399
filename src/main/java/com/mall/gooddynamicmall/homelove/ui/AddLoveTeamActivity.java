/*
 * Screen for creating a team: the user picks a logo from the gallery, picks a place on a map
 * screen, types a name and an introduction, then submits. Choosing a logo previews it and uploads
 * it at once. A successful upload stores the server path in returnPath, which stays "-1" until
 * then and blocks submission. Submitting builds a JSON body for the presenter, whose replies
 * return through addTeamInfo (success, closes the screen) or showToast (codes or server messages).
 */
package com.mall.gooddynamicmall.homelove.ui;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homelove.model.AddLoveTeamModel;
import com.mall.gooddynamicmall.homelove.model.AddLoveTeamModelImpl;
import com.mall.gooddynamicmall.homelove.presenter.AddLoveTeamPresenter;
import com.mall.gooddynamicmall.homelove.view.AddLoveTeamView;
import com.mall.gooddynamicmall.movement.ui.ScottMapActivity;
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
 * 功能： 添加组队
 */
public class AddLoveTeamActivity extends BaseActivity<AddLoveTeamModel, AddLoveTeamView, AddLoveTeamPresenter> implements AddLoveTeamView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_tream_name)
    EditText edtTreamName;
    @BindView(R.id.et_introduce)
    EditText edtIntroduce;
    @BindView(R.id.img_team_logo)
    ImageView imgTeamLogo;
    private String strAddress;
    /**
     * lon and lat are read from the map result but are not put into the submitted JSON.
     */
    private String lon;// 经纬度
    private String lat;// 经纬度
    private UserInfo userInfo;
    private Context mContext;
    /**
     * Request code for the gallery pick. The map screen uses the literal 1001 instead.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 121;
    private Dialog dialog;
    /**
     * "-1" means no logo has been uploaded yet. uploadingFile replaces it with the server path,
     * and submitInfo refuses to send while it is still "-1".
     */
    private String returnPath = "-1";
   /**
    * province, city and area are filled only from the map screen's result and are sent as they
    * are.
    */
   private String province;
   private String city;
   private String area;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_love_team);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Loads the first stored UserInfo row, whose token submitInfo puts in the request. With no
     * row, the user is sent to log in again.
     */
    private void init() {
        mContext = this;
        tvAppTitle.setText("创建组队");
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "请重新登录");
            LoginAgainToken.againLogin(mContext);
        }
    }

    /**
     * One handler for the four views bound with click listeners. 1001 is the request code that
     * onActivityResult matches for the map result.
     */
    @OnClick({R.id.img_address, R.id.but_submit, R.id.img_team_logo, R.id.app_img_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_address://定位
                Intent intent = new Intent();
                intent.setClass(mContext, ScottMapActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.but_submit://提交
                submitInfo();
                break;
            case R.id.img_team_logo:
                uploading();
                break;
            case R.id.app_img_return:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提交添加组队信息
     */
    private void submitInfo() {
        // Checks run in order: logo, then name, then location. The first failure shows its toast
        // and stops the submit.
        if ("-1".equals(returnPath)) {
            ShowToast.toastShortTime(mContext, "请上传队标");
            return;
        }
        String teamName = edtTreamName.getText().toString().trim();
        if ("".equals(teamName)) {
            ShowToast.toastShortTime(mContext, "请填写队伍名");
            return;

        }
        // The address view's text changes only when a map result arrives, so while it still reads
        // "位置" no location has been chosen.
        if ("位置".equals(tvAddress.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请定位具体地址");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            // "standard" carries the logo path returned by the upload, not a local file path.
            jsonObject.put("standard", returnPath);
            jsonObject.put("title", teamName);
            jsonObject.put("address", tvAddress.getText().toString().trim());
            jsonObject.put("introduce", edtIntroduce.getText().toString().trim());
            jsonObject.put("province",province);
            jsonObject.put("city",city);
            jsonObject.put("area",area);
            // Opened before the request is queued. The presenter's reply closes it through either
            // showToast or addTeamInfo.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.addTeamInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 从相册选取图片
     */
    private void uploading() {
        // ACTION_PICK on the external images collection lets the user choose one gallery image.
        // The result comes back under SELECT_PIC_BY_PICK_PHOTO.
        Intent PickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(PickPhoto, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null data intent skips handling.
        switch (requestCode) {
            case SELECT_PIC_BY_PICK_PHOTO://相片
                if (data != null) {
                    Uri originalUri = data.getData();
                    // Only URIs with an authority are resolved through the content resolver; any
                    // other URI is ignored without a message.
                    if (!TextUtils.isEmpty(originalUri.getAuthority())) {
                        Cursor cursor = getContentResolver().query(originalUri, new String[]{MediaStore.Images.Media.DATA},
                                null, null, null);
                        if (cursor == null) {
                            return;
                        }
                        try {
                            cursor.moveToFirst();
                            // The DATA column yields a file path, which feeds both the Glide
                            // preview and the upload.
                            picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgTeamLogo);
                            uploadingFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closed after the upload has been queued, or when reading the row
                            // fails.
                            cursor.close();
                        }
                    }
                }
                break;
            case 1001://位置
                if (data != null) {
                    // Reads the map screen's result extras. Only the address is shown, and the
                    // rest is kept for submitInfo.
                    Bundle b = data.getExtras();
                    // 经纬度
                    lon = b.getString("lon");
                    lat = b.getString("lat");
                    strAddress = b.getString("address");
                    province = b.getString("province"); // 对应省份
                    city = b.getString("city");
                    area = b.getString("area");
                    tvAddress.setText(strAddress);
                }
                break;
        }
    }

    /**
     * Set from the gallery result just before uploadingFile reads it.
     */
    private String picPath;

    /***
     * 上传图片
     */
    private void uploadingFile() {
        // Uses its own dialog field, separate from mDialog used by the submit request, so the two
        // loading states are closed independently.
        dialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    dialog.dismiss();
                    // Only HTTP 200 is parsed. Any other code closes the dialog without a message.
                    if (response.code() == 200) {
                        String json = response.body().string();
                        JSONObject object = new JSONObject(json);
                        // Status 1 means the upload succeeded and "url" holds a relative path.
                        // That path, prefixed with the image host, reloads the logo from the
                        // server.
                        if (object.getInt("status") == 1) {
                            String path = object.getString("url");
                            // Setting returnPath is what lets submitInfo's logo check pass.
                            returnPath = path;
                            ImgUtils.setViewImg(mContext, "https://images.example" + path, imgTeamLogo);
                        } else {
                            // The server's message is shown on the UI thread because this callback
                            // is not assumed to run there.
                            final String message = object.getString("message");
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
                // The dialog is closed and the toast is posted on the UI thread in case this
                // callback runs on a network thread.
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
    public AddLoveTeamModel createModel() {
        return new AddLoveTeamModelImpl();
    }

    @Override
    public AddLoveTeamPresenter createPresenter() {
        return new AddLoveTeamPresenter();
    }

    /**
     * The activity itself serves as the view, so the presenter's callbacks land in showToast and
     * addTeamInfo below.
     */
    @Override
    public AddLoveTeamView createView() {
        return this;
    }

    /**
     * Left empty. Loading is shown by the dialogs opened in submitInfo and uploadingFile.
     */
    @Override
    public void showProgress() {
    }

    /**
     * Always posted to the UI thread and always closes the submit dialog first. "-1" prompts a new
     * login and opens it, "-2" shows a data error, and any other text is shown as is. For example,
     * a status 0 reply carrying "名称已存在" shows exactly that.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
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

    /**
     * Closes the submit dialog, shows the server's message and finishes the screen, returning the
     * user to the previous one.
     */
    @Override
    public void addTeamInfo(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext, strInfo);
                finish();
            }
        });
    }
}
