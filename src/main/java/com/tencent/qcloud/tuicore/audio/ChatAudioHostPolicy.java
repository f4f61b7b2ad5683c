/*
 * Lets a host block new audio work and cancel audio already running, through static state shared
 * by the whole process. Two optional busy providers separately control whether new audio actions
 * are accepted and whether asynchronous results may be shown; when a provider is not set, that
 * check reports available. Each interruptAudio call raises a generation counter and then notifies
 * every live registered listener with the new value. A caller that saves getAudioGeneration before
 * starting work can later ask isAudioResultValid whether an interruption happened since.
 */
package com.tencent.qcloud.tuicore.audio;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Optional audio interruption hooks injected by hosts.
 */
public final class ChatAudioHostPolicy {

    /**
     * Returns whether a new audio action should be accepted.
     */
    public interface BusyProvider {
        boolean isBusy();
    }

    /**
     * Callback triggered when the currently active audio is interrupted.
     */
    public interface InterruptionListener {
        void onAudioInterrupted(long generation);
    }

    /**
     * Listeners are held weakly, so registering does not keep them alive. Entries whose listener
     * was collected are pruned during interrupt, add and remove; the copy-on-write list lets those
     * loops remove entries while iterating.
     */
    private static final CopyOnWriteArrayList<WeakReference<InterruptionListener>> interruptionListeners
            = new CopyOnWriteArrayList<>();
    private static final AtomicLong audioGeneration = new AtomicLong();

    private static volatile BusyProvider busyProvider;
    private static volatile BusyProvider audioResultBusyProvider;

    private ChatAudioHostPolicy() {
    }

    /**
     * Checks whether the current host accepts a new audio action.
     */
    public static boolean isAudioAvailable() {
        // The volatile field is read once so the null check and isBusy use the same provider even
        // if another thread replaces it meanwhile.
        BusyProvider provider = busyProvider;
        return provider == null || !provider.isBusy();
    }

    /**
     * Checks whether asynchronously resolved audio results can be presented to UI.
     */
    public static boolean isAudioResultAvailable() {
        BusyProvider provider = audioResultBusyProvider;
        return provider == null || !provider.isBusy();
    }

    public static long getAudioGeneration() {
        return audioGeneration.get();
    }

    public static boolean isAudioResultValid(long generationAtRequest) {
        // Example: a request saves generation 3 and an interruption then makes it 4, so the result
        // is rejected even when no provider reports busy.
        return generationAtRequest == audioGeneration.get() && isAudioResultAvailable();
    }

    /**
     * Notifies active audio and all interruption listeners.
     */
    public static void interruptAudio() {
        // The counter is incremented before notifying, so a listener that reads getAudioGeneration
        // already sees the new value.
        long generation = audioGeneration.incrementAndGet();
        for (WeakReference<InterruptionListener> ref : interruptionListeners) {
            InterruptionListener listener = ref.get();
            if (listener == null) {
                interruptionListeners.remove(ref);
                continue;
            }
            runInterruptionAction(() -> listener.onAudioInterrupted(generation));
        }
    }

    /**
     * Registers an interruption listener with weak-reference based cleanup.
     */
    public static void addInterruptionListener(InterruptionListener listener) {
        // Removing first keeps one entry per listener instance, so repeated adds do not cause
        // duplicate callbacks.
        removeInterruptionListener(listener);
        interruptionListeners.add(new WeakReference<>(listener));
    }

    public static void removeInterruptionListener(InterruptionListener listener) {
        for (WeakReference<InterruptionListener> ref : interruptionListeners) {
            InterruptionListener registeredListener = ref.get();
            // Matches by identity, not equals, and drops cleared references on the way.
            if (registeredListener == null || registeredListener == listener) {
                interruptionListeners.remove(ref);
            }
        }
    }

    public static void setBusyProvider(BusyProvider provider) {
        busyProvider = provider;
    }

    public static void setAudioResultBusyProvider(BusyProvider provider) {
        audioResultBusyProvider = provider;
    }

    public static void runInterruptionAction(Runnable action) {
        try {
            // Runtime exceptions are swallowed so that one failing listener does not stop the
            // others from being notified; Errors still propagate.
            action.run();
        } catch (RuntimeException e) {
        }
    }
}
