/*
 * Holds a feedback service url and the list of country dial codes.
 */
package com.gardenor.login.bean

class CountryCodeBean {

    /**
     * fb端服务链接
     */
    var feedbackServiceUrl:String = ""

    /**
     * 区号列表数据
     */
    lateinit var countryCodes:List<CountryCodeInfo>
}
