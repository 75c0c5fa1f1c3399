/*
 * Drives the home exercise screen. It counts steps from accelerometer readings and keeps the daily
 * count in a local CountRecord row, keyed by UtilsTime.getNewTitme(), which is uploaded through
 * the presenter. initViews sends presenter requests for user data, banners, the donation list, the
 * announcement and the version, and starts a one-shot location fix that is uploaded too. Each
 * reply comes back through a view callback that moves to the UI thread and fills widgets; most of
 * these callbacks also close the shared mDialog. The cached userInfo supplies the token for every
 * request, and each user-info reply replaces it and redraws the stats through setInfo. The two
 * lists share one page counter and the firstPageShown flag, which gate loading more items on
 * scroll.
 */
package com.mall.gooddynamicmall.homemaininterface.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.mall.gooddynamicmall.MyAplication;
import com.mall.gooddynamicmall.R;
import com.mall.gooddynamicmall.base.BaseFragment;
import com.mall.gooddynamicmall.dp.CountRecord;
import com.mall.gooddynamicmall.dp.UserInfo;
import com.mall.gooddynamicmall.homemaininterface.date.BannerAdsBean;
import com.mall.gooddynamicmall.homemaininterface.date.BannerImgBean;
import com.mall.gooddynamicmall.homemaininterface.date.CaringDonationListBean;
import com.mall.gooddynamicmall.homemaininterface.date.CodeValidationBean;
import com.mall.gooddynamicmall.homemaininterface.date.CompassionActivityBean;
import com.mall.gooddynamicmall.homemaininterface.date.VersionControlBean;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageExerciseFragmentModel;
import com.mall.gooddynamicmall.homemaininterface.model.HomePageExerciseFragmentModelImpl;
import com.mall.gooddynamicmall.homemaininterface.presenter.HomePageExerciseFragmentPresenter;
import com.mall.gooddynamicmall.homemaininterface.view.HomePageExerciseFragmentView;
import com.mall.gooddynamicmall.movement.ui.AlwaysLoveActivity;
import com.mall.gooddynamicmall.movement.ui.CertificationAnnouncementActivity;
import com.mall.gooddynamicmall.movement.ui.CharityActivity;
import com.mall.gooddynamicmall.movement.ui.DonatedLoveActivity;
import com.mall.gooddynamicmall.movement.ui.GivingDetailsInfoActivity;
import com.mall.gooddynamicmall.movement.ui.InformationActivity;
import com.mall.gooddynamicmall.movement.ui.LoveCompassionActivity;
import com.mall.gooddynamicmall.movement.ui.LoveTransferActivity;
import com.mall.gooddynamicmall.movement.ui.MembershipGradeActivity;
import com.mall.gooddynamicmall.movement.ui.SchoolOfBusinessActivity;
import com.mall.gooddynamicmall.movement.ui.ScottMapActivity;
import com.mall.gooddynamicmall.movement.ui.SweepTheYardActivity;
import com.mall.gooddynamicmall.movement.ui.ThereAreTasksActivity;
import com.mall.gooddynamicmall.mysystemsettings.ui.RealNameAuthenticationActivity;
import com.mall.gooddynamicmall.utils.CheckPermissionUtils;
import com.mall.gooddynamicmall.utils.GetUserInformation;
import com.mall.gooddynamicmall.utils.LoginAgainToken;
import com.mall.gooddynamicmall.utils.ShowToast;
import com.mall.gooddynamicmall.utils.dialogview.DialogUtils;
import com.mall.gooddynamicmall.utils.dialogview.TipsDialog;
import com.mall.gooddynamicmall.utils.img.GlideImageLoader;
import com.mall.gooddynamicmall.utils.img.ImgUtils;
import com.mall.gooddynamicmall.utils.img.RoundProgressBar;
import com.mall.gooddynamicmall.utils.time.UtilsTime;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * Serves as its own presenter view (createView returns this), its click handler and its sensor
 * listener, so presenter replies, taps and sensor events all read and write the same fields, and
 * the listeners below post UI work through runOnUiThread.
 */
