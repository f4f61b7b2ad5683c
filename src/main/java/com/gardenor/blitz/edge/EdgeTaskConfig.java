package com.gardenor.blitz.edge;

/**
 * EdgeTaskConfig 类代表感知任务的配置。
 * 包含不同任务类型的具体配置参数。
 */
public class EdgeTaskConfig {
    // 感知任务类型
    private EdgeTaskType type = EdgeTaskType.VIRTUAL_BACKGROUND;
    /**
     * Non-null by default so start() can read its fields. setVbgConfig(null) makes start() throw.
     */
    private EdgeVBGConfig vbgConfig = new EdgeVBGConfig();
    // 默认虚拟背景图
    private String backgroundImagePath = "";

    /**
     * 获取默认背景图配置
     * @return 默认背景图配置
     */
    public String getBackgroundImagePath() {
        // This is separate from vbgConfig's backgroundImagePath. start() sends both, with this one
        // last.
        return backgroundImagePath;
    }

    /**
     * 获取感知任务类型
     * @return 感知任务类型
     */
    public EdgeTaskType getType() {
        return type;
    }

    /**
     * 获取虚拟背景配置
     * @return 虚拟背景配置
     */
    public EdgeVBGConfig getVbgConfig() {
        return vbgConfig;
    }

    /**
     * 设置默认背景图配置
     * @param backgroundImagePath 默认背景图配置
     */
    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    /**
     * 设置感知任务类型
     * @param type 感知任务类型
     */
    public void setType(EdgeTaskType type) {
        // A null type makes start() throw when it calls getValue().
        this.type = type;
    }

    /**
     * 设置虚拟背景配置
     * @param vbgConfig 虚拟背景配置
     */
    public void setVbgConfig(EdgeVBGConfig vbgConfig) {
        this.vbgConfig = vbgConfig;
    }
}
