/*
 * Empty final class with no fields, methods or behaviour defined.
 */
package com.gardenor.cocosclass.util.cocosvideo;

public final class CocosVideoMarkerB {
    // Marker 类，无需实现。
}
