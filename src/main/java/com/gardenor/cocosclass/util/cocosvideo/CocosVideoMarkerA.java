/*
 * Empty final class that declares no fields, methods or behaviour.
 */
package com.gardenor.cocosclass.util.cocosvideo;

public final class CocosVideoMarkerA {
    // Marker 类，无需实现。
}
