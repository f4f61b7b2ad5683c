/*
 * Handles button taps on interactive chat cards and answers the filter question of which card
 * actions are allowed. Copy-text and dial-phone actions run at once on the device. A quick-reply
 * action sends its label as a text message, and group chats check send permission first. Only one
 * tapped card is pending at a time. Every step checks that the card is still the current pending
 * one and that its button still offers the same action. Send and permission results are posted to
 * the view's thread, and a failed send clears the pending card and shows a translated toast.
 */
package com.gardenor.tencentchat.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.tencentchat.R;
import com.gardenor.tencentchat.customcard.ActionHandlerRegistry;
import com.gardenor.tencentchat.customcard.ActionRegistryHolder;
import com.gardenor.tencentchat.customcard.TencentInteractiveCardBean;
import com.gardenor.tencentchat.i18n.CardTranslationSource;
import com.gardenor.tencentchat.protocol.ActionFilter;
import com.gardenor.tencentchat.protocol.CardMessage;
import com.gardenor.tencentchat.protocol.ProtocolAction;
import com.gardenor.tencentchat.quickreply.GroupPermissionChecker;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.Objects;

final class InteractiveCardActionHandler implements ActionFilter {

    /**
     * Records a tapped card and button. processed makes sure a permission result is acted on only
     * once.
     */
    private static final class PendingCard {

        final TencentInteractiveCardBean interactiveCard;
        final CardMessage.ActionButton cardMessage;
        boolean processed;

        PendingCard(
            @NonNull TencentInteractiveCardBean interactiveCard,
            @NonNull CardMessage.ActionButton cardMessage) {
            this.interactiveCard = interactiveCard;
            this.cardMessage = cardMessage;
        }
    }

    private final TUIBaseChatFragment fragment;
    private final ChatView chatView;
    private final ChatPageCoordinator chatPresenter;
    private final ActionHandlerRegistry customCardRegistry = ActionRegistryHolder.getRegistry();
    private final CardTranslationSource translationSource = new CardTranslationSource();

    /**
     * A new tap replaces this reference, and validity is checked by identity, so any earlier
     * card's callbacks stop having an effect.
     */
    private PendingCard pendingCard;

    InteractiveCardActionHandler(
        @NonNull TUIBaseChatFragment fragment,
        @NonNull ChatView chatView,
        @NonNull ChatPageCoordinator chatPresenter) {
        this.fragment = fragment;
        this.chatView = chatView;
        this.chatPresenter = chatPresenter;
    }

    @Override
    public boolean allows(ProtocolAction action) {
        return isSupportedAction(action) || customCardRegistry.allows(action);
    }

    @Override
    public boolean denies(ProtocolAction action) {
        // Supported types are denied exactly when they are not sendable; other types are left to
        // the registry.
        return isSupportedAction(action)
            ? !action.isSendable()
            : customCardRegistry.denies(action);
    }

    void clearPending() {
        if (pendingCard == null) {
            return;
        }
        pendingCard = null;
        // Asks the page to refresh whenever the pending state changes.
        chatPresenter.scheduleRefresh();
    }

    void clearIfInvalid() {
        if (pendingCard != null && !isCardStillValid(pendingCard)) {
            clearPending();
        }
    }

    void handleCardAction(
        @NonNull TencentInteractiveCardBean card,
        @NonNull CardMessage.ActionButton button) {
        ProtocolAction action = button.getAction();
        // The presenter must accept the tap for this card and label, and the action must be a
        // supported, sendable type.
        if (!chatPresenter.canExecuteAction(card, button.getLabel()) || !isSupportedAction(action) || !action.isSendable()) {
            return;
        }
        if (action.getType() == ProtocolAction.Type.COPY_TEXT) {
            // Copy-text actions take their text from the URL field, and dial actions take the
            // number from the extra field.
            copyText(action.getUrl());
            return;
        }
        if (action.getType() == ProtocolAction.Type.DIAL_PHONE) {
            dialPhone(action.getExtra());
            return;
        }

        PendingCard pending = new PendingCard(card, button);
        // Becoming pending before the send or permission check means a second tap cancels this
        // one's effect.
        pendingCard = pending;
        chatPresenter.scheduleRefresh();
        // Only group chats need a send permission check first.
        if (chatView.getChatInfo().getType() != V2TIMConversation.V2TIM_GROUP) {
            sendCardMessage(pending);
            return;
        }
        // The checker asks canProceed before continuing and hands its yes or no to postFinishSend,
        // which runs it on the view's thread.
        new GroupPermissionChecker(
            chatView.getChatInfo().getId(),
            TUILogin.getLoginUser())
            .checkSendPermission(
                () -> canProceed(pending),
                allowed -> postFinishSend(pending, allowed));
    }

