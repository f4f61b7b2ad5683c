/*
 * Describes one teacher video slice and where its local copy lives: build combines a per-user
 * folder under the app's files directory with a name derived from the slice URL and index.
 */
package com.gardenor.baseclass.bean;

import android.net.Uri;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;

import java.io.File;
import java.util.Locale;

/**
 * @Description: 上课的课程视频
 */

public class PreviewVideoItemBean {
    /**
     * 位置信息
     */
    public int position;
    public Uri videoUri;

    public long seek = 0; // 使用播放器的时候会回调指定seek

    public long sliceStartTime; // 时间戳
    public long sliceDuration;
    public String sliceUrl;

    public static String getFileName(String url, int position) {
        String name = Md5Util.md5Hex(url);
        // Hex MD5 of the url plus the index, such as <hex>_3.mp4 for position 3; the same url at
        // another position gets a different file.
        name = String.format(Locale.CHINA, "%s_%d.mp4", name, position);
        return name;
    }

    public static String getFileRoot() {
        String root = AppDeviceInfo.getAppContext().getFilesDir().getPath();
        String str =
                String.format("%s%s%s",
                        root,
                        File.separator,
                        GlobalParams.lastMessage);
        return str;
    }

    public void build() {
        // 构建视频的本地路径
        String root = getFileRoot();
        String name = getFileName(sliceUrl, position);
        File file = new File(root + File.separator + name);
        // Only a file Uri is built; no file is created or checked.
        videoUri = Uri.fromFile(file);
    }
}
