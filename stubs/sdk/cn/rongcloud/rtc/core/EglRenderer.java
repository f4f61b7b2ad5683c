/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the renderer's frame listener type.
 * Nothing is rendered here; views only keep the listeners they are given.
 */
package cn.rongcloud.rtc.core;

import android.graphics.Bitmap;

public class EglRenderer {

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }
}
