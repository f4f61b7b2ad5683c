package com.gardenor.cocosclass.cocos;

import com.alibaba.fastjson.JSONObject;

/**
 * The screen's answer to the Cocos events that CocosH5Adapter.fromCocosEvent hands on: course info
 * asked for, exit, voice state and video settings.
 */
public interface FromCocosEventInterface {
    void cocos2nativeGetCourseInfo(String eventType, JSONObject data);

    void cocos2nativeExitCocos(String eventType, JSONObject data);

    void cocos2nativeVoiceStateSet(JSONObject data);

    void cocos2nativeVideoSet(JSONObject data);
}
