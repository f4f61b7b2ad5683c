package com.gardenor.course.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ModuleBase.parseRes runs first; this class then reads schedule labels, display fields, topic
 * items and demo avatars. Each item in "list" goes through ChildishTalkBean.parseRes, and items
 * that come back null are dropped.
 */
public class ChildishTalkModule extends ModuleBase {

    public String scheduleName;
    public String scheduleMore;
    public String pic;
    public String jumpUrl;
    public String description;
    public String title;

    public List<ChildishTalkBean> childishTalkBeanList;

    public List<String> demoAvatar;


    @Override
    public void parseRes(JSONObject courseModule) throws JSONException {
        // The base class is called before the null check, so it receives courseModule even when
        // that is null. The check only protects this class's own fields.
        super.parseRes(courseModule);
        if (courseModule == null) {
            return;
        }

        scheduleName = courseModule.optString("schedule_name");
        scheduleMore = courseModule.optString("schedule_more");

        JSONArray listArray = courseModule.optJSONArray("list");
        int len = listArray == null ? 0 : listArray.length();


        // Each parse replaces the list with a new one, so calling parseRes again never keeps items
        // from an earlier response.
        childishTalkBeanList = new ArrayList<>();

        for (int i = 0; i < len; i++) {
            ChildishTalkBean childishTalkBean = ChildishTalkBean.parseRes(listArray.optJSONObject(i));
            if (childishTalkBean != null) {
                childishTalkBeanList.add(childishTalkBean);
            }
        }

        pic = courseModule.optString("pic");
        jumpUrl = courseModule.optString("jump_url");
        description = courseModule.optString("description");
        title = courseModule.optString("title");

        JSONArray demoAvatarArray = courseModule.optJSONArray("demo_avatar");
        int len1 = demoAvatarArray == null ? 0 : demoAvatarArray.length();

        // demoAvatar ends up as a non-null list, which is empty when "demo_avatar" is missing.
        List<String> avatarList = new ArrayList<>();
        for (int i = 0; i < len1; i++) {
            avatarList.add(demoAvatarArray.optString(i));
        }

        demoAvatar = avatarList;
    }
}
