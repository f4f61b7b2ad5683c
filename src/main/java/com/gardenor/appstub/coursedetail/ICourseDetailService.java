/*
 * Declares the course detail module's service contract as an ARouter IProvider, so an
 * implementation can be looked up rather than referenced directly. Alongside the methods, it holds
 * string keys and the allowed receive type values used by the HLL claim flow.
 */
package com.gardenor.appstub.coursedetail;

import android.app.Activity;

import androidx.annotation.RestrictTo;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ICourseDetailService extends IProvider {

    String SHOW_ENTER_H5_PAGE = "show_enter_h5_page";
    String RECEIVE_H5_PAGE = "receive_h5_page";
    // 是否开启了换乐乐领取的标记
    String HLL_SUPPORT_PHONE = "hll_support_phone";

    /**
     * Source retention means the compiler drops this annotation, so nothing checks receive type
     * values while the app runs.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @interface ReceiveType {
        // 家长领取
        int PARENT_RECEIVE = 1;
        // 自己领取
        int SELF_RECEIVE = 2;
    }

    /**
     * 是否开启了换乐乐领取
     */
    boolean isSupportHll();

    /**
     * 换乐乐领取
     */
    void receiveHLL(@ReceiveType int type, FragmentActivity context);

    /**
     * 打开礼物的URL
     *
     * @param shareUrl // url为主连接正式链接 shareUrl为测试连接
     */
    void openHLL(String url, String shareUrl, FragmentActivity context, int enterSource);

    /**
     * 如果app不处于前台,并且具备弹窗状态,则显示弹窗
     */
    boolean showReferralDialogIfNeeded(Activity activity, String path);

}
