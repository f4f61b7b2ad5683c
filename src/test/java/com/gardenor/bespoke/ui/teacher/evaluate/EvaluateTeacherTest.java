package com.gardenor.bespoke.ui.teacher.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;

import com.gardenor.account.user.ProfileEditTest;
import com.gardenor.account.user.StudyListsTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.calendar.ClassHistoryFragment;
import com.gardenor.bespoke.frag.TabBespokeFragmentTest;
import com.gardenor.bespoke.frag.TabCalendarFragment;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.detail.FeaturedClassFragment;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.login.viewmodel.SignInTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Evaluation from the app's own path: the home page's timetable tab lists a finished live
 * featured lesson (lesson type 5) on its finished-lessons page; its row opens the course detail
 * page (FeaturedClassFragment), whose evaluation cell opens /bespoke/EvaluateTeacher for a class
 * course; the form refuses to send while a rating or question is open, and once complete saves the
 * rating and goes on to /bespoke/EvaluateTeacherResult, which shows it; the detail page's cell then
 * reads as the lesson's evaluation. The result page's "Modify review" opens the new form, which a free
 * user sends from there (/Evaluation/addEvaluation); opened again, the form offers the kept comment.
 * A paying user's "yes" goes on to EvaluateResultActivity: first its collect page, then its comment page.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTeacherTest {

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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // frames too: the list lays out its rows
            Thread.sleep(20);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void featuredLessonFromTheTimetableIsRated() throws Exception {
        // Tom took a live featured lesson two days ago (F2102, seed-bespoke.json and seed-coursedetail.json)
        signIn("12025550123", "tom-pass-1", "1", "2");

        // the home page's timetable tab, then its finished-lessons page
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(com.gardenor.international.R.id.tab_schedule).performClick();
        TabCalendarFragment[] timetable = new TabCalendarFragment[1];
        awaitUntil(() -> (timetable[0] = TabBespokeFragmentTest.timetableOf(home.get())) != null && timetable[0].mViewPager.getAdapter() != null);
        int last = timetable[0].mViewPager.getAdapter().getCount() - 1;
        timetable[0].mSlideTab.getTabAt(last).view.performClick();
        // the pager slides over to the page as frames are drawn
        awaitUntil(() -> {
            timetable[0].mViewPager.computeScroll();
            return timetable[0].mViewPager.getScrollX() == last * timetable[0].mViewPager.getWidth();
        });
        ClassHistoryFragment history = (ClassHistoryFragment) ((FragmentPagerAdapter) timetable[0].mViewPager.getAdapter()).getItem(last);
        awaitUntil(() -> history.getAdapter() != null && history.getMRecyclerView().getChildCount() > 0);
        assertEquals("F2102", history.getAdapter().getData().get(0).appointId);

        // his 1v1 lesson before it (d002) offers "Evaluate": the after-class sheet takes a face, the
        // teacher's stars, and is sent (evaluate/stu_experience_comment/add_comment)
        awaitUntil(() -> history.getMRecyclerView().getChildCount() > 1);
        View row = history.getMRecyclerView().getChildAt(1);
        View evaluate = row.findViewById(R.id.txtComment);
        assertEquals(ResUtils.getLocalizedString("course_detail_evaluate"), ((TextView) evaluate).getText().toString());
        history.getMRecyclerView().scrollBy(0, row.getBottom()); // the user scrolls down to it
        awaitUntil(() -> ProfileEditTest.drawn(evaluate));
        assertTrue(ProfileEditTest.drawn(evaluate));
        SignInTest.tap(evaluate);
        awaitUntil(() -> history.getChildFragmentManager().findFragmentByTag("evaluation_tag") != null);
        View sheet = history.getChildFragmentManager().findFragmentByTag("evaluation_tag").requireView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sheet slides up
        View face = ((ViewGroup) sheet.findViewById(com.gardenor.coursedetail.R.id.ll_btn)).getChildAt(4);
        assertTrue(ProfileEditTest.drawn(face));
        SignInTest.tap(face);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View star = ((ViewGroup) sheet.findViewById(com.gardenor.coursedetail.R.id.ll_star_btn)).getChildAt(4);
        assertTrue(ProfileEditTest.drawn(star));
        SignInTest.tap(star);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // with the stars given the sheet scrolls: the user drags it up to the send button
        View scroll = sheet.findViewById(com.gardenor.coursedetail.R.id.sv_content);
        long t = android.os.SystemClock.uptimeMillis();
        for (int y = 400; y >= 0; y -= 20) {
            scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 400 - y, y == 400 ? 0 : 2, 160, y, 0)); // down, moves
        }
        scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, 1, 160, 0, 0)); // held, then up: no fling
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View send = sheet.findViewById(com.gardenor.coursedetail.R.id.btn_submit);
        assertTrue(ProfileEditTest.drawn(send));
        SignInTest.tap(send);
        awaitUntil(() -> sheet.findViewById(com.gardenor.coursedetail.R.id.cl_success).isShown());
        assertTrue("refused: " + sheet.findViewById(com.gardenor.coursedetail.R.id.cl_fail).isShown(), sheet.findViewById(com.gardenor.coursedetail.R.id.cl_success).isShown()); // kept and thanked
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the sheet closes
        history.getMRecyclerView().scrollBy(0, -2 * row.getBottom()); // back up to the featured lesson

        history.getMRecyclerView().getChildAt(0).performClick();

        // the row opens the featured lesson's detail page, whose evaluation cell opens the form
        CourseDetailActivity detail = TabBespokeFragmentTest.started(CourseDetailActivity.class);
        assertTrue(detail.getSupportFragmentManager().findFragmentById(
                com.gardenor.coursedetail.R.id.fl_course_detail_container) instanceof FeaturedClassFragment);
        ViewGroup cell = detail.findViewById(com.gardenor.coursedetail.R.id.cell_look_evaluate);
        // the cell stands in the layout before the lesson arrives: its label comes with the lesson
        String label = ResUtils.getLocalizedString("course_detail_tch_classroom_evaluati");
        awaitUntil(() -> cell.isShown() && StudyListsTest.texts(cell).contains(label));
        assertTrue(StudyListsTest.texts(cell).contains(label));
        cell.performClick();
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(EvaluateTeacherActivity.class.getName(), next.intent.getComponent().getClassName());
        EvaluateTeacherActivity form = Robolectric.buildActivity(EvaluateTeacherActivity.class, next.intent).setup().get();
        // a class course's form (/Classes/assess): the ratings with the class atmosphere, no teacher tags
        RatingBar net = form.findViewById(R.id.rb_net);
        awaitUntil(net::isShown);
        assertTrue(net.isShown()); // the loading state has ended: the form shows
        // under the name its introduction with the bracketed note; the video question's boxes and the patience row labelled
        TextView introduce = form.findViewById(R.id.tv_evaluate_introduce);
        assertTrue(ProfileEditTest.drawn(introduce) && form.getString(R.string.evaluate_introduce).contentEquals(introduce.getText()));
        assertEquals("Yes No", ((TextView) form.findViewById(R.id.cb_video_yes)).getText() + " " + ((TextView) form.findViewById(R.id.cb_video_no)).getText());
        assertEquals(ResUtils.getLocalizedString("xml_good_attitude"), ((TextView) form.findViewById(R.id.tv_good_attitude)).getText().toString());
        assertFalse(form.findViewById(R.id.ll_teacher_tags_container).isShown());

        net.setRating(5);
        ((RatingBar) form.findViewById(R.id.rb_voice)).setRating(4);
        ((RatingBar) form.findViewById(R.id.rb_knowledge)).setRating(5);
        ((RatingBar) form.findViewById(R.id.rb_atmosphere)).setRating(3);
        SignInTest.tap(form.findViewById(R.id.cb_time_yes));
        SignInTest.tap(form.findViewById(R.id.cb_video_yes));
        // patience not rated yet: nothing is sent
        SignInTest.tap(form.findViewById(R.id.btn_save_eva));
        long settle = System.currentTimeMillis() + 1000;
        awaitUntil(() -> System.currentTimeMillis() > settle);
        assertFalse(form.isFinishing());
        // Submit reads clearly on its fill before the form is complete and once it is ready, two fills told apart
        TextView save = form.findViewById(R.id.btn_save_eva);
        int open = fill(save);
        assertTrue(contrast(open, save.getCurrentTextColor()) >= 3);

        ((RatingBar) form.findViewById(R.id.rb_patient)).setRating(4);
        int ready = fill(save);
        assertTrue(ready != open && contrast(ready, save.getCurrentTextColor()) >= 3);
        // scrolled to its end, the complaint row stays above Submit, which is drawn with its label
        View complaint = form.findViewById(R.id.ll_complaint);
        form.findViewById(R.id.scroll_view).scrollTo(0, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        android.graphics.Rect over = new android.graphics.Rect(), under = new android.graphics.Rect();
        assertTrue(ProfileEditTest.drawn(complaint) && complaint.getGlobalVisibleRect(over) && save.getGlobalVisibleRect(under) && over.bottom <= under.top);
        assertTrue(ProfileEditTest.drawn(save) && "Submit".contentEquals(save.getText()));
        SignInTest.tap(save);
        awaitUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        ShadowActivity.IntentForResult rated = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(EvaluateTeacherResultActivity.class.getName(), rated.intent.getComponent().getClassName());

        // the result page shows the saved rating once it has loaded
        EvaluateTeacherResultActivity page = Robolectric.buildActivity(EvaluateTeacherResultActivity.class, rated.intent).setup().get();
        View old = page.findViewById(R.id.ll_old);
        awaitUntil(old::isShown);
        assertTrue(old.isShown());
        // each rating stands on its own line with a size, one under another
        awaitUntil(() -> page.findViewById(R.id.rb_atmosphere).getHeight() > 0);
        int above = -1;
        for (int bar : new int[]{R.id.rb_net, R.id.rb_voice, R.id.rb_knowledge, R.id.rb_patient, R.id.rb_atmosphere}) {
            View shown = page.findViewById(bar);
            int[] at = new int[2];
            shown.getLocationInWindow(at);
            assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0 && at[1] > above);
            above = at[1];
        }
        assertEquals(3, ((RatingBar) page.findViewById(R.id.rb_atmosphere)).getRating(), 0);
        assertEquals(4, ((RatingBar) page.findViewById(R.id.rb_patient)).getRating(), 0);

        // back on the detail page, the cell now reads as the lesson's evaluation
        shadowOf(detail).receiveResult(next.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(StudyListsTest.texts(cell).contains(ResUtils.getLocalizedString("course_detail_curriculum_evaluation")));

        // "Modify review" opens the new form (/Evaluation/getEvaluationOptions); Tom (a free user) sends it
        // from there (/Evaluation/addEvaluation): "yes", a teacher tag and a comment
        EvaluateTeacherNewActivity change = modify(page);
        SignInTest.tap(change.findViewById(R.id.ani_yes));
        ViewGroup tags = change.findViewById(R.id.rl_tags);
        awaitUntil(() -> tags.getChildCount() > 0 && tags.getChildAt(0).isShown());
        SignInTest.tap(tags.getChildAt(0));
        ((EditText) change.findViewById(R.id.et_comment)).setText("Ben told the story well");
        SignInTest.tap(change.findViewById(R.id.btn_go_pay));
        awaitUntil(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        // the evaluation is kept: the form opened again from the lesson offers its comment
        cell.performClick();
        EditText comment = modify(TabBespokeFragmentTest.started(EvaluateTeacherResultActivity.class)).findViewById(R.id.et_comment);
        awaitUntil(() -> "Ben told the story well".contentEquals(comment.getHint()));
        assertEquals("Ben told the story well", comment.getHint().toString());
        home.pause().stop().destroy();
    }

    // A paying user's "yes" goes on to the result page (EvaluateResultActivity), which asks to collect the teacher
    @Test
    public void payingUserCollectsTheTeacherAfterAYes() throws Exception {
        // Lily pays; her lesson a901 with Teacher Ben (seed-account.json's remarks) has its result page, opened
        // as the lesson's evaluation cell opens it, and its "Modify review" opens the new form
        signIn("13800000001", "abc12345", "86", "1");
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openEvaluateTeacherResultActivity(lesson, 0, "", "a901", "c02", "1002", "Teacher Ben", "", 100);
        EvaluateTeacherNewActivity change = modify(TabBespokeFragmentTest.started(EvaluateTeacherResultActivity.class));
        SignInTest.tap(change.findViewById(R.id.ani_yes));
        SignInTest.tap(change.findViewById(R.id.btn_go_pay));
        // Ben is not collected yet: the page shows him, the collect privileges (/Evaluation/getEvaluationInfo) and the button
        EvaluateResultActivity result = TabBespokeFragmentTest.started(EvaluateResultActivity.class);
        ViewGroup privileges = result.findViewById(R.id.ll_eva_item_root);
        awaitUntil(() -> privileges.getChildCount() == 3 && ProfileEditTest.drawn(privileges.getChildAt(2)));
        for (int id : new int[]{R.id.iv_tea_avatar, R.id.tv_collect_title, R.id.tv_eva_privilege, R.id.btn_collect}) {
            assertTrue(ProfileEditTest.drawn(result.findViewById(id)));
        }
        assertEquals("Thank you for liking my lesson", ((TextView) result.findViewById(R.id.tv_collect_title)).getText().toString());
        SignInTest.tap(result.findViewById(R.id.btn_collect)); // /Teacher/addStuBestList
        awaitUntil(result::isFinishing);
        assertTrue(result.isFinishing());

        // the collect is kept: the next "yes" skips the collect page and asks for a comment (EvaluateFragment), which is sent
        PageRouterUtil.openEvaluateTeacherResultActivity(lesson, 0, "", "a901", "c02", "1002", "Teacher Ben", "", 100);
        change = modify(TabBespokeFragmentTest.started(EvaluateTeacherResultActivity.class));
        SignInTest.tap(change.findViewById(R.id.ani_yes));
        SignInTest.tap(change.findViewById(R.id.btn_go_pay));
        EvaluateResultActivity comment = TabBespokeFragmentTest.started(EvaluateResultActivity.class);
        EditText text = comment.findViewById(R.id.et_content);
        awaitUntil(() -> ProfileEditTest.drawn(text));
        text.setText("Ben made every word fun");
        SignInTest.tap(comment.findViewById(R.id.btn_submit));
        awaitUntil(comment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());
    }

    // A "No" with a teacher tag but the required "Main reason" left open is kept back: the form
    // names the open group and stays, and no result page opens
    @Test
    public void noWithoutTheRequiredReasonIsKeptBack() throws Exception {
        signIn("13800000001", "abc12345", "86", "1");
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        PageRouterUtil.openEvaluateTeacherResultActivity(lesson, 0, "", "a901", "c02", "1002", "Teacher Ben", "", 100);
        EvaluateTeacherNewActivity change = modify(TabBespokeFragmentTest.started(EvaluateTeacherResultActivity.class));
        SignInTest.tap(change.findViewById(R.id.ani_no));
        ViewGroup tags = change.findViewById(R.id.rl_tags); // the first group: the teacher
        awaitUntil(() -> tags.getChildCount() > 0 && tags.getChildAt(0).isShown());
        SignInTest.tap(tags.getChildAt(0));
        assertTrue(tags.getChildAt(0).isSelected());
        SignInTest.tap(change.findViewById(R.id.btn_go_pay));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the form went on without the required reason", change.isFinishing());
        assertEquals(null, shadowOf(change).getNextStartedActivity());
        assertEquals("Main reason" + ResUtils.getLocalizedString("bespoke_evaluate_teacher_required"),
                ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
    }

    private static void signIn(String account, String password, String areaCode, String accountType) throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword(account, password, areaCode, accountType);
        LiveData<LoginBean> result = model.passwordLoginResult;
        awaitUntil(() -> result.getValue() != null);
        assertTrue(result.getValue().isSuccess);
        result.getValue().save();
        LoginBean.refreshToken(result.getValue().talk_token);
    }

    /** The colour the view draws near its top-left corner, clear of its label. */
    private static int fill(View v) {
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(v.getWidth(), v.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        v.draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(v.getWidth() / 16, v.getHeight() / 8);
    }

    /** The luminance contrast ratio of two opaque colours (WCAG). */
    private static double contrast(int a, int b) {
        double la = android.graphics.Color.luminance(a) + 0.05, lb = android.graphics.Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    /** Taps the result page's "Modify review" once it shows: the new form, loaded with the teacher. */
    private static EvaluateTeacherNewActivity modify(EvaluateTeacherResultActivity page) throws Exception {
        TextView right = page.findViewById(R.id.tv_right);
        awaitUntil(() -> right.isShown() && ResUtils.getLocalizedString("bespoke_evaluate_teacher_result_modify").contentEquals(right.getText()));
        SignInTest.tap(page.findViewById(R.id.right));
        EvaluateTeacherNewActivity change = TabBespokeFragmentTest.started(EvaluateTeacherNewActivity.class);
        TextView teacher = change.findViewById(R.id.tv_name);
        awaitUntil(() -> "Teacher Ben".contentEquals(teacher.getText()));
        assertEquals("Teacher Ben", teacher.getText().toString());
        return change;
    }
}
