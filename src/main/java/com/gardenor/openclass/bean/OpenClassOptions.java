/*
 * Holds search options as public fields: a list of dates, each with its date_time and week, and a
 * list of option groups, each with a title, a param and items that pair a show_name with a value.
 */
package com.gardenor.openclass.bean;

import java.io.Serializable;
import java.util.List;

/* 公开课筛选项: /OpenClass/getSearchOptions */
public class OpenClassOptions implements Serializable {
    public OptionsModel options;

    public static class OptionsModel implements Serializable {
        public List<DateModel> dates;
        public List<ParamsModel> params;
    }

    public static class DateModel implements Serializable {
        public String date_time;
        public String week;
    }

    public static class ParamsModel implements Serializable {
        public String title;
        public String param;
        public List<ParamItemModel> list;
    }

    public static class ParamItemModel implements Serializable {
        public String show_name;
        public String value;
    }
}
