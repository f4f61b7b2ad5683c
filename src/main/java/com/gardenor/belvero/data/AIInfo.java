/*
 * Holds an AI character's name, prompt language, avatar and background image;
 * AiConversationInfoBean fills all four from the "ai_info" JSON object.
 */
package com.gardenor.belvero.data;

/**
 * AI角色信息
 */
public class AIInfo {
    private String name;
    private String promptLanguage;
    private String avatar;
    private String backgroundImage;

    public String getAvatar() {
        return avatar;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getName() {
        return name;
    }

    public String getPromptLanguage() {
        return promptLanguage;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPromptLanguage(String promptLanguage) {
        this.promptLanguage = promptLanguage;
    }
}
