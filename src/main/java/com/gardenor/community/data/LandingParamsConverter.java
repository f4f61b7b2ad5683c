/*
 * Room type converters that turn a JSONObject into "key:value;key:value" text and back. Each value
 * is URL-encoded as UTF-8, so a ';' or ':' inside a value can't break the split. Every value comes
 * back as a String: {"n":5,"q":"a b"} is stored as "n:5;q:a+b" and read back as {"n":"5","q":"a
 * b"}.
 */
package com.gardenor.community.data;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class LandingParamsConverter {

    /**
     * 传过来的是map的字符串结构
     * @param params  格式：key:value;key:value....
     */
    @TypeConverter
    public static JSONObject toMap(String params){
        // Null or empty text gives null. toStr writes "" for a null object, so a null object comes
        // back as null.
        if(!TextUtils.isEmpty(params)){
           String[] entrys = params.split(";");
           JSONObject map = new JSONObject();
           for(String en : entrys){
               String[] keyValue = en.split(":");
               // An entry without a ':' is skipped, and any text after a second ':' is dropped.
               if(keyValue.length >= 2){
                   try {
                       map.put(keyValue[0], URLDecoder.decode(keyValue[1], "utf-8"));
                   } catch (UnsupportedEncodingException e) {
                       e.printStackTrace();
                   }
               }
           }
            return map;
        }else{
            return null;
        }
    }

    /**
     * 数据落库是要转换成字符串存储 ,下面这个解析接口就要考虑和其他解析匹配了。
     * @param params
     */
    @TypeConverter
    public static String toStr(JSONObject params){
        if(params == null){
            return "";
        }
        StringBuffer allParams = new StringBuffer();
        for(String key : params.keySet()){
            if(allParams.length() > 0){
                allParams.append(";");
            }
            Object value = params.get(key);
            // A null value is written as an empty string, so it reads back as "" and not as null.
            String finalValue = "";
            if(value != null){
                finalValue = value.toString();
            }
            try {
                allParams.append(key).append(":").append(URLEncoder.encode(finalValue, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
        return allParams.toString();
    }
}
