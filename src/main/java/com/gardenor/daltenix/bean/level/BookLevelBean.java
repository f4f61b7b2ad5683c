/*
 * Holds one course level as Gson reads it: the id, name, word count, cover and CEFR grade are
 * strings, and picture_book_num is an int. isHaveSelectTag and isSelected are not bound to a
 * response key by annotation and start false, so selection state is set per level object.
 */
package com.gardenor.daltenix.bean.level;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

public class BookLevelBean extends RaccoonBean {


    /**
     * description : 123456
     * id : 1
     * lansi : 2
     * name : 3
     */
    // 不可删除
    public boolean isHaveSelectTag;
    @SerializedName("id")
    public String id;
    @SerializedName("lansi")
    public String lansi;
    @SerializedName("name")
    public String name;
    /**
     * words_num arrives as a String, so counting or comparing needs parsing first, and a missing
     * key leaves null.
     */
    @SerializedName("words_num")
    public String wordsNum;
    @SerializedName("course_package_id")
    public String coursePackageId;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("cefr")
    public String cefr;

    /**
     * The field name differs from its JSON key. Renaming the field keeps parsing working, but
     * changing the annotation breaks it.
     */
    @SerializedName("picture_book_num")
    public int dalteNixNum;


    public boolean isSelected;

    @SerializedName("description")
    public String description;

    /**
     * Omits dalteNixNum and isSelected.
     */
    @Override
    public String toString() {
        return "BookLevelBean{" +
                "description='" + description + '\'' +
                ", id='" + id + '\'' +
                ", lansi='" + lansi + '\'' +
                ", name='" + name + '\'' +
                ", wordsNum='" + wordsNum + '\'' +
                ", coursePackageId='" + coursePackageId + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", cefr='" + cefr + '\'' +
                ", isHaveSelectTag=" + isHaveSelectTag +
                '}';
    }
}
