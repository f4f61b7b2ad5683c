package com.gardenor.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.community.message.InnerMessageActivity;
import com.gardenor.community.message.MessageDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

/**
 * Message box (/community/InnerMsg): the messages pulled from the server are stored and listed;
 * a message that opens nothing counts as read once shown, one that opens a page does not.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerMessageActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
        com.alibaba.android.arouter.launcher.ARouter.init(RuntimeEnvironment.getApplication()); // as MainApplication does at start
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogOffRepoTest.withSignInterceptor();
        LogOffRepoTest.signedIn(LogOffRepoTest.signInSeeded());
    }

    @After
    public void tearDown() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    /** HomeActivity opened by a tapped notification ("notiInfo"), and the page it starts for it. */
    public static Intent openedByPush(String notiInfo, Class<?> page) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<com.gardenor.international.core.app.HomeActivity> controller =
                Robolectric.buildActivity(com.gardenor.international.core.app.HomeActivity.class,
                new Intent(app, com.gardenor.international.core.app.HomeActivity.class).putExtra("notiInfo", notiInfo))
                .setup();
        com.gardenor.international.core.app.HomeActivity home = controller.get();
        // the home's own loads come back while it lives: one that came back after its end would
        // be handled in the next page's start, by a destroyed activity
        for (long end = System.currentTimeMillis() + 500; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && page.getName().equals(started.getComponent().getClassName())) {
                controller.pause().stop().destroy(); // the home screen's tab index is a static: end it as the app ends
                return started;
            }
        }
        throw new AssertionError(page.getSimpleName() + " not opened for " + notiInfo);
    }

    // From the message-box notification HomeActivity handles
    @Test
    public void messagesArePulledAndListed() throws Exception {
        InnerMessageActivity activity = Robolectric.buildActivity(InnerMessageActivity.class,
                openedByPush("{\"type\":\"messageBoxList\"}", InnerMessageActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() < 2) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(com.gardenor.account.user.ProfileEditTest.drawn(list) && list.getChildCount() == 2);
        // the newest message's time (kept in ms) is the next pull's start; both start unread
        assertEquals(1765800000000L, MessageDataHelper.getLatestTime());
        assertEquals(2, MessageDataHelper.getUnreadNum());

        // once shown, the message that opens nothing is read; the one that opens a page is not
        MessageDataHelper helper = new MessageDataHelper();
        java.util.concurrent.CountDownLatch pulled = new java.util.concurrent.CountDownLatch(1);
        helper.refresh(msgs -> pulled.countDown());
        while (pulled.getCount() > 0 && System.currentTimeMillis() < end + 10000) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(true, helper.onScroll(0, 1));
        helper.updateDBData();
        assertEquals(1, MessageDataHelper.getUnreadNum());
    }

    // pages of 20 follow on from one another: 60 stored messages are listed once each
    @Test
    public void laterPagesListEachMessageOnce() {
        com.gardenor.community.dao.AppDatabase.onLoginOut();
        try {
            java.util.List<com.gardenor.community.data.InnerMessageBean> stored = new java.util.ArrayList<>();
            for (int i = 0; i < 60; i++) {
                com.gardenor.community.data.InnerMessageBean bean = new com.gardenor.community.data.InnerMessageBean();
                bean.setMessageTime(1765800000L + i);
                stored.add(bean);
            }
            MessageDataHelper helper = new MessageDataHelper();
            helper.add(stored);
            java.util.Set<Long> ids = new java.util.HashSet<>();
            for (int page = 0; page < 3; page++) {
                java.util.List<com.gardenor.community.data.InnerMessageBean> rows = helper.query(page);
                assertEquals(20, rows.size());
                rows.forEach(bean -> ids.add(bean.getId()));
            }
            assertEquals(60, ids.size());
        } finally {
            com.gardenor.community.dao.AppDatabase.onLoginOut();
        }
    }
}
