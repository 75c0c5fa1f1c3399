/*
 * Shows one giving project, identified by an id passed in the launching Intent, and lets the user
 * go on to donate to it. On create it binds the views, reads the token from the first stored
 * UserInfo, and hands a JSON request to the presenter while a loading dialog shows. The view
 * callbacks setGivingDetailsInfo and showToast each switch to the UI thread and close that dialog.
 * The first fills the header texts, the main image and a three-column grid of extra images; the
 * second reports the outcome. The donate button forwards the same id to DonatedLoveActivity.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.movement.date.GivingDetailsInfoBean;
import com.mall.gooddynamicmall.movement.model.GivingDetailsInfoModel;
import com.mall.gooddynamicmall.movement.model.GivingDetailsInfoModelImpl;
import com.mall.gooddynamicmall.movement.presenter.GivingDetailsInfoPresenter;
import com.mall.gooddynamicmall.movement.view.GivingDetailsInfoView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class GivingDetailsInfoActivity extends BaseActivity<GivingDetailsInfoModel, GivingDetailsInfoView, GivingDetailsInfoPresenter> implements GivingDetailsInfoView, View.OnClickListener {


    @BindView(R.id.app_title)
    TextView tvTitle;//标题

    @BindView(R.id.img_main_figure)
    ImageView imgMainFigure;//主图

    @BindView(R.id.tv_target_love)
    TextView tvTargetLove;//目标爱心值

    @BindView(R.id.tv_originator)
    TextView tvOriginator;//发起人

    @BindView(R.id.tv_compassion_love)
    TextView tvCompassionLove;//已爱心值

    @BindView(R.id.tv_times)
    TextView tvTime;//时间

    @BindView(R.id.tv_activity_introduced)
    TextView tvActivityIntroduced;//捐出项目介绍

    @BindView(R.id.rv_imge)
    RecyclerView rvExchange;//展示图片

    /**
     * Image grid adapter, built only when a reply carries a multithumb block.
     */
    private CommonAdapter<String> imgGoodsCommonAdapter;
    /**
     * Holds this activity, set at the start of init before any dialog, layout manager or adapter
     * needs a Context.
     */
    private Context mContext;

    /**
     * First UserInfo row in the LitePal store; only its token is used, as the request's "token"
     * field.
     */
    private UserInfo userInfo;

    /**
     * Project id read from the "strId" extra; it goes into the request and is passed on to
     * DonatedLoveActivity.
     */
    private String strId;


    /**
     * Backing list of the image grid; the adapter gets this same list object, so it shows whatever
     * is added here.
     */
    List<String> ltimg=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giving_details_info);
        // Binding must follow setContentView so the annotated views exist, and must precede init,
        // which uses rvExchange.
        ButterKnife.bind(this);
        init();


    }

    private void init() {
        mContext = this;

        userInfo = DataSupport.findFirst(UserInfo.class);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // The launching Intent is expected to carry an extras Bundle with "strId"; the same
            // key is used when this id is passed on.
            strId = bundle.getString("strId");
        }
        rvExchange.setLayoutManager(new LinearLayoutManager(mContext));
        // Set last, so this three-column grid is the manager in effect; six images fill two rows.
        rvExchange.setLayoutManager(new GridLayoutManager(mContext, 3));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("id", strId);
            // "isedit" is sent as the string "2", not a number.
            jsonObject.put("isedit", "2");
            // mDialog is inherited from the base class; it is created just before the request so
            // that either callback can close it.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getGivingDetailsInfo(jsonObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.app_img_return, R.id.tv_giving_details})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            // Passes strId under the same "strId" key this activity reads in init.
            case R.id.tv_giving_details://捐爱心值
                Intent donatedLove = new Intent();
                donatedLove.setClass(mContext, DonatedLoveActivity.class);
                Bundle bundleDonated = new Bundle();
                bundleDonated.putString("strId", strId);
                donatedLove.putExtras(bundleDonated);
                startActivity(donatedLove);

                break;

        }
    }

    /**
     * Factory used by BaseActivity to build the MVP parts; createView returns this because the
     * activity itself implements GivingDetailsInfoView.
     */
    @Override
    public GivingDetailsInfoModel createModel() {
        return new GivingDetailsInfoModelImpl();
    }

    @Override
    public GivingDetailsInfoPresenter createPresenter() {
        return new GivingDetailsInfoPresenter();
    }

    @Override
    public GivingDetailsInfoView createView() {
        return this;
    }

    /**
     * Left empty; progress is shown by mDialog instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void setGivingDetailsInfo(GivingDetailsInfoBean givingDetailsInfo) {
        // The UI work is posted with runOnUiThread, so the views are only touched on the main
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);

                // Every header value comes from the getList() object of the reply.
                tvTitle.setText(givingDetailsInfo.getList().getTitle());//标题
                ImgUtils.setViewImg(mContext, givingDetailsInfo.getList().getThumb(), imgMainFigure);//主图
                tvTargetLove.setText(givingDetailsInfo.getList().getTotal());//目标爱心值
                tvOriginator.setText(givingDetailsInfo.getList().getRealname());//发起人
                tvCompassionLove.setText(givingDetailsInfo.getList().getHavetotal());//已爱心值
                tvTime.setText(givingDetailsInfo.getList().getEndtime());//时间
                tvActivityIntroduced.setText(givingDetailsInfo.getList().getContent());//捐出项目介绍


                // Without a multithumb block no adapter is set, and the grid stays empty.
                if (givingDetailsInfo.getList().getMultithumb()!=null){
                    GivingDetailsInfoBean.MultithumbInfo multithumbInfo=givingDetailsInfo.getList().getMultithumb();

                    // The six slots are checked in order, and only non-null ones are appended;
                    // with slots 0, 1 and 3 present, ltimg becomes those three paths in that
                    // order.
                    if (multithumbInfo.getPngImage0()!=null){
                        ltimg.add(multithumbInfo.getPngImage0());
                    }
                    if (multithumbInfo.getPngImage1()!=null){
                        ltimg.add(multithumbInfo.getPngImage1());
                    }
                    if (multithumbInfo.getPngImage2()!=null){
                        ltimg.add(multithumbInfo.getPngImage2());
                    }
                    if (multithumbInfo.getPngImage3()!=null){
                        ltimg.add(multithumbInfo.getPngImage3());
                    }
                    if (multithumbInfo.getPngImage4()!=null){
                        ltimg.add(multithumbInfo.getPngImage4());
                    }
                    if (multithumbInfo.getPngImage5()!=null){
                        ltimg.add(multithumbInfo.getPngImage5());
                    }
                    setImgAdapter();
                }





            }
        });
    }

    /**
     * Result or error callback: "-1" sends the user to log in again, "-2" shows a fixed data-error
     * toast, and any other text is shown as given.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginOne(mContext);
                }else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(mContext, "数据异常");
                } else {
                    ShowToast.toastShortTime(mContext, info);
                }
            }
        });
    }

    /**
     * Builds the grid adapter over ltimg; each cell inflates activity_giving_details_info_css and
     * loads its path string into img_con through ImgUtils.
     */
    private void setImgAdapter() {


        imgGoodsCommonAdapter = new CommonAdapter<String>(mContext, R.layout.activity_giving_details_info_css, ltimg) {
            @Override
            protected void convert(ViewHolder holder, String goodsthumb, int position) {
                ImageView img_con = holder.getView(R.id.img_con);
                ImgUtils.setViewImg(mContext, goodsthumb, img_con);

            }

        };
        rvExchange.setAdapter(imgGoodsCommonAdapter);

    }
}
