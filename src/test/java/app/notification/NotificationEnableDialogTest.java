/*
 * Drives the teacher detail page from its ARouter path to the notification-enable dialog against
 * the stub server. The test signs in, marks the user as paying, builds the activity from the
 * intent that navigation recorded, and turns the app's notifications off before the collect click.
 * It then waits for the teacher's name to arrive from the server and clicks collect. It checks the
 * dialog by its "notification" tag: its weekly counters, its three texts, that its button is
 * really on screen, and that clicking it starts the notification-settings screen and dismisses the
 * dialog.
 */
package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * Notification-enable dialog, opened by the teacher detail page (/teacher/TeacherDetail) when a
 * paying student collects the teacher while the app's notifications are off: its button opens the
 * app's notification settings, and a shown dialog (with its texts) is not offered again the same week.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEnableDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The base URL property is set only after the server has started, because it takes its
        // value from AppServer.baseUrl().
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Clearing the property undoes what startServer set, so test classes run later in the same
        // JVM start without it.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    @Test
    public void collectingATeacherWithNotificationsOffOffersTheDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        // The user id is copied from GlobalParams.lastMessage as the sign-in helpers left it, and
        // payState "buy" makes the user a paying student.
        GlobalParams.userId = GlobalParams.lastMessage;
        GlobalParams.payState = "buy";

        ARouter.getInstance().build("/teacher/TeacherDetail").withString("coll_tea_id", "1001").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric, navigation only records the intent on the shadow application, so the
        // activity is built and set up from that captured intent.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        TeacherDetailActivity page = Robolectric.buildActivity(TeacherDetailActivity.class, started).setup().get();
        // Notifications are switched off after setup but before the collect click, since the
        // dialog is only offered when they are off at the moment of collecting.
        shadowOf((NotificationManager) page.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        TextView name = page.findViewById(com.gardenor.bespoke.R.id.tv_teadetail_name);
        // Polls for up to 15 seconds. Each round idles the main looper so that posted UI updates
        // from the server reply run, then sleeps so background work can progress.
        long end = System.currentTimeMillis() + 15000;
        while (!"Teacher Anna".contentEquals(name.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Teacher Anna", name.getText().toString());

        page.findViewById(com.gardenor.bespoke.R.id.iv_tea_collect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationEnableDialog dialog = (NotificationEnableDialog)
                page.getSupportFragmentManager().findFragmentByTag("notification");
        assertNotNull(dialog);
        assertTrue(dialog.isShown());
        // Once the dialog is shown, the count is 1 and shouldShowPopup is already false, which
        // keeps it from being offered again in the same week.
        assertEquals(1, NotificationEnableDialog.getShowCount());
        assertFalse(NotificationEnableDialog.shouldShowPopup());
        // Its button and both lines carry their texts.
        assertEquals("Turn on notifications", text(dialog, com.gardenor.basiclib.R.id.button));
        assertEquals("New message notifications", text(dialog, com.gardenor.basiclib.R.id.tv_subtitle));
        assertEquals("Turn on notifications to get class reminders and your teacher's messages.",
                text(dialog, com.gardenor.basiclib.R.id.tv_noti_tips));

        android.view.View button = dialog.getView().findViewById(com.gardenor.basiclib.R.id.button);
        // Requires a non-zero size and a visible rect, so the button is laid out on screen and not
        // merely present in the view tree.
        assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0
                && button.getGlobalVisibleRect(new android.graphics.Rect()));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The settings intent is read from the activity's shadow because the dialog starts it
        // through its host page.
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        assertFalse(dialog.isShown());
    }

    private static String text(NotificationEnableDialog dialog, int id) {
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }
}
