/*
 * Drives the testing organisation's screens and the thunder report under Robolectric against a
 * test server, logging in as a user type and then tapping, typing and returning activity results
 * the way a user would. Each test launches a screen and waits with waitFor for the network loads
 * it depends on. It then fills fields through shared helpers such as fillReport, leaveWith and
 * pick, and asserts on toasts, dialogs, activity results and, where no screen shows the outcome,
 * on what the server stored. The helpers find RecyclerView rows and dialog list entries by their
 * visible text, and frame() or idling the main looper lets layout and posted work catch up between
 * steps.
 */
package com.zendarix.serviceplatform;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zendarix.serviceplatform.activity.MainActivity;
import com.zendarix.serviceplatform.activity.SelectCityActivity;
import com.zendarix.serviceplatform.activity.mine.ResultsdetailsActivity;
import com.zendarix.serviceplatform.activity.supervise.TestedDetailActivity;
import com.zendarix.serviceplatform.activity.testing.AddUnitActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivityTwo;
import com.zendarix.serviceplatform.activity.testing.ThunderReportActivity;
import com.zendarix.serviceplatform.bean.BadInforListBean;
import com.zendarix.serviceplatform.bean.City;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.fragment.PolicyFragment;
import com.zendarix.serviceplatform.view.BottomBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10: the testing organisation's work (type 2; type 3 for the thunder report) through the
 * real screens against the stand-in server. Seed units: 204 青岛港务通信基站, 205 市中人民医院,
 * 207 青岛海景商场; cities 山东省 / 济南市 / 历下区; class 化工企业 (id 1) with place 储罐区.
 */
public class TestingWorkTest extends AppTestBase {

    // ---------------------------------------------------------------- jobs

    /** Job 1: a known unit's test is filled in, confirmed, and its new record opened. */
    @Test
    public void reportsTestOfKnownUnit() throws Exception {
        loginAs(2);
        // companyId 205 selects the seeded unit whose name the next wait expects; the screen
        // fetches that unit over getRcode after launch.
        TestingActivity a = launch(TestingActivity.class,
                intent(TestingActivity.class).putExtra("companyId", 205)).get();
        final TextView unit = a.findViewById(R.id.tv_unit);
        // The form is filled only once the loaded unit name is bound, so the answer to getRcode is
        // in place before the report is built.
        waitFor("getRcode", () -> "市中人民医院".equals(unit.getText().toString()));
        // Two photos is the fewest the submit accepts; with one the tap only toasts, as
        // submitNeedsEveryPartAndTwoPhotos shows.
        fillReport(a, 2);
        assertTrue(a.findViewById(R.id.tv_report).isEnabled());
        tap(a.findViewById(R.id.tv_report));
        // confirm() hands back the text of the confirm dialog, here the title of the report
        // action.
        assertEquals("上报检测结果", confirm());
        assertOpensTestedDetail(a);
    }

    /** Job 2: a unit typed by name is looked up on leaving the field, then the test is reported. */
    @Test
    public void reportsTestOfUnitTypedByName() throws Exception {
        loginAs(2);
        TestingActivityTwo a = launch(TestingActivityTwo.class, intent(TestingActivityTwo.class)).get();
        // fillReport ticks the first row of this list, so the checkers must have loaded before the
        // form is filled.
        waitFor("getCheckers", () -> count((RecyclerView) a.findViewById(R.id.testing_recycle1)) > 0);
        // The name is only looked up when the field loses focus, which leaveWith does.
        leaveWith(a.findViewById(R.id.et_unit), "青岛海景商场");
        settle();
        // The not-found dialog appears only for unknown names, so no latest dialog shows that the
        // seeded name was matched.
        assertNull("a known unit offers no adding", ShadowDialog.getLatestDialog());
        fillReport(a, 2);
        // a name edited after the look-up is not that unit until it is looked up again
        EditText etUnit = a.findViewById(R.id.et_unit);
        // Focus is requested and kept while the name changes, so no look-up runs and the form is
        // left with an unmatched name.
        etUnit.requestFocus();
        etUnit.setText("青岛海景商场二部");
        tap(a.findViewById(R.id.tv_report));
        // The tap is refused with the wrong-unit toast, and no confirm dialog is opened.
        assertEquals("请填写正确的单位名称", ShadowToast.getTextOfLatestToast());
        assertNull(dialogView(R.id.confirm_content));
        // Leaving the field with the seeded name again runs the look-up, after which the same tap
        // reaches the confirm dialog.
        leaveWith(etUnit, "青岛海景商场");
        settle();
        tap(a.findViewById(R.id.tv_report));
        assertEquals("上报检测结果", confirm());
        assertOpensTestedDetail(a);
    }

