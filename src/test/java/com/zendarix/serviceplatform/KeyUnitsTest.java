/*
 * Robolectric tests of the key-units screens. Each test logs in on the StubServer through
 * AppTestBase.loginAs, launches MainActivity or a detail activity with extras, and waits with
 * until or waitFor for replies that arrive on other threads to fill the views. It then checks
 * texts and the intents that taps start. The expected ids (201, 501, 701), counts and texts come
 * from the server's seed data, so they must change with it. The private helpers at the end find
 * map markers, the list fragment, tab pages and row names; openList has to run before page or
 * companies, because the list only exists once the map is switched to it.
 */
package com.zendarix.serviceplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.okgo.OkGo;
import com.zendarix.serviceplatform.activity.MainActivity;
import com.zendarix.serviceplatform.activity.SearchActivity;
import com.zendarix.serviceplatform.activity.mine.ResultsdetailsActivity;
import com.zendarix.serviceplatform.activity.supervise.BeRegulatedHistoryActivity;
import com.zendarix.serviceplatform.activity.supervise.MessageActivity;
import com.zendarix.serviceplatform.activity.supervise.MessageActivityTwoActivity;
import com.zendarix.serviceplatform.activity.supervise.ReHistoryActivity;
import com.zendarix.serviceplatform.activity.supervise.SupervisionUnitActivity;
import com.zendarix.serviceplatform.activity.supervise.TestedDetailActivity;
import com.zendarix.serviceplatform.activity.supervise.TestedHistoryActivity;
import com.zendarix.serviceplatform.activity.supervise.UnitDetailActivity;
import com.zendarix.serviceplatform.activity.testing.TestingActivity;
import com.zendarix.serviceplatform.fragment.KeyUnitFragment;
import com.zendarix.serviceplatform.fragment.ListFragment;
import com.zendarix.serviceplatform.fragment.MonitoringResultsFragment;
import com.zendarix.serviceplatform.utils.photoadd.PlusImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 6: the key-units tab (map, list, unit rows), unit detail, histories and messages, as user
 * types 1 and 2 against the stand-in server. Seed: unit 201 历下化工有限公司 (济南市, 化工企业, registered
 * two years ago) with supervision 501 and test 701 by 泉城防雷检测有限公司; 205 市中人民医院 registered
 * this year; notice 1 for every user type.
 */
