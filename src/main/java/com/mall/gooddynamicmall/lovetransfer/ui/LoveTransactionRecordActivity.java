/*
 * Lists the current user's trade post records for one of four list types, fetched page by page
 * through the presenter and shown in a RecyclerView. Every list request is a JSON string holding
 * the stored user's token, the list type and the page number. The shared fields type, page and
 * firstPageShown tie together tab clicks, resume reloads, scroll paging and the reply handler
 * getInfo. Presenter callbacks are moved onto the UI thread, close the loading dialog, and then
 * update the list or open another screen. Tapping a row opens a detail screen chosen by the list
 * type; in-progress rows with is_check_status "0" open a code dialog instead, and a successful
 * cancel reloads page 1.
 */
package com.mall.gooddynamicmall.lovetransfer.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.lovetransfer.date.TradePostLogListBean;
import com.mall.gooddynamicmall.lovetransfer.model.LoveTransactionRecordModel;
import com.mall.gooddynamicmall.lovetransfer.model.LoveTransactionRecordModelImpl;
import com.mall.gooddynamicmall.lovetransfer.presenter.LoveTransactionRecordPresenter;
import com.mall.gooddynamicmall.lovetransfer.view.LoveTransactionRecordView;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.dialogview.TipsDialog;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.ZQImageViewRoundOval;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Description:爱心转让交易记录
 */

