/*
 * Keeps one list on screen and swaps its contents as the pick goes down a level. Each tap stores
 * the chosen region in prov or city and requests the next level. The reply replaces list and
 * cityList and advances level. The last tap, or an empty level, builds the result from prov, city
 * and the county. Every request carries the stored token and user type, and a reply code of 3 logs
 * the user out.
 */
package com.zendarix.serviceplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.adapter.AddUnitAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.City;
import com.zendarix.serviceplatform.bean.CityListBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.data.MyUrl;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level region picker: a province (city/getProvList), then one of its cities
 * (city/getCityList), then one of that city's counties (city/getCountyList). It finishes with
 * result code 1 and the chosen levels as Serializable City extras "prov", "city" and "district";
 * a level whose list comes back empty ends the pick there.
 */
public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Names shown by the adapter; cityList holds the region at the same index.
     */
    List<String> list = new ArrayList<>();
    /**
     * Must keep the same length and order as list, since a tap's position indexes both.
     */
    List<City> cityList = new ArrayList<>();
    AddUnitAdapter adapter;
    /**
     * 0 provinces, 1 cities, 2 counties: the level now listed.
     */
    private int level;
    /**
     * Set by a province tap and read only when the result is built; city stays null in the result
     * when the chosen province had no cities.
     */
    private City prov;
    private City city;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddUnitAdapter(this, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int p) {
                // Level is read when the tap happens, but it only changes once the next list
                // arrives, so a tap made while a request is pending still acts on the old level.
                City chosen = cityList.get(p);
                if (level == 0) {
                    prov = chosen;
                    getList(MyUrl.getCityList, "provId", chosen.getId(), 1);
                } else if (level == 1) {
                    city = chosen;
                    getList(MyUrl.getCountyList, "cityId", chosen.getId(), 2);
                } else {
                    back(chosen);
                }
            }
        });
        // Provinces need no parent id, so key is null and no parameter is sent; next 0 also keeps
        // an empty province list on screen instead of finishing.
        getList(MyUrl.getProvList, null, 0, 0);
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Loads one level's list; an empty list below the provinces returns what was chosen so far.
     */
    private void getList(String url, String key, int id, final int next) {
        PostRequest<String> request = OkGo.<String>post(url)
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "");
        if (key != null) {
            // For example, a tap on a province with id 11 sends provId=11 to getCityList.
            request.params(key, id);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CityListBean bean = new Gson().fromJson(response.body(), CityListBean.class);
                if (bean.getCode() == 1) {
                    // Example: a province whose city list comes back empty finishes at once, with
                    // prov set and both city and district null.
                    if (next > 0 && (bean.getData() == null || bean.getData().isEmpty())) {
                        back(null);
                        return;
                    }
                    // Level moves only after a code-1 reply; on any other code the old list and
                    // level stay, so the user can tap again.
                    level = next;
                    // The title names the level just loaded: province, city or county.
                    tvTitle.setText(next == 0 ? "选择省份" : next == 1 ? "选择城市" : "选择区县");
                    list.clear();
                    cityList.clear();
                    if (bean.getData() != null) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            list.add(bean.getData().get(i).getName());
                            cityList.add(bean.getData().get(i));
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else if (bean.getCode() == 3) {
                    LoginOut.loginOut(SelectCityActivity.this);
                } else {
                    ToastUtils.showShortToast(bean.getMessage());
                }
            }
        });
    }

    private void back(City district) {
        Intent intent = new Intent();
        intent.putExtra("prov", prov);
        intent.putExtra("city", city);
        intent.putExtra("district", district);
        // The result code is 1, not RESULT_OK, so the caller must test for 1; the title arrow
        // finishes without setting any result.
        setResult(1, intent);
        finish();
    }
}
