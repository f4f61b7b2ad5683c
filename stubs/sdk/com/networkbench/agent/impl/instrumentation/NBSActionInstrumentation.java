/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the user-action hooks woven around click,
 * item-click, long-click and key handlers. Nothing is measured or sent, so each hook returns
 * without side effects and the handler around it runs as written.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {

    public static void onClickEventEnter(View view) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position) {
    }

    public static void onItemClickExit() {
    }

    public static void onLongClickEventEnter(View view) {
    }

    public static void onLongClickEventExit() {
    }

    public static void onKeyDownAction(int keyCode) {
    }

    /**
     * Called from adapters' bind methods with the holder being bound and its position.
     */
    public static void setRowTagForList(Object viewHolder, int position) {
    }
}
