/*
 * Loads the list as soon as the screen opens, and again on the keyboard's search action or when
 * the clear icon empties the box. Each reply replaces both the shown names and the records they
 * index. The endpoint depends only on the "type" extra read at start. Every request carries the
 * stored token and user type. A reply code of 3 logs out, and any other code but 1 is shown as a
 * toast and leaves the old list in place.
 */
package com.zendarix.serviceplatform.activity.supervise;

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
import com.zendarix.serviceplatform.adapter.AddUnitAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.AddUnitBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.data.MyUrl;
import com.zendarix.serviceplatform.utils.LoginOut;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.zendarix.serviceplatform.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one entry from a searchable list and hands it back: extra "type" 1 lists the units of the
 * user's area (subject/getSubjectListByArea), 2 the testing organisations
 * (testing/getTestingListByArea). A tap finishes with RESULT_OK and the Serializable extra "unit"
 * (AddUnitBean.DataBean.RecordsBean).
 */
public class AddUnitTestActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.close_search)
    ImageView closeSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Read once from the intent; any value other than 2, including a missing extra, uses the unit
     * endpoint.
     */
    private int type;
    /**
     * Names shown by the adapter, and the records at the same index.
     */
    List<String> list = new ArrayList<>();
    /**
     * Must match list index for index, since a tap's position picks the record that is returned.
     */
    List<AddUnitBean.DataBean.RecordsBean> records = new ArrayList<>();
    AddUnitAdapter adapter;

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_unit_test;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Utils.setEditTextEmojiFilter(etSearch);
        type = getIntent().getIntExtra("type", 1);
        etSearch.setHint(type == 2 ? "搜索检测机构" : "搜索单位");

        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddUnitAdapter(this, list);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // putExtra takes the record as Serializable; the caller reads it back under
                // "unit".
                intent.putExtra("unit", records.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false leaves the action unconsumed, so the keyboard's own handling of
                // it still runs.
                return false;
            }
        });
        // The first load runs with an empty box.
        search();
    }

    /**
     * Lists the entries whose name contains the search text (all of them for an empty text).
     */
    private void search() {
        // Each call sends a new request; overlapping replies each clear and refill the lists, so
        // the reply that arrives last is what shows.
        OkGo.<String>post(type == 2 ? MyUrl.getTestingListByArea : MyUrl.getSubjectListByArea)
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("name", etSearch.getText().toString().trim())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AddUnitBean bean = new Gson().fromJson(response.body(), AddUnitBean.class);
                        if (bean.getCode() == 1) {
                            list.clear();
                            records.clear();
                            if (bean.getData() != null && bean.getData().getRecords() != null) {
                                for (AddUnitBean.DataBean.RecordsBean record : bean.getData().getRecords()) {
                                    list.add(record.getName());
                                    records.add(record);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // An empty result has already cleared the old list before this toast.
                            if (records.isEmpty()) {
                                ToastUtils.showShortToast("没有您想要搜索的数据");
                            }
                        } else if (bean.getCode() == 3) {
                            LoginOut.loginOut(AddUnitTestActivity.this);
                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.close_search, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_search:
                // Emptying the box and searching again reloads with an empty name.
                etSearch.setText("");
                search();
                break;
            case R.id.tv_cancle:
                finish();
                break;
        }
    }
}
