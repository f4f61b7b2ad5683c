/*
 * Builds goods entries from server JSON through two static factories. parse reads a plain package
 * (name, prices, id) and records the given type. parseBanke reads a class offer with a purchase
 * flag, date, picture, sales and lesson counts, plus up to three teachers when the type is 3. All
 * fields are public and are filled only by these factories; toString renders only entries whose
 * type is TYPE_DETAIL.
 */
package com.gardenor.purchase.bean;

import com.gardenor.appstub.course.bean.TeaInfo;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GoodsItem {
    public static final int TYPE_OVERALL = 0;
    public static final int TYPE_DETAIL = 1;
    public static final int TYPE_MORE = 2;

    /**
     * Package kinds matching the tcType codes in its comment; neither factory below sets tcType,
     * so it stays 0.
     */
    public static final int TYPE_TC_BAOYUE = 1;
    public static final int TYPE_TC_CIKA = 0;
    public static final int TYPE_TC_TESE = 2;
    public static final int TYPE_TESE = 3;

    public String title;
    public String price;
    public String id;
    public String newPrice;
    public String oldPrice;
    public String time;
    public String pic;
    public String pointNumber;
    public int type;
    public String goumaiNum;
    public List<TeaInfo> teacherList;
    /**
     * Looked up through ResourceUtil once per instance at construction, before a factory fills the
     * other fields.
     */
    public String hint = ResourceUtil
            .getLocalizedString("purchase_more_packages");
    public boolean hadHave = false;
    /** 套餐类型：0-赠卡套餐，1-包月套餐，2-特色套餐 */
    public int tcType;

    public static GoodsItem parse(int type, JSONObject obj) {
        GoodsItem gi = new GoodsItem();
        gi.title = obj.optString("name", "");
        gi.oldPrice = obj.optString("price", "");
        gi.newPrice = obj.optString("discount_price", "");
        gi.type = type;
        gi.id = obj.optString("id", "0");
        return gi;
    }

    /**
     * The type argument is not stored in gi.type, so results keep type 0 and toString returns an
     * empty string for them.
     */
    public static GoodsItem parseBanke(int type, JSONObject obj) {
        GoodsItem gi = new GoodsItem();
        gi.title = obj.optString("name", "");
        // True only when is_have_buy is exactly the string "1"; "0", "true" or a missing key all
        // give false.
        gi.hadHave = obj.optString("is_have_buy", "0").equals("1");
        gi.time = obj.optString("date_desc", "");
        gi.pic = obj.optString("pic", "");
        gi.id = obj.optString("id", "0");
        gi.price = obj.optString("price", "0");
        gi.newPrice = obj.optString("discount_price", "0");
        // teacherList is created only for type 3 (the TYPE_TESE value); for any other type it
        // stays null.
        if (type == 3) {
            gi.teacherList = new LinkedList<TeaInfo>();
            JSONArray teachersArray = obj.optJSONArray("teachers");
            int cot = teachersArray == null ? 0 : teachersArray.length();
            for (int i = 0; i < cot; i++) {
                JSONObject teachObj = teachersArray.optJSONObject(i);
                // Non-object entries are skipped and don't count toward the limit of three; e.g.
                // [obj, null, obj, obj, obj] keeps the first, third and fourth objects.
                if (teachObj != null) {
                    TeaInfo info = new TeaInfo();
                    info.teachPic = teachObj.optString("teaPic");
                    info.teachId = teachObj.optString("teaId");
                    info.teachName = teachObj.optString("teaName");
                    gi.teacherList.add(info);
                    if (gi.teacherList.size() == 3) {
                        break;
                    }
                }
            }
        }
        gi.goumaiNum = obj.optString("selled_num", "0");
        // The fallback is the localized xml_once_class text formatted with "0", used only when
        // lesson_num is absent.
        gi.pointNumber = obj.optString("lesson_num", ResourceUtil
                .formatString("xml_once_class", "0"));
        return gi;
    }

    private static int getTcType(String title) {
        return -1;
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
