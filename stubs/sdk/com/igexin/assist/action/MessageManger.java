/*
 * Stand-in for the Getui push SDK's vendor channels (com.igexin.assist, not served by any
 * registry): takes messages that reached the app through other channels. The real SDK decodes
 * them and passes them on to the app's GTIntentService; this stand-in has no Getui decoder, so it
 * only keeps the latest ones (up to 100) and passes none on.
 */
package com.igexin.assist.action;

import android.util.Log;

import com.igexin.assist.MessageBean;

import java.util.ArrayDeque;
import java.util.Deque;

public class MessageManger {

    private static final int KEPT = 100;
    private static final MessageManger INSTANCE = new MessageManger();

    private final Deque<MessageBean> received = new ArrayDeque<>();

    public static MessageManger getInstance() {
        return INSTANCE;
    }

    private MessageManger() {
    }

    public synchronized void addMessage(MessageBean messageBean) {
        if (messageBean == null) {
            return;
        }
        if (received.size() == KEPT) {
            received.removeFirst();
        }
        received.addLast(messageBean);
        Log.i("MessageManger", "kept a " + messageBean.getMessageType() + " message from "
                + messageBean.getMessageSource() + "; no Getui decoder to pass it on");
    }
}
