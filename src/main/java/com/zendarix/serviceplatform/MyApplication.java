package com.zendarix.serviceplatform;

import android.app.Application;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.lzy.okgo.OkGo;
import com.zendarix.serviceplatform.data.DataCenter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: holds the instance for the context-less helpers (DataCenter, ToastUtils,
 * ScreenUtil) and sets up OkGo. APP_STATUS stays -1 until SplashActivity has run, so a screen the
 * system recreates in a new process goes back through the splash (see BaseActivity).
 */
public class MyApplication extends Application {

    /** -1 until SplashActivity sets it to 1. */
    public static int APP_STATUS = -1;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        OkHttpClient client = createClient();
        OkGo.getInstance().setOkHttpClient(client);
        // Pictures come from the same server: Glide fetches them through the same client.
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    /**
     * Keeps cookies in memory (the captcha and the login that follows are matched by the server's
     * session cookie) and sends every request to the stored host URL when there is one: scheme,
     * host and port come from it, the path and query stay.
     */
    private OkHttpClient createClient() {
        final Map<String, Cookie> cookies = new LinkedHashMap<>();
        return new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        for (Cookie c : list) {
                            cookies.put(c.name() + "|" + c.domain() + "|" + c.path(), c);
                        }
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> out = new ArrayList<>();
                        long now = System.currentTimeMillis();
                        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
                            Cookie c = it.next();
                            if (c.expiresAt() < now) {
                                it.remove();
                            } else if (c.matches(url)) {
                                out.add(c);
                            }
                        }
                        return out;
                    }
                })
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        return chain.proceed(rewrite(request, DataCenter.getInstance().getHostUrl()));
                    }
                })
                .build();
    }

    /** The request sent to the host URL's scheme, host and port, or unchanged when none is set. */
    static Request rewrite(Request request, String hostUrl) {
        if (TextUtils.isEmpty(hostUrl)) {
            return request;
        }
        HttpUrl host = HttpUrl.parse(hostUrl);
        if (host == null) {
            return request;
        }
        HttpUrl url = request.url().newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .build();
        return request.newBuilder().url(url).build();
    }
}
