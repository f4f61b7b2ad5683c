/*
 * Robolectric tests that look up IClassService through ARouter, ask it to enter one fixed lesson,
 * and then check whether the room activity was started. setUp prepares the class test environment,
 * sets GlobalParams.isSyncing and registers ChatReadinessGate. tearDown clears
 * TencentClassroomGate's provider before tearing the environment down. Nothing is checked until
 * the main looper has been idled, so the gate's posted answer has run. The second test changes
 * GlobalParams.lastMessage after enterClass returns but before that idle, so the answer meets a
 * different account and must start nothing.
 */
package com.gardenor.basiclib.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.classroom.IClassService;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.international.tencentchat.ChatReadinessGate;
import com.gardenor.openclass.ClassTestEnv;
import com.gardenor.urclass.ui.UrClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Through the gate: the class service (/class/ClassService) enters a lesson through
 * TencentClassroomGate, which asks the chat readiness gate (registered as the app's chat bootstrap
 * does) for the signed-in student before ClassRouter starts the room.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomGateEnterTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
        GlobalParams.isSyncing = true;
        ChatReadinessGate.register();
    }

    @After
    public void tearDown() {
        // The provider is set through a static call, so it is reset here to keep one test's
        // provider out of the next.
        TencentClassroomGate.setProvider(null);
        ClassTestEnv.tearDown();
    }

    /**
     * A lesson with fixed ids; the first test expects an item like this to open UrClassActivity.
     * pdfUrl is set to an empty string, not left null.
     */
    private static ClassInfoItem urLesson() {
        ClassInfoItem item = new ClassInfoItem();
        item.appointId = "700106";
        item.roomId = "800106";
        item.classTypeId = 4;
        item.lessonType = 5;
        item.courseName = "Reading";
        item.courseId = "305";
        item.teacherId = "9003";
        item.pdfUrl = "";
        return item;
    }

    @Test
    public void signedInStudentEntersTheRoom() {
        Application app = RuntimeEnvironment.getApplication();
        IClassService service = ARouter.getInstance().navigation(IClassService.class);
        service.enterClass(urLesson(), app);
        // Runs whatever the gate posted to the main thread; before this no activity has been
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("room started", intent);
        assertEquals(UrClassActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void switchedAccountDropsTheEntry() {
        Application app = RuntimeEnvironment.getApplication();
        IClassService service = ARouter.getInstance().navigation(IClassService.class);
        // The current account is kept so it can be put back after the switch.
        String student = GlobalParams.lastMessage;
        // The account changes between the tap and the gate's answer (posted from another thread).
        Thread tap = new Thread(() -> service.enterClass(urLesson(), app));
        tap.start();
        try {
            // Once join returns, enterClass has finished on its thread, but nothing it posted to
            // the main looper has run yet, because that looper is only idled after the account
            // switch.
            tap.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        GlobalParams.lastMessage = "100002";
        shadowOf(Looper.getMainLooper()).idle();
        // Restoring the account keeps later tests on the signed-in student.
        GlobalParams.lastMessage = student;
        // No started activity means the gate dropped the entry for the switched account.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
