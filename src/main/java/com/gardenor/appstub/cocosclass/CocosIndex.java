/*
 * Route path constants for the cocos class group's preview and download pages.
 */
package com.gardenor.appstub.cocosclass;

public interface CocosIndex {
    String GROUP = "/cocosclass";
    String COCOS_PREVIEW = "/cocosclass/CocosPreviewActivity";
    String COCOS_DOWNLOAD = "/cocosclass/CocosDownloadActivity"; // cocos资源下载页面
}
