/*
 * Covers sign-in in two ways against the local AppServer. Some tests call LoginViewModel directly:
 * country codes, password sign-in and e-mail binding. Others drive real activities built by
 * Robolectric from the intents each screen starts. The screen-level tests use the helper started
 * to follow one screen to the next, and the helper tap to press views the way a finger would, so a
 * hidden or covered view fails. A SignInterceptor is attached to the shared HTTP client once, so
 * later requests carry the session established by sign-in. The last test checks that the logged
 * event for an entered code omits the code.
 */
package com.gardenor.login.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.bean.email.BindEmailBean;
import com.gardenor.login.BindEmailActivity;
import com.gardenor.login.InputOptActivity;
import com.gardenor.login.LoginCodeOrAccountActivityNew;
import com.gardenor.login.R;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.bean.CountryCodeInfo;
import com.gardenor.login.bean.LoginBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.login.LoginTracker;
import app.network.SignInterceptor;
import stubserver.AppServer;

/**
 * Sign-in by password with country codes and binding an e-mail after it, through the
 * app's LoginViewModel, LoginRepo and CommonRepository against the server stand-in; from the
 * sign-in page itself; a new number's code sign-in from the sign-in page /login/LoginIn through the
 * code page to the bind page, which binds (with the agreement line).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        // as MainApplication.onCreate does: the session token and signature go with every call
        if (!signing) {
            HttpClientManager.getInstance().addInterceptor(new SignInterceptor());
            signing = true;
        }
    }

    /**
     * The flag is static so that it survives between the per-test instances JUnit creates.
     */
    private static boolean signing;

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Waits up to 15 s for a non-null LiveData value, draining the main looper and sleeping 20 ms
     * per round. It returns null on timeout.
     */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return data.getValue();
    }

    // The country codes come from the server; the right password signs in, a wrong one is refused
    @Test
    public void countryCodesThenPasswordSignIn() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loadCountryCodes();
        CountryCodeBean codes = await(model.countryCodeResult);
        assertNotNull(codes);
        boolean hasChina = false;
        // The |= keeps hasChina true once any entry has code "86". An empty list leaves it false,
        // and the assertion fails.
        for (CountryCodeInfo info : codes.countryCodes) {
            hasChina |= "86".equals(info.getCountryCode());
        }
        assertTrue(hasChina);

        model.loginByPassword("13800000001", "not-the-password", "86", "1");
        LoginBean refused = await(model.passwordLoginResult);
        assertFalse(refused.isSuccess);
        // Only a non-empty message is required here, not particular wording.
        assertFalse(refused.remindMsg == null || refused.remindMsg.isEmpty());

        // The refusal must be cleared, or await would return it again for the second sign-in.
        model.passwordLoginResult.setValue(null);
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LoginBean signedIn = await(model.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        assertEquals("100001", signedIn.userId);
    }

    /**
     * Polls the activity's shadow for the next intent it started, idling the main looper between
     * tries. getNextStartedActivity removes the intent it returns, so each call yields a newer
     * start. After 15 s the test fails with "no screen started".
     */
    private static Intent started(Activity from) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull("no screen started", next);
        return next;
    }

    // A new number with a referral code signs in by code from the sign-in page (the analytics
    // of a registration need the SDKs that the manifest's providers start) and reaches the next
    // screen, the bind page, which opens and binds the address typed in
    @Test
    public void newNumberSignsInByCodeAndBindsAnEmail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/login/LoginIn").navigation(app);
        // The navigation used the Application as context, so the start is recorded on the
        // application's shadow rather than on any activity.
        Intent signInIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivityNew.class.getName(), signInIntent.getComponent().getClassName());
        LoginCodeOrAccountActivityNew signIn = Robolectric.buildActivity(LoginCodeOrAccountActivityNew.class, signInIntent)
                .setup().get();
        TextView country = signIn.findViewById(R.id.tv_country_code);
        long end = System.currentTimeMillis() + 15000;
        // The page fills in "+86" asynchronously, so the test waits for it before typing. The
        // default country is the one the typed number assumes.
        while (!"+86".equals(country.getText().toString()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The agreement line names the agreements before the server's config is read
        String agreementLine = ((TextView) signIn.findViewById(R.id.tv_agreement_tip)).getText().toString();
        // The line is passed as the failure message, so a mismatch shows the actual text.
        assertTrue(agreementLine, agreementLine.contains("Privacy Policy"));

        ((EditText) signIn.findViewById(R.id.edit_phone_num)).setText("13912345678");
        ((EditText) signIn.findViewById(R.id.edit_referral_code)).setText("FRIEND42");
        signIn.findViewById(R.id.iv_agreement_check_box).performClick();
        // performClick calls the listener directly, with no hit test, unlike the tap helper below.
        signIn.findViewById(R.id.btn_login_or_get_opt).performClick();
        // The code page is started by the sign-in activity, so that activity's shadow records the
        // intent.
        Intent codeIntent = started(signIn);
        assertEquals(InputOptActivity.class.getName(), codeIntent.getComponent().getClassName());

        InputOptActivity codePage = Robolectric.buildActivity(InputOptActivity.class, codeIntent).setup().get();
        ViewGroup codeInput = codePage.findViewById(R.id.mCodeInputView);
        ((EditText) codeInput.getChildAt(0)).setText(AppServer.lastCodeFor("13912345678"));
        end = System.currentTimeMillis() + 15000;
        while (!codePage.isFinishing() && System.currentTimeMillis() < end) {
            // a new user's referral toast stays 3 s before the sign-in goes on
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
        // The bind page is expected to be launched from the sign-in activity, not from the code
        // page.
        Intent bindIntent = started(signIn);
        assertEquals(BindEmailActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertTrue(signIn.isFinishing());

        BindEmailActivity bind = Robolectric.buildActivity(BindEmailActivity.class, bindIntent).setup().get();
        // Idling lets layout run, so the size checks below see measured views.
        shadowOf(Looper.getMainLooper()).idle();
        EditText email = bind.findViewById(R.id.edit_email);
        // The field must be shown, laid out with a non-zero size and carry a hint, so a user could
        // actually see and fill it.
        assertTrue(email.isShown() && email.getWidth() > 0 && email.getHeight() > 0 && email.getHint().length() > 0);
        for (int labelled : new int[]{R.id.tv_bind_email, R.id.tv_skip}) {
            TextView button = bind.findViewById(labelled);
            assertTrue(button.isShown() && button.getHeight() > 0 && button.getText().length() > 0);
        }
        email.setText("lily.rivers@example.org");
        // tap is used rather than performClick, so the button must be visible, sized and uncovered
        // to receive the press.
        tap(bind.findViewById(R.id.tv_bind_email));
        end = System.currentTimeMillis() + 15000;
        // The page finishing is taken as the sign that the bind succeeded and the page moved on.
        while (!bind.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the bind page stayed", bind.isFinishing());
    }

    // Typing the code on the code page sends its event with how it was entered, but not the code
    @Test
    public void enteredCodeEventLeavesTheCodeOut() {
        // Debug mode on both loggers makes DataCollect write events to the log, where ShadowLog
        // can read them.
        LevelLogger.setDebugMode(true);
        DataCollect.setDebugMode(true);
        // Clearing the log first makes get(0) this event rather than an earlier one.
        ShadowLog.clear();
        // The first argument is false, and the assertion below expects type=manual in the event.
        LoginTracker.trackVerificationCodeEntered(false, "482913");
        String sent = ShadowLog.getLogsForTag("DataCollect").get(0).msg;
        assertTrue(sent, sent.contains("CK_LOGIN_VERIFICATIONCODE") && sent.contains("type=manual"));
        // The entered code itself must not appear anywhere in the logged text.
        assertFalse(sent, sent.contains("482913"));
    }

    // After signing in, a valid address is bound and a malformed one is refused
    @Test
    public void bindEmailAfterSignIn() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("12025550123", "tom-pass-1", "1", "2");
        LoginBean signedIn = await(model.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        // Saving the bean and refreshing the token make this user the current session, so the bind
        // calls go out as this user.
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);

        // A malformed address is expected to come back unsuccessful.
        model.bindEmail("not-an-address");
        BindEmailBean bad = await(model.bindEmailResult);
        assertFalse(bad.isSuccess);

        // The failed result must be cleared so that await waits for the second bind.
        model.bindEmailResult.setValue(null);
        model.bindEmail("tom@example.com");
        BindEmailBean ok = await(model.bindEmailResult);
        assertTrue(ok.isSuccess);
    }

    // From the sign-in page (/login/LoginIn, as the splash opens it): the student picks the
    // country in its selector, switches to the password form, ticks the agreement and signs in
    @Test
    public void signInPageSignsInByPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/login/LoginIn").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginCodeOrAccountActivityNew.class.getName(), opened.getComponent().getClassName());
        LoginCodeOrAccountActivityNew page = Robolectric
                .buildActivity(LoginCodeOrAccountActivityNew.class, opened).setup().get();
        TextView code = page.findViewById(R.id.tv_country_code);
        long end = System.currentTimeMillis() + 15000;
        // contentEquals compares the CharSequence directly, with no toString copy.
        while (!"+86".contentEquals(code.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("+86", code.getText().toString());

        // The tap opens the selector. It is looked up by its tag in the platform FragmentManager,
        // which is why the framework DialogFragment type is used.
        tap(page.findViewById(R.id.ll_country_code));
        android.app.DialogFragment countries = (android.app.DialogFragment) page.getFragmentManager().findFragmentByTag("CountryCodeDialog");
        androidx.recyclerview.widget.RecyclerView rows = countries.getDialog().findViewById(R.id.rv_country_code);
        android.view.View us = null;
        // Only rows the RecyclerView has laid out are children, so "+1" must be among them. If no
        // row matches, us stays null and tap's assertNotNull fails.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowCode = rows.getChildAt(i).findViewById(R.id.tv_country_code);
            if ("+1".contentEquals(rowCode.getText())) {
                us = rows.getChildAt(i);
            }
        }
        tap(us);
        // Choosing a row updates the page's label right away, with no network wait.
        assertEquals("+1", code.getText().toString());

        // Switching forms shows the password field that is filled in below.
        tap(page.findViewById(R.id.tv_change_login_type));
        ((EditText) page.findViewById(R.id.edit_phone_num)).setText("2025550123");
        ((EditText) page.findViewById(R.id.edit_password)).setText("tom-pass-1");
        tap(page.findViewById(R.id.iv_agreement_check_box));
        // The checkbox reports its ticked state through isSelected.
        assertTrue(page.findViewById(R.id.iv_agreement_check_box).isSelected());
        tap(page.findViewById(R.id.btn_login_or_get_opt));
        end = System.currentTimeMillis() + 15000;
        while (!page.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(page.isFinishing());
        // After the page finishes, GlobalParams.lastMessage is expected to hold the signed-in
        // user's id.
        assertEquals("100002", com.gardenor.basiclib.common.global.GlobalParams.lastMessage);
    }

    /** A tap on what the screen shows: the view is shown, has a size, and no other view covers its centre. */
    public static void tap(android.view.View view) {
        assertNotNull(view);
        // A hidden or zero-size view fails here, before any event is sent.
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are the view's centre in window coordinates. A view at (100, 200) that is 80×40
        // gives (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        android.view.View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        // The up follows the down by 50 ms at the same point, so the pair reads as a short tap
        // with no movement.
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        // Sending the events to the root lets the normal hit-test pick the target. If another view
        // covers the centre, that view gets the tap and the intended listener does not run.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        // On ACTION_UP, View posts its click to the main looper, so idling here runs the click
        // before tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
