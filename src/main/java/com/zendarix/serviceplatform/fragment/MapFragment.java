/*
 * Shows the key units from MyUrl.getProvMap as markers on a Baidu map, along with the device's
 * last known location and the user's name and role. init sets the role texts, hooks up marker
 * clicks and starts both loads. requestUnits fills units, then showMarkers draws one marker for
 * each parseable coordinate and tags it with that unit's index in units. A marker click looks the
 * index up, and showCard fills the card and stores the unit in current, which the history and
 * start buttons read. The refresh button hides the card, clears current and reloads, so every
 * marker is rebuilt against the new list.
 */
package com.zendarix.serviceplatform.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.MessageActivity;
import com.zendarix.serviceplatform.activity.supervise.ReHistoryActivity;
import com.zendarix.serviceplatform.activity.supervise.SupervisionUnitActivity;
import com.zendarix.serviceplatform.activity.supervise.TestedHistoryActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivity;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.SubjectViewBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.data.MyUrl;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 重点单位地图: child 0 of KeyUnitFragment. The key units come through MyUrl.getProvMap; a marker
 * sits at each point's "lng,lat". A unit's marker opens its card, whose buttons start the
 * supervision (user type 1) or the test (other types) and open the unit's history.
 */
public class MapFragment extends BaseFragment {
    /**
     * The views below are bound by butterknife from R.layout.fragment_map; onViewClicked handles
     * clicks on seven of them.
     */
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_loction)
    TextView tvLoction;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.ll_refresh_loaction)
    LinearLayout llRefreshLoaction;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.close_dialog)
    ImageView closeDialog;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_testing_name)
    TextView tvTestingName;
    @BindView(R.id.tv_industry_type)
    TextView tvIndustryType;
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_testing_history)
    TextView tvTestingHistory;
    @BindView(R.id.tv_start_regulation)
    TextView tvStartRegulation;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.iv_refresh_map)
    ImageView ivRefreshMap;
    @BindView(R.id.tv_tolist)
    TextView tvTolist;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;

    /**
     * The units on the map; a marker's extra info holds its index here.
     */
    private List<SubjectViewBean.DataBean> units = new ArrayList<>();
    /**
     * The unit whose card is shown.
     */
    private SubjectViewBean.DataBean current;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_map;
    }

    @Override
    public int setMainView() {
        return 0;
    }

    /**
     * Uses the bound views directly, so it relies on the fields already being bound when it is
     * called.
     */
    @Override
    protected void init(View view, Bundle savedInstanceState) {
        tvName.setText(DataCenter.getInstance().getUser());
        // User type 2 gets the testing-agency label and type 1 the weather-authority label; any
        // other type keeps whatever text the layout gives tvType.
        if (DataCenter.getInstance().getUserType() == 2) {
            tvType.setText("防雷检测资质单位");
        } else if (DataCenter.getInstance().getUserType() == 1) {
            tvType.setText("气象主管机构");
        }
        // Only type 1 gets the supervision wording; every other type gets the testing wording,
        // which matches the activities that onViewClicked starts for each case.
        if (DataCenter.getInstance().getUserType() == 1) {
            tvStartRegulation.setText("开始监管");
            tvTestingHistory.setText("监管记录");
        } else {
            tvStartRegulation.setText("开始检测");
            tvTestingHistory.setText("检测记录");
        }
        // Markers without extra info return false, which leaves the click to the map's own
        // handling. A unit marker returns true after opening its card.
        map.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.getExtraInfo() == null) {
                    return false;
                }
                // The index is the unit's position in units when showMarkers ran, so it is only
                // valid while units has not been replaced since then.
                showCard(units.get(marker.getExtraInfo().getInt("index")));
                return true;
            }
        });
        // requestUnits returns at once and fills the map later; showLocation fills the location
        // line right away.
        requestUnits();
        showLocation();
    }

    /**
     * Loads the key units and puts one marker per unit with a readable coordinate.
     */
    private void requestUnits() {
        // The list is filtered on the server by the token and userType headers. The body is a
        // SubjectViewBean whose code decides the outcome.
        OkGo.<String>post(MyUrl.getProvMap)
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SubjectViewBean bean = new Gson().fromJson(response.body(), SubjectViewBean.class);
                // Code 1 replaces the list, code 3 means the login expired and logs out, and any
                // other code shows the server's message.
                if (bean.getCode() == 1) {
                    // The list is cleared before the new data is added, so a refresh never
                    // duplicates units. Null data leaves the list empty, and showMarkers then
                    // empties the map.
                    units.clear();
                    if (bean.getData() != null) {
                        units.addAll(bean.getData());
                    }
                    showMarkers();
                } else if (bean.getCode() == 3) {
                    LoginOut.loginOut(getContext());
                } else {
                    ToastUtils.showShortToast(bean.getMessage());
                }
            }
        });
    }

    private void showMarkers() {
        // Guards a reply that arrives while map is not bound; units has still been updated at this
        // point.
        if (map == null) {
            return;
        }
        // Removes every overlay, including old markers, before redrawing from units.
        map.getMap().clear();
        BitmapDescriptor unitIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ku_marker);
        for (int i = 0; i < units.size(); i++) {
            // A unit with a bad coordinate is skipped, but i still counts it. With units [A with
            // no coordinate, B], only B gets a marker, and it carries index 1, so the click lookup
            // stays aligned.
            LatLng latLng = toLatLng(units.get(i).getCoordinate());
            if (latLng == null) {
                continue;
            }
            Bundle extra = new Bundle();
            extra.putInt("index", i);
            map.getMap().addOverlay(new MarkerOptions().position(latLng).icon(unitIcon)
                    .title(units.get(i).getCompany()).extraInfo(extra));
        }
    }

    /**
     * "lng,lat" to a LatLng; null when the text is not two numbers.
     */
    private LatLng toLatLng(String coordinate) {
        if (coordinate == null) {
            return null;
        }
        // The text is longitude first. For "113.26, 23.13" the parts are "113.26" and " 23.13",
        // and the LatLng is built as latitude 23.13, longitude 113.26. Text with one part or three
        // parts is rejected.
        String[] parts = coordinate.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLng(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showCard(SubjectViewBean.DataBean unit) {
        // current is set before the card is shown so that the history and start buttons act on
        // this unit.
        current = unit;
        tvCompanyName.setText(unit.getCompany());
        // A missing testing agency shows 暂无 and a missing category shows as empty.
        tvTestingName.setText(unit.getTesting() != null ? unit.getTesting() : "暂无");
        tvIndustryType.setText(unit.getCate() != null ? unit.getCate() : "");
        // Type 1 sees the last supervision time and other types the last test time, each with its
        // own text for "never".
        if (DataCenter.getInstance().getUserType() == 1) {
            tvLastTime.setText(unit.getLastTime() != null ? unit.getLastTime() : "未被监管过");
        } else {
            tvLastTime.setText(unit.getLastTestTime() != null ? unit.getLastTestTime() : "未被检测过");
        }
        rlDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the device's last known location: the coordinate at once, the address when the
     * geocoder finds one.
     */
    private void showLocation() {
        Context context = getContext();
        // The method stops only when both fine and coarse location are denied; either one is
        // enough to continue.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            tvLoction.setText("未获得定位权限");
            tvStreet.setText("");
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        // Among the enabled providers, it keeps the fix with the latest getTime; providers with no
        // fix are skipped.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last == null) {
            tvLoction.setText("暂无定位信息");
            tvStreet.setText("");
            return;
        }
        final double lat = last.getLatitude();
        final double lng = last.getLongitude();
        tvLoction.setText("当前位置");
        // The coordinate is shown at once as "lng,lat" with four decimals, so 113.264385,
        // 23.129112 becomes "113.2644,23.1291". This is the same order as the units' coordinate
        // text.
        tvStreet.setText(String.format(Locale.US, "%.4f,%.4f", lng, lat));
        // Without a geocoder on the device, the coordinate text stays as the final display.
        if (!Geocoder.isPresent()) {
            return;
        }
        final Geocoder geocoder = new Geocoder(context, Locale.CHINA);
        // The bound views are copied into final locals so that the thread and the posted runnable
        // can reach them.
        final TextView loction = tvLoction;
        final TextView street = tvStreet;
        // getFromLocation can block, so the lookup runs off the UI thread, and only the text
        // update is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Address> addresses;
                try {
                    addresses = geocoder.getFromLocation(lat, lng, 1);
                } catch (Exception e) {
                    return;
                }
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                final Address address = addresses.get(0);
                // post runs the update on the UI thread that owns the views.
                street.post(new Runnable() {
                    @Override
                    public void run() {
                        if (address.getLocality() != null) {
                            loction.setText(address.getLocality());
                        }
                        // getMaxAddressLineIndex is -1 when the address has no lines, and then the
                        // coordinate text is kept.
                        if (address.getMaxAddressLineIndex() >= 0) {
                            street.setText(address.getAddressLine(0));
                        }
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.ll_refresh_loaction, R.id.iv_message, R.id.close_dialog, R.id.tv_testing_history, R.id.tv_start_regulation, R.id.iv_refresh_map, R.id.tv_tolist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_refresh_loaction:
                showLocation();
                break;
            case R.id.iv_message:
                // NoFastClickUtils.isFastClick skips a repeated tap here and in the two card
                // buttons.
                if (!NoFastClickUtils.isFastClick()) {
                    openActivity(MessageActivity.class);
                }
                break;
            case R.id.close_dialog:
                rlDialog.setVisibility(View.GONE);
                break;
            case R.id.tv_testing_history:
                // current is null before any marker has been tapped and after a refresh, so the
                // button does nothing then.
                if (current != null && !NoFastClickUtils.isFastClick()) {
                    // Type 1 opens ReHistoryActivity and other types open TestedHistoryActivity.
                    // Both get companyId, company, and cate, with cate as "" when it is null.
                    Intent intent = new Intent(getContext(), DataCenter.getInstance().getUserType() == 1
                            ? ReHistoryActivity.class : TestedHistoryActivity.class);
                    intent.putExtra("companyId", current.getCompanyId());
                    intent.putExtra("company", current.getCompany());
                    intent.putExtra("cate", current.getCate() != null ? current.getCate() : "");
                    startActivity(intent);
                }
                break;
            case R.id.tv_start_regulation:
                if (current != null && !NoFastClickUtils.isFastClick()) {
                    // Type 1 opens SupervisionUnitActivity and other types open TestingActivity;
                    // only companyId is passed.
                    Intent intent = new Intent(getContext(), DataCenter.getInstance().getUserType() == 1
                            ? SupervisionUnitActivity.class : TestingActivity.class);
                    intent.putExtra("companyId", current.getCompanyId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_refresh_map:
                // The card is hidden and current is cleared before reloading, because the old unit
                // may not be in the new list.
                rlDialog.setVisibility(View.GONE);
                current = null;
                requestUnits();
                break;
            case R.id.tv_tolist:
                ((KeyUnitFragment) getParentFragment()).chooseFragment(1);
                break;
        }
    }
}
