/*
 * Gson-mapped share data (code, image URL, link, title, description) with a toString that lists
 * every field in quotes.
 */
package com.gardenor.raccoon.common.bean;

import com.google.gson.annotations.SerializedName;

public class ShareInfoBean extends RaccoonBean {

    @SerializedName("code")
    public String code;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("link")
    public String link;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;

    @Override
    public String toString() {
        // Null fields appear as 'null' inside the quotes, because string concatenation turns null
        // into that text.
        return "ShareInfoBean{" +
                "code='" + code + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", link='" + link + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }
}
