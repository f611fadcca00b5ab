/*
 * Exercises the supervision screens as a type-1 user: filling and submitting the
 * testing-organisation and unit forms, saving a form as a draft on leaving, reading saved records,
 * and building a scene-evidence report. Each form test loads a company by its companyId extra,
 * waits for the server's data, marks pass or not-pass rows, adds photos through pickPhoto, then
 * confirms the submission and follows the record screen it starts. Failure paths call offline()
 * and later put server.url() back as DataCenter's host URL, so the same activity can retry.
 * pickPhoto and choosePhoto drive the add cell, the chooser dialog and the returned file; id
 * resolves numbered row ids by name.
 */
package com.zendarix.serviceplatform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.zendarix.serviceplatform.activity.supervise.AddUnitTestActivity;
import com.zendarix.serviceplatform.activity.supervise.BeRegulatedHistoryActivity;
import com.zendarix.serviceplatform.activity.supervise.PersonDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.SuperviseTestActivity;
import com.zendarix.serviceplatform.activity.supervise.SupervisionUnitActivity;
import com.zendarix.serviceplatform.activity.supervise.TakeEvidenceActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingRegulatHistoryActivity;
import com.zendarix.serviceplatform.bean.PeopleListBean;
import com.zendarix.serviceplatform.data.DataCenter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 9: supervising a testing organisation and a unit, their records, and scene evidence, as a
 * type-1 user against the stand-in server.
 */
public class SupervisionTest extends AppTestBase {

