/*
 * Shows one business-circle order passed in the launching Intent under the key "intfo" and lets
 * the user confirm it. onCreate binds the views and then calls init, which reads the order and the
 * first stored UserInfo row. The order status decides which time rows and whether the confirm
 * button stay visible. Tapping confirm sends a JSON body with the token, the order id and status
 * "3" to the presenter. Its replies come back through showToast or setConfirmGoods, and both
 * switch to the UI thread before touching views.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.BusinessCircleOrderListBean;
import com.mall.gooddynamicmall.mysystemsettings.model.BusinessOrderDetailsModel;
import com.mall.gooddynamicmall.mysystemsettings.model.BusinessOrderDetailsModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.BusinessOrderDetailsPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.BusinessOrderDetailsView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.time.UtilsTime;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 商家订单详情
 */

public class BusinessOrderDetailsActivity extends BaseActivity<BusinessOrderDetailsModel, BusinessOrderDetailsView
        , BusinessOrderDetailsPresenter> implements BusinessOrderDetailsView, View.OnClickListener {

    @BindView(R.id.app_img_return)
    ImageView appImgReturn;
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_numbet)
    TextView tvGoodsNumbet;
    @BindView(R.id.tv_love_for)
    TextView tvLoveFor;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_creation_time)
    TextView tvCreationTime;
    @BindView(R.id.tv_time_payment)
    TextView tvTimePayment;
    @BindView(R.id.rl_time_payment)
    RelativeLayout rlTimePayment;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.rl_delivery_time)
    RelativeLayout rlDeliveryTime;
    @BindView(R.id.but_confirm_goods)
    Button butConfirmGoods;
    @BindView(R.id.tv_completion_time)
    TextView tvCompletionTime;
    @BindView(R.id.rl_completion_time)
    RelativeLayout rlCompletionTime;
    private Context mContext;
    /**
     * First UserInfo row read through LitePal; its token goes into the confirm request body.
     */
    private UserInfo userInfo;
    /**
     * Order shown on this screen; init sets it once, and the confirm click reuses it for the order
     * id.
     */
    private BusinessCircleOrderListBean.BusinessCircleOrderInfo bcoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_order_details);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Must run after ButterKnife.bind, because every step writes into the bound view fields.
     */
    private void init() {
        mContext = this;
        userInfo  = DataSupport.findFirst(UserInfo.class);
        appTitle.setText("订单详情");
        if (getIntent() != null) {
            // The extras are read under the key "intfo", and the cast expects the Serializable
            // order bean that the caller stored there.
            bcoInfo = (BusinessCircleOrderListBean.BusinessCircleOrderInfo) getIntent().getExtras().getSerializable("intfo");
        }

        // Status "1" fills only the payment time and hides the delivery row, the completion row
        // and the confirm button. Status "2" fills the payment and delivery times and shows the
        // button. Status "3" fills both times and hides the button. A null or any other status
        // matches no branch, because the literal is on the left of equals, and the layout's own
        // visibility stays.
        if ("1".equals(bcoInfo.getStatus())) {
            butConfirmGoods.setVisibility(View.GONE);
            rlDeliveryTime.setVisibility(View.GONE);
            rlCompletionTime.setVisibility(View.GONE);
            // Each timestamp is formatted with UtilsTime.stampToDateHMS only when present, so a
            // null leaves that row's text as the layout sets it.
            if(bcoInfo.getPaytime() != null){
                tvTimePayment.setText(UtilsTime.stampToDateHMS(bcoInfo.getPaytime()));
            }
        }else if("2".equals(bcoInfo.getStatus())){
            butConfirmGoods.setVisibility(View.VISIBLE);
            if(bcoInfo.getPaytime() != null){
                tvTimePayment.setText(UtilsTime.stampToDateHMS(bcoInfo.getPaytime()));
            }

            if(bcoInfo.getSendtimes() != null){
                tvDeliveryTime.setText(UtilsTime.stampToDateHMS(bcoInfo.getSendtimes()));
            }

            rlCompletionTime.setVisibility(View.GONE);
        }else if("3".equals(bcoInfo.getStatus())){
            if(bcoInfo.getPaytime() != null){
                tvTimePayment.setText(UtilsTime.stampToDateHMS(bcoInfo.getPaytime()));
            }

            if(bcoInfo.getSendtimes() != null){
                tvDeliveryTime.setText(UtilsTime.stampToDateHMS(bcoInfo.getSendtimes()));
            }
            butConfirmGoods.setVisibility(View.GONE);
        }

        tvTitle.setText(bcoInfo.getGoodsname());
        tvGoodsPrice.setText("￥" + bcoInfo.getPrice());
        tvGoodsNumbet.setText("X" + bcoInfo.getNumber());
        tvOrderNo.setText(bcoInfo.getOrdersn());

        if(bcoInfo.getCreatetime() !=null){
            tvCreationTime.setText(UtilsTime.stampToDateHMS(bcoInfo.getCreatetime()));
        }

        // The completion time is written for every status; for status "1" and "2" its row is
        // already hidden above.
        if(bcoInfo.getFinishtime() !=null){
            tvCompletionTime.setText(UtilsTime.stampToDateHMS(bcoInfo.getFinishtime()));
        }

        // The order total line reuses getPrice, the same value as the unit price row, with the
        // same ￥ prefix.
        tvOrderPrice.setText("￥" + bcoInfo.getPrice());
        tvLoveFor.setText(bcoInfo.getPaytypename());
        ImgUtils.setViewImg(mContext,bcoInfo.getThumb(),imgLogo);
    }

    @OnClick({R.id.app_img_return, R.id.but_confirm_goods})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            // Sends status "3" for this order id. An exception while building the JSON is caught
            // and only printed, and then no request is sent.
            case R.id.but_confirm_goods:
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token",userInfo.getToken());
                    jsonObject.put("id",bcoInfo.getId());
                    jsonObject.put("status","3");
                    presenter.confirmGoods(jsonObject.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public BusinessOrderDetailsModel createModel() {
        return new BusinessOrderDetailsModelImpl();
    }

    @Override
    public BusinessOrderDetailsPresenter createPresenter() {
        return new BusinessOrderDetailsPresenter();
    }


    @Override
    public BusinessOrderDetailsView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    /**
     * The presenter may call this off the UI thread. "-1" hands over to
     * LoginAgainToken.againLoginTwo, "-2" shows a fixed data-error toast, and any other text is
     * shown as it is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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

    @Override
    public void setConfirmGoods(final String strInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowToast.toastShortTime(mContext,strInfo);
                finish();
            }
        });
    }
}
