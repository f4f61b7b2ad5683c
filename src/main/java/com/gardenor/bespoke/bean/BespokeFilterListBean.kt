/*
 * Holds the option lists for a bespoke filter, each entry an ItemBean pairing a key with a display
 * text. parseRes fills the sex options from a fixed table and the good-at and label options from a
 * JSON response. parseMaterialInfo separately adds material options based on a type flag and the
 * global push token. Lists start null and are created on their first append, so a list that never
 * receives an entry stays null.
 */
package com.gardenor.bespoke.bean

import android.text.TextUtils
import app.api.ResParser
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.util.ResourceUtil
import org.json.JSONObject

data class BespokeFilterListBean(
    @JvmField
    var supportMaterialList: MutableList<ItemBean>? = null,
    @JvmField
    var goodAtList: MutableList<ItemBean>? = null,
    @JvmField
    var sexList: MutableList<ItemBean>? = null,
    @JvmField
    var teaLabel: MutableList<ItemBean>? = null
) : ResParser {
    companion object {
        const val KEY_H5 = "h5"
        const val KEY_LEVEL_K = "levelK"
    }

    /**
     * The two checks are independent, so one call appends zero, one or two entries, the H5 entry
     * first; a second call appends again instead of replacing.
     */
    fun parseMaterialInfo(type: Int) {
        if (type == 1) {
            if (supportMaterialList == null) {
                supportMaterialList = ArrayList(2)
            }
            val item = ItemBean()
            item.key = KEY_H5
            item.value = ResourceUtil.getLocalizedString("tab_subscribe_tch_tag_teaching_material_interaction")
            supportMaterialList?.add(item)
        }
        if (TextUtils.equals(GlobalParams.pushToken, "-1")) {
            if (supportMaterialList == null) {
                supportMaterialList = ArrayList(2)
            }
            val item = ItemBean()
            item.key = KEY_LEVEL_K
            item.value = ResourceUtil.getLocalizedString("tab_subscribe_tch_tag_teaching_material_s")
            supportMaterialList?.add(item)
        }
    }

    override fun parseRes(res: JSONObject?) {
        // Each row holds the display text first and the key second, so index 0 becomes the value
        // and index 1 the key, for example key "men" with the localized man text.
        val types = arrayOf(
            arrayOf(ResourceUtil.getLocalizedString("tab_account_desc_sex_man"), "men"),
            arrayOf(ResourceUtil.getLocalizedString("tab_account_desc_sex_woman"), "women"),
            arrayOf(ResourceUtil.getLocalizedString("tab_select_unlimited"), "all")
        )
        // With a null response nothing is filled, not even the fixed sex options.
        if (res == null) {
            return
        }
        for (index in 0..2) {
            if (sexList == null) {
                sexList = ArrayList(3)
            }
            val item = ItemBean()
            item.key = types[index][1]
            item.value = types[index][0]
            sexList?.add(item)
        }
        val goodArr = res.optJSONArray("lists")
        if (goodArr != null) {
            val goodLength = goodArr.length()
            for (index in 0 until goodLength) {
                if (goodAtList == null) {
                    goodAtList = ArrayList(goodLength)
                }
                val obj = goodArr.optJSONObject(index)
                val item = ItemBean()
                item.key = obj.optString("key")
                item.value = obj.optString("name")
                goodAtList?.add(item)
            }
        }

        val labelArr = res.optJSONArray("tea_lable")
        // A missing "tea_lable" array gives a length of 0, so the loop is skipped and teaLabel
        // stays null.
        val labelLength = labelArr?.length() ?: 0
        for (index in 0 until labelLength) {
            if (teaLabel == null) {
                teaLabel = ArrayList(labelLength)
            }
            // Elements that are not objects are skipped, though teaLabel has already been
            // allocated by then.
            val obj = labelArr?.optJSONObject(index) ?: continue
            val item = ItemBean()
            item.key = obj.optString("id")
            item.value = obj.optString("label_name")
            teaLabel?.add(item)
        }
    }
}