    @Test
    public void superviseTestingOrganisationSubmitsAndOpensTheRecord() throws Exception {
        loginAs(1);
        final SuperviseTestActivity a = launch(SuperviseTestActivity.class,
                intent(SuperviseTestActivity.class).putExtra("companyId", 101)).get();
        waitFor("the organisation", () -> text(a, R.id.tv_company_name).equals("泉城防雷检测有限公司"));
        // Marks all five rows as passed; id builds "ll_pass1" to "ll_pass5" and resolves each by
        // reflection.
        for (int n = 1; n <= 5; n++) {
            click(a, id("ll_pass" + n));
        }
        pickPhoto(a);
        pickPhoto(a);
        ((EditText) a.findViewById(R.id.et_remarks)).setText("人员仪器均符合要求");
        // Five marked rows and two photos are enough to enable the submit button.
        assertTrue(a.findViewById(R.id.tv_report).isEnabled());

        click(a, R.id.tv_report);
        confirm();
        waitFor("the record screen", () -> a.isFinishing());
        final TestingRegulatHistoryActivity h = startedActivity(a, TestingRegulatHistoryActivity.class);
        waitFor("the record", () -> text(h, R.id.tv_remarks).equals("人员仪器均符合要求"));
        assertEquals("泉城防雷检测有限公司", text(h, R.id.tv_company_name));
        // Both uploaded photos are carried into the saved record.
        assertEquals(2, ((RecyclerView) h.findViewById(R.id.photo_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void oneOrganisationPhotoIsNotEnoughToSubmit() throws Exception {
        loginAs(1);
        final SuperviseTestActivity a = launch(SuperviseTestActivity.class,
                intent(SuperviseTestActivity.class).putExtra("companyId", 102)).get();
        waitFor("the organisation", () -> text(a, R.id.tv_company_name).equals("齐鲁雷电防护技术中心"));
        for (int n = 1; n <= 5; n++) {
            click(a, id("ll_notpass" + n));
        }
        // the loaded draft may hold photos already: keep exactly one
        GridView gv = a.findViewById(R.id.gv_photo);
        // Cell 0 is deleted repeatedly through its delete button, built afresh each time, until at
        // most one cell remains.
        while (gv.getAdapter().getCount() > 1) {
            gv.getAdapter().getView(0, null, gv).findViewById(R.id.iv_delete_photo).performClick();
        }
        pickPhoto(a);
        // The button is enabled even with one photo; the two-photo rule is checked only on tap.
        assertTrue(a.findViewById(R.id.tv_report).isEnabled());

        // Clearing the dialog record first means a null latest dialog proves the tap raised no
        // confirmation.
        ShadowDialog.reset();
        click(a, R.id.tv_report);
        assertEquals("至少上传两张照片", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedUploadsAndAFailedSaveLeaveTheOrganisationFormOpen() throws Exception {
        loginAs(1);
        final SuperviseTestActivity a = launch(SuperviseTestActivity.class,
                intent(SuperviseTestActivity.class).putExtra("companyId", 104)).get();
        waitFor("the organisation", () -> text(a, R.id.tv_company_name).equals("济南天衡检测站"));
        for (int n = 1; n <= 5; n++) {
            click(a, id("ll_pass" + n));
        }
        // Offline, the chosen photo's upload fails, so no photo is added and the button stays
        // disabled.
        offline();
        choosePhoto(a);
        settle();
        assertFalse("no photo was uploaded", a.findViewById(R.id.tv_report).isEnabled());

        // Back tries to save the draft; offline that fails with a toast and the form stays open,
        // and after the host is restored the second back saves and finishes.
        a.onBackPressed();
        waitFor("the save to fail", () -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        DataCenter.getInstance().setHostUrl(server.url());
        a.onBackPressed();
        waitFor("the draft to be saved", () -> a.isFinishing());
    }

    @Test
    public void organisationRecordLeftBeforeItLoadsIsDropped() throws Exception {
        loginAs(1);
        // The latch holds every request on the network thread until the activity is destroyed, so
        // the reply arrives for a dead screen.
        final CountDownLatch reply = new CountDownLatch(1);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            try {
                reply.await();
            } catch (InterruptedException e) {
                // Interceptor.intercept may only throw IOException, so an interrupt is wrapped in
                // one.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        ActivityController<TestingRegulatHistoryActivity> c = launch(TestingRegulatHistoryActivity.class,
                intent(TestingRegulatHistoryActivity.class).putExtra("id", 601));
        // The screen is torn down before the reply is released; the test passes if delivering it
        // afterwards throws nothing.
        c.pause().stop().destroy();
        reply.countDown();
        settle();
    }

    @Test
    public void organisationRecordShowsItsPeopleWithTheirSex() throws Exception {
        loginAs(1);
        final TestingRegulatHistoryActivity h = launch(TestingRegulatHistoryActivity.class,
                intent(TestingRegulatHistoryActivity.class).putExtra("id", 601)).get();
        waitFor("the record", () -> text(h, R.id.tv_company_name).equals("泉城防雷检测有限公司"));
        assertEquals("人员持证上岗，仪器在检定有效期内", text(h, R.id.tv_remarks));

        RecyclerView majors = h.findViewById(R.id.info_recycle);
        View row = row(majors, 0);
        // Tapping the first row's ll_all opens PersonDetailActivity with the person passed as a
        // serializable "people" extra.
        row.findViewById(R.id.ll_all).performClick();
        Intent next = shadowOf(h).getNextStartedActivity();
        assertEquals(PersonDetailActivity.class.getName(), next.getComponent().getClassName());
        PeopleListBean person = (PeopleListBean) next.getSerializableExtra("people");
        assertEquals("张伟", person.getName());
        assertEquals("男", person.getSex());
    }

    @Test
    public void superviseUnitSubmitsAndOpensTheRecord() throws Exception {
        loginAs(1);
        final SupervisionUnitActivity a = launch(SupervisionUnitActivity.class,
                intent(SupervisionUnitActivity.class).putExtra("companyId", 205)).get();
        waitFor("the unit", () -> text(a, R.id.tv_company_name).equals("市中人民医院"));
        // Unit forms take three rows here: pass, pass and not-pass.
        click(a, R.id.ll_pass1);
        click(a, R.id.ll_pass2);
        click(a, R.id.ll_notpass3);
        pickPhoto(a);
        pickPhoto(a);
        GridView gv = a.findViewById(R.id.gv_photo);
        // The remark link of photo 0 opens an AlertDialog whose content view is an EditText.
        gv.getAdapter().getView(0, null, gv).findViewById(R.id.tv_photo_remark).performClick();
        AlertDialog remark = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(remark).getView()).setText("接闪带锈蚀");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) a.findViewById(R.id.et_remarks)).setText("门诊楼接闪带需修复");
        assertTrue(a.findViewById(R.id.tv_report).isEnabled());

        click(a, R.id.tv_report);
        confirm();
        waitFor("the record screen", () -> a.isFinishing());
        final BeRegulatedHistoryActivity h = startedActivity(a, BeRegulatedHistoryActivity.class);
        waitFor("the record", () -> text(h, R.id.tv_remarks).equals("门诊楼接闪带需修复"));
        assertEquals("市中人民医院", text(h, R.id.tv_company_name));
        assertEquals("黄静", text(h, R.id.tv_legal));
        RecyclerView photos = h.findViewById(R.id.photo_recycle);
        assertEquals(2, photos.getAdapter().getItemCount());
        // The photo remark entered above appears on the first photo row of the record.
        assertEquals("接闪带锈蚀", ((TextView) row(photos, 0).findViewById(R.id.tv_remark)).getText().toString());
    }

    @Test
    public void leavingAUnitSupervisionKeepsItAsADraft() throws Exception {
        loginAs(1);
        final SupervisionUnitActivity a = launch(SupervisionUnitActivity.class,
                intent(SupervisionUnitActivity.class).putExtra("companyId", 202)).get();
        waitFor("the draft", () -> text(a, R.id.et_remarks).equals("待补充检测报告"));
        // The highlight colour app_main_color marks which option is chosen; the loaded draft
        // already has pass1 chosen.
        int chosen = a.getResources().getColor(R.color.app_main_color);
        assertEquals(chosen, ((TextView) a.findViewById(R.id.radio_pass1)).getCurrentTextColor());
        click(a, R.id.ll_notpass2);
        offline();
        a.onBackPressed();
        settle();
        // The offline save failed, so the form must still be open.
        assertFalse("the save failed", a.isFinishing());
        DataCenter.getInstance().setHostUrl(server.url());
        // The title back button saves the draft just as the system back does.
        click(a, R.id.title_back);
        waitFor("the draft to be saved", () -> a.isFinishing());

        final SupervisionUnitActivity again = launch(SupervisionUnitActivity.class,
                intent(SupervisionUnitActivity.class).putExtra("companyId", 202)).get();
        waitFor("the draft", () -> text(again, R.id.et_remarks).equals("待补充检测报告"));
        // The reopened draft keeps the new not-pass choice for row 2 alongside the earlier pass
        // for row 1.
        assertEquals(chosen, ((TextView) again.findViewById(R.id.radio_notpass2)).getCurrentTextColor());
        assertEquals(chosen, ((TextView) again.findViewById(R.id.radio_pass1)).getCurrentTextColor());
    }

    @Test
    public void unitSupervisionThatDidNotLoadNeitherCrashesNorReports() throws Exception {
        loginAs(1);
        // Logging out on the server makes the next load fail with the server's session message,
        // leaving the form empty.
        post("user/logout", "");
        final SupervisionUnitActivity a = launch(SupervisionUnitActivity.class,
                intent(SupervisionUnitActivity.class).putExtra("companyId", 207)).get();
        waitFor("the server's message", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.ll_pass1);
        // With nothing loaded, back finishes at once even after a row was tapped.
        a.onBackPressed();
        assertTrue(a.isFinishing());

        loginAs(1);
        offline();
        // This time the load fails for lack of a network; even after the host is restored,
        // submitting the unloaded form does not finish the screen.
        final SupervisionUnitActivity b = launch(SupervisionUnitActivity.class,
                intent(SupervisionUnitActivity.class).putExtra("companyId", 207)).get();
        settle();
        DataCenter.getInstance().setHostUrl(server.url());
        click(b, R.id.ll_pass1);
        click(b, R.id.ll_pass2);
        click(b, R.id.ll_pass3);
        pickPhoto(b);
        pickPhoto(b);
        click(b, R.id.tv_report);
        confirm();
        settle();
        assertFalse(b.isFinishing());
    }

    @Test
    public void takeEvidenceNeedsAUnitAndAnInformantThenSubmits() throws Exception {
        loginAs(1);
        final TakeEvidenceActivity a = launch(TakeEvidenceActivity.class, intent(TakeEvidenceActivity.class)).get();
        View report = a.findViewById(R.id.tv_report);
        assertFalse(report.isEnabled());

        // the unit, from the picker screen
        click(a, R.id.rl_select_unit);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The unit picker is started for a result with type 1.
        assertEquals(1, pick.intent.getIntExtra("type", 0));
        // The picker is built from the captured intent, so it sees the same extras the evidence
        // screen sent.
        final AddUnitTestActivity picker = Robolectric.buildActivity(AddUnitTestActivity.class, pick.intent).setup().get();
        final RecyclerView units = picker.findViewById(R.id.recycle);
        waitFor("the units", () -> units.getAdapter().getItemCount() > 0);
        row(units, 0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        // returnResult feeds the picker's result back to the evidence screen, filling tv_unit.
        returnResult(a, picker);
        String unit = text(a, R.id.tv_unit);
        assertFalse(unit.equals("点击添加单位"));
        // A unit alone is not enough; an informant is also required.
        assertFalse(report.isEnabled());

        // an informant
        RecyclerView informants = a.findViewById(R.id.persin_recycle);
        row(informants, 0).findViewById(R.id.et_informant).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) row(informants, 0).findViewById(R.id.et_informant)).setText("张三");
        assertTrue(report.isEnabled());

        // removing the unit disables the submit again; picking it again re-enables it
        click(a, R.id.iv_remove_unit);
        assertFalse(report.isEnabled());
        returnResult(a, picker);
        assertTrue(report.isEnabled());
        assertEquals(unit, text(a, R.id.tv_unit));

        // One photo is enough to submit evidence, unlike the supervision forms.
        pickPhoto(a);
        click(a, R.id.tv_report);
        confirm();
        waitFor("the submission", () -> a.isFinishing());
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** Taps the grid's add cell, chooses 相册 and returns a small PNG as the system's picker would. */
    private void pickPhoto(Activity a) throws Exception {
        final GridView gv = a.findViewById(R.id.gv_photo);
        // The count before the choice lets the wait detect the upload adding exactly one cell.
        final int before = gv.getAdapter().getCount();
        choosePhoto(a);
        waitFor("the upload", () -> gv.getAdapter().getCount() == before + 1);
    }

    /** The same without waiting for the upload. */
    private void choosePhoto(Activity a) throws Exception {
        GridView gv = a.findViewById(R.id.gv_photo);
        // The last grid cell is the add cell; its pic_iv opens the chooser dialog.
        gv.getAdapter().getView(gv.getAdapter().getCount() - 1, null, gv).findViewById(R.id.pic_iv).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.dialog_select_list);
        // Row 0 of the chooser list is the album entry.
        list.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // The album choice starts a picker for a result, expected with request code 188;
        // returnFile then answers it with the test image.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(188, req.requestCode);
        returnFile(a, req.intent, photo());
    }

    private static int id(String name) {
        try {
            // Reads the static int field of R.id by name; an unknown name fails the test with an
            // AssertionError naming it.
            return R.id.class.getField(name).getInt(null);
        } catch (Exception e) {
            throw new AssertionError(name, e);
        }
    }
}
