/*
 * Stand-in for VAP (com.tencent.qgame.animplayer, not served by any registry): how an AnimView
 * fits the animation's frame into its bounds.
 */
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
