package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.mapsdkplatform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud request client. Each public entry point stores a request kind in requestKind, builds a
 * signed URL and starts an async GET. The reply is parsed into the result type for requestKind and
 * passed to the listener while holding lock a.
 */
public class a implements ICloudCenter {
    private CloudListener listener;
    protected final Lock a = new ReentrantLock();

    private boolean appendToken = true;
    private boolean signRequest = true;

    private int requestKind;
    String h;

    private AsyncHttpClient httpClient = new AsyncHttpClient();
    Handler g = new Handler(Looper.getMainLooper());

    /**
     * Reports a status with an empty result of the kind selected by requestKind. Any requestKind
     * other than 10001, 10002 or 10003 reports nothing.
     */
    private void a(int status) {
        switch (requestKind) {
            case 10001:
                CloudSearchResult result = new CloudSearchResult();
                a.lock();
                try {
                    listener.onGetSearchResult(result, status);
                } finally {
                    a.unlock();
                }
                break;

            case 10003:
                CloudRgcResult rr = new CloudRgcResult();
                a.lock();
                try {
                    listener.onGetCloudRgcResult(rr, status);
                } finally {
                    a.unlock();
                }
                break;

            case 10002:
                DetailSearchResult dr = new DetailSearchResult();
                a.lock();
                try {
                    listener.onGetDetailSearchResult(dr, status);

                } finally {
                    a.unlock();
                }
                break;
        }
    }

    static void access$2400(a client, int status) {
        client.a(status);
    }

    /**
     * True only when the calling thread's looper is the main looper.
     */
    final boolean a() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null URL means buildUrl() rejected the input or had no token, so no request is started and
     * false is returned.
     */
    private boolean sendRequest(final String sURL) {
        if (sURL == null) {
            return false;
        }

        httpClient.get(sURL, new b(this));
        return true;
    }

    /**
     * 构造请求url
     */
    private String buildUrl(String param) {
        if (param == null || param.equals("")) {
            return null;
        }
        // With no auth token the listener gets status -4 and the caller gets false, because
        // sendRequest() then receives null.
        String st = HttpClient.getAuthToken();
        if (st == null) {
            a(-4);
            return null;
        }
        String url = param;
        // The token is appended only when appendToken is set, and only c() sets it.
        if (appendToken) {
            url = url + "&token=" + AppMD5.encodeUrlParamsValue(st);
        }
        url += HttpClient.getPhoneInfo();
        // The sign covers the encoded query as it stands after the token and phone info are
        // appended. Anything added to the URL after this line would not be covered.
        if (signRequest) {
            // 构造sign
            Uri uri = Uri.parse(url);
            uri = uri.buildUpon().build();
            String res = uri.getEncodedQuery();
            url = url + "&sign=" + AppMD5.getSignMD5String(res);
        }
        return url;
    }

    /**
     * If the reply is not a JSON object, the method returns and the listener is never called. A
     * partial parse failure still delivers the result with whatever status the parse left.
     */
    final void f(String response) {
        JSONObject object;
        try {
            object = new JSONObject(response);
        } catch (JSONException e2) {
            e2.printStackTrace();
            return;
        }
        // Dispatch uses requestKind as it is when the reply arrives, so only one request kind is
        // tracked at a time.
        switch (requestKind) {
            case 10001:
                CloudSearchResult result = new CloudSearchResult();
                try {
                    result.parseFromJSON(object);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                a.lock();
                try {
                    listener.onGetSearchResult(result, result.status);
                } finally {
                    a.unlock();
                }
                break;

            case 10003:
                CloudRgcResult rr = new CloudRgcResult();
                try {
                    rr.parseFromJSON(object);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                a.lock();
                try {
                    listener.onGetCloudRgcResult(rr, rr.status);
                } finally {
                    a.unlock();
                }
                break;

            case 10002:
                DetailSearchResult dr = new DetailSearchResult();
                try {
                    dr.parseFromJSON(object);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                a.lock();
                try {
                    listener.onGetDetailSearchResult(dr, dr.status);

                } finally {
                    a.unlock();
                }
                break;
        }

    }

    @Override
    public void a(CloudListener listener) {
        a.lock();
        this.listener = listener;
        a.unlock();
    }

    @Override
    public boolean a(String p) {
        // requestKind and appendToken must be set before buildUrl(), since buildUrl() reads
        // appendToken and may report -4 for that kind.
        this.requestKind = 10001;
        this.appendToken = false;
        String params = buildUrl(p);
        return sendRequest(params);
    }

    @Override
    public boolean b(String p) {
        this.requestKind = 10002;
        this.appendToken = false;
        String params = buildUrl(p);
        return sendRequest(params);
    }

    @Override
    public boolean c(String p) {
        this.requestKind = 10003;
        this.appendToken = true;
        String params = buildUrl(p);
        return sendRequest(params);
    }
}
