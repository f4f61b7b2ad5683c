/*
 * Exposes the audio route operations of RCCallPlusAudioRouteClient through one shared instance,
 * forwarding each call to the RCRTCAudioRouteManager singleton and translating its route types and
 * listeners into the call-plus types.
 */
package cn.rongcloud.callplus.impl;

import android.content.Context;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteClient;
import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioRouteListener;
import cn.rongcloud.rtc.api.RCRTCAudioRouteManager;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

public final class CallPlusAudioRouteImpl extends RCCallPlusAudioRouteClient {
    private CallPlusAudioRouteImpl() {
    }

    /**
     * The instance is created when Holder is first loaded, which happens on the first getInstance
     * call, and the JVM runs that initialization once; the private constructor keeps other code
     * from making more.
     */
    private static class Holder {
        static CallPlusAudioRouteImpl instance = new CallPlusAudioRouteImpl();
    }

    public static CallPlusAudioRouteImpl getInstance() {
        return Holder.instance;
    }

    @Override
    public RCCallPlusAudioRouteType getCurrentRouteType() {
        RCAudioRouteType currentRouteType = RCRTCAudioRouteManager.getInstance().getCurrentRouteType();
        // A null route from the manager is reported as UNKNOWN; otherwise the call-plus type is
        // looked up by the manager type's integer value.
        if (currentRouteType == null) {
            return RCCallPlusAudioRouteType.UNKNOWN;
        }
        return RCCallPlusAudioRouteType.getAudioRouteType(currentRouteType.getValue());
    }

    @Override
    public boolean hasBluetoothA2dpConnected() {
        return RCRTCAudioRouteManager.getInstance().hasBluetoothA2dpConnected();
    }

    @Override
    public boolean hasHeadSet() {
        return RCRTCAudioRouteManager.getInstance().hasHeadSet();
    }

    @Override
    public boolean hasInit() {
        return RCRTCAudioRouteManager.getInstance().hasInit();
    }

    @Override
    public void init(Context context) {
        RCRTCAudioRouteManager.getInstance().init(context);
    }

    @Override
    public void resetAudioRouteState() {
        RCRTCAudioRouteManager.getInstance().resetAudioRouteState();
    }

    @Override
    public void setOnAudioRouteChangedListener(IRCCallPlusAudioRouteListener listener) {
        // A null listener is passed through as null; any other listener is wrapped in a new
        // RTCAudioRouteListenerImpl on each call, and the manager receives that wrapper, not the
        // caller's object.
        if (listener == null) {
            RCRTCAudioRouteManager.getInstance().setOnAudioRouteChangedListener(null);
        } else {
            RTCAudioRouteListenerImpl listenerImpl = new RTCAudioRouteListenerImpl(listener);
            RCRTCAudioRouteManager.getInstance().setOnAudioRouteChangedListener(listenerImpl);
        }
    }

    @Override
    public void unInit() {
        RCRTCAudioRouteManager.getInstance().unInit();
    }
}
