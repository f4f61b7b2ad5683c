/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the touch hook called at the start of an
 * activity's dispatchTouchEvent. Gestures are not recorded, so the event is left untouched.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;

public class NBSGestureInstrument {

    public static void dispatchTouchEvent(MotionEvent event) {
    }
}
