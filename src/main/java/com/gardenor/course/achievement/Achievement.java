/*
 * Holds one achievement's display and sharing data, and builds lists of achievements from a server
 * JSON array. parseList reads each entry's tag, title, achieve flag and num, then passes the
 * object to the AchievementManager singleton, which fills in URL, image, share text, condition and
 * tag from its per-index tables. Entries the manager rejects are dropped.
 */
package com.gardenor.course.achievement;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成就的封装类
 *
 */
public class Achievement {

    public String name; // 成就的名字Title
    public int index; // 成就在资源数组里面的索引
    public int imageRes; // 成图片资源标识
    public String imageUrl; // 图片地址
    public String userId; // 用户id
    public String url; // 分享的url
    public String shareText; // 分享文字
    public String condition; // 解锁条件
    public String count; // 成就获得次数
    public String tag;

    /**
     * Sets eight fields from the arguments; tag and count stay unset.
     */
    public Achievement(String name, String shareText, int imageRes, String userId, String url, String condition, int index, String imageUrl, int whichImag) {
        this.name = name;
        this.shareText = shareText;
        this.userId = userId;
        this.url = url;
        this.condition = condition;
        this.index = index;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
    }

    public Achievement() {

    }

    /**
     * Returns null for a null array, and also for an empty one, because the list is only created
     * on the first entry. getString throws JSONException when tag or title is missing.
     */
    public static ArrayList<Achievement> parseList(JSONArray array, String userId) throws JSONException {
        if (null == array) return null;
        ArrayList<Achievement> list = null;
        int size = array.length();

        AchievementManager manager = AchievementManager.getInstance();

        for (int i = 0; i < size; i++) {
            if (null == list) {
                list = new ArrayList<Achievement>();
            }

            JSONObject obj = array.getJSONObject(i);
            Achievement achieve = new Achievement();

            String tag = obj.getString("tag");
            String name = obj.getString("title");
            String achFlag = obj.optString("achieve", "y");//y：获得; n:未获得
            // A flag other than y or n, in any case, falls back to y, so a missing or odd value
            // counts as earned.
            achFlag = (achFlag.equalsIgnoreCase("n") || achFlag.equalsIgnoreCase("y")) ? achFlag : "y";
            achieve.name = name;
            achieve.userId = userId;
            int count = obj.optInt("num", 0);

            // For example, 1500 becomes the text 1000+, while 999 stays 999.
            if (count > 999) {
                achieve.count = "1000+";
            } else {
                achieve.count = String.valueOf(count);
            }
            // The first letter of tag picks the table index: a gives 0 and c gives 2.
            int index = tag.charAt(0) - 'a';
            achieve.index = index;

            // The flag chooses between the share image and the disabled image. A false result
            // means the index is outside 0 to 5, and the entry is skipped.
            boolean ret = manager.fillAchievement(achieve, index, achFlag.equalsIgnoreCase("y"));
            if (!ret) {
                continue;
            }
            list.add(achieve);
        } // End For

        return list;
    }

}