    /**
     * Job 3 (and the place/docking mend): an unknown name offers AddUnitActivity, filled through the
     * real pickers; the new unit is stored with what was picked and taken over by the test form.
     */
    @Test
    public void addsUnknownUnitAndTakesItOver() throws Exception {
        loginAs(2);
        TestingActivityTwo two = launch(TestingActivityTwo.class, intent(TestingActivityTwo.class)).get();
        // The nanoTime suffix gives a name the server cannot already hold, so the not-found path
        // is taken.
        String name = "新建测试单位" + System.nanoTime();
        EditText etUnit = two.findViewById(R.id.et_unit);
        // The name goes to the adding form with its trailing space, yet the server later stores it
        // without the space (see the getSubject check), so trailing whitespace never reaches the
        // stored name.
        leaveWith(etUnit, name + " ");
        waitFor("not-found dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("未在当前数据库中找到此单位，需要添加此单位吗", confirm());
        // Confirming the not-found dialog starts AddUnitActivity, which receives the typed name
        // unchanged.
        AddUnitActivity add = startedActivity(two, AddUnitActivity.class);
        assertEquals(name + " ", ((EditText) add.findViewById(R.id.et_unit_name)).getText().toString());

        guardedTap(add.findViewById(R.id.rl_unit_location));
        SelectCityActivity city = startedActivity(add, SelectCityActivity.class);
        // The city screen lists one level at a time and each tap moves to the next level, so every
        // name is waited for before it is tapped.
        for (String level : new String[]{"山东省", "济南市", "历下区"}) {
            waitFor(level, () -> rowWith(city.findViewById(R.id.recycle), level) != null);
            tap(rowWith(city.findViewById(R.id.recycle), level));
        }
        // Returning the picker's result lets the adding form show the three levels joined by two
        // spaces each.
        returnResult(add, city);
        assertEquals("山东省  济南市  历下区", text(add, R.id.tv_unit_location));

        guardedTap(add.findViewById(R.id.rl_risk_type));
        waitFor("layer dialog", () -> dialogView(R.id.dialog_select_yes) != null);
        // Row 0 of the layer dialog is the first class; its ll_all is ticked and the yes button
        // applies the choice.
        tap(row((RecyclerView) dialogView(R.id.dialog_select_list), 0).findViewById(R.id.ll_all));
        tap(dialogView(R.id.dialog_select_yes));
        assertEquals("第一类防雷建筑物", text(add, R.id.tv_risk_type));

        guardedTap(add.findViewById(R.id.rl_classify));
        SelectTypeActivity type = startedActivity(add, SelectTypeActivity.class);
        waitFor("categories", () -> rowWith(type.findViewById(R.id.recycle), "化工企业") != null);
        tap(rowWith(type.findViewById(R.id.recycle), "化工企业"));
        // The place row stays hidden until the chosen class's places have loaded, hence the wait
        // on its visibility.
        returnResult(add, type);
        waitFor("places of the class", () -> add.findViewById(R.id.rl_place).getVisibility() == View.VISIBLE);

        // Place, docking type and period are each picked from the bottom list dialog by their
        // text.
        guardedTap(add.findViewById(R.id.rl_place));
        pick("储罐区");
        guardedTap(add.findViewById(R.id.rl_dockingtype));
        pick("委托对接");
        guardedTap(add.findViewById(R.id.rl_detectionperiod));
        pick("一年");
        assertEquals("储罐区", text(add, R.id.tv_place));
        assertEquals("委托对接", text(add, R.id.tv_dockingtype));

        ((EditText) add.findViewById(R.id.et_unit_dizhi)).setText("测试路 1 号");
        ((EditText) add.findViewById(R.id.et_jingdu)).setText("117.12");
        ((EditText) add.findViewById(R.id.et_weidu)).setText("36.65");
        // The longitude and latitude given above pass the range check that addUnitChecksInOrder
        // probes.
        guardedTap(add.findViewById(R.id.tv_report));
        assertEquals("确认添加此单位", confirm());
        // The activity finishes once addSubject answers; its result code 1 and the new id in the
        // result intent are what the test form takes over.
        waitFor("addSubject", add::isFinishing);
        assertEquals(1, shadowOf(add).getResultCode());
        int id = shadowOf(add).getResultIntent().getIntExtra("id", 0);

        // The stored unit is read back from the server, since no screen shows these fields after
        // adding.
        JsonObject stored = post("subject/getSubject", "companyId=" + id).getAsJsonObject("data");
        assertEquals(name, stored.get("company").getAsString());
        assertEquals("历下区", stored.get("county").getAsString());
        assertEquals("化工企业", stored.get("cate").getAsString());
        assertEquals(1, stored.get("placeId").getAsInt()); // 储罐区
        assertEquals("委托对接", stored.get("cLx").getAsString());
        assertEquals("一年", stored.get("cJczq").getAsString());

        // Handing the adding result back to TestingActivityTwo makes it fetch the unit by id and
        // write the stored name, without the trailing space, into the field.
        returnResult(two, add);
        waitFor("getSubject takes the unit over", () -> name.equals(etUnit.getText().toString()));
    }

    /** Job 4: a lightning-disaster report (type 3) with the 人员伤亡 counts. */
    @Test
    public void reportsThunderDisaster() throws Exception {
        loginAs(3);
        ThunderReportActivity a = launch(ThunderReportActivity.class, intent(ThunderReportActivity.class)).get();
        View report = a.findViewById(R.id.tv_report);
        RecyclerView impacts = a.findViewById(R.id.affected_recyclreview);
        // The report button flips on only at the last step, after name, address, an impact and its
        // counts are all given.
        assertFalse(report.isEnabled());
        ((EditText) a.findViewById(R.id.et_affected_name)).setText("厂房雷击");
        ((EditText) a.findViewById(R.id.et_affected_address)).setText("工业北路 12 号");
        assertFalse("no impact chosen yet", report.isEnabled());
        // Row 6 is the impact whose tick shows the injured and dead count fields (ll_count);
        // frame() lets the row lay them out before they are read.
        tap(row(impacts, 6).findViewById(R.id.tv_affecte));
        frame();
        View counts = row(impacts, 6).findViewById(R.id.ll_count);
        assertEquals(View.VISIBLE, counts.getVisibility());
        ((EditText) counts.findViewById(R.id.et_injured)).setText("2");
        ((EditText) counts.findViewById(R.id.et_dead)).setText("1");
        assertTrue(report.isEnabled());
        tap(report);
        assertEquals("雷灾上报", confirm());
        // The screen finishes only after addThunder succeeds, and then toasts success.
        waitFor("addThunder", a::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    }

    /** A photo the server refuses is reported, and the grid stays without it. */
    @Test
    public void refusedThunderPhotoIsReported() throws Exception {
        loginAs(3);
        ThunderReportActivity a = launch(ThunderReportActivity.class, intent(ThunderReportActivity.class)).get();
        // Logging out on the server after the screen opened leaves the app with a session the
        // server refuses, so the photo upload gets the expired-login answer.
        post("member/logout", "");
        GridView grid = a.findViewById(R.id.gv_photo);
        frame();
        // The last grid cell is the add-photo cell; tapping it and choosing 相册 starts the picker.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.pic_iv));
        pick("相册");
        returnFile(a, shadowOf(a).getNextStartedActivityForResult().intent, photo());
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // A count of 1 is the add cell alone: the refused photo was not put in the grid.
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** Job 5: tab 1 of a type-2 home holds 政策 and 标准; a 标准 row opens its details as type 4. */
    @Test
    public void showsPoliciesAndStandards() throws Exception {
        loginAs(2);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        ((BottomBar) main.findViewById(R.id.bottombar)).setCurrentItem(1);
        frame();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("政策", tabs.getTabAt(0).getText().toString());
        assertEquals("标准", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        frame();
        // The 标准 list is the PolicyFragment created with type 3.
        RecyclerView list = policyList(main, 3);
        waitFor("标准 list", () -> rowWith(list, "建筑物防雷装置检测技术规范") != null);
        // A 政策 title is absent from this list, so each tab loads its own category.
        assertNull(rowWith(list, "防雷减灾管理办法"));
        tap(rowWith(list, "建筑物防雷装置检测技术规范"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultsdetailsActivity.class.getName(), open.getComponent().getClassName());
        // Type 4 opens the details as a standard; badBean carries the tapped row, whose isBlank 1
        // and blankUrl mark it as shown as a web page.
        assertEquals(4, open.getIntExtra("type", 0));
        BadInforListBean.DataBean.RecordsBean bean =
                (BadInforListBean.DataBean.RecordsBean) open.getSerializableExtra("badBean");
        assertEquals(1, bean.getIsBlank());
        assertTrue(bean.getBlankUrl().endsWith("page/info-22.html"));
    }

    // ---------------------------------------------------------------- faults

    /**
     * The submit button needs place, number, a checker, the charge (or an approver) and a photo; with
     * one photo the tap only toasts 至少上传两张照片; unticking the charge disables it again.
     */
    @Test
    public void submitNeedsEveryPartAndTwoPhotos() throws Exception {
        loginAs(2);
        TestingActivity a = launch(TestingActivity.class,
                intent(TestingActivity.class).putExtra("companyId", 204)).get();
        final TextView unit = a.findViewById(R.id.tv_unit);
        waitFor("getRcode", () -> "青岛港务通信基站".equals(unit.getText().toString()));
        View report = a.findViewById(R.id.tv_report);
        assertFalse(report.isEnabled());
        // One photo is enough to enable the button, so the two-photo rule is only checked on the
        // tap.
        fillReport(a, 1);
        assertTrue(report.isEnabled());
        tap(report);
        assertEquals("至少上传两张照片", ShadowToast.getTextOfLatestToast());
        assertNull("no confirm dialog", dialogView(R.id.confirm_content));
        // fillReport ticked the charge through ll_selcet, so a second tap unticks it and, with no
        // approver, disables the button.
        tap(a.findViewById(R.id.ll_selcet));
        assertFalse("without the charge and no approver", report.isEnabled());
    }

    /** A form whose unit did not load is filled in and confirmed: nothing is reported. */
    @Test
    public void unloadedTestFormReportsNothing() throws Exception {
        loginAs(2);
        // Going offline before launch makes the unit load fail, so the form never holds unit 207.
        offline();
        TestingActivity a = launch(TestingActivity.class,
                intent(TestingActivity.class).putExtra("companyId", 207)).get();
        settle();
        // Restoring the host means only the unit load failed; any report request from here on
        // would reach the server.
        DataCenter.getInstance().setHostUrl(server.url());
        // False types a checker by name, since the staff list that is normally ticked did not load
        // offline.
        fillReport(a, 2, false);
        assertTrue(a.findViewById(R.id.tv_report).isEnabled());
        tap(a.findViewById(R.id.tv_report));
        confirm();
        settle();
        // The screen stays open: the success path, which finishes it, never ran.
        assertFalse(a.isFinishing());
    }

    /** AddUnitActivity's checks stop at the first gap, in the order of the form. */
    @Test
    public void addUnitChecksInOrder() throws Exception {
        loginAs(2);
        AddUnitActivity add = launch(AddUnitActivity.class, intent(AddUnitActivity.class)).get();
        View report = add.findViewById(R.id.tv_report);
        // Each expectToast taps submit and expects the toast of the first missing item, so filling
        // one field moves the check to the next.
        expectToast(report, "请填写单位名称");
        ((EditText) add.findViewById(R.id.et_unit_name)).setText("校验顺序单位");
        expectToast(report, "请选择单位所在地");

        guardedTap(add.findViewById(R.id.rl_unit_location));
        // The city screen is not run; its result is handed back with a province only, and one
        // level alone is shown and accepted.
        Intent toCity = shadowOf(add).getNextStartedActivity();
        City prov = new City();
        prov.setId(370000);
        prov.setName("山东省");
        shadowOf(add).receiveResult(toCity, 1, new Intent().putExtra("prov", prov));
        assertEquals("山东省", text(add, R.id.tv_unit_location));
        expectToast(report, "请添加防雷类别");

        // Offline, the layer list fails with its own toast; the host is restored before the second
        // tap so the list loads.
        offline();
        guardedTap(add.findViewById(R.id.rl_risk_type));
        waitFor("the failed layer list", () -> "获取防雷类别失败".equals(ShadowToast.getTextOfLatestToast()));
        DataCenter.getInstance().setHostUrl(server.url());
        guardedTap(add.findViewById(R.id.rl_risk_type));
        waitFor("layer dialog", () -> dialogView(R.id.dialog_select_yes) != null);
        // Row 1, the second class, needs a class of place, so the check stops there.
        tap(row((RecyclerView) dialogView(R.id.dialog_select_list), 1).findViewById(R.id.ll_all));
        tap(dialogView(R.id.dialog_select_yes));
        expectToast(report, "请添加场所类别");
        // the third class (id 3) alone needs no class of place
        guardedTap(add.findViewById(R.id.rl_risk_type));
        waitFor("layer dialog", () -> dialogView(R.id.dialog_select_yes) != null);
        // Row 2, the third class, skips the place class and moves the check on to the address.
        tap(row((RecyclerView) dialogView(R.id.dialog_select_list), 2).findViewById(R.id.ll_all));
        tap(dialogView(R.id.dialog_select_yes));
        expectToast(report, "请填写地址");

        guardedTap(add.findViewById(R.id.rl_classify));
        Intent toType = shadowOf(add).getNextStartedActivity();
        // Giving a class as well changes nothing for the third layer; the address is still the
        // next gap.
        shadowOf(add).receiveResult(toType, 1, new Intent().putExtra("cate", "商场").putExtra("hyid", 5));
        expectToast(report, "请填写地址");
        ((EditText) add.findViewById(R.id.et_unit_dizhi)).setText("测试路 2 号");
        expectToast(report, "请填写经纬度");
        ((EditText) add.findViewById(R.id.et_jingdu)).setText("116.5");
        ((EditText) add.findViewById(R.id.et_weidu)).setText("98.5");
        // 98.5 as latitude is refused with the correct-coordinates toast, while 116 and 9 below
        // pass.
        expectToast(report, "请填写正确的经纬度");
        ((EditText) add.findViewById(R.id.et_jingdu)).setText("116");
        ((EditText) add.findViewById(R.id.et_weidu)).setText("9");
        guardedTap(report);
        assertEquals("确认添加此单位", dialogText(R.id.confirm_content));
        // Going offline after the dialog opens makes addSubject fail, so the form toasts the
        // failure and stays open.
        offline();
        confirm();
        waitFor("the failed adding", () -> "上报失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    /** Place, report number, a ticked checker, the charge tick and the given number of photos. */
    private void fillReport(Activity a, int photos) throws Exception {
        // The default path ticks a checker from the loaded staff.
        fillReport(a, photos, true);
    }

    /** The same, with a checker ticked from the loaded staff or else typed by name. */
    private void fillReport(Activity a, int photos, boolean ticked) throws Exception {
        RecyclerView places = a.findViewById(R.id.place_recycle);
        tap(row(places, 0).findViewById(R.id.et_informant));
        ((EditText) row(places, 0).findViewById(R.id.et_informant)).setText("储罐区");
        ((EditText) a.findViewById(R.id.et_code)).setText("FL-T-" + System.nanoTime() % 100000);
        // Ticked uses the loaded staff list testing_recycle1; otherwise the first row of
        // testing_recycle takes a typed name.
        RecyclerView staff = a.findViewById(ticked ? R.id.testing_recycle1 : R.id.testing_recycle);
        if (ticked) {
            waitFor("checkers", () -> count(staff) > 0);
            tap(row(staff, 0).findViewById(R.id.ll_all));
        } else {
            tap(row(staff, 0).findViewById(R.id.et_informant));
            ((EditText) row(staff, 0).findViewById(R.id.et_informant)).setText("外聘专家刘工");
        }
        // ll_selcet ticks the charge, which the submit also needs.
        tap(a.findViewById(R.id.ll_selcet));
        GridView grid = a.findViewById(R.id.gv_photo);
        // frame() lays the grid out so its last child, the add cell, exists before it is tapped.
        frame();
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.pic_iv));
        pick("相册");
        // The picker request started by the 相册 choice is answered with a ClipData of file URIs,
        // one per photo.
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (int i = 0; i < photos; i++) {
            File f = photo();
            // The first file creates the ClipData and each later one is appended as another item.
            if (clip == null) {
                clip = ClipData.newRawUri("photos", Uri.fromFile(f));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(f)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, picked);
        // The grid holds one cell per uploaded photo plus the add cell, so 2 photos end at 3
        // items.
        waitFor("uploads", () -> grid.getAdapter().getCount() == photos + 1);
    }

    /**
     * After the confirm the form finishes once updateRcode succeeds, toasts success and starts
     * TestedDetailActivity with the new record's positive id.
     */
    private static void assertOpensTestedDetail(Activity a) {
        waitFor("updateRcode", a::isFinishing);
        assertEquals("检测成功", ShadowToast.getTextOfLatestToast());
        Intent next = next(a, TestedDetailActivity.class);
        assertTrue(next.getIntExtra("id", 0) > 0);
    }

    /** Types into the field and leaves it, which is when the screen looks the name up. */
    private static void leaveWith(EditText et, String text) {
        et.requestFocus();
        // Focus is taken before the text changes and cleared after, and the main looper is idled
        // so the look-up posted on focus loss runs.
        et.setText(text);
        et.clearFocus();
        ShadowLooper.idleMainLooper();
    }

    /**
     * guardedTap taps submit, and the latest toast is the check that stopped it.
     */
    private static void expectToast(View report, String toast) {
        guardedTap(report);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Lets the screen lay out what changed. */
    private static void frame() {
        // Runs 100 ms of main-looper time, enough for the pending layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty, so waits can poll before it is set up.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /**
     * Returns the first row whose collected text contains the text, or null when none does or the
     * list is empty.
     */
    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < count(rv); i++) {
            View v = row(rv, i);
            if (texts(v).contains(text)) {
                return v;
            }
        }
        return null;
    }

    /**
     * A TextView yields its own text and a group joins its children's texts with a '|' after each;
     * a row holding "A" and "B" gives "A|B|", and other leaves give "".
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                b.append(texts(g.getChildAt(i))).append('|');
            }
        }
        return b.toString();
    }

    private static View dialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that is dismissed, or missing, reads as null, so stale dialogs don't satisfy a
        // wait.
        return d == null || !d.isShowing() ? null : d.findViewById(id);
    }

    private static String dialogText(int id) {
        View v = dialogView(id);
        // Null when the latest dialog is gone or lacks the view.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Picks an entry of the bottom list dialog once it is on screen. */
    private static void pick(String entry) {
        // Waits until the latest showing dialog holds a list whose adapter has the entry; loading
        // lists fill in after the dialog opens.
        waitFor("list with " + entry, () -> {
            ListView lv = (ListView) dialogView(R.id.dialog_select_list);
            return lv != null && lv.getAdapter() != null && indexOf(lv, entry) >= 0;
        });
        ListView lv = (ListView) dialogView(R.id.dialog_select_list);
        int i = indexOf(lv, entry);
        // The click gets a fresh view from the adapter, since the row may not be laid out;
        // position and id are both the index.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
        ShadowLooper.idleMainLooper();
    }

    private static int indexOf(ListView lv, String entry) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Items are compared through String.valueOf, so adapters of plain strings match by
            // their text.
            if (entry.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static RecyclerView policyList(MainActivity main, int cid) {
        // Searches the child fragments of the home's second fragment for the PolicyFragment whose
        // type argument is cid and whose view exists, and fails the test if there is none.
        for (Fragment f : main.fragments[1].getChildFragmentManager().getFragments()) {
            if (f instanceof PolicyFragment && f.getArguments().getInt("type") == cid && f.getView() != null) {
                return f.getView().findViewById(R.id.recycle);
            }
        }
        throw new AssertionError("no PolicyFragment for cid " + cid);
    }
}
