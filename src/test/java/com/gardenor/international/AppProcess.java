package com.gardenor.international;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Ends the app's "process" after a test that booted MainApplication: Robolectric boots a new
 * MainApplication for every test in the same JVM, while the app installs its default EventBus
 * (with the subscriber index) once per process. Call from an @After of such tests.
 */
public final class AppProcess {

    private AppProcess() {
    }

    public static void end() {
        try {
            Field field = EventBus.class.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
