/*
 * Declares tab-switching calls as an ARouter provider interface, so an implementation is obtained
 * through the router.
 */
package com.gardenor.appstub.home;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IHomeService extends IProvider {
    void switchTab(int tabIndex);

    void switchTabHistory();

    void switch2BespokeChildTab(int childTabEnum, boolean needRefresh, String source);

}
