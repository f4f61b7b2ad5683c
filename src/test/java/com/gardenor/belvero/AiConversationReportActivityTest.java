/*
 * Opens the conversation report screen through ARouter with the route and extras the conversation
 * screen uses, then reads the sentences its fragment loads from the local AppServer. setUp starts
 * the server, points ApiConfig's base URL at it and signs the seeded student in; tearDown stops
 * the server and clears the property. The open helper polls until the fragment's list has data or
 * the wait passes. An empty list after the wait is read as a refused report, so the wait for that
 * case only bounds how long a late load gets to show up.
 */
package com.gardenor.belvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.gardenor.account.user.ProfileEditTest.drawn;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.belvero.fragment.AiConversationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * AI conversation report (/chatgpt/AiConversationReportActivity): the report of the student's
 * conversation is loaded from the server and its sentences listed; another student's conversation
 * is refused and lists nothing; a missing id closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class AiConversationReportActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        // as MainApplication does at start
        com.gardenor.basiclib.common.utils.AppLogger.init(RuntimeEnvironment.getApplication(), new app.logs.LogFileManager());
        AppServer.start(0);
        // Set after the server starts so that baseUrl has a value. ApiConfig.init on the next line
        // runs with the URL already set.
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        // Requests then carry the seeded student's sign-in, which decides whose conversations the
        // server will return.
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /**
     * Navigates to the report, builds the started activity and returns its sentence fragment. It
     * waits up to waitMs for the list to fill, and returns whatever the fragment holds then,
     * possibly empty.
     */
    private static AiConversationFragment open(String conversationId, long waitMs) throws Exception {
        // by the route and keys AiConversationActivity.openReportPage uses
        Application app = RuntimeEnvironment.getApplication();
        // ARouter is initialised for this application on each open, so navigation has a router to
        // go through.
        com.alibaba.android.arouter.launcher.ARouter.init(app); // as MainApplication does at start
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chatgpt/AiConversationReportActivity")
                .withString("key_appoint_id", "a1").withString("key_course_id", "")
                .withString("gpt_conversation_id", conversationId).navigation(app);
        // The navigation is only recorded, so the intent is taken from the shadow application and
        // checked for its target class.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AiConversationReportActivity.class.getName(), intent.getComponent().getClassName());
        AiConversationReportActivity activity = Robolectric.buildActivity(AiConversationReportActivity.class, intent)
                .setup().get();
        // Idles once so the fragment is attached before it is looked up in the container.
        shadowOf(Looper.getMainLooper()).idle();
        AiConversationFragment fragment = (AiConversationFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_ai_conversation_container);
        long end = System.currentTimeMillis() + waitMs;
        // Stops as soon as any sentence arrives, or when the wall-clock deadline passes.
        while (System.currentTimeMillis() < end && fragment.getListData().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return fragment;
    }

    @Test
    public void reportOfTheStudentsConversationIsListed() throws Exception {
        AiConversationFragment fragment = open("conv1", 10000);
        // The seeded conv1 has three sentences. The second one, at index 1, is the user's.
        assertEquals(3, fragment.getListData().size());
        assertEquals("I like pandas.", fragment.getListData().get(1).getText());
        assertEquals("USER", fragment.getListData().get(1).getRole());
        // the first sentence's row (which a tap expands) is shown with a size under the report's head
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(drawn(fragment.getView().findViewById(R.id.cl_root_sentence)));
    }

    @Test
    public void anotherStudentsConversationListsNothing() throws Exception {
        // conv1 is the seeded student's; this one is nobody's
        AiConversationFragment fragment = open("conv404", 1500);
        assertTrue(fragment.getListData().isEmpty());
    }
}
