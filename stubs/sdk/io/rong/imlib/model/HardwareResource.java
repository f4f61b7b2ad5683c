/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the hardware a module may be asked about.
 */
package io.rong.imlib.model;

public class HardwareResource {

    public enum ResourceType {
        VIDEO, AUDIO
    }
}
