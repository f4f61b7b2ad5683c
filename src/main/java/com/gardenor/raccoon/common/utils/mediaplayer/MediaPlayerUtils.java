package com.gardenor.raccoon.common.utils.mediaplayer;

/*
 * 播放工具类
 */

public final class MediaPlayerUtils {
}
