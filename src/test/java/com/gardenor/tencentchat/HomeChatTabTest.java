package com.gardenor.tencentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.dao.UserInfoDao;
import com.gardenor.international.R;
import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.international.tencentchat.ChatNotificationManager;
import com.gardenor.international.tencentchat.TencentChatInitializer;
import com.gardenor.international.tencentchat.TencentPushInitializer;
import com.gardenor.international.view.TabbarViewNew;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.gardenor.tencentchat.chat.ChatPageObserverRegistry;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.PeerMessages;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubserver.AppServer;

/**
 * From the chat tab: after sign-in HomeActivity's slot 4 turns into the chat tab once the chat session
 * is active (user sample from the server → TencentChatInitializer → LoginSessionManager), the user taps it,
 * the IM login runs and TencentChatTabFragment shows the conversation list with the teacher's
 * message; tapping the conversation opens the chat page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeChatTabTest {

    private static final String TEACHER = "tea_tab_1";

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

    @After
    public void signOut() {
        LoginSessionManager.logout();
        shadowOf(Looper.getMainLooper()).idle();
        GlobalParams.isSyncing = false;
        GlobalParams.useNewUi = false;
        GlobalParams.lastError = 0;
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static <T> T await(LiveData<T> data) throws InterruptedException {
        await("live data", () -> data.getValue() != null);
        return data.getValue();
    }

    private static Fragment shownChatFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TencentChatTabFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** The last shown dialog that holds the view (the chat tab may show its guide dialog too). */
    static Dialog shownDialogWith(int id) {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(id) != null) {
                found = d;
            }
        }
        assertNotNull(found);
        return found;
    }

    /** The app's sign-in (LoginViewModel, LoginBean.save), then the privacy consent. */
    static String signIn() throws InterruptedException {
        return signIn("13800000001", "abc12345", "86", "1");
    }

    static String signIn(String account, String password, String countryCode, String countryId) throws InterruptedException {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword(account, password, countryCode, countryId);
        LoginBean signedIn = await(model.passwordLoginResult);
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
        // The privacy consent (AgreementUpdateActivity, or MainApplication from the stored consent).
        GlobalParams.useNewUi = true;
        return GlobalParams.lastMessage;
    }

    /** The user's sample arrives from the server, as the course tab's TabCourseRepo fetches it. */
    private static void fetchUserSample(String me) {
        new Thread(() -> {
            try {
                UserInfoDao.fetchUserInfoSample(me);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    /**
     * HomeActivity after sign-in: the user's sample arrives from the server (as the course tab's TabCourseRepo fetches
     * it), HomeActivity hears it, the chat session starts with its country code and slot 4 becomes the chat tab; the
     * user taps it, the IM login runs and the conversation page is shown.
     */
    static ActivityController<HomeActivity> openChatTab(String me) throws Exception {
        // The chat part of the start's TencentChatInitializer.bootstrap (the rest asks Google services).
        TencentChatInitializer.initializeChat(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        TabbarViewNew tabBar = home.findViewById(R.id.tab_bar_view);
        View chatTab = tabBar.getTencentChatTabView();
        String chatLabel = home.getString(R.string.home_tab_chat);
        fetchUserSample(me);
        await("the chat tab", () -> LoginSessionManager.isSessionActive(me)
                && chatLabel.contentEquals(((TextView) chatTab.findViewById(R.id.tv_tab_name)).getText()));
        chatTab.performClick();
        await("the conversation page", () -> shownChatFragment(home) != null);
        assertTrue(LoginSessionManager.isLoggedUser(me));
        return controller;
    }

    /** Taps the one conversation the conversation page lists; returns the chat page's intent. */
    static Intent tapConversation(HomeActivity home) throws Exception {
        RecyclerView list = shownChatFragment(home).requireView().findViewById(
                com.tencent.qcloud.tuikit.tuiconversation.R.id.conversation_list);
        assertNotNull(list);
        await("the teacher's conversation", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        row.itemView.performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertNotNull(chat);
        return chat;
    }

    @Test
    public void chatTabShowsTheConversationAndOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = signIn();

        // A teacher wrote to the student earlier (a student's IM user id is "stu_" and the app user's id).
        TUILogin.login(app, 1400000001, TEACHER, "sig-" + TEACHER, null);
        V2TIMMessage hello = V2TIMManager.getMessageManager().createTextMessage("See you at 5");
        V2TIMManager.getMessageManager().sendMessage(hello, "stu_" + me, null, 0, false, null, null);
        TUILogin.logout(null);

        ActivityController<HomeActivity> controller = openChatTab(me);
        Intent chat = tapConversation(controller.get());
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(TEACHER, chat.getStringExtra("chatId"));
        controller.pause().stop().destroy();
    }

    // The group call's member picker (the TUIGroupCallMemberSelection service's page) opens its sheet
    @Test
    public void groupCallMemberPickerShowsItsSheet() throws Exception {
        ActivityController<HomeActivity> controller = openChatTab(signIn());
        ActivityController<TencentGroupCallSelectActivity> picker = Robolectric.buildActivity(TencentGroupCallSelectActivity.class,
                new Intent().putExtra("ContactGroupMemberSelectGroupID", "group_call_1")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = shownDialogWith(R.id.group_call_confirm);
        View confirm = sheet.findViewById(R.id.group_call_confirm);
        View message = sheet.findViewById(R.id.group_call_message);
        Rect seen = new Rect();
        assertTrue(sheet.isShowing() && confirm.isShown() && confirm.getHeight() > 0 && confirm.getGlobalVisibleRect(seen));
        assertTrue(message.isShown() && message.getHeight() > 0 && message.getGlobalVisibleRect(seen));
        picker.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    // Notifications
    @Test
    public void messageWhileInTheBackgroundIsNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = signIn();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The start's TencentChatInitializer.bootstrap: notifications first, then the chat.
        ChatNotificationManager.init(app);
        TencentChatInitializer.initializeChat(app);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        fetchUserSample(me);
        await("the chat session", () -> LoginSessionManager.isSessionActive(me));
        // The IM login (as the chat tab runs it).
        LoginSessionManager.login(app, me, null);
        await("the IM login", () -> LoginSessionManager.isLoggedUser(me));

        // The user leaves the app; a teacher writes.
        controller.pause().stop();
        PeerMessages.sendText(TEACHER, TUILogin.getLoginUser(), "Class moved to 6");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        await("the notification", () -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Class moved to 6", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertNotNull(shown.contentIntent);
        controller.destroy();
    }

    /**
     * Group chat: Tom's class group with his teacher is in the IM service's data, so his chat tab
     * lists it; it opens the group chat, which shows the server's quick replies (the last asks about his next lesson)
     * and, with the input's more panel open, the voice-call entry (he has a lesson booked).
     */
    @Test
    public void classGroupChatShowsTheServersQuickRepliesAndVoiceEntry() throws Exception {
        String me = signIn("12025550123", "tom-pass-1", "1", "2");
        // the TUIKit part of the start's TencentChatInitializer.bootstrap (binds each chat page to a ChatPageCoordinator);
        // the registry keeps the first Application it was given (one a process), and each test has its own
        ReflectionHelpers.setStaticField(ChatPageObserverRegistry.class, "application", null);
        TencentPushInitializer.initialize(RuntimeEnvironment.getApplication());
        ChatPageObserverRegistry.register(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> controller = openChatTab(me);
        Intent chat = tapConversation(controller.get());
        assertEquals(TUIGroupChatActivity.class.getName(), chat.getComponent().getClassName());
        ActivityController<TUIGroupChatActivity> group = Robolectric.buildActivity(TUIGroupChatActivity.class, chat).setup();
        ViewGroup page = (ViewGroup) group.get().getWindow().getDecorView();
        await("the quick replies", () -> shownButton(page, "Next lesson?") != null);
        assertNotNull(shownButton(page, "Homework?"));
        assertNotNull(shownButton(page, "I'll be late"));
        shownButton(page, "More").performClick();
        await("the voice-call entry", () -> shownButton(page, "Audio call") != null);
        group.pause().stop().destroy();
        controller.pause().stop().destroy();
    }

    /** The shown button of that text in the view tree, or null. */
    private static View shownButton(View v, String text) {
        if (v instanceof Button && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shownButton(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
