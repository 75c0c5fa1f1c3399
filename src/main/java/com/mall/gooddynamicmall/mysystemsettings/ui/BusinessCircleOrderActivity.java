/*
 * Shows the user's business-circle orders as a paged list, filtered by one of four tabs, in an
 * activity that is its own view for a model and presenter created through BaseActivity. Every load
 * builds a JSON body holding the token from the first stored UserInfo row, the current conType as
 * "con" and the page as a string. It then opens a loading dialog and passes the body to the
 * presenter, whose answer comes back through setBusinessCircleOrderListBean or showToast. Both
 * callbacks run on the UI thread, close the dialog and lower pendingRequests. Tab clicks and later
 * resumes reset page to 1, the scroll listener raises it by one, and the rows come from
 * ltMyTeamInfo, which the adapter shows once the first answer creates it.
 */
package com.mall.gooddynamicmall.mysystemsettings.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.mysystemsettings.date.BusinessCircleOrderListBean;
import com.mall.gooddynamicmall.mysystemsettings.model.BusinessCircleOrderModel;
import com.mall.gooddynamicmall.mysystemsettings.model.BusinessCircleOrderModelImpl;
import com.mall.gooddynamicmall.mysystemsettings.presenter.BusinessCircleOrderPresenter;
import com.mall.gooddynamicmall.mysystemsettings.view.BusinessCircleOrderView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class BusinessCircleOrderActivity extends BaseActivity<BusinessCircleOrderModel, BusinessCircleOrderView, BusinessCircleOrderPresenter> implements BusinessCircleOrderView, View.OnClickListener {

    /**
     * Set to this in init; used for dialogs, toasts, image loading, the adapter and the details
     * intent.
     */
    private Context mContext;

    /**
     * Stays null until the first list answer arrives; setBusinessCircleOrderListBean checks this
     * to decide between building the adapter and refreshing it.
     */
    private CommonAdapter<BusinessCircleOrderListBean.BusinessCircleOrderInfo> myTeamInfoCommonAdapter;

    /**
     * Passed to the adapter in setadapter and never reassigned afterwards; answers clear and
     * refill it in place before notifyDataSetChanged.
     */
    List<BusinessCircleOrderListBean.BusinessCircleOrderInfo> ltMyTeamInfo = new ArrayList<>();

    /**
     * Sent as "con". The onClick cases map all orders to "1", send goods to "2", for the goods to
     * "3" and completed to "4". The intent extra "type" replaces the default in init.
     */
    private String conType = "1";
    /**
     * One-based page sent as a string. setBusinessCircleOrderListBean reads it when an answer
     * arrives: at 1 the list is replaced, above 1 it is appended to.
     */
    private int page = 1;

    /**
     * Requests sent and not yet answered. The scroll listener asks for the next page only at 0.
     */
    private int pendingRequests = 0;

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.ly_all_orders)
    LinearLayout lyAllOrders;
    @BindView(R.id.ly_send_goods)
    LinearLayout lySendGoods;
    @BindView(R.id.ly_for_the_goods)
    LinearLayout lyForTheGoods;
    @BindView(R.id.ly_has_been_completed)
    LinearLayout lyHasBeenCompleted;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;

    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_circle_order);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Sets up the title and list, then starts the first load only when "type" is "1" or "2". Any
     * other value sends nothing here and leaves the list empty until a tab is tapped.
     */
    private void init() {
        mContext = this;
        tvAppTitle.setText("商圈订单");
        rvAssociation.setLayoutManager(new LinearLayoutManager(mContext));

        if (getIntent() != null) {
            conType = getIntent().getExtras().getString("type");
        }

        // All requests read the token from this field, so it must be set before any load or scroll
        // can fire.
        userInfo = DataSupport.findFirst(UserInfo.class);
        // For "1" no tab backgrounds are changed here, so the colours given by the layout stay.
        if ("1".equals(conType)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("con", conType);
                jsonObject.put("page", String.valueOf(page));

                // The dialog is kept in mDialog so the response callbacks can close it. Each new
                // request closes the earlier dialog and overwrites the reference.
                showLoadingDialog();
                presenter.getBusinessCircleOrderList(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(conType)) {
            // Marks the send-goods tab with login_bunt and the other three with app_edt_hit, the
            // same colours as tapping that tab.
            lyAllOrders.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
            lySendGoods.setBackgroundColor(getResources().getColor(R.color.login_bunt));
            lyForTheGoods.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
            lyHasBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("con", conType);
                jsonObject.put("page", String.valueOf(page));

                showLoadingDialog();
                presenter.getBusinessCircleOrderList(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Request the next page whenever scrolling comes to rest at the end of the list and no
        // request is pending
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) being false means the list can move no further down.
                // Example: page 1 is shown and the user reaches the end, so page becomes 2 and
                // pendingRequests becomes 1. A second stop at the end is then ignored until the
                // answer brings the count back to 0.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingRequests == 0
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject = new JSONObject();
                    // The page is raised before the request and is not lowered after an empty or
                    // failed answer, so the next stop at the end asks for the page after it.
                    page = page + 1;
                    try {
                        jsonObject.put("token", userInfo.getToken());
                        jsonObject.put("con", conType);
                        jsonObject.put("page", String.valueOf(page));

                        showLoadingDialog();
                        presenter.getBusinessCircleOrderList(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each tab case sets its own tab to login_bunt and the rest to app_edt_hit, sets conType and
     * resets page to 1, then requests that first page. The reset makes the answer replace the
     * current rows instead of appending to them.
     */
    @OnClick({R.id.app_img_return, R.id.ly_send_goods, R.id.ly_for_the_goods, R.id.ly_has_been_completed, R.id.ly_all_orders})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.ly_send_goods:
                lyAllOrders.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lySendGoods.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                lyForTheGoods.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lyHasBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));

                JSONObject jsonObject = new JSONObject();
                page = 1;
                conType = "2";
                try {
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("con", conType);
                    jsonObject.put("page", String.valueOf(page));

                    showLoadingDialog();
                    presenter.getBusinessCircleOrderList(jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_for_the_goods:
                lyAllOrders.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lySendGoods.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lyForTheGoods.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                lyHasBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));

                JSONObject jsonObject1 = new JSONObject();
                page = 1;
                conType = "3";
                try {
                    jsonObject1.put("token", userInfo.getToken());
                    jsonObject1.put("con", conType);
                    jsonObject1.put("page", String.valueOf(page));

                    showLoadingDialog();
                    presenter.getBusinessCircleOrderList(jsonObject1.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_has_been_completed:
                lyAllOrders.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lySendGoods.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lyForTheGoods.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lyHasBeenCompleted.setBackgroundColor(getResources().getColor(R.color.login_bunt));

                JSONObject jsonObject2 = new JSONObject();
                page = 1;
                conType = "4";
                try {
                    jsonObject2.put("token", userInfo.getToken());
                    jsonObject2.put("con", conType);
                    jsonObject2.put("page", String.valueOf(page));

                    showLoadingDialog();
                    presenter.getBusinessCircleOrderList(jsonObject2.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ly_all_orders:
                lyAllOrders.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                lySendGoods.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lyForTheGoods.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));
                lyHasBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_edt_hit));

                JSONObject jsonObject3 = new JSONObject();
                page = 1;
                conType = "1";
                try {
                    jsonObject3.put("token", userInfo.getToken());
                    jsonObject3.put("con", conType);
                    jsonObject3.put("page", String.valueOf(page));

                    showLoadingDialog();
                    presenter.getBusinessCircleOrderList(jsonObject3.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Call once per presenter request, since each answer lowers pendingRequests once. Example: two
     * tab taps in quick succession raise it to 2; only the second dialog is still open, and the
     * count returns to 0 after both answers.
     */
    private void showLoadingDialog() {
        DialogUtils.closeDialog(mDialog);
        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
        pendingRequests++;
    }

    @Override
    public BusinessCircleOrderView createView() {
        return this;
    }

    @Override
    public BusinessCircleOrderModel createModel() {
        return new BusinessCircleOrderModelImpl();
    }

    @Override
    public BusinessCircleOrderPresenter createPresenter() {
        return new BusinessCircleOrderPresenter();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        // Handles the error path: "-1" sends the user to log in again, "-2" shows a fixed
        // data-error toast, and any other text is shown as it stands.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Lowered on errors as well as on data, so a failed page does not block later
                // scroll loads.
                pendingRequests--;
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
    public void setBusinessCircleOrderListBean(final BusinessCircleOrderListBean businessCircleOrderListBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                pendingRequests--;
                // The first answer builds the adapter from whatever it holds, whatever the page. A
                // null list counts as empty: on page 1 it clears the rows, and on later pages it
                // leaves them unchanged.
                if (myTeamInfoCommonAdapter == null) {
                    ltMyTeamInfo.clear();
                    if (businessCircleOrderListBean.getList() != null) {
                        ltMyTeamInfo.addAll(businessCircleOrderListBean.getList());
                    }
                    setadapter();
                } else {
                    // This reads the current value of page, which a tab tap or resume may have
                    // reset since the request was sent.
                    if (page == 1) {
                        ltMyTeamInfo.clear();
                        if (businessCircleOrderListBean.getList() != null) {
                            ltMyTeamInfo.addAll(businessCircleOrderListBean.getList());
                        }
                    } else {
                        if (businessCircleOrderListBean.getList() != null) {
                            ltMyTeamInfo.addAll(businessCircleOrderListBean.getList());
                        }
                    }
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Binds one activity_business_circle_order_css row per element of ltMyTeamInfo and attaches
     * the adapter to the list.
     */
    private void setadapter() {
        myTeamInfoCommonAdapter = new CommonAdapter<BusinessCircleOrderListBean.BusinessCircleOrderInfo>(mContext, R.layout.activity_business_circle_order_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, final BusinessCircleOrderListBean.BusinessCircleOrderInfo businessCircleOrderInfo, int position) {
                // Forces each row to wrap its content whatever height its layout parameters held
                // before.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = holder.getView(R.id.ly_head);
                TextView tvStore = holder.getView(R.id.tv_the_store);
                TextView tvType = holder.getView(R.id.tv_type);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);
                TextView tvGoodsNumber = holder.getView(R.id.tv_goods_numbet);
                ImageView imgLogo = holder.getView(R.id.img_logo);
                tvStore.setText(businessCircleOrderInfo.getSuppname());
                // Maps status "1", "2" and "3" to a label and a text colour; any other value
                // leaves tvType's text and colour as they were.
                if ("1".equals(businessCircleOrderInfo.getStatus())) {
                    tvType.setText("待发货");
                    tvType.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if ("2".equals(businessCircleOrderInfo.getStatus())) {
                    tvType.setTextColor(getResources().getColor(R.color.blue));
                    tvType.setText("待收货");
                } else if ("3".equals(businessCircleOrderInfo.getStatus())) {
                    tvType.setText("已完成");
                    tvType.setTextColor(getResources().getColor(R.color.login_bunt));
                }
                ImgUtils.setViewImg(mContext, businessCircleOrderInfo.getThumb(), imgLogo);
                tvTitle.setText(businessCircleOrderInfo.getGoodsname());
                // The price gets a yuan sign in front and the quantity an "X", e.g. "X2".
                tvGoodsPrice.setText("￥" + businessCircleOrderInfo.getPrice());
                tvGoodsNumber.setText("X" + businessCircleOrderInfo.getNumber());
                // Tapping a row's header opens BusinessOrderDetailsActivity with this row's item
                // stored as a Serializable under "intfo".
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, BusinessOrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("intfo", businessCircleOrderInfo);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }

    /**
     * onResume reloads only while this is above 0. It starts at 0 and the first resume, which
     * follows init's own load, raises it.
     */
    private int onRemType = 0;

    @Override
    protected void onResume() {
        super.onResume();
        if (onRemType > 0) {
            JSONObject jsonObject = new JSONObject();
            page = 1;
            try {
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("con", conType);
                jsonObject.put("page", String.valueOf(page));

                showLoadingDialog();
                presenter.getBusinessCircleOrderList(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            onRemType++;
        }
    }
}
