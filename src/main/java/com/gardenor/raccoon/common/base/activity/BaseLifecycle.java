/*
 * Ties itself to a FragmentActivity's lifecycle when constructed with one, forwarding ON_CREATE,
 * ON_RESUME, ON_STOP and ON_DESTROY to empty hooks that subclasses override. On destroy it runs
 * onDestroy, removes its observer and drops the context. With any other Context no observer is
 * added, and the hooks are never called from here.
 */
package com.gardenor.raccoon.common.base.activity;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 基础生命周期
 */
public class BaseLifecycle {

    protected Context context;

    public BaseLifecycle(Context context){
        this.context = context;
        // An observer added after the activity was created still receives ON_CREATE and the later
        // events, because the lifecycle brings it up to the current state.
        if(context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    /**
     * Field initializers run before the constructor body, so the observer already exists when
     * addObserver is called.
     */
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            // ON_START and ON_PAUSE are ignored.
            if(event == Lifecycle.Event.ON_CREATE) {
                onCreate();
            }
            else if(event == Lifecycle.Event.ON_STOP) {
                onStop();
            }
            else if(event == Lifecycle.Event.ON_DESTROY) {
                onDestroy();

                if(context instanceof FragmentActivity) {
                    ((FragmentActivity) context).getLifecycle().removeObserver(lifecycleObserver);
                }

                // After this, context is null, so hooks and subclasses must not rely on it.
                context = null;
            }
            else if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            }
        }
    };


    public void onCreate(){

    }

    public void onStop(){

    }

    public void onDestroy(){

    }

    public void onResume(){

    }



}
