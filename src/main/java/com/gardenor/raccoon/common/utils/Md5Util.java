/*
 * Computes MD5 digests of strings and files and renders them as hexadecimal text. Strings are
 * hashed from their bytes in the platform default charset, so the same text can give different
 * digests under different default encodings. Files are streamed through a 1024-byte buffer. The
 * string methods return lowercase hex, or an empty string when MD5 is unavailable. The file method
 * returns uppercase hex through bytesToHexUpper, or null when the input is not a regular file or
 * reading fails.
 */
package com.gardenor.raccoon.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * @desc MD5工具类
 */

public class Md5Util {

    /**
     * @desc 计算MD5并打印32位和16位结果
     */
    public static String md5Logged(String s) {

        String encrypt = "";

        try {
            /** 获取消息摘要算法对象 */
            MessageDigest md = MessageDigest.getInstance("MD5");
            /** 执行消息摘要 */
            md.update(s.getBytes());
            /** 输出字节数组 */
            byte[] b = md.digest();
            /** 输出16进制结果 */
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed; adding 256 maps a negative byte to 0..255, e.g. -1
                // becomes 255 ("ff"), the same as b & 0xFF in the other methods.
                i = b[offset];
                if (i < 0) {
                    i += 256;
                }
                // Values below 16 get a leading zero, e.g. 10 becomes "0a", so 16 digest bytes
                // always give 32 characters.
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            /** 打印16位和32位结果 */
            //32位
            encrypt = buf.toString();
            // Writes the input and digest to standard output; the 16-character form printed next
            // is characters 8 to 23 of this string and is not returned.
            System.out.println("MD5(" + s + ",32) = " + encrypt);
            //16位，从第9位到第24位
            System.out.println("MD5(" + s + ",16) = " + buf.toString().substring(8, 24));
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e);
        }
        return encrypt;
    }

    //字节到16进制的转换方法
    private static String bytesToHexUpper(byte[] bs) {
        StringBuilder sb = new StringBuilder("");
        // A null or empty array yields null, not an empty string.
        if (bs == null || bs.length <= 0)
            return null;
        String stmp;
        for (byte b : bs) {
            // Masking with 0xFF stops sign extension, e.g. byte -16 becomes 240, "f0".
            stmp = Integer.toHexString(b & 0xFF);
            if (stmp.length() < 2)
                sb.append(0);
            sb.append(stmp);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 计算字符串的MD5
     * @param str 要计算的字符串
     * @return 小写16进制的MD5，失败时返回空字符串
     */
    public static String md5Hex(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // digest(bytes) feeds the input and finishes in one call, returning 16 bytes.
            byte[] bs = md5.digest(str.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : bs) {
                String hexString = Integer.toHexString(b & 0xFF);
                if (hexString.length() == 1)
                    sb.append("0");
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 取得文件的MD5值
     *
     * @param file 要计算的文件
     * @return 大写16进制的MD5，不是文件或失败时返回null
     */
    public static String fileMd5(File file) {
        // Directories and nonexistent paths return null before any stream is opened.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        FileInputStream in = null;
        byte[] buffer = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // read returns -1 at end of file. Only the first len bytes of the buffer are hashed,
            // because the final read can fill it partly.
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the stream is closed here, since the normal close above was skipped.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        }
        // digest() finishes the hash over everything fed in by update.
        return bytesToHexUpper(digest.digest());
    }

}
