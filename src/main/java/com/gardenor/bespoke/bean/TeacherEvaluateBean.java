/*
 * Parses the options for a teacher-evaluation form: the collect and history flags, a reminder
 * message and an OptionsBean describing the teacher and the form fields. parseRes passes the
 * optional parts to three private helpers. parseContinusBean builds the continuous-class choices.
 * parseParamsBeanList builds the paramsStop and paramsContinue field lists, calling
 * parseExtraBeanList on each field's "data" array. The result nests ParamsBean.list of ExtraBean,
 * whose list holds ParamsBean.ItemBean choices. options is reused across parses and is non-null
 * after any non-null parse.
 */
package com.gardenor.bespoke.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 老师评价Bean
 */
public class TeacherEvaluateBean implements ResParser {

    public String  isCol;     // 是否已收藏老师
    public String  history;   // 是否有预约历史
    public String  remindMsg;   // 提醒信息
    public OptionsBean options;

    /**
     * paramsContinue and paramsStop are replaced on every parse and may be null. continusClass
     * keeps its earlier value when a response omits it.
     */
    public static class OptionsBean {
        // paramsContinue：更多选项（连续类）
        // paramsStop：更多选项（非连续类）
        public List<ParamsBean> paramsContinue, paramsStop;
        public String           teaId;      // 老师ID
        public String           teaName;    // 老师姓名
        public String           teaPic;     // 老师头像
        public String           showText;   // 描述
        public ContinusClassBean continusClass; // 连续类的选项

        public static class ContinusClassBean {
            // param : 连续类选项所用的参数 key
            public String param;
            // list: 选项列表
            public List<ContinusOptionBean> list;

            public List<ContinusOptionBean> getList() {
                return list;
            }

            public String getParam() {
                return param;
            }

            public void setList(List<ContinusOptionBean> list) {
                this.list = list;
            }

            public void setParam(String param) {
                this.param = param;
            }

            /**
             * childOptions is kept as the raw string from the response and is not parsed here.
             */
            public static class ContinusOptionBean {
                public String showText;     // 显示文本
                public String selectText;   // 选中时显示的文本
                public int    value;        // 选项值
                // 子选项
                public String childOptions;
            }
        }

        public static class ParamsBean {
            public String        param;           // 字段名
            public String        title;           // 描述
            public String        type;            // 字段类型
            public boolean       isRequired;      // 是否必填
            public List<ExtraBean> list;            // 可选项
            public int           maxNum;          // 最多可选多少项
            public String        defaultValue;    // 默认选项
            /**
             * One selectable choice: the text shown and the int value behind it.
             */
            public static class ItemBean {
                public String showText;
                public int value;
            }
        }
    }



    /**
     * Repeats ParamsBean's scalar fields, but its list holds ItemBean choices. It is filled by
     * parseExtraBeanList.
     */
    public static class ExtraBean {

        public String  param;
        public String  title;
        public String  type;
        public boolean isRequired;
        public String  defaultValue;
        public int     maxNum;
        public List<OptionsBean.ParamsBean.ItemBean> list;

    }

    /**
     * Returns null for a missing object, so parseRes keeps any existing continusClass. A fresh
     * bean starts with a null list, so an empty list is always installed and the returned bean's
     * list is never null.
     */
    private OptionsBean.ContinusClassBean parseContinusBean(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        OptionsBean.ContinusClassBean bean = new OptionsBean.ContinusClassBean();
        bean.setParam(obj.optString("param"));
        if (bean.getList() == null) {
            bean.setList(new ArrayList<OptionsBean.ContinusClassBean.ContinusOptionBean>());
        }
        JSONArray array = obj.optJSONArray("list");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Non-object elements are skipped. Absent keys give "" for the texts and 0 for
                // value.
                if (item != null) {
                    OptionsBean.ContinusClassBean.ContinusOptionBean optionBean = new OptionsBean.ContinusClassBean.ContinusOptionBean();
                    optionBean.showText = item.optString("showText");
                    optionBean.selectText = item.optString("selectText");
                    optionBean.value = item.optInt("value");
                    optionBean.childOptions = item.optString("childOptions");
                    bean.getList().add(optionBean);
                }
            }
        }
        return bean;
    }

    /**
     * Returns null, not an empty list, when the array is absent. Non-object elements are skipped,
     * and an entry without a "list" array keeps a null list.
     */
    private ArrayList<ExtraBean> parseExtraBeanList(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<ExtraBean> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj != null) {
                ExtraBean bean = new ExtraBean();
                bean.type = obj.optString("type");
                bean.param = obj.optString("param");
                bean.title = obj.optString("title");
                bean.defaultValue = obj.optString("defaultValue");
                // optBoolean gives false when isRequired is absent.
                bean.isRequired = obj.optBoolean("isRequired");
                bean.maxNum = obj.optInt("maxNum");

                JSONArray listOptions = obj.optJSONArray("list");

                if (listOptions != null) {
                    ArrayList<OptionsBean.ParamsBean.ItemBean> itemBeanArrayList = new ArrayList<>();
                    for (int j = 0; j < listOptions.length(); j++) {

                        JSONObject itemObj = listOptions.optJSONObject(j);

                        if (itemObj != null) {
                            OptionsBean.ParamsBean.ItemBean item = new OptionsBean.ParamsBean.ItemBean();
                            item.showText = itemObj.optString("showText");
                            item.value = itemObj.optInt("value");
                            itemBeanArrayList.add(item);
                        }
                    }
                    bean.list = itemBeanArrayList;
                }
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Returns null when the array is absent. Every element is expected to be a JSON object,
     * because unlike the other helpers no null check guards obj.
     */
    private ArrayList<OptionsBean.ParamsBean> parseParamsBeanList(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList<OptionsBean.ParamsBean> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            OptionsBean.ParamsBean bean = new OptionsBean.ParamsBean();
            bean.param = obj.optString("param");
            bean.title = obj.optString("title");
            bean.type = obj.optString("type");
            bean.isRequired = obj.optBoolean("isRequired");
            bean.maxNum = obj.optInt("maxNum");
            bean.defaultValue = obj.optString("defaultValue");
            // A field's choices come from its "data" key, not from "list".
            bean.list = parseExtraBeanList(obj.optJSONArray("data"));
            list.add(bean);
        }
        return list;
    }


    @Override
    public void parseRes(JSONObject obj) throws JSONException {
        if (obj == null) {
            return;
        }
        remindMsg = obj.optString("remindMsg");
        // isCol and history default to "n". remindMsg defaults to "".
        isCol = obj.optString("isCol", "n");
        history = obj.optString("history", "n");

        JSONObject optionsObj = obj.optJSONObject("options");

        // Created once and then reused. When "options" is absent, the fields keep their previous
        // values, or their defaults on first use.
        if (options == null) {
            options = new OptionsBean();
        }

        if (optionsObj != null) {
            options.teaId = optionsObj.optString("teaId");
            options.teaName = optionsObj.optString("teaName");
            options.teaPic = optionsObj.optString("teaPic");
            options.showText = optionsObj.optString("showText");

            OptionsBean.ContinusClassBean continusClassBean = parseContinusBean(optionsObj.optJSONObject("continusClass"));
            // Only a present continusClass replaces the stored one.
            if (continusClassBean != null) {
                options.continusClass = continusClassBean;
            }

            // Both lists are overwritten on each parse that has an options object, and become null
            // if their array is missing.
            options.paramsStop = parseParamsBeanList(optionsObj.optJSONArray("paramsStop"));
            options.paramsContinue = parseParamsBeanList(optionsObj.optJSONArray("paramsContinue"));
        }
    }
}
