/*
 * Gathers the string keys under which task data is stored and read, so every caller uses identical
 * spellings.
 */
package app.constants;

/**
 * 统一Task Extra的key
 */
public interface TaskExtraKeys {

    String TASK_ID = "taskId";
    String TASK_TYPE = "taskType";
    String APPOINT_ID = "appointId";// 预约ID
    String DATA = "data";
    String PREVIEW_URL = "previewUrl";
    String NEED_IMMERSIVE = "needImmersive";
    String PREVIEW_INFO = "preview_info";// 预览信息
}
