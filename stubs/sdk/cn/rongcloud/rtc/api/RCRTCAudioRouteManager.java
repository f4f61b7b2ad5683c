/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the audio route manager. It tracks whether it was set up and
 * the route in use, read from the platform's AudioManager (speaker, wired or Bluetooth headset,
 * else the earpiece), and tells its listener when the route it reads changes on reset.
 */
package cn.rongcloud.rtc.api;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import cn.rongcloud.rtc.api.callback.IRCRTCAudioRouteListener;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

public class RCRTCAudioRouteManager {

    private static final RCRTCAudioRouteManager INSTANCE = new RCRTCAudioRouteManager();

    private AudioManager audioManager;
    private IRCRTCAudioRouteListener listener;
    private RCAudioRouteType currentRoute;

    public static RCRTCAudioRouteManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (context == null) {
            return;
        }
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        currentRoute = readRoute();
    }

    public synchronized boolean hasInit() {
        return audioManager != null;
    }

    public synchronized void unInit() {
        audioManager = null;
        currentRoute = null;
    }

    public synchronized RCAudioRouteType getCurrentRouteType() {
        return audioManager == null ? null : readRoute();
    }

    public synchronized boolean hasHeadSet() {
        return hasDevice(AudioDeviceInfo.TYPE_WIRED_HEADSET) || hasDevice(AudioDeviceInfo.TYPE_WIRED_HEADPHONES);
    }

    public synchronized boolean hasBluetoothA2dpConnected() {
        return hasDevice(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP);
    }

    public synchronized void setOnAudioRouteChangedListener(IRCRTCAudioRouteListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the route again and tells the listener when it differs from the last one read.
     */
    public void resetAudioRouteState() {
        RCAudioRouteType route;
        RCAudioRouteType before;
        IRCRTCAudioRouteListener target;
        synchronized (this) {
            if (audioManager == null) {
                return;
            }
            before = currentRoute;
            route = readRoute();
            currentRoute = route;
            target = listener;
        }
        if (target != null && route != before) {
            target.onRouteChanged(route);
        }
    }

    private boolean hasDevice(int type) {
        if (audioManager == null) {
            return false;
        }
        for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (info.getType() == type) {
                return true;
            }
        }
        return false;
    }

    private RCAudioRouteType readRoute() {
        if (hasDevice(AudioDeviceInfo.TYPE_BLUETOOTH_SCO)) {
            return RCAudioRouteType.HEADSET_BLUETOOTH_SCO;
        }
        if (hasBluetoothA2dpConnected()) {
            return RCAudioRouteType.HEADSET_BLUETOOTH;
        }
        if (hasHeadSet()) {
            return RCAudioRouteType.HEADSET;
        }
        return audioManager.isSpeakerphoneOn() ? RCAudioRouteType.SPEAKER_PHONE : RCAudioRouteType.EARPIECE;
    }
}
