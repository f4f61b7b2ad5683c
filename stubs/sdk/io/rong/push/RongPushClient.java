/*
 * Stand-in for the RongCloud push SDK (io.rong.push): the push client: it holds the app's push listener.
 */
package io.rong.push;

public class RongPushClient {

    public enum ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    private static volatile PushEventListener listener;

    public static void setPushEventListener(PushEventListener eventListener) {
        listener = eventListener;
    }

    public static PushEventListener getPushEventListener() {
        return listener;
    }
}
