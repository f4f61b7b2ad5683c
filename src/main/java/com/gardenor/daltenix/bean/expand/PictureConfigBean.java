/*
 * Carries the book, package and level ids plus the level name for a picture book, all as plain
 * strings with no JSON key annotations; toString renders all four on one line.
 */
package com.gardenor.daltenix.bean.expand;

import com.gardenor.raccoon.common.bean.RaccoonBean;

public class PictureConfigBean extends RaccoonBean {
    public String bookId;
    public String packageId;
    public String levelId;
    public String levelName;

    @Override
    public String toString() {
        return "PictureConfigBean{" +
                "bookId='" + bookId + "'" +
                ", packageId='" + packageId + '\'' +
                ", levelId='" + levelId + '\'' +
                ", levelName='" + levelName + "\'}";
    }
}
