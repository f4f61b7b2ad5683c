/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the fragment visibility tracker called from
 * onViewCreated, onPause, setUserVisibleHint and onHiddenChanged. The fragment arrives as Object
 * because both framework and AndroidX fragments call in. Page views are not tracked, so each call
 * returns at once.
 */
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.view.View;

public class FragmentTrackHelper {

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }
}
