/*
 * Receives microphone-state updates from native code and forwards each one, on the main thread, to
 * the Java event handler of the matching range audio instance. Native code names the instance only
 * by its index, so the method scans ZegoRangeAudioInternalImpl's shared map for entries whose
 * stored index equals it.
 */
package im.zego.zegoexpress.internal;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import im.zego.zegoexpress.ZegoRangeAudio;
import im.zego.zegoexpress.callback.IZegoRangeAudioEventHandler;
import im.zego.zegoexpress.constants.ZegoRangeAudioMicrophoneState;

import java.util.Map;

public class ZegoRangeAudioJniCallback
{
    public static void onRangeAudioMicrophoneStateUpdate(int state, final int error_code, int instance_index)
    {
        // state must be a valid ordinal of ZegoRangeAudioMicrophoneState; an out-of-range value
        // throws ArrayIndexOutOfBoundsException before any handler is looked up.
        final ZegoRangeAudioMicrophoneState microphoneState = ZegoRangeAudioMicrophoneState.values()[state];

        for(final Map.Entry<ZegoRangeAudio, ZegoRangeAudioInternalImpl.IdxAndHandler> item : ZegoRangeAudioInternalImpl.rangeAudioToIdxAndEventhandler.entrySet()) {
            if (item.getValue().kRangeAudioIdx == instance_index){
                final IZegoRangeAudioEventHandler iZegoRangeAudioEventHandler = item.getValue().eventHandler;
                // A matching entry with no handler ends the whole method, so no later entry is
                // checked.
                if (iZegoRangeAudioEventHandler == null) {
                    return;
                }
                ZegoRangeAudioInternalImpl.mUIHandler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        // The map key, the Java range audio object, is passed back so the handler
                        // can tell which instance changed.
                        iZegoRangeAudioEventHandler.onRangeAudioMicrophoneStateUpdate(item.getKey(), microphoneState, error_code);
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            }
        }

    }

}
