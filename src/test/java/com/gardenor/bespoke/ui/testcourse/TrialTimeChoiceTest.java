package com.gardenor.bespoke.ui.testcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.repo.ReserveRepository;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Trial lesson, custom choices: /bespoke/TestCourseCustom asks goal, age and level step by step
 * and, once all are picked, saves them and opens the time page. Time step: /bespoke/TestCourseCustom, for a student whose age, goal and level
 * are saved, goes on to the time page; the page lists the days with a free teacher, Next stays off
 * until a time is picked, and the time picked is booked (in the server's store) and the success
 * page follows. The booked time is then the student's: it is not offered again and booking it
 * once more is refused. The trial report: the "freeReport" push opens it from HomeActivity and it
 * shows the level the teacher gave.
 */
@RunWith(RobolectricTestRunner.class)
public class TrialTimeChoiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    private static void signIn(String mobile, String password, String countryCode, String countryId) throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword(mobile, password, countryCode, countryId);
        LiveData<LoginBean> result = model.passwordLoginResult;
        awaitUntil(() -> result.getValue() != null);
        LoginBean signedIn = result.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
    }

    /** The day page at a pager position: ViewPager2 tags each page "f" and its adapter's item id. */
    private static Fragment dayPage(TestCourseSelectTimeAct page, int position) {
        RecyclerView.Adapter<?> days = ((ViewPager2) page.findViewById(R.id.vp_items)).getAdapter();
        return days == null || position >= days.getItemCount() ? null
                : page.getSupportFragmentManager().findFragmentByTag("f" + days.getItemId(position));
    }

    /** The pager position of the time page's first day that lists times (today's may all be past), or -1. */
    private static int firstDayWithTimes(TestCourseSelectTimeAct page) {
        for (int position = 0; position < 31; position++) {
            Fragment f = dayPage(page, position);
            if (f instanceof TestCourseTimeFragment && f.getView() != null) {
                ListView times = f.getView().findViewById(R.id.lv_items);
                if (times.getAdapter() != null && times.getAdapter().getCount() > 0) {
                    return position;
                }
            }
        }
        return -1;
    }

    @Test
    public void timePickedIsBookedAndTheSuccessPageFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        // Android starts the manifest's providers (the Facebook SDK's, which the booking's events need)
        // with the app; Robolectric only when one is first asked for
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class,
                "com.gardenor.international.FacebookInitProvider");
        signIn("12025550123", "tom-pass-1", "1", "2");
        SpUtil.putString("UserInfo", "ext", "y"); // as ReceiveExperienceCourse leaves it once age, goal and level are saved

        ARouter.getInstance().build("/bespoke/TestCourseCustom").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TestCourseCustomActivity.class.getName(), started.getComponent().getClassName());
        TestCourseCustomActivity custom = Robolectric.buildActivity(TestCourseCustomActivity.class, started).setup().get();
        assertTrue(custom.isFinishing());
        Intent timeIntent = shadowOf(custom).getNextStartedActivity();
        assertEquals(TestCourseSelectTimeAct.class.getName(), timeIntent.getComponent().getClassName());

        TestCourseSelectTimeAct page = Robolectric.buildActivity(TestCourseSelectTimeAct.class, timeIntent).setup().visible().get();
        awaitUntil(() -> firstDayWithTimes(page) >= 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the page selects its first day 200 ms after the list
        int position = firstDayWithTimes(page);
        assertTrue(position >= 0);
        TestCourseTimeFragment day = (TestCourseTimeFragment) dayPage(page, position);
        ListView times = day.getView().findViewById(R.id.lv_items);
        View next = page.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        String time = (String) times.getAdapter().getItem(0);
        String date = day.getDate();
        // the student taps that day's date, then its first time
        ((android.widget.GridView) page.findViewById(R.id.gv_date)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // the date row, that day's times and Next stand on screen with a size
        for (View shown : new View[] {page.findViewById(R.id.gv_date), times.getChildAt(0), next}) {
            assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0 && shown.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        // the tapped date stands out from the other dates in its colour
        android.widget.GridView dates = page.findViewById(R.id.gv_date);
        int cell = position - dates.getFirstVisiblePosition();
        int picked = ((android.widget.TextView) dates.getChildAt(cell).findViewById(R.id.tv_date)).getCurrentTextColor();
        int other = ((android.widget.TextView) dates.getChildAt(cell == 0 ? 1 : 0).findViewById(R.id.tv_date)).getCurrentTextColor();
        assertTrue(picked != other);
        times.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(next.isEnabled());
        next.performClick();

        Intent[] success = new Intent[1];
        awaitUntil(() -> {
            Intent i;
            while (success[0] == null && (i = shadowOf(page).getNextStartedActivity()) != null) {
                if (TestAppointSuccessActivity.class.getName().equals(i.getComponent().getClassName())) {
                    success[0] = i;
                }
            }
            return success[0] != null;
        });
        assertNotNull(success[0]);
        assertFalse(TextUtils.isEmpty(success[0].getStringExtra("appoint_id")));
        assertEquals("Your trial lesson is booked", success[0].getStringExtra("test_course_title"));
        assertTrue(page.isFinishing());
        TestAppointSuccessActivity done = Robolectric.buildActivity(TestAppointSuccessActivity.class, success[0]).setup().get();
        assertEquals("Your trial lesson is booked",
                ((android.widget.TextView) done.findViewById(R.id.tv_select_class_method)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(done.findViewById(R.id.test_appoint_suc_save))
                && com.gardenor.account.user.ProfileEditTest.drawn(done.findViewById(R.id.et_en_nick)));

        // the time is now the student's: booking it again is refused with the reason
        String slot = date + " " + time.split("-")[0];
        Object[] answer = new Object[1];
        new ReserveRepository().doReserve("51TalkAC", slot, new DataCallBack<CourseStateBean>() {
            @Override
            public void onSuc(CourseStateBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String msg) {
                answer[0] = msg;
            }
        });
        awaitUntil(() -> answer[0] != null);
        CourseStateBean again = (CourseStateBean) answer[0];
        assertFalse(again.isSuccess());
        assertEquals("You already have a lesson at this time", again.remindMsg);
    }

    // Success page: the student types an English name and saves it; the server's answer shows,
    // only then does the page close, and the name is kept
    @Test
    public void englishNameSavedOnTheSuccessPageWaitsForTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("12025550123", "tom-pass-1", "1", "2");
        Intent success = new Intent(app, TestAppointSuccessActivity.class) // as the time page opens it once booked
                .putExtra("appoint_id", "1").putExtra("test_course_title", "Your trial lesson is booked");
        TestAppointSuccessActivity done = Robolectric.buildActivity(TestAppointSuccessActivity.class, success).setup().get();
        android.widget.EditText nick = done.findViewById(R.id.et_en_nick);
        awaitUntil(() -> "Tom".contentEquals(nick.getText())); // the names have loaded: his name fills the field
        nick.setText("Andy");
        done.findViewById(R.id.test_appoint_suc_save).performClick();
        assertFalse("closed before the server answered", done.isFinishing());
        awaitUntil(done::isFinishing);
        assertTrue(done.isFinishing());
        assertEquals("Saved", ((android.widget.TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("Andy", ((com.gardenor.appstub.account.IAccountService) ARouter.getInstance()
                .build("/account/AccountService").navigation()).getEnglishNames(1).nickName);
    }

    /** The option texts the custom-choice page offers now (its MyTextView items), in order. */
    private static java.util.List<View> options(View root, java.util.List<View> into) {
        if (root instanceof com.gardenor.basiclib.widget.MyTextView && root.isShown()) {
            into.add(root);
        } else if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                options(((android.view.ViewGroup) root).getChildAt(i), into);
            }
        }
        return into;
    }

    // A student without saved choices answers each step; Next saves them and the time page follows
    @Test
    public void customChoicesAreSavedThenTheTimePageOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("12025550123", "tom-pass-1", "1", "2");
        assertFalse(com.gardenor.basiclib.common.utils.UserPrefs.hasExtFlag());
        ARouter.getInstance().build("/bespoke/TestCourseCustom").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        TestCourseCustomActivity custom = Robolectric.buildActivity(TestCourseCustomActivity.class, started).setup().visible().get();
        View items = custom.getMItemView();
        for (String pick : new String[] {"Travel", "7-12", "Starter"}) {
            awaitUntil(() -> options(items, new java.util.ArrayList<>()).stream()
                    .anyMatch(v -> pick.equals(((android.widget.TextView) v).getText().toString())));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the step slides in
            View option = options(items, new java.util.ArrayList<>()).stream()
                    .filter(v -> pick.equals(((android.widget.TextView) v).getText().toString())).findFirst().get();
            option.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // the last answer slides into the chosen list once the server says no step is left
        awaitUntil(() -> custom.getMSelectView().getSelectedParams().size() == 3);
        assertEquals(3, custom.getMSelectView().getSelectedParams().size());
        Thread.sleep(600); // ClickThrottle drops a tap within 500 ms (wall clock) of the last one anywhere in the app
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(custom.getMBtnNext()));
        custom.getMBtnNext().performClick();
        awaitUntil(custom::isFinishing);
        assertTrue(custom.isFinishing());
        assertTrue(com.gardenor.basiclib.common.utils.UserPrefs.hasExtFlag());
        Intent next = shadowOf(custom).getNextStartedActivity();
        assertEquals(TestCourseSelectTimeAct.class.getName(), next.getComponent().getClassName());
    }

    // Report
    @Test
    public void freeReportPushShowsTheTrialLevel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signIn("13800000001", "abc12345", "86", "1");
        Intent push = new Intent(app, com.gardenor.international.core.app.HomeActivity.class)
                .putExtra("notiInfo", "{\"type\":\"freeReport\"}");
        Robolectric.buildActivity(com.gardenor.international.core.app.HomeActivity.class, push).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !TestCourseReportActivity.class.getName().equals(opened.getComponent().getClassName()));
        assertNotNull("no trial report opened", opened);
        TestCourseReportActivity report = Robolectric.buildActivity(TestCourseReportActivity.class, opened).setup().get();
        com.gardenor.bespoke.view.ReportView view = report.findViewById(R.id.reportView);
        awaitUntil(() -> view.level != null && view.level.currentLevel != null);
        assertEquals("5", view.level.currentLevel); // seed: the teacher placed Lily at level 5
        assertEquals(1, view.level.currentItem);    // the L4-L6 bar
        int height = view.getHeight() + 100;
        view.layout(0, 0, view.getWidth(), height); // taller, same width: the report takes the new height
        java.lang.reflect.Method viewHeight = com.gardenor.bespoke.view.ReportView.class.getDeclaredMethod("getViewHeight");
        viewHeight.setAccessible(true);
        assertEquals(height, viewHeight.invoke(null));
    }
}
