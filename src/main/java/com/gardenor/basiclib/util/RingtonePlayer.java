/*
 * Plays the device's default ringtone and stops it, keeping the current Ringtone in one field so
 * that a new play can first stop the old one.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

public class RingtonePlayer {

    Ringtone ringtone;
    public void playRingtone(Context appContext) {
        // Stopping the earlier ringtone first keeps two from sounding at once when playRingtone is
        // called repeatedly.
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(appContext, notification);
        if (ringtone != null) {
            // The looping and volume setters exist only from API 28; on older versions the tone
            // plays at its default settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(true);
                ringtone.setVolume(1);
            }
            ringtone.play();
        }
    }

    public void stopRingtone() {
        // The field is kept after stopping, so a second stop does nothing and the next play
        // replaces it.
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

}