public class KeyUnitsTest extends AppTestBase {
    /**
     * Read once when the class loads; the list's year label, the search extra and the report
     * number are all compared with it.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);

    // ---- job 1: the map -----------------------------------------------------------------------

    @Test
    public void mapShowsTheUnitsAndItsCardStartsSupervision() throws Exception {
        // Stores the token and user type 1 in DataCenter, which MainActivity reads when it starts,
        // so the login must come before the launch.
        loginAs(1);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        assertEquals("济南市气象局监管员", text(main, R.id.tv_name));
        assertEquals("气象主管机构", text(main, R.id.tv_type));
        // Waits for the marker, taps it, and checks that the card is visible and names the unit.
        openUnitCard(main, "历下化工有限公司");
        assertEquals("泉城防雷检测有限公司", text(main, R.id.tv_testing_name));
        assertEquals("化工企业", text(main, R.id.tv_industry_type));
        // Only the month and day are fixed by the seed, so the year part is not checked.
        assertTrue(text(main, R.id.tv_last_time).endsWith("-03-15"));

        // guardedClick first sleeps 550 ms, so NoFastClickUtils' half-second guard accepts this
        // tap even after earlier ones.
        guardedClick(main, R.id.tv_start_regulation);
        // A missing extra reads as the default 0, which fails against 201.
        assertEquals(201, next(main, SupervisionUnitActivity.class).getIntExtra("companyId", 0));
        guardedClick(main, R.id.tv_testing_history);
        Intent history = next(main, ReHistoryActivity.class);
        assertEquals(201, history.getIntExtra("companyId", 0));
        assertEquals("历下化工有限公司", history.getStringExtra("company"));
        assertEquals("化工企业", history.getStringExtra("cate"));
        // Closing the card hides it entirely (GONE), not just makes it transparent.
        click(main, R.id.close_dialog);
        assertEquals(View.GONE, main.findViewById(R.id.rl_dialog).getVisibility());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(117.0201);
        here.setLatitude(36.6512);
        here.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Stored as the last known GPS fix, which the refresh tap reads.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        click(main, R.id.ll_refresh_loaction);
        // The street label shows longitude, then latitude, joined by a comma: 117.0201 and 36.6512
        // give "117.0201,36.6512".
        assertEquals("117.0201,36.6512", text(main, R.id.tv_street));

        // On the map the message icon opens MessageActivity; on the list (at 697) it opens
        // MessageActivityTwoActivity.
        guardedClick(main, R.id.iv_message);
        next(main, MessageActivity.class);
        click(main, R.id.tv_tolist);
        // listFragment looks among the child fragments of main.fragments[0].
        assertTrue(listFragment(main).isVisible());
    }

    @Test
    public void mapCardOfATestingOrganisationStartsATest() throws Exception {
        // User type 2 logs in through member/login; the same card then leads to the testing
        // screens, not the supervision ones.
        loginAs(2);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        assertEquals("防雷检测资质单位", text(main, R.id.tv_type));
        openUnitCard(main, "历下化工有限公司");
        assertEquals("开始检测", text(main, R.id.tv_start_regulation));

        guardedClick(main, R.id.tv_start_regulation);
        assertEquals(201, next(main, TestingActivity.class).getIntExtra("companyId", 0));
        guardedClick(main, R.id.tv_testing_history);
        // For this user type the history button opens TestedHistoryActivity instead of
        // ReHistoryActivity.
        assertEquals(201, next(main, TestedHistoryActivity.class).getIntExtra("companyId", 0));
    }

    // ---- job 2: the list ----------------------------------------------------------------------

    @Test
    public void listCountsTheYearSearchesAndSwitchesBack() throws Exception {
        loginAs(1);
        // The controller is kept so the activity can be recreated at 705.
        ActivityController<MainActivity> controller = launch(MainActivity.class, intent(MainActivity.class));
        MainActivity main = controller.get();
        View list = openList(main);
        TabLayout tabs = list.findViewById(R.id.tablayout);
        assertEquals(String.valueOf(YEAR), text(list, R.id.tv_year));
        assertTrue(tabs.getTabAt(1).getText().toString().startsWith("待监管("));
        // count reads the number between the parentheses of tab 0's title, and page waits until
        // the list holds exactly that many rows.
        RecyclerView all = page(main, list, 0, count(tabs.getTabAt(0).getText()));
        // Unit 205 was registered this year, so it is listed while the year shown is the current
        // one.
        assertTrue(companies(all).contains("市中人民医院"));

        guardedClick(list, R.id.ll_search);
        Intent search = next(main, SearchActivity.class);
        assertEquals(1, search.getIntExtra("type", 0));
        // The search screen receives the user type and the year shown on the list.
        assertEquals(YEAR, search.getIntExtra("year", 0));
        guardedClick(list, R.id.iv_message);
        next(main, MessageActivityTwoActivity.class);
        click(list, R.id.tv_tomap);
        assertFalse(listFragment(main).isVisible());
        // After switching back, the KeyUnitFragment's currentSelect field is checked to be 0.
        assertEquals(0, ((KeyUnitFragment) main.fragments[0]).currentSelect);

        // after a rotation the list opens again with its counts
        click(main, R.id.tv_tolist);
        // recreate destroys this instance and builds a new one, as on a configuration change; the
        // old main reference must not be used afterwards.
        controller.recreate();
        main = controller.get();
        list = openList(main);
        // Passes only if the new instance loads the counts and the rows again.
        page(main, list, 0, count(((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).getText()));
    }

    @Test
    public void theFirstCountRequestAlreadySendsTheYearAndUntestedUnitsSaySo() throws Exception {
        loginAs(2);
        // Filled on OkHttp's threads, hence the synchronized list.
        final List<String> years = Collections.synchronizedList(new ArrayList<String>());
        final okhttp3.OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws java.io.IOException {
                Request r = chain.request();
                // Only getSubjectList requests with a form body are examined.
                if (r.url().encodedPath().endsWith("getSubjectList") && r.body() instanceof FormBody) {
                    FormBody form = (FormBody) r.body();
                    String year = null;
                    boolean paged = false;
                    for (int i = 0; i < form.size(); i++) {
                        // Keeps the value of the last field named year; it stays null when there
                        // is none, so the check at 737 fails rather than throws.
                        year = form.name(i).equals("year") ? form.value(i) : year;
                        // Becomes true once any field is named page.
                        paged |= form.name(i).equals("page");
                    }
                    // Only requests without a page field are recorded, which this test takes to be
                    // the count requests.
                    if (!paged) {
                        years.add(year);
                    }
                }
                // The request goes on unchanged; the interceptor only watches.
                return chain.proceed(r);
            }
        }).build());
        // The interceptor is installed before the launch, so even the first request passes through
        // it.
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        View list = openList(main);
        // The first recorded request must already carry the current year.
        assertEquals(String.valueOf(YEAR), years.get(0));
        RecyclerView all = page(main, list, 0, count(((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).getText()));
        // row fails if the unit is missing, because indexOf then gives -1.
        assertEquals("未被检测过", text(row(all, companies(all).indexOf("济南第一中学")), R.id.tv_time));
    }

    @Test
    public void anotherYearShowsThatYearsPagesNotTheOldOnes() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        View list = openList(main);
        page(main, list, 0, count(((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).getText()));

        click(list, R.id.tv_year);
        ListView years = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_list);
        // Picks position 1 of the year dialog's list; the counts that follow are those the seed
        // gives for last year.
        years.performItemClick(null, 1, 1);
        final TabLayout tabs = list.findViewById(R.id.tablayout);
        // Compares tab 0's whole title, so the wait ends only when the new count is shown.
        until("last year's counts", () -> "全部(4)".equals(String.valueOf(tabs.getTabAt(0).getText())));
        // 205 was registered this year: a page of last year does not list it
        RecyclerView all = page(main, list, 0, 4);
        assertFalse(companies(all).contains("市中人民医院"));
    }

    /**
     * Of both kinds of user: a failed load-more is asked for again; a late refresh replaces the
     * rows; the app can be left while the spinner turns.
     */
    @Test
    public void failedLoadMoreIsAskedForAgainAndALateRefreshReplacesTheRows() throws Exception {
        // Runs the whole flow as type 1 and then as type 2; each loginAs overwrites the token and
        // user type in DataCenter.
        for (int type = 1; type <= 2; type++) {
            loginAs(type);
            ActivityController<MainActivity> app = launch(MainActivity.class, intent(MainActivity.class));
            MainActivity main = app.get();
            View list = openList(main);
            int rows = count(((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).getText());
            RecyclerView all = page(main, list, 0, rows);
            // The list's parent is taken as the pull-to-refresh container that the drag gestures
            // go to.
            View refresh = (View) all.getParent();
            // The path differs by user type; sentPages wraps OkGo's client to record the page
            // field of each status-0 request.
            final List<String> pages = sentPages((type == 1 ? "regulatory" : "check") + "Subject/getSubjectList");

            loadMoreFailingTwiceThenNot(refresh, pages);
            // Each of the three load-mores asks for page 2: the expired-login and offline failures
            // do not advance the page, so the successful third attempt asks again.
            assertEquals(Arrays.asList("2", "2", "2"), pages);

            // a refresh answered after a load-more has started
            pull(refresh, true);
            // Started at once, without waiting, so the refresh and the load-more are in flight
            // together.
            pull(refresh, false);
            // Three pages were recorded before; the refresh and the load-more bring the total to
            // 5.
            waitFor("both requests", () -> pages.size() == 5);
            settle();
            // The row count is back to the first page's count, so the late refresh reply replaced
            // the rows instead of adding to them.
            assertEquals(rows, all.getAdapter().getItemCount());
            // The screen is torn down while the spinner may still run; the looper then advances a
            // second so that pending posts run against the destroyed screen.
            app.pause().stop().destroy();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    // ---- job 3: a unit row --------------------------------------------------------------------

    @Test
    public void unitRowOpensTheDetailAndItsButtonStartsSupervision() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        View list = openList(main);
        RecyclerView all = page(main, list, 0, count(((TabLayout) list.findViewById(R.id.tablayout)).getTabAt(0).getText()));
        // row lays the list out when the row has no view holder yet.
        View row = row(all, companies(all).indexOf("历下化工有限公司"));

        // The button inside the row starts supervision of the row's unit.
        guardedClick(row, R.id.tv_button);
        assertEquals(201, next(main, SupervisionUnitActivity.class).getIntExtra("companyId", 0));
        guardedClick(row, R.id.rl_all);
        Intent detail = next(main, UnitDetailActivity.class);
        assertEquals(201, detail.getIntExtra("companyId", 0));
        // Only the presence of state is checked, not its value.
        assertTrue(detail.hasExtra("state"));
    }

    // ---- job 4: the unit detail ---------------------------------------------------------------

    @Test
    public void unitDetailShowsTheUnitAndTheRegulatorsRecords() throws Exception {
        loginAs(1);
        final UnitDetailActivity a = launch(UnitDetailActivity.class,
                intent(UnitDetailActivity.class).putExtra("companyId", 201).putExtra("state", false)).get();
        until("the unit", () -> text(a, R.id.tv_company_name).equals("历下化工有限公司"));
        assertEquals("(0531-88000201)", text(a, R.id.tv_phonel));
        assertEquals("自主对接", text(a, R.id.tv_industry_docking_type));
        assertEquals("开始监管", text(a, R.id.tv_go));
        // For a type-1 user the section ll_jiance stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_jiance).getVisibility());
        final RecyclerView records = a.findViewById(R.id.recycle);
        until("the supervisions", () -> records.getAdapter().getItemCount() > 0);

        // Matches the guard's half second, because performClick on the row does not go through
        // guardedTap.
        Thread.sleep(550);
        row(records, 0).performClick();
        assertEquals(501, next(a, BeRegulatedHistoryActivity.class).getIntExtra("id", 0));
        guardedClick(a, R.id.tv_history_record);
        Intent history = next(a, TestedHistoryActivity.class);
        assertEquals("历下化工有限公司", history.getStringExtra("company"));
        assertEquals("化工企业", history.getStringExtra("cate"));
    }

    @Test
    public void unitDetailShowsATestingOrganisationItsTests() throws Exception {
        loginAs(2);
        final UnitDetailActivity a = launch(UnitDetailActivity.class,
                intent(UnitDetailActivity.class).putExtra("companyId", 201)).get();
        until("the unit", () -> text(a, R.id.tv_company_name).equals("历下化工有限公司"));
        // For type 2 the supervision block and the history button are both hidden.
        assertEquals(View.GONE, a.findViewById(R.id.rl_jianguan).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_history_record).getVisibility());
        final RecyclerView tests = a.findViewById(R.id.recycle2);
        // Exactly one test record (701) belongs to unit 201 in the seed.
        until("the tests", () -> tests.getAdapter().getItemCount() == 1);

        Thread.sleep(550);
        row(tests, 0).performClick();
        assertEquals(701, next(a, TestedDetailActivity.class).getIntExtra("id", 0));
    }

    // ---- job 5: the histories -----------------------------------------------------------------

    @Test
    public void testHistoryAndTestDetailShowTheRecord() throws Exception {
        loginAs(1);
        final TestedHistoryActivity h = launch(TestedHistoryActivity.class, intent(TestedHistoryActivity.class)
                .putExtra("companyId", 201).putExtra("company", "历下化工有限公司").putExtra("cate", "化工企业")).get();
        final RecyclerView rows = h.findViewById(R.id.recycle);
        until("the tests", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("泉城防雷检测有限公司", text(row(rows, 0), R.id.tv_testing));
        Thread.sleep(550);
        row(rows, 0).performClick();
        Intent detail = next(h, TestedDetailActivity.class);
        assertEquals(701, detail.getIntExtra("id", 0));

        // Launches the detail with the very intent that the history row produced.
        final TestedDetailActivity d = launch(TestedDetailActivity.class, detail).get();
        // The report number embeds the current year.
        until("the test", () -> text(d, R.id.tv_report_num).equals("FL-" + YEAR + "-0001"));
        assertEquals("泉城防雷检测有限公司", text(d, R.id.tv_testing_organization));
        // The inspector field has to include the seeded inspector's name.
        assertTrue(text(d, R.id.tv_inspector).contains("张伟"));
        assertEquals(2, ((RecyclerView) d.findViewById(R.id.place_recycle)).getAdapter().getItemCount());
        RecyclerView photos = d.findViewById(R.id.photo_recycle);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Taps the second photo; the viewer should open at that photo and receive the whole list.
        row(photos, 1).findViewById(R.id.iv_photo).performClick();
        Intent plus = next(d, PlusImageActivity.class);
        assertEquals(1, plus.getIntExtra("position", 0));
        // img_list holds both photos, not just the tapped one.
        assertEquals(2, ((ArrayList<?>) plus.getSerializableExtra("img_list")).size());
    }

    @Test
    public void supervisionHistoryOpensItsRecordAndGoesBack() throws Exception {
        loginAs(1);
        final ReHistoryActivity h = launch(ReHistoryActivity.class, intent(ReHistoryActivity.class)
                .putExtra("companyId", 201).putExtra("company", "历下化工有限公司").putExtra("cate", "化工企业")).get();
        assertEquals("历下化工有限公司", text(h, R.id.tv_company_name));
        final RecyclerView rows = h.findViewById(R.id.recycle);
        until("the supervisions", () -> rows.getAdapter().getItemCount() == 1);
        // The single supervision row shows the completed state from the seed.
        assertEquals("已完成", text(row(rows, 0), R.id.tv_state));
        Thread.sleep(550);
        row(rows, 0).performClick();
        assertEquals(501, next(h, BeRegulatedHistoryActivity.class).getIntExtra("id", 0));

        click(h, R.id.title_back);
        // The back arrow finishes the activity.
        assertTrue(h.isFinishing());
    }

    // ---- job 6: messages ----------------------------------------------------------------------

    @Test
    public void messagesListTheNoticesAndOpenOne() throws Exception {
        loginAs(1);
        // The controller is kept for the recreate at 922.
        ActivityController<MessageActivity> controller = launch(MessageActivity.class, intent(MessageActivity.class));
        MessageActivity m = controller.get();
        TabLayout tabs = m.findViewById(R.id.tabLayout);
        // Three tabs: notices, supervision test results, and bad-credit records.
        assertEquals(3, tabs.getTabCount());
        assertEquals("监督检测结果", tabs.getTabAt(1).getText().toString());
        final RecyclerView notices = m.findViewById(R.id.mrecycle);
        until("the notices", () -> notices.getAdapter().getItemCount() > 0);
        assertEquals("山东省气象局", text(row(notices, 0), R.id.tv_send_unit));
        Thread.sleep(550);
        row(notices, 0).performClick();
        Intent open = next(m, ResultsdetailsActivity.class);
        // Opening a notice passes type 1 and the notice's id, 1.
        assertEquals(1, open.getIntExtra("type", 0));
        assertEquals(1, open.getIntExtra("id", 0));
        final ViewPager pages = m.findViewById(R.id.viewpager);
        pages.setCurrentItem(1);
        // tabList lays the screen out on each poll until the page fragment has made its view.
        final RecyclerView results = tabList(m, pages, 1);
        until("the results", () -> results.getAdapter().getItemCount() > 0);
        guardedClick(row(results, 0), R.id.rl_all);
        // A result row opens the same details screen, with type 2.
        assertEquals(2, next(m, ResultsdetailsActivity.class).getIntExtra("type", 0));
        pages.setCurrentItem(2);
        final RecyclerView records = tabList(m, pages, 2);
        until("the bad-credit records", () -> records.getAdapter().getItemCount() > 0);

        // after a rotation the results page is built on the new screen and lists each record once
        int shown = results.getAdapter().getItemCount();
        controller.recreate();
        // settle lets the replies of the new instance arrive and be handled.
        settle();
        RecyclerView again = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitoringResultsFragment) {
                again = f.getView().findViewById(R.id.recycle);
            }
        }
        // The list's context must be the new activity, not the destroyed one.
        assertSame(controller.get(), again.getContext());
        // An equal count means no record was added twice after the rebuild.
        assertEquals(shown, again.getAdapter().getItemCount());

        // turned (recreated), it shows its one list again
        MessageActivityTwoActivity two = launch(MessageActivityTwoActivity.class, intent(MessageActivityTwoActivity.class))
                .recreate().get();
        // After recreation the restored fragment is the only one; no second copy has been added.
        assertEquals(1, two.getSupportFragmentManager().getFragments().size());
        final RecyclerView list = two.findViewById(R.id.mrecycle);
        until("the notices", () -> list.getAdapter().getItemCount() > 0);
        click(two, R.id.title_back);
        assertTrue(two.isFinishing());
    }

