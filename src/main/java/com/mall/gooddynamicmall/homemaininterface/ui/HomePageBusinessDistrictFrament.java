/*
 * Shows a two-column grid of goods for tab con 0 (love) or con 1 (cash exchange), loaded page by
 * page through the presenter. Every request is a JSON string of token, page and con, sent just
 * after a loading dialog is put in mDialog. getTradingArea, showToast and jumpTheLogin each close
 * that dialog on the UI thread. A page-1 reply replaces the shared goods list and sets
 * firstPageShown, which lets the scroll listener request further pages; a tab click resets page to
 * 1 and clears the flag. The stored user is read from LitePal at setup and again on each later
 * resume.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseFragment;
import com.mall.gooddynamicmall.businesscircle.ui.BusinessCircleGoodsInfoActivity;
import com.mall.gooddynamicmall.businesscircle.ui.MerchantsActivity;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.date.ShopTradingAreaBean;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageBusinessDistrictFramentModel;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageBusinessDistrictFramentModelImpl;
import com.mall.gooddynamicmall.homemaininterface.presenter.HomePageBusinessDistrictFramentPresenter;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageBusinessDistrictFramentView;
import com.mall.gooddynamicmall.userinformation.ui.LoginActivity;
import com.mall.gooddynamicmall.utils.DipPx;
import com.mall.gooddynamicmall.utils.GetUserInformation;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.CornerTransform;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Acts as its own MVP view: createView returns this, so the view callbacks below are where the
 * presenter's results arrive.
 */
