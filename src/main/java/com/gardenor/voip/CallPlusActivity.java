package com.gardenor.voip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.gardenor.appstub.app.bean.TalkEvent;
import com.gardenor.appstub.voip.manager.CallOverlayManger;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.util.ArrayList;
import java.util.List;

import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.gardenor.voip.databinding.CallPlusBinding;

/**
 * 融云语音通话页：显示来电人、通话状态和时长，提供接听、挂断、静音、免提和缩小为悬浮窗。通话状态由
 * RongCallManager 通过 TalkEvent 通知（1000 状态文字、1001 结束、1002 接通、1003 超时）。
 */
@Route(path = "/voip/CallPlusActivity")
public class CallPlusActivity extends AppCompatActivity {

    private CallPlusBinding binding;
    private boolean micEnabled = true;
    private boolean speakerEnabled;

    /**
     * Opens the call page from outside an activity, for a call that came in through the app.
     */
    public static void startCallPlusActivity(Context context) {
        Context from = context != null ? context : com.gardenor.basiclib.common.utils.AppDeviceInfo.getAppContext();
        Intent intent = new Intent(from, CallPlusActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(RongCallManager.ACTIVITY_FROM_SOURCE, RongCallManager.SOURCE_APP);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CallPlusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EventBus.getDefault().register(this);
        // Returning from the overlay: the floating window goes away while the page is shown, and
        // the answered call's mic and speaker states are shown again.
        if (RongCallManager.callAccepted) {
            micEnabled = CallOverlayManger.getInstance().micState;
            speakerEnabled = CallOverlayManger.getInstance().speakerState;
        }
        GlobalParams.isHotUpdate = false;
        bindCaller();
        binding.editRemoteUser.setVisibility(GlobalParams.isTestEnv() ? View.VISIBLE : View.GONE);
        binding.mediaTypeText.setText(R.string.voip_media_audio_rong);
        binding.startCallLayout.setOnClickListener(v -> onStartClicked());
        binding.hangupCallLayout.setOnClickListener(v -> hangup());
        binding.micLayout.setOnClickListener(v -> toggleMic());
        binding.speakerLayout.setOnClickListener(v -> toggleSpeaker());
        binding.zoomOutIcon.setOnClickListener(v -> zoomOut());
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        bindCaller();
        handleIntent(intent);
    }

    /**
     * The accept action of the incoming-call notification answers at once.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && RongCallManager.ACTION_ACCEPT_CALL.equals(intent.getAction())) {
            GlobalParams.scoreFour = "1";
            accept();
        }
    }

    private void bindCaller() {
        RCCallPlusSession session = RCCallPlusClient.getInstance().getCurrentCallSession();
        String callerId = session != null ? session.getCallerUserId() : "";
        String name = getString(R.string.voip_default_caller_rong);
        if (RongCallManager.voipUserInfo != null) {
            if (!TextUtils.isEmpty(RongCallManager.voipUserInfo.nickName)) {
                name = RongCallManager.voipUserInfo.nickName;
            }
            if (!TextUtils.isEmpty(RongCallManager.voipUserInfo.avatar)) {
                Glide.with(this).load(RongCallManager.voipUserInfo.avatar).into(binding.userAvatar);
            }
        }
        binding.removeUserNameText.setText(name);
        binding.userIdTagText.setText(callerId);
        if (RongCallManager.callAccepted) {
            showConnected();
        } else if (session != null) {
            binding.callStateText.setText(R.string.voip_state_inviting_you_voice_call);
            binding.startCallLayout.setVisibility(View.VISIBLE);
        } else {
            binding.callStateText.setText("");
            binding.startCallLayout.setVisibility(GlobalParams.isTestEnv() ? View.VISIBLE : View.GONE);
        }
        binding.micText.setText(micEnabled ? R.string.voip_mic_on_rong : R.string.voip_mic_off_rong);
        binding.speakerText.setText(speakerEnabled ? R.string.voip_speaker_on_rong : R.string.voip_speaker_off_rong);
        binding.micIcon.setSelected(!micEnabled);
        binding.speakerIcon.setSelected(speakerEnabled);
    }

    /**
     * With a call ringing the button answers it; without one (test builds) it calls the user id
     * typed in.
     */
    private void onStartClicked() {
        if (RCCallPlusClient.getInstance().getCurrentCallSession() != null) {
            GlobalParams.scoreFive = "1";
            accept();
            return;
        }
        String userId = binding.editRemoteUser.getText().toString().trim();
        if (TextUtils.isEmpty(userId) || !RongCallManager.getInstance().prepareOutgoingCall()) {
            return;
        }
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        RCCallPlusClient.getInstance().startCall(userIds, RCCallPlusType.PRIVATE, RCCallPlusMediaType.AUDIO);
        binding.callStateText.setText(R.string.voip_state_calling);
        binding.startCallLayout.setVisibility(View.GONE);
    }

    private void accept() {
        if (RongCallManager.getInstance().acceptCall()) {
            binding.callStateText.setText(R.string.voip_state_connecting);
            binding.startCallLayout.setVisibility(View.GONE);
        }
    }

    private void hangup() {
        RongCallManager.cancelNotifications();
        RongCallManager.getInstance().ringer.stopRingtone();
        if (TextUtils.isEmpty(RongCallManager.currentCallId)) {
            RCCallPlusClient.getInstance().hangup();
        } else {
            RCCallPlusClient.getInstance().hangup(RongCallManager.currentCallId);
        }
        finish();
    }

    private void toggleMic() {
        micEnabled = !micEnabled;
        RCCallPlusClient.getInstance().enableMicrophone(micEnabled);
        binding.micText.setText(micEnabled ? R.string.voip_mic_on_rong : R.string.voip_mic_off_rong);
        binding.micIcon.setSelected(!micEnabled);
        CallOverlayManger.getInstance().micState = micEnabled;
    }

    private void toggleSpeaker() {
        speakerEnabled = !speakerEnabled;
        RCCallPlusClient.getInstance().enableSpeaker(speakerEnabled);
        binding.speakerText.setText(speakerEnabled ? R.string.voip_speaker_on_rong : R.string.voip_speaker_off_rong);
        binding.speakerIcon.setSelected(speakerEnabled);
        CallOverlayManger.getInstance().speakerState = speakerEnabled;
    }

    /**
     * Leaves the call running in a floating window that shows its duration and reopens this page.
     */
    private void zoomOut() {
        if (!RongCallManager.callAccepted) {
            return;
        }
        GlobalParams.isHotUpdate = true;
        CallOverlayManger.getInstance().micState = micEnabled;
        CallOverlayManger.getInstance().speakerState = speakerEnabled;
        CallOverlayManger.getInstance().showCallOverlay(this, binding.timeText.getText().toString());
        finish();
    }

    private void showConnected() {
        binding.callStateText.setText(R.string.voip_state_on_call_rong);
        binding.startCallLayout.setVisibility(View.GONE);
        RongCallManager.getInstance().startKeepAliveService();
        CallOverlayManger.getInstance().startTimer(time -> binding.timeText.setText(time));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkEvent(TalkEvent event) {
        switch (event.cmd) {
            case RongCallManager.EVENT_CALL_STATE_CHANGED:
                if (event.data instanceof String && !TextUtils.isEmpty((String) event.data)) {
                    binding.callStateText.setText((String) event.data);
                }
                break;
            case RongCallManager.EVENT_CALL_ANSWERED:
                showConnected();
                break;
            case RongCallManager.EVENT_CALL_END:
            case RongCallManager.EVENT_CALL_TIMEOUT:
                if (!GlobalParams.isHotUpdate) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (!GlobalParams.isHotUpdate) {
            CallOverlayManger.getInstance().setTimerCallBack(null);
            RongCallManager.getInstance().stopKeepAliveService();
        }
        super.onDestroy();
    }
}
