package com.gardenor.international;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * MainApplication installs its default EventBus once per process. Tests boot a new app in the same
 * JVM, and a thread left by an earlier test's app may ask EventBus.getDefault() after AppProcess has
 * ended the old process: the new app's install then meets that instance. Installs as a new process
 * would (registered in robolectric.properties).
 */
@Implements(EventBusBuilder.class)
public class ShadowEventBusBuilder {

    @RealObject
    private EventBusBuilder builder;

    @Implementation
    protected EventBus installDefaultEventBus() {
        synchronized (EventBus.class) {
            EventBus bus = builder.build();
            AppProcess.setDefaultEventBus(bus);
            return bus;
        }
    }
}
