package com.gardenor.baseclass.bean;

/**
 * The teacher's screen-sharing notice (H5 message data): status 1 when sharing starts, anything
 * else when it stops.
 */
public class TeacherScreenSharing {
    public int status;
}
