/*
 * String keys naming app entry points, exposed as implicitly public static final interface
 * constants.
 */
package com.gardenor.basiclib.common.global;

/**
 * @Description: 入口
 */
public interface EntranceKeys {

    /**
     * 启动页
     */
    String splashCenter = "splash_center";

    String collectTeaTag = "collect_tea_tag";

    String payHomeCustomerServiceEntrance = "pay_home_customer_service_entrance";
}
