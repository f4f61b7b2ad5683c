/*
 * Builds a member detail by reading the profile fields first. It then hands the same instance to
 * GroupMember.parse to fill the shared member fields.
 */
package com.gardenor.account.bean;

import com.gardenor.basiclib.util.ResUtils;

import org.json.JSONObject;

/**
 * 成员详情
 */
public class ClassMemberInfoBean extends GroupMember {
    
    public String cnName;
    public String gender;
    public String constell;
    public String birthday;
    public int isSetAvatar;

    /**文案提示**/
    public String remindMsg;
    
    public static ClassMemberInfoBean parse(JSONObject res) {
        ClassMemberInfoBean data = new ClassMemberInfoBean();
    
        String gender = res.optString("gender", "");
        // A gender of "f" in any case maps to the woman string. Any other non-empty value maps to
        // the man string, and an empty value stays empty.
        data.gender = gender.length() == 0 ? "" : ResUtils.getLocalizedString("f".equalsIgnoreCase(gender) ? "tab_account_desc_sex_woman"
                : "tab_account_desc_sex_man");
        data.birthday = res.optString("birthday", "");
        data.constell = res.optString("constell", "");
        data.isSetAvatar = res.optInt("isSetAvatar");
        data.cnName = res.optString("realName", "");
        // Passing data makes GroupMember.parse fill this object instead of creating a new
        // GroupMember.
        GroupMember.parse(data, res);
        
        return data;
    }

}
