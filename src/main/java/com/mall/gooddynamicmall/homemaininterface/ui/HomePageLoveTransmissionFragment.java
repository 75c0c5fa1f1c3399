/*
 * Shows a paged list of trade requests for one trade type, a row of summary figures and a
 * two-series line chart, all fed by requests sent through the presenter as JSON strings. initViews
 * reads the stored user, sends the first page-1 request and installs refresh and scroll loading.
 * Replies come back through getTradeInfo or showToast, and both switch to the UI thread before
 * touching views. The fields page, tradetype, searchType and firstPageShown are shared by every
 * request path: refresh, scroll, button clicks and resume. A page-1 reply replaces the figures,
 * chart and list, while any later page is appended.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseFragment;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.date.CompositeIndexBean;
import com.mall.gooddynamicmall.homemaininterface.date.IncomeBean;
import com.mall.gooddynamicmall.homemaininterface.date.LineChartBean;
import com.mall.gooddynamicmall.homemaininterface.date.LoveDeliveryBean;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageLoveTransmissionFragmentModel;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageLoveTransmissionFragmentModelImpl;
import com.mall.gooddynamicmall.homemaininterface.presenter.HomePageLoveTransmissionFragmentPresenter;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageLoveTransmissionFragmentView;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveAreBuyingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveOrderInfoActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveTradingActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.LoveTransactionRecordActivity;
import com.mall.gooddynamicmall.lovetransfer.ui.SellLoveActivity;
import com.mall.gooddynamicmall.utils.GetUserInformation;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.MyMarkerView;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.SoftKeyboardUtil;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * 爱的传递首页
 */
