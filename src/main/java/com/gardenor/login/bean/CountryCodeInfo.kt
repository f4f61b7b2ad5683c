/*
 * Holds one country's id, name, dial code, validation pattern and default flag, and is
 * Serializable with a fixed serialVersionUID.
 */
package com.gardenor.login.bean

import java.io.Serializable

class CountryCodeInfo : Serializable {
    var countryId:Int = 0//国家id
    lateinit var countryName: String//国家名称
    lateinit var countryCode: String//国家区号+86
    lateinit var regularExp: String//国家正则表达式
    var defaulted:Int = 0//是否默认


    companion object {
        private const val serialVersionUID = 20180617104400L
    }
}
