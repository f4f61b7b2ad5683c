// Stand-in for Tencent TUIChat's ChatPresenter: one chat page's loaded messages (the list its adapter shows), the chat
// they belong to, and the edit of a sent text (TextMessageEditor); a modified message replaces its loaded copy.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter {
    public interface MessageModifiedListener {
        void onMessageModified(TUIMessageBean messageBean);
    }

    final ChatProvider provider = new ChatProvider();
    List<TUIMessageBean> loadedMessageInfoList = new ArrayList<>();
    private final TextMessageEditor textMessageEditor = new TextMessageEditor(this);
    private MessageAdapter adapter;
    private ChatInfo chatInfo;
    private MessageModifiedListener messageModifiedListener;

    public void setMessageAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        loadedMessageInfoList = adapter.getDataSource();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setMessageModifiedListener(MessageModifiedListener listener) {
        messageModifiedListener = listener;
    }

    public boolean canEditTextMessage(TUIMessageBean messageBean) {
        return textMessageEditor.canEdit(messageBean);
    }

    public String getTextMessageForEdit(TUIMessageBean messageBean) {
        return textMessageEditor.getText(messageBean);
    }

    public void editTextMessage(TUIMessageBean messageBean, String originalText, String newText,
                                IUIKitCallback<TUIMessageBean> callback) {
        textMessageEditor.edit(messageBean, originalText, newText, callback);
    }

    /** The loaded copy with the same id is replaced, on the main thread, and the listener hears of it. */
    public void onRecvMessageModified(TUIMessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        ThreadUtils.runOnUiThread(() -> {
            for (int i = 0; i < loadedMessageInfoList.size(); i++) {
                if (TextUtils.equals(loadedMessageInfoList.get(i).getId(), messageBean.getId())) {
                    loadedMessageInfoList.set(i, messageBean);
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
            if (messageModifiedListener != null) {
                messageModifiedListener.onMessageModified(messageBean);
            }
        });
    }

    public void onViewDetached() {
        textMessageEditor.onViewDetached();
    }
}