public class HomePageBusinessDistrictFrament extends BaseFragment<HomePageBusinessDistrictFramentModel,
        HomePageBusinessDistrictFramentView, HomePageBusinessDistrictFramentPresenter>
        implements HomePageBusinessDistrictFramentView, View.OnClickListener {

    @BindView(R.id.ly_love_whom)
    LinearLayout lyLoveWhom;
    @BindView(R.id.ly_cash_conversion)
    LinearLayout lyCashConversion;
    @BindView(R.id.rv_exchange)
    RecyclerView rvExchange;
    /**
     * This is the same list instance the adapter was built on. It is only cleared and filled in
     * place, never reassigned, so notifyDataSetChanged shows its current contents.
     */
    List<ShopTradingAreaBean.GoodsInfo> lthotGoods = new ArrayList<>();
    /**
     * Stays null until the first goods reply. getTradingArea checks this to decide whether to
     * build the adapter or just refresh it.
     */
    private CommonAdapter<ShopTradingAreaBean.GoodsInfo> hotGoodsCommonAdapter;
    /**
     * The first UserInfo row stored in LitePal. Its token goes into every request.
     */
    private UserInfo userInfo;
    /**
     * The 1-based page number of the latest request sent. The scroll listener advances it, and
     * either tab resets it to 1.
     */
    private int page = 1;
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    /**
     * con is also passed to the goods detail screen when an item is tapped.
     */
    private int con = 0;//0--爱心，1--现金兑换
    /**
     * The root view is kept across onCreateView calls, so the layout is inflated, bound and loaded
     * only once.
     */
    private View fragView;
    private static final int ON_LAYOUT_RES = R.layout.home_page_business_district_frament;
    /**
     * Counts only the first resume, which lets onResume skip the reload that one time.
     */
    private int typeOnRem = 0;

    /**
     * A view can have only one parent, so the cached root is detached from its old container
     * before it is returned for reuse.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragView == null) {
            fragView = inflater.inflate(ON_LAYOUT_RES, null);
            ButterKnife.bind(this, fragView);
            initViews();
        }
        ViewGroup parent = (ViewGroup) fragView.getParent();
        if (parent != null) {
            parent.removeView(fragView);
        }
        return fragView;
    }

    /**
     * Runs once, from the first onCreateView. Because con starts at 0, the first load is always
     * tab 0, page 1.
     */
    private void initViews() {
        userInfo = DataSupport.findFirst(UserInfo.class);

        rvExchange.setLayoutManager(new LinearLayoutManager(getContext()));
        // Lays the goods out two to a row.
        rvExchange.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ((SimpleItemAnimator) rvExchange.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a zero change duration, items rebound after
        // notifyDataSetChanged are redrawn in place instead of animated.
        rvExchange.getItemAnimator().setChangeDuration(0);
        JSONObject jsonObject = new JSONObject();
        if (con == 0) {//0--爱心，1--现金兑换
            HashMap<String, String> map = new HashMap<String, String>();
            try {
                jsonObject.put("token", userInfo.getToken());
                jsonObject.put("page", String.valueOf(page));
                jsonObject.put("con", String.valueOf(con));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The dialog is stored in mDialog so that whichever reply callback comes back can
            // close it.
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            presenter.getTradingArea(jsonObject.toString());
        }

        // When scrolling comes to rest at the bottom of the list once page 1 is shown, the next
        // page is requested. page rises before the request is sent.
        rvExchange.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false at the bottom edge. Example: with page 1 shown
                // and the list resting at its end, page becomes 2 and page 2 is requested;
                // reaching the end again requests page 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject = new JSONObject();
                    // page is advanced when the request is sent. getTradingArea reads page when
                    // the reply arrives, so it treats this reply as a later page and appends it.
                    page = page + 1;
                    try {
                        jsonObject.put("token", userInfo.getToken());
                        jsonObject.put("page", String.valueOf(page));
                        jsonObject.put("con", String.valueOf(con));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
                    presenter.getTradingArea(jsonObject.toString());
                }
            }
        });
    }

    /**
     * Both views of a tab share one case. Switching tab recolours the two tab bars, restarts at
     * page 1 of the chosen con, and clears firstPageShown so scroll loading waits for the new
     * first page.
     */
    @OnClick({R.id.tv_love_whom, R.id.ly_love_whom, R.id.ly_cash_conversion, R.id.tv_cash_conversion, R.id.tv_home_address})
    @Override
    public void onClick(View view) {
        // Runs for every click while a user is loaded, the address link too, before the switch.
        if (userInfo != null) {
            GetUserInformation.getUserInfo(userInfo.getTalen());
        }
        switch (view.getId()) {
            case R.id.tv_love_whom:
            case R.id.ly_love_whom://爱心
                // The selected tab takes app_edt_hit, and the other tab takes
                // home_love_background.
                lyLoveWhom.setBackgroundColor(getActivity().getResources().getColor(R.color.app_edt_hit));
                lyCashConversion.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));
                page = 1;
                firstPageShown = false;
                con = 0;
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("page", String.valueOf(page));
                    jsonObject.put("con", String.valueOf(con));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
                presenter.getTradingArea(jsonObject.toString());
                break;
            case R.id.ly_cash_conversion:
            case R.id.tv_cash_conversion://现金兑换
                lyLoveWhom.setBackgroundColor(getActivity().getResources().getColor(R.color.home_love_background));
                lyCashConversion.setBackgroundColor(getActivity().getResources().getColor(R.color.app_edt_hit));
                page = 1;
                firstPageShown = false;
                // Works like the love tab but with con 1. Because page is 1 again, the reply
                // replaces the list.
                con = 1;
                JSONObject jsonObject2 = new JSONObject();
                try {
                    jsonObject2.put("token", userInfo.getToken());
                    jsonObject2.put("page", String.valueOf(page));
                    jsonObject2.put("con", String.valueOf(con));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
                presenter.getTradingArea(jsonObject2.toString());
                break;
            // Opens MerchantsActivity without changing page, con or the list.
            case R.id.tv_home_address:
                Intent intent = new Intent();
                intent.setClass(getContext(), MerchantsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Supplies the model implementation to the MVP base.
     */
    @Override
    public HomePageBusinessDistrictFramentModel createModel() {
        return new HomePageBusinessDistrictFramentModelImpl();
    }

    @Override
    public HomePageBusinessDistrictFramentPresenter createPresenter() {
        return new HomePageBusinessDistrictFramentPresenter();
    }

    @Override
    public HomePageBusinessDistrictFramentView createView() {
        return this;
    }

    /**
     * Posts to the UI thread with runOnUiThread, closes the loading dialog, then toasts info. The
     * code "-2" is replaced by a fixed data-error text, and any other string is shown unchanged.
     */
    @Override
    public void showToast(String info) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                {
                    if ("-2".equals(info)) {
                        ShowToast.toastShortTime(getContext(), "数据异常");
                    } else {
                        ShowToast.toastShortTime(getContext(), info);
                    }
                }
            }
        });
    }

    /**
     * Closes the dialog, toasts a prompt to log in again, and starts LoginActivity. This fragment
     * stays beneath it.
     */
    @Override
    public void jumpTheLogin() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                ShowToast.toastShortTime(getContext(), "请重新登录");
                Intent intent = new Intent();
                intent.setClass(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Decides between replacing and appending by reading page when the reply is handled, not when
     * the request was sent. Example: page 1 brings 10 goods and the list holds 10; page 2 brings
     * 10 more and it holds 20; a tab click sets page to 1, so the next reply replaces all 20.
     */
    @Override
    public void getTradingArea(List<ShopTradingAreaBean.GoodsInfo> ltGoods) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Before the adapter exists, only page-1 requests can have been sent, because
                // scroll loading waits on firstPageShown. The goods therefore fill the list and
                // the adapter is built on it.
                if (hotGoodsCommonAdapter == null) {
                    lthotGoods.clear();
                    lthotGoods.addAll(ltGoods);
                    setLoverInfo();
                    // Opens scroll loading for later pages.
                    firstPageShown = true;
                } else {
                    if (page == 1) {
                        lthotGoods.clear();
                        lthotGoods.addAll(ltGoods);
                        firstPageShown = true;
                    } else {
                        lthotGoods.addAll(ltGoods);
                    }
                    // Rebinds every item, since the list may have been wholly replaced.
                    hotGoodsCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The adapter is built on lthotGoods itself, so later in-place changes to that list appear
     * after a notify, without a new adapter.
     */
    private void setLoverInfo() {
        hotGoodsCommonAdapter = new CommonAdapter<ShopTradingAreaBean.GoodsInfo>(getContext(), R.layout.home_page_business_district_frament_css, lthotGoods) {
            @Override
            protected void convert(ViewHolder holder, ShopTradingAreaBean.GoodsInfo homeSuggestionInfoList, int position) {
                // Each recycled item view is reset to wrap its content on every bind.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyOverStory = holder.getView(R.id.ly_overstory);

                ImageView iwGoodsInfo = holder.getView(R.id.img_goods);
                TextView tvGoodsName = holder.getView(R.id.tv_goods_name);
                TextView tvGoodsPrice = holder.getView(R.id.tv_goods_price);
                TextView tvGoodsDescribe = holder.getView(R.id.tv_goods_describe);
                TextView tvGoodsInventory = holder.getView(R.id.tv_goods_inventory);
                CornerTransform transformation = new CornerTransform(getContext(), DipPx.dip2px(getContext(), 10));
                transformation.setExceptCorner(false, false, false, false);
                ImgUtils.setViewImg(getContext(), homeSuggestionInfoList.getThumb(), iwGoodsInfo);
                tvGoodsName.setText(homeSuggestionInfoList.getTitle());
                tvGoodsPrice.setText(homeSuggestionInfoList.getMarketprice());
                tvGoodsInventory.setText("库存：" + homeSuggestionInfoList.getTotal());
                // con is read when the item is tapped, so the detail screen gets the currently
                // selected tab.
                lyOverStory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), BusinessCircleGoodsInfoActivity.class);
                        Bundle data = new Bundle();
                        data.putInt("con", con);
                        data.putInt("tiaoType", 0);
                        data.putString("goodsId", homeSuggestionInfoList.getId());
                        intent.putExtras(data);
                        startActivity(intent);
                    }
                });
            }
        };
        rvExchange.setAdapter(hotGoodsCommonAdapter);
    }

    @Override
    public void showProgress() {

    }

    /**
     * The first resume follows initViews, which has just read the user, so it only counts. Each
     * later resume re-reads the first stored UserInfo, so later requests use its current token.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (typeOnRem > 0) {
            userInfo = DataSupport.findFirst(UserInfo.class);
        } else {
            typeOnRem++;
        }
    }
}
