/*
 * Shows the user's city ambassador status and lets them pick one gallery image, upload it, then
 * submit the uploaded url. On start the token of the first stored UserInfo goes to the presenter,
 * and setCitytInfo picks one of two layouts from the answer. Tapping the image opens an action
 * sheet that configures TakePhoto and starts a pick. The result comes back through takeSuccess or
 * takeFail into showImg, which previews the compressed file and hands it to uploadingFile, which
 * stores the returned url in returnPath. Submit refuses while returnPath still holds "-1";
 * otherwise it sends the token and that url.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.CityGoodwillAmbassadorBean;
import com.mall.gooddynamicmall.mysystemsettings.model.CityGoodwillAmbassadorModel;
import com.mall.gooddynamicmall.mysystemsettings.model.CityGoodwillAmbassadorModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.CityGoodwillAmbassadorPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.CityGoodwillAmbassadorView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.download.DemoUtil;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;
import com.mall.gooddynamicmall.utils.uploading.UpdateBaseCallback;
import com.mall.gooddynamicmall.utils.uploading.UploadingFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class CityGoodwillAmbassadorActivity extends BaseActivity<CityGoodwillAmbassadorModel,
        CityGoodwillAmbassadorView, CityGoodwillAmbassadorPresenter> implements CityGoodwillAmbassadorView,
        View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener{

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ly_two)
    LinearLayout lyTwo;
    @BindView(R.id.ly_one)
    LinearLayout lyOne;
    @BindView(R.id.cicle)
    ZQImageViewRoundOval cicle;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.tv_user_city)
    TextView tvUserCity;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_based_love)
    TextView tvBasedLove;
    @BindView(R.id.tv_bonus_love)
    TextView tvBonusLove;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.img_con)
    ImageView imgCon;
    private  String TAG = "CityGoodwillAmbassadorActivity";
    private Context mContext;
    private UserInfo userInfo;
    private String picPath;
    /**
     * Loading dialog for the file upload only; presenter requests use the inherited mDialog
     * instead.
     */
    private Dialog dialog;
    private final int SELECT_PIC_BY_PICK_PHOTO = 0X79;
    /**
     * Sentinel "-1" means no image has been uploaded yet; a successful upload replaces it with the
     * server url, which unlocks submit.
     */
    private String returnPath = "-1";
    /**
     * Images from the latest pick that have a compressed path; cleared at the start of each
     * showImg call.
     */
    private List<TImage> updateMedia = new ArrayList<>();
    /**
     * Created lazily by getTakePhoto and reused for every pick.
     */
    private TakePhoto takePhoto;
    /**
     * Saved only when a permission check answers WAIT, so the pending call can be resumed in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_goodwill_ambassador);
        // Binding must come before init, because init writes to tvAppTitle and tvComplete.
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        mContext = this;
        tvAppTitle.setText("城市爱心大使");
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setText("提交");
        // The token for every request comes from the first stored UserInfo row.
        userInfo = DataSupport.findFirst(UserInfo.class);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token",userInfo.getToken());
            // This dialog is closed by setCitytInfo or showToast when the presenter answers.
            mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
            presenter.getCityGoodwillAmbassador(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.app_img_return, R.id.img_con, R.id.tv_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_complete:
                try {
                    // While returnPath still holds the sentinel, only a short toast is shown and
                    // nothing is submitted.
                    if("-1".equals(returnPath)){
                        ShowToast.toastShortTime(mContext,"上传图片");
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token",userInfo.getToken());
                        jsonObject.put("thumb",returnPath);
                        // Closed again by submittedSuccessfully or showToast.
                        mDialog = DialogUtils.createLoadingDialog(mContext,"加载中");
                        presenter.citySubmitted(jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_con:
                uploading();
                break;
        }
    }

    private void uploading() {
        // Action sheet with a cancel button and one option; only position 0 starts a pick.
        new AlertView("上传图片", null, "取消", null,
                new String[]{"从相册中选择"},
                mContext, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                TakePhoto takePhoto = getTakePhoto();
                String state = Environment.getExternalStorageState();
                // Proceeds only when external storage is mounted; otherwise it just logs.
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    Log.d(TAG, "SD卡可用");
                    File file =DemoUtil.getParentFile(mContext);
                    File tempFile = new File(file, "/photo/" + System.currentTimeMillis() + ".jpg");
                    // Creates the photo directory under the parent folder if it does not exist
                    // yet.
                    if (!tempFile.getParentFile().exists()) {
                        tempFile.getParentFile().mkdirs();
                    }
                    Uri imageUri = Uri.fromFile(tempFile);
                    Log.d(TAG, "文件创建成功并获取URL == " + imageUri);
                    // Compression and options are set before each pick because the same TakePhoto
                    // instance is reused.
                    configCompress(takePhoto);
                    configTakePhotoOption(takePhoto);
                    switch (position) {
                        case 0:
                            // Limits the selection to a single image.
                            takePhoto.onPickMultiple(1);
                            break;
                    }
                } else {
                    Log.d(TAG, "SD卡bu可用");
                }
            }
        }).show();
    }


    private void configCompress(TakePhoto takePhoto) {
        // Caps the compressed file at 150 * 1024 = 153600 bytes and the image at 900 pixels;
        // enableReserveRaw keeps the original file.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(150 * 1024)
                .setMaxPixel(900)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Uses the library's own gallery and corrects image rotation.
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto must see the result first so it can call takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadingFile( String path) {
         // Stored in a field so both callbacks below can close it.
         dialog = DialogUtils.createLoadingDialog(mContext, "加载中！");
        UploadingFile.uploadFile(path).enqueue(new UpdateBaseCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    // Dismissed before the status checks, so any delivered response closes the
                    // loader.
                    dialog.dismiss();
                    // Only HTTP 200 bodies are parsed; other codes end silently.
                    if(response.code() == 200){
                        String status = response.body().string();
                        JSONObject jsonObject  = new JSONObject(status);
                        int state = jsonObject.getInt("status");
                        // Status 1 carries the uploaded url; saving it in returnPath enables
                        // submit and swaps the local preview for the remote image.
                        if(state == 1){
                            String url = jsonObject.getString("url");
                            returnPath = url;
                            ImgUtils.setViewImg(mContext,returnPath,imgCon);

                        } else {
                            // On any other status the server message is shown and returnPath keeps
                            // its previous value.
                            final String strInf = jsonObject.getString("message");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShowToast.toastShortTime(mContext,strInf);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDataEmpty(String strInf) {
                // Both the dismiss and the toast run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        ShowToast.toastShortTime(mContext,strInf);
                    }
                });
            }
        });
    }

    @Override
    public CityGoodwillAmbassadorModel createModel() {
        return new CityGoodwillAmbassadorModelImpl();
    }

    @Override
    public CityGoodwillAmbassadorPresenter createPresenter() {
        return new CityGoodwillAmbassadorPresenter();
    }

    /**
     * Returning this makes the presenter report back through this activity's view methods below.
     */
    @Override
    public CityGoodwillAmbassadorView createView() {
        return this;
    }

    @Override
    public void setCitytInfo(final CityGoodwillAmbassadorBean citytInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // With no data, the screen closes.
                if(citytInfo==null){
                    finish();
                    return;
                }
                // An isCityAgent of "0" shows only lyTwo; any other value shows lyOne filled from
                // getArr().
                if("0".equals(citytInfo.getIsCityAgent())){
                    lyTwo.setVisibility(View.VISIBLE);
                    lyOne.setVisibility(View.GONE);
                } else{
                    lyTwo.setVisibility(View.GONE);
                    lyOne.setVisibility(View.VISIBLE);
                    ImgUtils.setViewImg(mContext,citytInfo.getArr().getAvatar(),cicle);
                    ImgUtils.setViewImg(mContext,citytInfo.getArr().getThumb(),imgCon);

                    tvUserNumber.setText("ID："+citytInfo.getArr().getId());
                    tvUserCity.setText("区域："+citytInfo.getArr().getCity());
                    tvRealName.setText(citytInfo.getArr().getTotal());
                    tvBasedLove.setText(citytInfo.getArr().getBase());
                    tvBonusLove.setText(citytInfo.getArr().getAddition());
                    // isPost values "0", "1" and "2" each set their own status text; any other
                    // value leaves tvType unchanged.
                    if("0".equals(citytInfo.getArr().getIsPost())){
                        tvType.setText("请上传广告");
                    } else if ("1".equals(citytInfo.getArr().getIsPost())){
                        tvType.setText("待审核");
                    } else if("2".equals(citytInfo.getArr().getIsPost())){
                        tvType.setText("审核通过");
                    }
                }

            }
        });
    }

    @Override
    public void submittedSuccessfully(final String strInf) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(mContext,strInf);
            }
        });
    }

    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" sends the user to log in again, "-2" shows a generic data error, and any
                // other text is shown as is.
                if("-1".equals(info)){
                    LoginAgainToken.againLoginTwo(mContext);
                } else if("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                } else {
                    ShowToast.toastShortTime(mContext,info);
                }
            }
        });

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void takeSuccess(TResult result) {
        showImg(result.getImages());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Images that still have a compressed path are previewed and uploaded even on failure; an
        // exception, such as an empty list in the log call, is only printed.
        try {
            ArrayList<TImage> list = result.getImages();
            showImg(result.getImages());
            Log.d(TAG, "takeFail" + list.get(0).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void takeCancel() {
        Log.d(TAG, "takeCancel");

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // A WAIT answer means a permission request is pending, so the call is kept for later.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or abandons the call saved in invoke according to the user's answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * Keeps only images with a non-null compressed path, previews the first from its local file
     * and uploads it. For example, one picked image with a null compressed path leaves updateMedia
     * empty, and nothing is previewed or uploaded.
     */
    private void showImg(ArrayList<TImage> list) {
        Log.d(TAG, list.toString());
        updateMedia.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCompressPath() != null) {
                updateMedia.add(list.get(i));
            }
        }
        if (updateMedia.size() > 0) {
            Glide.with(mContext).load(Uri.fromFile(new File(updateMedia.get(0).getCompressPath()))).into(imgCon);
            uploadingFile(updateMedia.get(0).getCompressPath());
        }

    }
    /**
     * The invocation handler wraps TakePhotoImpl, so each TakePhoto call first goes through invoke
     * for a permission check.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

}
