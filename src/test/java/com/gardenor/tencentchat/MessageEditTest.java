/*
 * Tests editing a sent text in the chat page opened by TencentChatLauncher, against the IM. The
 * helpers share one flow. login switches the IM user, and openChat launches a chat and builds the
 * recorded activity. chatView digs the ChatView out of the page's TUIBaseChatFragment, row lays
 * out the message list so a bound row exists, and find searches a view tree depth first.
 * teachersCopy logs in as the teacher to read what the peer stored, which leaves the teacher
 * logged in, so tests must log the student back in before acting as the student again.
 */
package com.gardenor.tencentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.messageedit.MessageEditDialog;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A student edits a text they sent, in the chat page the app opens (TencentChatLauncher): a long
 * press on the own text opens MessageEditDialog, saving goes through TextMessageEditor to the IM
 * and the teacher's copy takes the new text. A message the user did not send offers no edit, and an
 * edit against a stale text is refused as a conflict (8006) with the loaded message refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageEditTest {

    private static void login(String user) {
        TUILogin.login(RuntimeEnvironment.getApplication(), 1400000001, user, "sig-" + user, null);
    }

    private static ChatView openChat(String peer) {
        Application app = RuntimeEnvironment.getApplication();
        // openChatActivity only records the start in Robolectric, so the intent is read back from
        // the shadow application and the page is built from it.
        assertTrue(TencentChatLauncher.openChatActivity(app, peer, 1, "Teacher"));
        return chatView(Shadows.shadowOf(app).getNextStartedActivity());
    }

    /** The chat page the app started with that intent, set up; its chat view. */
    static ChatView chatView(Intent started) {
        return chatView(Robolectric.buildActivity(TUIC2CChatActivity.class, started).setup());
    }

    static ChatView chatView(ActivityController<TUIC2CChatActivity> page) {
        TUIC2CChatActivity activity = page.get();
        // Runs pending main-looper work so the chat fragment is attached before the fragments are
        // listed.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TUIBaseChatFragment) {
                return ((TUIBaseChatFragment) f).getChatView();
            }
        }
        throw new AssertionError("no chat fragment");
    }

    static View row(ChatView chatView, int position) {
        RecyclerView list = chatView.getMessageLayout();
        // Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind its visible
        // rows; without layout findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends View> T find(View view, Class<T> type, String text) {
        // A null text matches the first view of the type; with a text given, the view is cast to
        // TextView, so the type must be a TextView subtype. Matches are returned in pre-order,
        // with children searched in index order.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String teachersCopy(String student) {
        // Switches the IM login to tea_1, and the caller stays logged in as the teacher
        // afterwards.
        login("tea_1");
        String[] text = new String[1];
        // The result is read right after the call, so text[0] stays null unless onSuccess ran
        // before the return; onError leaves it null.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(student, 20, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                text[0] = messages.get(0).getTextElem().getText();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        return text[0];
    }

    @Test
    public void ownTextIsEditedFromTheChatPage() {
        login("stu_2");
        ChatView chatView = openChat("tea_1");
        // Types into the input layout's EditText and sends with its "Send" button, the way a user
        // would.
        find(chatView.getInputLayout(), EditText.class, null).setText("see you at fiv");
        find(chatView.getInputLayout(), Button.class, "Send").performClick();
        ShadowLooper.idleMainLooper();
        MessageAdapter adapter = (MessageAdapter) chatView.getMessageLayout().getAdapter();
        assertEquals(1, adapter.getDataSource().size());

        // A long press on your own text row is handled and opens the edit dialog.
        assertTrue(row(chatView, 0).performLongClick());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MessageEditDialog);
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.message_edit_input);
        Button save = dialog.findViewById(R.id.message_edit_save);
        assertEquals("see you at fiv", input.getText().toString());
        // Unchanged or blank text is not saved.
        assertFalse(save.isEnabled());
        input.setText("   ");
        assertFalse(save.isEnabled());
        input.setText("see you at five");
        assertTrue(save.isEnabled());
        save.performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals("see you at five", adapter.getDataSource().get(0).onGetDisplayString());
        // The row's item view is itself the TextView showing the message.
        assertEquals("see you at five", ((TextView) row(chatView, 0)).getText().toString());
        // Edited on the peer's side too, read through the teacher's login.
        assertEquals("see you at five", teachersCopy("stu_2"));
    }

    @Test
    public void othersTextOffersNoEditAndStaleEditIsAConflict() {
        login("stu_3");
        ChatView chatView = openChat("tea_1");
        find(chatView.getInputLayout(), EditText.class, null).setText("room 2");
        find(chatView.getInputLayout(), Button.class, "Send").performClick();
        ShadowLooper.idleMainLooper();
        TUIMessageBean sent = ((MessageAdapter) chatView.getMessageLayout().getAdapter()).getDataSource().get(0);

        // An edit made from a text that is no longer the message's text is refused as a conflict.
        int[] code = new int[1];
        // The expected old text "room 1" differs from the stored "room 2", so the edit is refused;
        // the callback records only the error code.
        chatView.getPresenter().editTextMessage(sent, "room 1", "room 3", new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onError(int errCode, String errMsg, TUIMessageBean data) {
                code[0] = errCode;
            }
        });
        // Checked right after the call, so a 0 here would mean onError was not called
        // synchronously.
        assertEquals(8006, code[0]);
        assertEquals("room 2", teachersCopy("stu_3"));

        // The teacher's reply, seen by the student, cannot be edited by the student.
        ChatView teacherView = openChat("stu_3");
        find(teacherView.getInputLayout(), EditText.class, null).setText("ok");
        find(teacherView.getInputLayout(), Button.class, "Send").performClick();
        ShadowLooper.idleMainLooper();
        login("stu_3");
        ChatView studentView = openChat("tea_1");
        MessageAdapter adapter = (MessageAdapter) studentView.getMessageLayout().getAdapter();
        // The student now sees "room 2" and the teacher's "ok", in that order.
        assertEquals(2, adapter.getDataSource().size());
        assertEquals("ok", adapter.getDataSource().get(1).onGetDisplayString());
        Dialog before = ShadowDialog.getLatestDialog();
        row(studentView, 1).performLongClick();
        // The latest dialog is unchanged, so the long press on the other side's message opened no
        // edit dialog.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }
}
