/*
 * Fetches the child textbooks under a given parent id and maps each entry of the reply's
 * top_course array into a JiaocaiBean, in server order. The token goes as talk_token through the
 * class's shared httpClient. Entries are read with optX lookups and defaults, so a missing field
 * becomes an empty string, a false flag, 0 or a localized tip text.
 */
package com.gardenor.bespoke.dao;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.bean.JiaocaiBean;

import httputil.HttpClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 教材内容选择
 */
public class TextbookDao {
    private static final String TAG = "SelJCDao";
    static HttpClientUtil httpClient = new HttpClientUtil();
    /**
     * 获取指定上级教材下的教材列表
     */
    public static List<JiaocaiBean> getTextbookList(String stuId, String topId, String type, String teacherId, Context context, String reqSig) throws Exception {
        // The list is created up front and returned as is, so an empty top_course gives an empty
        // list rather than null.
        List<JiaocaiBean> list2 = new ArrayList<JiaocaiBean>();
        String token = TokenUtils.getToken(context);
        Map<String, String> param = new HashMap<String, String>();
        param.put("talk_token", token);
        param.put("parentId", topId);
        param.put("userId", stuId);
        param.put("type", type);
        param.put("teacherId", teacherId);
        // reqSig is sent as appointId only when it is non-empty.
        if (!TextUtils.isEmpty(reqSig)) {
            param.put("appointId", reqSig);
        }
        String url = ApiConfig.BASE_URL + "/User/getCourser";
        String result = httpClient.post3(url, param);
        LogUtil.logInfo(TAG, "获取教材的数据...  " + result);
        JSONObject json0 = new JSONObject(result);
        String code = json0.optString("code", "");
        JSONObject json = json0.optJSONObject("res");
        JSONArray unitInfo = json.optJSONArray("top_course");
        for (int i2 = 0; i2 < unitInfo.length(); i2++) {
            JiaocaiBean jcInfo = new JiaocaiBean();
            JSONObject sec = unitInfo.getJSONObject(i2);
            String id = sec.optString("id", "");
            String course_name = sec.optString("course_name", "");
            String course_name_cn = sec.optString("course_name_cn", "");
            String isNext = sec.optString("isNextRank", "");
            String Course_name_en = sec.optString("course_name_en", "");
            // Each flag is true only for the exact string "1"; a missing key defaults to "0", so
            // isNew absent or "2" both give false.
            jcInfo.topNew = sec.optString("isNew", "0").equals("1");
            jcInfo.appoint = sec.optString("isReserve", "0").equals("1");
            jcInfo.finish = sec.optString("isComplete", "0").equals("1");
            jcInfo.setJcID(id);
            jcInfo.setJcName(course_name);
            jcInfo.setJcNameCn(course_name_cn);
            jcInfo.setIsNext(isNext);
            jcInfo.setCourseNameEn(Course_name_en);
            // 对H5的支持
            jcInfo.supportH5 = sec.optInt("is_h5");
            // Each tip falls back to its own localized resource string when the server omits it,
            // while supportH5 and isLevelK fall back to 0.
            jcInfo.updateTips = sec.optString("updateTips", ResourceUtil.getLocalizedString("materia_modify_not_supported_new_h5_desc"));
            jcInfo.updatePdfTips = sec.optString("updatePdfTips", ResourceUtil.getLocalizedString("materia_modify_supported_new_h5_desc"));
            jcInfo.isLevelK = sec.optInt("is_levelk", 0);
            jcInfo.levelKTips = sec.optString("levelKTips", ResourceUtil.getLocalizedString("materia_modify_fail_levels"));
            list2.add(jcInfo);
        }
        return list2;
    }
}
