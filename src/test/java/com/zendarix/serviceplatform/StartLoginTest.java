/*
 * Drives the app under Robolectric through its start, login, two home screens and logout, for user
 * types 1, 2 and 3. Each test builds activities with launch or Robolectric.buildActivity and
 * checks the intents, dialogs and toasts they leave behind. Login state is held in the DataCenter
 * singleton and in MyApplication.APP_STATUS, so a test either stores a login with loginAs or goes
 * through openLogin, which clears it before following the splash to the login form. The private
 * helpers fill the form, pick an organisation from its popup list, tap bottom-bar tabs and read
 * labels, idling the main looper so posted work runs before the next assertion.
 */
package com.zendarix.serviceplatform;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendarix.serviceplatform.activity.Main2Activity;
import com.zendarix.serviceplatform.activity.MainActivity;
import com.zendarix.serviceplatform.activity.QRActivity2;
import com.zendarix.serviceplatform.activity.SplashActivity;
import com.zendarix.serviceplatform.activity.login.LoginActivity2;
import com.zendarix.serviceplatform.activity.login.UserTermsActivity;
import com.zendarix.serviceplatform.activity.testing.ThunderReportActivity;
import com.zendarix.serviceplatform.data.DataCenter;
import com.zendarix.serviceplatform.fragment.MineFragment;
import com.zendarix.serviceplatform.fragment.TransationNoticeFragment;
import com.zendarix.serviceplatform.view.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 5: the start, the login, the two home screens and the logout, from SplashActivity or the
 * screen's own start, against the stand-in server.
 */
public class StartLoginTest extends AppTestBase {

    // ---- job 1: start --------------------------------------------------------------------------

    @Test
    public void splashMarksTheAppStartedAndOpensLogin() {
        // APP_STATUS of -1 makes the process look as if the splash never ran, so creating
        // LoginActivity2 directly is expected to bounce back to the splash instead of showing the
        // form.
        MyApplication.APP_STATUS = -1;
        // a screen recreated before the splash ran goes back to the splash on a cleared task
        Robolectric.buildActivity(LoginActivity2.class).create();
        // getNextStartedActivity removes the intent from the application's queue, so the restart
        // intent can be read only once and is kept for the launch below.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with the two flags ignores any other bits on the intent, and comparing against
        // both together fails if either NEW_TASK or CLEAR_TASK is missing.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Launching the splash with that same intent shows the full recovery: APP_STATUS becomes
        // 1, the splash finishes and forwards to the login screen.
        SplashActivity splash = launch(SplashActivity.class, restart).get();
        assertEquals(1, MyApplication.APP_STATUS);
        assertTrue(splash.isFinishing());
        startedActivity(splash, LoginActivity2.class);
    }

    // ---- job 2: login --------------------------------------------------------------------------

    @Test
    public void loginAsRegulatorStoresTheLoginAndOpensMain() {
        LoginActivity2 login = openLogin();
        assertEquals("Version  1.0.0", text(login, R.id.app_introduce));
        TextView button = login.findViewById(R.id.login);
        // The button stays disabled until name, password, code and an organisation type are all
        // present; the steps below switch each condition on and off.
        assertFalse(button.isEnabled());

        // the name field drops emoji (Utils.setEditTextEmojiFilter)
        fill(login, "ad\uD83D\uDE00min", PASSWORD, server.lastCaptcha());
        // The emoji surrogate pair typed in the middle is removed, so the field must read exactly
        // NAMES[1].
        assertEquals(NAMES[1], text(login, R.id.et_name));
        assertFalse("no organisation chosen yet", button.isEnabled());
        // Type 1 is row 0 of the popup list (chooseType passes type - 1).
        chooseType(login, 1);
        assertEquals("气象主管机构", text(login, R.id.tv_type));
        assertTrue(button.isEnabled());
        ((EditText) login.findViewById(R.id.et_code)).setText("");
        assertFalse(button.isEnabled());
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastCaptcha());
        assertTrue(button.isEnabled());

