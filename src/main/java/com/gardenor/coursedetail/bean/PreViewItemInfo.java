package com.gardenor.coursedetail.bean;

/**
 * @desctiption 课前预习信息对象
 */
public class PreViewItemInfo {

    public String previewUrl;// 课前预习地址
    public String taskId;  // 练习册任务id
    public String beans;// 魔法豆数量
    public String appointId;// 课程id
    /**
     * Plain holder; formData is stored as the same array, not a copy.
     */
    public boolean addShareParamOnEntry;  // 进入时是否给URL拼接分享参数
    public int taskType;// 练习册类型
    public byte[] formData;// 表单数据
}
