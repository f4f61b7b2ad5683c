/*
 * Holds five public string fields describing a game, made serializable through RaccoonBean.
 */
package com.gardenor.raccoon.common.bean;

public class GameBean extends RaccoonBean{

    public String gameId;
    public String positionId;
    public String packageId;
    public String levelId;
    public String gameUrl;

}
