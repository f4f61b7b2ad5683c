package com.gardenor.basiclib.bean.cocos;

import java.util.List;

/**
 * Download statistics of one Cocos lesson module, core and optional resources apart, reported as
 * a user event.
 */
public class CocosUploadAllDownloadBean {
    public String appoint_id;
    public String lesson_module;
    public String status;
    public String core_time;
    public int core_file_count;
    public String core_total_size;
    public String optional_time;
    public int optional_file_count;
    public String optional_total_size;
    public List<CocosUploadDownloadErrorBean> optional_error_list;
}
