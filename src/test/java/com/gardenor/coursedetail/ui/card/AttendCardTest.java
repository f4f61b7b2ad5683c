/*
 * Drives the attendance card screens against a local stub server, with a seeded account signed in
 * before each test. One test reaches the month's cards from the account tab's row. The other
 * starts HomeActivity with an attendRemind push payload and follows its started intents to
 * AttendCardActivity. It then clocks in and checks the finished state, the loaded cards and the
 * intro dialog. Server replies arrive asynchronously, so each check first waits with await and
 * then asserts the same condition.
 */
package com.gardenor.coursedetail.ui.card;

import static com.gardenor.account.user.ProfileEditTest.drawn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.coursedetail.R;
import com.gardenor.international.core.app.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Attendance card: the "attendRemind" push opens the clock-in card of the running lesson;
 * clocking in succeeds once and shows the month's cards.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendCardTest {

    /**
     * The base URL property is set before ApiConfig.init, and the sign-in interceptor is installed
     * before the seeded sign-in.
     */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(app);
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Each round moves the main looper 50 ms of virtual time and sleeps 20 ms of real time for
     * network threads. The method returns silently after 15 s, which is why every call is followed
     * by an assertion of its condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    // The account tab's attendance row, which the start switches no longer hide, opens the month's cards
    @Test
    public void accountAttendanceRowOpensTheMonthsCards() throws Exception {
        Intent opened = ProfileEditTest.clickShownRow(
                ProfileEditTest.accountTab(), com.gardenor.account.R.id.rl_clock);
        // The default of -1 makes a missing FROM_SOURCE extra fail, as does any value other than
        // CARD_LIST.
        assertEquals(AttendCardActivity.CARD_LIST, opened.getIntExtra(AttendCardActivity.FROM_SOURCE, -1));
        AttendCardActivity card = Robolectric.buildActivity(AttendCardActivity.class, opened).setup().get();
        ViewGroup cards = card.findViewById(R.id.fm_card_view);
        await(() -> cards.getChildCount() > 0);
        assertTrue(cards.getChildCount() > 0);
        // Idling again lets the new cards lay out before drawn checks their size and visibility.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawn(cards.getChildAt(0)));
    }

    // Attendance card
    @Test
    public void attendRemindPushOpensTheCardAndClocksIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent(app, HomeActivity.class)
                .putExtra("notiInfo", "{\"type\":\"attendRemind\",\"info\":{\"appointId\":\"A5003\"}}");
        Robolectric.buildActivity(HomeActivity.class, push).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened;
        // HomeActivity may start other pages first. The loop drains the started intents until it
        // reaches one for AttendCardActivity, and a null result means none was started.
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !AttendCardActivity.class.getName().equals(opened.getComponent().getClassName()));
        assertNotNull("no attendance card opened", opened);
        // The push path marks its source with 3. The default of 0 makes a missing extra fail.
        assertEquals(3, opened.getIntExtra(AttendCardActivity.FROM_SOURCE, 0));

        AttendCardActivity card = Robolectric.buildActivity(AttendCardActivity.class, opened).setup().get();
        TextView course = card.findViewById(R.id.tv_course_name);
        View button = card.findViewById(R.id.btn_card);
        await(() -> String.valueOf(course.getText()).contains("Unit 5 Food"));
        assertTrue(String.valueOf(course.getText()), String.valueOf(course.getText()).contains("Unit 5 Food"));
        assertTrue("the running lesson can be clocked in", button.isEnabled());

        View intro = card.findViewById(R.id.iv_open_attend_intro);
        // The intro icon stays GONE until clock-in succeeds, so its turning VISIBLE after the
        // click is taken as proof that the clock-in went through.
        assertEquals(View.GONE, intro.getVisibility());
        assertTrue("the clock-in button is shown", drawn(button));
        button.performClick();
        await(() -> intro.getVisibility() == View.VISIBLE);
        // the clock-in went through: the card turns to its finished state
        assertEquals(View.VISIBLE, intro.getVisibility());
        // and the month's cards load from /Attend/myRecord, the lesson's card among them
        ViewGroup cards = card.findViewById(R.id.fm_card_view);
        // The wait ends on either loaded cards or a toast. An error toast therefore stops it
        // early, and assertNull then reports it.
        await(() -> cards.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        assertNull("the record toasted", ShadowToast.getLatestToast());
        assertTrue(cards.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the month's cards and the intro button are shown", drawn(cards.getChildAt(0)) && drawn(intro));
        // Tapping the intro shows a dialog, and its cancel button must be drawn.
        intro.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the intro's close button is shown", drawn(ShadowDialog.getLatestDialog().findViewById(R.id.cancel)));
    }
}
