package com.gardenor.purchase.bean;

import java.util.List;

/**
 * A unit's child-song resources answered by /User/getChildrenSongs, mapped by fastjson: the
 * background audio and the silent video (addresses relative to ossDomain, each with its md5 as the
 * "hash" query parameter) and the questions' slice times in milliseconds.
 */
public class ChildSongResBean {
    public String ossDomain;
    public String homepageBgAudio;
    public String homepageSilentMp4Url;
    public List<QuestionContent> questionContentsList;

    public static class QuestionContent {
        public String sliceStartTime;
        public String sliceEndTime;
    }
}
