/*
 * Holds the route path strings for the harmony group as constants. The private constructor leaves
 * INSTANCE as the only object, and each route here begins with the GROUP prefix.
 */
package com.gardenor.appstub.harmony;

import org.jetbrains.annotations.NotNull;

/**
 * 鸿蒙业务路由地址
 */
public final class HarmonyIndex {
    @NotNull
    public final static String GROUP = "/harmony";

    @NotNull
    public final static String ROUTE_AI_COURSE_LIST = "/harmony/AiList";

    @NotNull
    public final static String ROUTE_AI_COURSE_PACKAGE_DETAIL = "/harmony/AiPackageDetail";

    @NotNull
    public final static String CHINA_SMALL_CLASS_LIST = "/harmony/ChinaSmallClassList";

    @NotNull
    public final static HarmonyIndex INSTANCE = new HarmonyIndex();

    private HarmonyIndex() {
    }
}
