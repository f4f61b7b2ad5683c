/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the fragment timing hooks around
 * onCreateView, onStart and onResume. The fragment arrives as Object because both framework and
 * AndroidX fragments call in. No timings are kept, so each hook returns at once.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

public class NBSFragmentSession {

    public static void fragmentOnCreateViewBegin(Object fragment, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(Object fragment) {
    }

    public static void fragmentStartBegin(Object fragment) {
    }

    public static void fragmentStartEnd(Object fragment) {
    }

    public static void fragmentResumeBegin(Object fragment) {
    }

    public static void fragmentResumeEnd(Object fragment) {
    }
}
