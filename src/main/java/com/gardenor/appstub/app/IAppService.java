package com.gardenor.appstub.app;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.ClassInfoItem;

/**
 * ARouter provider through which other modules reach app-level actions: buying, entering class,
 * updates, opening class pages and checking or opening the home page.
 */
public interface IAppService extends IProvider {
    void goPurchaseByUserType(final Context context);

    /**
     * 50:成人课进入教室
     *
     * @param item
     * @param context
     */
    void enterClass(ClassInfoItem item, Context context);

    void startUpdate(String updateUrl);

    /**
     * 50:检查 context 是否是主页面
     *
     * @param context
     * @return
     */
    boolean isHomeActivity(Context context);

    /**
     * 50:检查主页面是否已经被打开
     *
     * @return true 为开了, false 为没开
     */
    boolean isHomeActivityHasInstance();

    void openHomeActivity(Activity activity);

    /**
     * 70: 启动外教上课页面
     * @param context
     * @param classUri
     */
    void startOpenClass(Context context, String classUri);
}
