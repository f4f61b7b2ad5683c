package com.gardenor.appstub.account.bean;

/**
 * Posted when a page is left so that the splash can go on with a pending push jump.
 */
public class JumpEvent {
    public boolean isJump;

    public JumpEvent(boolean isJump) {
        this.isJump = isJump;
    }
}
