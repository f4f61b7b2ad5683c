/*
 * Static helpers that drive Android's AudioManager, NotificationManager and Vibrator for the
 * music, voice-call and system streams, the audio mode, the speakerphone and a repeating
 * vibration. Each method looks up the system service from the given Context on every call and
 * keeps no state of its own apart from the fixed vibration pattern. Most methods wrap their work
 * in a try block, print or log any exception and return a fallback value instead of throwing. The
 * check*Volume methods only ever raise a stream toward a fraction of its maximum, and forceSpeaker
 * does the work of setCommunicationMode(true) and enableSpeaker in one step.
 */
package com.gardenor.basiclib.util;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.gardenor.basiclib.common.utils.log.AppLog;

public class AudioUtil {

    /**
     * Prefix for every AppLog line written by this class.
     */
    public static final String TAG = "AudioManagerUtil";

    /**
     * Passed to Vibrator.vibrate as a timing pattern in milliseconds; six entries make three
     * off/on pairs of half a second each.
     */
    private static long[] VIBRATE_PATTERN = {500, 500, 500, 500, 500, 500};//静止时长、振动时长
    /**
     * After the first pass the pattern restarts from entry 1. The initial 500 ms pause therefore
     * happens only once, and the vibration keeps looping until stopVibrate cancels it.
     */
    private static int VIBRATE_REPEAT_INDEX = 1;

