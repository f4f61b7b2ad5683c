/*
 * A plain serializable holder for an engine's ip and domain plus two averaged float measurements.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;

/**
 * 引擎的ip 及网速
 */
public class EnginSpeedBean implements Serializable {

    public String ip;
    public String domain;
    public float avg_rtt;
    public float avg_plr;


}
