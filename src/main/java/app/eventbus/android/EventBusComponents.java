/*
 * Holds one process-wide instance, created once during class initialization and only when a main
 * Looper exists; a failed reflective build also leaves it null, so callers must check isAvailable
 * before using getInstance.
 */
package app.eventbus.android;

import org.greenrobot.eventbus.f_2;
import org.greenrobot.eventbus.g_2;

public abstract class EventBusComponents {

    private static final EventBusComponents instance = AndroidComponentsLoader.hasMainLooper() ?
            AndroidComponentsLoader.createImpl() : null;

    public final f_2 eventBus;
    public final g_2 mainThreadSupport;

    public EventBusComponents(f_2 eventBus, g_2 mainThreadSupport) {
        this.eventBus = eventBus;
        this.mainThreadSupport = mainThreadSupport;
    }

    public static boolean isAvailable() {
        return instance != null;
    }

    public static EventBusComponents getInstance() {
        return instance;
    }
}