    /**
     * Sets the music stream to the absolute index i with no flags, so no volume panel appears; i
     * is expected to lie between 0 and getMusicMaxVolume.
     */
    public static void setMusicVolume(Context context, int i) {
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true switches to MODE_IN_COMMUNICATION and false goes to MODE_NORMAL. The previous mode is
     * not remembered, so leaving always lands on MODE_NORMAL even if another mode was active
     * before entering.
     */
    public static void setCommunicationMode(Context context, boolean isEnter) {
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            if (isEnter) {
                audiomanage.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audiomanage.setMode(AudioManager.MODE_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the music stream's maximum index, or 7 when the lookup throws, so a caller scaling
     * by it still gets a nonzero value.
     */
    public static int getMusicMaxVolume(Context context) {
        int retv = 7;
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            retv = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retv;
    }

    /**
     * Returns the current music index, or 0 if the lookup fails.
     */
    public static int getMusicVolume(Context context) {
        int retv = 0;
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            retv = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retv;
    }

    /**
     * Lowers the music stream by one step; FLAG_SHOW_UI makes the system volume panel appear.
     */
    public static void decreaseMusicVolume(Context context) {
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Raises the music stream by one step with the system volume panel shown.
     */
    public static void increaseMusicVolume(Context context) {
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showMusicVolumeUi(Context context) {
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // ADJUST_TOGGLE_MUTE flips the music stream's mute state as well as showing the panel,
            // so a second call restores the first state.
            audiomanage.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_TOGGLE_MUTE, AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the voice-call stream's current index, or 0 on failure.
     */
    public static int getCallVolume(Context context) {
        int retv = 0;
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            retv = audiomanage.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retv;
    }

    /**
     * Sets the voice-call stream to the absolute index i without showing the volume panel.
     */
    public static void setCallVolume(Context context, int i) {
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            audiomanage.setStreamVolume(AudioManager.STREAM_VOICE_CALL, i, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the voice-call stream's maximum index; unlike getMusicMaxVolume the fallback here is
     * 0.
     */
    public static int getCallMaxVolume(Context context) {
        int retv = 0;
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            retv = audiomanage.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retv;
    }

    /**
     * 检查通话通道音量，低于最大音量的 percentage 比例时调至该比例
     *
     * @param context
     * @param percentage 目标比例
     */

    public static void checkCallVolume(Context context, final float percentage) {
        // A null context makes this a no-op rather than an exception.
        if (context == null) return;
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            final int maxCallLevel = audiomanage.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            final int oldVolume = audiomanage.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            // Example: a maximum of 15 and a percentage of 0.5 give a target of 7.5.
            float targetLevel = ((float) maxCallLevel * percentage);
            // Only raises the level: a current level of 5 becomes 7.5, while a current level of 10
            // stays 10, so a louder setting is never lowered.
            float newLevel = oldVolume < targetLevel ? targetLevel : oldVolume;
            // The current level is read again for the log rather than reusing oldVolume, and the
            // audio mode is logged alongside it.
            AppLog.info(TAG + " checkCallVolume before: max=" + maxCallLevel + ", cur=" + audiomanage.getStreamVolume(AudioManager.STREAM_VOICE_CALL) + ", target=" + targetLevel + ", mode=" + audiomanage.getMode());
            // The cast truncates, so 7.5 becomes index 7. When the current level already meets the
            // target, the same value is written back.
            audiomanage.setStreamVolume(AudioManager.STREAM_VOICE_CALL, (int) newLevel, 0);
            AppLog.info(TAG + " checkCallVolume after: cur=" + audiomanage.getStreamVolume(AudioManager.STREAM_VOICE_CALL) + " (STREAM_VOICE_CALL 通常只在 MODE_IN_COMMUNICATION 下生效)");
        } catch (Exception e) {
            AppLog.error(TAG + " checkCallVolume error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 检查音乐通道音量，低于最大音量的 percentage 比例时调至该比例
     *
     * @param context
     * @param percentage 目标比例
     */

    public static void checkMusicVolume(Context context, final float percentage) {
        if (context == null) return;
        try {
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            final int maxLevel = audiomanage.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final int oldVolume = audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC);
            float targetLevel = ((float) maxLevel * percentage);
            // Same only-raise rule as checkCallVolume. With a maximum of 15 and a percentage of
            // 0.6 the target is 9.0, so a level of 4 becomes 9 and a level of 12 stays 12.
            float newLevel = oldVolume < targetLevel ? targetLevel : oldVolume;
            AppLog.info(TAG + " checkMusicVolume before: max=" + maxLevel + ", cur=" + audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC) + ", target=" + targetLevel + ", mode=" + audiomanage.getMode());
            // No flags are passed, so no panel is shown, and any fractional target is truncated by
            // the cast.
            audiomanage.setStreamVolume(AudioManager.STREAM_MUSIC, (int) newLevel, 0);
            AppLog.info(TAG + " checkMusicVolume after: cur=" + audiomanage.getStreamVolume(AudioManager.STREAM_MUSIC));
        } catch (Exception e) {
            AppLog.error(TAG + " checkMusicVolume error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 检查系统通道音量，低于最大音量的 percentage 比例时调至该比例；
     * 没有勿扰策略权限时跳过
     *
     * @param context
     * @param percentage 目标比例
     */

    public static void checkSystemVolume(Context context, final float percentage) {
        if (context == null) return;
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A null NotificationManager does not block the change. Only missing Do Not Disturb
            // policy access ends the method early, before any volume is read.
            if (notificationManager != null && !notificationManager.isNotificationPolicyAccessGranted()) {
                AppLog.info(TAG + " checkSystemVolume skipped: no DND policy access, cannot change STREAM_SYSTEM");
                return;
            }
            AudioManager audiomanage = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            final int maxLevel = audiomanage.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
            final int oldLevel = audiomanage.getStreamVolume(AudioManager.STREAM_SYSTEM);
            float targetLevel = ((float) maxLevel * percentage);
            // Same only-raise comparison as the other check methods, applied to STREAM_SYSTEM; the
            // ringer mode is logged in place of the audio mode.
            float newLevel = oldLevel < targetLevel ? targetLevel : oldLevel;
            AppLog.info(TAG + " checkSystemVolume before: max=" + maxLevel + ", cur=" + audiomanage.getStreamVolume(AudioManager.STREAM_SYSTEM) + ", target=" + targetLevel + ", ringerMode=" + audiomanage.getRingerMode());
            audiomanage.setStreamVolume(AudioManager.STREAM_SYSTEM, (int) newLevel, 0);
            AppLog.info(TAG + " checkSystemVolume after: cur=" + audiomanage.getStreamVolume(AudioManager.STREAM_SYSTEM));
        } catch (Exception e) {
            AppLog.error(TAG + " checkSystemVolume error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * There is no null check or try block here, so context must be non-null. Returns true only for
     * RINGER_MODE_SILENT, so vibrate mode counts as not silent.
     */
    public static boolean isSilentMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {//静音模式
            return true;
        }
        return false;
    }

    /**
     * Returns true only for RINGER_MODE_VIBRATE; like isSilentMode, it needs a non-null context.
     */
    public static boolean isVibrateMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {//响铃模式为振动
            return true;
        }
        return false;
    }

    /**
     * Starts the looping pattern set up by VIBRATE_PATTERN and VIBRATE_REPEAT_INDEX; when no
     * vibrator service is returned, nothing happens.
     */
    public static void startVibrate(Context context) {
        try {

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_PATTERN, VIBRATE_REPEAT_INDEX);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Cancels the device vibrator's current vibration, including the endless loop started by
     * startVibrate.
     */
    public static void stopVibrate(Context context) {
        try {

            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开启扬声器
     */
    public static void enableSpeaker(Context context) {
        if (context == null) return;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The mode and the previous speaker state are logged before the change, so the before
            // and after lines together show whether the call took effect.
            AppLog.info(TAG + " enableSpeaker before: mode=" + audioManager.getMode() + ", speakerOn=" + audioManager.isSpeakerphoneOn());
            audioManager.setSpeakerphoneOn(true);
            AppLog.info(TAG + " enableSpeaker after: speakerOn=" + audioManager.isSpeakerphoneOn());
        } catch (Exception e) {
            AppLog.error(TAG + " enableSpeaker error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 关闭扬声器
     */
    public static void disableSpeaker(Context context) {
        if (context == null) return;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Logged like enableSpeaker so the two log lines can be compared.
            AppLog.info(TAG + " disableSpeaker before: mode=" + audioManager.getMode() + ", speakerOn=" + audioManager.isSpeakerphoneOn());
            audioManager.setSpeakerphoneOn(false);
            AppLog.info(TAG + " disableSpeaker after: speakerOn=" + audioManager.isSpeakerphoneOn());
        } catch (Exception e) {
            AppLog.error(TAG + " disableSpeaker error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 强制切到通信模式并开启扬声器
     */
    public static void forceSpeaker(Context context) {
        if (context == null) return;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The old mode is only logged, not restored; undoing this takes
            // setCommunicationMode(context, false) plus disableSpeaker.
            int oldMode = audioManager.getMode();
            // The mode is switched before the speakerphone is turned on, so the speaker route is
            // set while already in communication mode.
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            AppLog.info(TAG + " forceSpeaker: oldMode=" + oldMode + " -> MODE_IN_COMMUNICATION, speakerOn=" + audioManager.isSpeakerphoneOn());
        } catch (Exception e) {
            AppLog.error(TAG + " forceSpeaker error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 切换扬声器状态
     */
    public static void toggleSpeaker(Context context) {
        if (context == null) return;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Reads the current state here and then delegates. The before and after log lines
            // therefore come from enableSpeaker or disableSpeaker, each of which fetches the
            // AudioManager again.
            if (audioManager.isSpeakerphoneOn()) {
                disableSpeaker(context);
            } else {
                enableSpeaker(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否开启扬声器
     */
    public static boolean isSpeakerOn(Context context) {
        // Returns false for a null context or any failure, so false means either that the speaker
        // is off or that the state could not be read.
        if (context == null) return false;
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            return audioManager.isSpeakerphoneOn();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
