/*
 * Has a teacher send a custom interactive card to a student through the IM SDK, then logs in as
 * the student and opens the chat the way the app does. The test checks three things: the page
 * registry attached a coordinator, the message list holds only the card drawn by
 * InteractiveCardHolder, and its OK button is disabled. The login order matters: the teacher sends
 * first, then the student logs in before the registry is registered and the chat is opened.
 */
package com.gardenor.tencentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.tencentchat.chat.ChatPageCoordinator;
import com.gardenor.tencentchat.chat.ChatPageObserverRegistry;
import com.gardenor.tencentchat.customcard.InteractiveCardHolder;
import com.gardenor.tencentchat.customcard.TencentInteractiveCardBean;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * A teacher's card reaches a student's chat page. The chat is opened the way the app opens it
 * (TencentChatLauncher.openChatActivity), the app's page registry binds its ChatPageCoordinator,
 * the card is drawn by the app's InteractiveCardHolder, and its buttons stay disabled while the
 * student has no chat session (the readiness gate). Plain Application: MainApplication does not
 * compile yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPageTest {

    /**
     * Logs in with a fixed app id and a signature built from the user id.
     */
    private static void login(String user) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig-" + user, null);
    }

    @Test
    public void teachersCardShowsInTheStudentsChatWithButtonsGated() {
        Application app = RuntimeEnvironment.getApplication();
        login("tea_1");
        // Card payload: a businessID plus a content list holding a text element and one button
        // whose action is a quick reply.
        V2TIMMessage card = V2TIMManager.getMessageManager().createCustomMessage((
                "{\"businessID\":\"51talk.interactive_card\",\"content\":[{\"type\":\"text\",\"text\":\"Class at 5\"},"
                        + "{\"type\":\"buttons\",\"list\":[{\"text\":\"OK\",\"action\":{\"type\":\"quick_reply\",\"send_text\":\"ok\"}}]}]}")
                .getBytes(StandardCharsets.UTF_8), "card", null);
        boolean[] sent = new boolean[1];
        // Sent to stu_1 with null and default delivery options.
        V2TIMManager.getMessageManager().sendMessage(card, "stu_1", null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(V2TIMMessage message) {
                sent[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Checked with no looper idling, so the send callback must already have run before
        // sendMessage returned.
        assertTrue(sent[0]);

        login("stu_1");
        // Registered before the chat is opened, so the new page can get its ChatPageCoordinator
        // bound.
        ChatPageObserverRegistry.register(app);
        assertTrue(TencentChatLauncher.openChatActivity(app, "tea_1", 1, "Teacher"));
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), started.getComponent().getClassName());

        TUIC2CChatActivity activity = Robolectric.buildActivity(TUIC2CChatActivity.class, started).setup().get();
        // Lets pending main-looper work run, including the fragment transaction that adds the chat
        // fragment.
        ShadowLooper.idleMainLooper();
        TUIBaseChatFragment fragment = null;
        // Keeps the last TUIBaseChatFragment found; the assertion that follows only needs one.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TUIBaseChatFragment) {
                fragment = (TUIBaseChatFragment) f;
            }
        }
        assertNotNull(fragment);
        ChatView chatView = fragment.getChatView();
        assertEquals("tea_1", chatView.getChatInfo().getId());
        assertNotNull(ChatPageCoordinator.findCoordinator(chatView));

        MessageAdapter adapter = (MessageAdapter) chatView.getMessageLayout().getAdapter();
        // Exactly one message is expected in the student's chat, and it must be the card.
        assertEquals(1, adapter.getDataSource().size());
        assertTrue(adapter.getDataSource().get(0) instanceof TencentInteractiveCardBean);

        RecyclerView list = chatView.getMessageLayout();
        // An explicit measure and layout at 1080x1920 makes the RecyclerView bind its rows;
        // findViewHolderForAdapterPosition finds no holder before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertTrue(holder instanceof InteractiveCardHolder);
        Button ok = findButton(holder.itemView, "OK");
        assertNotNull(ok);
        // No chat session for the student: the card's action is not offered.
        assertFalse(ok.isEnabled());
    }

    /**
     * Depth-first search through the view tree that returns the first Button whose text matches,
     * or null. contentEquals is used because getText returns a CharSequence.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
