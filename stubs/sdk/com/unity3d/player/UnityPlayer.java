// Stand-in for com.unity3d.player.UnityPlayer, the Unity engine's Android host view, which is
// served by no registry (the real one runs the lesson's Unity player natively). This one is the
// view the activity shows and the message channel between the app and the Unity side:
// UnitySendMessage queues each message for its game object, and the Unity side answers by calling
// the current activity's @UnityCallAndroid methods by name (callAndroid), as the player does.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UnityPlayer extends FrameLayout {

    /** The activity hosting the player, as the Unity side sees it. */
    public static Activity currentActivity;

    /** A message sent to a Unity game object. */
    public static final class Message {
        public final String gameObject;
        public final String method;
        public final String arg;
        Message(String gameObject, String method, String arg) {
            this.gameObject = gameObject;
            this.method = method;
            this.arg = arg;
        }
    }

    private static final List<Message> messages = Collections.synchronizedList(new ArrayList<>());
    private boolean paused;
    private boolean destroyed;

    public UnityPlayer(Context context) {
        super(context);
        if (context instanceof Activity) {
            currentActivity = (Activity) context;
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String arg) {
        messages.add(new Message(gameObject, method, arg));
    }

    /** Messages sent to the Unity side and not yet taken by it, oldest first. */
    public static List<Message> takeMessages() {
        synchronized (messages) {
            List<Message> out = new ArrayList<>(messages);
            messages.clear();
            return out;
        }
    }

    /**
     * The Unity side calling the host: invokes the current activity's public method of that name
     * and argument count, on the UI thread.
     */
    public static boolean callAndroid(String method, Object... args) {
        Activity activity = currentActivity;
        if (activity == null) {
            return false;
        }
        for (Method m : activity.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                activity.runOnUiThread(() -> {
                    try {
                        m.invoke(activity, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                return true;
            }
        }
        return false;
    }

    public View getView() {
        return this;
    }

    public boolean injectEvent(InputEvent event) {
        return !destroyed && !paused;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void lowMemory() {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
    }
}
