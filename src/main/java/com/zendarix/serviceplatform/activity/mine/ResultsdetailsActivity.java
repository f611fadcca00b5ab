/*
 * Shows a detail page whose source depends on the integer "type" extra. Type 1 fetches a notice by
 * id from the server. Types 2, 3 and 4 take a record passed in the intent as a serialized object
 * and differ only in the page title. setBadData then either renders the record's HTML content as
 * rich text in a TextView or, when the record is flagged, hides that view and loads the record's
 * URL in the WebView.
 */
package com.zendarix.serviceplatform.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;
import com.zendarix.serviceplatform.bean.BadInforListBean;
import com.zendarix.serviceplatform.bean.NoticeDetailBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zzhoujay.richtext.RichText;

/**
 * 各种详情页面
 *
 */
public class ResultsdetailsActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.notice_title)
    TextView noticeTitle;
    @BindView(R.id.webContent)
    WebView webContent;

    /**
     * Holds the notice id from the "id" extra. It is read only for type 1 and is sent as the
     * request parameter by requestData.
     */
    private int id;

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_resultsdetails;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // WebView settings are applied before any branch, so a URL loaded later in setBadData uses
        // them. The wide viewport with overview mode scales pages to the screen width, and
        // built-in zoom stays on while its on-screen buttons are hidden.
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置支持js
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent. That value matches none of the branches, so only
        // the web settings are applied and the layout's text stays as it is.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {//消息通知详情
            // The notice path fills only text views, so the WebView is hidden from the start.
            webContent.setVisibility(View.GONE);
            tvTitle.setText("消息通知");
            id = intent.getIntExtra("id", 0);
            requestData();
        } else if (type == 2) {//监察结果列表
            tvTitle.setText("监督结果公示");
            // The "badBean" extra must hold a RecordsBean, because it is cast directly before
            // being passed to setBadData.
            BadInforListBean.DataBean.RecordsBean recordsBean = (BadInforListBean.DataBean.RecordsBean) intent.getSerializableExtra("badBean");
            setBadData(recordsBean);
        } else if (type == 3) {
            tvTitle.setText("政策");
            BadInforListBean.DataBean.RecordsBean recordsBean = (BadInforListBean.DataBean.RecordsBean) intent.getSerializableExtra("badBean");
            setBadData(recordsBean);
        } else if (type == 4) {
            tvTitle.setText("标准");
            BadInforListBean.DataBean.RecordsBean recordsBean = (BadInforListBean.DataBean.RecordsBean) intent.getSerializableExtra("badBean");
            setBadData(recordsBean);
        }
    }


    /**
     * 获取消息通知详情
     */
    private void requestData() {

        // Posts the id with the token and user type headers. On code 1, each field is written only
        // when it is non-null, so a missing field keeps what the layout showed. Any other code
        // shows the server's message as a toast.
        OkGo.<String>post("https://platform.example/flapi/notice/getNoticeById")
                .headers("token", DataCenter.getInstance().getToken())
                .headers("userType", DataCenter.getInstance().getUserType() + "")
                .params("id", id + "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NoticeDetailBean bean = new Gson().fromJson(response.body(), NoticeDetailBean.class);
                        if (bean.getCode() == 1) {
                            if (bean.getData().getSender() != null) {
                                tvFrom.setText("发送单位： " + bean.getData().getSender());
                            }
                            if (bean.getData().getContent() != null) {
                                tvContent.setText(bean.getData().getContent());
                            }
                            if (bean.getData().getTitle() != null) {
                                noticeTitle.setText(bean.getData().getTitle());
                            }
                            if (bean.getData().getAddtime() != null) {
                                // Only the first ten characters of the add time are displayed.
                                String string = bean.getData().getAddtime().substring(0, 10);
                                tvTime.setText(string);
                            }
                        } else {
                            ToastUtils.showShortToast(bean.getMessage());
                        }
                    }
                });
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    public void setBadData(BadInforListBean.DataBean.RecordsBean recordsBean) {
        if (recordsBean.getTitle() != null) {
            noticeTitle.setText(recordsBean.getTitle());
        }
        if (recordsBean.getDate() != null) {
            tvTime.setText(recordsBean.getDate());
        }
        // The sender line is cleared for every record passed in here, so only the notice path ever
        // shows a sender.
        tvFrom.setText("");
        // An isBlank value of 1 selects the web page path. Any other value selects the in-app rich
        // text path. The two views are toggled so that only one is visible.
        if (recordsBean.getIsBlank()!=1){
            tvContent.setVisibility(View.VISIBLE);
            webContent.setVisibility(View.GONE);
            if (recordsBean.getContent() != null) {
                // Escaped angle brackets and ampersands are turned back into characters so
                // RichText parses real tags; for example, "&lt;p&gt;Hi&lt;/p&gt;" becomes
                // "<p>Hi</p>". Replacing "&amp;" last keeps "&amp;lt;" as the literal text "&lt;"
                // instead of turning it into a bracket.
                String content = recordsBean.getContent().replace("&lt;", "<")
                      .replace("&gt;", ">").replace("/p&gt;", " ").replace("&rdquot;", "")
                        .replace("&amp;", "&");
                RichText.fromHtml(content).bind(ResultsdetailsActivity.this).into(tvContent);
            }
        }else {
            tvContent.setVisibility(View.GONE);
            webContent.setVisibility(View.VISIBLE);
            if (recordsBean.getBlankUrl()!=null){
                // The page loads only when a URL is present; otherwise the WebView is shown empty.
                webContent.loadUrl(recordsBean.getBlankUrl());
            }
        }
    }
}
