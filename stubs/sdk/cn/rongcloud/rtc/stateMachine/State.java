/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): one state of a hierarchical state machine.
 */
package cn.rongcloud.rtc.stateMachine;

import android.os.Message;

public class State {

    public void enter() {
    }

    public void exit() {
    }

    /**
     * True when the message was handled here; false hands it to the parent state.
     */
    public boolean processMessage(Message msg) {
        return false;
    }

    public String getName() {
        return getClass().getSimpleName();
    }
}
