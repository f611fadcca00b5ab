/*
 * Stand-in for OkGo 3.x's PostRequest: collects headers and params and POSTs them for real through
 * okhttp3 — a form body, multipart (form-data) when a File param is present, or the body given by
 * upRequestBody. Null header or param values are skipped, as OkGo does. The result goes to the
 * callback on the main looper: onSuccess for a 2xx answer, onError otherwise.
 */
package com.lzy.okgo.request;

import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> {
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private RequestBody requestBody;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) {
            files.put(key, file);
        }
        return this;
    }

    /** A body sent as it is, in place of the params. */
    public PostRequest<T> upRequestBody(RequestBody body) {
        this.requestBody = body;
        return this;
    }

    /**
     * Only onSuccess or onError is ever called, and always on the main looper; OkGo's own execute
     * also calls onStart before the request and onFinish after either result.
     */
    public void execute(final AbsCallback<T> callback) {
        Call call;
        try {
            Request.Builder request = new Request.Builder().url(url).post(body());
            for (Map.Entry<String, String> e : headers.entrySet()) {
                request.header(e.getKey(), e.getValue());
            }
            call = OkGo.getInstance().getOkHttpClient().newCall(request.build());
        } catch (RuntimeException e) {
            Log.w("OkGo", "bad request " + url, e);
            deliverError(callback);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("OkGo", "request failed " + url, e);
                deliverError(callback);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        Log.w("OkGo", "HTTP " + response.code() + " " + url);
                        deliverError(callback);
                        return;
                    }
                    final T body = callback.convertResponse(response);
                    OkGo.getInstance().getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(new Response<T>(body));
                        }
                    });
                } catch (Throwable e) {
                    Log.w("OkGo", "response not converted " + url, e);
                    deliverError(callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private RequestBody body() {
        if (requestBody != null) {
            return requestBody;
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(mediaType, f));
            }
            return b.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }

    private void deliverError(final AbsCallback<T> callback) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                // The error Response holds only a null body, while in OkGo it also carries the
                // exception and the raw okhttp response.
                callback.onError(new Response<T>(null));
            }
        });
    }
}
