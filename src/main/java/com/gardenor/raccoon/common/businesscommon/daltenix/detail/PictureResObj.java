/*
 * Holds one picture-book page as the server sends it, plus fields the app fills in locally. The
 * local fields are the page's round, package, book and level ids, the evaluation score and star,
 * and the path of the user's PCM recording. The recording File is built lazily from pcmFilePath
 * and cached in pcmFile. pcmFile is excluded from fastjson, so only the path survives when the
 * enclosing book is written with fastjson. checkIsReadyToUpload applies isPcmFileExist across a
 * whole page list. Paragraphs and TagStyle hold character ranges; nothing here checks those ranges
 * against sentenceEn.
 */
package com.gardenor.raccoon.common.businesscommon.daltenix.detail;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.io.File;
import java.util.List;

/**
 * One page of a picture book (rounds AR_GUIDE, LISTEN and READ): picture, sentence, original audio
 * with its word track, and the user's recording and score.
 */
public class PictureResObj extends RaccoonBean {
    @SerializedName("kg_type")
    public String kgType;
    @SerializedName("kg_id")
    public String kgId;
    @SerializedName("seq")
    public String seq;
    /** 页面图片地址 */
    @SerializedName("picture")
    public String recordUrl;
    /** 原音地址 */
    @SerializedName("origin_audio")
    public String originAudio;
    /** 原音时长(ms) */
    @SerializedName("origin_audio_duration")
    public int originAudioDuration;
    /** 原音中每个单词的起止时间 */
    @SerializedName("origin_audio_track")
    public List<SingleWordInfo> originAudioTrack;
    /** 听绘本音频地址 */
    @SerializedName("audio")
    public String audioLocal;
    /** 导读视频地址 */
    @SerializedName("video")
    public String videoLocal;
    @SerializedName("sentence_en")
    public String sentenceEn;
    @SerializedName("sentence_ch")
    public String sentenceCh;
    @SerializedName("paragraphs")
    public List<Paragraphs> paragraphs;
    /** 页面版式: "HORIZONTAL" 横版，其他竖版 */
    @SerializedName("layout")
    public String layout;
    /** 用户录音的远端地址 */
    @SerializedName("user_audio")
    public String userAudio;

    /**
     * Local ids linking the page back to its round, package, book and level; none of them carries
     * a SerializedName mapping.
     */
    public String roundId;
    public String packageId;
    public String bookId;
    public String level_id;
    /** 分数 -1：未测评 **/
    public int score = -1;
    /** 星级 -1：未测评  **/
    public int star = -1;
    /** pcm文件的路径 **/
    public String pcmFilePath;
    /** ai打分的json数据 **/
    public String aiJson;
    /**
     * Skipped by fastjson in both directions, so the res.json written by BookDetailBean.saveToDisk
     * keeps only pcmFilePath; getPcmFile rebuilds the File from that path after a reload.
     */
    @JSONField(serialize = false, deserialize = false)
    public File pcmFile;

    public void setUserAudio(String userAudio) {
        this.userAudio = userAudio;
    }

    /**
     * Builds the File from pcmFilePath on the first call that finds a non-empty path and caches
     * it; once it is set, the cached File is returned as is. Returns null while the path is null
     * or empty.
     */
    public File getPcmFile() {
        if (pcmFile == null && !TextUtils.isEmpty(pcmFilePath)) {
            pcmFile = new File(pcmFilePath);
        }
        return pcmFile;
    }

    /**
     * Checks the disk at call time, so a recording deleted after caching reports false.
     */
    public boolean isPcmFileExist() {
        File pcmFile = getPcmFile();
        return pcmFile != null && pcmFile.exists();
    }

    /** Whether every page has the user's recording on disk (nothing to upload otherwise). */
    public static boolean checkIsReadyToUpload(List<PictureResObj> list) {
        // A null or empty list counts as not ready, so a book with no pages never reports ready.
        // Example: for three pages where the second has no pcmFilePath, the loop returns false at
        // the second page without checking the third.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (PictureResObj obj : list) {
            if (obj == null || !obj.isPcmFileExist()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "PictureResObj{" +
                "kgType='" + kgType + '\'' +
                ", kgId='" + kgId + '\'' +
                ", seq='" + seq + '\'' +
                ", roundId='" + roundId + '\'' +
                ", packageId='" + packageId + '\'' +
                ", bookId='" + bookId + '\'' +
                ", score=" + score +
                ", star=" + star +
                ", pcmFilePath='" + pcmFilePath + '\'' +
                ", userAudio='" + userAudio + '\'' +
                '}';
    }

    /** A paragraph of sentenceEn (character range from..to) with its styled ranges. */
    public static class Paragraphs extends RaccoonBean {
        @SerializedName("from")
        public int from;
        @SerializedName("to")
        public int to;
        @SerializedName("style_list")
        public List<TagStyle> styleList;
    }

    /** A styled range (from..to) inside a paragraph. */
    public static class TagStyle extends RaccoonBean {
        @SerializedName("from")
        public int from;
        @SerializedName("to")
        public int to;
        @SerializedName("style")
        public String style;
    }
}
