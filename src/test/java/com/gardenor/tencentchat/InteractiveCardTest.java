/*
 * Checks interactive chat cards from the custom message to the screen, plus the quick-reply
 * parser. Both test classes share one stub server through HomeChatTabTest's start and stop, and
 * each test runs after the card business id is registered, so the chat's message parser can turn
 * such messages into a TencentInteractiveCardBean. The end-to-end test signs in, opens the chat
 * tab and has a teacher send a card. It then opens the chat page from the tapped conversation,
 * checks the card's button, text and image viewer, and confirms that the tapped reply reaches the
 * teacher. The other tests call ChatMessageParser and QuickReplyParser directly, with no page.
 */
package com.gardenor.tencentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardenor.international.core.app.HomeActivity;
import com.gardenor.international.tencentchat.TencentPushInitializer;

import com.gardenor.tencentchat.customcard.CardImageDialog;
import com.gardenor.tencentchat.customcard.TencentInteractiveCardBean;
import com.gardenor.tencentchat.protocol.CardMessage;
import com.gardenor.tencentchat.protocol.ProtocolAction;
import com.gardenor.tencentchat.protocol.QuickReplyList;
import com.gardenor.tencentchat.protocol.QuickReplyParseResult;
import com.gardenor.tencentchat.protocol.QuickReplyParser;
import com.tencent.imsdk.v2.PeerMessages;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.AppServer;

/**
 * Interactive cards in the chat. The app's chat initializer registers the card business id,
 * the chat's message parser then turns such a custom message into the card bean, whose buttons,
 * summary and converted links come from the first commit's card protocol. A teacher's card in the chat
 * opened from HomeActivity's chat tab offers its buttons to the student (a student's IM id, "stu_"...).
 */
@RunWith(RobolectricTestRunner.class)
public class InteractiveCardTest {

    private static V2TIMMessage custom(String json, String description) {
        return V2TIMManager.getMessageManager().createCustomMessage(
                json.getBytes(StandardCharsets.UTF_8), description, null);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates to HomeChatTabTest so the stub server and the base URL property are set up the
        // same way for both classes; the stop at 382 undoes both.
        HomeChatTabTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        HomeChatTabTest.stopServer();
    }

    @Before
    public void registerCards() {
        // Runs before every test so the card business id is registered before any message is
        // parsed; without it the parser tests would get a plain CustomMessageBean.
        TencentChatInitializer.initialize();
    }

    @After
    public void signOut() {
        // Reuses HomeChatTabTest's sign-out, which ends the chat session, idles the main looper
        // and resets the GlobalParams flags, so the next test starts signed out.
        new HomeChatTabTest().signOut();
    }

