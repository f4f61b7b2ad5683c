/*
 * Packs a role type into the top byte of a numeric uid, and tests a uid string for types 1, 4, 6
 * or 7.
 */
package com.gardenor.basiclib.acmesdk.blitz.core;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.ScoreUtils;

/**
 * 角色判断
 */
public interface BlitzRole {
    
    int ROLE_TYPE_1 = 1;
    int ROLE_TYPE_7 = 7;

    int ROLE_TYPE_4 = 4;
    int ROLE_TYPE_6 = 6;

    /** 编码Uid
     * @param uid 用户Id
     * @param type 角色类型*/
    static long encodeUid(long uid, long type) {
        // Type 7 with uid 123 gives 504403158265495675; the OR mixes any uid bits already at
        // position 56 or above into the type.
        return uid | (type << 56);
    }

    /** 是否是老师Uid */
    static boolean isTeacherUid(String uid) {
        AppLogger.logTagged("blitz", "isTea uid:" + uid);
        if (TextUtils.isEmpty(uid)) {
            return false;
        }
        // Unparseable text and "0" both give 0, so both return false.
        long id = ScoreUtils.parseLongOrDefault(uid, 0);
        if (id == 0) {
            return false;
        }
        // This is an arithmetic shift, so a negative id gives a negative type and never matches.
        int type = (int) (id >> 56);
        AppLogger.logTagged("blitz", "isTea type:" + type);

        boolean isTea = false;
        if (type == ROLE_TYPE_1 || type == ROLE_TYPE_7 || type == ROLE_TYPE_4 || type == ROLE_TYPE_6) {
            isTea = true;
        }
        return isTea;
    }
}
