/*
 * Models a progress-award screen parsed from a server JSON object. The static parseRes builds the
 * top-level bean: it reads scalar fields and delegates the "cycleDesc" object to parseCycleDescRes
 * and each "cycleList" element to parseCycleListRes. The nested static classes only hold parsed
 * values. parseRes does not fill currentCycle or name.
 */
package com.gardenor.course.bean.diligentaward;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DiligentAwardBean {
    public static final int TYPE_HOME = 0;
    public static final int TYPE_DESC = 1;
    public static final int TYPE_HISTORY = 2;

    public String id;
    public String name;
    public String title;
    public String status;
    public String statusText;
    public int totalNum;
    public int currentNum;
    public int currentStageNum;
    public CycleDescBean cycleDesc;
    public ArrayList<CycleListBean> cycleList;
    public CurrentCycleBean currentCycle;

    public static CycleDescBean parseCycleDescRes ( JSONObject jsonObj ) {
        if ( jsonObj == null ) return null;
        CycleDescBean bean = new CycleDescBean();
        bean.status = jsonObj.optInt("status");
        bean.buttonName= jsonObj.optString("buttonName");
        bean.desc = jsonObj.optString("desc");
        return bean;
    }

    public static CycleListBean parseCycleListRes ( JSONObject jsonObj ) {
        if ( jsonObj == null ) return null;
        CycleListBean bean = new CycleListBean();
        bean.name = jsonObj.optString("name");
        bean.isEnd = jsonObj.optInt("isEnd");
        bean.num = jsonObj.optInt("num");
        return bean;
    }

    /**
     * Returns null only for a null input. Missing keys fall back to the org.json defaults, which
     * are "" for strings and 0 for ints.
     */
    public static DiligentAwardBean parseRes( JSONObject jsonObject ) {
        if ( jsonObject == null ) {
            return null;
        }
        DiligentAwardBean bean = new DiligentAwardBean();

        bean.title = jsonObject.optString("title");
        bean.statusText = jsonObject.optString("statusText");
        bean.status = jsonObject.optString("status");
        bean.totalNum = jsonObject.optInt("totalNum");
        bean.currentNum = jsonObject.optInt("currentNum");
        bean.status = jsonObject.optString("status");
        bean.id = jsonObject.optString("id");
        bean.currentStageNum = jsonObject.optInt("currentStageNum");

        // An absent or non-object "cycleDesc" reaches parseCycleDescRes as null, so cycleDesc
        // stays null.
        bean.cycleDesc = parseCycleDescRes(jsonObject.optJSONObject("cycleDesc"));

        JSONArray cycleJosnList = jsonObject.optJSONArray("cycleList");
        // A missing "cycleList" gives a length of 0, so the loop is skipped.
        int arrayLength = cycleJosnList == null? 0 : cycleJosnList.length();
        // cycleList is created before the loop, so callers get an empty list, not null, when the
        // array is absent.
        bean.cycleList = new ArrayList<>();
        for ( int i = 0; i < arrayLength; i++) {
            // An element that is not a JSON object makes optJSONObject return null, and
            // parseCycleListRes passes that null through. The list can therefore hold null entries
            // at those positions.
            CycleListBean item = parseCycleListRes(cycleJosnList.optJSONObject(i));
            bean.cycleList.add(item);
        }
        return bean;
    }

    public static class CycleDescBean {
        public int status;
        public String buttonName;
        public String desc;
    }

    public static class CycleListBean {
        public String name;
        public int isEnd;
        public int num;
    }

    public static class CurrentCycleBean {
        public ArrayList<CurrentCycleItemBean> list;
        public String jump_type;
        public String buttonName;
        public String reminder;
    }

    public static class CurrentCycleItemBean {

        public String name;
        public String val;

    }

}