public class HomePageLoveTransmissionFragment
        extends BaseFragment<HomePageLoveTransmissionFragmentModel, HomePageLoveTransmissionFragmentView, HomePageLoveTransmissionFragmentPresenter>
        implements HomePageLoveTransmissionFragmentView, View.OnClickListener {
    /**
     * Inflated once into fragView and reused for the rest of the fragment's life.
     */
    private static final int ON_LAYOUT_RES = R.layout.home_page_love_transmission_frament;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvExchange;
    @BindView(R.id.linechart)
    LineChart lineChart;
    @BindView(R.id.et_search_phone)
    EditText edtSearchPhone;
    @BindView(R.id.bu_demand_type)
    Button buDemandType;
    @BindView(R.id.bu_make_over_type)
    Button butMakeOverType;
    @BindView(R.id.sv_page_love_home)
    ScrollView svPageLoveHome;
    @BindView(R.id.tv_minimum_number)
    TextView tvMinimumNumber;
    @BindView(R.id.tv_at_presentnumber)
    TextView tvAtPresentnumber;
    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber;
    @BindView(R.id.tv_highest_number)
    TextView tvHighestNumber;
    @BindView(R.id.tv_make_a_bargain)
    TextView tvMakeaBargain;
    @BindView(R.id.tv_ups_and_downs)
    TextView tvUpsAndDowns;
    @BindView(R.id.tv_release_requirements)
    TextView tvReleaseRequirements;
    /**
     * Cached root view, so binding and initViews run only on the first onCreateView; later calls
     * return the same view with its listeners already attached.
     */
    private View fragView;
    /**
     * 判断是不是查询时候回来的
     */
    private int searchType = 1;
    private LineChartBean lineChartBean;
    /**
     * Stays null until the first page-1 reply calls setAdatper; later replies only notify it.
     */
    private CommonAdapter<LoveDeliveryBean.TradeListBean> hotGoodsCommonAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place with clear and addAll so the same
     * adapter keeps seeing its contents.
     */
    List<LoveDeliveryBean.TradeListBean> lthotGoods = new ArrayList<>();
    private UserInfo userInfo;
    /**
     * Volume series for the chart; each tradeDate becomes an x-axis label. The same instance is
     * given to MyMarkerView, so the marker sees each refill.
     */
    private List<IncomeBean> incomeBeanList = new ArrayList<>();
    /**
     * Rate series drawn as the second chart line; it is also handed to MyMarkerView.
     */
    private List<CompositeIndexBean> shanghai = new ArrayList<>();
    /**
     * getTradeInfo reads the value this field holds when a reply arrives, not the page that was
     * sent, to decide whether to replace or append.
     */
    private int page = 1;//页数
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    /**
     * Also read when binding rows and by the release button, so switching type changes the row
     * labels and the screen that opens.
     */
    private int tradetype = 1;//需求类型，1为需采购，2为要转让
    /**
     * When this holds anything other than "-1", the search and type-switch requests send it as
     * mobile, replacing any typed number.
     */
    private String mobile = "-1";//要查询的手机号
    private int startY;
    /**
     * Counts resumes so the first onResume skips reloading, since initViews has already sent a
     * page-1 request.
     */
    private int typeOnRem = 0;

    public HomePageLoveTransmissionFragment() {
        // Required empty public constructor
    }


    /**
     * Returns the cached view; a null root means the layout is inflated without the container's
     * layout params.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * 第一步加载布局
         */
        if (null == fragView) {
            fragView = inflater.inflate(ON_LAYOUT_RES, null);
            //第二步：绑定ButterKnife框架
            ButterKnife.bind(this,
                    fragView);
            // Must follow ButterKnife.bind, because initViews uses the bound views.
            initViews();
        }
        /**
         * 移除已经存在的布局
         */
        ViewGroup parent = (ViewGroup) fragView.getParent();
        // A view may have only one parent, so the cached view is detached from its old container
        // before being returned again.
        if (null != parent) {
            parent.removeView(fragView);
        }
        return fragView;
    }

    /**
     * 初始化控件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // LitePal returns the first stored UserInfo row or null. On null the method returns early,
        // so the first request, the scroll listener and the refresh listener are never set up.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (null == userInfo) {
            ShowToast.toastShortTime(getContext(), "请重新登录");
            LoginAgainToken.againLogin(getContext());
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", userInfo.getToken());
            jsonObject.put("tradetype", String.valueOf(tradetype));
            jsonObject.put("page", String.valueOf(page));
            // The loading dialog is closed by whichever reply comes back, getTradeInfo or
            // showToast.
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            // First load: page 1 of the current trade type with no phone filter.
            presenter.receiveLoveDelivery(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        rvExchange.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each time scrolling settles at the end of the list once page 1 is shown, page is
        // incremented before the next page is requested. The phone filter is sent only while
        // searchType is 2.
        rvExchange.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Requiring the idle state sends one request per settled scroll instead of one per
                // frame; canScrollVertically(1) being false means the list is at its bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    JSONObject jsonObject = new JSONObject();
                    // Example: after page 1 is shown, the first bottom-out sends page 2 and the
                    // next sends page 3.
                    page = page + 1;
                    try {
                        jsonObject.put("token", userInfo.getToken());
                        jsonObject.put("tradetype", String.valueOf(tradetype));
                        jsonObject.put("page", String.valueOf(page));
                        if (searchType == 2) {
                            jsonObject.put("mobile", edtSearchPhone.getText().toString().trim());
                        }
                        presenter.receiveLoveDelivery(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Makes sure the spinner is off before any pull; each reply also turns it off.
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // Resetting to page 1 makes getTradeInfo replace the list instead of
                    // appending. The phone filter is sent only while searchType is 2.
                    page = 1;
                    // Clearing the flag blocks scroll loading until the new page-1 reply arrives,
                    // so no later page is requested against the old list.
                    firstPageShown = false;
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("token", userInfo.getToken());
                    jsonObject.put("tradetype", String.valueOf(tradetype));
                    jsonObject.put("page", String.valueOf(page));
                    if (searchType == 2) {
                        jsonObject.put("mobile", edtSearchPhone.getText().toString().trim());
                    }
                    presenter.receiveLoveDelivery(jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Rebuilds the chart from the current series lists, then attaches the marker and gesture
     * listener; it runs on every page-1 reply.
     */
    private void initView() {
        //动态加载图表数据
        addChartView(incomeBeanList, lineChart);
        dataListener();
    }

    private void dataListener() {
        // The marker receives the same list objects the chart was built from, so its values match
        // the plotted points.
        MyMarkerView mv = new MyMarkerView(getContext(), incomeBeanList, shanghai);
        lineChart.setMarker(mv);
        lineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                // Any gesture that ends as something other than a single tap clears the highlight;
                // a single tap leaves the marker visible.
                if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP)
                    lineChart.highlightValues(null);
            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });
    }

    /**
     * Sets up both axes, sets the y minimum from both series, then installs an empty LineData and
     * adds the volume set followed by the rate set.
     */
    private void addChartView(List<IncomeBean> incomeBeanListOne, LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setGridColor(Color.BLUE);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns an x index into that day's tradeDate; the modulo wraps indices past the
                // end. Example: 7 points and value 8 give index 1. The divisor is incomeBeanList's
                // size, which matches the parameter when called from initView.
                return incomeBeanListOne.get((int) value % incomeBeanList.size()).getTradeDate();
            }
        });
        xAxis.setAxisLineWidth(0f);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(true);
        // One label per data point, so each day can get its own date.
        xAxis.setLabelCount(incomeBeanListOne.size());
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setDrawGridLines(false);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setEnabled(true);
        // Starting at 0 keeps the minimum at or below 0. Example: volumes 5, 3, 8 leave 0; volumes
        // 5, -2 give -2.
        int alliance = 0;

        for (int i = 0; i < incomeBeanListOne.size(); i++) {

            if (incomeBeanListOne.get(i).getValue() < alliance) {
                alliance = incomeBeanListOne.get(i).getValue();
            }
        }

        // Same search over the rate series, also starting at 0.
        int purchasesPrice = 0;
        for (int j = 0; j < shanghai.size(); j++) {

            if (shanghai.get(j).getRate() < purchasesPrice) {
                purchasesPrice = shanghai.get(j).getRate();
            }
        }

        // The lower of the two minima, so neither line drops below the axis. Example: volume
        // minimum -2 and rate minimum -5 give -5.
        leftAxis.setAxisMinimum(alliance > purchasesPrice ? purchasesPrice : alliance);
        leftAxis.setDrawLimitLinesBehindData(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        });
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setGranularity(1f);
        // Adds 10 percent of the range as padding under the lowest value.
        leftAxis.setSpaceBottom(10);
        leftAxis.setLabelCount(6);

        // A fresh LineData replaces the previous one, so datasets do not pile up across refreshes.
        LineData data = new LineData();
        lineChart.setData(data);
        // Order matters: the volume set becomes dataset 0 and the rate set dataset 1, and settings
        // applied by the second call override the first.
        addLineDataSet(incomeBeanListOne, lineChart);
        addLineDataSetTwo(shanghai, lineChart);
    }

    /**
     * Builds one entry per volume point, with x as the list index and y as the value, then adds
     * the styled set to the chart's data and redraws.
     */
    private void addLineDataSet(List<IncomeBean> incomeBeanListOne, LineChart lineChart) {
        ArrayList<Entry> shanghaiEntries = new ArrayList<>();
        for (int i = 0; i < incomeBeanListOne.size(); i++) {
            // The int goes through a string and back to float. Example: 12 becomes "12", then
            // 12.0f.
            String shanghaiIncome = incomeBeanListOne.get(i).getValue() + "";
            shanghaiEntries.add(new Entry(i, Float.parseFloat(shanghaiIncome)));
        }
        LineData lineData = lineChart.getData();
        // Holds when called from addChartView, because setData has just installed a LineData.
        if (lineData != null) {
            LineDataSet lineDataSet = new LineDataSet(shanghaiEntries, null);
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setCircleRadius(3.5f);
            lineDataSet.setColor(Color.parseColor("#3F7FCD"));
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setHighlightLineWidth(1.5f);
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleColor(Color.parseColor("#4081D6"));
            lineDataSet.setValueTextColor(Color.parseColor("#4081D6"));
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(Color.parseColor("#CDDDF2"));
            lineData.addDataSet(lineDataSet);
            lineData.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            // The visible range equals the point count, so the whole series fits without dragging.
            lineChart.setVisibleXRangeMaximum(incomeBeanListOne.size());
            lineChart.invalidate();
        }
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(null);
        lineChart.setNoDataText("正在加载中，请稍后");

        // Later overridden: addLineDataSetTwo runs next and turns borders off.
        lineChart.setDrawBorders(true);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(Color.parseColor("#999999"));

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);

    }

    /**
     * Same steps as addLineDataSet, but plots the rate values in a different line color with the
     * same fill color; running last, its settings win.
     */
    private void addLineDataSetTwo(List<CompositeIndexBean> shanghai, LineChart lineChart) {
        ArrayList<Entry> shanghaiEntries = new ArrayList<>();
        for (int i = 0; i < shanghai.size(); i++) {
            String shanghaiIncome = shanghai.get(i).getRate() + "";
            shanghaiEntries.add(new Entry(i, Float.parseFloat(shanghaiIncome)));
        }
        LineData lineData = lineChart.getData();
        if (lineData != null) {
            LineDataSet lineDataSet = new LineDataSet(shanghaiEntries, null);
            lineDataSet.setLineWidth(1.5f);
            lineDataSet.setCircleRadius(3.5f);
            lineDataSet.setColor(Color.parseColor("#FFDFB43B"));
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setHighlightLineWidth(1.5f);
            lineDataSet.setValueTextSize(10f);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleColor(Color.parseColor("#4081D6"));
            lineDataSet.setValueTextColor(Color.parseColor("#4081D6"));
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(Color.parseColor("#CDDDF2"));
            lineData.addDataSet(lineDataSet);
            lineData.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            // Runs last, so the final visible range is the rate series length.
            lineChart.setVisibleXRangeMaximum(shanghai.size());
            lineChart.invalidate();
        }
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(null);
        lineChart.setNoDataText("正在加载中，请稍后");

        lineChart.setDrawBorders(false);
        lineChart.setBorderWidth(0.5f);
        lineChart.setBorderColor(Color.parseColor("#999999"));

        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setScaleEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);

    }

    /**
     * ButterKnife.bind in onCreateView routes clicks on these five ids to this method.
     */
    @OnClick({R.id.tv_home_address, R.id.tv_search_info, R.id.tv_release_requirements, R.id.bu_demand_type, R.id.bu_make_over_type})
    @Override
    public void onClick(View v) {
        // Before any click is handled, the stored user's getTalen value goes to
        // GetUserInformation.getUserInfo; this is skipped when no user was loaded.
        if (userInfo != null) {
            GetUserInformation.getUserInfo(userInfo.getTalen());
        }
        switch (v.getId()) {
            // Opens the transaction record screen with extra "type" set to 1.
            case R.id.tv_home_address://交易记录
                Intent intent = new Intent();
                intent.setClass(getContext(), LoveTransactionRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_search_info://按手机号查询
                // Search starts over at page 1 with searchType 2, so later refresh, scroll and
                // resume requests keep sending the typed phone number.
                mDialog = DialogUtils.createLoadingDialog(getContext(),"加载中");
                List<View> views = new ArrayList<>();
                views.add(edtSearchPhone);
                SoftKeyboardUtil.hideSoftKeyboard(getContext(), views);
                JSONObject js = new JSONObject();
                page = 1;
                firstPageShown = false;
                searchType = 2;
                try {
                    js.put("token", userInfo.getToken());
                    js.put("tradetype", String.valueOf(tradetype));
                    js.put("page", String.valueOf(page));
                    // The typed number is put first; the check below then overwrites the same key
                    // with the mobile field when it is not "-1", because put replaces an existing
                    // key.
                    js.put("mobile", edtSearchPhone.getText().toString().trim());
                    if (!"-1".equals(mobile)) {
                        js.put("mobile", String.valueOf(mobile));
                    }
                    presenter.receiveLoveDelivery(js.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_release_requirements://发布需求
                // When getTyoo() returns "0", a dialog toast asks for real-name verification and
                // no screen opens.
                if ("0".equals(userInfo.getTyoo())) {
                    ShowToast.toastDialog(getContext(), "请先进行实名认证！");
                    return;
                }
                // The current trade type chooses the screen: 1 opens LoveAreBuyingActivity and 2
                // opens SellLoveActivity.
                if (tradetype == 1) {
                    Intent toMyIncome = new Intent();
                    toMyIncome.setClass(getContext(), LoveAreBuyingActivity.class);
                    startActivity(toMyIncome);
                } else if (tradetype == 2) {
                    Intent toMyIncome = new Intent();
                    toMyIncome.setClass(getContext(), SellLoveActivity.class);
                    startActivity(toMyIncome);
                }
                break;
            case R.id.bu_demand_type://需采购
                // Switching to type 1 updates the button text and backgrounds, resets paging,
                // drops the phone filter and reloads page 1.
                mDialog = DialogUtils.createLoadingDialog(getContext(),"加载中");
                tvReleaseRequirements.setText("发布买入需求");
                buDemandType.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.login_but));
                butMakeOverType.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.login_but_close));
                JSONObject js3 = new JSONObject();
                page = 1;
                firstPageShown = false;
                tradetype = 1;
                searchType = 1;
                // Clearing the field together with searchType 1 keeps later refresh, scroll and
                // resume requests from sending a phone number.
                edtSearchPhone.setText("");
                try {
                    js3.put("token", userInfo.getToken());
                    js3.put("tradetype", String.valueOf(tradetype));
                    js3.put("page", String.valueOf(page));


                    if (!"-1".equals(mobile)) {
                        js3.put("mobile", String.valueOf(mobile));
                    }
                    presenter.receiveLoveDelivery(js3.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.bu_make_over_type://要转让
                // Mirror of the type-1 branch with tradetype 2 and the two button backgrounds
                // swapped.
                mDialog = DialogUtils.createLoadingDialog(getContext(),"加载中");
                tvReleaseRequirements.setText("发布转让需求");
                buDemandType.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.login_but_close));
                butMakeOverType.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.login_but));
                JSONObject js4 = new JSONObject();
                edtSearchPhone.setText("");
                page = 1;
                firstPageShown = false;
                tradetype = 2;
                searchType = 1;
                try {
                    js4.put("token", userInfo.getToken());
                    js4.put("tradetype", String.valueOf(tradetype));
                    js4.put("page", String.valueOf(page));


                    if (!"-1".equals(mobile)) {
                        js4.put("mobile", String.valueOf(mobile));
                    }
                    presenter.receiveLoveDelivery(js4.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * Factory used by BaseFragment to create the presenter that receives the receiveLoveDelivery
     * calls.
     */
    @Override
    public HomePageLoveTransmissionFragmentPresenter createPresenter() {
        return new HomePageLoveTransmissionFragmentPresenter();
    }

    @Override
    public HomePageLoveTransmissionFragmentModel createModel() {
        return new HomePageLoveTransmissionFragmentModelImpl();
    }

    /**
     * Supplies this fragment as the view, so the callbacks below are its replies.
     */
    @Override
    public HomePageLoveTransmissionFragmentView createView() {
        return this;
    }

    /**
     * Left empty; progress is shown by the loading dialog created before each request.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(final String info) {
        // The update is posted with runOnUiThread so view changes happen on the main thread,
        // whichever thread delivers the reply.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                DialogUtils.closeDialog(mDialog);
                // "-1" and "-2" are turned into fixed messages, and any other text is shown as it
                // is; every case first stops the spinner and closes the dialog.
                if ("-1".equals(info)) {
                    ShowToast.toastShortTime(getContext(), "请重新登录");
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(getContext(), "数据异常");
                } else {
                    ShowToast.toastShortTime(getContext(), info);
                }
            }
        });
    }

    @Override
    public void getTradeInfo(final LoveDeliveryBean loveDeliveryBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                DialogUtils.closeDialog(mDialog);
                // Uses the current page value. Example: after a refresh sets page to 1, the reply
                // replaces the figures, chart and list.
                if (page == 1) {

                    tvMinimumNumber.setText(loveDeliveryBean.getTradeInfo().getMin_price());//以今日已达成的最低成交价
                    tvAtPresentnumber.setText(loveDeliveryBean.getTradeInfo().getNow_price());//当前点数
                    tvLoveNumber.setText(loveDeliveryBean.getTradeInfo().getTradeOrder());//当前成交量
                    tvHighestNumber.setText(loveDeliveryBean.getTradeInfo().getMax_price());//以今天已达成的最高成交价
                    tvMakeaBargain.setText(loveDeliveryBean.getTradeInfo().getSuccessTotalOrder());//成交共
                    tvUpsAndDowns.setText(loveDeliveryBean.getTradeInfo().getRate());//升跌率

                    // The chart series are cleared and refilled from every page-1 response.
                    incomeBeanList.clear();
                    shanghai.clear();
                    // The lists were just cleared, so both fill loops run on every page-1 reply.
                    if (incomeBeanList.size() == 0) {

                        for (int j = 0; j < loveDeliveryBean.getResult().getVolumeLine().size(); j++) {
                            IncomeBean incomeBean = new IncomeBean();
                            incomeBean.setTradeDate(loveDeliveryBean.getResult().getVolumeLine().get(j).getDay());
                            incomeBean.setValue(Integer.valueOf(loveDeliveryBean.getResult().getVolumeLine().get(j).getVolume()));
                            incomeBeanList.add(incomeBean);
                        }
                        for (int i = 0; i < loveDeliveryBean.getResult().getRateLine().size(); i++) {

                            CompositeIndexBean shanghaiBean = new CompositeIndexBean();
                            shanghaiBean.setRate(Integer.valueOf(loveDeliveryBean.getResult().getRateLine().get(i).getRate()));
                            shanghaiBean.setTradeDate(loveDeliveryBean.getResult().getRateLine().get(i).getDay());
                            shanghai.add(shanghaiBean);
                        }

                    }
                    // The list is emptied and refilled in place so the existing adapter shows only
                    // the new page 1.
                    lthotGoods.clear();
                    lthotGoods.addAll(loveDeliveryBean.getTradeList());
                    //动态加载图表数据
                    initView();

                    // The first page-1 reply creates and attaches the adapter; later ones only
                    // notify it.
                    if (hotGoodsCommonAdapter == null) {
                        setAdatper();
                    } else {
                        hotGoodsCommonAdapter.notifyDataSetChanged();
                    }
                    // Set only after the adapter exists, so scroll loading, which waits for this
                    // flag, reaches the append path below with an adapter in place.
                    firstPageShown = true;
                    return;
                }
                // Later pages are appended. Example: 10 rows plus a 10-row page 2 give 20.
                lthotGoods.addAll(loveDeliveryBean.getTradeList());
                hotGoodsCommonAdapter.notifyDataSetChanged();

            }
        });

    }

    /**
     * Builds the row adapter over lthotGoods and attaches it; convert fills each row from one
     * TradeListBean.
     */
    private void setAdatper() {
        hotGoodsCommonAdapter = new CommonAdapter<LoveDeliveryBean.TradeListBean>(getContext(), R.layout.home_page_love_css, lthotGoods) {
            @Override
            protected void convert(ViewHolder holder, final LoveDeliveryBean.TradeListBean tradeListBean, int position) {
                // Forces wrap_content height so rows size to their content.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyOverstory = holder.getView(R.id.ly_overstory);
                ImageView imgGoods = holder.getView(R.id.img_goods);
                TextView tv_phone = holder.getView(R.id.tv_phone);
                TextView tvTheRecentDeal = holder.getView(R.id.tv_the_recent_deal);
                TextView tvTheUnitPrice = holder.getView(R.id.tv_the_unit_price);
                TextView tvNumberOf = holder.getView(R.id.tv_number_of);
                TextView tvTotalPrice = holder.getView(R.id.tv_total_price);
                TextView tvTheTransfer = holder.getView(R.id.tv_the_transfer);

                // When IsPost is "1", the row's action button is hidden.
                if ("1".equals(tradeListBean.getIsPost())) {
                    tvTheTransfer.setVisibility(View.GONE);
                } else {
                    tvTheTransfer.setVisibility(View.VISIBLE);
                }

                // The label follows tradetype at bind time, so notifyDataSetChanged after a type
                // switch relabels the rows.
                if (tradetype == 1) {
                    tvTheTransfer.setText("转让");
                } else if (tradetype == 2) {
                    tvTheTransfer.setText("买入");
                }

                ImgUtils.setViewImg(mContext, tradeListBean.getAvatar(), imgGoods);
                String mobile = tradeListBean.getMobile();
                // Longer numbers keep the first 3 and last 4 characters. Example: "0123456789"
                // shows "012***6789"; numbers of 9 characters or fewer show only "***".
                if (mobile.length() > 9) {
                    tv_phone.setText(mobile.substring(0, 3) + "***" + mobile.substring(mobile.length() - 4, mobile.length()));
                } else {
                    tv_phone.setText("***");
                }

                tvTheRecentDeal.setText("最近30日成交：" + tradeListBean.getMonthTotal());
                tvTheUnitPrice.setText("单价：" + tradeListBean.getPrice());
                tvNumberOf.setText("数量：" + tradeListBean.getNum());
                tvTotalPrice.setText("总价：" + tradeListBean.getTotalprice());

                tvTheTransfer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // Type 1 opens LoveTradingActivity and type 2 opens LoveOrderInfoActivity;
                        // both get the row id as "strId".
                        if (tradetype == 1) {
                            intent.setClass(getContext(), LoveTradingActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("strId", tradeListBean.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (tradetype == 2) {
                            intent.setClass(getContext(), LoveOrderInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("strId", tradeListBean.getId());
                            intent.putExtras(bundle);
                            startActivity(intent);

                        }
                    }
                });
            }
        };
        rvExchange.setAdapter(hotGoodsCommonAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (typeOnRem > 0) {//首次显示不刷新，之后每次恢复时刷新
            // Every resume after the first, including a return from a screen this fragment
            // started, reloads the user from LitePal and page 1 of the current type.
            userInfo = DataSupport.findFirst(UserInfo.class);
            JSONObject js3 = new JSONObject();
            page = 1;
            firstPageShown = false;
            try {
                js3.put("token", userInfo.getToken());
                js3.put("tradetype", String.valueOf(tradetype));
                js3.put("page", String.valueOf(page));


                // A phone search stays in effect across resumes while searchType is 2.
                if (searchType == 2) {
                    js3.put("mobile", edtSearchPhone.getText().toString().trim());
                }
                presenter.receiveLoveDelivery(js3.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            typeOnRem++;
        }
    }
}
