package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * What the trial lesson report draws: the level bands with their names and colours, the level the
 * student was placed at, and the band it falls in.
 */
public class LevelBean {

    /** Number of bands shown. */
    public int toalLevel;
    public List<String> levelArr;
    public List<String> levelName;
    public List<String> levelNameE;
    public List<Integer> colors;
    /** "y" when the teacher left a lesson remark. */
    public String hasReport;
    public String currentLevel;
    /** Index of the band the current level falls in. */
    public int currentItem;
}
