package com.gardenor.raccoon.common.VideoPlayer.player;

/**
 * Player state shared by the app's video screens: whether the user has agreed to play over
 * mobile data in this run.
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    private volatile boolean userConfirmed;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfirmed(boolean userConfirmed) {
        this.userConfirmed = userConfirmed;
    }
}
