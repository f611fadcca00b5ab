/*
 * Tests the protected unit's home (Main2Activity) and the mine tab and screens of regulator and
 * testing accounts, starting each test from the splash screen. After loginAs stores the account,
 * home() follows the activities the app starts by itself from splash to login to home. tab()
 * switches bottom-bar tabs and reads the fragment views the activity holds. Saved QR codes are
 * written to external storage and decoded back to compare the id, name and type they carry.
 * Uploads are answered through the file-picker intent with files made in the cache, and OkGo
 * interceptors capture request bodies or hold a request when its content or timing matters.
 */
package com.zendarix.serviceplatform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.zendarix.serviceplatform.activity.Main2Activity;
import com.zendarix.serviceplatform.activity.MainActivity;
import com.zendarix.serviceplatform.activity.SplashActivity;
import com.zendarix.serviceplatform.activity.login.LoginActivity2;
import com.zendarix.serviceplatform.activity.mine.AboutActivity;
import com.zendarix.serviceplatform.activity.mine.DownloadCodeActivity;
import com.zendarix.serviceplatform.activity.mine.MonitoringResultsActivity;
import com.zendarix.serviceplatform.activity.mine.PersonalActivity;
import com.zendarix.serviceplatform.activity.mine.ResultsdetailsActivity;
import com.zendarix.serviceplatform.activity.mine.UDEPublicActivity;
import com.zendarix.serviceplatform.activity.supervise.AddUnitTestActivity;
import com.zendarix.serviceplatform.base.BaseFragmentActivity;
import com.zendarix.serviceplatform.bean.BadInforListBean;
import com.zendarix.serviceplatform.utils.DateUtils;
import com.zendarix.serviceplatform.utils.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 11 (the protected unit's tabs: unit info and QR code, notices, upload of test material,
 * thunder report: its tab in StartLoginTest) and issue 12 (the mine tab of regulators and testing organisations: profile,
 * supervision results, bad-credit records, details, download code, about), through the real
 * screens against the stand-in server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnitMineTest extends AppTestBase {

    /**
     * The splash screen launched before each test; home() follows the activities it starts.
     */
    private Activity splash;

    @Before
    public void start() {
        // Splash is launched before any test logs in; home() builds the login screen it started
        // only after loginAs, so that screen goes straight on to the home.
        splash = launch(SplashActivity.class, intent(SplashActivity.class)).get();
    }

    // ---------------------------------------------------------------- issue 11: the unit (type 3)

    /** The saved code reads back as the unit's own (the unit's logout: StartLoginTest). */
    @Test
    public void unitInfoShowsTheLoginAndSavesItsCode() throws Exception {
        // loginAs returns the login answer, whose data holds the values the screen must show.
        JsonObject data = loginAs(3).getAsJsonObject("data");
        Main2Activity home = home(Main2Activity.class);
        View unit = fragment(home, 0).getView();
        assertEquals(data.get("company").getAsString(), text(unit, R.id.tv_unit_name));
        assertEquals(data.get("creditId").getAsString(), text(unit, R.id.tv_code));
        assertEquals(data.get("chargeTel").getAsString(), text(unit, R.id.tv_phone));
        // The version line is "Version", two spaces and the app version.
        assertEquals("Version  " + FileUtils.getVersion(home), text(unit, R.id.app_introduce));

        File saved = saveCode(unit.findViewById(R.id.tv_download), "3myCoce.jpg");
        // Decodes the saved image's QR code back to JSON; its id, name and type must be those of
        // the unit.
        JsonObject scanned = JsonParser.parseString(QRCodeDecoder.syncDecodeQRCode(saved.getPath())).getAsJsonObject();
        assertEquals(data.get("companyId").getAsString(), scanned.get("id").getAsString());
        assertEquals(data.get("company").getAsString(), scanned.get("name").getAsString());
        assertEquals("3", scanned.get("type").getAsString());
    }

    /** A save that can't write says so; a save and an upload still running when the user leaves end well. */
    @Test
    public void codeSaveSaysWhenItFailsAndWorkLeftRunningEndsWell() throws Exception {
        loginAs(3);
        Activity login = startedActivity(splash, LoginActivity2.class);
        // The home is built with a controller so the test can pause, stop and destroy it while
        // work is still running.
        ActivityController<Main2Activity> app = Robolectric.buildActivity(Main2Activity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        Main2Activity home = app.get();
        View save = fragment(home, 0).getView().findViewById(R.id.tv_download);

        // the pictures folder can't be made: a file holds its name
        File folder = new File(Environment.getExternalStorageDirectory(), "mPictures");
        new File(folder, "3myCoce.jpg").delete();
        folder.delete();
        // A plain file holding the folder's name means the folder can't be made, so the save must
        // report failure.
        new FileOutputStream(folder).close();
        guardedTap(save);
        assertEquals("二维码保存失败", ShadowToast.getTextOfLatestToast());
        // The blocking file is removed so the next save can make the folder.
        folder.delete();

        // the user leaves while the image is still being written and the file still uploading
        List<Runnable> background = new ArrayList<>();
        // AsyncTask work is collected instead of run, so the image write stays pending until the
        // test runs it.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        guardedTap(save);
        // The semaphore holds the upload inside the interceptor until the activity has been
        // destroyed; answered records that the server replied.
        final Semaphore left = new Semaphore(0);
        final AtomicBoolean answered = new AtomicBoolean();
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            // Only the upload is held; every other request passes straight through.
            if (!chain.request().url().encodedPath().endsWith("fileManager/uploadFile")) {
                return chain.proceed(chain.request());
            }
            left.acquireUninterruptibly();
            okhttp3.Response r = chain.proceed(chain.request());
            answered.set(true);
            return r;
        }).build());
        pickFile(home, tab(home, 2, 2), file("report.rar", 2048));
        // The activity is torn down with both the image write and the upload still pending.
        app.pause().stop().destroy();
        left.release();
        // The save queued exactly one background task, the image write.
        assertEquals(1, background.size());
        // Run after the activity is gone, it must still write the file and toast the saved path.
        background.get(0).run();
        waitFor("code saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("二维码保存成功"));
        assertTrue(new File(folder, "3myCoce.jpg").length() > 0);
        waitFor("upload answered", answered::get);
        // settle() lets the upload's main-thread callbacks run against the destroyed activity.
        settle();
    }

    @Test
    public void noticesOpenTheirDetail() throws Exception {
        loginAs(3);
        Main2Activity home = home(Main2Activity.class);
        // Tab 1 shows the notices, held as fragment 1.
        final RecyclerView list = tab(home, 1, 1).findViewById(R.id.recycle);
        waitFor("notices", () -> list.getAdapter().getItemCount() > 0);
        String title = text(row(list, 0), R.id.tv_message_title);
        clickIn(row(list, 0));
        Intent open = shadowOf(home).peekNextStartedActivity();
        // The notice detail is opened with type 1.
        assertEquals(1, open.getIntExtra("type", 0));
        final ResultsdetailsActivity detail = startedActivity(home, ResultsdetailsActivity.class);
        waitFor("notice detail", () -> title.equals(text(detail, R.id.notice_title)));
        assertTrue(text(detail, R.id.tv_from).startsWith("发送单位"));
    }

    /** The chosen organisation is sent as checkCompany, and "" once it is removed. */
    @Test
    public void uploadsTestMaterialAndReportsIt() throws Exception {
        JsonObject data = loginAs(3).getAsJsonObject("data");
        // The capturing interceptor is installed before the home is built, so every report it
        // sends is recorded.
        List<JsonObject> sent = sentReports();
        Main2Activity home = home(Main2Activity.class);
        View form = tab(home, 2, 2);
        assertEquals(data.get("company").getAsString(), text(form, R.id.tv_unit_name));
        assertEquals(data.get("chargeTel").getAsString(), text(form, R.id.tv_phonenumber));

        guardedTap(form.findViewById(R.id.iv_select_date));
        // The month is zero-based, so 4 shows as 05; the first pick fills the start field and the
        // second the end.
        pickDate(2023, 4, 5);
        assertEquals("2023/05/05", text(form, R.id.tv_date_start));
        pickDate(2023, 5, 9);
        assertEquals("2023/06/09", text(form, R.id.tv_date_end));

        guardedTap(form.findViewById(R.id.tv_download));
        // With no file uploaded the report tap only asks for a rar file.
        assertEquals("请上传rar文件", ShadowToast.getTextOfLatestToast());
        pickFile(home, form, file("report.rar", 2048));
        waitFor("upload", () -> form.findViewById(R.id.iv_removerar).getVisibility() == View.VISIBLE);
        // Removing the uploaded file hides its remove icon, and reporting asks for a file again.
        guardedTap(form.findViewById(R.id.iv_removerar));
        assertEquals(View.GONE, form.findViewById(R.id.iv_removerar).getVisibility());
        guardedTap(form.findViewById(R.id.tv_download));
        assertEquals("请上传rar文件", ShadowToast.getTextOfLatestToast());

        pickFile(home, form, file("report.rar", 2048));
        waitFor("upload", () -> form.findViewById(R.id.iv_removerar).getVisibility() == View.VISIBLE);

        assertEquals("泉城防雷检测有限公司", chooseOrganisation(home, form));
        report(form);
        waitFor("reported", () -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("泉城防雷检测有限公司", sent.get(0).get("checkCompany").getAsString());
        assertEquals(text(form, R.id.tv_phonenumber), sent.get(0).get("chargeTel").getAsString());
        // checktime is sent as the int DateUtils.getStringToDate gives for the start date's text.
        assertEquals(DateUtils.getStringToDate("2023/05/05"), sent.get(0).get("checktime").getAsInt());

        // Removing the organisation resets the row label, and the next report sends an empty
        // checkCompany.
        guardedTap(form.findViewById(R.id.iv_remove_testing));
        assertEquals(View.GONE, form.findViewById(R.id.iv_remove_testing).getVisibility());
        assertEquals("点击添加单位", text(form, R.id.tv_testing));
        // The second report's toast has the same text as the first, so the wait counts toasts
        // instead.
        int toasts = ShadowToast.shownToastCount();
        report(form);
        waitFor("second report", () -> ShadowToast.shownToastCount() > toasts);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", sent.get(1).get("checkCompany").getAsString());
    }

    // ------------------------------------------------------- issue 12: mine (types 1 and 2)

    @Test
    public void mineShowsTheUserAndOpensItsRows() throws Exception {
        JsonObject data = loginAs(2).getAsJsonObject("data");
        MainActivity home = home(MainActivity.class);
        // Tab 4 of the bottom bar shows the mine fragment, held as fragment 2.
        View mine = tab(home, 4, 2);
        assertEquals(data.get("username").getAsString(), text(mine, R.id.tv_name));
        assertEquals("防雷检测资质单位", text(mine, R.id.tv_type));
        // rows and opens are parallel arrays: tapping each row must start the activity at the same
        // index.
        int[] rows = {R.id.rl_personal, R.id.rl_jiancejieguo, R.id.rl_buliangjilu, R.id.rl_download, R.id.rl_about};
        Class<?>[] opens = {PersonalActivity.class, MonitoringResultsActivity.class, UDEPublicActivity.class,
                DownloadCodeActivity.class, AboutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            guardedTap(mine.findViewById(rows[i]));
            assertEquals(opens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // Confirming logout finishes the home and starts the login screen.
        guardedTap(mine.findViewById(R.id.rl_loginout));
        confirm();
        waitFor("back at login", () -> home.isFinishing());
        assertEquals(LoginActivity2.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profilePicksAnAvatar() throws Exception {
        JsonObject data = loginAs(1).getAsJsonObject("data");
        PersonalActivity personal = launch(PersonalActivity.class, intent(PersonalActivity.class)).get();
        assertEquals(data.get("username").getAsString(), text(personal, R.id.tv_name));
        assertEquals("气象主管机构", text(personal, R.id.tv_usertype));
        final ImageView avatar = personal.findViewById(R.id.iv_avatar);
        final Drawable before = avatar.getDrawable();

        guardedTap(personal.findViewById(R.id.personal_avatar));
        Dialog choose = ShadowDialog.getLatestDialog();
        ListView items = find(choose.getWindow().getDecorView(), ListView.class);
        // The first entry of the choose dialog is clicked without a view; it must start a picker
        // for a result.
        items.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult pick = shadowOf(personal).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        returnFile(personal, pick.intent, photo());
        // The avatar counts as changed only when a drawable other than the one shown before is
        // set.
        waitFor("avatar", () -> avatar.getDrawable() != null && avatar.getDrawable() != before);
    }

    @Test
    public void supervisionResultsOpenTheirDetail() throws Exception {
        loginAs(1);
        MonitoringResultsActivity results = launch(MonitoringResultsActivity.class, intent(MonitoringResultsActivity.class)).get();
        final RecyclerView list = results.findViewById(R.id.recycle);
        waitFor("results", () -> list.getAdapter().getItemCount() > 0);
        String title = text(row(list, 0), R.id.tv_content);
        clickIn(row(list, 0));
        // Supervision results open the detail with type 2.
        assertEquals(2, shadowOf(results).peekNextStartedActivity().getIntExtra("type", 0));
        ResultsdetailsActivity detail = startedActivity(results, ResultsdetailsActivity.class);
        assertEquals("监督结果公示", text(detail, R.id.tv_title));
        assertEquals(title, text(detail, R.id.notice_title));
        assertFalse(text(detail, R.id.tv_content).isEmpty());
    }

    @Test
    public void badCreditRecordsShowTitleCompanyAndDate() throws Exception {
        loginAs(2);
        UDEPublicActivity records = launch(UDEPublicActivity.class, intent(UDEPublicActivity.class)).get();
        final RecyclerView list = records.findViewById(R.id.recycle);
        waitFor("records", () -> list.getAdapter().getItemCount() > 0);
        // The first record is fetched straight from the server to compare with row 0 of the list.
        JsonObject first = post("information/getBadInfoList", "").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        View row = row(list, 0);
        assertEquals(first.get("title").getAsString(), text(row, R.id.tv_content));
        assertEquals(first.get("company").getAsString(), text(row, R.id.tv_company));
        assertEquals(first.get("date").getAsString(), text(row, R.id.tv_time));
    }

    @Test
    public void detailsShowPolicyPagesAndStandards() throws Exception {
        loginAs(2);
        // One 政策 article shown as a page and one 标准 article shown as text, both as the server
        // lists them.
        BadInforListBean.DataBean.RecordsBean page = article(2, 1);
        BadInforListBean.DataBean.RecordsBean text = article(3, 0);
        ResultsdetailsActivity policy = details(3, page);
        assertEquals("政策", text(policy, R.id.tv_title));
        WebView web = policy.findViewById(R.id.webContent);
        assertEquals(View.VISIBLE, web.getVisibility());
        // Type 3 shows the policy's blankUrl in the WebView.
        assertEquals(page.getBlankUrl(), shadowOf(web).getLastLoadedUrl());

        ResultsdetailsActivity standard = details(4, text);
        assertEquals("标准", text(standard, R.id.tv_title));
        // Type 4 hides the WebView and shows the standard's title as text.
        assertEquals(View.GONE, standard.findViewById(R.id.webContent).getVisibility());
        assertEquals(text.getTitle(), text(standard, R.id.notice_title));
    }

    @Test
    public void downloadCodeSavesTheOrganisationsCodeAndAboutShowsTheVersion() throws Exception {
        JsonObject data = loginAs(2).getAsJsonObject("data");
        DownloadCodeActivity code = launch(DownloadCodeActivity.class, intent(DownloadCodeActivity.class)).get();
        assertEquals(data.get("company").getAsString(), text(code, R.id.tv_name));
        assertNotNull(((ImageView) code.findViewById(R.id.iv_code)).getDrawable());
        File saved = saveCode(code.findViewById(R.id.tv_download), "2myCoce.jpg");
        JsonObject scanned = JsonParser.parseString(QRCodeDecoder.syncDecodeQRCode(saved.getPath())).getAsJsonObject();
        assertEquals(data.get("companyId").getAsString(), scanned.get("id").getAsString());
        assertEquals(data.get("company").getAsString(), scanned.get("name").getAsString());
        assertEquals("2", scanned.get("type").getAsString());
        // a code that can't be written there is not reported as saved
        assertTrue(saved.delete() && saved.mkdir());
        guardedClick(code, R.id.tv_download);
        assertEquals("二维码保存失败", ShadowToast.getTextOfLatestToast());
        assertTrue(saved.delete());

        // A type 1 account has no organisation code: the screen says so and hides the save button.
        loginAs(1);
        DownloadCodeActivity none = launch(DownloadCodeActivity.class, intent(DownloadCodeActivity.class)).get();
        assertEquals("气象主管机构账号没有机构二维码", text(none, R.id.tv_name));
        assertEquals(View.GONE, none.findViewById(R.id.tv_download).getVisibility());

        AboutActivity about = launch(AboutActivity.class, intent(AboutActivity.class)).get();
        assertEquals("Version  " + FileUtils.getVersion(about), text(about, R.id.tv_version));
    }

    // ------------------------------------------------------------------- faults the jobs rest on

    @Test
    public void onlyRarFilesUpToOneHundredMegabytesAreUploaded() throws Exception {
        loginAs(3);
        Main2Activity home = home(Main2Activity.class);
        View form = tab(home, 2, 2);
        // Both a .zip file and a file with no extension are refused with the rar-format toast.
        pickFile(home, form, file("report.zip", 1024));
        assertEquals("请您选择rar格式文件", ShadowToast.getTextOfLatestToast());
        pickFile(home, form, file("report", 1024));
        assertEquals("请您选择rar格式文件", ShadowToast.getTextOfLatestToast());
        File big = file("big.rar", 0);
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // setLength makes the file one byte over 100,000,000 without writing its content, the
            // smallest size above the limit.
            f.setLength(100000001L);
        }
        pickFile(home, form, big);
        assertEquals("文件不能大于100M，请重新选择", ShadowToast.getTextOfLatestToast());
        settle();
        // A refused file is never uploaded, so the remove icon stays hidden.
        assertEquals(View.GONE, form.findViewById(R.id.iv_removerar).getVisibility());
        big.delete();
    }

    @Test
    public void detailUnescapesTheContentAndDropsRdquot() throws Exception {
        loginAs(1);
        // The content is HTML-escaped and holds an &rdquot; entity; the detail must show the
        // unescaped text with tags and that entity dropped.
        BadInforListBean.DataBean.RecordsBean record = new Gson().fromJson(
                "{\"title\":\"公示\",\"date\":\"2024-04-10\",\"isBlank\":0,"
                        + "\"content\":\"&lt;p&gt;合格&rdquot;单位&lt;/p&gt;\"}",
                BadInforListBean.DataBean.RecordsBean.class);
        String shown = text(details(2, record), R.id.tv_content).trim();
        assertEquals("合格单位", shown);
    }

    // ------------------------------------------------------------------------------ helpers

    /** The home screen that the login screen opens by itself for the stored login. */
    private <T extends Activity> T home(Class<T> type) {
        // The login screen started by splash goes on to the home screen of the given type; idling
        // lets the home finish its first posted work.
        Activity login = startedActivity(splash, LoginActivity2.class);
        T home = startedActivity(login, type);
        ShadowLooper.idleMainLooper();
        return home;
    }

    private static Fragment fragment(BaseFragmentActivity home, int index) {
        // The main looper is idled first so the activity's fragments exist before the array is
        // read.
        ShadowLooper.idleMainLooper();
        return home.fragments[index];
    }

    /** Taps a tab of the bottom bar and returns the view of the fragment it shows. */
    private static View tab(BaseFragmentActivity home, int tab, int fragment) {
        // The bar's child at index tab is tapped; the fragment index differs from the tab index on
        // these homes.
        guardedTap(((ViewGroup) home.findViewById(R.id.bottombar)).getChildAt(tab));
        return fragment(home, fragment).getView();
    }

    /** Taps the first view of a row that reacts to taps. */
    private static void clickIn(View row) {
        View target = clickable(row);
        assertNotNull("nothing to tap in the row", target);
        guardedTap(target);
    }

    /**
     * Depth first, a view with click listeners is taken before its children, and null means
     * nothing in the tree reacts.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds the first Button in the tree whose text equals the label, depth first, or null.
     */
    private static Button button(View root, String label) {
        if (root instanceof Button && label.contentEquals(((Button) root).getText())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Sets the date picker on screen to the day (month from 0) and presses 确定. */
    private static void pickDate(int year, int month, int day) {
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(panel, DatePicker.class).updateDate(year, month, day);
        // performClick returns true only when a listener handled the press.
        assertTrue(button(panel, "确定").performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Taps the 检测机构 row and picks the first organisation that AddUnitTestActivity lists. */
    private static String chooseOrganisation(Main2Activity home, View form) {
        guardedTap(form.findViewById(R.id.rl_select_testing));
        ShadowActivity.IntentForResult start = shadowOf(home).getNextStartedActivityForResult();
        // The organisation picker is started with type 2.
        assertEquals(2, start.intent.getIntExtra("type", 0));
        // The picker is built from the started intent; tapping its first row sets RESULT_OK, which
        // is handed back to the home.
        final AddUnitTestActivity picker = Robolectric.buildActivity(AddUnitTestActivity.class, start.intent).setup().get();
        final RecyclerView list = picker.findViewById(R.id.recycle);
        waitFor("organisations", () -> list.getAdapter().getItemCount() > 0);
        clickIn(row(list, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        returnResult(home, picker);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_remove_testing).getVisibility());
        return text(form, R.id.tv_testing);
    }

    /** Taps the upload icon and hands back the file as the system's file picker would. */
    private static void pickFile(Main2Activity home, View form, File file) {
        guardedTap(form.findViewById(R.id.iv_upload));
        ShadowActivity.IntentForResult start = shadowOf(home).getNextStartedActivityForResult();
        // The upload icon must start the system's ACTION_GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, start.intent.getAction());
        returnFile(home, start.intent, file);
        ShadowLooper.idleMainLooper();
    }

    private static void report(View form) {
        // On the upload form tv_download is the report button.
        guardedTap(form.findViewById(R.id.tv_download));
        confirm();
    }

    /** Taps the save button and waits for the saved image. */
    private static File saveCode(View save, String name) {
        File saved = new File(Environment.getExternalStorageDirectory(), "mPictures/" + name);
        // The old image is deleted first, so a non-empty file afterwards proves a new write.
        saved.delete();
        guardedTap(save);
        waitFor("code saved", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("二维码保存成功"));
        // The success toast ends with the saved file's path.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(saved.getPath()));
        assertTrue(saved.length() > 0);
        return saved;
    }

    /** An article of the category (2 政策, 3 标准) as the server lists it, shown as a page or not. */
    private static BadInforListBean.DataBean.RecordsBean article(int cid, int isBlank) throws Exception {
        // Returns the first listed record with the given isBlank, failing the test when the
        // category holds none.
        for (BadInforListBean.DataBean.RecordsBean r : new Gson().fromJson(post("information/getListByCid", "cid=" + cid),
                BadInforListBean.class).getData().getRecords()) {
            if (r.getIsBlank() == isBlank) {
                return r;
            }
        }
        throw new AssertionError("no article of cid " + cid + " with isBlank " + isBlank);
    }

    private static ResultsdetailsActivity details(int type, BadInforListBean.DataBean.RecordsBean record) {
        Intent intent = intent(ResultsdetailsActivity.class).putExtra("type", type).putExtra("badBean", record);
        return launch(ResultsdetailsActivity.class, intent).get();
    }

    private static File file(String name, int size) throws Exception {
        // A zero-filled file of size bytes in the app's cache directory; size 0 gives an empty
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * The bodies of subjectCheck/addSubjectCheck that the app sends from now on (no screen reads the
     * stored reports back).
     */
    private static List<JsonObject> sentReports() {
        // Synchronized, since the interceptor adds bodies from OkHttp's threads while the test
        // reads the list.
        final List<JsonObject> sent = Collections.synchronizedList(new ArrayList<JsonObject>());
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Swaps in a client built from the current one with one more interceptor, so everything
        // already set on OkGo's client carries over.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            if (r.url().encodedPath().endsWith("subjectCheck/addSubjectCheck")) {
                Buffer body = new Buffer();
                // The body is copied into a buffer to parse it, and the request then goes on
                // unchanged.
                r.body().writeTo(body);
                sent.add(JsonParser.parseString(body.readUtf8()).getAsJsonObject());
            }
            return chain.proceed(r);
        }).build());
        return sent;
    }
}
