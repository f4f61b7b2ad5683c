package com.gardenor.raccoon.common.businesscommon.daltenix.detail;

import com.alibaba.fastjson.JSON;
import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;
import com.gardenor.raccoon.common.global.AppGlobals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import storage.CacheDirUtil;

/**
 * Resources of one picture book (answer of getBookResources) with the reading progress the app
 * keeps beside them. modelType: 0 first time through (adventure), 1 read through before, 2 library.
 */
public class BookDetailBean extends RaccoonBean {

    @SerializedName("version")
    public String version;

    @SerializedName("name")
    public String name;

    @SerializedName("cover_url")
    public String cover_url;

    /** 作品的用户录音是否已全部上传 */
    @SerializedName("user_audio_intact")
    public boolean userAudioIntact;

    @SerializedName("rounds")
    public List<RoundsObj> rounds;

    public String bookId;
    public String package_id;
    public String level_id;
    public String item_type;
    public int item_position;
    public int modelType;

    /** 当前环节类型及各环节的进度 */
    public String cuRoundType;
    public String currentRoundId;
    public int curListenPartIndex;
    public int curReadPartIndex;
    public int curReadWordIndex;

    /** Adventure (0) or second time through (1): the modes whose progress is kept. */
    public boolean isAdventureOrSec() {
        return modelType == 0 || modelType == 1;
    }

    /** The progress fields, for the log. */
    public String getStudyProgress() {
        return "cuRoundType=" + cuRoundType + ",currentRoundId=" + currentRoundId
                + ",curListenPartIndex=" + curListenPartIndex + ",curReadPartIndex=" + curReadPartIndex
                + ",curReadWordIndex=" + curReadWordIndex;
    }

    /**
     * Writes this book as JSON to the record folder of its package and book (res.json), where
     * DalteNixHelper.readBookFromDisk reads it back.
     */
    public boolean saveToDisk() {
        File dir = new File(CacheDirUtil.getRecordRootDir(AppGlobals.getContext()) + "/" + package_id + "/" + bookId);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "res.json"))) {
            out.write(JSON.toJSONString(this).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String toString() {
        return "BookDetailBean{" +
                "bookId='" + bookId + '\'' +
                ", package_id='" + package_id + '\'' +
                ", level_id='" + level_id + '\'' +
                ", version='" + version + '\'' +
                ", modelType=" + modelType +
                ", " + getStudyProgress() +
                '}';
    }

    /**
     * One round of the book: GUIDE (videos), AR_GUIDE / LISTEN / READ (pages), STUDY (words) or
     * PRACTICE (quiz).
     */
    public static class RoundsObj extends RaccoonBean {
        @SerializedName("id")
        public String id;
        @SerializedName("round_type")
        public String roundType;
        @SerializedName("name")
        public String name;
        @SerializedName("name_en")
        public String nameEn;
        @SerializedName("star")
        public int star;
        /** 1 finished */
        @SerializedName("finish_status")
        public int finishStatus;
        @SerializedName("video_resources")
        public List<VideoResObj> videoResources;
        @SerializedName("picture_resources")
        public List<PictureResObj> pictureResources;
        @SerializedName("word_resources")
        public List<WordResObj> wordResources;
        @SerializedName("question_resources")
        public List<QuizResObj> questionResources;

        public String bookId;
        public String package_id;
        public String level_id;

        @Override
        public String toString() {
            return "RoundsObj{" +
                    "id='" + id + '\'' +
                    ", roundType='" + roundType + '\'' +
                    ", star=" + star +
                    ", finishStatus=" + finishStatus +
                    '}';
        }
    }
}
