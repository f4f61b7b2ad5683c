/*
 * Gson-mapped pair of a count and a sku_type, both kept as strings, with a readable toString.
 */
package com.gardenor.raccoon.common.bean.coin;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

public class AssetBean extends RaccoonBean {

    @Override
    public String toString() {
        // skuType is printed unquoted while count is wrapped in quotes.
        return "AssetBean{" +
                "skuType=" + skuType +
                ", count='" + count + '\'' +
                '}';
    }

    @SerializedName("count")
    public String count;
    @SerializedName("sku_type")
    public String skuType;

}
