/*
 * Builds short hexadecimal identifiers by hashing a mix of a per-process random value, the clock
 * and random characters. voiceId assembles the input string, getRandomString supplies eight random
 * characters, and Md turns the result into a 16-character MD5 hex string.
 */
package com.tencent.cloud.soe.task.net;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

public class VoiceIdFactory {
    /**
     * Computed once when the class loads, so every id from this process shares it; hashCode may be
     * negative, which gives a leading minus sign.
     */
    private static String deviceId=String.valueOf(UUID.randomUUID().hashCode());
    private static String Md(String plainText, boolean judgeMD) {    //judgeMD为true返回32位的md5，否则返回16位的md5
        StringBuffer buf = new StringBuffer("");
        try {
            MessageDigest mDigest = MessageDigest.getInstance("MD5");//将plainText加密
            mDigest.update(plainText.getBytes());
            byte b[] = mDigest.digest();
            int i;
            for (int offset = 0; offset < b.length; offset++) {    //这里是将加密后的数据转便字符串
                // Bytes are signed, so adding 256 maps negatives into 0..255 (-1 becomes 255,
                // "ff"); values below 16 get a leading zero so each byte yields two hex digits (10
                // becomes "0a").
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (judgeMD == true)//为true返回32位的md5，否则返回16位的md5
            return buf.toString();
        else
            return buf.toString().substring(8, 24);
    }

    //生成随机字符串
    private static String getRandomString(int length) {
        Random random=new Random();
        String str="zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        StringBuffer sb=new StringBuffer();
        for(int i=0;i<length;i++) {
            // 62 matches the alphabet length, so indexes run 0..61; a length of 0 returns an empty
            // string.
            int number=random.nextInt(62);
            sb.append(str.charAt(number));
        }
        return sb.toString();
    }
    //  编写voiceId
    public static String voiceId(){
        // The same millisecond time appears twice, once scaled by 10^6 as text and once raw, so
        // calls within one millisecond differ only through the eight random characters.
        String str1=""+ System.currentTimeMillis()*1000000;
        long str2=System.currentTimeMillis();
        String ss=deviceId+str1+getRandomString(8)+str2;
        return Md(ss,false);
    }
}
