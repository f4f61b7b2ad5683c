// Stand-in for the gkid SecureSDK (native lesson-asset codec and request fingerprint); no codec here.
package com.gkid.gkid.utils;

import android.content.res.AssetManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class SecureSDK {

    private SecureSDK() {
    }

    /** Lesson assets come as they are: the text of the given bytes. */
    public static String decodeWithoutRx(AssetManager assets, byte[] data) {
        return data == null ? "" : new String(data, StandardCharsets.UTF_8);
    }

    /** SHA-256 of the data, as hex. */
    public static String fingerprint(AssetManager assets, byte[] data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data == null ? new byte[0] : data);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
