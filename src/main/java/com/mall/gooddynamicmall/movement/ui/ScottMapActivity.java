/*
 * Gets the device's current position once from the AMap location client, centres the map on it
 * with a marker, and returns the coordinates and address parts to the calling screen when the
 * complete button is pressed. onCreate creates the location client and the map view before init
 * and setUpMap use them. The location callback fills the lat, lon, province, city, area and
 * strAddress fields that onClick later returns. The activity forwards its lifecycle callbacks to
 * the map view, and onDestroy stops and destroys the location client.
 */
package com.mall.gooddynamicmall.movement.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.mall.gooddynamicmall.R;

public class ScottMapActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.app_title)
    TextView tvAppTitle;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    //纬度  经度  省份  城市  县区
    private double lat, lon;
    /**
     * Until a successful location result these stay 0.0 and null, so pressing complete early
     * returns "0.0" for both coordinates and no address parts.
     */
    private String province, city, area;
    private String strAddress;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * An error code of 0 means success; any other code is only logged and leaves the earlier
     * values and the map unchanged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    Log.v("getLocationType", amapLocation.getLocationType() + "");
                    //定位成功回调信息，设置相关消息
                    lat = amapLocation.getLatitude();// 获取纬度
                    lon = amapLocation.getLongitude();// 获取经度
                    strAddress = amapLocation.getAddress();
                    Log.v("getAccuracy", amapLocation.getAccuracy() + " 米");// 获取精度信息
                    Log.v("joe", "lat :-- " + lat + " lon :--" + lon);
                    Log.v("joe", "Country : " + amapLocation.getCountry() + " province : " + amapLocation.getProvince() +
                            " City : " + amapLocation.getCity() + " District : " + amapLocation.getDistrict());
                    province = amapLocation.getProvince();
                    city = amapLocation.getCity();
                    area = amapLocation.getDistrict();

                    // The map is cleared first so that only one marker remains; the camera then
                    // moves to the new point at zoom level 18.
                    aMap.clear();
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 18));
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(new LatLng(lat, lon));
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_location)));//mark 点样式
                    markerOptions.draggable(true);//设置Marker可拖动
                    markerOptions.setFlat(true);//设置marker平贴地图效果
                    Marker marker = aMap.addMarker(markerOptions);
                    marker.showInfoWindow();// 设置默认显示一个infowinfow
                } else {
                    //定位错误
                    Log.e("joe", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scott_map);
        ButterKnife.bind(this);
        // The client and its listener must exist before init runs, because setUpMap sets options
        // on this client and starts it.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mapView = (MapView) findViewById(R.id.map_positioning);
        // The map view gets the saved state here, before init calls getMap on it.
        mapView.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        tvAppTitle.setText("定位");
        tvComplete.setVisibility(View.VISIBLE);
        // aMap is fetched only while it is null, and mUiSettings comes from the same map.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        mUiSettings.setLogoPosition(1);
        // 设置是否显示缩放按钮
        mUiSettings.setZoomControlsEnabled(true);
        // 设置缩放按钮的位置
        mUiSettings.setZoomPosition(2);
        // These switches turn on the map's own location layer and button, which are separate from
        // the location client whose result draws the marker.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        setUpMap();
    }

    /**
     * All options are applied through setLocationOption before startLocation, which starts the
     * request whose result reaches mLocationListener.
     */
    private void setUpMap() {
        //设置定位参数
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);

        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume (),实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause (),实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState),实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // The client is stopped before it is destroyed, and the field is then set to null.
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @OnClick({R.id.app_img_return, R.id.tv_complete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_img_return:
                finish();
                break;
            case R.id.tv_complete:
                // The coordinates go back as strings from String.valueOf, so a latitude of 39.9
                // becomes "39.9". The caller gets result code 1001 with the keys lon, lat,
                // province, city, area and address.
                Intent intent = new Intent();
                //将获取到的 经度、纬度、省份、城市、县区、详细地址回传
                Bundle bundle = new Bundle();
                bundle.putString("lon", String.valueOf(lon));
                bundle.putString("lat", String.valueOf(lat));
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("area", area);
                // Clearing the map does not change strAddress, which is a field put into the
                // bundle after this call.
                aMap.clear();
                bundle.putString("address", strAddress);
                intent.putExtras(bundle);
                setResult(1001, intent);
                finish();
                break;
        }
    }
}
