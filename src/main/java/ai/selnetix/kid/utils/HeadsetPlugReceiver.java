/*
 * Picks and records the audio output route (wired headset, Bluetooth headset profile, Bluetooth
 * A2DP, or loudspeaker) and keeps it current as headsets and calls come and go. setSpeaker is the
 * one place that detects the route, sets the AudioManager mode and speakerphone, and stores the
 * choice in the static speakerMode. checkSpeaker later compares speakerMode against the live
 * device state. An instance listens for wired-plug broadcasts, Bluetooth headset broadcasts and
 * call-state changes, and each event reruns setSpeaker and then setDiscardMills, which reads
 * speakerMode and so must run after it. checkVolume separately scales the voice-call volume to
 * match the music volume.
 */
package ai.selnetix.kid.utils;

import ai.selnetix.kid.data.FeatureRsp;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.util.Log;

import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ReceiverUtil;

public class HeadsetPlugReceiver extends BroadcastReceiver {

    private static final String TAG = "HeadsetPlugReceiver";
    private static final int MODE_SPEAKER = 0;  // 扬声器
    private static final int MODE_HEADSET = 1;  // 耳机
    private static final int MODE_BT_HEADSET = 2; // 蓝牙手机模式
    private static final int MODE_BT_A2DP = 3; // 蓝牙A2DP模式
    /**
     * When true, setDiscardMills may pass the feature's leading-discard length to the recorder; it
     * is set only through the constructor.
     */
    private boolean needDiscard = false; // 需要去首部静音

    /**
     * Static, so every instance and every static helper shares it; it holds one of the MODE_
     * constants and reads as MODE_SPEAKER until setSpeaker first runs.
     */
    private static int speakerMode;

    private Context context;

