/*
 * Parses one JSON object into either a package category header or a single priced package, chosen
 * by the type argument. For TYPE_OVERALL it fills category, description, feature title and a list
 * of subject/items pairs; for TYPE_DETAIL it fills name, prices and id. Any other type yields an
 * object holding only type and hint. Both branches derive tcType from a string in which "point"
 * means 0.
 */
package com.gardenor.purchase.bean;

import com.gardenor.basiclib.util.ResourceUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsItem2 {
    public static final int TYPE_OVERALL = 0;
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_MORE = 2;

    public static final int TYPE_TC_BAOYUE = 1;
    public static final int TYPE_TC_CIKA = 0;

    public String category;
    /** 0-赠卡套餐，1-包月套餐 */
    public int tcType;
    public String description;
    public String title;
    public String oldPrice;
    public String newPrice;
    public String id;
    public int type;
    public String characteristicTitle;
    public List<String[]> characteristic;
    public String hint = ResourceUtil
            .getLocalizedString("purchase_more_packages");

    public static GoodsItem2 parse(int type, JSONObject obj) {
        GoodsItem2 gi = new GoodsItem2();
        gi.type = type;
        if (type == TYPE_OVERALL) {
            gi.category = obj.optString("title", "");
            // Case-insensitive: "point" or "POINT" give 0, any other string such as "month" gives
            // 1, and a missing type key defaults to "point" and so to 0.
            gi.tcType = obj.optString("type", "point")
                    .equalsIgnoreCase("point") ? 0 : 1;
            gi.description = obj.optString("desc", "");
            String charTitile = ResourceUtil
                    .getLocalizedString("purchase_xml_package_explain");
            // A missing feature_title falls back to the localized package explanation text.
            gi.characteristicTitle = obj.optString("feature_title", charTitile);
            JSONArray chas = obj.optJSONArray("features");

            // Without a features array the list stays null rather than empty.
            if (chas == null) {
                return gi;
            }

            int len = chas.length();
            for (int i = 0; i < len; i++) {
                JSONObject fObj = chas.optJSONObject(i);
                if (fObj != null) {
                    // The list is created on the first object entry, so an array with no objects
                    // also leaves characteristic null.
                    if (gi.characteristic == null) {
                        gi.characteristic = new LinkedList<String[]>();
                    }
                    String cTitle = fObj.optString("subject", "");
                    String cDesc = fObj.optString("items", "");
                    // Index 0 holds the subject and index 1 the items text; both default to empty
                    // strings.
                    String[] title_desc = new String[2];
                    title_desc[0] = cTitle;
                    title_desc[1] = cDesc;
                    gi.characteristic.add(title_desc);
                }
            }

        } else if (type == TYPE_DETAIL) {
            gi.title = obj.optString("name", "");
            // Same mapping as the overall branch, but read from point_type instead of type.
            gi.tcType = obj.optString("point_type", "point").equalsIgnoreCase(
                    "point") ? 0 : 1;
            gi.oldPrice = obj.optString("price", "");
            gi.newPrice = obj.optString("discount_price", "");
            gi.id = obj.optString("id", "0");
        }
        return gi;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (type != TYPE_DETAIL) {
            return "";
        }
        sb.append("title:").append(title).append(",old:").append(oldPrice)
                .append(",new:").append(newPrice).append("id:").append(id);
        return sb.toString();
    }
}
