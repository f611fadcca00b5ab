/*
 * Reads the "title" and "url" extras, shows the title, and loads the URL in a WebView with
 * JavaScript on and the page fitted to the screen width. Without a url the WebView stays blank,
 * and the arrow closes the screen.
 */
package com.zendarix.serviceplatform.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarix.serviceplatform.R;
import com.zendarix.serviceplatform.base.BaseActivity;

/**
 * Shows the file at a URL (an instrument's certificate) in a WebView, under its title.
 */
public class WebActivity extends BaseActivity {

    /**
     * Found by id in initView rather than bound, so no binding object exists to unbind.
     */
    TextView tvTitle;
    WebView webView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected int setMainView() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        ImageView titleBack = findViewById(R.id.title_back);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // A wide view port together with overview mode lays the page out at its own width and
        // zooms out until it fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Links inside the file stay in this screen.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * NEW_TASK lets callers that are not activities, such as a plain Context, start this screen.
     */
    public static void launch(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
