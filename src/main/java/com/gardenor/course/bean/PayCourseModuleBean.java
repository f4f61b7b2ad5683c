/*
 * Model for one content block of the course page, filled by fastjson through its JSONField names,
 * holding a template type and a list of items. The helper methods turn the template type string
 * into display decisions: whether the template is supported, whether to show a subtitle and
 * whether an item gets a play-video icon. Item implements the banner item interface of
 * AutoScrollViewBanner, so a block's items can feed that widget. Item also defines equality over
 * its visible fields.
 */
package com.gardenor.course.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;

import java.util.ArrayList;
import java.util.List;

public class PayCourseModuleBean {
    /**
     * JUMP_VIDEO has the same value as the "2" item type that shouldHidePlayVideoIcon checks.
     */
    public static final String JUMP_VIDEO = "2";
    public static final String JUMP_H5 ="1";
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "template_type")
    public String templateType;
    @JSONField(name = "url")
    public String url = "";
    @JSONField(name = "sub_list")
    public List<Item> sublist = new ArrayList<>(2);

    @JSONField(name = "more")
    public String more;

    /**
     * Returns null when pos is past the end or the list is null.
     */
    public Item getItem(int pos) {
        return this.sublist != null && this.sublist.size() > pos ? this.sublist.get(pos) : null;
    }

    public int getItemCount() {
        return this.sublist == null ? 0 : this.sublist.size();
    }

    /**
     * Only templates 11 and 12 can show the icon, and only for an item whose type is "2". For
     * example, template 12 with item type "1" hides it, as does every other template.
     */
    public boolean shouldHidePlayVideoIcon(int pos) {
        if (TextUtils.equals(this.templateType, "11") || TextUtils.equals(this.templateType, "12")) {
            Item item = getItem(pos);
            return item == null || !TextUtils.equals(item.type, "2");
        }
        return true;
    }

    public boolean shouldHideSubtitle() {
        // Subtitles are shown only for template 20.
        return !TextUtils.equals(this.templateType, "20");
    }

    public boolean supportType() {
        // The string is parsed with 0 as the fallback, and 0 is not in the supported set of 6, 11,
        // 12, 20 and 23; for example, "20" is supported and "7" is not.
        int templateTypeInt = ScoreUtils.parseIntOrDefault(this.templateType, 0);
        return templateTypeInt == 6
                || templateTypeInt == 11
                || templateTypeInt == 12
                || templateTypeInt == 20
                || templateTypeInt == 23;
    }

    public static class Item implements AutoScrollViewBanner.BannerItem2 {

        @JSONField(name = "id")
        public String id = "";

        @JSONField(name = "type")
        public String type;

        @JSONField(name = "title")
        public String title;

        @JSONField(name = "sub_title")
        public String subTitle;

        @JSONField(name = "thumb_img")
        public String thumbImageUrl;

        @JSONField(name = "video_url")
        public String videoUrl;

        @JSONField(name = "url")
        public String url = "";

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public int getBannerType() {
            // type must hold an integer string, because null or other text makes parseInt throw
            // NumberFormatException.
            return Integer.parseInt(type);
        }

        @Override
        public String getUrl() {
            // The banner image is the thumbnail, while the link comes from url through getJumpUri.
            return this.thumbImageUrl;
        }

        @Override
        public String getUrlPad() {
            return "";
        }

        @Override
        public String getTitle() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public String getJumpUri() {
            return this.url;
        }

        @Override
        public String getIcon() {
            return null;
        }

        @Override
        public boolean equals(@Nullable Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof Item) {
                Item target = (Item) object;
                // videoUrl is not compared, so two items that differ only in their video link are
                // equal.
                return (TextUtils.equals(id, target.id) && TextUtils.equals(type, target.type) && TextUtils.equals(title, target.title) && TextUtils.equals(subTitle, target.subTitle) && TextUtils.equals(thumbImageUrl, target.thumbImageUrl) && TextUtils.equals(url, target.url));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Sums the hashes of the same six fields that equals compares. A null or empty field
            // adds 0, so equal items always get equal hashes.
            int result = 0;
            if (!TextUtils.isEmpty(id)) {
                result += id.hashCode();
            }

            if (!TextUtils.isEmpty(type)) {
                result += type.hashCode();
            }

            if (!TextUtils.isEmpty(title)) {
                result += title.hashCode();
            }

            if (!TextUtils.isEmpty(subTitle)) {
                result += subTitle.hashCode();
            }

            if (!TextUtils.isEmpty(thumbImageUrl)) {
                result += thumbImageUrl.hashCode();
            }

            if (!TextUtils.isEmpty(url)) {
                result += url.hashCode();
            }

            return result;
        }
    }
}
