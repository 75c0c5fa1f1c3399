/*
 * Shows one compassion-activity record. init reads strId from the intent and builds a JSON body
 * with the stored user's token, that id and isedit "1". It then opens a loading dialog and asks
 * the presenter for the details. The presenter replies through getCompassionActivityDetailsBean,
 * which fills the title, main image, up to six extra images and the content text, or through
 * showToast for an error; both close the dialog first. The return button only finishes, and the
 * back key keeps its default behaviour.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.model.LoveCompassionModel;
import com.mall.gooddynamicmall.movement.model.LoveCompassionModelImpl;
import com.mall.gooddynamicmall.movement.presenter.LoveCompassionPresenter;
import com.mall.gooddynamicmall.movement.view.LoveCompassionView;
import com.mall.gooddynamicmall.mysystemsettings.date.CompassionActivityDetailsBean;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class LoveCompassionActivity extends BaseActivity<LoveCompassionModel, LoveCompassionView, LoveCompassionPresenter> implements LoveCompassionView,View.OnClickListener {


    @BindView(R.id.app_title)
    TextView tvApptitle;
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
    TextView tvContent;

    private Context mContext;

    private String strId;

    private UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_compassion);

        // Binding comes before init so the views exist when the response arrives; presenter and
        // mDialog are inherited from BaseActivity.
        ButterKnife.bind(this);

        init();
    }


    /**
     * 初始化数据
     */
    private void init(){
        mContext = this;

        if (getIntent() != null) {
            // The key read here is "strId", with a capital I.
            strId = getIntent().getExtras().getString("strId");
        }


        try {
            // The user lookup sits inside the try. If it fails, the catch is reached before any
            // dialog or request, and the screen keeps its layout contents.
            userInfo=DataSupport.findFirst(UserInfo.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("id", strId);
            jsonObject.put("isedit", "1");

            //初始化 Dialog
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");

            //获取数据
            presenter.getCompassionLoveInfo(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.app_img_return)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
        }
    }

    /**
     * Empty; loading is shown by the dialog opened in init.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public LoveCompassionView createView() {
        return this;
    }

    @Override
    public LoveCompassionModel createModel() {
        return new LoveCompassionModelImpl();
    }

    @Override
    public LoveCompassionPresenter createPresenter() {
        return new LoveCompassionPresenter();
    }

    /**
     * 爱心同情
     */
    @Override
    public void getCompassionActivityDetailsBean(final CompassionActivityDetailsBean compassionActivityDetailsBean) {
        // Posted to the UI thread so the presenter may call this from any thread; the dialog is
        // closed before the views are filled.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //关闭等待框
                DialogUtils.closeDialog(mDialog);

                // The header title comes from the response, not from the intent.
                tvApptitle.setText(compassionActivityDetailsBean.getList().getTitle());

                // The thumb value is passed to ImgUtils.setViewImg for imgZhu without a null
                // check, unlike the six extra slots.
                ImgUtils.setViewImg(mContext,compassionActivityDetailsBean.getList().getThumb(),imgZhu);


                // Each extra slot from 0 to 5 is handled the same way: a non-null value is loaded
                // into its ImageView, and a null one hides that view with GONE so it takes no
                // space. For example, values for 0 and 1 only leave slots 2 to 5 collapsed. When
                // multithumb itself is null, none of the six views is touched and they keep their
                // layout state.
                if(compassionActivityDetailsBean.getList().getMultithumb()!=null){

                    if(compassionActivityDetailsBean.getList().getMultithumb().getPngImage0()!=null){
                        ImgUtils.setViewImg(mContext,compassionActivityDetailsBean.getList().getMultithumb().getPngImage0(),imgPagImage0);
                    }else{
                        // Views are only hidden here and never made visible again; each screen
                        // loads a single record.
                        imgPagImage0.setVisibility(View.GONE);
                    }

                    if(compassionActivityDetailsBean.getList().getMultithumb().getPngImage1()!=null){
                        ImgUtils.setViewImg(mContext,compassionActivityDetailsBean.getList().getMultithumb().getPngImage1(),imgPagImage1);
                    }else{
                        imgPagImage1.setVisibility(View.GONE);
                    }

                    if(compassionActivityDetailsBean.getList().getMultithumb().getPngImage2()!=null){
                        ImgUtils.setViewImg(mContext,compassionActivityDetailsBean.getList().getMultithumb().getPngImage2(),imgPagImage2);
                    }else{
                        imgPagImage2.setVisibility(View.GONE);
                    }

                    if(compassionActivityDetailsBean.getList().getMultithumb().getPngImage3()!=null){
                        ImgUtils.setViewImg(mContext,compassionActivityDetailsBean.getList().getMultithumb().getPngImage3(),imgPagImage3);
                    }else{
                        imgPagImage3.setVisibility(View.GONE);
                    }

                    if(compassionActivityDetailsBean.getList().getMultithumb().getPngImage4()!=null){
                        ImgUtils.setViewImg(mContext,compassionActivityDetailsBean.getList().getMultithumb().getPngImage4(),imgPagImage4);
                    }else{
                        imgPagImage4.setVisibility(View.GONE);
                    }

                    if(compassionActivityDetailsBean.getList().getMultithumb().getPngImage5()!=null){
                        ImgUtils.setViewImg(mContext,compassionActivityDetailsBean.getList().getMultithumb().getPngImage5(),imgPagImage5);
                    }else{
                        imgPagImage5.setVisibility(View.GONE);
                    }

                }

                // Content is set last, after all images, into the TextView bound to edt_content.
                tvContent.setText(compassionActivityDetailsBean.getList().getContent());
            }
        });

    }



    @Override
    public void showToast(final String info){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // "-1" only shows the re-login toast and, unlike InformationInfoActivity, does not
                // call LoginAgainToken. "-2" shows a fixed data-error text, and anything else is
                // shown verbatim.
                if("-1".equals(info)){
                    ShowToast.toastShortTime(mContext,"请重新登录");
                }else if("-2".equals(info)){
                    ShowToast.toastShortTime(mContext,"数据异常");
                }else{
                    ShowToast.toastShortTime(mContext,info);
                }

            }
        });
    }
}
