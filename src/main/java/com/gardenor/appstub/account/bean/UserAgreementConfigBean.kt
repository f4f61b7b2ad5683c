/*
 * Holds a configuration object that fastjson reads from JSON. Each property's @JSONField name sets
 * the JSON key it binds to. The top level carries switches, app settings and a UserAgreement
 * group. That group holds several CommonAgreement templates, and each template lists Agreement
 * entries with a title and a URL.
 */
package com.gardenor.appstub.account.bean

import com.alibaba.fastjson.annotation.JSONField
import com.gardenor.basiclib.bean.config.AppConfigBean
import com.gardenor.basiclib.bean.config.AppEnterSwitch

/**
 * 用户协议及隐私保护对象
 */
class UserAgreementConfigBean {

    @JSONField(name = "unRegIndexSwitch")
    var unRegIndexSwitch: Int? = null

    @JSONField(name = "choose_time_tip")
    var chooseTimeTip: String? = null

    @JSONField(name = "app_enter_switch")
    var appEnterSwitch: AppEnterSwitch? = null

    @JSONField(name = "app_config")
    var appConfig: AppConfigBean? = null

    @JSONField(name = "userAgreement")
    var userAgreement: UserAgreement? = null

    /**
     * Unlike the nullable fields above, this field and petImg start as empty strings, so an absent
     * key leaves a non-null value.
     */
    @JSONField(name ="appRegisterLpUrl")
    var appRegisterLpUrl:String = ""

    @JSONField(name ="pet_img")
    var petImg:String = ""

    /**
     * The recordAuthModel property binds to the JSON key recordAuthModal, because the annotation
     * sets the key, not the property name; agreeUserAgreement starts at 0 rather than null.
     */
    class UserAgreement {
        //未登陆显示统一协议
        @JSONField(name = "unLogin")
        var unLogin: CommonAgreement? = null

        //用户中心统一协议
        @JSONField(name = "userCenter")
        var userCenter: CommonAgreement? = null

        //录音权限授权模板
        @JSONField(name = "recordAuthModal")
        var recordAuthModel: CommonAgreement? = null

        //协议弹窗模板
        @JSONField(name = "agreementPopup")
        var agreementPopup: CommonAgreement? = null

        //记录 是否针对最新的协议弹窗进行了  同意 操作
        @JSONField(name = "agreeUserAgreement")
        var agreeUserAgreement:Int? = 0
    }

    /**
     * Every field here is nullable, so an absent key reads as null and any caller must handle that
     * case.
     */
    class CommonAgreement {
        @JSONField(name = "showTimes")
        var showTimes: Int? = null

        @JSONField(name = "startDate")
        var startDate: String? = null

        @JSONField(name = "endDate")
        var endDate: String? = null

        @JSONField(name = "title")
        var title: String? = null

        /**
         * 协议内容模块
         */
        @JSONField(name = "agreement")
        var agreement: List<Agreement>? = null

        /**
         * 温馨提示
         */
        @JSONField(name = "contents")
        var contents: String? = null
    }

    class Agreement {
        @JSONField(name = "title")
        var title: String? = null

        @JSONField(name = "url")
        var url: String? = null
    }
}
