/*
 * Registers the test object on the default EventBus and starts EventBusIntentService the way the
 * Unity room's exit does. Under Robolectric, starting the service only records its intent. The
 * test therefore takes that intent from the shadow application and drives the service's create and
 * startCommand by hand. It then idles the main looper for up to 10 seconds until onTask has
 * received an event. Last, it checks the event's cmd and data, and that GlobalParams.isMicOn has
 * been cleared.
 */
package com.gardenor.basiclib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.global.GlobalParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * EventBusIntentService started as the Unity room's exit() starts it
 * (start(this, false, seconds, mAiClassBizUrl)); the service clears the in-class flag and posts
 * ExpTaskDoneEvent(TASK_AI_CLASS_DONE, bizUrl) for the task pages. App's own MainApplication.
 */
@RunWith(RobolectricTestRunner.class)
public class EventBusIntentServiceTest {

    /**
     * volatile, so an event set on a posting thread is seen by the polling loop.
     */
    private volatile ExpTaskDoneEvent received;

    @Subscribe
    public void onTask(ExpTaskDoneEvent event) {
        received = event;
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering keeps later posts from reaching this test instance.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void exitStartPostsAiClassDoneWithBizUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set to true first, so the assertion proves the service cleared it.
        GlobalParams.isMicOn = true;

        EventBusIntentService.start(app, false, "6", "https://biz.example/ai?id=7");

        // Only the start request is recorded at this point; the service's code has not run yet.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(EventBusIntentService.class.getName(), started.getComponent().getClassName());
        // Runs the service with flags 0 and start id 1.
        Robolectric.buildService(EventBusIntentService.class, started).create().startCommand(0, 1);

        long deadline = System.currentTimeMillis() + 10_000L;
        while (received == null && System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(received);
        assertEquals(ExpTaskDoneEvent.TASK_AI_CLASS_DONE, received.cmd);
        assertEquals("https://biz.example/ai?id=7", received.data);
        assertFalse(GlobalParams.isMicOn);
    }
}