    @Test
    public void teachersCardInTheChatFromTheChatTabSendsTheTappedReply() throws Exception {
        String me = HomeChatTabTest.signIn();
        // The TUIKit part of the start's TencentChatInitializer.bootstrap: TUICore sets its components up, the app's
        // TencentChatSessionInitializer among them (it binds each chat page to a ChatPageCoordinator).
        TencentPushInitializer.initialize(RuntimeEnvironment.getApplication());
        // openChatTab returns only after the IM login for this user is done, so the next line
        // reads the student's IM id rather than null or another user.
        ActivityController<HomeActivity> home = HomeChatTabTest.openChatTab(me);
        String student = TUILogin.getLoginUser();
        // The card has three blocks: a text line, a text line holding an image URL on the stub
        // server, and a buttons block with one quick-reply button whose send_text differs from its
        // label.
        PeerMessages.send("tea_card_1", student, custom(
                "{\"businessID\":\"51talk.interactive_card\",\"content\":[{\"type\":\"text\",\"text\":\"Trial lesson on Friday?\"},"
                        + "{\"type\":\"text\",\"text\":\"" + AppServer.baseUrl() + "/cert/poster/room.png\"},"
                        + "{\"type\":\"buttons\",\"list\":[{\"text\":\"Friday works\",\"action\":{\"type\":\"quick_reply\",\"send_text\":\"Friday at 4 is fine\"}}]}]}",
                "card"));

        // The intent comes from tapping the teacher's conversation, so this page is opened with
        // that conversation's peer.
        ActivityController<TUIC2CChatActivity> page =
                Robolectric.buildActivity(TUIC2CChatActivity.class, HomeChatTabTest.tapConversation(home.get())).setup();
        ChatView chat = MessageEditTest.chatView(page);
        Button[] reply = new Button[1];
        // The lambda stores the found button in a one-element array because it cannot assign a
        // local; it polls until row 0 is bound with a button labelled "Friday works".
        HomeChatTabTest.await("the card's offered button", () -> (reply[0] = MessageEditTest.find(
                MessageEditTest.row(chat, 0), Button.class, "Friday works")) != null);
        // the button shows its real state as the card first shows (its row is bound before it is attached)
        assertTrue(reply[0].isEnabled());
        assertTrue(reply[0].isShown() && reply[0].getWidth() > 0 && reply[0].getHeight() > 0);
        View card = MessageEditTest.row(chat, 0);
        // the card's text is not cut off by its collapsed height
        TextView text = MessageEditTest.find(card, TextView.class, "Trial lesson on Friday?");
        Rect seen = new Rect();
        // seen.height equals the view's height only when no part of the text is clipped, for
        // example by the card's collapsed height.
        assertTrue(text.getGlobalVisibleRect(seen) && text.getHeight() > 0 && seen.height() == text.getHeight());
        // The card's More button carries its text, not its key.
        assertNotNull(MessageEditTest.find(card, TextView.class, card.getContext().getString(R.string.im_card_more_btn)));
        // If the string resource were missing, the raw key could appear as the label; this rules
        // that out.
        assertNull(MessageEditTest.find(card, TextView.class, "im_card_more_btn"));
        // The card's image tile opens the image viewer, its photo filling the screen.
        View tile = (View) MessageEditTest.find(MessageEditTest.row(chat, 0), TextView.class,
                TUIKitI18n.get("picture_extra")).getParent();
        assertTrue(tile.isShown() && tile.isEnabled());
        tile.performClick();
        // Lets the click's posted work run so the viewer dialog is already showing when it is
        // read.
        ShadowLooper.idleMainLooper();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer instanceof CardImageDialog && viewer.isShowing());
        View photo = viewer.findViewById(R.id.tencent_card_image_photo);
        assertTrue(photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0);
        // The viewer is closed before the reply is tapped, so the click goes to the chat page's
        // button.
        viewer.dismiss();
        reply[0].performClick();
        // The teacher receives the button's send_text, not its visible label "Friday works".
        HomeChatTabTest.await("the reply", () -> "Friday at 4 is fine".equals(PeerMessages.lastText("tea_card_1", student)));
        page.pause().stop().destroy();
        home.pause().stop().destroy();
    }

    @Test
    public void registeredCardBecomesButtonsAndSummary() {
        // Parses without any page, so only the registered card id and the parser are exercised.
        TUIMessageBean bean = ChatMessageParser.parsePresentMessage(custom(
                "{\"businessID\":\"51talk.interactive_card\",\"content\":["
                        + "{\"type\":\"text\",\"text\":\"Hello Tom\"},"
                        + "{\"type\":\"buttons\",\"list\":[{\"text\":\"Yes\",\"action\":{\"type\":\"quick_reply\",\"send_text\":\"yes please\"}},"
                        + "{\"text\":\"Call\",\"action\":{\"type\":\"dial_phone\",\"phone_number\":\"123\"}}]},"
                        + "{\"type\":\"buttons\",\"list\":[{\"text\":\"Copy\",\"action\":{\"type\":\"copy_text\",\"text\":\"code-9\"}}]}]}",
                "card"));
        assertTrue(bean instanceof TencentInteractiveCardBean);
        TencentInteractiveCardBean card = (TencentInteractiveCardBean) bean;
        assertEquals("Hello Tom", card.onGetDisplayString());
        List<CardMessage.ActionButton> buttons = card.getCard().getAllButtons();
        // Three buttons from two blocks: "Yes" and "Call" in the first, "Copy" in the second.
        assertEquals(3, buttons.size());
        // Button ids run across the buttons blocks.
        assertEquals("0", buttons.get(0).getLabel());
        // The label holds the running index "0", "1", "2" across blocks, so index 2 is the second
        // block's only button; the value holds the visible text.
        assertEquals("2", buttons.get(2).getLabel());
        assertEquals("Yes", buttons.get(0).getValue());
        assertEquals(ProtocolAction.Type.QUICK_REPLY, buttons.get(0).getAction().getType());
        assertEquals("yes please", buttons.get(0).getAction().getLabel());
        // A dial_phone action keeps its phone_number in extra, while a copy_text action keeps its
        // text in url.
        assertEquals("123", buttons.get(1).getAction().getExtra());
        assertEquals("code-9", buttons.get(2).getAction().getUrl());
        assertTrue(buttons.get(2).getAction().isSendable());
    }

    @Test
    public void brokenCardFallsBackAndOtherIdsPassThrough() {
        // One bad block rejects the whole card: no buttons, the description is the summary.
        TUIMessageBean broken = ChatMessageParser.parsePresentMessage(custom(
                "{\"businessID\":\"51talk.interactive_card\",\"content\":[{\"type\":\"video\"}]}", "fallback text"));
        assertTrue(broken instanceof TencentInteractiveCardBean);
        // A rejected card still yields the card bean, but with a null card.
        assertNull(((TencentInteractiveCardBean) broken).getCard());
        assertEquals("fallback text", broken.onGetDisplayString());
        // Another business id is no card at all.
        TUIMessageBean other = ChatMessageParser.parsePresentMessage(custom("{\"businessID\":\"other\"}", "x"));
        // A different business id is left to the default CustomMessageBean.
        assertTrue(other instanceof CustomMessageBean);
    }

    @Test
    public void trustedJumpLinkBecomesAButtonAndLeavesTheText() {
        // The description is null, so the buttons can only come from links in the text.
        TencentInteractiveCardBean card = (TencentInteractiveCardBean) ChatMessageParser.parsePresentMessage(custom(
                "{\"businessID\":\"51talk.interactive_card\",\"content\":[{\"type\":\"text\",\"text\":"
                        + "\"See https://learning.example/page?a=1&_isAppJumpBtn_=go and https://evil.example/x?_isAppJumpBtn_=go\"}]}",
                null));
        CardMessage message = card.getCard();
        List<CardMessage.ActionButton> buttons = message.getAllButtons();
        // Only the listed domain converts; the jump flag is cut from the action's url.
        assertEquals(1, buttons.size());
        assertEquals(ProtocolAction.Type.EXTERNAL, buttons.get(0).getAction().getType());
        // Cutting "&_isAppJumpBtn_=go" leaves "?a=1" on the url.
        assertEquals("https://learning.example/page?a=1", buttons.get(0).getAction().getValue());
        // The converted link is removed from the rendered text, while the unconverted one stays
        // there with its flag intact.
        String text = message.getBlocks().get(0).getContent().render();
        assertFalse(text.contains("learning.example"));
        assertTrue(text.contains("https://evil.example/x?_isAppJumpBtn_=go"));
        // The same card renders to the same message while no translation changes.
        assertSame(message, card.getCard());
    }

    @Test
    public void quickReplyListSkipsBadEntriesAndRejectsNonJson() {
        // The second item's text is a single space, so it counts as blank; the first item's empty
        // icon is read as null and its im_action_key 7 is read as a long.
        QuickReplyParseResult result = new QuickReplyParser().parse((
                "{\"list\":[{\"text\":\"Hi\",\"send_text\":\"Hello teacher\",\"icon\":\"\",\"im_action_key\":7},"
                        + "{\"text\":\" \",\"send_text\":\"skipped\"}]}").getBytes(StandardCharsets.UTF_8));
        assertEquals(QuickReplyParseResult.Outcome.ACCEPTED, result.getOutcome());
        List<QuickReplyList.QuickReplyItem> items = result.getReply().getItems();
        assertEquals(1, items.size());
        assertEquals("Hello teacher", items.get(0).getSendText());
        assertNull(items.get(0).getIcon());
        assertEquals(7L, items.get(0).getActionKey());
        // Malformed JSON is reported as a REJECTED outcome rather than thrown.
        assertEquals(QuickReplyParseResult.Outcome.REJECTED,
                new QuickReplyParser().parse("{list:".getBytes(StandardCharsets.UTF_8)).getOutcome());
    }
}