    /**
     * 检查当前输出设备是否与记录的模式一致，不一致则重新设置
     *
     * @param context
     */
    public static void checkSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A mismatch between the recorded mode and the live device leads to a full setSpeaker,
        // which detects the route again rather than restoring the old one. For example, a recorded
        // MODE_BT_A2DP whose link has dropped ends in whichever setSpeaker branch now matches.
        switch (speakerMode) {
            case MODE_SPEAKER:
                boolean speakerOn = audioManager.isSpeakerphoneOn();
                if (!speakerOn) {
                    setSpeaker(context);
                }
                break;
            case MODE_HEADSET:
                boolean headsetOn = audioManager.isWiredHeadsetOn();
                if (!headsetOn) {
                    setSpeaker(context);
                }
                break;
            case MODE_BT_HEADSET:
                if (!hasBluetoothHeadset()) {
                    setSpeaker(context);
                }
                break;
            case MODE_BT_A2DP:
                if (!hasBluetoothA2DP()) {
                    setSpeaker(context);
                }
                break;
        }
    }

    /**
     * Sync the voice call volume with the music volume when echo cancelling is needed
     */
    public static void checkVolume(Context context) {
        FeatureManager featureManager = FeatureManager.getInstance();
        // Nothing changes unless echo cancelling is required.
        if (!featureManager.needEchoCancelling()) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int musicMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int callMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int callVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        // With music at its maximum, the call stream is simply pinned to its own maximum.
        if (musicMaxVolume == musicVolume) {
            if (callMaxVolume != callVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, callMaxVolume, 0);
                LevelLogger.logFileOnly(TAG, "setStreamVolume voice call to max " + callMaxVolume);
            }
        } else {
            // Scales the music volume onto the call range and rounds up any fraction above about
            // 0.01. With music at 7 of 15 and a call maximum of 5, 5*7/15 = 2.33, plus 0.49 is
            // 2.82, which rounds to 3. An exact 2.0 becomes 2.49 and stays 2, and music at 0 gives
            // 0.
            int expectVolume = Math.round((float) callMaxVolume * musicVolume / musicMaxVolume + 0.49f);
            expectVolume = Math.min(expectVolume, callMaxVolume);
            // Writes only when the value differs, so repeated calls at a stable volume change
            // nothing; flag 0 shows no volume UI.
            if (expectVolume != callVolume) {
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, expectVolume, 0);
                LevelLogger.logFileOnly(TAG, "setStreamVolume voice call to " + expectVolume);
            }
        }
    }

    public static boolean hasBluetoothA2DP() {
        // Without the Bluetooth connect permission, reports no device instead of querying the
        // adapter.
        if (!PermissionUtil.hasBluetoothConnectPermission()) {
            return false;
        }
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        boolean isConnected = false;
        // A missing or disabled adapter counts as not connected, and only STATE_CONNECTED counts,
        // so the connecting and disconnecting states read as false.
        if (ba != null && ba.isEnabled()) {
            int a2dp = ba.getProfileConnectionState(BluetoothProfile.A2DP);
            isConnected = a2dp == BluetoothProfile.STATE_CONNECTED;
        }
        LevelLogger.logInfo(TAG, "hasBluetoothA2DP " + isConnected);
        return isConnected;
    }

    public static boolean hasBluetoothHeadset() {
        // Same checks as hasBluetoothA2DP, but against the HEADSET profile.
        if (!PermissionUtil.hasBluetoothConnectPermission()) {
            return false;
        }
        BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
        boolean isConnected = false;
        if (ba != null && ba.isEnabled()) {
            int headset = ba.getProfileConnectionState(BluetoothProfile.HEADSET);
            isConnected = headset == BluetoothProfile.STATE_CONNECTED;
        }
        LevelLogger.logInfo(TAG, "hasBluetoothHeadset " + isConnected);
        return isConnected;
    }

    public static boolean isHeadsetConnected(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Counts a wired headset or a Bluetooth headset-profile device; a device that only has
        // A2DP returns false.
        boolean isWiredHeadsetConnected = audioManager.isWiredHeadsetOn();
        if (isWiredHeadsetConnected) {
            return true;
        }
        boolean isBTHeadsetConnected = hasBluetoothHeadset();
        return isBTHeadsetConnected;
    }

    public static void setBluetoothOn(Context context, boolean on) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (on) {
            // If SCO is already on it is stopped first, so turning it on restarts the SCO link.
            if (audioManager.isBluetoothScoOn()) {
                audioManager.stopBluetoothSco();
            }
            audioManager.setBluetoothScoOn(true);
            audioManager.startBluetoothSco();
        } else {
            audioManager.stopBluetoothSco();
        }
        LevelLogger.logInfo(TAG, "setBluetoothOn " + on);
    }

    /**
     * Set up the speaker mode according to the headset state
     *
     * @param context
     */
    public static void setSpeaker(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        FeatureManager featureManager = FeatureManager.getInstance();
        boolean needEc = featureManager.needEchoCancelling();

        // Priority is wired headset, then Bluetooth headset profile, then A2DP, then the
        // loudspeaker, and the first match wins.
        boolean isWiredHeadsetOn = audio.isWiredHeadsetOn();
        if (isWiredHeadsetOn) {
            speakerMode = MODE_HEADSET;
            // Uses communication mode only when echo cancelling is needed, and turns the
            // speakerphone off so sound goes to the wired headset.
            audio.setMode(needEc ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            audio.setSpeakerphoneOn(false);
        } else if (hasBluetoothHeadset()) {
            // Both Bluetooth routes use normal mode and leave the speakerphone setting untouched.
            audio.setMode(AudioManager.MODE_NORMAL);
            speakerMode = MODE_BT_HEADSET;
        } else if (hasBluetoothA2DP()) {
            audio.setMode(AudioManager.MODE_NORMAL);
            speakerMode = MODE_BT_A2DP;
        } else {
            // Fallback when nothing is attached: the loudspeaker goes on, with the same
            // echo-cancel mode choice as the wired case.
            speakerMode = MODE_SPEAKER;
            audio.setMode(needEc ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
            audio.setSpeakerphoneOn(true);
        }

        LevelLogger.logInfo(TAG, "setSpeaker mode = " + speakerMode + ", needEc = " + needEc);
    }

    /**
     * Created with the receiver and reused by register and unregister.
     */
    private MyPhoneCallListener callListener = new MyPhoneCallListener();


    public HeadsetPlugReceiver(Context context, boolean needDiscard) {
        this.context = context;
        this.needDiscard = needDiscard;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        LevelLogger.logInfo(TAG, "action : " + action);
        // 蓝牙耳机连接状态变化
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            // Runs off the main thread because it sleeps 500 ms, which gives the profile state
            // time to settle before setSpeaker reads it. setDiscardMills runs second so it sees
            // the new speakerMode.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // wait briefly before checking the state
                        Thread.sleep(500);
                        // check state
                        setSpeaker(context);
                        setDiscardMills(FeatureManager.getInstance().getFeatureRsp());
                    } catch (InterruptedException e) {
                        LevelLogger.logThrowable(TAG, e);
                    }
                }
            }).start();
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // State 0 (unplugged) and state 1 (plugged) both rerun setSpeaker, which reads the
            // device itself. A missing extra or any other value skips it, but the discard length
            // is still refreshed.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", 0) == 0) {
                    setSpeaker(context);
                } else if (intent.getIntExtra("state", 0) == 1) {
                    setSpeaker(context);
                }
            }
            setDiscardMills(FeatureManager.getInstance().getFeatureRsp());
        }
    }

    public void register(Context context) {
        try {
            // One filter covers both the wired plug action and the Bluetooth headset connection
            // change that onReceive handles.
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            ReceiverUtil.registerReceiverCompat(context, this, filter);
            callListener.register(context, new MyPhoneCallListener.CallListener() {
                // Set by onCalling or onCallRinging, so onCallFinished restores the route only
                // after one of them has fired; it then clears the flag.
                boolean isCalling = false;

                @Override
                public void onCalling() {
                    isCalling = true;
                }

                @Override
                public void onCallRinging() {
                    isCalling = true;
                }

                @Override
                public void onCallFinished() {
                    if (isCalling) {
                        setSpeaker(context);
                    }
                    isCalling = false;
                }
            });
            // Applies the route and discard length at once, so both are valid before the first
            // broadcast arrives. Any failure during registration is logged, not thrown.
            setSpeaker(context);
            setDiscardMills(FeatureManager.getInstance().getFeatureRsp());
        } catch (Exception e) {
            Log.e(TAG, "register()", e);
        }
    }

    public void setDiscardMills(FeatureRsp featureRsp) {
        VadRecordHelper voiceRecord = VadRecordHelper.getInstance();
        // Defaults to 0 ms. The feature value applies only when needDiscard is set, the route is
        // the loudspeaker or A2DP, and a feature response exists.
        long discard_ms = 0L;
        if (needDiscard
                && speakerMode != MODE_HEADSET
                && speakerMode != MODE_BT_HEADSET
                && featureRsp != null) {
            discard_ms = featureRsp.getDiscard_ms();
        }
        voiceRecord.setDiscardMills(discard_ms);
    }

    public void unregister(Context context) {
        try {
            // Stops the call callbacks first, then the broadcasts, and finally returns the audio
            // mode to normal. An exception in any step skips the steps after it.
            callListener.unregister(context);
            context.unregisterReceiver(this);
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audio.setMode(AudioManager.MODE_NORMAL);
        } catch (Exception e) {
            Log.e(TAG, "unregister()", e);
        }
    }

}
