package com.gardenor.basiclib.bean.cocos;

import java.io.Serializable;

/**
 * One entry of the user event log (midplatform_user_learning/user_event_log/add).
 */
public class CocosUploadEventBean implements Serializable {
    public String appoint_id;
    public String textbook_lesson_id;
    public String material_id;
    public String biz_type;
    public String event_action;
    /** the event's data, as a JSON string */
    public String json_data;
}
