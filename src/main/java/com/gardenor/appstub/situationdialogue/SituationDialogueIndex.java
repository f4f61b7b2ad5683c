/*
 * Provides the single route path for the situation-dialogue page.
 */
package com.gardenor.appstub.situationdialogue;

public interface SituationDialogueIndex {

    /**
     * 情景对话个体课English Conversation
     */
    String ROUTE_SITUATION_DIALOGUE = "/situationDialogue/SituationDialogue";
}
