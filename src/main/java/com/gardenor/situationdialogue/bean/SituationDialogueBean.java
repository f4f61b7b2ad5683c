/*
 * Holds one situation dialogue scenario as returned by the server: scenario names in two
 * languages, a background image, record id, level, NPC and user names and avatars, and a list of
 * dialogue items. parseRes turns the incoming org.json object back into text and lets fastjson
 * bind it into a fresh instance using the @JSONField key names. It then copies every field from
 * that instance onto this one. The nested DialogueItemBean is bound by fastjson the same way, once
 * per element of the dialogues array, and the remaining methods are plain getters and setters.
 */
package com.gardenor.situationdialogue.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

import java.util.List;

import org.json.JSONObject;

import app.api.ResParser;

public final class SituationDialogueBean implements ResParser {

    /**
     * 场景名（中文）
     */
    @JSONField(name = "scenario_name")
    @Nullable
    private String scenarioName;

    /**
     * 场景名（英文）
     */
    @JSONField(name = "scenario_name_en")
    @Nullable
    private String scenarioNameEn;


    /**
     * 场景背景图
     */
    @JSONField(name = "bg_img")
    @Nullable
    private String bgImg;


    /**
     * Primitive, so it reads 0 when the record_id key is absent rather than null.
     */
    @JSONField(name = "record_id")
    private long recordId;

    /**
     * 场景id
     */
    @JSONField(name = "scenario_id")
    @Nullable
    private String scenarioId;


    /**
     * Primitive int; an absent level key leaves it at 0.
     */
    @JSONField(name = "level")
    private int level;

    /**
     * npc 名称
     */
    @JSONField(name = "npc_name")
    @Nullable
    private String npcName;

    /**
     * npc 头像
     */
    @JSONField(name = "npc_avatar")
    @Nullable
    private String npcAvatar;

    /**
     * 用户名
     */
    @JSONField(name = "user_name")
    @Nullable
    private String userName;

    /**
     * 用户头像
     */
    @JSONField(name = "user_avatar")
    @Nullable
    private String userAvatar;


    /**
     * Null when the dialogues key is absent; otherwise the elements keep the JSON array's order.
     */
    @JSONField(name = "dialogues")
    @Nullable
    private List<DialogueItemBean> dialogues;


    /**
     * One line of the dialogue. It is static and has only the implicit no-argument constructor, so
     * an element can be created on its own while the dialogues array is bound.
     */
    public final static class DialogueItemBean {

        @JSONField(name = "speaker")
        @Nullable
        private String speaker;

        /**
         * Bound as a plain int with no range check; an absent key gives 0.
         */
        @JSONField(name = "node_type")
        private int nodeType;


        @JSONField(name = "content")
        @Nullable
        private String content;

        @JSONField(name = "translation")
        @Nullable
        private String translation;


        @JSONField(name = "audio_url")
        @Nullable
        private String audioUrl;

        @JSONField(name = "id")
        private long id;


        /**
         * Stored as given; nothing in this class reorders dialogues by it, so any sorting is up to
         * the caller.
         */
        @JSONField(name = "sort_order")
        private int sortOrder;

        @Nullable
        public final String getAudioUrl() {
            return this.audioUrl;
        }

        @Nullable
        public final String getContent() {
            return this.content;
        }

        public final long getId() {
            return this.id;
        }

        public final int getNodeType() {
            return this.nodeType;
        }

        public final int getSortOrder() {
            return this.sortOrder;
        }

        @Nullable
        public final String getSpeaker() {
            return this.speaker;
        }

        @Nullable
        public final String getTranslation() {
            return this.translation;
        }

        public final void setAudioUrl(@Nullable String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public final void setContent(@Nullable String content) {
            this.content = content;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final void setNodeType(int nodeType) {
            this.nodeType = nodeType;
        }

        public final void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public final void setSpeaker(@Nullable String speaker) {
            this.speaker = speaker;
        }

        public final void setTranslation(@Nullable String translation) {
            this.translation = translation;
        }
    }


    @Nullable
    public final String getBgImg() {
        return this.bgImg;
    }

    @Nullable
    public final List<DialogueItemBean> getDialogues() {
        return this.dialogues;
    }

    public final int getLevel() {
        return this.level;
    }

    @Nullable
    public final String getNpcAvatar() {
        return this.npcAvatar;
    }

    @Nullable
    public final String getNpcName() {
        return this.npcName;
    }

    public final long getRecordId() {
        return this.recordId;
    }

    @Nullable
    public final String getScenarioId() {
        return this.scenarioId;
    }

    @Nullable
    public final String getScenarioName() {
        return this.scenarioName;
    }

    @Nullable
    public final String getScenarioNameEn() {
        return this.scenarioNameEn;
    }

    @Nullable
    public final String getUserAvatar() {
        return this.userAvatar;
    }

    @Nullable
    public final String getUserName() {
        return this.userName;
    }

    @Override
    public void parseRes(@Nullable JSONObject jsonObject) {
        // A null input leaves every field as it was.
        if (jsonObject == null){
            return;
        }

        SituationDialogueBean parseObject = JSON.parseObject(jsonObject.toString(), SituationDialogueBean.class);
        // The same holds for a null parse result: no field is touched.
        if (parseObject == null) {
            return;
        }

        // All eleven fields are overwritten, so a key missing from the new JSON resets its field.
        // For example, calling parseRes with {"level":2} after an earlier full parse leaves level
        // at 2, recordId at 0, and every string and the list null.
        scenarioName = parseObject.scenarioName;
        scenarioNameEn = parseObject.scenarioNameEn;
        bgImg = parseObject.bgImg;
        recordId = parseObject.recordId;
        scenarioId = parseObject.scenarioId;
        level = parseObject.level;
        npcName = parseObject.npcName;
        npcAvatar = parseObject.npcAvatar;
        userName = parseObject.userName;
        userAvatar = parseObject.userAvatar;
        // Takes the very list fastjson built for parseObject, not a copy.
        dialogues = parseObject.dialogues;
    }

    public final void setBgImg(@Nullable String bgImg) {
        this.bgImg = bgImg;
    }

    public final void setDialogues(@Nullable List<DialogueItemBean> dialogues) {
        this.dialogues = dialogues;
    }

    public final void setLevel(int level) {
        this.level = level;
    }

    public final void setNpcAvatar(@Nullable String npcAvatar) {
        this.npcAvatar = npcAvatar;
    }

    public final void setNpcName(@Nullable String npcName) {
        this.npcName = npcName;
    }

    public final void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public final void setScenarioId(@Nullable String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public final void setScenarioName(@Nullable String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public final void setScenarioNameEn(@Nullable String scenarioNameEn) {
        this.scenarioNameEn = scenarioNameEn;
    }

    public final void setUserAvatar(@Nullable String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public final void setUserName(@Nullable String userName) {
        this.userName = userName;
    }
}
