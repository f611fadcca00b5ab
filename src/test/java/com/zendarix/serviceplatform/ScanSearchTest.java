/*
 * Tests the scan screen and the search screen against the seed data. A QR code is drawn with ZXing
 * into a PNG and returned as the picked picture, so the screen's own decoding reads it; direct
 * calls to onScanQRCodeSuccess cover codes outside the login's scope, text that is not a code of
 * the app, and a code read twice. The same unit 201 leads a type-1 login to its supervision and a
 * type-2 login to testing. The search tests type into the box, fire the keyboard's search action
 * and wait until the adapter holds the answer.
 */
package com.zendarix.serviceplatform;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.zendarix.serviceplatform.activity.QRActivity2;
import com.zendarix.serviceplatform.activity.SearchActivity;
import com.zendarix.serviceplatform.activity.supervise.SupervisionUnitActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingOrganizationDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.UnitDetailActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivityTwo;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Calendar;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7: scanning a code (from a picture) and searching subjects by name, against the stand-in
 * server (job 3, the category picker, runs from its caller in TestingWorkTest.addsUnknownUnitAndTakesItOver).
 * Native graphics, so that the picked PNG is really decoded.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanSearchTest extends AppTestBase {

    // ---- job 1: scan ---------------------------------------------------------------------------

    @Test
    public void scanningAPictureOfAUnitCodeOpensItsSupervision() throws Exception {
        loginAs(1);
        ActivityController<QRActivity2> c = launch(QRActivity2.class, intent(QRActivity2.class));
        QRActivity2 a = c.get();
        // Tapping the light toggle must change its label to the switch-off text.
        click(a, R.id.ll_turn_on);
        assertEquals("关闭手电", text(a, R.id.tv_turn));

        guardedClick(a, R.id.tv_photo);
        // The picker is started for a result; its intent is kept so the PNG can be returned as
        // that result.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // startActivityForResult is recorded in both of the shadow's queues; popping the plain one
        // here leaves the picker out of the check of the next started screen.
        shadowOf(a).getNextStartedActivity();
        // leaving the screen put the light out: back, the label says so and a tap lights it again
        c.pause().stop().restart().resume();
        assertEquals("打开手电", text(a, R.id.tv_turn));
        click(a, R.id.ll_turn_on);
        assertEquals("关闭手电", text(a, R.id.tv_turn));
        // The code holds a JSON object with id, name and type; type 3 marks a unit.
        File png = qrPng("{\"id\":\"201\",\"name\":\"历下化工有限公司\",\"type\":\"3\"}");
        returnFile(a, pick.intent, png);

        Intent next = next(a, SupervisionUnitActivity.class);
        // The ID is read from the code's id string and passed on as an int.
        assertEquals(201, next.getIntExtra("companyId", 0));
    }

    @Test
    public void aCodeOutsideTheScopeOrOfAnotherKindIsRefused() throws Exception {
        loginAs(1);
        QRActivity2 a = launch(QRActivity2.class, intent(QRActivity2.class)).get();
        // Unit 206 is outside this login's scope; the refusal comes after a server check, so it is
        // awaited.
        a.onScanQRCodeSuccess("{\"id\":\"206\",\"name\":\"南京江宁购物中心\",\"type\":\"3\"}");
        waitFor("the refusal", () -> "该单位不在管理范围内".equals(ShadowToast.getTextOfLatestToast()));

        // Text that is not JSON is refused at once, without a request.
        a.onScanQRCodeSuccess("https://example.org/somewhere");
        assertEquals("请扫描相关二维码进行识别", ShadowToast.getTextOfLatestToast());
        // Resetting makes the next identical toast provably a new one.
        ShadowToast.reset();
        // The same fields in a URL query are not read as a code either.
        a.onScanQRCodeSuccess("https://example.org/item?id=201&name=a&type=3");
        assertEquals("请扫描相关二维码进行识别", ShadowToast.getTextOfLatestToast());
        settle();
        // None of the three codes may open a screen, even after pending work has run.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aTestingOrganisationScansAUnitToTestItOrAddsOne() throws Exception {
        // Type 2 is a testing organisation; the same unit leads it to the testing screen.
        loginAs(2);
        QRActivity2 a = launch(QRActivity2.class, intent(QRActivity2.class)).get();
        // the code held in view is read again while the server checks it: one check, one screen
        a.onScanQRCodeSuccess("{\"id\":\"201\",\"name\":\"历下化工有限公司\",\"type\":\"3\"}");
        a.onScanQRCodeSuccess("{\"id\":\"201\",\"name\":\"历下化工有限公司\",\"type\":\"3\"}");
        Intent next = next(a, TestingActivity.class);
        assertEquals(201, next.getIntExtra("companyId", 0));
        settle();
        // Only one screen was started for the two reads.
        assertNull(shadowOf(a).getNextStartedActivity());

        // For this login the add view opens the testing form at once, without the choice dialog a
        // regulator gets.
        guardedClick(a, R.id.ll_add);
        next(a, TestingActivityTwo.class);
    }

    @Test
    public void aRegulatorAddsFromTheScanScreenBySearchingOrganisations() throws Exception {
        loginAs(1);
        QRActivity2 a = launch(QRActivity2.class, intent(QRActivity2.class)).get();
        guardedClick(a, R.id.ll_add);
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list);
        // The second choice opens the search with type 2, which lists testing organisations.
        choices.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        Intent next = next(a, SearchActivity.class);
        assertEquals(2, next.getIntExtra("type", 0));

        // 齐鲁 joined last year and is under supervision: found, and opened with its state
        post("regulatoryTesting/updateRcode", "{\"companyId\":102,\"status\":false}");
        // The search is launched with the intent the scan screen built, so its type extra is the
        // one checked above.
        SearchActivity search = launch(SearchActivity.class, next).get();
        final RecyclerView rv = search.findViewById(R.id.recycle);
        waitFor("this year's organisations", () -> rv.getAdapter().getItemCount() > 1);
        EditText et = search.findViewById(R.id.et_search);
        et.setText("齐鲁");
        // The search runs from the keyboard action, as the keyboard's search key would send it.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the organisation", () -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        Intent detail = next(search, TestingOrganizationDetailActivity.class);
        assertEquals(102, detail.getIntExtra("companyId", 0));
        assertTrue("an open supervision reads 继续", detail.getBooleanExtra("state", false));
    }

    // ---- job 2: search -------------------------------------------------------------------------

    @Test
    public void searchingUnitsByNameOpensTheUnitWithItsState() throws Exception {
        loginAs(1);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        SearchActivity a = launch(SearchActivity.class,
                intent(SearchActivity.class).putExtra("type", 1).putExtra("year", year)).get();
        final RecyclerView rv = a.findViewById(R.id.recycle);
        waitFor("all units", () -> rv.getAdapter().getItemCount() > 1);

        EditText et = a.findViewById(R.id.et_search);
        et.setText("第一中学");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the unit", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("济南第一中学", ((TextView) row(rv, 0).findViewById(R.id.tv_item_name)).getText().toString());

        et.setText("不存在的单位");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A search with no match shows a toast rather than clearing the list.
        waitFor("the empty answer", () -> "没有您想要搜索的数据".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier single row stays in place after the empty answer.
        assertEquals(1, rv.getAdapter().getItemCount());

        row(rv, 0).performClick();
        Intent next = next(a, UnitDetailActivity.class);
        // The found unit is 202 in the seed data, and its open supervision sets the state extra to
        // true.
        assertEquals(202, next.getIntExtra("companyId", 0));
        assertTrue("an open supervision reads 继续", next.getBooleanExtra("state", false));

        click(a, R.id.close_search);
        // The close view clears the search box.
        assertEquals("", et.getText().toString());
        click(a, R.id.tv_cancle);
        assertTrue(a.isFinishing());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** A PNG file holding the QR code of text, as a picked photo of a printed code would. */
    private static File qrPng(String text) throws Exception {
        // The UTF-8 hint makes the Chinese name in the JSON encode as UTF-8 bytes, which the
        // screen must decode back.
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Each set module becomes a black pixel and every other pixel white, one module
                // per pixel of the 300 by 300 matrix.
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File f = File.createTempFile("qrcode", ".png");
        // The temporary file is deleted when the JVM exits, not when the test ends.
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }
}