    // ---- helpers ----

    /** On the map: the unit's marker; waits for the card. */
    private static void openUnitCard(MainActivity main, String company) {
        // The map's children are the markers, each identified by its content description.
        final ViewGroup map = main.findViewById(R.id.map);
        // Polls, because the markers appear only after the units' reply has been handled.
        until("the unit markers", () -> marker(map, company) != null);
        marker(map, company).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_dialog).getVisibility());
        assertEquals(company, text(main, R.id.tv_company_name));
    }

    /**
     * Returns the first child whose description starts with the title, so the description may
     * carry more text; returns null when there is none, which until keeps polling on.
     */
    private static View marker(ViewGroup map, String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            CharSequence d = map.getChildAt(i).getContentDescription();
            if (d != null && d.toString().startsWith(title)) {
                return map.getChildAt(i);
            }
        }
        return null;
    }

    /** The list of MessageActivity's tab once its page is made. */
    private static RecyclerView tabList(Activity a, final ViewPager pages, final int index) {
        // One-element array so the lambda can hand the found list back out.
        final RecyclerView[] rv = new RecyclerView[1];
        until("tab " + index, () -> {
            layout(a.getWindow().getDecorView());
            // getItem gives the page's fragment; its view is null until the pager has made it.
            View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
            rv[0] = page == null ? null : (RecyclerView) page.findViewById(R.id.recycle);
            // Unlike page, no row count is awaited here; callers wait for rows themselves.
            return rv[0] != null;
        });
        return rv[0];
    }

    private static ListFragment listFragment(MainActivity main) {
        // Returns the first ListFragment among the child fragments of the first tab's fragment, or
        // null before it has been added.
        for (Fragment f : main.fragments[0].getChildFragmentManager().getFragments()) {
            if (f instanceof ListFragment) {
                return (ListFragment) f;
            }
        }
        return null;
    }

    /** Switches the map to the list and waits for the year's counts; the list's view. */
    private static View openList(MainActivity main) {
        // The switch button exists only once the map fragment's view is built.
        until("the map", () -> main.findViewById(R.id.tv_tolist) != null);
        click(main, R.id.tv_tolist);
        final View list = listFragment(main).getView();
        final TabLayout tabs = list.findViewById(R.id.tablayout);
        // A tab title with empty parentheses means the counts have not arrived yet.
        until("the counts", () -> tabs.getTabCount() == 3 && !"全部()".equals(String.valueOf(tabs.getTabAt(0).getText())));
        return list;
    }

    /**
     * Lays out every row through row, so the index of a name in the result equals its adapter
     * position, as the indexOf calls above require.
     */
    private static List<String> companies(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row's company name is read from tv_company.
            names.add(text(row(rv, i), R.id.tv_company));
        }
        return names;
    }
}
