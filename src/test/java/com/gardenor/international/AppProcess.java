package com.gardenor.international;

import com.gardenor.baseclass.socket.core.SocketManager2;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Begins a new app "process" for every test: Robolectric boots a new MainApplication for every
 * test in the same JVM, while the app installs its default EventBus (with the subscriber index)
 * once per process. Registered in META-INF/services, so it runs before each MainApplication boots.
 */
public final class AppProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        end();
    }

    public static void end() {
        setDefaultEventBus(null);
    }

    /** Makes bus the process's default EventBus (null: none yet). */
    static void setDefaultEventBus(EventBus bus) {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, bus);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new process has no class socket thread yet, while the socket singleton outlives the test
     * whose thread Robolectric ended. Call once the app has booted (the singleton needs it).
     */
    public static void newClassSocketThread() throws ReflectiveOperationException {
        Field worker = SocketManager2.class.getDeclaredField("socketWorker");
        worker.setAccessible(true);
        worker.set(SocketManager2.getInstance(), null);
    }
}
