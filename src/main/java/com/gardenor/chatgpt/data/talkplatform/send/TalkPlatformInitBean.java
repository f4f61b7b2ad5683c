package com.gardenor.chatgpt.data.talkplatform.send;

import com.alibaba.fastjson.JSONObject;

//初始化的talkPlatform交互数据
public class TalkPlatformInitBean extends TalkPlatformBaseBean {
    //初始化数据
    public TalkPlatformInitDataBean data;

    /**
     * Ids, times and versions all go as strings, even numeric ones; pai_pai_xue_json is sent as a
     * nested object, not text.
     */
    public static class TalkPlatformInitDataBean {
        //pro id
        public String book_id;
        //student id
        public String user_id;
        //课程id
        public String appoint_id;
        //学生名字
        public String user_name;
        //老师id
        public String tea_id;
        //开始时间
        public String start_time;
        //时区id  china: cn america: us
        public String time_zone_id;
        //时区偏移
        public String time_zone_offset;
        //学生语言
        public String user_lang;
        /**
         * client_type has no fixed value list here.
         */
        public String client_type;
        //一般参数：0为视图1为h5资源方式加载
        public String client_version;
        //外部直接传递字段（房间号等）
        public JSONObject pai_pai_xue_json;
        //上海唐host
        public String shangtang_host;
    }
}
