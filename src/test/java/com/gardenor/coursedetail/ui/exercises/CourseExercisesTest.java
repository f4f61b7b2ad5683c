package com.gardenor.coursedetail.ui.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.StudyListsTest;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.detail.CourseDetailActivity;
import com.gardenor.coursedetail.ui.detail.CourseReviewActivity;
import com.gardenor.openclass.ClassTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * Exercises: a finished lesson's page (A5006) opens its homework (CourseExercisesActivity),
 * which loads the earned beans, downloads and checks the task's resource package (topics with their
 * pictures and audio) and shows the exercise page: the spelling topic is answered letter by letter
 * and submitted; the flip-the-cards, dialogue, read-after, find-the-pairs, turn-and-say, look-and-repeat and reading topics show their cards,
 * sentences and record bar with a size, a sentence and an answer to the article are chosen and pictures are joined to their words; then the whack-a-mole game, whose rising mole takes a hit;
 * the last topic's Done sends the homework and the result page counts the words and sentences answered.
 * The lesson's preview (H7002) runs its topics with the previous/next bar and ends on the preview result page.
 * A lesson whose homework is of the older kind (A5007) opens the after-class review (CourseReviewActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CourseExercisesTest {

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

    private static void waitUntil(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The next started activity of that class (others started before it are passed over). */
    private static Intent next(Class<?> page) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = ClassTestEnv.nextStarted(page)) != null, 15_000);
        assertNotNull("no " + page.getSimpleName() + " opened", found[0]);
        return found[0];
    }

    // The page and its game show no state a test could read otherwise: their private fields are read.
    private static boolean moleUp(Object game) {
        Object mole = ReflectionHelpers.getField(game, "moleAnimator");
        return mole != null && ((android.animation.ValueAnimator) mole).isRunning();
    }

    private static void tapLetter(ViewGroup letters, String letter) {
        for (int i = 0; i < letters.getChildCount(); i++) {
            TextView tile = (TextView) letters.getChildAt(i);
            if (tile.isEnabled() && letter.contentEquals(tile.getText())) {
                tile.performClick();
                return;
            }
        }
        throw new AssertionError("no letter " + letter);
    }

    /** Shown on screen with a size (the exercise's views a user taps). */
    private static void drawn(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(String.valueOf(v), com.gardenor.account.user.ProfileEditTest.drawn(v));
    }

    /** A finger put down on one view's centre and lifted on another's, over the touch layer. */
    private static void drag(View layer, View from, View to) {
        int[] origin = new int[2];
        layer.getLocationOnScreen(origin);
        for (View v : new View[]{from, to}) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            int action = v == from ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_UP;
            layer.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action,
                    at[0] - origin[0] + v.getWidth() / 2f, at[1] - origin[1] + v.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Submits the topic unanswered and moves on with the next tap. */
    private static void nextTopic(TextView submit, TextView index, String next) throws InterruptedException {
        submit.performClick();
        assertEquals("Next", submit.getText().toString());
        submit.performClick();
        waitUntil(() -> next.contentEquals(index.getText()), 5_000);
        assertEquals(next, index.getText().toString());
    }

    @Test
    public void homeworkOfTheLessonPageSpellsAndPlaysTheMoleGame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openCourseDetail(app, "A5006", 1, 0, false);
        CourseDetailActivity lesson = Robolectric.buildActivity(CourseDetailActivity.class, next(CourseDetailActivity.class)).setup().get();
        // the page has loaded the lesson once it shows its name
        View root = lesson.getWindow().getDecorView();
        waitUntil(() -> StudyListsTest.texts(root).stream().anyMatch(t -> t.contains("Unit 1 Hello")) && lesson.findViewById(R.id.rl_homework) != null, 15_000);
        lesson.findViewById(R.id.rl_homework).performClick();

        CourseExercisesActivity page = Robolectric.buildActivity(CourseExercisesActivity.class, next(CourseExercisesActivity.class)).setup().get();
        Fragment[] current = new Fragment[1];
        waitUntil(() -> (current[0] = page.getSupportFragmentManager().findFragmentByTag("tag_current_flag")) instanceof TaskManageFragment
                && page.findViewById(R.id.fl_letter_break) != null, 20_000);
        assertTrue(String.valueOf(current[0]), current[0] instanceof TaskManageFragment);
        TextView index = page.findViewById(R.id.tv_topic_index);
        assertEquals("1/12", index.getText().toString());

        // spelling: the letters t, c, a make "cat"
        ViewGroup letters = page.findViewById(R.id.fl_letter_break);
        for (String letter : new String[]{"c", "a", "t"}) {
            tapLetter(letters, letter);
        }
        TextView submit = page.findViewById(R.id.btn_after_class_submit);
        assertEquals("Submit", submit.getText().toString());
        // the first tap submits the answer and stays on the topic; the next one moves on
        submit.performClick();
        assertEquals("1/12", index.getText().toString());
        assertEquals("Next", submit.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        submit.performClick();
        waitUntil(() -> "2/12".contentEquals(index.getText()), 5_000);
        assertEquals("2/12", index.getText().toString());

        // flip the cards: the word with its audio over four covered pictures; a tapped cover turns
        View cover = page.findViewById(R.id.mRlTLBg);
        drawn(page.findViewById(R.id.ll_word));
        drawn(cover);
        cover.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!cover.isClickable());
        nextTopic(submit, index, "3/12");
        // the dialogue: its sentences listed under the picture, the current one with its record bar
        drawn(page.findViewById(R.id.mLvRecord));
        drawn(page.findViewById(R.id.mRlRec));
        nextTopic(submit, index, "4/12");
        // read after: the word under its picture and the record bar
        drawn(page.findViewById(R.id.tv_word_eng));
        drawn(page.findViewById(R.id.mRlRec));
        nextTopic(submit, index, "5/12");
        // listen and choose: the sentence options are shown; a tapped one is the answer submitted
        View option = page.findViewById(R.id.mLlSentence2);
        drawn(page.findViewById(R.id.mIvQes));
        drawn(option);
        option.performClick();
        nextTopic(submit, index, "6/12");
        // match: each picture is joined to its word by a drag over the page, then submitted
        ViewGroup pictures = page.findViewById(R.id.mLlLeft);
        ViewGroup words = page.findViewById(R.id.mLlRight);
        View touch = page.findViewById(R.id.mRlTouch);
        drawn(touch);
        for (int i = 0; i < 2; i++) {
            drawn(pictures.getChildAt(i));
            drawn(words.getChildAt(i));
            drag(touch, pictures.getChildAt(i), words.getChildAt(i));
        }
        submit.performClick();
        assertEquals("Next", submit.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        submit.performClick();
        waitUntil(() -> "7/12".contentEquals(index.getText()), 5_000);
        assertEquals("7/12", index.getText().toString());
        // find the pairs: the cards laid two a row
        drawn(((ViewGroup) page.findViewById(R.id.card_list)).getChildAt(3));
        nextTopic(submit, index, "8/12");
        // turn and say: the covers over the picture's quarters
        drawn(page.findViewById(R.id.mRlBRBg));
        nextTopic(submit, index, "9/12");
        // look and repeat: the picture and its word over the record bar
        drawn(page.findViewById(R.id.mIvImage));
        drawn(page.findViewById(R.id.mTvWord));
        drawn(page.findViewById(R.id.mRlRec));
        nextTopic(submit, index, "10/12");
        // reading: the article, the question and its options; a tapped option is the answer submitted
        drawn(page.findViewById(R.id.edit_content));
        drawn(page.findViewById(R.id.tv_question));
        View answer = ((ViewGroup) page.findViewById(R.id.ll_options)).getChildAt(1).findViewById(R.id.mLlSentence);
        drawn(answer);
        answer.performClick();
        nextTopic(submit, index, "11/12");

        // the mole game: the page places the hammer and sends moles up one after another; a tap on
        // the hole of the mole on its way is a hit. The game is read from the exercise page now
        // shown, and run one task at a time, so that the tap comes while a mole is up.
        Object game = ReflectionHelpers.getField(page.getSupportFragmentManager().findFragmentByTag("tag_current_flag"), "mCurrController");
        View hammer = ReflectionHelpers.getField(game, "hammerView");
        for (int i = 0; i < 100_000 && !(hammer.getVisibility() == View.VISIBLE && moleUp(game)); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("no mole sent up", moleUp(game));
        View mole = ReflectionHelpers.getField(game, "currentHole");
        assertTrue(mole.isShown());
        mole.performClick();
        // the hit counts (four make the topic's answer) and the game goes on with the next mole
        assertEquals(1, (Object) ReflectionHelpers.getField(game, "hitCount"));

        // the last topic spells "sun"; its Done tap sends the homework and opens the result page
        nextTopic(submit, index, "12/12");
        for (String letter : new String[]{"s", "u", "n"}) {
            tapLetter(page.findViewById(R.id.fl_letter_break), letter);
        }
        submit.performClick();
        assertEquals("Done", submit.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        submit.performClick();
        waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("tag_current_flag") instanceof AfterClassResultFragment
                && page.findViewById(R.id.ll_content) != null && page.findViewById(R.id.ll_content).isShown(), 15_000);
        View done = page.findViewById(R.id.mBtnCom);
        drawn(done);
        // the topics answered: the words cat and sun spelled, the sentences "I like cats" and
        // "A cat" chosen (the mole game, hit once of four, and the topics left unanswered earn none)
        drawn(page.findViewById(R.id.mTvWordNum));
        assertEquals("2", ((TextView) page.findViewById(R.id.mTvWordNum)).getText().toString());
        assertEquals("2", ((TextView) page.findViewById(R.id.mTvSentenceNum)).getText().toString());
        assertEquals("You completed 1 times！", ((TextView) page.findViewById(R.id.mTvSumTask)).getText().toString());
        done.performClick();
        assertTrue(page.isFinishing());
    }

    // The lesson's preview: each option chosen moves on by itself; the last one's Done sends it.
    // Text is measured with real fonts (the default mode makes every line 41px high, 16sp or 20sp):
    // the result page's counts then all show above its Completed button.
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void previewOfTheLessonPageEndsOnItsResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the preview scores speech: the page asks for the microphone first
        shadowOf(app).grantPermissions(com.gardenor.basiclib.util.PermissionUtil.getAudioBluetoothPermissions());
        PageRouterUtil.openCourseDetail(app, "A5006", 1, 0, false);
        CourseDetailActivity lesson = Robolectric.buildActivity(CourseDetailActivity.class, next(CourseDetailActivity.class)).setup().get();
        View root = lesson.getWindow().getDecorView();
        waitUntil(() -> StudyListsTest.texts(root).stream().anyMatch(t -> t.contains("Unit 1 Hello")) && lesson.findViewById(R.id.rl_course_pre) != null, 15_000);
        lesson.findViewById(R.id.rl_course_pre).performClick();

        CourseExercisesActivity page = Robolectric.buildActivity(CourseExercisesActivity.class, next(CourseExercisesActivity.class)).setup().get();
        waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("tag_current_flag") instanceof TaskManageFragment
                && page.findViewById(R.id.mLlSentence) != null, 20_000);
        TextView index = page.findViewById(R.id.tv_topic_index);
        assertEquals("1/3", index.getText().toString());
        // the letter b, the word dog, the sentence "I like dogs"
        int[] options = {R.id.mLlSentence2, R.id.mLlSentence2, R.id.mLlSentence};
        for (int i = 0; i < options.length; i++) {
            drawn(page.findViewById(options[i]));
            page.findViewById(options[i]).performClick();
            String next = (i + 2) + "/3";
            if (i < 2) {
                waitUntil(() -> next.contentEquals(index.getText()), 10_000);
                assertEquals(next, index.getText().toString());
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View done = page.findViewById(R.id.tv_before_class_next);
        drawn(done);
        done.performClick();

        waitUntil(() -> page.getSupportFragmentManager().findFragmentByTag("tag_current_flag") instanceof BeforeClassResultFragment
                && page.findViewById(R.id.mTvSentenceNum) != null && page.findViewById(R.id.mTvSentenceNum).isShown(), 15_000);
        View completed = page.findViewById(R.id.mBtnCom);
        drawn(completed);
        drawn(page.findViewById(R.id.mTvLettersNum));
        drawn(page.findViewById(R.id.mTvWordNum));
        drawn(page.findViewById(R.id.mTvSentenceNum));
        assertEquals("1 letters", ((TextView) page.findViewById(R.id.mTvLettersNum)).getText().toString());
        assertEquals("b", ((TextView) page.findViewById(R.id.mTvLetters)).getText().toString());
        assertEquals("1 words", ((TextView) page.findViewById(R.id.mTvWordNum)).getText().toString());
        assertEquals("1 sentences", ((TextView) page.findViewById(R.id.mTvSentenceNum)).getText().toString());
        assertTrue(StudyListsTest.texts(page.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("dog", "I like dogs", "You completed 1 times！")));
        completed.performClick();
        assertTrue(page.isFinishing());
    }

    // Homework of the older kind (A5007's work isOld 1) opens the after-class review: the article
    // with its audio bar over the question and its options; a right answer moves on by itself and the
    // last one ends on the result, whose button closes the page once the exercise flag is sent
    @Test
    public void olderHomeworkOpensTheReviewAndEndsOnItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openCourseDetail(app, "A5007", 1, 0, false);
        CourseDetailActivity lesson = Robolectric.buildActivity(CourseDetailActivity.class, next(CourseDetailActivity.class)).setup().get();
        View root = lesson.getWindow().getDecorView();
        waitUntil(() -> StudyListsTest.texts(root).stream().anyMatch(t -> t.contains("Unit 5 The zoo")) && lesson.findViewById(R.id.rl_homework) != null, 15_000);
        View homework = lesson.findViewById(R.id.rl_homework);
        homework.requestRectangleOnScreen(new android.graphics.Rect(0, 0, homework.getWidth(), homework.getHeight()), true);
        drawn(homework);
        homework.performClick();

        CourseReviewActivity page = Robolectric.buildActivity(CourseReviewActivity.class, next(CourseReviewActivity.class)).setup().get();
        ViewGroup answers = page.findViewById(R.id.ll_answer);
        TextView question = page.findViewById(R.id.tv_question);
        waitUntil(() -> answers.getChildCount() == 2 && page.findViewById(R.id.rl_paly_audio) != null, 15_000);
        assertEquals("A day at the zoo", ((TextView) page.findViewById(R.id.tv_review_title)).getText().toString());
        assertEquals("1.Where does Tom go?", question.getText().toString());
        // the page shows once the article's audio is downloaded
        waitUntil(() -> page.findViewById(R.id.tv_review_sentences).isShown(), 15_000);
        drawn(page.findViewById(R.id.tv_review_sentences));
        drawn(page.findViewById(R.id.rl_paly_audio));
        drawn(question);
        drawn(answers.getChildAt(1));
        answers.getChildAt(1).performClick();
        waitUntil(() -> question.getText().toString().startsWith("2."), 5_000);
        assertEquals("2.What does the monkey eat?", question.getText().toString());
        drawn(answers.getChildAt(0));
        answers.getChildAt(0).performClick();

        android.app.Dialog result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(result != null && result.isShowing());
        assertTrue(StudyListsTest.texts(result.getWindow().getDecorView()).contains("Done! 2 of 2 answers are right."));
        waitUntil(() -> shadowOf(page).getResultCode() == android.app.Activity.RESULT_OK, 10_000);
        View gotIt = result.findViewById(com.gardenor.basiclib.R.id.button1);
        drawn(gotIt);
        gotIt.performClick();
        assertTrue(page.isFinishing());
    }

    // The older homework's review plays the article's audio; a notification's short sound,
    // which takes the audio focus for a moment and gives it back, leaves the audio playing
    @Test
    public void reviewAudioGoesOnAfterANotificationSound() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0));
        Application app = RuntimeEnvironment.getApplication();
        PageRouterUtil.openCourseDetail(app, "A5007", 1, 0, false);
        CourseDetailActivity lesson = Robolectric.buildActivity(CourseDetailActivity.class, next(CourseDetailActivity.class)).setup().get();
        View root = lesson.getWindow().getDecorView();
        waitUntil(() -> StudyListsTest.texts(root).stream().anyMatch(t -> t.contains("Unit 5 The zoo")) && lesson.findViewById(R.id.rl_homework) != null, 15_000);
        View homework = lesson.findViewById(R.id.rl_homework);
        homework.requestRectangleOnScreen(new android.graphics.Rect(0, 0, homework.getWidth(), homework.getHeight()), true);
        drawn(homework);
        homework.performClick();

        CourseReviewActivity page = Robolectric.buildActivity(CourseReviewActivity.class, next(CourseReviewActivity.class)).setup().get();
        waitUntil(() -> page.findViewById(R.id.tv_review_sentences) != null && page.findViewById(R.id.tv_review_sentences).isShown(), 15_000);
        View play = page.findViewById(R.id.rl_paly_audio);
        drawn(play);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.media.MediaPlayer player = ReflectionHelpers.getField(page, "mMediaPlayer");
        assertTrue("the audio plays", player != null && player.isPlaying());

        android.media.AudioManager.OnAudioFocusChangeListener focus = shadowOf(app.getSystemService(android.media.AudioManager.class))
                .getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        focus.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(Looper.getMainLooper()).idle();
        player = ReflectionHelpers.getField(page, "mMediaPlayer");
        assertTrue("the audio goes on", player != null && player.isPlaying());
    }
}
