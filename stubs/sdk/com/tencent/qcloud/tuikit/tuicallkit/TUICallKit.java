// Stand-in for Tencent TUICallKit: the call UI's settings (AI transcriber, hidden control buttons) and its call page, opened for a call the user
// receives; calls themselves run on the call engine stand-in.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;

import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;

import java.util.EnumSet;
import java.util.Set;

public final class TUICallKit {
    private static TUICallKit instance;

    private final Set<Constants.ControlButton> disabledButtons = EnumSet.noneOf(Constants.ControlButton.class);
    private boolean aiTranscriberEnabled = true;

    /** Held here: CallStore keeps its listeners weakly. */
    private final CallListener callPageOpener = new CallListener() {
        @Override
        public void onCallReceived(String callId, CallMediaType mediaType, String userData) {
            // The page opens for a call still ringing (the host may have refused it already).
            Context appContext = TUILogin.getAppContext();
            if (appContext != null && CallStore.getShared().getObserverState().getSelfInfo().getValue().getStatus()
                    == CallParticipantStatus.Waiting) {
                appContext.startActivity(new Intent(appContext, CallMainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    private TUICallKit() {
    }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) {
            instance = new TUICallKit();
            CallStore.getShared().addListener(instance.callPageOpener);
        }
        return instance;
    }

    public void enableAITranscriber(boolean enable) {
        aiTranscriberEnabled = enable;
    }

    public boolean isAITranscriberEnabled() {
        return aiTranscriberEnabled;
    }

    public void disableControlButton(Constants.ControlButton button) {
        disabledButtons.add(button);
    }

    public boolean isControlButtonDisabled(Constants.ControlButton button) {
        return disabledButtons.contains(button);
    }
}