    boolean isSupportedAction(ProtocolAction action) {
        return action != null
            && (action.getType() == ProtocolAction.Type.QUICK_REPLY
            || action.getType() == ProtocolAction.Type.COPY_TEXT
            || action.getType() == ProtocolAction.Type.DIAL_PHONE);
    }

    boolean hasPending() {
        return pendingCard != null;
    }

    private boolean canProceed(PendingCard pending) {
        return isCardStillValid(pending);
    }

    private void finishSend(PendingCard pending, Boolean allowed) {
        // Drops a result for a replaced or stale card, and any repeat result.
        if (!isCardStillValid(pending) || pending.processed) {
            return;
        }
        pending.processed = true;
        if (allowed) {
            sendCardMessage(pending);
        } else {
            handleSendResult(pending, false);
        }
    }

    private void postFinishSend(PendingCard pending, Boolean allowed) {
        chatView.post(() -> finishSend(pending, allowed));
    }

    private void sendCardMessage(PendingCard pending) {
        if (!isCardStillValid(pending)) {
            return;
        }
        final TUIMessageBean messageBean;
        try {
            // The text sent is the label of the button's action.
            messageBean = ChatMessageBuilder.buildTextMessage(pending.cardMessage.getAction().getLabel());
        } catch (RuntimeException sendException) {
            handleSendResult(pending, false);
            return;
        }
        if (messageBean == null || messageBean.getV2TIMMessage() == null) {
            handleSendResult(pending, false);
            return;
        }
        try {
            chatView.sendMessage(messageBean, false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {
                    // Both outcomes are posted to the view's thread before the pending state is
                    // touched.
                    chatView.post(() -> onSendSucceeded(pending));
                }

                @Override
                public void onError(String module, int code, String desc) {
                    chatView.post(() -> onSendFailed(pending));
                }

                private void onSendSucceeded(PendingCard pending) {
                    handleSendResult(pending, true);
                }

                private void onSendFailed(PendingCard pending) {
                    handleSendResult(pending, false);
                }
            }, false);
        } catch (RuntimeException ignored) {
            // A null result clears the pending card without showing the failure toast.
            handleSendResult(pending, null);
        }
    }

    private void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) chatView.getContext()
            .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            showToastResource(R.string.im_tx_copy_failed);
            return;
        }
        try {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
        } catch (RuntimeException error) {
            showToastResource(R.string.im_tx_copy_failed);
            return;
        }
        showToastResource(R.string.im_tx_copy_success);
    }

    private void dialPhone(String phoneNumber) {
        try {
            Intent intent = new Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", phoneNumber, null));
            // NEW_TASK lets startActivity work when the context is not an activity. If no dialer
            // is available, the exception leads to a toast.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            chatView.getContext().startActivity(intent);
        } catch (RuntimeException error) {
            showToastResource(R.string.im_tx_dial_unavailable);
        }
    }

    private void handleSendResult(@Nullable PendingCard pending, @Nullable Boolean success) {
        // Results for a card that is no longer pending are ignored.
        if (pendingCard != pending) {
            return;
        }
        // Validity must be read before clearPending, because clearing makes every check after it
        // fail.
        boolean stillValid = isCardStillValid(pending);
        clearPending();
        if (stillValid && Boolean.FALSE.equals(success)) {
            String message = translationSource.getString("send_failed");
            // If no translation exists, the key itself is shown.
            PromptManager.showToast(TextUtils.isEmpty(message) ? "send_failed" : message);
        }
    }

    // A pending card is valid while it is current and its button still offers the same action.
    private boolean isCardStillValid(@Nullable PendingCard pending) {
        if (pendingCard != pending) {
            return false;
        }
        CardMessage.ActionButton current =
            chatPresenter.findAvailableAction(pending.interactiveCard, pending.cardMessage.getLabel());
        return current != null
            && current.getAction().getType() == pending.cardMessage.getAction().getType()
            && Objects.equals(current.getPayload(), pending.cardMessage.getPayload());
    }

    private void showToastResource(@StringRes int resId) {
        // No toast is shown once the fragment is detached.
        if (!fragment.isAdded()) {
            return;
        }
        // The translation key is the resource's entry name, not its resolved text.
        String message = translationSource.getString(chatView.getResources().getResourceEntryName(resId));
        PromptManager.showToast(message);
    }
}
