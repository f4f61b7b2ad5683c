/*
 * Gathers route paths for purchase, payment, web preload and recording pages, all under the
 * /purchase group.
 */
package com.gardenor.appstub.purchase;

/**
 * Declared as an interface, so each field is implicitly public static final and needs no instance.
 */
public interface PurchaseIndex {

    String PURCHASE_SERVICE = "/purchase/PurchaseService";
    /**
     * 购买换肤
     */
    String ROUTE_PURCHASE_DETAIL = "/purchase/PurchaseDetail";
    /**
     * 购买北美
     */
    String ROUTE_PURCHASE_BEIMEI = "/purchase/PurchaseBeimei";
    /**
     * 购买常规课程
     */
    String ROUTE_PURCHASE_WHOLE = "/purchase/PurchaseWholeList";
    /**
     * 非常规推荐
     */
    String ROUTE_UNIT_REVIEW = "/purchase/UnitReview";
    /**
     * 支付订单
     */
    String ROUTE_PAY_ORDER = "/purchase/PayOrder";
    /**
     * 预加载webview
     */
    String ROUTE_PRE_LOAD_WEBVIEW = "/purchase/PreLoadWeb";
    /**
     * 绘本录制
     */
    String ROUTE_PICTURE_BOOK_RECORD = "/purchase/DalteNixRecord";

}
