/*
 * Holds the guide's current step in one static int, shared by every caller, which starts at 0
 * before any guide has been shown.
 */
package com.gardenor.course.guide;

/**
 * 新手约课引导进行到的步骤（1 起，6 为结束），以及“跳过引导”事件
 */
public final class GuideState {

    private static int step = 0;

    private GuideState() {
    }

    public static int getStep() {
        return step;
    }

    public static void setStep(int newStep) {
        step = newStep;
    }

    /**
     * 用户跳过或完成引导时经 EventBus 发出
     */
    public static class GuideSkipEvent {
    }
}
