/*
 * Mutable holder of a key, its source query, translation and string list.
 */
package com.gardenor.basiclib.bean.youdao;

import java.util.ArrayList;

public class YouDaoKeyBean {
    public String key;
    public String srcQuery;
    public String translatedWords;
    public ArrayList<String> list;
}
