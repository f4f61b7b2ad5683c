package com.gardenor.bespoke.ui.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.dao.TeacherCollectionDao;
import com.gardenor.bespoke.frag.BespokeFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentTest;
import com.gardenor.bespoke.ui.AppointSuccessActivity;
import com.gardenor.bespoke.ui.BespokeFilterActivity;
import com.gardenor.bespoke.ui.PreviewAppointActivtiy;
import com.gardenor.bespoke.ui.teacher.detail.TeacherDetailActivity;
import com.gardenor.bespoke.ui.teacher.detail.TeacherEvaluateListActivity;
import com.gardenor.bespoke.ui.teacher.evaluate.LessonRemarkActivity;
import com.gardenor.bespoke.ui.teacher.recommend.TeacherRecListActivity;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.hybird.view.PushWebView;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.viewmodel.SignInTest;
import com.gardenor.openclass.ClassTestEnv;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.api.RemindResult;
import stubserver.AppServer;

/**
 * Teachers: a teacher the student collects shows up on /teacher/CollectTeacher; a teacher's row on
 * the booking page opens the teacher page (/teacher/TeacherDetail) with the teaching video and a
 * time grid to book from; /bespoke/TeacherRecList pages through the recommended teachers.
 * Evaluation: /teacher/LessonRemark shows the teacher's remark on a finished lesson.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherScreensTest {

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

    @Test
    public void collectedTeacherShowsInTheCollectList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity tab = ProfileEditTest.accountTab();

        // the collect button (TeacherRecFragment, EvaluateResult) goes through this DAO
        RemindResult added = TeacherCollectionDao.addFavoriteTeacher(GlobalParams.lastMessage, "1002", app);
        assertEquals(1, added.code);

        // The account tab's favourite teachers row, shown, opens the list
        View row0 = tab.findViewById(com.gardenor.account.R.id.rl_myaccount_MyCollect);
        assertTrue(row0.isShown());
        row0.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CollectTeacherActivity.class.getName(), started.getComponent().getClassName());
        CollectTeacherActivity page = Robolectric.buildActivity(CollectTeacherActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.findViewById(R.id.rv_course_list);
        assertNotNull(list);
        long end = System.currentTimeMillis() + 15000;
        while ((list.getAdapter() == null || list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() < 1) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        assertEquals(1, adapter.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the row out
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertTrue(texts(row).contains("Teacher Ben"));
        assertTrue(row.isShown() && row.getWidth() > 0 && row.getHeight() > 0 && row.getGlobalVisibleRect(new Rect()));
        // A tap on the row opens the teacher's page
        TabBespokeFragmentTest.routeFromThisApp();
        Thread.sleep(600); // ClickThrottle
        tapRow(row);
        TextView name = TabBespokeFragmentTest.started(TeacherDetailActivity.class).findViewById(R.id.tv_teadetail_name);
        TabBespokeFragmentTest.awaitUntil(() -> "Teacher Ben".contentEquals(name.getText()));
        assertEquals("Teacher Ben", name.getText().toString());
    }

    // With no favourite teacher the list shows its empty page; once the student collects one,
    // the page's "Tap to try again" lists her
    @Test
    public void emptyCollectListRetriedShowsTheNewFavourite() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity tab = ProfileEditTest.accountTab();
        TeacherCollectionDao.removeFavoriteTeacher(GlobalParams.lastMessage, "1002", app); // another case may have collected her
        tab.findViewById(com.gardenor.account.R.id.rl_myaccount_MyCollect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CollectTeacherActivity page = Robolectric.buildActivity(CollectTeacherActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ArrayList<View> found = new ArrayList<>();
        TabBespokeFragmentTest.awaitUntil(() -> {
            page.getWindow().getDecorView().findViewsWithText(found, "Tap to try again", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown();
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the empty page out
        assertEquals(1, TeacherCollectionDao.addFavoriteTeacher(GlobalParams.lastMessage, "1002", app).code);

        SignInTest.tap(found.get(0));
        ListView list = page.findViewById(R.id.rv_course_list);
        TabBespokeFragmentTest.awaitUntil(() -> list.isShown() && list.getChildCount() > list.getHeaderViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the row out
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertTrue("no teacher row after the retry", row != null && texts(row).contains("Teacher Ben") && ProfileEditTest.drawn(row));
        TeacherCollectionDao.removeFavoriteTeacher(GlobalParams.lastMessage, "1002", app); // b6_collectedTeacher... collects her itself
    }

    // A teacher's row on the booking page (timetable tab, "go book") opens the teacher page with
    // the video; free slots of its time grid are picked and "Book" takes them to the preview page, then booked
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void teacherPageBooksASlotOfItsGrid() throws Exception {
        ActivityController<HomeActivity> home = TabBespokeFragmentTest.openHome();
        BespokeFragment teachers = TabBespokeFragmentTest.teachers(TabBespokeFragmentTest.openPlanFromTimetable(home.get()));
        Thread.sleep(600); // ClickThrottle drops a tap within 500 ms (wall clock) of the last one anywhere in the app
        ListView list = teachers.mListView;
        int row = list.getHeaderViewsCount();
        list.performItemClick(TabBespokeFragmentTest.card(teachers, 0), row, list.getAdapter().getItemId(row));
        TeacherDetailActivity page = TabBespokeFragmentTest.started(TeacherDetailActivity.class);
        TextView name = page.findViewById(R.id.tv_teadetail_name);
        TabBespokeFragmentTest.awaitUntil(() -> "Teacher Anna".contentEquals(name.getText()));
        assertEquals("Teacher Anna", name.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tea_introduction_video).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the page out
        assertTrue(ProfileEditTest.drawn(name));

        // the title bar's collect button shows its art (not collected: start); a tap collects her (count 0 -> 1) and plays it to the end
        LottieAnimationView collect = page.findViewById(R.id.iv_tea_collect);
        TabBespokeFragmentTest.awaitUntil(() -> collect.getComposition() != null);
        assertTrue(ProfileEditTest.drawn(collect) && collect.getProgress() == 0f);
        collect.performClick();
        TextView collectNum = page.findViewById(R.id.tv_collect_num);
        TabBespokeFragmentTest.awaitUntil(() -> "1".contentEquals(collectNum.getText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!collect.isAnimating() && collect.getProgress() > 0.9f); // played out: its last frame (Lottie stops just short of 1)
        TeacherCollectionDao.removeFavoriteTeacher(GlobalParams.lastMessage, "1001", page); // b6_collectedTeacher... expects only its own teacher

        // the photo opens the teacher's card over the page (PushWebView); the card page closes it
        View photo = page.findViewById(R.id.iv_teacher_photo);
        assertTrue(ProfileEditTest.drawn(photo) && photo.getHeight() >= ScreenUtils.dipToPx(48));
        photo.performClick();
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        View card = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(card instanceof PushWebView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // a frame lays the card out
        BridgeWebView web = card.findViewById(R.id.mWebView);
        // the card's frame fills the page; the web view fills the frame (Robolectric's WebView measures 0x0)
        assertTrue(ProfileEditTest.drawn(card.findViewById(R.id.mRlLayout)));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, web.getLayoutParams().height);
        String cardUrl = shadowOf(web).getLastLoadedUrl();
        assertTrue(String.valueOf(cardUrl), cardUrl != null && cardUrl.startsWith(WebUrlUtils.toHttps(AppServer.baseUrl() + "account-pages/teacher-card?tid=1001")));
        web.handleMessageFromJs("{\"handlerName\":\"closeCurrentPage\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, decor.indexOfChild(card));

        // the grid has a column per day and, from its first row, the open times (18:00 first)
        DatePickerView grid = page.findViewById(R.id.mDateView);
        TabBespokeFragmentTest.awaitUntil(() -> {
            grid.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return grid.getMeasuredHeight() > 0;
        });
        assertTrue(grid.getMeasuredHeight() > 0);
        // scrolled down, the grid shows under the page's header; the book bar stays at the bottom
        page.findViewById(R.id.MVerticalScrollView).scrollTo(0, 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        TextView book = page.findViewById(R.id.tv_sure_order);
        assertTrue(ProfileEditTest.drawn(grid) && ProfileEditTest.drawn(book));
        assertEquals("Book", book.getText().toString());
        Rect seen = new Rect(), floating = new Rect(), bar = new Rect();
        grid.getGlobalVisibleRect(seen);
        View dayRow = page.findViewById(R.id.MyHScrollView_time);
        page.findViewById(R.id.bottom_container).getGlobalVisibleRect(bar);
        // the floating day row (dates over weekday names) shows in full and covers none of the grid; the grid shows in full above the bar
        assertTrue(dayRow.getGlobalVisibleRect(floating) && floating.height() == dayRow.getHeight() && floating.bottom <= seen.top);
        assertTrue(seen.height() == grid.getHeight() && seen.bottom <= bar.top);
        // the student taps day 3 at 18:00 (past the seed's bookings)
        float x = grid.getBlockWidth() * 3 + ScreenUtils.dipToPx(20);
        float y = ScreenUtils.dipToPx(4);
        long t = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The tip over the picked time keeps its width: the grid drawn again looks the same
        Bitmap[] drawn = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            drawn[i] = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
            grid.draw(new Canvas(drawn[i]));
        }
        assertTrue(drawn[0].sameAs(drawn[1]));
        // and day 4 at 18:00 too
        x += grid.getBlockWidth();
        grid.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 100, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t + 100, t + 150, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.tv_sure_order).performClick();
        PreviewAppointActivtiy preview = TabBespokeFragmentTest.preview();
        assertTrue(preview.getIntent().getStringExtra("key_time_list"),
                preview.getIntent().getStringExtra("key_time_list").startsWith(LocalDate.now().plusDays(3) + " 18:00"));
        // The times take the textbook's lessons in turn (each another), and the booking books them so
        List<String> previewed = lessons(preview.findViewById(R.id.listview));
        assertTrue(previewed.toString(), previewed.size() >= 2 && new HashSet<>(previewed).size() == previewed.size());
        preview.findViewById(R.id.goAhead).performClick();
        ListView booked = TabBespokeFragmentTest.started(AppointSuccessActivity.class).findViewById(R.id.listview);
        TabBespokeFragmentTest.awaitUntil(() -> lessons(booked).size() == previewed.size());
        assertEquals(previewed, lessons(booked));
        home.pause().stop().destroy();
    }

    // Recommended teachers, as the course tab's navigation and the open-class header open them
    @Test
    public void recommendedTeachersPageOnePerTeacher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
        GlobalParams.userId = GlobalParams.lastMessage;

        PageRouterUtil.openTeacherRecList(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TeacherRecListActivity.class.getName(), started.getComponent().getClassName());
        TeacherRecListActivity page = Robolectric.buildActivity(TeacherRecListActivity.class, started).setup().get();
        ViewPager pager = page.findViewById(R.id.vp);
        long end = System.currentTimeMillis() + 15000;
        while (pager.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(pager.getAdapter());
        assertEquals(2, pager.getAdapter().getCount()); // both seed teachers have free slots
        // the tip follows the first (best rated) teacher's card
        TextView tip = page.findViewById(R.id.tv_tips);
        assertTrue(tip.getText().toString(), tip.getText().toString().startsWith("Free at "));
        shadowOf(Looper.getMainLooper()).idle();
        View card = pager.getChildAt(0);
        assertTrue(ProfileEditTest.drawn(card.findViewById(R.id.tv_bespoke))
                && ProfileEditTest.drawn(tip) && ProfileEditTest.drawn(page.findViewById(R.id.im_back)));
    }

    // The "rate your teacher" push of a finished lesson (d001, three days ago) reaches the home page, as the
    // splash hands it on, which opens the lesson's remark
    @Test
    public void finishedLessonsPushOpensItsRemark() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TabBespokeFragmentTest.signIn();
        PageRouterUtil.openHomePage(app, "{\"type\":\"teaGrade\",\"info\":{\"appointID\":\"d001\",\"teaID\":\"1001\",\"courseID\":\"c02\"}}");
        Intent opened = ClassTestEnv.nextStarted(HomeActivity.class);
        assertNotNull(opened);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, opened).setup();
        LessonRemarkActivity page = TabBespokeFragmentTest.started(LessonRemarkActivity.class);
        TextView name = page.findViewById(R.id.tv_tearemark_name);
        TextView performance = page.findViewById(R.id.tv_performance);
        TabBespokeFragmentTest.awaitUntil(() -> performance.getText().length() > 0);
        assertEquals("Teacher Anna", name.getText().toString());
        assertEquals("Listened well and answered in full sentences.", performance.getText().toString());
        // the remark, its teacher and the review button are drawn with a size, on screen, apart
        shadowOf(Looper.getMainLooper()).idle();
        Rect[] seen = new Rect[3];
        View[] views = {name, performance, page.findViewById(R.id.tv_go_remark)};
        for (int i = 0; i < 3; i++) {
            seen[i] = new Rect();
            assertTrue(views[i] + " not shown", views[i].isShown() && views[i].getWidth() > 0 && views[i].getHeight() > 0
                    && views[i].getGlobalVisibleRect(seen[i]));
        }
        assertTrue(seen[0].bottom <= seen[1].top && seen[1].bottom <= seen[2].top);
        home.pause().stop().destroy();
    }

    // Filter, teachers: the booking page's Filter (timetable tab,
    // "go book") finds a teacher by a part of her name typed in any case; a tap on her row opens her page, whose review
    // count (the ratings the server keeps: Lily's of d001, sent today as the rating form sends it, and Tom's of d002)
    // opens her reviews, dated
    @Test
    public void teacherFoundByNameOpensHerReviews() throws Exception {
        ActivityController<HomeActivity> home = TabBespokeFragmentTest.openHome();
        assertEquals(1, LogOffRepoTest.post("/User/addUserTeacherGrading", "talk_token=" + TokenUtils.getToken(home.get())
                + "&appointId=d001&selectOne=yes&selectTwo=yes&selectThree=5&answerSix=4&answerNine=5&answerTen=4&content=Anna+kept+us+talking")
                .get("code").getAsInt());
        BespokeFragment teachers = TabBespokeFragmentTest.teachers(TabBespokeFragmentTest.openPlanFromTimetable(home.get()));
        View filterButton = teachers.mBespokeCheckView.getChildAt(1);
        assertTrue(ProfileEditTest.drawn(filterButton));
        filterButton.performClick();
        BespokeFilterActivity filter = TabBespokeFragmentTest.started(BespokeFilterActivity.class);
        TextView name = filter.mBespokeTitle.findViewById(R.id.tag_secend);
        assertTrue(ProfileEditTest.drawn(name));
        name.requestFocus(); // the search list shows in place of the filter
        shadowOf(Looper.getMainLooper()).idle();
        name.setText("aNNa");
        name.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ListView[] list = new ListView[1];
        TabBespokeFragmentTest.awaitUntil(() -> (list[0] = filter.findViewById(R.id.rv_course_list)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getCount() > list[0].getHeaderViewsCount() + list[0].getFooterViewsCount());
        ListView found = list[0];
        assertEquals(1, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the row out
        int position = found.getHeaderViewsCount();
        View row = found.getChildAt(position - found.getFirstVisiblePosition());
        assertTrue(texts(row).contains("Teacher Anna"));
        assertTrue(ProfileEditTest.drawn(row));
        Thread.sleep(600); // ClickThrottle
        tapRow(row);

        TeacherDetailActivity page = TabBespokeFragmentTest.started(TeacherDetailActivity.class);
        TextView reviews = page.findViewById(R.id.tv_teadetail_commentNum);
        TabBespokeFragmentTest.awaitUntil(() -> "2 reviews".contentEquals(reviews.getText()));
        assertEquals("2 reviews", reviews.getText().toString());
        // below the video: the student scrolls down to it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View scroll = page.findViewById(R.id.MVerticalScrollView);
        int[] at = new int[2], top = new int[2];
        reviews.getLocationInWindow(at);
        scroll.getLocationInWindow(top);
        scroll.scrollBy(0, at[1] - top[1]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(reviews.isEnabled() && ProfileEditTest.drawn(reviews));
        reviews.performClick();
        TeacherEvaluateListActivity reviewPage = TabBespokeFragmentTest.started(TeacherEvaluateListActivity.class);
        ListView shown = reviewPage.findViewById(R.id.plv_teaGrade_pinjianote_new);
        TabBespokeFragmentTest.awaitUntil(() -> shown.isShown() && shown.getAdapter().getCount() > shown.getHeaderViewsCount() + shown.getFooterViewsCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View review = shown.getChildAt(shown.getHeaderViewsCount() - shown.getFirstVisiblePosition());
        assertTrue(texts(review).toString(), texts(review).containsAll(Arrays.asList("Lily", "Anna kept us talking")));
        // dated when it was written (just now), not the year 58933
        assertTrue(texts(review).toString(), texts(review).stream().anyMatch(t -> t.matches("Just now|\\d+ (minutes|hours) ago")));
        assertTrue(ProfileEditTest.drawn(review));
        View older = shown.getChildAt(shown.getHeaderViewsCount() + 1 - shown.getFirstVisiblePosition());
        assertTrue(texts(older).toString(), texts(older).containsAll(Arrays.asList("Tom", "Anna made the family lesson a game")));
        assertEquals("Satisfied (2)", ((TextView) reviewPage.findViewById(R.id.tv_teafrade_pinjiaGood_new)).getText().toString());
        assertEquals("Unsatisfied (0)", ((TextView) reviewPage.findViewById(R.id.tv_teafrade_pinjiaBad_new)).getText().toString());
        home.pause().stop().destroy();
    }

    /** A finger's tap on a teacher row's name; the list clicks the row once its pressed state has shown. */
    private static void tapRow(View row) {
        SignInTest.tap(row.findViewById(R.id.tv_seateacher_name));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** The lesson names of a list of booked or previewed times, in order. */
    private static List<String> lessons(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.lesson)).getText().toString());
        }
        return names;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
