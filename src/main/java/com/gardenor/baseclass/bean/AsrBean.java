package com.gardenor.baseclass.bean;

/**
 * Holds one speech-recognition result. The fields are set directly, with no parsing here.
 */
public class AsrBean {
    public int type; // 类型
    public int score; // 评分
    public String asrWavFile; // asr录音文件
    public String result; // 结果详情
    public String text; // 文本

    public boolean returnAudioPass; // 服务器返回的录音是否通过
}
