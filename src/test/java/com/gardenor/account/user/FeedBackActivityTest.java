/*
 * Robolectric tests that drive the NPS feedback page and the opinion page against a local stub
 * server that is started again for each test. setUp points ApiConfig at that server and installs a
 * signed-in, signing client so each page's requests reach it, and tearDown stops the server and
 * clears the property. Each test first submits incomplete input and checks the refusal toast and
 * that no request-side UI appears. It then completes the input and polls the main looper, with a
 * ten-second deadline, until the server's answer shows. shows searches a view tree for exact text,
 * and tapRow clicks a ListView row after laying the list out.
 */
package com.gardenor.account.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.R;
import com.gardenor.account.setting.OpinionActivity;
import com.gardenor.account.setting.OpinionChildTypeActivity;
import com.gardenor.account.setting.OpinionTypeActivity;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.ResUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.gardenor.basiclib.util.ResourceUtil;

import stubserver.AppServer;

/**
 * Feedback (/account/FeedBack): nothing is sent without a score or without words; a score and
 * words go to the server, whose thanks are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Before
    public void setUp() throws Exception {
        // This runs under @Before, and Robolectric gives each test a new application, so the
        // context is set again for every test rather than once per class.
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // Port 0 lets the server take any free port, so the base URL can only be read after start,
        // and the property on the next line must follow it.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        // Called only after the base-URL property is in place, so the stub server's address is
        // what it sees.
        ApiConfig.init(RuntimeEnvironment.getApplication());
        // The signing interceptor is installed before the signed-in session is seeded; both
        // helpers come from LogOffRepoTest and are shared with it.
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        // the one shared toast of an earlier test's app does not show in this one
        com.gardenor.basiclib.baseui.util.PromptManager.clearToastView();
    }

    @After
    public void tearDown() {
        // The server is stopped and the property cleared so the next test starts a new server on a
        // new port and sets the URL again.
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Depth-first search that returns true at the first TextView whose text equals the given
     * string exactly. contentEquals compares any CharSequence, so styled text still matches. A
     * leaf that is not a TextView, or a group with no matching descendant, gives false.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the list's row as shown on the screen. */
    private static void tapRow(ListView list, int position) {
        // A ListView creates no child rows until it is measured and laid out. The width is fixed
        // at 1080 and the height may grow up to 1920, and the layout then uses the measured
        // height. After that, getChildAt indexes the rows on screen, which match adapter positions
        // while the list is at its top.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.getChildAt(position);
        assertNotNull(row);
        // The row's own view, position and adapter id are passed, so the OnItemClickListener
        // receives what a real tap would give it.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    // /account/FeedBack, opened by HomeActivity for the feedback ("mobileNPS") notification
    @Test
    public void scoreAndWordsAreNeededThenSent() throws Exception {
        // The activity is built from a push-style intent of type mobileNPS made by
        // InnerMessageActivityTest.openedByPush. setup() runs it through create, start and resume.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class,
                com.gardenor.community.InnerMessageActivityTest.openedByPush("{\"type\":\"mobileNPS\"}", FeedBackActivity.class))
                .setup().get();
        View submit = activity.findViewById(R.id.btn_submit);

        // The first submit has neither a score nor words, and it must be refused with the tips0
        // text.
        submit.performClick();
        // PromptManager's toast carries its text in its own view
        assertEquals(ResUtils.getLocalizedString("tab_account_setting_investigation_tips0"),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        RecyclerView list = activity.findViewById(R.id.listview);
        assertTrue(ProfileEditTest.drawn(list) && ProfileEditTest.drawn(submit));
        // A measure spec of 0 is UNSPECIFIED with size 0. Laying out 4000 pixels tall then gives
        // every row a view holder, because findViewHolderForLayoutPosition returns null for rows
        // that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForLayoutPosition(1).itemView; // score 9
        ((ViewGroup) row.findViewById(R.id.row)).getChildAt(0).performClick();
        // The toast count and latest dialog are taken before the click, so the checks below
        // compare against them instead of absolute values.
        int toasts = ShadowToast.shownToastCount();
        Dialog before = ShadowDialog.getLatestDialog(); // HomeActivity's own, if any
        submit.performClick();
        // no words: told so, and nothing is sent (no progress dialog)
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The latest dialog must be the same object as before. Comparing with before, not with
        // null, still holds when a dialog already existed.
        assertEquals(before, ShadowDialog.getLatestDialog());

        ((EditText) row.findViewById(R.id.et_input_content)).setText("The teachers are kind");
        // With a score and words the request goes out. The loop below idles the main looper so
        // posted callbacks run, and sleeps 20 ms so the server's reply, produced off the main
        // thread, can arrive. It stops when a showing dialog holds the thank-you text or after ten
        // seconds.
        submit.performClick();
        long end = System.currentTimeMillis() + 10000;
        Dialog dialog = null;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), "Thank you for your feedback")) {
                break;
            }
            Thread.sleep(20);
        }
        // If the deadline passed, dialog may be some other dialog or null, so the text is checked
        // again here.
        assertNotNull(dialog);
        assertTrue(shows(dialog.getWindow().getDecorView(), "Thank you for your feedback"));
    }

    // /account/Opinion: opened by the route the teacher-evaluation page uses; without a category
    // or with blank words nothing is posted; a category picked in the chooser and words are posted
    // and thanked.
    @Test
    public void opinionNeedsCategoryAndWordsThenIsPosted() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the first test's application; openOpinion navigates without a context
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        // The field is private and static, so it is made accessible and set with a null instance.
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        // openOpinion starts the page from the application, so after idling the started intent is
        // read from the application's shadow, not from an activity's.
        PageRouterUtil.openOpinion(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OpinionActivity.class.getName(), started.getComponent().getClassName());
        // The page is built from the captured intent so the extras the router put on it reach the
        // activity.
        OpinionActivity page = Robolectric.buildActivity(OpinionActivity.class, started).setup().get();
        View submit = page.findViewById(R.id.setting_submit);
        EditText words = page.findViewById(R.id.edittxt_tousu_context);

        words.setText("The lesson started late");
        // Words are present but no category is, and the category refusal toast is expected.
        submit.performClick();
        assertEquals(ResourceUtil.getString("account_opinion_please_select_classification"),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // The category chooser lists the server's categories; "Lessons" leads to its
        // sub-categories, and "Teacher" comes back to the page
        assertTrue(ProfileEditTest.drawn(page.findViewById(R.id.ll_tousu_type)) && ProfileEditTest.drawn(submit));
        page.findViewById(R.id.ll_tousu_type).performClick();
        // The intent is kept so the chooser's result can be returned to the page with the same
        // request.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        OpinionTypeActivity types = Robolectric.buildActivity(OpinionTypeActivity.class, chooser).setup().get();
        ListView typeList = types.findViewById(R.id.listView_tousu_type);
        long until = System.currentTimeMillis() + 10000;
        // The adapter is set once the server's categories load. If ten seconds pass first,
        // tapRow's assertNotNull fails.
        while (typeList.getAdapter() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        tapRow(typeList, 0);
        Intent sub = shadowOf(types).getNextStartedActivityForResult().intent;
        OpinionChildTypeActivity subTypes = Robolectric.buildActivity(OpinionChildTypeActivity.class, sub).setup().get();
        tapRow(subTypes.findViewById(R.id.listView_tousu_type), 0);
        // Robolectric does not pass results between activities built separately, so each result
        // code and intent is handed to its parent by hand, innermost first.
        shadowOf(types).receiveResult(sub, shadowOf(subTypes).getResultCode(), shadowOf(subTypes).getResultIntent());
        assertTrue(types.isFinishing());
        shadowOf(page).receiveResult(chooser, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // The page shows the parent and child category names joined by a hyphen.
        assertEquals("Lessons-Teacher", ((TextView) page.findViewById(R.id.txtView_tousu_type)).getText().toString());

        // "A lesson taken" asks which lesson: the picker lists the lessons taken (her c02 lesson), a tap brings it back
        page.findViewById(R.id.ll_tousu_type).performClick();
        // The chooser is opened a second time, and chooser and types are reassigned so the next
        // result goes to the new request.
        chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        types = Robolectric.buildActivity(OpinionTypeActivity.class, chooser).setup().get();
        ListView typeList2 = types.findViewById(R.id.listView_tousu_type);
        until = System.currentTimeMillis() + 10000;
        while (typeList2.getAdapter() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        tapRow(typeList2, 3);
        Intent lessons = shadowOf(types).getNextStartedActivityForResult().intent;
        com.gardenor.account.setting.ChooseCourseListActivity picker =
                Robolectric.buildActivity(com.gardenor.account.setting.ChooseCourseListActivity.class, lessons).setup().get();
        RecyclerView lessonList = picker.findViewById(R.id.lv_course_history);
        until = System.currentTimeMillis() + 10000;
        while (lessonList.getChildCount() == 0 && System.currentTimeMillis() < until) {
            // idleFor also advances the clock, so work the picker posts with a delay runs, which
            // idle() alone would leave pending.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        View lessonRow = lessonList.getChildAt(0);
        assertEquals("Kids English Level 3", ((TextView) lessonRow.findViewById(R.id.tv_course_name)).getText().toString());
        assertTrue(ProfileEditTest.drawn(lessonRow) && ProfileEditTest.drawn(lessonRow.findViewById(R.id.tv_course_date)));
        com.gardenor.login.viewmodel.SignInTest.tap(lessonRow);
        // Half a second of clock time lets work posted with a delay after the tap run before the
        // finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(picker.isFinishing());
        shadowOf(types).receiveResult(lessons, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(page).receiveResult(chooser, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        // the category carries the lesson's time
        assertTrue(((TextView) page.findViewById(R.id.txtView_tousu_type)).getText().toString().matches("A lesson taken \\d\\d/\\d\\d \\d\\d:\\d\\d"));

        // Spaces alone count as blank words, and the tips1 refusal is expected.
        words.setText("   ");
        submit.performClick();
        assertEquals(ResourceUtil.getString("tab_account_setting_investigation_tips1"),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, no fragment tagged service_dialog exists, so nothing was posted.
        assertEquals(null, page.getSupportFragmentManager().findFragmentByTag("service_dialog"));

        words.setText("The lesson started late");
        submit.performClick();
        long end = System.currentTimeMillis() + 10000;
        // The service_dialog fragment appears only after the post succeeds. The loop polls for it
        // for up to ten seconds, and the assert below catches a timeout.
        while (page.getSupportFragmentManager().findFragmentByTag("service_dialog") == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("service_dialog"));
    }
}
