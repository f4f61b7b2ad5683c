/*
 * Declares an empty final class holding no constants or other members.
 */
package com.gardenor.basiclib.downloader.real.download;

public final class DownloadConstants {
}
