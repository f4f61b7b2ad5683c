/*
 * Holds the JSON-bound data objects for the FM player, mapping snake_case keys to fields through
 * fastjson JSONField annotations. A level detail response nests a level, its units, each unit's
 * lessons and each lesson's resources. LessonInfo also carries unit, level, category and tenant
 * context that no annotated lesson key supplies, and it copies the first resource's audio and
 * subtitle URLs when its resource list is set. PlayStartParams bundles the playing category,
 * level, unit, current lesson and lesson list, and substitutes defaults for missing ids and
 * tenant. LyricLine holds one line of text with a start and an end time.
 */
package com.gardenor.mirorel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * FM播放器数据模型定义
 */
public class FMModels {

    // ==================== 常量定义 ====================

    /**
     * 默认租户ID
     */
    public static final String DEFAULT_TENANT_ID = "1000";

    // ==================== JavaBean 类定义 ====================

    /**
     * 级别详情
     * 对应 JSON: { "detail": {...}, "unit_list": [...] }
     */
    public static class LevelDetailResponse {
        /**
         * Outermost object of the level detail JSON: detail supplies the level's id, name and
         * cover, and unit_list supplies the units below it. A missing key leaves the matching
         * field null, so callers walking units or lessons have to null-check each list.
         */
        @JSONField(name = "detail")
        private LevelInfo detail;

        @JSONField(name = "unit_list")
        private List<UnitInfo> unitList;

        public LevelInfo getDetail() {
            return detail;
        }

        public List<UnitInfo> getUnitList() {
            return unitList;
        }

        public void setDetail(LevelInfo detail) {
            this.detail = detail;
        }

        public void setUnitList(List<UnitInfo> unitList) {
            this.unitList = unitList;
        }
    }

    /**
     * 单元信息
     * 对应 JSON: { "id": "xxx", "name": "xxx", "lesson_list": [...] }
     */
    public static class UnitInfo {
        /**
         * The JSON keys id and name land in unitId and unitName, so the Java property names and
         * the wire keys differ; code reading raw JSON must use the keys in the annotations.
         */
        @JSONField(name = "id")
        private String unitId;

        @JSONField(name = "name")
        private String unitName;

        /**
         * Lessons parsed from this list carry only the lesson-level keys; nothing in this class
         * copies this unit's id or name into their unitId and unitName fields.
         */
        @JSONField(name = "lesson_list")
        private List<LessonInfo> lessonList;

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public List<LessonInfo> getLessonList() {
            return lessonList;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setLessonList(List<LessonInfo> lessonList) {
            this.lessonList = lessonList;
        }
    }

    /**
     * 级别信息
     * 对应 JSON: { "id": "xxx", "name": "xxx", "cover": "url" }
     */
    public static class LevelInfo {
        /**
         * Uses the same id and name keys as UnitInfo, here bound to levelId and levelName; cover
         * is kept as the raw string from the JSON.
         */
        @JSONField(name = "id")
        private String levelId;

        @JSONField(name = "name")
        private String levelName;

        @JSONField(name = "cover")
        private String coverImage;

        /**
         * The no-argument constructor lets JSON binding create an empty instance and fill it
         * through the setters; the three-argument form sets every field at once.
         */
        public LevelInfo() {}

        public LevelInfo(String levelId, String levelName, String coverImage) {
            this.levelId = levelId;
            this.levelName = levelName;
            this.coverImage = coverImage;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }
    }

    /**
     * 课程信息
     */
    public static class LessonInfo {
        /**
         * Only id, name, sub_name, cover, resource_list, lock_status and duration are tied to
         * lesson JSON keys by annotation; every other field below has no annotation and is filled
         * through its setter or under its own property name.
         */
        @JSONField(name = "id")
        private String lessonId;

        @JSONField(name = "name")
        private String lessonName;

        /**
         * Has no annotation; as a primitive int it reads 0 until something sets it.
         */
        private int lessonNumber;

        @JSONField(name = "sub_name")
        private String subName;

        @JSONField(name = "cover")
        private String coverImage;

        @JSONField(name = "resource_list")
        private java.util.List<ResourceInfo> resourceList;

