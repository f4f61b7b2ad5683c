/*
 * Checks and applies edits to the logged-in user's own sent text messages in the open chat. edit
 * checks the message locally and marks its id as pending. It then looks the message up again
 * through the provider and repeats the checks. It also confirms the text still matches what the
 * user started editing. Only then does it write the new text into the message's text element and
 * ask the provider to modify it. A generation counter that onViewDetached increments makes
 * callbacks arriving after detachment do nothing.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.message.QuoteMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextAtMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class TextMessageEditor {
    private final ChatPresenter presenter;
    /**
     * Ids with an edit in progress, so a second edit of the same message cannot start. An id is
     * removed on success, on no change, in handleError or in handleExpired, and onViewDetached
     * clears the whole set.
     */
    private final Set<String> pendingMessageIds = new HashSet<>();
    /**
     * edit copies this value when it starts, and each async callback compares against it before
     * acting.
     */
    private int requestGeneration;

    TextMessageEditor(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Adds the time-window check to canStartEdit, for deciding whether editing can be offered at
     * all.
     */
    boolean canEdit(TUIMessageBean messageBean) {
        return canStartEdit(messageBean) && MessageActionWindow.includes(messageBean, 7200);
    }

    /**
     * Returns null for anything that is not a plain or @ text message, including a quote whose
     * content is not text.
     */
    String getText(TUIMessageBean messageBean) {
        TextMessageBean textMessageBean = getTextMessage(messageBean);
        return textMessageBean == null ? null : textMessageBean.getText();
    }

    void edit(TUIMessageBean messageBean, String originalText, String newText, IUIKitCallback<TUIMessageBean> callback) {
        // Rejects a message that is not editable, already pending or not in the loaded list, and
        // new text that is null, empty or only whitespace.
        if (!canStartEdit(messageBean) || newText == null || newText.trim().isEmpty()) {
            TUIChatUtils.callbackOnError(callback, -1, TUIKitI18n.get("tencent_chat_message_edit_failed"));
            return;
        }

        String messageId = messageBean.getId();
        // Expiry is checked before the id is added to the pending set.
        if (!MessageActionWindow.includes(messageBean, 7200)) {
            handleExpired(messageId, callback);
            return;
        }

        final int generation = requestGeneration;
        pendingMessageIds.add(messageId);
        presenter.provider.findPresentMessages(Collections.singletonList(messageId), new IUIKitCallback<List<TUIMessageBean>>() {
            @Override
            public void onSuccess(List<TUIMessageBean> findResult) {
                // The view was detached after this request started, so the result is dropped and
                // the caller gets no callback.
                if (generation != requestGeneration) {
                    return;
                }

                TUIMessageBean targetMessage = findResult != null && !findResult.isEmpty() ? findResult.get(0) : null;
                // The lookup is async, so the fetched message and the loaded copy are both checked
                // again. The fetched one must also have the requested id.
                if (!isEditable(targetMessage) || !TextUtils.equals(messageId, targetMessage.getId()) || !isEditable(findLoadedMessage(messageId))) {
                    handleError(messageId, -1, null, callback);
                    return;
                }
                if (!MessageActionWindow.includes(targetMessage, 7200)) {
                    handleExpired(messageId, callback);
                    return;
                }
                // The edit goes ahead only if the text is unchanged since editing began. For
                // example, if the editor opened on "hi" but the message now reads "hello", error
                // 8006 is raised with the fetched message so handleError can refresh the loaded
                // copy.
                if (!TextUtils.equals(originalText, getText(targetMessage))) {
                    handleError(messageId, 8006, targetMessage, callback);
                    return;
                }
                // Nothing changed, so success is reported without a modify call.
                if (TextUtils.equals(originalText, newText)) {
                    pendingMessageIds.remove(messageId);
                    TUIChatUtils.callbackOnSuccess(callback, targetMessage);
                    return;
                }

                // The fetched message is changed in place, and modifyMessage then sends it with
                // the new text.
                targetMessage.getV2TIMMessage().getTextElem().setText(newText);
                presenter.provider.modifyMessage(targetMessage, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean modifiedMessage) {
                        if (generation != requestGeneration) {
                            return;
                        }

                        pendingMessageIds.remove(messageId);
                        // A result missing or carrying another id is reported as a generic failure
                        // with code -1.
                        if (modifiedMessage != null && TextUtils.equals(messageId, modifiedMessage.getId())) {
                            refreshMessage(modifiedMessage);
                            TUIChatUtils.callbackOnSuccess(callback, modifiedMessage);
                        } else {
                            handleError(messageId, -1, null, callback);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        if (generation == requestGeneration) {
                            handleError(messageId, errCode, null, callback);
                        }
                    }

                    @Override
                    public void onError(int code, String desc, TUIMessageBean message) {
                        // This overload may carry a message, which is passed on so a conflict can
                        // refresh the view.
                        if (generation == requestGeneration) {
                            handleError(messageId, code, message, callback);
                        }
                    }
                });
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (generation == requestGeneration) {
                    handleError(messageId, errCode, null, callback);
                }
            }
        });
    }

    /**
     * Makes every outstanding callback stale and frees all ids so new edits can begin.
     */
    void onViewDetached() {
        requestGeneration++;
        pendingMessageIds.clear();
    }

    private boolean canStartEdit(TUIMessageBean messageBean) {
        // Also rejects ids already pending and messages not present in the presenter's loaded
        // list.
        return isEditable(messageBean) && !pendingMessageIds.contains(messageBean.getId()) && findLoadedMessage(messageBean.getId()) != null;
    }

    private boolean isEditable(TUIMessageBean messageBean) {
        // Status 2: the message was sent successfully
        if (!TUILogin.isUserLogined() || getTextMessage(messageBean) == null || messageBean.getStatus() != 2
                || messageBean.hasRiskContent() || TextUtils.isEmpty(messageBean.getId())) {
            return false;
        }

        V2TIMMessage v2TIMMessage = messageBean.getV2TIMMessage();
        String loginUser = TUILogin.getLoginUser();
        ChatInfo chatInfo = presenter.getChatInfo();
        if (v2TIMMessage == null || v2TIMMessage.getTextElem() == null || chatInfo == null || TextUtils.isEmpty(loginUser) || !TextUtils.equals(loginUser, messageBean.getSender())) {
            return false;
        }

        // A group chat accepts only group messages with the chat's group id. Any other chat
        // accepts only one-to-one messages with the chat's user id.
        if (chatInfo instanceof GroupChatInfo) {
            return messageBean.isGroup() && TextUtils.equals(chatInfo.getId(), v2TIMMessage.getGroupID());
        }
        return !messageBean.isGroup() && TextUtils.equals(chatInfo.getId(), v2TIMMessage.getUserID());
    }

    /**
     * Linear search of the presenter's loaded messages by id, returning null if none matches.
     */
    private TUIMessageBean findLoadedMessage(String messageId) {
        for (TUIMessageBean messageBean : presenter.loadedMessageInfoList) {
            if (TextUtils.equals(messageId, messageBean.getId())) {
                return messageBean;
            }
        }
        return null;
    }

    private void refreshMessage(TUIMessageBean messageBean) {
        // Forwards the update to the presenter only while the loaded copy is still editable and
        // the updated message's sender is the login user.
        if (!isEditable(findLoadedMessage(messageBean.getId())) || !TextUtils.equals(TUILogin.getLoginUser(), messageBean.getSender())) {
            return;
        }
        presenter.onRecvMessageModified(messageBean);
    }

    private void handleError(String messageId, int errorCode, TUIMessageBean messageBean, IUIKitCallback<TUIMessageBean> callback) {
        pendingMessageIds.remove(messageId);
        // Only a conflict that carries the same message refreshes the view, so it shows the newer
        // text.
        if (errorCode == 8006 && messageBean != null && TextUtils.equals(messageId, messageBean.getId())) {
            refreshMessage(messageBean);
        }
        // Code 8006 gets the conflict text, and every other code gets the generic failure text.
        String errorMessage = errorCode == 8006
                ? TUIKitI18n.get("tencent_chat_message_edit_conflict")
                : TUIKitI18n.get("tencent_chat_message_edit_failed");
        TUIChatUtils.callbackOnError(callback, errorCode, errorMessage, messageBean);
    }

    private void handleExpired(String messageId, IUIKitCallback<TUIMessageBean> callback) {
        pendingMessageIds.remove(messageId);
        TUIChatUtils.callbackOnError(callback, -1, TUIKitI18n.get("tencent_chat_message_action_expired"));
    }

    private TextMessageBean getTextMessage(TUIMessageBean messageBean) {
        TUIMessageBean target = messageBean instanceof QuoteMessageBean ? ((QuoteMessageBean) messageBean).getContentMessageBean() : messageBean;
        // Exact class comparison, so subclasses other than TextAtMessageBean are not treated as
        // text messages.
        if (target != null && (target.getClass() == TextMessageBean.class || target.getClass() == TextAtMessageBean.class)) {
            return (TextMessageBean) target;
        }
        return null;
    }
}
