package com.zendarix.serviceplatform;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.AdapterTopPager;
import com.zendarix.serviceplatform.utils.NoFastClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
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
    /** A 1x1 PNG, as a photo the user picks. */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
            Base64.DEFAULT);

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
        // as SplashActivity leaves it, for the screens started here directly
        MyApplication.APP_STATUS = 1;
        // Statics outlive a test here, not a process: the click guards must not swallow the first
        // tap of the next test, and screens of earlier tests must not get its events.
        resetStatic(EventBus.class, "defaultInstance", null);
        resetStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
        resetStatic(NoFastClickUtils.class, "lastClickTime", 0L);
    }

    /** Replies still in flight are handled within the test that asked for them, not in the next one's set-up. */
    @After
    public void tearDownAppTestBase() {
        waitFor("the requests in flight", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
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

    /** Polls the condition, letting the main looper's clock run so that layout and posts happen. */
    public static void until(String what, Callable<Boolean> condition) {
        waitFor(what, () -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return condition.call();
        });
    }

    /** The next activity the given one starts (waiting for it): it must be of the given class. */
    public static Intent next(Activity from, Class<?> type) {
        waitFor(type.getSimpleName() + " to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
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

    /** Hands the finished child's result back to the parent that started it for a result. */
    public static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Answers the activity's request with the file, as the system's picker would. */
    public static void returnFile(Activity a, Intent request, File file) {
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** A new file holding a small PNG, as a photo on the device. */
    public static File photo() throws Exception {
        File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        return f;
    }

    public static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A tap guarded by NoFastClickUtils (half a second between accepted taps). */
    public static void guardedTap(View v) {
        try {
            Thread.sleep(550);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(v);
    }

    public static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    public static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    public static void guardedClick(View root, int id) {
        guardedTap(root.findViewById(id));
    }

    public static void guardedClick(Activity a, int id) {
        guardedClick(a.getWindow().getDecorView(), id);
    }

    /** Answers the confirm dialog on screen with its positive button; what the dialog said. */
    public static String confirm() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String content = text(dialog.getWindow().getDecorView(), R.id.confirm_content);
        guardedTap(dialog.findViewById(R.id.confirm_positive));
        return content;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The number in a tab title such as "全部(6)". */
    public static int count(CharSequence title) {
        String t = title.toString();
        return Integer.parseInt(t.substring(t.indexOf('(') + 1, t.indexOf(')')));
    }

    /** Lays the view out on a phone-sized screen. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The view of a row, laying the list out when it hasn't been yet. */
    public static View row(RecyclerView rv, int position) {
        if (rv.findViewHolderForAdapterPosition(position) == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920 * 4, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        }
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The list of a page (0 all, 1 pending, 2 done) of the tab pager under root, once it holds the
     * given number of rows.
     */
    public static RecyclerView page(Activity a, View root, final int index, final int rows) {
        final ViewPager pager = find(root, ViewPager.class);
        final RecyclerView[] rv = new RecyclerView[1];
        until("page " + index, () -> {
            layout(a.getWindow().getDecorView());
            View page = ((AdapterTopPager) pager.getAdapter()).getItem(index).getView();
            rv[0] = page == null ? null : (RecyclerView) page.findViewById(R.id.recycle);
            return rv[0] != null && rv[0].getAdapter().getItemCount() == rows;
        });
        return rv[0];
    }

    /** The first view of the type in the tree under root. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The reply of a server call (a url-encoded form, or a JSON body) made with the stored login. */
    public static JsonObject post(String path, String form) throws Exception {
        Request request = new Request.Builder().url(server.url() + "flapi/" + path)
                .header("token", DataCenter.getInstance().getToken())
                .header("userType", "" + DataCenter.getInstance().getUserType())
                .post(RequestBody.create(MediaType.parse(form.startsWith("{") ? "application/json"
                        : "application/x-www-form-urlencoded"), form))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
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

    /**
     * Drags a finger down (a refresh) or up (a load-more) across the pull-to-refresh container,
     * without handling the request it starts.
     */
    public static void pull(View refresh, boolean down) {
        layout(refresh.getRootView());
        long t = SystemClock.uptimeMillis();
        float from = down ? 100 : 1100;
        float to = down ? 1100 : 100;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {from, (from + to) / 2, to, to};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], 500, ys[i], 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** pull, then waits for its request (seen in sent) and its reply, and lets the spinner close. */
    public static void pulled(View refresh, boolean down, List<String> sent) {
        final int before = sent.size();
        pull(refresh, down);
        waitFor("the request of the pull", () -> sent.size() > before);
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The page of each request for the "all" tab (status 0) that the app posts to the path from now on. */
    public static List<String> sentPages(final String path) {
        final List<String> pages = Collections.synchronizedList(new ArrayList<String>());
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            if (r.url().encodedPath().endsWith(path) && r.body() instanceof FormBody) {
                Map<String, String> form = new HashMap<>();
                for (int i = 0; i < ((FormBody) r.body()).size(); i++) {
                    form.put(((FormBody) r.body()).name(i), ((FormBody) r.body()).value(i));
                }
                if ("0".equals(form.get("status")) && form.containsKey("page")) {
                    pages.add(form.get("page"));
                }
            }
            return chain.proceed(r);
        }).build());
        return pages;
    }

    /** Loads more with an expired login (code 3), then with no network, then as it should. */
    public static void loadMoreFailingTwiceThenNot(View refresh, List<String> pages) throws Exception {
        String token = DataCenter.getInstance().getToken();
        DataCenter.getInstance().setToken("expired");
        pulled(refresh, false, pages);
        DataCenter.getInstance().setToken(token);
        offline();
        pulled(refresh, false, pages);
        DataCenter.getInstance().setHostUrl(server.url());
        pulled(refresh, false, pages);
    }

    /** Points the app at a loopback port where no server listens: requests fail as without a network. */
    public static void offline() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            DataCenter.getInstance().setHostUrl("http://127.0.0.1:" + s.getLocalPort() + "/");
        }
    }
}
