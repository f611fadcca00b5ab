/*
 * Lets the user pick a category from a list fetched from the server and returns the choice to the
 * calling screen. initView starts the fetch and then attaches a vertical list whose adapter is
 * given names. When the POST reply arrives with code 1, each entry's name and id are appended to
 * names and ids, and the adapter is refreshed. Tapping row p returns result code 1 with that row's
 * name and id and closes the screen. The back image closes it without setting a result.
 */
package com.zendarix.serviceplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.adapter.AddUnitAdapter;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.CateListBean;
import com.zendarix.serviceplatform.callback.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * names and ids are parallel: index i of both comes from the same entry, so one click
     * position reads both.
     */
    List<String> names = new ArrayList<>();
    List<Integer> ids = new ArrayList<>();
    AddUnitAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_type;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getList only starts the request. Its reply later fills names, which is the same list
        // handed to the adapter below.
        getList();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddUnitAdapter(this, names);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int p) {
                Intent intent = new Intent();
                intent.putExtra("cate",names.get(p));
                intent.putExtra("hyid",ids.get(p));
                // Result code 1 carries "cate" (the name) and "hyid" (the id) from the same index.
                // For example, tapping the third row (p = 2) returns names.get(2) and ids.get(2).
                setResult(1,intent);
                finish();
            }
        });
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    public void getList() {
        OkGo.<String>post("https://service.example/flapi/fxCate/getAllCateList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();
                        CateListBean cateListBean=gson.fromJson(response.body(),CateListBean.class);
                        // Only code 1 fills the lists. Entries are appended, not replaced, and
                        // initView calls getList once per screen.
                        if (cateListBean.getCode()==1) {
                            for (int i=0;i<cateListBean.getData().size();i++){
                                names.add(cateListBean.getData().get(i).getName());
                                ids.add(cateListBean.getData().get(i).getId());
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only the base callback runs on failure, so the list stays empty and no
                        // message is shown here.
                        super.onError(response);

                    }
                });
    }
}
