package com.gardenor.basiclib.util;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that delivers each value set through r() at most once.
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
@NBSInstrumented
public class SingleLiveEvent<T> extends androidx.lifecycle.MutableLiveData<T> {

    private static final String TAG = "c1";

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    @androidx.annotation.MainThread
    public void observe(androidx.lifecycle.LifecycleOwner owner, final Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.");
        }

        // Forward only values that are still pending
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@androidx.annotation.Nullable T t) {
                // One pending flag is shared by all wrapped observers: the first to see a value
                // clears it, so each r() call reaches at most one observer.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    @androidx.annotation.MainThread
    public void setValue(@androidx.annotation.Nullable T t) {
        // The flag is raised before super.r so it is already set when the wrappers run.
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Sets a null value.
     */
    @androidx.annotation.MainThread
    public void setNullValue() {
        NBSRunnableInstrumentation.preRunMethod(this);
        setValue(null);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
