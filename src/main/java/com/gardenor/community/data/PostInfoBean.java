/*
 * Builds a PostInfoBean by hand from the org.json answer: code and remindMsg at the top, then the
 * module list and the post, both under res. Missing keys become empty strings through optString,
 * and a missing duration becomes 0 through optInt. Array entries that are not objects are skipped.
 * A missing res leaves everything except code and remindMsg null.
 */
package com.gardenor.community.data;

import com.gardenor.baseclass.bean.ModuleInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of /Bbs/getPostsInfo: code, the post's module(s) and the post itself.
 */
public class PostInfoBean {
    public String code;
    public String remindMsg;
    /**
     * Null when res has no moduleInfo array; an empty list when the array is present but empty.
     */
    public List<ModuleInfoBean> moduleInfo;
    /**
     * Null when res or postsInfo is absent.
     */
    public PostsInfo postsInfo;

    public static class PostsInfo {
        public String id;
        public String title;
        public String pic;
        public String webUrl;
        public String avatar;
        public String userName;
        /** Seconds since the epoch. */
        public String addTime;
        public String pageViews;
        /**
         * Tags and content follow the same rule: null without the array, otherwise one entry per
         * object in it.
         */
        public List<TagBean> tags;
        public List<ContentBean> content;
    }

    public static PostInfoBean parse(JSONObject obj) {
        PostInfoBean bean = new PostInfoBean();
        bean.code = obj.optString("code");
        bean.remindMsg = obj.optString("remindMsg");
        JSONObject res = obj.optJSONObject("res");
        if (res == null) {
            // Without res, moduleInfo and postsInfo stay null, so callers must check them before
            // use.
            return bean;
        }
        JSONArray modules = res.optJSONArray("moduleInfo");
        if (modules != null) {
            bean.moduleInfo = new ArrayList<>();
            for (int i = 0; i < modules.length(); i++) {
                JSONObject m = modules.optJSONObject(i);
                if (m == null) {
                    continue;
                }
                ModuleInfoBean module = new ModuleInfoBean();
                module.id = m.optString("id");
                module.title = m.optString("title");
                module.number = m.optString("number");
                module.pic = m.optString("pic");
                // A module without a type is taken as "bbs".
                module.type = m.optString("type", "bbs");
                module.linkUrl = m.optString("linkUrl", "");
                bean.moduleInfo.add(module);
            }
        }
        JSONObject p = res.optJSONObject("postsInfo");
        if (p != null) {
            PostsInfo info = new PostsInfo();
            info.id = p.optString("id");
            info.title = p.optString("title");
            info.pic = p.optString("pic");
            info.webUrl = p.optString("webUrl");
            info.avatar = p.optString("avatar");
            info.userName = p.optString("userName");
            // Kept as the raw string; no conversion from seconds happens here.
            info.addTime = p.optString("addTime");
            info.pageViews = p.optString("pageViews");
            JSONArray tags = p.optJSONArray("tags");
            if (tags != null) {
                info.tags = new ArrayList<>();
                for (int i = 0; i < tags.length(); i++) {
                    JSONObject t = tags.optJSONObject(i);
                    if (t != null) {
                        TagBean tag = new TagBean();
                        tag.id = t.optString("id");
                        tag.name = t.optString("name");
                        info.tags.add(tag);
                    }
                }
            }
            JSONArray content = p.optJSONArray("content");
            if (content != null) {
                info.content = new ArrayList<>();
                for (int i = 0; i < content.length(); i++) {
                    JSONObject c = content.optJSONObject(i);
                    if (c != null) {
                        ContentBean block = new ContentBean();
                        block.type = c.optString("type");
                        block.content = c.optString("content");
                        // A block without a duration, such as text or a picture, gets 0.
                        block.duration = c.optInt("duration");
                        info.content.add(block);
                    }
                }
            }
            // Assigned only after tags and content are filled, so a post that is returned is
            // complete.
            bean.postsInfo = info;
        }
        return bean;
    }
}
