/*
 * Drives the textbook pickers from a teacher's booking preview against the stub server, which runs
 * for the whole class and whose address is put in the base URL property. The single test opens
 * home, goes to the teachers list through TabBespokeFragmentTest's helpers and taps a card's book
 * button to reach the preview. From there it goes to the series list, one series' books and that
 * book's lessons. The picked lesson comes back through GlobalParams.phoneNumber, and the preview's
 * booking must carry it into the success page's extras.
 */
package com.gardenor.bespoke.ui.textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.frag.BespokeFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentTest;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.openclass.ClassTestEnv;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppServer;

/**
 * Textbooks: the booking preview's lesson row opens /bespoke/SelJCType, which lists the textbook
 * series from the server; picking one opens its books, a book its lessons (/bespoke/SelSecC), and
 * the lesson picked is the one booked.
 */
@RunWith(RobolectricTestRunner.class)
public class TextbookScreensTest {

    /**
     * The server is started before its address goes into the property, so every page built by the
     * test sends its requests to this running instance.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    /**
     * The property is cleared after the server stops, so no later test class is left holding the
     * address of a stopped server.
     */
    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    // From the booking preview (timetable tab, "go book", a teacher's card), the lesson row
    @Test
    public void lessonRowOfThePreviewOpensTheTextbookSeries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        ActivityController<HomeActivity> home = TabBespokeFragmentTest.openHome();
        BespokeFragment teachers = TabBespokeFragmentTest.teachers(TabBespokeFragmentTest.openPlanFromTimetable(home.get()));
        TabBespokeFragmentTest.card(teachers, 0).findViewById(R.id.tv_bookClass_yuyue).performClick();
        Intent[] previewIntent = new Intent[1];
        // The assignment inside the lambda keeps the intent that was found; the wait ends on the
        // first poll where a preview start is seen.
        TabBespokeFragmentTest.awaitUntil(() -> (previewIntent[0] = ClassTestEnv.nextStarted(PreviewAppointActivtiy.class)) != null);
        ActivityController<PreviewAppointActivtiy> previewPage = Robolectric.buildActivity(PreviewAppointActivtiy.class, previewIntent[0]).setup();
        PreviewAppointActivtiy preview = previewPage.get();
        ListView lessonRows = preview.findViewById(R.id.listview);
        // Waiting for more items than headers makes sure at least one real lesson row exists; the
        // first such row sits at index getHeaderViewsCount().
        TabBespokeFragmentTest.awaitUntil(() -> lessonRows.getAdapter() != null && lessonRows.getAdapter().getCount() > lessonRows.getHeaderViewsCount());
        lessonRows.getAdapter().getView(lessonRows.getHeaderViewsCount(), null, lessonRows).performClick();
        // The preview is paused while the pickers are in front, and resumed further down, to
        // mirror going back to it.
        previewPage.pause(); // the pickers cover the preview
        SelJCTypeActivity page = TabBespokeFragmentTest.started(SelJCTypeActivity.class);
        ListView list = page.findViewById(R.id.listview);
        // Polls for up to 15 s of wall-clock time: idling the main looper runs callbacks posted by
        // network replies, and the short sleep gives background threads time to deliver them.
        long end = System.currentTimeMillis() + 15000;
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(list.getAdapter());
        assertTrue(list.isShown() && list.getHeight() > 0);
        // Header and footer views are subtracted so only the series rows are counted.
        int rows = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        assertEquals(3, rows); // one per seed.json course (c01-c03)
        int first = list.getHeaderViewsCount();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // getChildAt indexes only the children on screen, so the adapter position is shifted by
        // the first visible position; for example, position 1 with 0 visible first gives child 1.
        android.view.View shownRow = list.getChildAt(first - list.getFirstVisiblePosition());
        android.view.View name = shownRow.findViewById(R.id.name);
        assertTrue(shownRow.isShown() && shownRow.getHeight() > 0 && name.getWidth() > 0 && name.getGlobalVisibleRect(new android.graphics.Rect()));
        android.view.View row = list.getAdapter().getView(first, null, list);
        // The click hands the series' row to the page's item listener, which must start the book
        // page with the series id "c01" and the teacher id from the card.
        list.performItemClick(row, first, list.getAdapter().getItemId(first));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SelOneJCActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c01", next.getStringExtra("strJcType"));
        assertEquals("1001", next.getStringExtra("teacher_id"));

        // the series' book, then its lessons (SelSecC); picking a lesson keeps it and closes the page
        SelOneJCActivity books = Robolectric.buildActivity(SelOneJCActivity.class, next).setup().get();
        ListView bookList = books.findViewById(R.id.lv_jc_one);
        awaitRows(bookList);
        // Footers are subtracted from the count, but headers are not, because the book list's
        // count here includes only books and footers.
        assertEquals(1, bookList.getAdapter().getCount() - bookList.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        android.view.View book = bookList.getChildAt(0);
        assertTrue(book.isShown() && book.getWidth() > 0 && book.findViewById(R.id.checkBox_seljc_Item).getWidth() > 0 && book.getGlobalVisibleRect(new android.graphics.Rect()));
        bookList.performItemClick(bookList.getAdapter().getView(0, null, bookList), 0, 0);
        Intent second = shadowOf(books).getNextStartedActivity();
        assertNotNull(second);
        assertEquals(SelSecCActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("c01", second.getStringExtra("strOneJcID"));
        SelSecCActivity lessons = Robolectric.buildActivity(SelSecCActivity.class, second).setup().get();
        ListView lessonList = lessons.findViewById(R.id.lv_jc_sec);
        awaitRows(lessonList);
        assertEquals(2, lessonList.getAdapter().getCount() - lessonList.getFooterViewsCount()); // c01's two lessons
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the rows out
        android.view.View lesson = lessonList.getChildAt(1);
        assertTrue(lesson.isShown() && lesson.getWidth() > 0 && lesson.getHeight() > 0 && lesson.getGlobalVisibleRect(new android.graphics.Rect()));
        // Picking the second lesson (position 1) has to store its id "c01-l2" and close the lesson
        // page, with no new page opened.
        lessonList.performItemClick(lesson, 1, 0);
        assertEquals("c01-l2", GlobalParams.phoneNumber);
        assertTrue(lessons.isFinishing());

        // back on the preview, the booking books the lesson picked (the 'sec' branch sends its id)
        previewPage.resume();
        preview.findViewById(R.id.goAhead).performClick();
        Intent[] success = new Intent[1];
        TabBespokeFragmentTest.awaitUntil(() -> (success[0] = ClassTestEnv.nextStarted(AppointSuccessActivity.class)) != null);
        // The success page receives the booking result as a serialized CourseStateBean under
        // "key_time_list"; its first entry names the lesson.
        CourseStateBean booked = (CourseStateBean) success[0].getSerializableExtra("key_time_list");
        assertEquals("c01", booked.list.get(0).courseId);
        assertEquals("The letter B", booked.list.get(0).courseLesson);
        // Home's controller is taken through pause, stop and destroy so its lifecycle ends inside
        // this test.
        home.pause().stop().destroy();
    }

    /**
     * Waits up to 15 s for an adapter holding at least one item. After a timeout, only the
     * adapter's presence is asserted, so an empty list fails later at the caller's row count.
     */
    private static void awaitRows(ListView list) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while ((list.getAdapter() == null || list.getAdapter().getCount() == 0) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(list.getAdapter());
    }
}