public class HomePageExerciseFragment extends BaseFragment<HomePageExerciseFragmentModel, HomePageExerciseFragmentView, HomePageExerciseFragmentPresenter>
        implements HomePageExerciseFragmentView, View.OnClickListener, SensorEventListener {
    private static final int ON_LAYOUT_RES = R.layout.home_page_exercise_fragment;
    /**
     * Inflated once and kept for the fragment's life; onCreateView hands back this same instance
     * each time the view is recreated, so widget state and bound fields survive.
     */
    private View fragView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_hot_goods)
    RecyclerView rvAssociation;
    @BindView(R.id.rv_activity_goods)
    RecyclerView rvOneActivity;
    @BindView(R.id.ly_caring_donation)
    LinearLayout lyCaringDonation;
    @BindView(R.id.ly_compassion_activity)
    LinearLayout lyCompassionActivity;
    @BindView(R.id.sv_refresh)
    ScrollView svRefresh;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_ertificationc_announcement)
    TextView tvErtificationAnnouncement;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.roundProgressBar2)
    RoundProgressBar roundProgressBar;
    @BindView(R.id.tv_love_number)
    TextView tvLoveNumber;
    @BindView(R.id.tv_love_value)
    TextView tvLoveValue;
    @BindView(R.id.tv_today_love_number)
    TextView tvTodayLoveNumber;
    @BindView(R.id.tv_calorie_number)
    TextView tvCalorieNumber;
    @BindView(R.id.tv_walk_number)
    TextView tvWalkNumber;
    @BindView(R.id.tv_but_kep)
    TextView tvButKep;
    @BindView(R.id.tv_liveness)
    TextView tvLiveness;
    /**
     * Cached user row whose token goes into every request, so a stored UserInfo row must exist
     * before initViews runs; setUseInfo replaces it, and several callbacks reload it from LitePal.
     */
    private UserInfo userInfo;
    private CommonAdapter<CaringDonationListBean.CaringDonationInfo> myTeamInfoCommonAdapter;
    /**
     * Counts onResume calls. The first two resumes only increment it; from the third resume on,
     * each one saves the steps and reloads the announcement.
     */
    private int typeOnRem = 0;
    /**
     * Set to 1 only by the save-steps button, so setKeepTheStep shows the server's message for
     * that save and then resets it to 0; saves started by initViews or onResume leave it at 0 and
     * stay silent.
     */
    private int keptsType = 0;
    /**
     * Real-name prompt, kept so setUseInfo can check whether one is already showing before it
     * opens another.
     */
    private Dialog dialogOne;
    private List<CaringDonationListBean.CaringDonationInfo> ltMyTeamInfo = new ArrayList();
    /**
     * Page number sent with list requests. A tab tap resets it to 1, and the scroll listener of
     * either list raises it before building the next request.
     */
    private int page = 1;
    /**
     * Whether the reply to the latest page-1 request has been shown; later pages are requested
     * only after it.
     */
    private boolean firstPageShown;
    private int typeReom = -1;
    /**
     * Optional-update prompt, held in a field so its own button listener can dismiss it after
     * opening the download link.
     */
    private Dialog dloOne;
    private int startY;
    /**
     * Items of the charity-activity list, cleared or appended by setCompassionActivityInfo and
     * shown by compassionActivityAdpater.
     */
    private List<CompassionActivityBean.CompassionActivityInfo> ltCom = new ArrayList();
    private CommonAdapter<CompassionActivityBean.CompassionActivityInfo> compassionActivityAdpater;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private TextView showTextView;
    /**
     * Latitude and longitude of the last successful fix, stored as strings and sent as lats and
     * lngs in the position upload.
     */
    private String latitude;
    private String longitude;
    /**
     * Today's step count in memory. It starts from the stored row or the server value in
     * initViews, rises by one for each detected step, is written to today's CountRecord, and is
     * what setKep uploads.
     */
    private int mStepSumCom = 0;
    private int countNumbet = 1;
    private String TAG = "HomePageExerciseFragment";
    private int loveType = 1;
    private SensorManager sensorManager;
    private Sensor magneticSensor;
    private Sensor accelerometerSensor;
    private Sensor gyroscopeSensor;
    private int dowmType = 1;
    /**
     * Timestamp of the previous gyroscope event, in nanoseconds. Zero means no event has been seen
     * yet, so the first event only records its time.
     */
    private float timestamp;
    /**
     * Converts sensor timestamps from nanoseconds to seconds: a difference of 1,000,000,000 ns
     * becomes 1.0 s.
     */
    private static final float NS2S = 1.0f / 1000000000.0f;
    /**
     * Banner entries received so far; each banner reply appends to this list and does not replace
     * it.
     */
    private List<BannerImgBean.BannerInfo> bannerList = new ArrayList<>();
    /**
     * Accumulated rotation about the x, y and z axes in radians, built by integrating gyroscope
     * rates over time.
     */
    private float[] angle = new float[3];
    private String province;
    private String city;
    private String area;

    /**
     * 初始化控件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and initViews happen only on the first call, so the startup requests
        // and listeners are set up once per fragment instance and not on every view recreation.
        if (null == fragView) {
            fragView = inflater.inflate(ON_LAYOUT_RES, null);
            ButterKnife.bind(this, fragView);
            //实例化控件
            initViews();
        }
        // The cached view may still be attached to the container from an earlier pass; a view can
        // have only one parent, so it is detached here before being returned.
        ViewGroup parent = (ViewGroup) fragView.getParent();
        if (parent != null) {
            parent.removeView(fragView);
        }
        return fragView;
    }

    /**
     * Registers this fragment for gyroscope, magnetic and accelerometer events at game rate.
     * onPause unregisters all three, but onResume registers only the accelerometer again.
     */
    private void setSencor() {
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // 获得地磁、加速度和陀螺仪传感器
        magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // 注册陀螺仪监听事件；
        sensorManager.registerListener(this, gyroscopeSensor,
                SensorManager.SENSOR_DELAY_GAME);
        // 注册地磁传感器监听事件；
        sensorManager.registerListener(this, magneticSensor,
                SensorManager.SENSOR_DELAY_GAME);
        // 注册加速度监听事件；
        sensorManager.registerListener(this, accelerometerSensor,
                SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * 实例化控件控件
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Runs once per fragment. It restores today's step count, sends the startup requests,
        // starts sensors and location, and wires the scroll and pull-to-refresh listeners; all
        // requests below take their token from userInfo.
        rvAssociation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOneActivity.setLayoutManager(new LinearLayoutManager(getContext()));
        // Read the stored user first; setInfo and every request below dereference it.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (ltCoun == null) {
            ltCoun = new ArrayList();
        } else {
            ltCoun.clear();
        }
        // Today's CountRecord rows, matched on the key from UtilsTime.getNewTitme(); the query
        // result replaces whatever list was held.
        ltCoun = DataSupport.select("walkStep", "stepKey").where("stepKey = ? ", UtilsTime.getNewTitme()).find(CountRecord.class);
        if (ltCoun.size() > 0) {
            // When the user's stored step key equals today's key, the stored user's step count
            // wins and is written over today's local row; otherwise the local row's count is kept.
            // Example: local row 1200 and user steps 1500 with today's key shows 1500 and writes
            // 1500 to the row.
            if (UtilsTime.getNewTitme().equals(userInfo.getStepkey())) {
                mStepSumCom = Integer.valueOf(userInfo.getSteps());
                CountRecord mCountRecord = new CountRecord();
                mCountRecord.setWalkStep(mStepSumCom);
                mCountRecord.updateAll(" stepKey = ? ", UtilsTime.getNewTitme());
                tvButKep.setText(String.valueOf(mStepSumCom));
            } else {
                mStepSumCom = ltCoun.get(0).getWalkStep();
                tvButKep.setText(String.valueOf(mStepSumCom));
            }
        } else {
            // No row exists for today, so counting starts at 0: a new row is saved and 0 steps are
            // uploaded with today's key.
            try {
                mStepSumCom = 0;
                CountRecord mCountRecord = new CountRecord();
                mCountRecord.setWalkStep(mStepSumCom);
                mCountRecord.setStepKey(UtilsTime.getNewTitme());
                mCountRecord.save();
                JSONObject jsObj = new JSONObject();
                jsObj.put("token", userInfo.getToken());
                jsObj.put("steps", String.valueOf(mStepSumCom));
                jsObj.put("key", UtilsTime.getNewTitme());
                tvButKep.setText(String.valueOf(mStepSumCom));
                // The save reply reaches setKeepTheStep, which reloads the user and requests fresh
                // user data.
                presenter.keepTheStep(jsObj.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("token", userInfo.getToken());
            // Fresh user data arrives in setUseInfo, which redraws the stats that setInfo fills
            // from the stored copy just below.
            presenter.getUserInformationBean(jsObj.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Fills the stat widgets from the stored user right away, before the fresh reply arrives,
        // then starts the sensors and permissions plus location.
        setInfo();
        setSencor();
        //初始化权限
        initPermission();
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("token", userInfo.getToken());
            // Banner image reply arrives in setBannerImgInfo.
            presenter.getBannerImgInfo(jsObj.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("token", userInfo.getToken());
            jsObj.put("page", String.valueOf(page));
            // The loading dialog stays up until a reply callback closes mDialog; several callbacks
            // close it, so whichever reply comes first dismisses it.
            mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
            presenter.getCaringDonationList(jsObj.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("token", userInfo.getToken());
            // The announcement reply arrives in setBannerAdsInfo, which shows the first title.
            presenter.getBannerAdsInfo(jsObj.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        rvAssociation.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停止时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    try {
                        JSONObject jsObj = new JSONObject();
                        // Both lists share the page counter. An idle scroll state requests the
                        // next page once page 1 is shown and the list has reached its end.
                        page += 1;
                        jsObj.put("token", userInfo.getToken());
                        jsObj.put("page", String.valueOf(page));
                        presenter.getCaringDonationList(jsObj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Same paging gate as the donation list, but it asks for the next charity-activity page.
        // page is raised before the request is built, so once page 1 is shown and the list end is
        // reached, the request carries page 2.
        rvOneActivity.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动停止时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && firstPageShown
                        && !recyclerView.canScrollVertically(1)) {
                    try {
                        JSONObject jsObj = new JSONObject();
                        page += 1;
                        jsObj.put("token", userInfo.getToken());
                        jsObj.put("page", String.valueOf(page));
                        presenter.getCompassionActivityInfo(jsObj.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        try {
            JSONObject jsObj = new JSONObject();
            jsObj.put("token", userInfo.getToken());
            // The version reply goes to setVersionControlBean, which may open an optional or a
            // blocking update dialog.
            presenter.getVersionControlBean(jsObj.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Pulling to refresh only asks for user information again; setUseInfo or showToast stops
        // the spinner when the reply or an error arrives.
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    JSONObject jsObj = new JSONObject();
                    jsObj.put("token", userInfo.getToken());
                    // The refresh reuses the cached userInfo token, not a fresh database read.
                    presenter.getUserInformationBean(jsObj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Copies the user's stats into the widgets. The love value joins credit2 and credit3 with a
     * plus sign, so 30 and 5 show as "30+5".
     */
    private void setInfo() {
        tvLoveNumber.setText(userInfo.getCredit1());
        tvTodayLoveNumber.setText(userInfo.getDaylove());
        tvLoveValue.setText(userInfo.getCredit2() + "+" + userInfo.getCredit3());
        tvLiveness.setText(userInfo.getActivation());
        tvCalorieNumber.setText(userInfo.getCalorie());
        tvWalkNumber.setText(userInfo.getDistance());
        tvButKep.setText(userInfo.getSteps());
        // The ring's max is the mission target when that is a positive number, otherwise 10000; a
        // null or empty target leaves the max as it was. Integer.valueOf throws
        // NumberFormatException on non-numeric text.
        if (userInfo.getMission_target_steps() != null && !"".equals(userInfo.getMission_target_steps())) {
            if (Integer.valueOf(userInfo.getMission_target_steps()) > 0) {
                roundProgressBar.setMax(Integer.valueOf(userInfo.getMission_target_steps()));
            } else {
                roundProgressBar.setMax(10000);
            }
        }
        if (userInfo.getSteps() != null && !"".equals(userInfo.getSteps())) {
            // Progress is the user's step count against that max; for example, 2500 of 10000 fills
            // a quarter of the ring.
            roundProgressBar.setProgress(Integer.valueOf(userInfo.getSteps()));
        }
    }

    private void initPermission() {
        // Asks for whichever permissions the helper reports as missing, with request code 100.
        // Location starts at once afterwards and does not wait for the user's answer.
        String permissions[] = CheckPermissionUtils.checkPermission(getActivity());
        if (permissions.length != 0) {
            //进行权限请求
            ActivityCompat.requestPermissions(getActivity(),
                    permissions,
                    100);
        }
        initLocation();
    }

    /**
     * 初始化定位
     *
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(MyAplication.getAppContext());
        // Options from getDefaultOption are set here and applied again in startLocation; results
        // arrive in locationListener.
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    /**
     * 开始定位
     *
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Asks for a single high-accuracy fix with reverse geocoding, so the listener gets one
        // result that carries address, province, city and district.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // setLocationProtocol is a static setter on the option class, not a call on mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }

    /**
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored. Error code 0 shows the city, stores the place fields and
            // uploads them. Any other code returns before the upload, so a failed fix sends
            // nothing and the failure text built in sb goes no further.
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    tvHomeAddress.setText(location.getCity());
                    province = location.getProvince();
                    city = location.getCity();
                    area = location.getDistrict();
                    longitude = String.valueOf(location.getLongitude());
                    latitude = String.valueOf(location.getLatitude());
                    sb.append("地    址    : " + location.getAddress() + "\n");
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                    return;
                }
                String result = sb.toString();
                try {
                    // Upload body: the token, longitude as lngs, latitude as lats, then province,
                    // city and district as area, all taken from this fix.
                    JSONObject jsObj = new JSONObject();
                    jsObj.put("token", userInfo.getToken());
                    jsObj.put("lngs", longitude);
                    jsObj.put("lats", latitude);
                    jsObj.put("province", province);
                    jsObj.put("city", city);
                    jsObj.put("area", area);
                    presenter.uploadPositioning(jsObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };


    /**
     * Gives the image URLs to the banner with a Glide loader and starts playback; item clicks are
     * ignored.
     */
    private void setBanner(List listImg) {
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(listImg);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    @OnClick({R.id.img_there_are_tasks, R.id.img_charity, R.id.img_school_business, R.id.img_membership_grade,
            R.id.img_information, R.id.img_bracelet, R.id.img_scan, R.id.tv_always_love, R.id.tv_love_number,
            R.id.tv_love_value, R.id.ly_caring_donation, R.id.ly_compassion_activity, R.id.tv_active,
            R.id.tv_liveness, R.id.tv_xiu, R.id.tv_ertificationc_announcement, R.id.tv_home_address, R.id.tv_love_value_one, R.id.ly_new_message})
    public void onClick(View v) {
        // Runs before every click is dispatched, while a user is loaded.
        if (userInfo != null) {
            GetUserInformation.getUserInfo(userInfo.getTalen());
        }
        // Most cases open a screen. The two tab cases reload a list, tv_xiu saves steps,
        // tv_home_address opens the map picker, and the bracelet only shows a toast.
        switch (v.getId()) {
            case R.id.img_there_are_tasks: //任务
                Intent intent1 = new Intent();
                intent1.setClass(getContext(), ThereAreTasksActivity.class);
                startActivity(intent1);
                break;
            case R.id.img_charity: //慈善
                Intent intent2 = new Intent();
                intent2.setClass(getContext(), CharityActivity.class);
                startActivity(intent2);
                break;
            case R.id.img_school_business: //商学院
                Intent intent3 = new Intent();
                intent3.setClass(getContext(), SchoolOfBusinessActivity.class);
                startActivity(intent3);
                break;
            case R.id.img_membership_grade: //升级
                Intent intent4 = new Intent();
                intent4.setClass(getContext(), MembershipGradeActivity.class);
                startActivity(intent4);
                break;
            case R.id.img_information: //资讯
                Intent intent5 = new Intent();
                intent5.setClass(getContext(), InformationActivity.class);
                startActivity(intent5);
                break;
            case R.id.img_bracelet: //手环
                ShowToast.toastDialog(getContext(), "功能研发中");
                break;
            case R.id.img_scan: //扫一扫
                Intent intent6 = new Intent();
                intent6.setClass(getContext(), SweepTheYardActivity.class);
                // The scanner's result comes back to onActivityResult under REQUEST_CODE (111).
                startActivityForResult(intent6, REQUEST_CODE);
                break;
            case R.id.tv_always_love:
            // The three AlwaysLoveActivity cases differ only in identifyType: 0 for the love
            // number, 1 for the large love value, 2 for liveness.
            case R.id.tv_love_number: //小值 爱心值
                Intent intent7 = new Intent();
                Bundle bundle1 = new Bundle();
                intent7.setClass(getContext(), AlwaysLoveActivity.class);
                bundle1.putInt("identifyType", 0);
                intent7.putExtras(bundle1);
                startActivity(intent7);
                break;
            case R.id.tv_love_value: //大值 大爱值
            case R.id.tv_love_value_one: //大值 大爱值
                Intent intent8 = new Intent();
                Bundle bundle2 = new Bundle();
                intent8.setClass(getContext(), AlwaysLoveActivity.class);
                bundle2.putInt("identifyType", 1);
                intent8.putExtras(bundle2);
                startActivity(intent8);
                break;
            case R.id.tv_active: //活跃度 活跃度
            case R.id.tv_liveness:
                Intent intent9 = new Intent();
                Bundle bundle3 = new Bundle();
                intent9.setClass(getContext(), AlwaysLoveActivity.class);
                bundle3.putInt("identifyType", 2);
                intent9.putExtras(bundle3);
                startActivity(intent9);
                break;
            case R.id.ly_caring_donation:  //关爱捐赠
                try {
                    // Switching to donations shows its list and highlights its tab. It resets page
                    // to 1 and firstPageShown to false, so scrolling cannot ask for page 2 until
                    // the page-1 reply has been shown.
                    rvOneActivity.setVisibility(View.GONE);
                    rvAssociation.setVisibility(View.VISIBLE);
                    lyCaringDonation.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                    lyCompassionActivity.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                    page = 1;
                    firstPageShown = false;
                    loveType = 1;
                    JSONObject jsObj = new JSONObject();
                    jsObj.put("token", userInfo.getToken());
                    jsObj.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
                    presenter.getCaringDonationList(jsObj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.ly_compassion_activity: //慈善活动
                try {
                    // Mirror of the donation tab for charity activities: the other list becomes
                    // visible, the highlight swaps, and the page-1 request goes to
                    // getCompassionActivityInfo.
                    rvOneActivity.setVisibility(View.VISIBLE);
                    rvAssociation.setVisibility(View.GONE);
                    lyCaringDonation.setBackgroundColor(getResources().getColor(R.color.home_love_background));
                    lyCompassionActivity.setBackgroundColor(getResources().getColor(R.color.login_bunt));
                    page = 1;
                    firstPageShown = false;
                    loveType = 2;
                    JSONObject jsObj = new JSONObject();
                    jsObj.put("token", userInfo.getToken());
                    jsObj.put("page", String.valueOf(page));
                    mDialog = DialogUtils.createLoadingDialog(getContext(), "加载中");
                    presenter.getCompassionActivityInfo(jsObj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case R.id.tv_xiu: //存入步数
                // keptsType 1 marks this save as started by the user, so setKeepTheStep shows the
                // server's reply text for it.
                keptsType = 1;
                mDialog = DialogUtils.createLoadingDialog(getContext(), "保存中");
                setKep();
                break;
            case R.id.tv_ertificationc_announcement:
            case R.id.ly_new_message:
                Intent intent10 = new Intent();
                intent10.setClass(getContext(), CertificationAnnouncementActivity.class);
                startActivity(intent10);
                break;
            case R.id.tv_home_address:
                //初始化权限
                initPermissionS();
                break;
            default:
                break;
        }
    }

    private void initPermissionS() {
        // The permission check here uses the fragment's context. The map picker then opens right
        // away, and its choice returns under request code 1001.
        String permissions[] = CheckPermissionUtils.checkPermission(getContext());
        if (permissions.length != 0) {
            //进行权限请求
            ActivityCompat.requestPermissions(getActivity(),
                    permissions,
                    100);
        }
        Intent intent10 = new Intent();
        intent10.setClass(getContext(), ScottMapActivity.class);
        startActivityForResult(intent10, 1001);
    }

    private void setKep() {
        // Uploads today's count. If a row for today exists, the in-memory count is sent as it is;
        // otherwise the count resets to 0, a new row is saved, and 0 is sent. Example: 3400 steps
        // with today's row present sends steps "3400" under today's key.
        if (ltCoun == null) {
            ltCoun = new ArrayList();
        } else {
            ltCoun.clear();
        }
        ltCoun = DataSupport.select("walkStep", "stepKey").where("stepKey = ? ", UtilsTime.getNewTitme()).find(CountRecord.class);
        if (ltCoun.size() > 0) {
            try {
                JSONObject jsObj = new JSONObject();
                jsObj.put("token", userInfo.getToken());
                jsObj.put("steps", String.valueOf(mStepSumCom));
                jsObj.put("key", UtilsTime.getNewTitme());
                presenter.keepTheStep(jsObj.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            try {
                mStepSumCom = 0;
                CountRecord mCountRecord = new CountRecord();
                mCountRecord.setWalkStep(mStepSumCom);
                mCountRecord.setStepKey(UtilsTime.getNewTitme());
                mCountRecord.save();
                JSONObject jsObj = new JSONObject();
                jsObj.put("token", userInfo.getToken());
                jsObj.put("steps", String.valueOf(mStepSumCom));
                jsObj.put("key", UtilsTime.getNewTitme());
                tvButKep.setText(String.valueOf(mStepSumCom));
                presenter.keepTheStep(jsObj.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public HomePageExerciseFragmentModel createModel() {
        return new HomePageExerciseFragmentModelImpl();
    }

    @Override
    public HomePageExerciseFragmentPresenter createPresenter() {
        return new HomePageExerciseFragmentPresenter();
    }

    /**
     * The fragment itself is the view, so presenter replies land in the set methods below.
     */
    @Override
    public HomePageExerciseFragmentView createView() {
        return this;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void statisticsNumber(int number) {

    }

    @Override
    public void showToast(String info) {
        // Runs on the UI thread, stops the refresh spinner and closes mDialog. It then maps "-1"
        // to a forced re-login, "-2" to a generic data-error toast, and any other text to a toast
        // showing that text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
                DialogUtils.closeDialog(mDialog);
                if ("-1".equals(info)) {
                    LoginAgainToken.againLoginTwo(getContext());
                } else if ("-2".equals(info)) {
                    ShowToast.toastShortTime(getContext(), "数据异常");
                } else {
                    ShowToast.toastShortTime(getContext(), info);
                }
            }
        });
    }

    /**
     * Request code for the scanner; the map picker uses 1001.
     */
    public static final int REQUEST_CODE = 111;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code: scanner results go to the presenter for validation, and
        // map picks update the address label.
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    // result_type 1 carries the decoded text in result_string, and 2 means
                    // decoding failed; a missing bundle ends handling early.
                    if (bundle.getInt("result_type") == 1) {
                        String strMes = bundle.getString("result_string");
                        try {
                            // Reloads the stored user so the token is read from the database right
                            // before the scan is sent for validation.
                            userInfo = DataSupport.findFirst(UserInfo.class);
                            JSONObject jsObj = new JSONObject();
                            jsObj.put("token", userInfo.getToken());
                            jsObj.put("scan_result", strMes);
                            presenter.scanCodeValidation(jsObj.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 1001:
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    String lon = bundle.getString("lon");
                    String lat = bundle.getString("lat");
                    String address = bundle.getString("address");
                    String province = bundle.getString("province");
                    String city = bundle.getString("city");
                    String area = bundle.getString("area");
                    // The picked address replaces the city text shown in the header.
                    tvHomeAddress.setText(address);
                }
                break;
        }
    }

    @Override
    public void setBannerImgInfo(BannerImgBean bannerImgInfo) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Collects each entry's thumb URL in the server's order for the banner widget, so
                // two entries give [thumb0, thumb1]; the full entries are appended to bannerList.
                DialogUtils.closeDialog(mDialog);
                List listOne = new ArrayList();
                for (int i = 0; i < bannerImgInfo.getBanner().size(); i++) {
                    listOne.add(bannerImgInfo.getBanner().get(i).getThumb());
                }
                bannerList.addAll(bannerImgInfo.getBanner());
                setBanner(listOne);
            }
        });
    }

    @Override
    public void setUseInfo(UserInfo loginEntity) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                refreshLayout.setRefreshing(false);
                // Replaces the cached user with the reply, so later requests use its token and
                // setInfo draws its stats.
                userInfo = loginEntity;
                // An unverified account (getTyoo "0") gets a real-name prompt, but only when no
                // prompt is showing, so repeated refreshes do not stack dialogs.
                if ("0".equals(userInfo.getTyoo()) && (dialogOne == null || !dialogOne.isShowing())) {
                    dialogOne = TipsDialog.createLoadingDialog(getContext(), "未实名认证，请先进行认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent1 = new Intent();
                            intent1 = new Intent();
                            intent1.setClass(getContext(), RealNameAuthenticationActivity.class);
                            startActivity(intent1);
                            dialogOne.dismiss();
                        }
                    });
                }
                setInfo();
            }
        });
    }

    @Override
    public void setCaringDonationList(CaringDonationListBean caringDonationList) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // The first reply ever builds the adapter. After that, page 1 replaces the list
                // and any other page appends. Example: with 10 items per page, pages 1, 2 and 3
                // give 10, 20 and 30 items, and tapping the tab again drops back to page 1's
                // items.
                if (myTeamInfoCommonAdapter == null) {
                    ltMyTeamInfo.clear();
                    ltMyTeamInfo.addAll(caringDonationList.getList());
                    setAdapter();
                    firstPageShown = true;
                } else {
                    // page is read when the reply is handled, so it reflects the latest value the
                    // tab or scroll listener set.
                    if (page == 1) {
                        ltMyTeamInfo.clear();
                        ltMyTeamInfo.addAll(caringDonationList.getList());
                        firstPageShown = true;
                    } else {
                        ltMyTeamInfo.addAll(caringDonationList.getList());
                    }
                    myTeamInfoCommonAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setKeepTheStep(String strInfo) {
        // After a save, reloads the stored user and asks for fresh user data; that reply lands in
        // setUseInfo, which redraws the step count and the ring.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                // Shows the server's text only for a save started by the button, then clears the
                // flag so automatic saves stay silent.
                if (keptsType == 1) {
                    ShowToast.toastShortTime(getContext(), strInfo);
                    keptsType = 0;
                }
                userInfo = DataSupport.findFirst(UserInfo.class);
                try {
                    JSONObject jsObj = new JSONObject();
                    jsObj.put("token", userInfo.getToken());
                    presenter.getUserInformationBean(jsObj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setCompassionActivityInfo(CompassionActivityBean compassionActivityInfo) {
        // Same replace-or-append rule as setCaringDonationList, applied to ltCom and the activity
        // adapter.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if (compassionActivityAdpater == null) {
                    ltCom.clear();
                    ltCom.addAll(compassionActivityInfo.getList());
                    setAdapterCompassionActivity();
                    firstPageShown = true;
                } else {
                    if (page == 1) {
                        ltCom.clear();
                        ltCom.addAll(compassionActivityInfo.getList());
                        firstPageShown = true;
                    } else {
                        ltCom.addAll(compassionActivityInfo.getList());
                    }
                    compassionActivityAdpater.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setBannerAdsInfo(BannerAdsBean bannerAdsInfo) {
        // Shows the first roll entry's title as the announcement; a null or empty roll leaves the
        // current text.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.closeDialog(mDialog);
                if (bannerAdsInfo != null && bannerAdsInfo.getRoll().size() > 0) {
                    tvErtificationAnnouncement.setText(bannerAdsInfo.getRoll().get(0).getTitle());
                }
            }
        });
    }

    @Override
    public void setVersionControlBean(VersionControlBean versionControlBean) {
        // Compares the installed versionName with the server's A_VERSION; equal values show
        // nothing. Otherwise A_isUpdate "1" opens the blocking dialog, and any other value opens a
        // dismissable prompt whose button opens A_URL. Exceptions, such as from getPackageInfo,
        // are printed and skipped, and mDialog is not touched.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (versionControlBean != null) {
                        PackageManager pm = getActivity().getPackageManager();
                        String versionName = pm.getPackageInfo(getActivity().getPackageName(), 0).versionName;
                        if (versionName.equals(versionControlBean.getData().getA_VERSION())) {
                        } else {
                            //判断是否强制更新
                            if ("1".equals(versionControlBean.getData().getA_isUpdate())) {
                                createMandatoryDialog(versionControlBean.getData().getA_content(), versionControlBean.getData().getA_URL());
                            } else {
                                dloOne = TipsDialog.createLoadingDialog(getContext(), versionControlBean.getData().getA_content(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        try {
                                            Uri uri = Uri.parse(versionControlBean.getData().getA_URL());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            startActivity(intent);
                                            dloOne.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void getCodeValidationBean(CodeValidationBean codeValidationBean) {
        // Type "1" means the scanned code is a transfer address, passed as loveAddress to the
        // transfer screen; any other type shows scan_result as a message.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if ("1".equals(codeValidationBean.getType())) {
                    Intent intent11 = new Intent();
                    intent11.setClass(getContext(), LoveTransferActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("loveAddress", codeValidationBean.getScan_result());
                    intent11.putExtras(bundle1);
                    startActivity(intent11);
                } else {
                    ShowToast.toastShortTime(getContext(), codeValidationBean.getScan_result());
                }
            }
        });
    }

    /**
     * Builds the forced-update dialog. Back presses and outside taps cannot close it, and both
     * buttons finish the host activity; the OK button first opens strUrl.
     */
    private void createMandatoryDialog(String content, String strUrl) {
        // 首先得到整个View
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.tips_dialog_css, null);
        // 获取整个布局
        LinearLayout layout = (LinearLayout) view
                .findViewById(R.id.dialog_loading_view);
        // 页面中显示文本
        TextView tvTip = (TextView) view.findViewById(R.id.tipTextView);
        TextView tvTipsTitle = (TextView) view.findViewById(R.id.tv_prompt);
        Button butOk = (Button) view.findViewById(R.id.but_ok);
        Button butColose = (Button) view.findViewById(R.id.but_colose);
        // 显示文本
        tvTip.setText(content);
        // 创建自定义样式的Dialog
        final Dialog loadingDialog = new Dialog(
                getContext(), R.style.MyDialogStyle);
        // These two settings leave the buttons as the only way out.
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setCanceledOnTouchOutside(false);// 点击空白处不能取消
        butOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(strUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                getActivity().finish();
                loadingDialog.dismiss();
            }
        });
        butColose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                loadingDialog.dismiss();
            }
        });
        // 设置布局
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        Window dialogWindow = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, height wrapping the content, centered on screen, with the shared pop-up
        // animation.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // 设置动画
        dialogWindow.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();
    }

    private void setAdapterCompassionActivity() {
        // Binds each activity row: thumbnail, time and title, with the type label hidden. A tap on
        // the header opens the activity detail screen with the item's id as strId.
        compassionActivityAdpater = new CommonAdapter<CompassionActivityBean.CompassionActivityInfo>(getContext(), R.layout.activity_article_share_css, ltCom) {
            @Override
            protected void convert(ViewHolder holder, CompassionActivityBean.CompassionActivityInfo compassionActivityInfo, int position) {
                // Row height is forced to wrap content on every bind, whatever the inflated layout
                // set.
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = holder.getView(R.id.ly_head);
                ImageView imgCon = holder.getView(R.id.img_con);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvTime = holder.getView(R.id.tv_time);
                TextView tvType = holder.getView(R.id.tv_type);
                ImgUtils.setViewImg(mContext, compassionActivityInfo.getThumb(), imgCon);
                tvTime.setText(compassionActivityInfo.getCreatetime());
                tvTitle.setText(compassionActivityInfo.getTitle());
                tvType.setVisibility(View.GONE);
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoveCompassionActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("strId", compassionActivityInfo.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        rvOneActivity.setAdapter(compassionActivityAdpater);
    }

    private void setAdapter() {
        // Binds each donation row: image, title, target total and donated total. The donate button
        // and the header open different screens, each given the item's id as strId.
        myTeamInfoCommonAdapter = new CommonAdapter<CaringDonationListBean.CaringDonationInfo>(getContext(), R.layout.home_page_exercise_donationt_css, ltMyTeamInfo) {
            @Override
            protected void convert(ViewHolder holder, CaringDonationListBean.CaringDonationInfo caringDonationInfo, int position) {
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                LinearLayout lyHead = holder.getView(R.id.ly_head);
                ImageView imgConDonation = holder.getView(R.id.img_con_donation);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvLoveTarget = holder.getView(R.id.tv_love_target);
                TextView tvLoveHaveDonate = holder.getView(R.id.tv_love_have_donate);
                TextView tvDonation = holder.getView(R.id.tv_donation);
                ImgUtils.setViewImg(getContext(), caringDonationInfo.getThumb(), imgConDonation);
                tvTitle.setText(caringDonationInfo.getTitle());
                tvLoveTarget.setText(caringDonationInfo.getTotal());
                tvLoveHaveDonate.setText(caringDonationInfo.getHavetotal());
                tvDonation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), DonatedLoveActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("strId", caringDonationInfo.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                lyHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), GivingDetailsInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("strId", caringDonationInfo.getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        rvAssociation.setAdapter(myTeamInfoCommonAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers only the accelerometer again. onPause removed all sensors, so after the first
        // pause only accelerometer events arrive.
        sensorManager.registerListener(this, accelerometerSensor,
                SensorManager.SENSOR_DELAY_GAME);
        // typeOnRem skips the first two resumes. Example: values 0 and 1 only count up, then 2
        // passes the check and each later resume saves steps and reloads the announcement.
        if (typeOnRem > 1) {
            userInfo = DataSupport.findFirst(UserInfo.class);
            try {
                // setKep uploads the in-memory count, or starts a new zero row if today's key has
                // none yet.
                setKep();
                JSONObject jsObj = new JSONObject();
                jsObj.put("token", userInfo.getToken());
                presenter.getBannerAdsInfo(jsObj.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            typeOnRem += 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes this listener from all sensors, so no steps are counted while the fragment is
        // paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the location client; nulling it makes a second pass skip this block.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Holds the result of the latest query for today's CountRecord; every lookup replaces it with
     * a fresh list.
     */
    private List<CountRecord> ltCoun = null;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A step is counted when the acceleration magnitude lies strictly inside (40, 42) or (15,
        // 17). Example: x 0, y 9.8, z 12 gives about 15.5, which counts one step; a device at rest
        // reads about 9.8 and counts none.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // 计算三个方向的合加速度，落在设定区间内时计一步
            float range = (float) Math.sqrt(x * x + y * y + z * z);
            if (range > 40 && range < 42) {
                mStepSumCom++;
                tvButKep.setText(String.valueOf(mStepSumCom));
                if (ltCoun == null) {
                    ltCoun = new ArrayList();
                } else {
                    ltCoun.clear();
                }
                // Each counted step writes the new total to today's row, or creates that row when
                // today's key has none yet.
                ltCoun = DataSupport.select("walkStep", "stepKey").where("stepKey = ? ", UtilsTime.getNewTitme()).find(CountRecord.class);
                if (ltCoun.size() > 0) {
                    CountRecord mCountRecord = new CountRecord();
                    mCountRecord.setWalkStep(mStepSumCom);
                    mCountRecord.updateAll(" stepKey = ? ", UtilsTime.getNewTitme());
                } else {
                    CountRecord mCountRecord = new CountRecord();
                    mCountRecord.setStepKey(UtilsTime.getNewTitme());
                    mCountRecord.setWalkStep(mStepSumCom);
                    mCountRecord.save();
                }
            } else if (range < 17 && range > 15) {
                // The lower band does exactly what the upper band does: increment, show, then
                // update or create today's row.
                mStepSumCom++;
                tvButKep.setText(String.valueOf(mStepSumCom));
                if (ltCoun == null) {
                    ltCoun = new ArrayList();
                } else {
                    ltCoun.clear();
                }
                ltCoun = DataSupport.select("walkStep", "stepKey").where("stepKey = ? ", UtilsTime.getNewTitme()).find(CountRecord.class);
                if (ltCoun.size() > 0) {
                    CountRecord mCountRecord = new CountRecord();
                    mCountRecord.setWalkStep(mStepSumCom);
                    mCountRecord.updateAll(" stepKey = ? ", UtilsTime.getNewTitme());
                } else {
                    CountRecord mCountRecord = new CountRecord();
                    mCountRecord.setStepKey(UtilsTime.getNewTitme());
                    mCountRecord.setWalkStep(mStepSumCom);
                    mCountRecord.save();
                }
            }
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            float lx = event.values[0];
            float ly = event.values[1];
            float lz = event.values[2];
        } else if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            // Integrates angular rate over the time since the previous event. Example: events
            // 20,000,000 ns apart give dT 0.02 s, and a rate of 1.5 rad/s adds 0.03 rad to that
            // axis.
            if (timestamp != 0) {
                final float dT = (event.timestamp - timestamp) * NS2S;
                angle[0] += event.values[0] * dT;
                angle[1] += event.values[1] * dT;
                angle[2] += event.values[2] * dT;
                // Converts the accumulated radians to degrees; pi radians gives 180.
                float anglex = (float) Math.toDegrees(angle[0]);
                float angley = (float) Math.toDegrees(angle[1]);
                float anglez = (float) Math.toDegrees(angle[2]);
            }
            // Stored after the check, so the first event only sets the baseline and each later
            // event measures from the one before it.
            timestamp = event.timestamp;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void ceKet() {
    }
}
