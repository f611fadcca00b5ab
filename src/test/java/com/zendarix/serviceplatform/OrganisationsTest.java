/*
 * Drives, under Robolectric, the screens a type-1 login reaches from the main activity's
 * organisation tab: the year's counts and paged lists, an organisation's detail, its test history,
 * a person's detail, the instrument and certificate screens, and the photo viewer. Each test
 * launches an activity with an intent, taps views and then checks either the visible texts or the
 * extras of the next started activity. Lists that fill from a network answer are polled with until
 * or waitFor before any assertion, because their adapters change only after the answer reaches the
 * main looper. The private helpers at the end open the tab, launch a detail by company ID, rebind
 * adapter rows and read photo lists and item counts.
 */
package com.zendarix.serviceplatform;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zendarix.serviceplatform.activity.InstrumentsDetailsActivity;
import com.zendarix.serviceplatform.activity.InstrumentsListActivity;
import com.zendarix.serviceplatform.activity.MainActivity;
import com.zendarix.serviceplatform.activity.SearchActivity;
import com.zendarix.serviceplatform.activity.WebActivity;
import com.zendarix.serviceplatform.activity.supervise.MessageActivityTwoActivity;
import com.zendarix.serviceplatform.activity.supervise.PersonDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.SuperviseTestActivity;
import com.zendarix.serviceplatform.activity.supervise.TestedDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingHistoryActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingOrganizationDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.TestingRegulatHistoryActivity;
import com.zendarix.serviceplatform.adapter.InstrumentAdapter;
import com.zendarix.serviceplatform.adapter.MessageNotifyAdapter;
import com.zendarix.serviceplatform.adapter.PersonalInfoAdaper;
import com.zendarix.serviceplatform.bean.AllNotifyBean;
import com.zendarix.serviceplatform.bean.InstrumentListBean;
import com.zendarix.serviceplatform.bean.PeopleListBean;
import com.zendarix.serviceplatform.bean.PhotoBean;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 8: the testing organisations tab of a type-1 user, an organisation's detail, its test
 * history, its people and instruments, and the photo viewer, against the stand-in server (seed
 * organisations 101-104; 103 lies outside the regulator's province).
 */
public class OrganisationsTest extends AppTestBase {

    /**
     * Base that relative paths from the server are expected to be joined to: an asserted photo URL
     * is this plus a seed path, e.g. PREFIX + "seed/org101-charge.png".
     */
    private static final String PREFIX = "https://service.example/flapi/";
    /**
     * Read once when the class loads; the tab's year label and the search extra must equal it, and
     * the year picker's second entry must give YEAR - 1.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    // ---- job 1: the lists of the year, the year picker, search and messages -----------------------

    @Test
    public void organisationTabCountsAndListsTheYearsOrganisations() throws Exception {
        loginAs(1);
        ActivityController<MainActivity> controller = launch(MainActivity.class, intent(MainActivity.class));
        MainActivity main = controller.get();
        // Returns only after the tab titles carry a count, so the assertions below do not race the
        // count request.
        View tab = openOrganisationTab(main);
        TabLayout tabs = tab.findViewById(R.id.tablayout);
        // The first tab counts every organisation of the year, three in the seed data.
        assertEquals("全部(3)", tabs.getTabAt(0).getText().toString());
        // The second and third tabs split those same three, so their counts must add up to the
        // first tab's.
        assertEquals(3, count(tabs.getTabAt(1).getText()) + count(tabs.getTabAt(2).getText()));
        assertEquals(String.valueOf(YEAR), text(tab, R.id.tv_year));
        // The first page must hold the three organisations, with seed organisation 101 as its
        // first row.
        RecyclerView page = page(main, tab, 0, 3);
        assertEquals("泉城防雷检测有限公司", text(row(page, 0), R.id.tv_company));
        // the pending page holds as many as its title counts
        page(main, tab, 1, count(tabs.getTabAt(1).getText()));

        click(tab, R.id.ll_search);
        Intent search = next(main, SearchActivity.class);
        // Type 2 is the value the search screen receives from this tab; the year extra carries the
        // year selected here, not one fixed in the search screen.
        assertEquals(2, search.getIntExtra("type", 0));
        assertEquals(YEAR, search.getIntExtra("year", 0));
        click(tab, R.id.iv_message);
        next(main, MessageActivityTwoActivity.class);

        // a rotation brings the tab back with its counts and pages
        controller.recreate();
        main = controller.get();
        tab = openOrganisationTab(main);
        assertEquals("全部(3)", ((TabLayout) tab.findViewById(R.id.tablayout)).getTabAt(0).getText().toString());
        page(main, tab, 0, 3);
    }

    @Test
    public void pickingAnotherYearReloadsTheCountsAndThePages() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        View tab = openOrganisationTab(main);
        page(main, tab, 0, 3);

        // The year label opens a dialog list; picking position 1, the second entry, must select
        // last year, as the next assertion shows.
        click(tab, R.id.tv_year);
        ListView years = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list);
        years.performItemClick(null, 1, 1);
        final TabLayout tabs = tab.findViewById(R.id.tablayout);
        // The counts reload through a new request, so the test waits for the title to change
        // instead of asserting at once.
        until("last year's counts", () -> "全部(2)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        assertEquals(String.valueOf(YEAR - 1), text(tab, R.id.tv_year));
        // the pages are the new year's, not the old ones found again: 104 joined only this year
        RecyclerView page = page(main, tab, 0, 2);
        assertEquals("齐鲁雷电防护技术中心", text(row(page, 1), R.id.tv_company));
    }

    /**
     * A failed pull keeps the rows and the page still to come; a late refresh replaces the rows;
     * the app can be left while the spinner turns.
     */
    @Test
    public void failedPullsKeepTheRowsAndThePageStillToCome() throws Exception {
        loginAs(1);
        ActivityController<MainActivity> app = launch(MainActivity.class, intent(MainActivity.class));
        MainActivity main = app.get();
        View tab = openOrganisationTab(main);
        RecyclerView page = page(main, tab, 0, 3);
        // The list's parent is the refresh layout that the pull helpers drive for both refresh and
        // load-more.
        View refresh = (View) page.getParent();
        // Records, in order and as strings, the page numbers sent to that endpoint from here on.
        final List<String> pages = sentPages("regulatoryTesting/getTestingList");
        String token = DataCenter.getInstance().getToken();

        // a refresh of an expired login (code 3)
        DataCenter.getInstance().setToken("expired");
        pulled(refresh, true, pages);
        // The failed refresh must leave the three rows already shown.
        assertEquals(3, page.getAdapter().getItemCount());
        DataCenter.getInstance().setToken(token);
        loadMoreFailingTwiceThenNot(refresh, pages);
        // One refresh asking for page 1, then three load-more requests that all ask for page 2:
        // neither failed load-more moved the page still to come.
        assertEquals(Arrays.asList("1", "2", "2", "2"), pages);

        // a refresh answered after a load-more has started
        pull(refresh, true);
        pull(refresh, false);
        // Two more entries mean the refresh and the load-more were both sent before either answer
        // was handled.
        waitFor("both requests", () -> pages.size() == 6);
        settle();
        // Three rows, not six, after both answers: the refresh's page replaces the list instead of
        // being appended to the load-more's.
        assertEquals(3, page.getAdapter().getItemCount());
        // The activity is torn down while the answers may still be pending; idling the looper for
        // a second then runs any delayed callbacks against the destroyed screen.
        app.pause().stop().destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    // ---- job 2: an organisation row ----------------------------------------------------------------

    @Test
    public void organisationRowOpensItsDetailAndItsButtonStartsSupervision() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        View tab = openOrganisationTab(main);
        View row = row(page(main, tab, 0, 3), 0);
        // Records whether the row's label reads as an ongoing supervision, so the detail's state
        // extra can be compared with what the row showed.
        boolean going = "继续监管".equals(text(row, R.id.tv_state));

        row.findViewById(R.id.rl_all).performClick();
        Intent detail = next(main, TestingOrganizationDetailActivity.class);
        assertEquals(101, detail.getIntExtra("companyId", 0));
        // The default is the opposite of the expected value, so a missing extra fails the check
        // instead of passing by chance.
        assertEquals(going, detail.getBooleanExtra("state", !going));
        guardedClick(row, R.id.tv_button);
        assertEquals(101, next(main, SuperviseTestActivity.class).getIntExtra("companyId", 0));
    }

    // ---- job 3: organisation detail ---------------------------------------------------------------

    @Test
    public void organisationDetailShowsItsDataPeopleInstrumentsAndRecords() throws Exception {
        loginAs(1);
        final TestingOrganizationDetailActivity a = detail(101);
        // The header shows three people for organisation 101; the three lists below hold 2, 1 and
        // 3 rows.
        assertEquals("3", text(a, R.id.tv_person_num));
        assertEquals("甲级", text(a, R.id.tv_aptitude_level));
        assertEquals("2019-06-01至2029-05-31", text(a, R.id.tv_validity_time));
        assertEquals(2, items(a, R.id.info_recycle));
        assertEquals(1, items(a, R.id.info_recycle2));
        assertEquals(3, items(a, R.id.info_recycle3));
        // The supervision records come from a separate request and are polled until at least one
        // row arrives.
        until("the supervision records", () -> items(a, R.id.form_recycle) > 0);

        click(a, R.id.tv_history_record);
        // The history screen receives company, category and person count as extras; the history
        // test shows its header built from them.
        Intent history = next(a, TestingHistoryActivity.class);
        assertEquals(101, history.getIntExtra("companyId", 0));
        assertEquals("泉城防雷检测有限公司", history.getStringExtra("company"));
        assertEquals("甲级", history.getStringExtra("cate"));
        assertEquals(3, history.getIntExtra("num", 0));
        guardedClick(a, R.id.tv_go);
        assertEquals(101, next(a, SuperviseTestActivity.class).getIntExtra("companyId", 0));
        guardedClick(a, R.id.tv_charge_pic);
        ArrayList<PhotoBean> photos = photos(next(a, PlusImageActivity.class));
        assertEquals(1, photos.size());
        assertEquals(PREFIX + "seed/org101-charge.png", photos.get(0).getPicPath());

        // The first instrument row opens the list of instrument kind 1.
        row((RecyclerView) a.findViewById(R.id.info_recycle3), 0).findViewById(R.id.ll_all).performClick();
        Intent instruments = next(a, InstrumentsListActivity.class);
        assertEquals(1, instruments.getIntExtra("instrumentId", 0));
        // The default of -1 makes a missing regulatoryId fail rather than read as 0.
        assertEquals(0, instruments.getIntExtra("regulatoryId", -1));
        // More than half a second passes after the previous tap, so this plain click is not taken
        // for a quick repeat (compare the swallowed second tap in the person test).
        Thread.sleep(510);
        row((RecyclerView) a.findViewById(R.id.form_recycle), 0).performClick();
        // Only a positive record ID is required; the seed record's value is not pinned.
        assertTrue(next(a, TestingRegulatHistoryActivity.class).getIntExtra("id", 0) > 0);
    }

    @Test
    public void chargePhotoOfAnOrganisationWithoutOneToastsAndOpensNothing() throws Exception {
        loginAs(1);
        // Seed organisation 102 has no charge photo, so the tap must show a toast and start no
        // viewer.
        TestingOrganizationDetailActivity a = detail(102);
        guardedClick(a, R.id.tv_charge_pic);
        assertEquals("暂无照片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---- job 4: test history of an organisation -----------------------------------------------------

    @Test
    public void testHistoryListsTheOrganisationsRecordsAndOpensOne() throws Exception {
        loginAs(1);
        // These extras match what the detail screen sends, so the header needs no request of its
        // own.
        final TestingHistoryActivity a = launch(TestingHistoryActivity.class, intent(TestingHistoryActivity.class)
                .putExtra("companyId", 101).putExtra("company", "泉城防雷检测有限公司")
                .putExtra("cate", "甲级").putExtra("num", 3)).get();
        assertEquals("3", text(a, R.id.tv_person_num));
        // At least two records are awaited; only the first is checked.
        until("the records", () -> items(a, R.id.recycle) >= 2);
        View first = row((RecyclerView) a.findViewById(R.id.recycle), 0);
        assertEquals("历下化工有限公司", text(first, R.id.tv_company));
        // The record date is shown in year/month/day form with slashes, in the current year.
        assertEquals(YEAR + "/02/12", text(first, R.id.tv_time));
        guardedClick(first, R.id.rl_all);
        assertEquals(701, next(a, TestedDetailActivity.class).getIntExtra("id", 0));
    }

    // ---- job 5: a person of the organisation ----------------------------------------------------

    @Test
    public void personDetailShowsTheFieldsCertificatesAndIdCardPhotos() throws Exception {
        loginAs(1);
        TestingOrganizationDetailActivity org = detail(101);
        row((RecyclerView) org.findViewById(R.id.info_recycle), 0).findViewById(R.id.ll_all).performClick();
        // The person screen is opened from the first row of the detail's first list.
        PersonDetailActivity a = startedActivity(org, PersonDetailActivity.class);
        assertEquals("张伟", text(a, R.id.tv_name));
        assertEquals("男", text(a, R.id.tv_xingbie));
        assertEquals("370102198501010011", text(a, R.id.tv_id));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv1).getVisibility());
        // the certificate's and the contract's two "|"-joined photos show as two photos, each its own URL
        RecyclerView certificates = a.findViewById(R.id.recycle1);
        assertEquals(2, certificates.getAdapter().getItemCount());
        // Tapping the second photo opens the viewer with the whole list, so index 1 of the passed
        // list holds that photo's URL.
        row(certificates, 1).findViewById(R.id.iv_photo).performClick();
        assertEquals(PREFIX + "seed/p301-cert-2.png", photos(next(a, PlusImageActivity.class)).get(1).getPicPath());
        RecyclerView contracts = a.findViewById(R.id.recycle2);
        assertEquals(2, contracts.getAdapter().getItemCount());
        row(contracts, 1).findViewById(R.id.iv_photo).performClick();
        assertEquals(PREFIX + "seed/p301-contract-2.png", photos(next(a, PlusImageActivity.class)).get(1).getPicPath());

        guardedClick(a, R.id.tv_lookid);
        // Both ID-card photos are passed together, front first.
        ArrayList<PhotoBean> ids = photos(next(a, PlusImageActivity.class));
        assertEquals(2, ids.size());
        assertEquals(PREFIX + "seed/p301-id-a.png", ids.get(0).getPicPath());
        // a quick second tap is swallowed without a word
        click(a, R.id.tv_lookid);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        // a person without ID-card photos says so
        org = detail(102);
        row((RecyclerView) org.findViewById(R.id.info_recycle2), 0).findViewById(R.id.ll_all).performClick();
        a = startedActivity(org, PersonDetailActivity.class);
        assertEquals("吴倩", text(a, R.id.tv_name));
        guardedClick(a, R.id.tv_lookid);
        assertEquals("暂无身份证照片信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // ---- job 6: instruments and their certificates ----------------------------------------------

    @Test
    public void instrumentsOfAKindOpenTheirCertificatesAndACertificateOpensItsFile() throws Exception {
        loginAs(1);
        final InstrumentsListActivity list = launch(InstrumentsListActivity.class, intent(InstrumentsListActivity.class)
                .putExtra("companyId", 101).putExtra("instrumentId", 1).putExtra("regulatoryId", 0)
                .putExtra("name", "接地电阻测试仪")).get();
        // Polled until both instruments of kind 1 are in the list; the count label must then read
        // 2.
        until("the instruments", () -> items(list, R.id.recycle) == 2);
        assertEquals("2块", text(list, R.id.tv_num));
        View first = row((RecyclerView) list.findViewById(R.id.recycle), 0);
        assertEquals("编号JD-2019-01", text(first, R.id.tv_item_name));
        first.findViewById(R.id.rl_all).performClick();
        final InstrumentsDetailsActivity certs = startedActivity(list, InstrumentsDetailsActivity.class);
        assertEquals("编号JD-2019-01", text(certs, R.id.tv_name));
        // The certificates of the chosen instrument load with their own request.
        until("the certificates", () -> items(certs, R.id.recycle) == 2);

        View cert = row((RecyclerView) certs.findViewById(R.id.recycle), 0);
        assertEquals("检定证书", text(cert, R.id.tv_certificate_name));
        cert.findViewById(R.id.ll_all).performClick();
        // A certificate row opens a web screen titled with the certificate's name.
        WebActivity web = startedActivity(certs, WebActivity.class);
        assertEquals("检定证书", text(web, R.id.tv_title));
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Only the end of the URL is pinned: the loaded address must end in the certificate's file
        // path under /flapi/.
        assertTrue(url, url.endsWith("/flapi/seed/cert-401.pdf"));
    }

    // ---- job 7: the photo viewer -------------------------------------------------------------------

    @Test
    public void photoViewerOpensAtTheGivenPhotoAndSwipesThroughTheList() {
        // No file exists at these paths, so the test checks paging and labels, not image loading.
        ArrayList<PhotoBean> list = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            PhotoBean b = new PhotoBean();
            b.setPicPath("/nonexistent/photo" + i + ".png");
            list.add(b);
        }
        PlusImageActivity a = launch(PlusImageActivity.class, intent(PlusImageActivity.class)
                .putExtra("img_list", list).putExtra("position", 1)).get();
        ViewPager pager = a.findViewById(R.id.plus_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(a, R.id.plus_position));
        // Moving the pager to index 2 updates the label to 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", text(a, R.id.plus_position));
        click(a, R.id.plus_back);
        // The back view finishes the viewer.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRowReboundToAnItemWithoutTextsKeepsNoneOfTheEarlierItems() throws Exception {
        loginAs(1);
        TestingOrganizationDetailActivity a = detail(101);
        RecyclerView parent = a.findViewById(R.id.info_recycle);
        // The JSON has unquoted names and single-quoted strings, which Gson accepts in its default
        // lenient parsing.
        Gson gson = new Gson();
        List<PeopleListBean> people = gson.fromJson("[{name:'张伟',idCard:'1',title:'工程师',nengli:'检测',zhuanye:'电气'},{}]",
                new TypeToken<List<PeopleListBean>>() {}.getType());
        // The second item of each list is an empty object, so every field is null; each rebind
        // checks that the row shows nothing from the first item.
        rebind(parent, new PersonalInfoAdaper(a, people), R.id.tv_name, R.id.tv_cardnumber, R.id.tv_job, R.id.tv_ability, R.id.tv_major);
        List<InstrumentListBean> instruments = gson.fromJson("[{instrument_name:'接地电阻测试仪'},{}]",
                new TypeToken<List<InstrumentListBean>>() {}.getType());
        rebind(parent, new InstrumentAdapter(a, instruments), R.id.tv_yiqi);
        List<AllNotifyBean> notices = gson.fromJson("[{sender:'山东省气象局',title:'通知',time:'2024-05-01 08:00:00',content:'内容'},{}]",
                new TypeToken<List<AllNotifyBean>>() {}.getType());
        rebind(parent, new MessageNotifyAdapter(a, notices), R.id.tv_send_unit, R.id.tv_message_title, R.id.tv_ttime, R.id.tv_content);
    }

    // ---- helpers ----

    /** Taps the bottom bar's 检测机构 tab and waits for the year's counts; the tab's view. */
    private static View openOrganisationTab(MainActivity main) {
        // The bottom bar's second child is the organisation tab, matching fragments[1] below.
        ViewGroup bar = main.findViewById(R.id.bottombar);
        bar.getChildAt(1).performClick();
        // Runs the work the tap posted, so the fragment's view exists before it is read.
        ShadowLooper.idleMainLooper();
        final View tab = main.fragments[1].getView();
        final TabLayout tabs = tab.findViewById(R.id.tablayout);
        // The title with empty brackets means the counts have not arrived yet; three tabs and a
        // filled count end the wait.
        until("the counts", () -> tabs.getTabCount() == 3 && !"全部()".equals(String.valueOf(tabs.getTabAt(0).getText())));
        return tab;
    }

    private TestingOrganizationDetailActivity detail(int id) {
        final TestingOrganizationDetailActivity a = launch(TestingOrganizationDetailActivity.class,
                intent(TestingOrganizationDetailActivity.class).putExtra("companyId", id).putExtra("state", false)).get();
        // An empty company name means the detail request has not been answered yet.
        until("the organisation", () -> !text(a, R.id.tv_company_name).isEmpty());
        return a;
    }

    /** Binds item 0, then item 1 (no texts) into the same row, as a list recycles it: the views end empty. */
    private static <H extends RecyclerView.ViewHolder> void rebind(RecyclerView parent, RecyclerView.Adapter<H> adapter, int... ids) {
        // View type 0 is used for every adapter; the same holder is bound twice.
        H row = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(row, 0);
        // Checking that item 0 fills the first view makes the empty checks after the second bind
        // meaningful.
        assertFalse(text(row.itemView, ids[0]).isEmpty());
        adapter.bindViewHolder(row, 1);
        for (int id : ids) {
            assertEquals("", text(row.itemView, id));
        }
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<PhotoBean> photos(Intent viewer) {
        // The viewer's photos travel as a serializable list under img_list, the same key the photo
        // viewer test puts them under.
        return (ArrayList<PhotoBean>) viewer.getSerializableExtra("img_list");
    }

    private static int items(Activity a, int id) {
        // The view must be a RecyclerView with an adapter set, or this throws.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }
}
