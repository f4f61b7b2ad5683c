/*
 * Event for the trial-lesson task flow. cmd is one of the 10010 to 10016 constants, covering base
 * info, preview video end, each completed task and a detail refresh; data is an optional payload.
 */
package com.gardenor.basiclib.bean.event;

/**
 * desc  : 体验课任务事件
 *
 */

public class ExpTaskDoneEvent {

    /**
     * 基础信息
     */
    public static final int BASE = 10010;

    /**
     * 课前视频播放结束
     */
    public static final int CLASS_PREVIEW_VIDEO_END = 10011;

    /**
     * 任务-课前视频-已完成
     */
    public static final int TASK_PREVIEW_VIDEO_DONE = 10012;

    /**
     * 任务-AI课-已完成
     */
    public static final int TASK_AI_CLASS_DONE = 10013;

    /**
     * 任务-1V1课-已完成
     */
    public static final int TASK_1V1_CLASS_DONE = 10014;

    /**
     * 任务-课结果单-已完成
     */
    public static final int TASK_RESULT_TO_REVIEW = 10015;

    /**
     * 提交评论，刷新详情数据
     */
    public static final int TASK_REFRESH_DETAIL = 10016;


    /**
     * These codes overlap CommonEvent's numbers, for example 10010, so receivers must distinguish
     * them by event type.
     */
    public int cmd;
    public Object data;

    /**
     * This constructor leaves data null.
     */
    public ExpTaskDoneEvent(int cmd) {
        this.cmd = cmd;
    }

    public ExpTaskDoneEvent(int cmd, Object data) {
        this.cmd = cmd;
        this.data = data;
    }
}
