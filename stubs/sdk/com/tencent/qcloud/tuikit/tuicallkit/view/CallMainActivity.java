// Stand-in for Tencent TUICallKit's CallMainActivity: the page of a call the user receives. Accept first asks for the
// call's media permissions (the app's CallPermissionCoordinator) and then answers through CallStore; Hang up refuses the
// call; a refused permission ends it; the page closes when the call ends.
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.tencent.qcloud.tuikit.tuicallkit.common.utils.DeviceUtils;
import com.trtc.tuikit.common.FullScreenActivity;

import io.trtc.tuikit.atomicxcore.api.call.CallEndReason;
import io.trtc.tuikit.atomicxcore.api.call.CallListener;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallParticipantStatus;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;

import kotlin.Unit;

public class CallMainActivity extends FullScreenActivity {
    private CallPermissionCoordinator permissionCoordinator;

    private final CallListener callListener = new CallListener() {
        @Override
        public void onCallEnded(String callId, CallMediaType mediaType, CallEndReason reason, String userId) {
            runOnUiThread(CallMainActivity.this::finish);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setScreenLockParams(getWindow());
        super.onCreate(savedInstanceState);
        permissionCoordinator = new CallPermissionCoordinator(this, acceptCall -> {
            if (acceptCall) {
                CallStore.getShared().accept(null);
            }
            return Unit.INSTANCE;
        }, () -> {
            endCall();
            return Unit.INSTANCE;
        });
        LinearLayout buttons = new LinearLayout(this);
        Button accept = new Button(this);
        accept.setText("Accept");
        accept.setOnClickListener(v -> permissionCoordinator.request(true));
        Button hangup = new Button(this);
        hangup.setText("Hang up");
        hangup.setOnClickListener(v -> endCall());
        buttons.addView(accept);
        buttons.addView(hangup);
        setContentView(buttons);
        CallStore.getShared().addListener(callListener);
        // A request left waiting goes on once the page is resumed again (e.g. back from the permission page).
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                permissionCoordinator.resumePendingRequest();
            }
        });
        if (CallStore.getShared().getObserverState().getSelfInfo().getValue().getStatus() == CallParticipantStatus.None) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        permissionCoordinator.invalidate();
        CallStore.getShared().removeListener(callListener);
        super.onDestroy();
    }

    /** A ringing callee refuses the call; anyone else hangs up. */
    private void endCall() {
        CallStore callStore = CallStore.getShared();
        CallParticipantInfo self = callStore.getObserverState().getSelfInfo().getValue();
        if (self.getStatus() == CallParticipantStatus.Waiting
                && !self.getId().equals(callStore.getObserverState().getActiveCall().getValue().getInviterId())) {
            callStore.reject(null);
        } else if (self.getStatus() != CallParticipantStatus.None) {
            callStore.hangup(null);
        }
        finish();
    }
}
