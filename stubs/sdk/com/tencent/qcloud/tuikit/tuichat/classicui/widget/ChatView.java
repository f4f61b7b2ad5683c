// Stand-in for Tencent TUIChat's classic ChatView: title bar, message list over a background, a status slot, the shortcut bar and the input bar of one chat; loads the chat's history, shows new and modified messages, sends through the IM stand-in, and opens the edit of the user's own text on a long press.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.messageedit.MessageEditDialog;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.config.ShortcutMenuConfig;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatView extends LinearLayout {
    public interface ChatTitleFormatter {
        String format(ChatInfo chatInfo, String title);
    }

    private static final int HISTORY_COUNT = 20;

    private final TitleBarLayout titleBar;
    private final ImageView backgroundView;
    private final MessageRecyclerView messageLayout;
    private final MessageAdapter adapter = new MessageAdapter();
    private final FrameLayout bottomStatus;
    private final LinearLayout shortcutBar;
    private final InputView inputView;
    private final ChatPresenter presenter = new ChatPresenter();
    private MessageEditDialog editDialog;
    private ChatInfo chatInfo;
    private ChatTitleFormatter titleFormatter;
    private Runnable defaultBackgroundRenderer;
    private Runnable matrixScaleRenderer;

    private final V2TIMAdvancedMsgListener messageListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (belongsToChat(msg)) {
                post(() -> addMessage(ChatMessageParser.parsePresentMessage(msg)));
            }
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            if (belongsToChat(msg)) {
                presenter.onRecvMessageModified(ChatMessageParser.parsePresentMessage(msg));
            }
        }
    };

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RelativeLayout content = new RelativeLayout(context);
        View line = new View(context);
        line.setId(com.tencent.qcloud.tuikit.tuichat.R.id.view_line);
        content.addView(line, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1));
        backgroundView = new ImageView(context);
        backgroundView.setId(com.tencent.qcloud.tuikit.tuichat.R.id.chat_background_view);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backgroundParams.addRule(RelativeLayout.BELOW, line.getId());
        content.addView(backgroundView, backgroundParams);
        messageLayout = new MessageRecyclerView(context);
        messageLayout.setAdapter(adapter);
        presenter.setMessageAdapter(adapter);
        // A long press on the user's own recent text opens its edit; the open editor hears of later changes to it.
        adapter.setOnItemLongClickListener((view, messageBean) -> {
            if (presenter.canEditTextMessage(messageBean)) {
                editDialog = new MessageEditDialog(getContext(), presenter, messageBean);
                editDialog.show();
            }
        });
        presenter.setMessageModifiedListener(messageBean -> {
            if (editDialog != null && editDialog.isShowing()) {
                editDialog.onMessageModified(messageBean);
            }
        });
        content.addView(messageLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        bottomStatus = new FrameLayout(context);
        addView(bottomStatus, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        shortcutBar = new LinearLayout(context);
        addView(shortcutBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        inputView = new InputView(context);
        inputView.setOnSendListener(text -> sendMessage(ChatMessageBuilder.buildTextMessage(text), false, null, false));
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the chat: its title, then its latest history, and from then on its new messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        presenter.setChatInfo(chatInfo);
        inputView.setChatInfo(chatInfo);
        refreshDisplayTitle();
        V2TIMValueCallback<List<V2TIMMessage>> history = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                List<TUIMessageBean> beans = new ArrayList<>();
                for (V2TIMMessage message : messages) {
                    TUIMessageBean bean = ChatMessageParser.parsePresentMessage(message);
                    if (bean != null) {
                        beans.add(bean);
                    }
                }
                // History comes newest first; the list shows oldest first.
                Collections.reverse(beans);
                post(() -> adapter.setDataSource(beans));
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, history);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), HISTORY_COUNT, null, history);
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageRecyclerView getMessageLayout() {
        return messageLayout;
    }

    public InputView getInputLayout() {
        return inputView;
    }

    public void setChatTitleFormatter(ChatTitleFormatter formatter) {
        titleFormatter = formatter;
        refreshDisplayTitle();
    }

    public void refreshDisplayTitle() {
        if (chatInfo == null) {
            return;
        }
        String title = TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName();
        if (titleFormatter != null) {
            title = titleFormatter.format(chatInfo, title);
        }
        titleBar.setTitle(title, ITitleBarLayout.Position.MIDDLE);
    }

    /** The first draws the default background, the second switches it to matrix scaling. */
    public void setDefaultBackgroundRenderer(Runnable defaultRenderer, Runnable matrixRenderer) {
        defaultBackgroundRenderer = defaultRenderer;
        matrixScaleRenderer = matrixRenderer;
    }

    public void resetBackground() {
        if (defaultBackgroundRenderer != null) {
            defaultBackgroundRenderer.run();
        }
    }

    public void setDetailsActionVisible(boolean visible) {
        titleBar.getRightGroup().setVisibility(visible ? VISIBLE : GONE);
    }

    public void setInputAreaVisible(boolean visible) {
        inputView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBottomStatusView(View view) {
        bottomStatus.removeAllViews();
        if (view != null) {
            if (view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            bottomStatus.addView(view);
        }
    }

    public void updateShortcutItems(List<ShortcutMenuConfig.TUIChatShortcutMenuData> items) {
        for (int i = 0; i < shortcutBar.getChildCount(); i++) {
            Object tag = shortcutBar.getChildAt(i).getTag();
            if (tag instanceof ShortcutMenuConfig.TUIChatShortcutMenuData
                    && ((ShortcutMenuConfig.TUIChatShortcutMenuData) tag).loadingListener != null) {
                ((ShortcutMenuConfig.TUIChatShortcutMenuData) tag).loadingListener.onHidden(shortcutBar.getChildAt(i));
            }
        }
        shortcutBar.removeAllViews();
        if (items == null) {
            return;
        }
        for (ShortcutMenuConfig.TUIChatShortcutMenuData item : items) {
            Button button = new Button(getContext());
            button.setText(item.text);
            button.setEnabled(item.enabled && !item.loading);
            button.setTag(item);
            button.setOnClickListener(item.onClickListener);
            shortcutBar.addView(button);
            if (item.loading && item.loadingListener != null) {
                item.loadingListener.onShown(button);
            }
        }
    }

    public List<View> getShortcutViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < shortcutBar.getChildCount(); i++) {
            views.add(shortcutBar.getChildAt(i));
        }
        return views;
    }

    public void scrollToEnd() {
        messageLayout.scrollToEnd();
    }

    /** Sends to this chat; the sent message joins the list and the callback hears the result. */
    public void sendMessage(TUIMessageBean message, boolean retry, IUIKitCallback<TUIMessageBean> callback,
                            boolean onlineUserOnly) {
        if (message == null || message.getV2TIMMessage() == null || chatInfo == null) {
            if (callback != null) {
                callback.onError("TUIChat", -1, "no message or chat");
            }
            return;
        }
        boolean group = chatInfo.getType() == ChatInfo.TYPE_GROUP;
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(),
                group ? null : chatInfo.getId(), group ? chatInfo.getId() : null, 0, onlineUserOnly, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        // In this stub a message joins the list only after the send succeeds, and
                        // a failed send leaves no row. TUIChat's chat view shows the message as
                        // sending at once and marks it failed on error.
                        post(() -> addMessage(message));
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError("TUIChat", code, desc);
                        }
                    }
                });
    }

    private void addMessage(TUIMessageBean bean) {
        if (bean != null) {
            adapter.addMessage(bean);
            scrollToEnd();
        }
    }

    private boolean belongsToChat(V2TIMMessage msg) {
        if (chatInfo == null || msg == null) {
            return false;
        }
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP) {
            return chatInfo.getId().equals(msg.getGroupID());
        }
        return TextUtils.isEmpty(msg.getGroupID()) && chatInfo.getId().equals(msg.getSender());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener);
        presenter.onViewDetached();
        super.onDetachedFromWindow();
    }
}
