/*
 * Declares the string names of login, registration, verification-code and booking events plus the
 * userId property key. Interface fields are implicitly public, static and final, so each is a
 * compile-time constant.
 */
package com.gardenor.basiclib.common.global;

/**
 * 埋点key
 */

public interface TrackEventKeys {
    String USER_ID = "userId";
    String LOGIN_BUTTON_CLICK = "login_button_ck";
    String REGISTRATION_CODE_PAGE_VIEW = "registration_code_page_vw";
    String REGISTRATION_SUCCESS_STATUS = "registration_success_status";
    String REGISTRATION_FAIL_STATUS = "registration_fail_status";
    String LOGIN_SUCCESS_STATUS = "login_success_status";
    String LOGIN_FAIL_STATUS = "login_fail_status";
    String SEND_VERIFIED_CODE = "send_verified_code";
    String APP_BOOK_SUCCESS_PAGE = "app_book_success_page";
}
