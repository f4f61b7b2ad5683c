/*
 * An empty final class that declares no fields or methods.
 */
package com.gardenor.basiclib.imageloader;

public final class ImageLoaderTools {
}
