package com.gardenor.bespoke.bean;

/**
 * The level a student was placed at after the trial lesson.
 */
public class FreeTrailLevelRep {

    public String currentLevel;
    public String remindMsg;

    public FreeTrailLevelRep(String currentLevel, String remindMsg) {
        this.currentLevel = currentLevel;
        this.remindMsg = remindMsg;
    }
}