public class LoveTransactionRecordActivity
        extends BaseActivity<LoveTransactionRecordModel, LoveTransactionRecordView, LoveTransactionRecordPresenter>
        implements LoveTransactionRecordView, View.OnClickListener {

    @BindView(R.id.app_title)
    TextView tvAppTitle;
    /**
     * The four tab views. The selected one gets the login_bunt color and the other three get
     * app_title_background, both in init and in onClick.
     */
    @BindView(R.id.tv_love_to_buy)//我要购买
            TextView tvLoveToBuy;
    @BindView(R.id.tv_love_to_sell)//我要卖
            TextView tvLoveToSell;
    @BindView(R.id.tv_love_trade)//交易中
            TextView tvLoveTrade;
    @BindView(R.id.tv_love_been_completed)//己完成
            TextView tvLoveBeenCompleted;
    @BindView(R.id.rv_exchange)
    RecyclerView rvExchange;

    /**
     * Assigned this in init; until that line runs it is null.
     */
    private Context mContext;
    /**
     * Null until the first list reply arrives; getInfo uses that null to decide between building
     * the adapter and only notifying it.
     */
    private CommonAdapter<TradePostLogListBean.TadePostLogInfo> hotGoodsCommonAdapter;
    /**
     * The same list object is passed to the adapter in setAdapterInfo, so it is only cleared and
     * refilled, never replaced; a new list object here would leave the adapter showing the old
     * one.
     */
    List<TradePostLogListBean.TadePostLogInfo> lthotGoods = new ArrayList<>();
    /**
     * Holds the cancel confirmation dialog so that its confirm listener, created before the dialog
     * exists, can dismiss it.
     */
    private Dialog dialog;
    /**
     * First UserInfo row read from the local LitePal database in init. Its token goes into every
     * request, and a null result sends the user to log in again.
     */
    private UserInfo userInfo;
    /**
     * Id of the row tapped for code verification; tradingVerificationCcode reads it together with
     * strCode to open the next screen.
     */
    private String tadePostLogInfoId;
    private int type = 1;//分类1===我要购买2===我要卖3===交易中4===己完成
    /**
     * Page number of the latest list request, starting at 1. Tab clicks, cancel replies and resume
     * reloads reset it to 1, and scrolling to the end raises it by one.
     */
    private int page = 1;
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    private int onRInt = 0;//首次onResume不刷新
    private String strCode = "";//待验证订单的状态

    /**
     * ButterKnife binding must run before init, because init uses the bound views right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_transaction_record);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Reads the list type from the launching intent, loads the stored user and sends the page 1
     * request for that type. It then registers the scroll listener for later pages and highlights
     * the matching tab. If no user is stored, it shows a login toast, starts the login flow and
     * returns before the listener and the tab highlight are set up.
     */
    private void init() {
        rvExchange.setLayoutManager(new LinearLayoutManager(mContext));
        mContext = this;
        tvAppTitle.setText("转让记录");
        if (getIntent() != null) {
            // The launching screen passes the tab to open as the int extra "type", expected to be
            // 1 to 4; with any other value no tab is highlighted below and rows get no button
            // text.
            type = getIntent().getExtras().getInt("type");
        }
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo == null) {
            ShowToast.toastShortTime(mContext, "重新登录");
            LoginAgainToken.againLogin(mContext);
            return;
        }
        // Example request for tab 3, first page: {"token": "...", "listtype": "3", "page": "1"},
        // with the numbers sent as strings.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("listtype", String.valueOf(type));
            jsonObject.put("page", String.valueOf(page));
            // mDialog is the loading dialog that this class's callbacks close through
            // DialogUtils.closeDialog, so it is created before the request goes out.
            mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
            presenter.getTradePostLogList(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // canScrollVertically(1) is false once the list cannot move further down, that is, once
        // its last row is in view. Checking only when the scroll state becomes idle means a
        // request is considered once per gesture, not on every scroll step.
        rvExchange.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every time scrolling comes to rest at the end of the list once page 1 is shown,
                // page goes up by one and the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject;
                    // Example: after page 1 is shown, the first scroll to the end asks for page 2
                    // and the next one for page 3; getInfo appends each reply because page is no
                    // longer 1.
                    page += 1;
                    try {
                        jsonObject = new JSONObject();
                        jsonObject.put("token", LoveTransactionRecordActivity.this.userInfo.getToken());
                        jsonObject.put("listtype", String.valueOf(type));
                        jsonObject.put("page", String.valueOf(page));
                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                        presenter.getTradePostLogList(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Gives the tab for the starting type the login_bunt color and the other three
        // app_title_background, the same coloring that onClick applies.
        if (type == 1) {
            tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.login_bunt));
            tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_title_background));
        } else if (type == 2) {
            tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.login_bunt));
            tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_title_background));
        } else if (type == 3) {
            tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.login_bunt));
            tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_title_background));
        } else if (type == 4) {
            tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.app_title_background));
            tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.login_bunt));
        }
    }

    @OnClick({R.id.app_img_return,//返回原来页面
            R.id.tv_love_to_buy,//我要购买
            R.id.tv_love_to_sell,//我要卖
            R.id.tv_love_trade,//交易中
            R.id.tv_love_been_completed,//己完成
    })
    @Override
    public void onClick(View v) {
        JSONObject jsonObject;
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_love_to_buy://我要购买
                tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                // The row listeners read type when they are tapped, so rows still showing the
                // previous tab act by the new type until the reply redraws them.
                type = 1;
                page = 1;
                firstPageShown = false;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("listtype", String.valueOf(type));
                    jsonObject.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTradePostLogList(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_love_to_sell://我要卖
                tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                type = 2;
                page = 1;
                firstPageShown = false;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("listtype", String.valueOf(type));
                    jsonObject.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTradePostLogList(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_love_trade://交易中
                tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                type = 3;
                page = 1;
                firstPageShown = false;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("listtype", String.valueOf(type));
                    jsonObject.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTradePostLogList(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_love_been_completed://己完成
                tvLoveToBuy.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveToSell.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveTrade.setBackgroundColor(getResources().getColor(R.color.app_title_background));
                tvLoveBeenCompleted.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                type = 4;
                page = 1;
                firstPageShown = false;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("listtype", String.valueOf(type));
                    jsonObject.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTradePostLogList(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public LoveTransactionRecordModel createModel() {
        return new LoveTransactionRecordModelImpl();
    }

    /**
     * The activity itself is the view that the presenter calls back.
     */
    @Override
    public LoveTransactionRecordView createView() {
        return this;
    }

    @Override
    public LoveTransactionRecordPresenter createPresenter() {
        return new LoveTransactionRecordPresenter();
    }

    /**
     * Left empty; loading feedback comes from the mDialog created next to each request.
     */
    @Override
    public void showProgress() {

    }

    /**
     * Error path for the presenter's requests, run on the UI thread because toasts and dialogs
     * need it. It closes the loading dialog, then handles the message in one of three ways. "-1"
     * is treated as an expired login and starts the login flow, "-2" shows a data error toast, and
     * any other text is shown as it is.
     */
    @Override
    public void showToast(final String info) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(mContext, "请从新登录");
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
     * Receives one page of records for the current type and page. Example: a page 1 reply of 10
     * rows builds the adapter over 10 rows. A page 2 reply of 10 more leaves lthotGoods holding
     * 20, and notifyDataSetChanged redraws them all.
     */
    @Override
    public void getInfo(final TradePostLogListBean tradePostLogListBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Page 1 replaces the list and any later page appends to it. The adapter is built
                // on the first result. After that, lthotGoods, the list handed to the
                // adapter, is changed in place and never reassigned.
                if (page == 1 || hotGoodsCommonAdapter == null) {
                    // Marking the first page as shown lets the scroll listener ask for page 2.
                    firstPageShown = true;
                    if (hotGoodsCommonAdapter == null) {
                        lthotGoods.clear();
                        lthotGoods.addAll(tradePostLogListBean.getList());
                        setAdapterInfo();
                    } else {
                        lthotGoods.clear();
                        lthotGoods.addAll(tradePostLogListBean.getList());
                        hotGoodsCommonAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Appending is only reached once an earlier result has created the adapter.
                    lthotGoods.addAll(tradePostLogListBean.getList());
                    hotGoodsCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Called when the code sent from the code dialog is accepted. It uses the strCode and
     * tadePostLogInfoId saved when the row was tapped. Status "1" opens
     * TransactionDetailsInfoActivity and "2" opens ForCollectionActivity, each getting the id as
     * "orderId". Any other status only closes the loading dialog.
     */
    @Override
    public void tradingVerificationCcode() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                Intent intent = new Intent();
                if ("1".equals(strCode)) {
                    intent.setClass(mContext, TransactionDetailsInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", tadePostLogInfoId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("2".equals(strCode)) {
                    intent.setClass(mContext, ForCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", tadePostLogInfoId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Called after a cancel request succeeds, whether it came from the confirm dialog or from the
     * code dialog. It reloads page 1 of the current type so the list shows the server's state
     * after the cancel, and it resets firstPageShown so scrolling waits for that reply.
     */
    @Override
    public void tradePostCancel() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                JSONObject jsonObject;
                page = 1;
                firstPageShown = false;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("token", LoveTransactionRecordActivity.this.userInfo.getToken());
                    jsonObject.put("listtype", String.valueOf(type));
                    jsonObject.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    presenter.getTradePostLogList(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds the adapter over lthotGoods with the row layout and attaches it to the RecyclerView.
     * getInfo calls it only while no adapter exists. convert binds one record to a row on every
     * bind and reads type at that moment, so notifyDataSetChanged after a tab switch redraws the
     * rows in the new tab's style.
     */
    private void setAdapterInfo() {
        hotGoodsCommonAdapter = new CommonAdapter<TradePostLogListBean.TadePostLogInfo>(mContext, R.layout.activity_love_transaction_record_css, lthotGoods) {
            @Override
            protected void convert(ViewHolder viewHolder, final TradePostLogListBean.TadePostLogInfo tadePostLogInfo, int position) {
                // Forces each row to wrap its content height, whatever height the inflated row
                // layout asked for.
                viewHolder.itemView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
                LinearLayout llLingering;
                llLingering = (LinearLayout) viewHolder.getView(R.id.ly_overstory);
                ZQImageViewRoundOval cicleImgHeand = viewHolder.getView(R.id.cicle_heand);
                TextView tvName = viewHolder.getView(R.id.tv_name);
                TextView tvTime = viewHolder.getView(R.id.tv_time);
                TextView banInfo = viewHolder.getView(R.id.tv_ban_info);
                ImgUtils.setViewImg(mContext, tadePostLogInfo.getAvatar(), cicleImgHeand);
                tvName.setText(tadePostLogInfo.getRealname());
                tvTime.setText(tadePostLogInfo.getCreatetime());
                // Types 1 and 2 show a cancel button styled with the_transfer_css. Type 3 shows
                // the record's status name and type 4 a fixed completed label, both on
                // home_love_background with login_bunt text.
                if (type == 1) {
                    banInfo.setText("取消转让");
                    banInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.the_transfer_css));
                    banInfo.setTextColor(getResources().getColor(R.color.white));
                } else if (type == 2) {
                    banInfo.setText("取消转让");
                    banInfo.setBackgroundDrawable(getResources().getDrawable(R.drawable.the_transfer_css));
                    banInfo.setTextColor(getResources().getColor(R.color.white));
                } else if (type == 3) {
                    banInfo.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                    banInfo.setText(tadePostLogInfo.getStatusname());
                    banInfo.setTextColor(getResources().getColor(R.color.login_bunt));
                } else if (type == 4) {
                    banInfo.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                    banInfo.setText("已完成");
                    banInfo.setTextColor(getResources().getColor(R.color.login_bunt));
                }
                // The listeners capture this row's record but read type when tapped. Types 1 and 2
                // open DetallesDeLoveDealActivity with the "type" and "orderId" extras, and type 4
                // opens CompleteTheOrderActivity with "orderId".
                llLingering.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        if (type == 1) {
                            intent.setClass(mContext, DetallesDeLoveDealActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            bundle.putString("orderId", tadePostLogInfo.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (type == 2) {
                            intent.setClass(mContext, DetallesDeLoveDealActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", tadePostLogInfo.getId());
                            bundle.putInt("type", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (type == 3) {
                            // For type 3, is_check_status "0" saves the record's status and id for
                            // tradingVerificationCcode and opens the code dialog. Value "1" goes
                            // straight to the screen for status "1" or "2", and any other value
                            // does nothing.
                            if ("0".equals(tadePostLogInfo.getIs_check_status())) {
                                strCode = tadePostLogInfo.getStatus();
                                tadePostLogInfoId = tadePostLogInfo.getId();
                                VerificationCodeDialog(tadePostLogInfo.getId());
                            } else if ("1".equals(tadePostLogInfo.getIs_check_status())) {
                                if ("1".equals(tadePostLogInfo.getStatus())) {
                                    intent.setClass(mContext, TransactionDetailsInfoActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", tadePostLogInfo.getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else if ("2".equals(tadePostLogInfo.getStatus())) {
                                    intent.setClass(mContext, ForCollectionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orderId", tadePostLogInfo.getId());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        } else if (type == 4) {
                            intent.setClass(mContext, CompleteTheOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", tadePostLogInfo.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
                // The button reacts only for types 1 and 2; for types 3 and 4 it is a label, and
                // tapping it does nothing.
                banInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1 || type == 2) {
                            // Confirming sends a cancel request with the token and this record's
                            // id, and tradePostCancel handles the reply by reloading the list. The
                            // dialog is dismissed even if building the request threw.
                            dialog = TipsDialog.createLoadingDialog(mContext, "是否取消转让", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("token", LoveTransactionRecordActivity.this.userInfo.getToken());
                                        jsonObject.put("id", tadePostLogInfo.getId());
                                        mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                                        presenter.getTradePostCancel(jsonObject.toString());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                });
            }
        };
        rvExchange.setAdapter(hotGoodsCommonAdapter);
    }

    /**
     * 验证码
     */
    public void VerificationCodeDialog(final String stId) {
        // Shows a dialog where the user enters a code for record stId, with three actions. Hang-up
        // just closes it. Confirm sends the code for verification, and cancel-deal sends a cancel
        // request for the same id. Both of these close the dialog before the request goes out and
        // leave the result to tradingVerificationCcode or tradePostCancel.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.verification_code_dialog, null);
        LinearLayout layout = v.findViewById(R.id.dialog_loading_view);
        final EditText edtCodeNumber = v.findViewById(R.id.edt_code_number);
        TextView tvHutsDown = v.findViewById(R.id.tv_huts_down);
        TextView tvCancelTheDeal = v.findViewById(R.id.tv_cancel_the_deal);
        TextView tvEnterThe = v.findViewById(R.id.tv_enter_the);
        // In the platform Dialog, enabling setCanceledOnTouchOutside(true) also turns cancelable
        // back on. As ordered here, back or an outside touch therefore closes the dialog without
        // sending any request.
        final Dialog loadingDialog = new Dialog(mContext, R.style.MyDialogStyle);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        /** 挂起**/
        tvHutsDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog; the saved strCode and tadePostLogInfoId stay until
                // another row is tapped.
                loadingDialog.dismiss();
            }
        });
        /** 输入校验码 **/
        tvEnterThe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject;
                try {
                    // A code that is blank after trimming is rejected with a toast, and the dialog
                    // stays open.
                    if ("".equals(edtCodeNumber.getText().toString().trim())) {
                        ShowToast.toastShortTime(mContext, "请输入验证码");
                        return;
                    }
                    // Sends the token, the record id and the trimmed code; a success reply arrives
                    // in tradingVerificationCcode and errors arrive in showToast.
                    jsonObject = new JSONObject();
                    jsonObject.put("token", LoveTransactionRecordActivity.this.userInfo.getToken());
                    jsonObject.put("id", stId);
                    jsonObject.put("code", edtCodeNumber.getText().toString().trim());
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    loadingDialog.dismiss();
                    presenter.tradingVerificationCcode(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        /** 取消交易**/
        tvCancelTheDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject();
                    jsonObject.put("token", LoveTransactionRecordActivity.this.userInfo.getToken());
                    jsonObject.put("id", stId);
                    mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                    loadingDialog.dismiss();
                    // The cancel reply arrives in tradePostCancel, which reloads page 1 of the
                    // current type.
                    presenter.getTradePostCancel(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Sizes the dialog window to the full screen width and its content's height, centered, and
        // animated with PopWindowAnimStyle.
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();
    }

    /**
     * The first call comes right after onCreate, whose init has already requested page 1, so it
     * only raises onRInt to 1. Every later resume, such as returning from a detail screen, resets
     * paging and reloads page 1 of the current type. The list then reflects the server's state
     * when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (onRInt > 0) {
            try {
                page = 1;
                firstPageShown = false;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("listtype", String.valueOf(type));
                jsonObject.put("page", String.valueOf(page));
                mDialog = DialogUtils.createLoadingDialog(mContext, "加载中");
                presenter.getTradePostLogList(jsonObject.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            onRInt++;
        }
    }
}
