/*
 * Pairs an int count with the list of LibraryDalteNixBean entries. The two are parsed
 * independently, and nothing here ties count to list.size(). A missing list key leaves null rather
 * than an empty list.
 */
package com.gardenor.daltenix.bean.library;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class LibraryDalteNixListBean extends RaccoonBean {
    /**
     * count : 3
     * list : [{"level_id":"1","name":"细菌总动员","id":"1","vip":0},{"level_id":"1","name":"起跑线","id":"2","vip":1},{"level_id":"1","name":"你的名字","id":"3","vip":2}]
     */

    @SerializedName("count")
    public int count;
    /**
     * level_id : 1
     * name : 细菌总动员
     * id : 1
     * vip : 0
     */

    @SerializedName("list")
    public List<LibraryDalteNixBean> list;


}
