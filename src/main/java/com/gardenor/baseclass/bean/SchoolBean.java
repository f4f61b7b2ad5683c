/*
 * Parses the school home response into a status code and a resource model of modules, ads and an
 * open class page. The static parse reads the whole envelope and returns a bean only on success.
 * ResourceModel.parseRes reads the resource object alone, and also picks up default_text plus each
 * module's type and link. Both build ads through AdExtendBean.parse and open classes through
 * OpenClassBean.parseOtherInfo.
 */
package com.gardenor.baseclass.bean;

import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.OpenClassBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

public class SchoolBean {

    public String code; // 服务器返回的状态(成功和失败)
    public ResourceModel res; // 资源数据


    public static SchoolBean parse(JSONObject json) throws JSONException {
        SchoolBean schoolBean = new SchoolBean();
        // A missing code falls back to "4", which fails the "1" check below.
        schoolBean.code = json.optString("code", "4");
        // null is returned unless code is "1" and res is an object; both must hold for a bean to
        // come back.
        if (schoolBean.code.equals("1")) {
            if (schoolBean.res == null) {
                // res is created before the res object is checked, but the bean is discarded when
                // that object is missing.
                schoolBean.res = new ResourceModel();
            }
            JSONObject resJson = json.optJSONObject("res");
            if (resJson != null) {
                //---------------------------------------------------------------------
                JSONArray modulesArray = resJson.optJSONArray("modules");
                int modulesLength = modulesArray == null ? 0 : modulesArray.length();

                // modules stays null when no slot holds an object; null slots are skipped.
                for (int i = 0; i < modulesLength; i++) {
                    JSONObject mObj = modulesArray.optJSONObject(i);
                    if (mObj != null) {
                        if (schoolBean.res == null) {
                            schoolBean.res = new ResourceModel();
                        }
                        if (schoolBean.res.modules == null) {
                            schoolBean.res.modules = new LinkedList<ModuleInfoBean>();
                        }
                        ModuleInfoBean moduleInfoBean = new ModuleInfoBean();
                        moduleInfoBean.id = mObj.optString("id");
                        moduleInfoBean.title = mObj.optString("title");
                        moduleInfoBean.number = mObj.optString("number");
                        // Only id, title, number and pic are read here; type and linkUrl stay
                        // unset.
                        moduleInfoBean.pic = mObj.optString("pic");
                        schoolBean.res.modules.add(moduleInfoBean);
                    }
                }
                //----------------------------------------------------------------------
                JSONArray adArray = resJson.optJSONArray("ad");
                int adLength = adArray == null ? 0 : adArray.length();

                for (int i = 0; i < adLength; i++) {
                    JSONObject adObject = adArray.optJSONObject(i);
                    if (adObject != null) {
                        if (schoolBean.res == null) {
                            schoolBean.res = new ResourceModel();
                        }
                        if (schoolBean.res.ad == null) {
                            schoolBean.res.ad = new LinkedList<>();
                        }
                        // Ads keep array order in a LinkedList, and null slots are skipped.
                        AdExtendBean ad = AdExtendBean.parse(adObject);
                        schoolBean.res.ad.add(ad);
                    }
                }
                //----------------------------------------------------------------------
                JSONObject openClassObject = resJson.optJSONObject("openClass");
                // Cleared so that an absent openClass or list leaves the loop with zero entries.
                adArray = null;
                {
                    // openClass is always created, even without an openClass object; in that case
                    // totalPage is 0 and list is empty.
                    schoolBean.res.openClass = new OpenClassListItemBean();
                    if (null != openClassObject) {
                        schoolBean.res.openClass.totalPage = openClassObject.optInt("totalPage");
                        // adArray is reused here for the class list.
                        adArray = openClassObject.optJSONArray("list");
                    }
                    schoolBean.res.openClass.list = new LinkedList<>();
                    adLength = adArray == null ? 0 : adArray.length();
                    for (int i = 0; i < adLength; i++) {
                        JSONObject clazzObject = adArray.optJSONObject(i);
                        if (null != clazzObject) {
                            OpenClassBean clazz = new OpenClassBean();
                            // Each class fills itself from its JSON object.
                            clazz.parseOtherInfo(clazzObject);

                            schoolBean.res.openClass.list.add(clazz);
                        }
                    }
                }
                return schoolBean;
            }
        }
        return null;
    }

    /* 有效资源数据结构 */
    public static class ResourceModel implements ResParser{
        public long serviceTime;
        public String lastTime;
        public String remindMsg;
        public String defaultText; // 默认提示文字
        public List<ModuleInfoBean> modules; // 模块信息
        public List<AdExtendBean> ad; // 广告栏内容
        public OpenClassListItemBean openClass; // 公开课列表

        /**
         * Unlike parse, this reads default_text and gives each module a type defaulting to "bbs"
         * and a link defaulting to empty.
         */
        @Override
        public void parseRes(JSONObject json) throws JSONException {
            defaultText = json.optString("default_text");
            //----------------------
            JSONArray modulesArray = json.optJSONArray("modules");
            int modulesLength = modulesArray == null ? 0 : modulesArray.length();
            // modules is only created when null, so a second call appends to the earlier modules,
            // whereas ad and openClass are replaced on each call.
            if (modules == null)
                modules = new ArrayList<>();
            for (int i = 0; i < modulesLength; i++) {
                JSONObject mObj = modulesArray.optJSONObject(i);
                ModuleInfoBean moduleInfoBean = new ModuleInfoBean();

                moduleInfoBean.id = mObj.optString("id");
                moduleInfoBean.title = mObj.optString("title");
                moduleInfoBean.number = mObj.optString("number");
                moduleInfoBean.pic = mObj.optString("pic");
                moduleInfoBean.type = mObj.optString("type", "bbs");
                moduleInfoBean.linkUrl = mObj.optString("linkUrl", "");

                modules.add(moduleInfoBean);
            }
            //----------------------
            JSONArray adArray = json.optJSONArray("ad");
            int adLength = adArray == null ? 0 : adArray.length();
            // A new list on every call, empty when ad is missing.
            ad = new ArrayList<AdExtendBean>();
            for (int i = 0; i < adLength; i++) {
                JSONObject adObject = adArray.optJSONObject(i);
                if (null != adObject) {
                    AdExtendBean ad = AdExtendBean.parse(adObject);
                    this.ad.add(ad);
                }
            }
            //-----------------------
            JSONObject openClassObject = json.optJSONObject("openClass");
            adArray = null;
            // Rebuilt on each call; a missing openClass gives totalPage 0 and an empty list.
            openClass = new OpenClassListItemBean();
            if (null != openClassObject) {
                openClass.totalPage = openClassObject.optInt("totalPage");
                adArray = openClassObject.optJSONArray("list");
            }
            openClass.list = new LinkedList<>();
            adLength = adArray == null ? 0 : adArray.length();
            // Null slots are skipped; each kept entry fills itself through parseOtherInfo.
            for (int i = 0; i < adLength; i++) {
                JSONObject clazzObject = adArray.optJSONObject(i);
                if (null != clazzObject) {
                    OpenClassBean clazz = new OpenClassBean();
                    clazz.parseOtherInfo(clazzObject);

                    this.openClass.list.add(clazz);
                }
            }
        }
    }
}
