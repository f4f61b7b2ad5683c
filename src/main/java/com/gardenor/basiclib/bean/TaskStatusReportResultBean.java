/*
 * Result of a task status report as mapped by fastjson. The @JSONField names bind snake_case keys
 * such as "biz_url" and "biz_id" to camelCase fields. The nested AchievementBean carries the
 * unlock animation and audio, the display animation, share text and link, page link and activation
 * id for an achievement. Fields absent from the JSON stay null.
 */
package com.gardenor.basiclib.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class TaskStatusReportResultBean implements Serializable {

    public String remindMsg;

    @JSONField(name = "biz_url")
    public String bizUrl;

    @JSONField(name = "biz_id")
    public String bizId;

    @JSONField(name = "achievement")
    public AchievementBean achievement;

    public static class AchievementBean implements Serializable {

        @JSONField(name = "unlock_animation")
        public String unlockAnimation;

        @JSONField(name = "dim_name")
        public String dimName;

        @JSONField(name = "unlock_audio")
        public String unlockAudio;

        @JSONField(name = "display_animation")
        public String displayAnimation;

        @JSONField(name = "share_text")
        public String shareText;

        @JSONField(name = "share_url")
        public String shareUrl;

        @JSONField(name = "page_url")
        public String pageUrl;

        @JSONField(name = "activation_id")
        public String activationId;
    }

}
