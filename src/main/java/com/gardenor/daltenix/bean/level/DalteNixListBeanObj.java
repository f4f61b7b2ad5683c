/*
 * Groups a course package id, a level name and a level type, all strings with no JSON key
 * annotations; toString prints the three in declaration order.
 */
package com.gardenor.daltenix.bean.level;

import com.gardenor.raccoon.common.bean.RaccoonBean;

public class DalteNixListBeanObj extends RaccoonBean {
    /**
     * packageId : 4
     * levelName : 4
     * levelType : 1
     */
    // 课包ID
    public String packageId;
    // 级别名称 如：PEP1-level1
    public String levelName;
    //levelType
    public String levelType;

    @Override
    public String toString() {
        return "DalteNixListBeanObj{" +
                "packageId='" + packageId + '\'' +
                ", levelName='" + levelName + '\'' +
                ", levelType='" + levelType + '\'' +
                '}';
    }
}
