/*
 * Stand-in for the Getui push SDK (com.igexin, not served by any registry): a tag the app puts on
 * this device with PushManager.setTag, so that pushes can be aimed at tagged devices.
 */
package com.igexin.sdk;

public class Tag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
