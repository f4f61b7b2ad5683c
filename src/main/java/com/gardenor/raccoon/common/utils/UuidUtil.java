/*
 * Returns a random UUID in its standard 36-character hyphenated string form.
 */
package com.gardenor.raccoon.common.utils;

import java.util.UUID;

public class UuidUtil {


    /**
     * 功能描述: 生成uuid
     *
     * @return java.lang.String
     */
    public static String generateUuid() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }

}
