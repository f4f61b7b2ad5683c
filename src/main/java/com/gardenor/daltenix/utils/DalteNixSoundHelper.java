/*
 * Plays the module's raw audio prompts through SoundPlayer and opens one prompt as a file
 * descriptor for callers that play it themselves. Three prompts have language variants picked from
 * the app environment: debug builds use the _ar resource, test builds the unsuffixed one, and any
 * other build the _en one.
 */
package com.gardenor.daltenix.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.SoundPlayer;

public class DalteNixSoundHelper {
    /**
     * The three cache and lifecycle methods have empty bodies, so calling them has no effect.
     */
    public static void warmUpSounds(Context context) {
    }

    public static void clearSoundCache(Context context) {
    }

    public static void releaseSounds(Context context) {
    }

    public static void playReadyCanGoldCoin(Context context) {
        int resId = R.raw.ready_can_gold_coin_en;
        // Debug is checked first, so a build that is both debug and test gets the _ar clip.
        if (AppGlobals.isDebug()){
            resId = R.raw.ready_can_gold_coin_ar;
        }else if (AppGlobals.isTestEnv()){
            resId = R.raw.ready_can_gold_coin;
        }
        SoundPlayer.playSound(context, resId,0);
    }


    public static void playPbHomeBeanStart(Context context) {
        SoundPlayer.playSound(context, R.raw.pb_home_bean_start,0);
    }

    public static void playPbHomeBeanEnd(Context context) {
        SoundPlayer.playSound(context, R.raw.pb_home_bean_end,0);
    }

    public static void playBookNeedStudyPre(Context context) {
        int resId = R.raw.book_need_study_pre_en;
        if (AppGlobals.isDebug()) {
            resId = R.raw.book_need_study_pre_ar;
        }else if (AppGlobals.isTestEnv())  {
            resId = R.raw.book_need_study_pre;
        }
        SoundPlayer.playSound(context, resId, 0);
    }

    public static AssetFileDescriptor getReadFindErrorWordFd(Context context) {
        int resId = R.raw.read_find_error_word_en;
        try {
            if (AppGlobals.isDebug()) {
                resId = R.raw.read_find_error_word_ar;
            } else if(AppGlobals.isTestEnv()) {
                resId = R.raw.read_find_error_word;
            }
            // Any failure, such as a resource that cannot be opened as a descriptor, is caught and
            // returns null, so callers must check for it.
            return context.getResources().openRawResourceFd(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
