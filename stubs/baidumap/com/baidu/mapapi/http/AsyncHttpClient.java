/*
 * Stand-in for the Baidu map SDK's AsyncHttpClient: a real GET on a background thread (okhttp3);
 * the callback runs on that thread with the body of a 2xx reply, else with the failure.
 */
package com.baidu.mapapi.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void get(String url, final HttpClient.ProtoResultCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onFailed(-1);
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(-1);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        callback.onSuccess(response.body().string());
                    } else {
                        callback.onFailed(response.code());
                    }
                } catch (IOException e) {
                    callback.onFailed(-1);
                } finally {
                    response.close();
                }
            }
        });
    }
}
