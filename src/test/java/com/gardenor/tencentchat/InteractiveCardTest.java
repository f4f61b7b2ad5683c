package com.gardenor.tencentchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gardenor.tencentchat.customcard.TencentInteractiveCardBean;
import com.gardenor.tencentchat.protocol.CardMessage;
import com.gardenor.tencentchat.protocol.ProtocolAction;
import com.gardenor.tencentchat.protocol.QuickReplyList;
import com.gardenor.tencentchat.protocol.QuickReplyParseResult;
import com.gardenor.tencentchat.protocol.QuickReplyParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * T1: interactive cards in the chat. The app's chat initializer registers the card business id,
 * the chat's message parser then turns such a custom message into the card bean, whose buttons,
 * summary and converted links come from the first commit's card protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractiveCardTest {

    private static V2TIMMessage custom(String json, String description) {
        return V2TIMManager.getMessageManager().createCustomMessage(
                json.getBytes(StandardCharsets.UTF_8), description, null);
    }

    @Before
    public void registerCards() {
        TencentChatInitializer.initialize();
    }

    @Test
    public void registeredCardBecomesButtonsAndSummary() {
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
        assertEquals(3, buttons.size());
        // Button ids run across the buttons blocks.
        assertEquals("0", buttons.get(0).getLabel());
        assertEquals("2", buttons.get(2).getLabel());
        assertEquals("Yes", buttons.get(0).getValue());
        assertEquals(ProtocolAction.Type.QUICK_REPLY, buttons.get(0).getAction().getType());
        assertEquals("yes please", buttons.get(0).getAction().getLabel());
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
        assertNull(((TencentInteractiveCardBean) broken).getCard());
        assertEquals("fallback text", broken.onGetDisplayString());
        // Another business id is no card at all.
        TUIMessageBean other = ChatMessageParser.parsePresentMessage(custom("{\"businessID\":\"other\"}", "x"));
        assertTrue(other instanceof CustomMessageBean);
    }

    @Test
    public void trustedJumpLinkBecomesAButtonAndLeavesTheText() {
        TencentInteractiveCardBean card = (TencentInteractiveCardBean) ChatMessageParser.parsePresentMessage(custom(
                "{\"businessID\":\"51talk.interactive_card\",\"content\":[{\"type\":\"text\",\"text\":"
                        + "\"See https://learning.example/page?a=1&_isAppJumpBtn_=go and https://evil.example/x?_isAppJumpBtn_=go\"}]}",
                null));
        CardMessage message = card.getCard();
        List<CardMessage.ActionButton> buttons = message.getAllButtons();
        // Only the listed domain converts; the jump flag is cut from the action's url.
        assertEquals(1, buttons.size());
        assertEquals(ProtocolAction.Type.EXTERNAL, buttons.get(0).getAction().getType());
        assertEquals("https://learning.example/page?a=1", buttons.get(0).getAction().getValue());
        String text = message.getBlocks().get(0).getContent().render();
        assertFalse(text.contains("learning.example"));
        assertTrue(text.contains("https://evil.example/x?_isAppJumpBtn_=go"));
        // The same card renders to the same message while no translation changes.
        assertSame(message, card.getCard());
    }

    @Test
    public void quickReplyListSkipsBadEntriesAndRejectsNonJson() {
        QuickReplyParseResult result = new QuickReplyParser().parse((
                "{\"list\":[{\"text\":\"Hi\",\"send_text\":\"Hello teacher\",\"icon\":\"\",\"im_action_key\":7},"
                        + "{\"text\":\" \",\"send_text\":\"skipped\"}]}").getBytes(StandardCharsets.UTF_8));
        assertEquals(QuickReplyParseResult.Outcome.ACCEPTED, result.getOutcome());
        List<QuickReplyList.QuickReplyItem> items = result.getReply().getItems();
        assertEquals(1, items.size());
        assertEquals("Hello teacher", items.get(0).getSendText());
        assertNull(items.get(0).getIcon());
        assertEquals(7L, items.get(0).getActionKey());
        assertEquals(QuickReplyParseResult.Outcome.REJECTED,
                new QuickReplyParser().parse("{list:".getBytes(StandardCharsets.UTF_8)).getOutcome());
    }
}
