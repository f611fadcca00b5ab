/*
 * Search screen that posts the typed company name to one of three list endpoints and shows the
 * matching company names in a list. The endpoint is chosen by the "type" extra together with the
 * user type held in DataCenter. A search runs once when the screen opens and again each time the
 * keyboard's search action fires. A successful response with code 1 and at least one record
 * replaces list and resultBeans together and refreshes the adapter. Tapping a row opens a unit or
 * testing-organization detail screen with that record's companyId and status.
 */
package com.zendarix.serviceplatform.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.supervise.TestingOrganizationDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.UnitDetailActivity;
import com.zendarix.serviceplatform.adapter.AddUnitAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.UnitListBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.SoftKeyboardUtils;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    /**
     * These four views are filled in by SearchActivity_ViewBinding.
     */
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.close_search)
    ImageView closeSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Year sent as the "year" parameter in every request; it defaults to 2019 when the intent
     * carries no "year" extra.
     */
    private int year;
    /**
     * list holds the names shown by the adapter, and resultBeans holds the matching records at the same
     * index. Item clicks index into resultBeans, so both lists must change together.
     */
    List<String> list = new ArrayList<>();
    List<UnitListBean.DataBean.TestingsBean> resultBeans = new ArrayList<>();
    /**
     * Type 1 or 2 from the intent, defaulting to 0. Together with the user type it picks the
     * endpoint, and on its own it picks the detail screen opened on a tap.
     */
    private int type;
    AddUnitAdapter adapter;
    /**
     * Last parsed response. Each search callback overwrites it.
     */
    UnitListBean bean;

    @Override
    protected int setMainView() {
        return R.id.rl_search_replace;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Utils.setEditTextEmojiFilter(etSearch);

        Intent i = getIntent();
        type = i.getIntExtra("type",0);
        year = i.getIntExtra("year",2019);
        // Type 1 with user type 1 calls search, type 2 with user type 1 calls searchTest, and type
        // 1 with user type 2 calls searchTwo. Any other pair, such as type 2 with user type 2,
        // sends no request. This first request goes out with whatever text etSearch holds when the
        // screen opens.
        if (type == 1&& DataCenter.getInstance().getUserType() == 1){
            search();
        }else if (type == 2&& DataCenter.getInstance().getUserType() == 1){
            searchTest();
        }else if (type == 1&& DataCenter.getInstance().getUserType() == 2){
            searchTwo();
        }

        SoftKeyboardUtils.showKeyboard(etSearch);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given list itself. The callbacks refill that list in place and call
        // notifyDataSetChanged instead of building a new adapter.
        adapter = new AddUnitAdapter(SearchActivity.this, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Position indexes resultBeans, so it relies on resultBeans staying in step with
                // list. Type 1 opens UnitDetailActivity even when the results came from searchTwo.
                // The record's status is passed under the key "state".
                if (type ==1) {
                    Intent i = new Intent(SearchActivity.this,UnitDetailActivity.class);
                    i.putExtra("companyId",resultBeans.get(position).getCompanyId());
                    i.putExtra("state",resultBeans.get(position).isStatus());
                    startActivity(i);
                }else if (type ==2){
                    Intent i = new Intent(SearchActivity.this,TestingOrganizationDetailActivity.class);
                    i.putExtra("companyId",resultBeans.get(position).getCompanyId());
                    i.putExtra("state",resultBeans.get(position).isStatus());
                    startActivity(i);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a request. Returning false leaves the
                // event unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Same dispatch as in initView, using the current text in etSearch.
                    if (type == 1&& DataCenter.getInstance().getUserType() == 1){
                        search();
                    }else if (type == 2&& DataCenter.getInstance().getUserType() == 1){
                        searchTest();
                    }else if (type == 1&& DataCenter.getInstance().getUserType() == 2){
                        searchTwo();
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    /**
     * Posts to the testing list endpoint with the token and user type as headers, and with year,
     * status 0 and the typed companyName as parameters.
     */
    private void searchTest(){
        OkGo.<String>post("https://api.service.example/flapi/regulatoryTesting/getTestingList")
                .headers("token",DataCenter.getInstance().getToken())
                .headers("userType",DataCenter.getInstance().getUserType()+"")
                .params("year",year)
                .params("status",0)
                .params("companyName",etSearch.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response is parsed into the same UnitListBean shape as the other two
                        // searches, and results are read from getTestings.
                        bean = new Gson().fromJson(response.body(),UnitListBean.class);
                        // A code other than 1 is ignored without any message, and the current rows
                        // stay on screen.
                        if (bean.getCode() == 1){
                            // An empty result shows a toast and leaves the previous results on
                            // screen, because the lists are cleared only in the else branch.
                            if (bean.getData().getTestings().size() == 0){
                                ToastUtils.showShortToast("没有您想要搜索的数据");
                            }else {
                                // Both lists are cleared and refilled in one loop, so index i in
                                // list still matches resultBeans.
                                list.clear();
                                resultBeans.clear();
                                for (int i =0; i<bean.getData().getTestings().size();i++){
                                    list.add(bean.getData().getTestings().get(i).getCompany());
                                    resultBeans.add(bean.getData().getTestings().get(i));
                                }
                                adapter.notifyDataSetChanged();
                             }
                         }
                     }
                 });
     }

    /**
     * Same request and handling as searchTest, but posted to the regulatorySubject list endpoint;
     * used for type 1 with user type 1.
     */
    private void search(){
        OkGo.<String>post("https://api.service.example/flapi/regulatorySubject/getSubjectList")
                .headers("token",DataCenter.getInstance().getToken())
                .headers("userType",DataCenter.getInstance().getUserType()+"")
                .params("year",year)
                .params("status",0)
                .params("companyName",etSearch.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bean = new Gson().fromJson(response.body(),UnitListBean.class);
                        // As in searchTest, other codes are ignored and an empty list only shows
                        // the toast.
                        if (bean.getCode() == 1){
                            if (bean.getData().getTestings().size() == 0){
                                ToastUtils.showShortToast("没有您想要搜索的数据");
                            }else {
                                list.clear();
                                resultBeans.clear();
                                for (int i =0; i<bean.getData().getTestings().size();i++){
                                    list.add(bean.getData().getTestings().get(i).getCompany());
                                    resultBeans.add(bean.getData().getTestings().get(i));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Same request and handling as search, but posted to the checkSubject list endpoint; used for
     * type 1 with user type 2.
     */
    private void searchTwo(){
        OkGo.<String>post("https://api.service.example/flapi/checkSubject/getSubjectList")
                .headers("token",DataCenter.getInstance().getToken())
                .headers("userType",DataCenter.getInstance().getUserType()+"")
                .params("year",year)
                .params("status",0)
                .params("companyName",etSearch.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        bean = new Gson().fromJson(response.body(),UnitListBean.class);
                        if (bean.getCode() == 1){
                            if (bean.getData().getTestings().size() == 0){
                                ToastUtils.showShortToast("没有您想要搜索的数据");
                            }else {
                                list.clear();
                                resultBeans.clear();
                                for (int i =0; i<bean.getData().getTestings().size();i++){
                                    list.add(bean.getData().getTestings().get(i).getCompany());
                                    resultBeans.add(bean.getData().getTestings().get(i));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Clearing the text with close_search leaves the current results in the list. A click on the
     * RecyclerView itself matches no case and does nothing.
     */
    @OnClick({R.id.close_search,  R.id.tv_cancle, R.id.recycle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_search:
                etSearch.setText("");
                break;
            case R.id.tv_cancle:
                SearchActivity.this.finish();
                break;
        }
    }
}
