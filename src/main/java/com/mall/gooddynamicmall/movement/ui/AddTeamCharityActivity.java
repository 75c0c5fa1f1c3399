/*
 * Screen for creating a team. The user picks a logo from the gallery, which is shown at once and
 * then uploaded. The user also picks a location on a map screen and enters a name and an
 * introduction. The upload's returned path is kept in returnPath, and the map's province, city and
 * area are kept in fields. submitInfo sends all of these with the stored token to the presenter as
 * one JSON string. The presenter answers through showToast on failure or createTeam on success,
 * and both close the loading dialog that submitInfo opened.
 */
package com.mall.gooddynamicmall.movement.ui;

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
import com.mall.gooddynamicmall.movement.model.AddTeamCharityModel;
import com.mall.gooddynamicmall.movement.model.AddTeamCharityModelImpl;
import com.mall.gooddynamicmall.movement.presenter.AddTeamCharityPresenter;
import com.mall.gooddynamicmall.movement.view.AddTeamCharityView;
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
 * Acts as its own view, so presenter results arrive at showToast and createTeam; both post their
 * work with runOnUiThread before touching dialogs or views.
 */
public class AddTeamCharityActivity extends BaseActivity<AddTeamCharityModel, AddTeamCharityView, AddTeamCharityPresenter> implements AddTeamCharityView, View.OnClickListener {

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

    private UserInfo userInfo;

    private Context mContext;

    /**
     * Request code for the gallery pick. The map screen uses 1001, and onActivityResult tells the
     * two results apart by these codes.
     */
    private final int SELECT_PIC_BY_PICK_PHOTO = 121;

    /**
     * File path read from the MediaStore DATA column of the picked image. It is both shown locally
     * and handed to the upload.
     */
    private String picPath;

    /**
     * Loading dialog for the logo upload only. The submit request uses the inherited mDialog, so
     * each is closed by its own path.
     */
    private Dialog dialog;

    private String strAddress;
    private String lon;
    private String lat;

    /**
     * province, city and area come from the map screen's result extras and are sent unchanged on
     * submit. They stay null until a location is picked.
     */
    private String province;

    private String city;

    private String area;

    /**
     * The value "-1" means no logo has been uploaded yet. A successful upload replaces it with the
     * server's relative path, which submit sends as "standard".
     */
    private String returnPath = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team_charity);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvAppTitle.setText("创建组队");

        // Takes the first stored UserInfo row, whose token submitInfo reads later. With no row,
        // the toast and re-login run, but init carries on.
        userInfo = DataSupport.findFirst(UserInfo.class);

        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "请重新登录");
            LoginAgainToken.againLogin(mContext);
        }

    }


    @OnClick({R.id.app_img_return, R.id.img_team_logo, R.id.but_submit, R.id.img_address})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the map picker with request code 1001; its extras are read in
            // onActivityResult.
            case R.id.img_address:
                Intent intent = new Intent();
                intent.setClass(mContext, ScottMapActivity.class);
                startActivityForResult(intent, 1001);
                break;
            case R.id.img_team_logo:
                uploading();
                break;
            case R.id.but_submit:
                submitInfo();
                break;
            case R.id.app_img_return:
                finish();
                break;
        }

    }

    /**
     * The checks run in this order and stop at the first failure: a logo has been uploaded, the
     * name is not blank, and the address is not the text "位置", which counts as no location chosen.
     */
    private void submitInfo() {
        if ("-1".equals(returnPath)) {
            ShowToast.toastShortTime(mContext, "请上传队标");
            return;
        }
        String teamName = edtTreamName.getText().toString().trim();
        if ("".equals(teamName)) {
            ShowToast.toastShortTime(mContext, "请填写队伍名");
            return;
        }
        if ("位置".equals(tvAddress.getText().toString().trim())) {
            ShowToast.toastShortTime(mContext, "请定位具体地址");
            return;
        }
        try {

            // The introduction may be empty. JSONObject.put drops a key whose value is null, so an
            // unpicked province, city or area is simply left out.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("standard", returnPath);
            jsonObject.put("title", teamName);
            jsonObject.put("address", tvAddress.getText().toString().trim());
            jsonObject.put("introduce", edtIntroduce.getText().toString().trim());
            jsonObject.put("province", province);
            jsonObject.put("city", city);
            jsonObject.put("area", area);
            // The inherited mDialog is closed by showToast or createTeam once the presenter
            // answers.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.createTeam(jsonObject.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the system gallery; the chosen image returns to onActivityResult under
     * SELECT_PIC_BY_PICK_PHOTO.
     */
    private void uploading() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code alone; any result carrying data is processed whatever
        // its resultCode.
        switch (requestCode) {
            case SELECT_PIC_BY_PICK_PHOTO:
                if (data != null) {
                    Uri uri = data.getData();
                    // A Uri with no authority is ignored, and the logo stays as it was.
                    if (!TextUtils.isEmpty(uri.getAuthority())) {
                        //查询选择图片
                        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                        //返回 如果为空
                        if (cursor == null) {
                            return;
                        }
                        try {
                            //游标移动到第一项
                            cursor.moveToFirst();
                            //得到对应的图片地址
                            picPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            // The image is shown from the local file before the upload starts, so
                            // the view changes even if the upload later fails.
                            Glide.with(mContext).load(Uri.fromFile(new File(picPath))).into(imgTeamLogo);
                            uploadingFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The cursor is closed whether or not reading the path or starting the
                            // upload throws.
                            cursor.close();
                        }
                    }
                }
                break;
            case 1001:
                // The address shown here replaces the "位置" text, which lets the location check in
                // submitInfo pass.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    lon = bundle.getString("lon");
                    lat = bundle.getString("lat");
                    strAddress = bundle.getString("address");
                    province = bundle.getString("province");
                    city = bundle.getString("city");
                    area = bundle.getString("area");
                    tvAddress.setText(strAddress);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens its own loading dialog, then queues the upload of picPath. returnPath changes only
     * when the server answers HTTP 200 with status 1.
     */
    private void uploadingFile() {
        dialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        UploadingFile.uploadFile(picPath).enqueue(new UpdateBaseCallback() {

            @Override
            public void onSuccess(Response response) {
                try {
                    dialog.dismiss();
                    // A non-200 reply only closes the dialog, leaving returnPath as it was.
                    if (response.code() == 200) {
                        String strResult = response.body().string();
                        JSONObject jsonObject = new JSONObject(strResult);
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            String url = jsonObject.getString("url");
                            returnPath = url;
                            // The returned URL is relative, so the view reloads it with the fixed
                            // file host put in front.
                            ImgUtils.setViewImg(mContext, "https://files.example" + url, imgTeamLogo);
                        } else {
                            // Any status other than 1 shows the server's message, posted to the UI
                            // thread.
                            final String msg = jsonObject.getString("message");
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
            public void onDataEmpty(final String erroMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ShowToast.toastShortTime(mContext, erroMsg);
                    }
                });
            }
        });
    }

    /**
     * BaseActivity hooks. The model and presenter are created here, and createView returns this
     * activity so that presenter results reach the methods below.
     */
    @Override
    public AddTeamCharityModel createModel() {
        return new AddTeamCharityModelImpl();
    }

    @Override
    public AddTeamCharityPresenter createPresenter() {
        return new AddTeamCharityPresenter();
    }

    @Override
    public AddTeamCharityView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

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

    @Override
    public void createTeam(final String strInfo) {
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
