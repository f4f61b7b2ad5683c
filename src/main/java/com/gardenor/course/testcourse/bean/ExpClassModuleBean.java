/*
 * Parses a course page's module layout from one of two JSON shapes. The older shape sits under
 * "module_list", or under "moduleList" when the first is missing or empty, and becomes a list of
 * Module objects whose ModuleSub items link back to their parent. Only when that shape yields no
 * entries does parseRes read the newer "list" array, where each entry's "type" routes it to one of
 * three V2 holders. ModuleSub also acts as a banner item, mapping its thumbnail and link onto the
 * banner interface.
 */
package com.gardenor.course.testcourse.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class ExpClassModuleBean implements ResParser {

    public static final int JUMP_H5 = 1;
    public static final int JUMP_VIDEO = 2;

    public List<Module> mModules;
    public ModuleOpenClassV2 moduleOpenClassV2;
    public List<ModuleElseModuleV2> moduleElseModuleV2s;
    public ModuleNewUserDiscountV2 moduleNewUserDiscountV2;

    @Override
    public void parseRes(JSONObject jsonObject) throws JSONException {
        JSONArray array2 = jsonObject.optJSONArray("module_list");
        int module_list_length = array2 == null ? 0 : array2.length();
        // For example, "module_list": [] has length 0, so "moduleList" is tried next.
        if (module_list_length == 0) {
            array2 = jsonObject.optJSONArray("moduleList");
            module_list_length = array2 == null ? 0 : array2.length();
        }
        // Null entries are skipped, so mModules can hold fewer items than the array length;
        // mModules stays null when neither array has entries.
        for (int i = 0; i < module_list_length; i++) {
            if (mModules == null) {
                mModules = new ArrayList<>(module_list_length);
            }

            JSONObject subInfo = array2.optJSONObject(i);
            if (subInfo != null) {
                Module module = new Module();
                module.parseRes(subInfo);
                mModules.add(module);
            }
        }
        // Any non-empty old-style array, even one whose entries were all null, ends parsing here,
        // so the V2 fields stay null.
        if (module_list_length != 0) {
            return;
        }

        // "list": type 1 = open classes, type 2 = other modules, type 3 = new user discount
        JSONArray array3 = jsonObject.optJSONArray("list");
        int list_length = array3 == null ? 0 : array3.length();
        for (int i = 0; i < list_length; i++) {
            JSONObject subInfo = array3.optJSONObject(i);
            if (subInfo == null) {
                continue;
            }

            // A missing type gives -1, which matches no branch, so that entry is ignored.
            int type = subInfo.optInt("type", -1);
            if (type == 1) {
                // A later type-1 entry replaces an earlier one, so only the last is kept.
                moduleOpenClassV2 = new ModuleOpenClassV2();
                moduleOpenClassV2.parseRes(subInfo);
            } else if (type == 2) {
                JSONArray list = subInfo.optJSONArray("list");
                int elseModuleLength = list == null ? 0 : list.length();
                // Type-2 entries append instead: sub-items from several type-2 entries all gather
                // in moduleElseModuleV2s.
                for (int j = 0; j < elseModuleLength; j++) {
                    if (moduleElseModuleV2s == null) {
                        moduleElseModuleV2s = new ArrayList<>(elseModuleLength);
                    }
                    JSONObject elseObject = list.optJSONObject(j);
                    if (elseObject != null) {
                        ModuleElseModuleV2 item = new ModuleElseModuleV2();
                        item.parseRes(elseObject);
                        moduleElseModuleV2s.add(item);
                    }

                }
            } else if (type == 3) {
                // As with type 1, a later type-3 entry replaces an earlier one.
                moduleNewUserDiscountV2 = new ModuleNewUserDiscountV2();
                moduleNewUserDiscountV2.parseRes(subInfo);
            }
        }
    }


    /**
     * 注意 模块类数据
     */
    public static class Module {
        /**
         * Read from "template_type", not from "type".
         */
        public int type;
        public List<ModuleSub> subModules;
        public String name;
        public String more;
        public String url;

        public void parseRes(JSONObject subObj) throws JSONException {
            type = subObj.optInt("template_type");
            name = subObj.optString("name");
            more = subObj.optString("more");
            url = subObj.optString("url");

            JSONArray array2 = subObj.optJSONArray("sub_list");
            int subl2 = array2 == null ? 0 : array2.length();

            for (int j = 0; j < subl2; j++) {
                if (subModules == null) {
                    subModules = new ArrayList<>(subl2);
                }
                JSONObject jsSubInfo = array2.optJSONObject(j);
                if (jsSubInfo == null) {
                    continue;
                }
                ModuleSub subM = new ModuleSub();
                subM.parseRes(jsSubInfo);
                // The back-reference lets an item reach its module's name, url and template type;
                // it is set after parsing, so ModuleSub.parseRes cannot use it.
                subM.parentInfo = this;
                subModules.add(subM);
            }

        }

    }


    /**
     * 模块中各项 data数据
     */
    public static class ModuleSub implements AutoScrollViewBanner.BannerItem2 {
        public int id;
        public int type;
        public Module parentInfo;

        public String thumbImg;
        public String ipadThumbImg;

        public String url;

        public String title;
        public String subTitle;
        public String videoUrl;
        public String count;


        @Override
        public String getId() {
            // Converts the numeric id to text, e.g. 42 becomes "42".
            return id + "";
        }

        @Override
        public String getIcon() {
            return null;
        }

        @Override
        public String getUrl() {
            // The banner image comes from thumb_img; ipadThumbImg is not exposed through
            // getUrlPad, which returns null.
            return thumbImg;
        }

        @Override
        public String getUrlPad() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

        // 跳转地址
        @Override
        public String getJumpUri() {
            // The click target is the "url" value, while getUrl supplies the image.
            return url;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public int getBannerType() {
            return 0;
        }

        public void parseRes(JSONObject jsSubInfo) throws JSONException {
            // getInt, unlike the opt calls, throws JSONException when "id" is missing or not
            // numeric; the exception propagates through Module.parseRes and the top-level
            // parseRes, ending the whole parse.
            id = jsSubInfo.getInt("id");
            type = jsSubInfo.optInt("type");

            thumbImg = jsSubInfo.optString("thumb_img");
            ipadThumbImg = jsSubInfo.optString("ipad_thumb_img");

            title = jsSubInfo.optString("title");
            subTitle = jsSubInfo.optString("sub_title");
            url = jsSubInfo.optString("url");
            videoUrl = jsSubInfo.optString("video_url");
            count = jsSubInfo.optString("count");

        }

    }

    /**
     * Holder for the type-1 entry; its "list" becomes moduleOpenClassSubV2s with null entries
     * skipped.
     */
    public static class ModuleOpenClassV2 {

        public int type;
        public String name;
        public String more;

        public List<ModuleOpenClassSubV2> moduleOpenClassSubV2s;


        public void parseRes(JSONObject subObj) throws JSONException {
            type = subObj.optInt("type");
            name = subObj.optString("name");
            more = subObj.optString("more");

            JSONArray array2 = subObj.optJSONArray("list");
            int listLength = array2 == null ? 0 : array2.length();
            for (int i = 0; i < listLength; i++) {
                if (moduleOpenClassSubV2s == null) {
                    moduleOpenClassSubV2s = new ArrayList<>(listLength);
                }

                JSONObject jsObject = array2.optJSONObject(i);
                if (jsObject != null) {
                    ModuleOpenClassSubV2 item = new ModuleOpenClassSubV2();
                    item.parseRes(jsObject);
                    moduleOpenClassSubV2s.add(item);
                }

            }
        }


    }

    public static class ModuleOpenClassSubV2 {
        public String courseId;
        public String title;
        public String cover;
        public String time;
        public List<String> tags;
        public int schedule_type;
        public void parseRes(JSONObject jsSubInfo) throws JSONException {
            courseId = jsSubInfo.optString("course_id");
            cover = jsSubInfo.optString("cover");
            time = jsSubInfo.optString("time");
            title = jsSubInfo.optString("title");
            schedule_type = jsSubInfo.optInt("schedule_type");
            // Empty strings are dropped, so tags may be shorter than the array; tags stays null
            // when "tag" is missing or empty.
            JSONArray tagsArray = jsSubInfo.optJSONArray("tag");
            int tags_length = tagsArray == null ? 0 : tagsArray.length();
            for (int j = 0; j < tags_length; j++) {
                if (tags == null) {
                    tags = new ArrayList<>(tags_length);
                }
                String key = tagsArray.optString(j);
                if (!TextUtils.isEmpty(key)) {
                    tags.add(key);
                }
            }

        }
    }

    public static class ModuleElseModuleV2 {
        /**
         * Kept as a string here, whereas Module reads template_type as an int.
         */
        public String template_type;
        public String name;
        public String more;
        public String url;
        public String tips;

        public List<ModuleElseModuleSubV2> moduleElseModuleSubV2s;


        public void parseRes(JSONObject subObj) throws JSONException {
            template_type = subObj.optString("template_type");
            name = subObj.optString("name");
            more = subObj.optString("more");
            url = subObj.optString("url");
            tips = subObj.optString("tips");

            JSONArray array2 = subObj.optJSONArray("sub_list");
            int listLength = array2 == null ? 0 : array2.length();
            for (int i = 0; i < listLength; i++) {
                if (moduleElseModuleSubV2s == null) {
                    moduleElseModuleSubV2s = new ArrayList<>(listLength);
                }

                JSONObject jsObject = array2.optJSONObject(i);
                if (jsObject != null) {
                    ModuleElseModuleSubV2 item = new ModuleElseModuleSubV2();
                    item.parseRes(jsObject);
                    moduleElseModuleSubV2s.add(item);
                }

            }
        }


    }

    public static class ModuleElseModuleSubV2 {
        public String id;
        public String ccId;
        public String videoUrl;
        public String type;
        public String thumbImg;
        public String padThumbImg;
        public String title;
        public String subTitle;
        public String url;

        public void parseRes(JSONObject jsSubInfo) throws JSONException {
            id = jsSubInfo.optString("id");
            ccId = jsSubInfo.optString("cc_id");
            videoUrl = jsSubInfo.optString("video_url");
            type = jsSubInfo.optString("type");
            thumbImg = jsSubInfo.optString("thumb_img");
            padThumbImg = jsSubInfo.optString("ipad_thumb_img");
            title = jsSubInfo.optString("title");
            subTitle = jsSubInfo.optString("sub_title");
            url = jsSubInfo.optString("url");

        }

        /**
         * On a pad the iPad thumbnail is used unless it is empty, in which case the phone
         * thumbnail is returned; for example padThumbImg "" and thumbImg "a.png" give "a.png".
         */
        public String getImg(boolean isPad) {
            String img = "";
            if (isPad) {
                img = TextUtils.isEmpty(padThumbImg) ? thumbImg : padThumbImg;
            } else {
                img = thumbImg;
            }
            return img;
        }
    }

    /**
     * Holder for the type-3 entry; it reuses ModuleElseModuleSubV2 for its "sub_list" items,
     * skipping null entries.
     */
    public static class ModuleNewUserDiscountV2 {

        public int type;
        public String name;
        public String more;

        public List<ModuleElseModuleSubV2> moduleElseModuleSubV2s;


        public void parseRes(JSONObject subObj) throws JSONException {
            type = subObj.optInt("type");
            name = subObj.optString("name");
            more = subObj.optString("more");

            JSONArray array2 = subObj.optJSONArray("sub_list");
            int listLength = array2 == null ? 0 : array2.length();
            for (int i = 0; i < listLength; i++) {
                if (moduleElseModuleSubV2s == null) {
                    moduleElseModuleSubV2s = new ArrayList<>(listLength);
                }

                JSONObject jsObject = array2.optJSONObject(i);
                if (jsObject != null) {
                    ModuleElseModuleSubV2 item = new ModuleElseModuleSubV2();
                    item.parseRes(jsObject);
                    moduleElseModuleSubV2s.add(item);
                }

            }
        }
    }

}
