package com.gardenor.appstub.account;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.appstub.account.bean.EngLishNameBean;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;

/**
 * ARouter provider of the account module, fetched through "/account/AccountService".
 */
public interface IAccountService extends IProvider {
    /**
     * 获取英文名列表
     *
     * @param size the list type the server is asked for
     * @return the names, or null when the answer could not be read
     */
    EngLishNameBean getEnglishNames(int size);

    /**
     * 用户协议配置, null when none is cached
     */
    UserAgreementConfigBean getUserAgreementConfigBean();
}
