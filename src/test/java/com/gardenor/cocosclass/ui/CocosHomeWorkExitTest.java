/*
 * Checks that the homework screen closes and returns to the course detail page when Cocos asks to
 * exit. The test uses CocosLessonDownloadTest's helpers to sign in against the stub server and
 * open lesson A5005's Cocos detail page. It taps the homework entry until an activity start is
 * recorded, then builds that activity by hand from the recorded intent. Finally it sends the exit
 * message through the JS bridge and checks which activity starts next and that the screen is
 * finishing.
 */
package com.gardenor.cocosclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.ui.detail.CocosCourseDetailFragment;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Homework: on the Cocos course detail page of a finished lesson, the homework entry opens
 * CocosHomeWorkActivity (its materials are all on the device); when the Cocos side says exit
 * (cocos2nativeExitCocos through the engine's bridge) the screen closes and the course detail
 * page is brought back.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosHomeWorkExitTest {

    @Before
    public void setUp() throws Exception {
        CocosLessonDownloadTest.startSignedIn();
    }

    @After
    public void tearDown() {
        CocosLessonDownloadTest.stopServer();
    }

    @Test
    public void exitFromCocosReturnsToCourseDetail() throws Exception {
        CocosCourseDetailFragment page = CocosLessonDownloadTest.openCocosDetail("A5005");
        // A one-element array lets the lambda store the intent it found.
        Intent[] homework = new Intent[1];
        // Taps are repeated because the page ignores them while its materials request is still
        // out; getNextStartedActivity removes the intent from the record, so it is saved here.
        assertTrue("homework started", CocosLessonDownloadTest.tapUntil(page, R.id.rl_homework,
                () -> (homework[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(CocosHomeWorkActivity.class.getName(), homework[0].getComponent().getClassName());
        // Robolectric only records the start, so the activity is created from that intent and
        // taken through setup.
        CocosHomeWorkActivity activity = Robolectric.buildActivity(CocosHomeWorkActivity.class, homework[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back shown", com.gardenor.account.user.ProfileEditTest.drawn(activity.findViewById(R.id.mIvBack)));

        Cocos2dxJavascriptJavaBridge.callStaticMethod("com/gardenor/cocosclass/cocos/CocosBridgeManager",
                "cocosToNative", "cocos2nativeExitCocos", "{}");
        // Bridge delivery is posted to the main thread, so the looper must run before the result
        // can be checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("course detail page started", next);
        assertEquals("com.gardenor.coursedetail.ui.detail.CourseDetailActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
