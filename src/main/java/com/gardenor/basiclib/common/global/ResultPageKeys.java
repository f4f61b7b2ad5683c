package com.gardenor.basiclib.common.global;

/**
 * @Description: 结果页参数
 */
public interface ResultPageKeys {
    /**
     * 预约成功页
     */
    String appBookSuccessPage = "app_book_success_page";
    /**
     * 注册失败状态
     */
    String registrationFailStatus = "registration_fail_status";
}
