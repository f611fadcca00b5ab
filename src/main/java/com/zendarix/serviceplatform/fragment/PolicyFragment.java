/*
 * Lists the titles of records fetched for a category id and opens a details screen for a tapped
 * row. newInstance stores the id under the type argument; init reads it, attaches an adapter over
 * the titles list, installs the click handler and then requests records with cid equal to that id.
 * A successful reply refills the titles in list and stores the full records in badList, so a
 * tapped position indexes both lists alike. Types 2 and 3 open ResultsdetailsActivity with extra
 * type 3 and 4; any other type ignores taps.
 */
package com.zendarix.serviceplatform.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.activity.mine.ResultsdetailsActivity;
import com.zendarix.serviceplatform.adapter.AddUnitAdapter;
import com.zendarix.serviceplatform.base.BaseFragment;
import com.zendarix.serviceplatform.bean.BadInforListBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class PolicyFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Titles shown by the adapter, one per record, refilled in place on each successful reply.
     */
    List<String> list = new ArrayList<>();
    /**
     * Records behind the titles, in the same order; the click handler reads the tapped position
     * from here.
     */
    List<BadInforListBean.DataBean.RecordsBean> badList = new ArrayList<>(); //不良
    AddUnitAdapter adapter;
    private int type;

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        // Bundle.getInt yields 0 when the key is missing, and a type of 0 makes taps do nothing.
        type = getArguments().getInt("type");
        adapter = new AddUnitAdapter(getContext(), list);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Until the first reply arrives both lists are empty, so there is no row to tap.
                if (type == 2) {
                    Intent intent = new Intent(getActivityContext(), ResultsdetailsActivity.class);
                    intent.putExtra("type", 3);
                    intent.putExtra("badBean", badList.get(position));
                    startActivity(intent);
                }else  if (type == 3) {
                    Intent intent = new Intent(getActivityContext(), ResultsdetailsActivity.class);
                    intent.putExtra("type", 4);
                    intent.putExtra("badBean", badList.get(position));
                    startActivity(intent);
                }
            }
        });

        // Must follow reading type, since the request sends it as cid.
        reQuestData();
    }

    private void reQuestData() {
        OkGo.<String>post("https://service-platform.example/flapi/information/getListByCid")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", "" + DataCenter.getInstance().getUserType())
                .params("cid", type)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        BadInforListBean bean = gson.fromJson(response.body(), BadInforListBean.class);
                        if (bean.getCode() == 1) {
                            list.clear();
                            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                                list.add(bean.getData().getRecords().get(i).getTitle());
                            }
                            // badList takes the record list from this response, and list holds
                            // its titles.
                            badList = bean.getData().getRecords();
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * PolicyReportFragment builds its two pages with types 2 and 3 through this factory.
     */
    public static PolicyFragment newInstance(int type) {
        PolicyFragment fragment = new PolicyFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_policy;
    }

    @Override
    public int setMainView() {
        return 0;
    }
}
