/*
 * Holds one group member and fills it from JSON. The parse overload that takes an existing
 * instance lets subclasses such as ClassMemberInfoBean reuse the shared field reading. parse
 * derives userType from roleType, rounds levelRate up to a whole percentage, and takes the first
 * letter of the trimmed name for grouping. copyFrom copies all of these fields from another
 * member.
 */
package com.gardenor.account.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 群成员信息
 */

public class GroupMember implements Serializable{

    public long id; //用户ID
    public String avatar; //头像
    public String name; //昵称
    public int userType; //0,学生;1,其他角色
    public String roleType; //角色标识：t:老师, l:外教, s:学生
    public String roleName; //角色名称
    public int level;
    public int levelProgress = 48;
    public int rank;            //周榜排名
    public String lastWeekRank; // 上周排名
    public String letter = "#";

    /**
     * 初始化
     *
     */
    public static GroupMember parse(JSONObject res) {
        // Delegates with null so that a new GroupMember is created.
        return parse(null, res);
    }

    public static GroupMember parse(GroupMember data, JSONObject res) {
        if (data == null) {
            // Callers that pass their own instance get it back filled, which keeps subclass fields
            // set earlier.
            data = new GroupMember();
        }
        data.id = res.optLong("userId", -1);
        data.name = res.optString("userName", "");
        data.avatar = res.optString("headerPic", "");
        // levelRate is a fraction, so 0.473 becomes 47.3.
        final double levelRate = res.optDouble("levelRate", 0) * 100;
        // Adding just under 1 before truncating rounds up nearly any fraction. For example, 47.3
        // gives 48, while 47.0 gives 47 and a missing rate gives 0.
        data.levelProgress = (int) (0.9999899864196777D + levelRate);
        data.level = res.optInt("level", -1);

        // A missing roleType counts as "s", a student, so userType becomes 0. Any other role gives
        // 1.
        String rId = res.optString("roleType", "s");
        data.userType = rId.equalsIgnoreCase("s") ? 0 : 1;
        data.roleType = rId;
        data.roleName = res.optString("roleName", "");
        data.lastWeekRank = res.optString("lastWeekRank", "");

        data.rank = res.optInt("userRank", 0);

        // A blank name keeps the current letter, which is "#" for a new instance.
        if (!TextUtils.isEmpty(data.name) && !TextUtils.isEmpty(data.name.trim())) {
            String py = data.name.trim().substring(0, 1).toLowerCase(Locale.getDefault());
            data.letter = py;
        }
        return data;
    }

    /**
     * 拷贝信息
     */
    public void copyFrom(GroupMember member) {
        // Copies all eleven GroupMember fields. Fields declared in subclasses are not copied.
        this.id = member.id;
        this.levelProgress = member.levelProgress;
        this.level = member.level;
        this.userType = member.userType;
        this.letter = member.letter;
        this.roleType = member.roleType;
        this.roleName = member.roleName;
        this.avatar = member.avatar;
        this.lastWeekRank =  member.lastWeekRank;
        this.name = member.name;
        this.rank = member.rank;
    }

}