        /**
         * Kept as the raw integer from lock_status; an absent key leaves 0.
         */
        @JSONField(name = "lock_status")
        private int lockStatus;

        /**
         * Unit and level context for the lesson; none of these is among the annotated lesson keys,
         * so they stay null until set.
         */
        private String unitId;
        private String unitName;
        private String levelId;
        private String levelName;
        /**
         * Besides their own setters, these two are overwritten whenever setResourceList receives a
         * non-empty list.
         */
        private String audioUrl;
        private String subtitleUrl;

        /**
         * Duration arrives and is returned as a String with no parsing here, so its format is
         * whatever the JSON holds.
         */
        @JSONField(name = "duration")
        private String duration;

        private String categoryId;
        private String categoryName;
        private String tenantId;
        private String themeId;

        /**
         * Preview text and word count have no annotation; wordCount reads 0 until set.
         */
        private String contentPreview;

        private int wordCount;

        // 单元封面图
        private String unitCoverImage;

        // 级别封面图
        private String levelCoverImage;

        public String getLessonId() {
            return lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        /**
         * Picks the first non-empty value of subName, then lessonName, and never returns null.
         * With subName "" and lessonName "Intro" it gives "Intro", with both null it gives "", and
         * a subName of "Part 1" wins over any lessonName.
         */
        public String getTitle() {
            // 优先返回子标题
            if (subName != null && !subName.isEmpty()) {
                return subName;
            }

            // 其次返回课程名称
            if (lessonName != null && !lessonName.isEmpty()) {
                return lessonName;
            }

            return "";
        }

        public String getSubName() {
            return subName;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getSubtitleUrl() {
            return subtitleUrl;
        }

        public String getCoverImage() {
            return coverImage;
        }

        /**
         * Falls back from the lesson's own cover to the unit cover and then to the level cover,
         * skipping null and empty values. Unlike getTitle, it returns null when all three are
         * missing. Example: cover "" with unitCoverImage "u.png" yields "u.png" even if
         * levelCoverImage is set.
         */
        public String getCoverImageWithFallback() {
            if (coverImage != null && !coverImage.isEmpty()) {
                return coverImage;
            }
            if (unitCoverImage != null && !unitCoverImage.isEmpty()) {
                return unitCoverImage;
            }
            if (levelCoverImage != null && !levelCoverImage.isEmpty()) {
                return levelCoverImage;
            }
            return null;
        }

        public String getDuration() {
            return duration;
        }

        public String getContentPreview() {
            return contentPreview;
        }

        public int getWordCount() {
            return wordCount;
        }

        public int getLessonNumber() {
            return lessonNumber;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getLevelId() {
            return levelId;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getThemeId() {
            return themeId;
        }

        public String getLevelCoverImage() {
            return levelCoverImage;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitCoverImage() {
            return unitCoverImage;
        }

        public String getTenantId() {
            // Returns the field as stored, without the DEFAULT_TENANT_ID fallback that
            // PlayStartParams.getTenantId applies.
            return tenantId;
        }

        // Setters
        public void setLessonId(String lessonId) {
            this.lessonId = lessonId;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }

        public void setAudioUrl(String url) {
            this.audioUrl = url;
        }

        public void setSubtitleUrl(String subtitleUrl) {
            this.subtitleUrl = subtitleUrl;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setContentPreview(String contentPreview) {
            this.contentPreview = contentPreview;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }

        public void setLessonNumber(int lessonNumber) {
            this.lessonNumber = lessonNumber;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setUnitCoverImage(String unitCoverImage) {
            this.unitCoverImage = unitCoverImage;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelCoverImage(String levelCoverImage) {
            this.levelCoverImage = levelCoverImage;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public java.util.List<ResourceInfo> getResourceList() {
            return resourceList;
        }

        public void setResourceList(java.util.List<ResourceInfo> resourceList) {
            // Storing the list also copies the audio and subtitle URLs from element 0 only,
            // whatever its type, and later elements are ignored; with [A(a1,s1), B(a2,s2)] the
            // lesson ends up with a1 and s1. A null or empty list leaves earlier URLs unchanged. A
            // non-empty list replaces them, even with null values from element 0, so a setAudioUrl
            // call made before this setter is lost and one made after it wins.
            this.resourceList = resourceList;
            // 从 resourceList 中提取 audioUrl 和 subtitleUrl
            if (resourceList != null && !resourceList.isEmpty()) {
                ResourceInfo resource = resourceList.get(0);
                this.audioUrl = resource.getAudioUrl();
                this.subtitleUrl = resource.getSubtitleUrl();
            }
        }
    }

    /**
     * 资源信息
     */
    public static class ResourceInfo {
        /**
         * One playable resource of a lesson; LessonInfo reads back only its audio and subtitle
         * URLs, and type is stored as received.
         */
        @JSONField(name = "type")
        private String type;

        @JSONField(name = "audio_url")
        private String audioUrl;

        @JSONField(name = "subtitle_url")
        private String subtitleUrl;

        public String getType() {
            return type;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getSubtitleUrl() {
            return subtitleUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setSubtitleUrl(String subtitleUrl) {
            this.subtitleUrl = subtitleUrl;
        }
    }

    /**
     * 播放开始参数
     */
    public static class PlayStartParams {
        /**
         * Keys here are snake_case. categoryId is bound to the key category while categoryName
         * keeps category_name, so the two keys do not share a prefix.
         */
        @JSONField(name = "category")
        private String categoryId;

        @JSONField(name = "category_name")
        private String categoryName;

        @JSONField(name = "tenant_id")
        private String tenantId;

        @JSONField(name = "level_id")
        private String levelId;

        @JSONField(name = "level_name")
        private String levelName;

        @JSONField(name = "unit_id")
        private String unitId;

        @JSONField(name = "unit_name")
        private String unitName;

        @JSONField(name = "current_lesson_id")
        private String currentLessonId;

        @JSONField(name = "lesson_list")
        private List<LessonInfo> lessonList;

        /**
         * isPlaying and playMode are plain ints kept as set; this class gives their values no
         * meaning.
         */
        @JSONField(name = "is_playing")
        private int isPlaying;

        @JSONField(name = "play_mode")
        private int playMode;

        @JSONField(name = "cover")
        private String cover;

        public String getCategoryId() {
            return categoryId;
        }

        /**
         * levelId, unitId and currentLessonId read as "" instead of null, so callers can compare
         * or concatenate them without a null check, and an empty string stays empty. categoryId
         * and the name getters have no such default and may return null.
         */
        public String getLevelId() {
            return levelId != null ? levelId : "";
        }

        public String getUnitId() {
            return unitId != null ? unitId : "";
        }

        public String getCurrentLessonId() {
            return currentLessonId != null ? currentLessonId : "";
        }

        public String getLevelName() {
            return levelName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<LessonInfo> getLessonList() {
            return lessonList;
        }

        public int getIsPlaying() {
            return isPlaying;
        }

        public int getPlayMode() {
            return playMode;
        }

        public String getCover() {
            return cover;
        }

        public String getTenantId() {
            // A null or empty tenant falls back to DEFAULT_TENANT_ID: null gives "1000", "" gives
            // "1000", and "2001" stays "2001". The field keeps what was set, so the fallback
            // applies only when reading.
            return tenantId != null && !tenantId.isEmpty() ? tenantId : DEFAULT_TENANT_ID;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setLevelId(String levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setCurrentLessonId(String currentLessonId) {
            this.currentLessonId = currentLessonId;
        }

        public void setLessonList(List<LessonInfo> lessonList) {
            this.lessonList = lessonList;
        }

        public void setIsPlaying(int isPlaying) {
            this.isPlaying = isPlaying;
        }

        public void setPlayMode(int playMode) {
            this.playMode = playMode;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }
    }

    /**
     * 歌词行
     * 对应解析后的歌词数据
     */
    public static class LyricLine {
        /**
         * Plain holder for a parsed lyric line with no JSON annotations; the two long values are
         * stored exactly as passed to the constructor or setters.
         */
        private String text;
        private long startTime;
        private long endTime;

        public LyricLine() {}

        public LyricLine(String text, long startTime, long endTime) {
            this.text = text;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getText() {
            return text;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
