// Stand-in for Tencent TUIChat's classic input bar: a text box with a send button and a "more" panel holding the audio call entry; tells the app's listener when the send button sends in a chat.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InputView extends LinearLayout {
    public interface OnSendButtonClickListener {
        void onSendButtonClick(Context context, ChatInfo chatInfo);
    }

    public interface MorePanelListener {
        void onMorePanelOpened();

        void onMorePanelOpening();
    }

    public interface OnSendListener {
        void onSend(String text);
    }

    private static OnSendButtonClickListener sendButtonClickListener;

    private final List<MorePanelListener> morePanelListeners = new CopyOnWriteArrayList<>();
    private final EditText textInput;
    private final Button sendButton;
    private final Button moreButton;
    private final LinearLayout morePanel;
    private final Button audioCallEntry;
    private ChatInfo chatInfo;
    private OnSendListener sendListener;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The bar holds only a text box with More and Send buttons in this stub; TUIChat's classic
        // input bar also has voice-input and emoji buttons.
        LinearLayout bar = new LinearLayout(context);
        textInput = new EditText(context);
        sendButton = new Button(context);
        sendButton.setText("Send");
        moreButton = new Button(context);
        moreButton.setText("More");
        bar.addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(moreButton);
        bar.addView(sendButton);
        addView(bar);
        morePanel = new LinearLayout(context);
        audioCallEntry = new Button(context);
        audioCallEntry.setText("Audio call");
        audioCallEntry.setVisibility(GONE);
        morePanel.addView(audioCallEntry);
        morePanel.setVisibility(GONE);
        addView(morePanel);
        sendButton.setOnClickListener(v -> send());
        moreButton.setOnClickListener(v -> toggleMorePanel());
    }

    public static void setOnSendButtonClickListener(OnSendButtonClickListener listener) {
        sendButtonClickListener = listener;
    }

    public static void notifySendButtonClick(Context context, ChatInfo chatInfo) {
        OnSendButtonClickListener listener = sendButtonClickListener;
        if (listener != null) {
            listener.onSendButtonClick(context, chatInfo);
        }
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setOnSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    public void addMorePanelListener(MorePanelListener listener) {
        if (listener != null && !morePanelListeners.contains(listener)) {
            morePanelListeners.add(listener);
        }
    }

    public void removeMorePanelListener(MorePanelListener listener) {
        morePanelListeners.remove(listener);
    }

    public boolean isInputMorePanelShowing() {
        return morePanel.getVisibility() == VISIBLE;
    }

    public void setAudioCallEntryVisible(boolean visible) {
        audioCallEntry.setVisibility(visible ? VISIBLE : GONE);
    }

    public boolean isAudioCallEntryVisible() {
        return audioCallEntry.getVisibility() == VISIBLE;
    }

    public View getAudioCallEntry() {
        return audioCallEntry;
    }

    public boolean isInputAreaVisible() {
        return getVisibility() == VISIBLE;
    }

    /** The app's conversation look: the plain bar as laid out here. */
    public void applyConversationAppearance() {
        setBackgroundColor(0xFFFFFFFF);
    }

    public void toggleMorePanel() {
        if (isInputMorePanelShowing()) {
            morePanel.setVisibility(GONE);
            return;
        }
        for (MorePanelListener listener : morePanelListeners) {
            listener.onMorePanelOpening();
        }
        morePanel.setVisibility(VISIBLE);
        for (MorePanelListener listener : morePanelListeners) {
            listener.onMorePanelOpened();
        }
    }

    public EditText getTextInput() {
        return textInput;
    }

    private void send() {
        String text = textInput.getText().toString();
        if (text.trim().isEmpty()) {
            return;
        }
        textInput.setText("");
        if (sendListener != null) {
            sendListener.onSend(text);
        }
        notifySendButtonClick(getContext(), chatInfo);
    }
}