        button.performClick();
        // A type-1 user lands on MainActivity; the stored-login test below shows type 3 going to
        // Main2Activity instead.
        next(login, MainActivity.class);
        DataCenter dc = DataCenter.getInstance();
        assertTrue(dc.isLogin());
        assertEquals(1, dc.getUserType());
        assertFalse(dc.getToken().isEmpty());
        // The saved login record must carry the current token, so a later start can reuse the
        // session without the form.
        assertTrue(dc.getLogin1().contains(dc.getToken()));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCaptchaToastsTheServersMessageAndStays() {
        LoginActivity2 login = openLogin();
        // Appending "x" to the captcha the server last issued guarantees it is rejected.
        fill(login, NAMES[3], PASSWORD, server.lastCaptcha() + "x");
        chooseType(login, 3);
        assertEquals("防雷单位", text(login, R.id.tv_type));
        login.findViewById(R.id.login).performClick();
        // The first toast only shows the failure arrived; settle then lets any remaining work run
        // before the exact message is compared.
        waitFor("the failure toast", () -> ShadowToast.getTextOfLatestToast() != null);
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // peekNextStartedActivity does not consume the queue; null proves no screen was opened on
        // failure.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(DataCenter.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aStoredLoginSkipsTheForm() throws Exception {
        // With a stored type-3 login the login screen forwards straight to Main2Activity and
        // finishes without waiting for input.
        loginAs(3);
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class)).get();
        LoginActivity2 login = startedActivity(splash, LoginActivity2.class);
        assertEquals(Main2Activity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void closeAsksBeforeLeavingAndTheTermsOpen() {
        LoginActivity2 login = openLogin();
        login.findViewById(R.id.iv_close).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.leave), text(dialog, R.id.confirm_content));
        // The negative button only dismisses the dialog, so the login screen stays open.
        dialog.findViewById(R.id.confirm_negative).performClick();
        assertFalse(login.isFinishing());

        // lets the fast-click guard's window pass before the guarded link is tapped
        settle();
        login.findViewById(R.id.login_protocol).performClick();
        UserTermsActivity terms = startedActivity(login, UserTermsActivity.class);
        assertEquals(terms.getString(R.string.user_terms_content), text(terms, R.id.tv_terms));

        // A second close answered with the positive button is what finishes the screen.
        login.findViewById(R.id.iv_close).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.dialog_ok), text(dialog, R.id.confirm_positive));
        dialog.findViewById(R.id.confirm_positive).performClick();
        assertTrue(login.isFinishing());
    }

    @Test
    public void missingPermissionsShowTheOverlayAndLocationOffAsksForGps() {
        // Only CAMERA is denied, so the overlay shows the camera row and hides the storage row.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        ActivityController<LoginActivity2> c = launch(LoginActivity2.class, intent(LoginActivity2.class));
        LoginActivity2 login = c.get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_dialog).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_permission_camera).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.rl_permission_storage).getVisibility());
        // Tapping the open-permission link requests exactly the denied permission and hides the
        // overlay at once.
        login.findViewById(R.id.tv_open_permission).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.GONE, login.findViewById(R.id.rl_dialog).getVisibility());

        // granted, but location is off: back on the screen, it asks for GPS
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) login.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // The permission and location checks run again on resume; with both GPS and network
        // providers off, the GPS dialog appears.
        c.pause().resume();
        Dialog gps = ShadowDialog.getLatestDialog();
        assertEquals("请打开GPS", text(gps, R.id.confirm_content));
        // screen off and on with the dialog still open: it stays the only one
        c.pause().resume();
        // A second resume returns the same dialog object, so an open GPS dialog is not stacked
        // with a new one.
        assertEquals(gps, ShadowDialog.getLatestDialog());
        gps.findViewById(R.id.confirm_positive).performClick();
        // The positive button starts the location settings screen for a result, so the check can
        // rerun when the user returns.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(login).getNextStartedActivityForResult().intent.getAction());
    }

    // ---- jobs 3 and 4: home screens ------------------------------------------------------------

    @Test
    public void mainActivityTabsSwitchFragmentsAndOpenScreens() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        BottomBar bar = main.findViewById(R.id.bottombar);
        // Five tabs: position 2 is the scanner and position 4 holds MineFragment, so tab positions
        // and fragment indexes differ.
        assertEquals(5, bar.getChildCount());
        assertEquals("检测机构", tabLabel(bar, 1));
        assertTrue(bar.getChildAt(0).isSelected());

        tap(bar, 4);
        // Tab 4 maps to fragment index 2, the third content fragment, since the scan tab has no
        // fragment.
        assertEquals(2, main.currentSelect);
        assertTrue(main.fragments[2] instanceof MineFragment);
        assertTrue(main.fragments[2].isVisible());

        // the scan tab opens the scanner and the bar goes back to the tab shown before
        tap(bar, 2);
        assertEquals(QRActivity2.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The scan tab only starts QRActivity2; the bar reselects position 4 and currentSelect
        // stays 2.
        assertEquals(4, bar.getCurrentItemPosition());
        assertTrue(bar.getChildAt(4).isSelected());
        assertFalse(bar.getChildAt(2).isSelected());
        assertEquals(2, main.currentSelect);

        main.onBackPressed();
        // The first back press only warns with a toast; the activity keeps running.
        assertEquals(main.getString(R.string.exit_app_on_next_tap), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // type 2: policies instead of testing organisations, thunder report instead of evidence
        loginAs(2);
        MainActivity main2 = launch(MainActivity.class, intent(MainActivity.class)).get();
        BottomBar bar2 = main2.findViewById(R.id.bottombar);
        assertEquals("政策标准", tabLabel(bar2, 1));
        // For type 2, tab 3 opens ThunderReportActivity, and the bar falls back to position 0, the
        // tab shown before on this new screen.
        tap(bar2, 3);
        assertEquals(ThunderReportActivity.class.getName(),
                shadowOf(main2).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, bar2.getCurrentItemPosition());
    }

    @Test
    public void main2ActivityHasFourTabsAndTheLastOpensTheReport() throws Exception {
        loginAs(3);
        Main2Activity main = launch(Main2Activity.class, intent(Main2Activity.class)).get();
        BottomBar bar = main.findViewById(R.id.bottombar);
        assertEquals(4, bar.getChildCount());
        assertEquals("办事通知", tabLabel(bar, 1));

        tap(bar, 1);
        // Main2Activity's tab 1 maps directly to fragments[1].
        assertTrue(main.fragments[1] instanceof TransationNoticeFragment);
        assertTrue(main.fragments[1].isVisible());

        tap(bar, 3);
        assertEquals(ThunderReportActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The report tab leaves the bar and currentSelect on position 1, the tab chosen before it.
        assertEquals(1, bar.getCurrentItemPosition());
        assertEquals(1, main.currentSelect);
    }

    // ---- job 5: logout -------------------------------------------------------------------------

    @Test
    public void unitLogsOutAfterConfirming() throws Exception {
        loginAs(3);
        Main2Activity main = launch(Main2Activity.class, intent(Main2Activity.class)).get();
        // As in the terms-link case, settle lets the fast-click guard's window pass before the
        // logout tap.
        settle();
        main.findViewById(R.id.tv_loginout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗", text(dialog, R.id.confirm_content));
        dialog.findViewById(R.id.confirm_positive).performClick();
        next(main, LoginActivity2.class);
        assertFalse(DataCenter.getInstance().isLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void anExpiredTokenLogsOutToTheLoginScreen() throws Exception {
        loginAs(1);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class)).get();
        // Tab 4 shows MineFragment, which holds rl_loginout.
        tap(main.findViewById(R.id.bottombar), 4);
        settle();
        // With the token replaced, the logout still ends on the login screen with CLEAR_TASK, a
        // session-expired toast and the stored login cleared.
        DataCenter.getInstance().setToken("expired");
        main.findViewById(R.id.rl_loginout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        Intent next = next(main, LoginActivity2.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(DataCenter.getInstance().isLogin());
        assertTrue(main.isFinishing());
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The login screen as reached from the launcher, with its captcha loaded. */
    private LoginActivity2 openLogin() {
        // Clearing the flag first keeps a login left by an earlier test from sending the splash
        // past the form.
        DataCenter.getInstance().setLogin(false);
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class)).get();
        final LoginActivity2 login = startedActivity(splash, LoginActivity2.class);
        // Waiting for the captcha image ties server.lastCaptcha() to the captcha this screen
        // actually loaded.
        waitFor("the captcha image", () -> ((ImageView) login.findViewById(R.id.iv_code)).getDrawable() != null);
        return login;
    }

    private static void fill(LoginActivity2 login, String name, String pwd, String code) {
        ((EditText) login.findViewById(R.id.et_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        EditText etCode = login.findViewById(R.id.et_code);
        // The code field is focused both on the view and in the shadow activity's record before
        // its text is set, as when a user types into it last.
        etCode.requestFocus();
        shadowOf(login).setCurrentFocus(etCode);
        etCode.setText(code);
    }

    /** Picks user type 1, 2 or 3 from the organisation list under rl_select_type. */
    private static void chooseType(LoginActivity2 login, int type) {
        login.findViewById(R.id.rl_select_type).performClick();
        // Idling lets the popup opened by the click attach to the window manager before its views
        // are read.
        ShadowLooper.idleMainLooper();
        // The popup is the most recently added window, hence the last entry of the window
        // manager's view list.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(login.getWindowManager())).getViews();
        ListView list = find(windows.get(windows.size() - 1), ListView.class);
        // Type 1, 2 or 3 maps to list position 0, 1 or 2.
        list.performItemClick(null, type - 1, type - 1);
        ShadowLooper.idleMainLooper();
    }

    private static void tap(BottomBar bar, int position) {
        bar.getChildAt(position).performClick();
        // Idling runs work the tab click posts, such as fragment transactions, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    private static String tabLabel(BottomBar bar, int position) {
        ViewGroup tab = (ViewGroup) bar.getChildAt(position);
        // Each tab is a ViewGroup whose second child is the label TextView.
        return ((TextView) tab.getChildAt(1)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
