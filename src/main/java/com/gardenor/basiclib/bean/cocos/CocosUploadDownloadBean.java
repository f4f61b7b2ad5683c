package com.gardenor.basiclib.bean.cocos;

import java.util.List;

/**
 * Download statistics of one Cocos lesson module (core resources), reported as a user event.
 */
public class CocosUploadDownloadBean {
    public String appoint_id;
    public String lesson_module;
    public String status;
    public String time;
    public String total_size;
    public int file_count;
    public List<CocosUploadDownloadErrorBean> error_list;
}
