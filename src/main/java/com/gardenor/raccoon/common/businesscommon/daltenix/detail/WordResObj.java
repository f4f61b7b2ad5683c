/*
 * Holds one word resource from JSON (sounds, phonetics, picture and meanings) together with
 * per-word practice state: score, star, the recorded pcm file, its notify flag and playback flags.
 * The recording is tracked by pcmFilePath, and getPcmFile turns that path into a cached File that
 * isPcmFileExist checks on disk.
 */
package com.gardenor.raccoon.common.businesscommon.daltenix.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.io.File;
import java.util.List;

/**
 * @ClassName: WordResObj
 * @Description: 单词资源实体类
 */
public class WordResObj extends RaccoonBean {
    @SerializedName("kg_type")
    public String kgType;
    @SerializedName("kg_id")
    public String kgId;

    @SerializedName("seq")
    public String seq;

    @SerializedName("sound_us")
    public String sound_us;  // 美音地址
    @SerializedName("sound_en")
    public String sound_en;  // 英音地址
    @SerializedName("word")
    public String word;      // 单词
    /**
     * The JSON key is us_audio_duration, so only the US audio length lands here.
     */
    @SerializedName("us_audio_duration")
    public int word_duration = 0;   // 单词美音时长，注意是美音
    @SerializedName("word_meanings")
    public List<WordMeanObj> word_meanings; // 词语含义列表
    @SerializedName("picture")
    public String picture;   // 单词对应的图片地址
    @SerializedName("phonetic_us")
    public String phonetic_us; // 美音音标
    @SerializedName("phonetic_en")
    public String phonetic_en;// 英音音标

    public boolean isHeightLight = false; // 是否高亮
    public String roundId;
    public String packageId;
    public String bookId;
    /** 分数 -1：未测评 **/
    public int score = -1;
    /** 星级 -1：未测评  **/
    public int star = -1;
    /** pcm文件的路径 **/
    public String pcmFilePath;
    /** ai打分的json数据 **/
    public String aiJson;
    /**
     * fastjson neither writes nor reads this File, so across fastjson only pcmFilePath survives
     * and getPcmFile rebuilds the File from it.
     */
    @JSONField(serialize = false, deserialize = false)
    public File pcmFile;
    /** pcm文件是否通知过服务器**/
    public boolean isNotifyServerSuccess;
    /** 是否正在播放单词录音  */
    public boolean recordIsPlaying;
    /** 是否正在播放AI语音  */
    public boolean aiIsPlaying;
    /** 是否正在播放自己语音  */
    public boolean soloIsPlaying;
    public String level_id;


    /**
     * 按 pcmFilePath 懒加载 pcm 文件。
     */
    public File getPcmFile() {
        // The File is built once and then returned as is, so a later change to pcmFilePath is not
        // picked up unless pcmFile is set back to null.
        if (pcmFile == null && !TextUtils.isEmpty(pcmFilePath)) {
            pcmFile = new File(pcmFilePath);
        }
        return pcmFile;
    }

    public boolean isPcmFileExist() {
        File pcmFile = getPcmFile();
        // With no path there is no File, and that counts as missing rather than as an error.
        return pcmFile != null ? pcmFile.exists() : false;
    }

    @Override
    public String toString() {
        // Reads the pcmFile field directly, so it prints null until getPcmFile has run; the
        // highlight and playback flags and level_id are not included.
        return "WordResObj{" +
                "kgType='" + kgType + '\'' +
                ", kgId='" + kgId + '\'' +
                ", seq='" + seq + '\'' +
                ", sound_us='" + sound_us + '\'' +
                ", sound_en='" + sound_en + '\'' +
                ", word='" + word + '\'' +
                ", word_duration=" + word_duration +
                ", word_meanings=" + word_meanings +
                ", picture='" + picture + '\'' +
                ", phonetic_us='" + phonetic_us + '\'' +
                ", phonetic_en='" + phonetic_en + '\'' +
                ", roundId='" + roundId + '\'' +
                ", packageId='" + packageId + '\'' +
                ", bookId='" + bookId + '\'' +
                ", score=" + score +
                ", star=" + star +
                ", pcmFilePath='" + pcmFilePath + '\'' +
                ", pcmFile=" + pcmFile +
                ", isNotifyServerSuccess=" + isNotifyServerSuccess +
                ", aiJson='" + aiJson + '\'' +
                '}';
    }


    /**
     * @ClassName: WordMeanObj
     * @Description: 单词的含义实体类
     */
    public static class WordMeanObj extends RaccoonBean {
        /**
         * Maps the JSON keys translate and nominal, one entry per meaning in word_meanings.
         */
        @SerializedName("translate")
        public String translate;
        @SerializedName("nominal")
        public String nominal;
    }
}
