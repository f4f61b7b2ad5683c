/*
 * Computes MD5 digests of strings and files and writes them as hex text. The two string methods
 * give lower-case hex, and printMd5 also prints the 32-digit and middle 16-digit forms to standard
 * output. fileMd5 reads the file in 1024-byte chunks and returns upper-case hex through
 * toHexUpper. If MD5 is unavailable, the string methods return "", and any failure in fileMd5
 * gives null.
 */
package com.gardenor.basiclib.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    public static String printMd5(String str) {
        byte[] digest = null;
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same non-ASCII text hashes
            // differently under a different default.
            md.update(str.getBytes());
            digest = md.digest();
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < digest.length; i++) {
                int v = digest[i];
                // Adding 256 maps a signed byte into 0..255, so -1 becomes 255 and prints as ff.
                // Values below 16 get a leading 0 so that each byte takes two digits.
                if (v < 0) {
                    v += 256;
                }
                if (v < 16) {
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(v));
            }

            result = hexString.toString();
            System.out.println("MD5(" + str + ",32) = " + result);
            // Characters 8 to 23 of the 32-digit hex make up the 16-digit form.
            System.out.println("MD5(" + str + ",16) = " + hexString.toString().substring(8, 24));
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        return result;
    }
    // 字节数组转大写十六进制字符串
    private static String toHexUpper (byte[] messageDigest) {
        StringBuilder hexString = new StringBuilder("");
        // Null or empty input returns null instead of an empty string.
        if (null == messageDigest || messageDigest.length <= 0) {
            return null;
        }
        for (byte aMessageDigest : messageDigest) {
            // Masking with 0xFF gives the unsigned value. Example: byte 0x0A gives "a", which is
            // padded to "0a" and then upper-cased to "0A".
            int digestInt = aMessageDigest & 0xFF;
            String hexString2 = Integer.toHexString(digestInt);
            if (hexString2.length() < 2) {
                hexString.append(0);
            }
            hexString.append(hexString2);
        }
        return hexString.toString().toUpperCase();
    }

    /**
     * 字符串进行 32位 md5 加密
     */
    public static String md5Hex(String seriaString) {
        String Ml = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] array = md5.digest(seriaString.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte item : array) {
                String ciphertext = Integer.toHexString(item & 0xff);

                if (ciphertext.length() == 1) {
                    sb.append("0");
                }
                sb.append(ciphertext);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // This is reached only when MD5 is unavailable, and it returns "".
        return Ml;
    }

    // 计算文件的 md5，非文件时返回 null
    public static String fileMd5(File file) {
        // Directories and missing paths return null without opening a stream.
        if (!file.isFile()) {
            return null;
        }
        int len = 0;
        byte[] buffer = new byte[1024];
        String md5Value = null;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(file)) {
                // Only the len bytes actually read are digested, so a short last chunk does not
                // hash leftover buffer content.
                while ((len = in.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
            }
            md5Value = toHexUpper(digest.digest());
        } catch (Exception e) {
            // Any read or digest failure leaves md5Value null.
            e.printStackTrace();
        }
        return md5Value;
    }
}
