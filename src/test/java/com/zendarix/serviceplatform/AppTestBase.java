package com.zendarix.serviceplatform;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubs.server.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the Robolectric tests: one stand-in server for the whole run, its URL stored as
 * the app's host URL, permissions granted and location on as a user would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Seed accounts of stubs/server, by user type. */
    public static final String[] NAMES = {null, "admin", "testorg", "unit"};
    public static final String PASSWORD = "123456";

    protected static StubServer server;
    /** Each test class gets a freshly seeded server; its tests share it. */
    private static Class<?> serverOwner;

    @Before
    public void setUpAppTestBase() throws Exception {
        if (server == null || serverOwner != getClass()) {
            if (server != null) {
                server.stop();
            }
            server = StubServer.start(0);
            serverOwner = getClass();
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        DataCenter.getInstance().setHostUrl(server.url());
        // Statics outlive a test here, not a process: the click guards must not swallow the first
        // tap of the next test, and screens of earlier tests must not get its events.
        resetStatic(EventBus.class, "defaultInstance", null);
        resetStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        resetStatic(NoFastClickUtils.class, "lastClickTime", 0L);
    }

    private static void resetStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads), or fails. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets replies in flight arrive and be handled, for a check that something did not happen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity that the given one started last, created and resumed. */
    public static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to be started, got " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Logs in on the stand-in server as a user of the given type (captcha, then user/login or
     * member/login) and stores the reply the way LoginActivity2 does on success.
     */
    public static JsonObject loginAs(int type) throws Exception {
        final Map<String, List<Cookie>> jar = new HashMap<>();
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.put(url.host(), new ArrayList<>(cookies));
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> c = jar.get(url.host());
                return c == null ? new ArrayList<Cookie>() : c;
            }
        }).build();
        String base = server.url() + "flapi/";
        client.newCall(new Request.Builder().url(base + "general/getValidateCode")
                .post(new FormBody.Builder().build()).build()).execute().close();
        FormBody form = new FormBody.Builder().add("name", NAMES[type]).add("pwd", PASSWORD)
                .add("captcha", server.lastCaptcha()).build();
        String path = type == 1 ? "user/login" : "member/login";
        String body = client.newCall(new Request.Builder().url(base + path).header("usertype", "" + type)
                .post(form).build()).execute().body().string();
        JsonObject reply = JsonParser.parseString(body).getAsJsonObject();
        if (reply.get("code").getAsInt() != 1) {
            fail("login failed: " + body);
        }
        JsonObject data = reply.getAsJsonObject("data");
        DataCenter dc = DataCenter.getInstance();
        if (type == 1) {
            dc.setLogin1(body);
        } else {
            dc.setLogin2(body);
        }
        dc.setLogin(true);
        dc.setToken(data.get("token").getAsString());
        dc.setUserType(type);
        dc.setUser(data.get("username").getAsString());
        return reply;
    }
}
