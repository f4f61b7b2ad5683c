/*
 * Robolectric tests for the leave request, unit knowledge and remarks pages reached from the
 * account tab, all against one stub server shared by the class. submit clicks the leave page's
 * button and returns the text of the toast that follows, so tests compare messages directly. The
 * tests work the date picker's wheels, drive the remarks list's pull-to-refresh header through
 * refresh, completion and a tap, and cut the network to check an offline refresh. Native graphics
 * are required, as the class annotation notes.
 */
package com.gardenor.account.user;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static com.gardenor.account.user.ProfileEditTest.clickShownRow;
import static com.gardenor.account.user.ProfileEditTest.drag;
import static com.gardenor.account.user.ProfileEditTest.drawn;
import static com.gardenor.account.user.StudyListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.R;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrFrameLayout;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.bespoke.frag.TabBespokeFragmentTest;
import com.gardenor.bespoke.ui.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.login.viewmodel.SignInTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/**
 * Leave request: the account tab's leave row sends the chosen day and length; a request without
 * a day is refused; the notes page lists what was asked. Remarks: the remarks row lists the
 * teachers' remarks on the student's lessons; a row opens its lesson's remark (/teacher/LessonRemark).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheels' rows are as high as the font, 0 under the legacy graphics
public class LeaveAndRemarksTest {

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

    /**
     * The count is read before the click so the wait ends only on a toast newer than those already
     * shown. The latest toast is then read.
     */
    private static String submit(AskLeaverActivity page) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        page.findViewById(R.id.bt_askforlea_submit).performClick();
        awaitUntil(() -> ShadowToast.shownToastCount() > shown);
        // PromptManager's toast carries its text in its own view
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    // Leave request
    @Test
    public void leaveRequestIsSentListedAndNeedsADay() throws Exception {
        FragmentActivity tab = accountTab();
        Intent leave = clickShownRow(tab, R.id.rl_month);
        assertEquals(AskLeaverActivity.class.getName(), leave.getComponent().getClassName());
        AskLeaverActivity page = Robolectric.buildActivity(AskLeaverActivity.class, leave).setup().get();
        TextView day = page.findViewById(R.id.tv_askfolea_time);
        assertTrue(drawn(page.findViewById(R.id.bt_askforlea_submit)) && drawn(page.findViewById(R.id.cb_leave_two)));

        // Clearing the shown day is enough for the page to refuse the request, as the next line
        // checks.
        day.setText("");
        assertEquals("Please choose the first day of your leave", submit(page));

        // the date row opens the picker; its year/month/day wheels and OK set the day
        page.findViewById(R.id.rl_askfolea_time).performClick();
        // The date picker is a PopupWindow, so it is taken from the application shadow's latest
        // popup.
        View picker = Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // The popup's views are drawn only after layout, so the test waits for the OK button
        // before working the wheels.
        awaitUntil(() -> drawn(picker.findViewById(R.id.wv_askleave_set)));
        assertTrue(drawn(picker.findViewById(R.id.wv_askleave_set)));
        ((WheelView) picker.findViewById(R.id.wv_askleave_year)).setCurrentItem(26);
        ((WheelView) picker.findViewById(R.id.wv_askleave_month)).setCurrentItem(11);
        WheelView dayWheel = picker.findViewById(R.id.wv_askleave_day);
        // The day wheel is kept so the drag below can move it by exactly one row's height.
        dayWheel.setCurrentItem(18);
        assertTrue(drawn(picker.findViewById(R.id.wv_askleave_year)) && drawn(picker.findViewById(R.id.wv_askleave_month)) && drawn(dayWheel));
        drag(dayWheel, -dayWheel.getItemHeight()); // the 19th to the 20th
        // OK writes the chosen day into the page's day field as year-month-day.
        picker.findViewById(R.id.wv_askleave_set).performClick();
        assertEquals("2026-12-20", day.getText().toString());
        assertEquals("Your leave from 2026-12-20 for 1 day was recorded", submit(page));

        // The title bar's right view opens the notes page.
        Intent notes = clickRow(page, R.id.right);
        AskLeaveNoteActivity notesPage = Robolectric.buildActivity(AskLeaveNoteActivity.class, notes).setup().get();
        ListView list = notesPage.findViewById(R.id.lv_askforlea_note);
        awaitUntil(() -> list.getAdapter() != null);
        // Exactly one note is expected because this is the only test in the class that sends a
        // leave request.
        assertEquals(1, list.getAdapter().getCount());
        // getView with a null convertView builds a new row straight from the adapter, with no
        // layout needed.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("2026-12-20 (1 day)"));
    }

    // Unit knowledge
    @Test
    public void unitKnowledgeShowsTheFirstLevelsUnits() throws Exception {
        Intent units = clickShownRow(accountTab(), R.id.rl_unit_record);
        assertEquals(UnitKnowledgeActivity.class.getName(), units.getComponent().getClassName());
        UnitKnowledgeActivity page = Robolectric.buildActivity(UnitKnowledgeActivity.class, units).setup().get();
        LinearLayout rows = page.findViewById(R.id.ll_container);
        // The wait uses the second unit, and the first is asserted after it, so both rows have
        // been added by then.
        awaitUntil(() -> texts(rows).contains("Unit 2 Colours"));
        assertEquals("Level 3", ((TextView) page.findViewById(R.id.tv_unit_name)).getText().toString());
        assertTrue(drawn(page.findViewById(R.id.ll_unit_level)) && drawn(rows));
        assertTrue(texts(rows).contains("Unit 1 Animals"));
        // the level chooser shows a labelled confirm that closes it
        page.findViewById(R.id.ll_unit_level).performClick();
        PopupWindow chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Idling lets the popup lay out before its buttons are checked as drawn.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView submit = chooser.getContentView().findViewById(R.id.tv_submit);
        assertTrue(drawn(submit) && submit.getText().length() > 0 && drawn(chooser.getContentView().findViewById(R.id.wheel_view)));
        submit.performClick();
        assertTrue(!chooser.isShowing());
    }

    // Remarks
    @Test
    public void remarksListTheTeachersRemarksAndARowOpensItsRemark() throws Exception {
        Intent remarks = clickShownRow(accountTab(), R.id.rl_remark);
        assertEquals(RemarkListActivity.class.getName(), remarks.getComponent().getClassName());
        RemarkListActivity page = Robolectric.buildActivity(RemarkListActivity.class, remarks).setup().get();
        ListView list = page.findViewById(R.id.listView_remark);
        // The wait subtracts only footers while the assertion also subtracts headers, so both hold
        // only when the list has no header rows.
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("Hello, animals"));
        // Waiting for at least two on-screen children means the second row is laid out before it
        // is checked as drawn.
        awaitUntil(() -> list.getChildCount() > 1);
        assertTrue(drawn(list) && drawn(list.getChildAt(1)));

        // the second row (a901) opens that lesson's remark page
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // TabBespokeFragmentTest.started builds the LessonRemarkActivity that the item click
        // started.
        LessonRemarkActivity remark = TabBespokeFragmentTest.started(LessonRemarkActivity.class);
        TextView performance = remark.findViewById(com.gardenor.bespoke.R.id.tv_performance);
        awaitUntil(() -> performance.getText().length() > 0);
        assertEquals("Great questions about colours.", performance.getText().toString());
        assertEquals("Teacher Ben", ((TextView) remark.findViewById(com.gardenor.bespoke.R.id.tv_tearemark_name)).getText().toString());
    }

    // Remarks: a tap on the list while the refreshed header closes leaves it closed, and
    // the list refreshes again
    @Test
    public void remarksTappedWhileTheHeaderClosesCloseIt() throws Exception {
        Intent remarks = clickShownRow(accountTab(), R.id.rl_remark);
        RemarkListActivity page = Robolectric.buildActivity(RemarkListActivity.class, remarks).setup().get();
        ListView list = page.findViewById(R.id.listView_remark);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        PtrFrameLayout ptr = page.findViewById(R.id.ptr_rv_layout);
        // Idling first lets the header be measured, since the drag distance is taken from its
        // height.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Three header heights is a pull far enough for the header to start refreshing, as the
        // next assertion checks.
        drag(ptr, ptr.getHeaderView().getHeight() * 3); // the student pulls the list down past its header
        assertTrue(ptr.isRefreshing());
        // the reloaded list starts closing the header; the closing's frames (Robolectric plays it in one) wait
        long end = System.currentTimeMillis() + 15000;
        // runOneTask steps the main looper one task at a time, and the test sleeps only when
        // nothing is queued, to wait for the server's reply. The loop ends when refreshing stops
        // or after 15 seconds.
        while (ptr.isRefreshing() && System.currentTimeMillis() < end) {
            if (Shadows.shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(20);
            } else {
                Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // COMPLETE means the data reloaded and the header has started closing but is not yet back
        // to its initial state.
        assertEquals(PtrFrameLayout.PTR_STATUS_COMPLETE, ptr.getRefreshStatus());
        SignInTest.tap(list); // a finger on the list, lifted without a move
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // INIT, with the list back at top 0, shows that the tap during closing let the header
        // finish closing.
        assertEquals(PtrFrameLayout.PTR_STATUS_INIT, ptr.getRefreshStatus());
        assertEquals(0, list.getTop());
        // A new refresh must still start, so the tap left the layout able to refresh again.
        ptr.autoRefresh();
        assertTrue(ptr.isRefreshing());
    }

    // Remarks offline: a pull to refresh with no network sends nothing and its header stops spinning
    @Test
    public void remarksRefreshedOfflineStopSpinning() throws Exception {
        Intent remarks = clickShownRow(accountTab(), R.id.rl_remark);
        RemarkListActivity page = Robolectric.buildActivity(RemarkListActivity.class, remarks).setup().get();
        ListView list = page.findViewById(R.id.listView_remark);
        awaitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the page see itself as offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        PtrFrameLayout ptr = page.findViewById(R.id.ptr_rv_layout);
        ptr.autoRefresh();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Idling runs the refresh handling, which with no network must end the spinning at once.
        assertFalse(ptr.isRefreshing());
    }
}
