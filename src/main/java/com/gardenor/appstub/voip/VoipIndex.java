/*
 * Holds route paths for the two call pages in the /voip group.
 */
package com.gardenor.appstub.voip;

public interface VoipIndex {

    /**
     * 容联云页面跳转
     */
    String ROUTE_RONG_YUN_MAIN_ACTIVITY = "/voip/RongyunMainActivity";

    /**
     * 融联云呼叫保障页
     */
    String ROUTE_RONG_YUN_CALL_PLUS_ACTIVITY = "/voip/CallPlusActivity";


}
