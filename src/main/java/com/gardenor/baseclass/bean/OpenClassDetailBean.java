/*
 * Holds one open class's detail as read from a server response, and answers questions about it
 * from its string fields. parseRes fills the fields from the top-level remindMsg and the nested
 * classInfo object. The is* helpers and checkIfZeroCharge then compare those strings against fixed
 * codes, and convert2Share turns the id, picture, teacher name, title and share link into a
 * ShareBean. The bean is Serializable, so a filled object can be serialized as a whole.
 */
package com.gardenor.baseclass.bean;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.network.resp.BaseBean;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.util.ResUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 公开课详情lite
 */

public class OpenClassDetailBean extends BaseBean implements Serializable,
        ResParser {

    /**
     * Returns true only when the class has the paid type "2" and its current price string is
     * exactly "0"; a null bean gives false. The compare is textual, so a price such as "0.00" does
     * not count as zero.
     */
    public static boolean checkIfZeroCharge(OpenClassDetailBean opc) {
        if (opc == null) {
            return false;
        }
        // 是付费而且价格为0
        return TextUtils.equals(opc.isMoney, "2")
                && TextUtils.equals(opc.nowPriceNum, "0");
    }

    public String appointId;
    public String pdfUrl; // 电子教材
    public String id; // 课程编号
    public String title; // 首页显示的标题
    public String isReserved;
    public String originPrice; // 原价
    // 现价
    public String nowPriceNum; // 现价数值
    public String nowPriceUnit; // 现价单位
    public String startTime; // 存储时间戳
    public String endTime; // 存储时间戳
    public String fitPeople; // 适合人群
    public String classDesc; // 课程简介
    public String teaId; // 老师编号
    public String teaName; // 在线老师
    // 返回的数据不只0和1
    public String isMoney; // 收费类型 1免费 2付费 3使用次数
    public String bbsIsVideo;
    public String textbookId;
    public String code;

    public String teaDesc; // 课程老师简介
    public String teaCert;

    public String pic;
    public String shareUrl;
    public String apkDownLoadUrl; // 回放下载url
    public String showOpenTime;

    /**
     * Created lazily by parseRes only when courseUrlList has entries; stays null otherwise.
     */
    public ArrayList<String> mDownUrls; // 回放url
    public int hongbao; // 红包
    public String hongbaoId;
    public String remindMsg;

    public int blitz;
    public String upgradeInfo;

    public String getAppointId() {
        return appointId;
    }

    public boolean isAllowShowVideo() {
        return TextUtils.equals(bbsIsVideo, "1");
    }

    public boolean isClassEnd() {
        // endTime holds seconds, so it is scaled to milliseconds before comparing with the clock;
        // an empty or unparseable value becomes 0, which makes the class count as ended.
        long endTimeNum = ScoreUtils.parseLongOrDefault(endTime, 0) * 1000;
        return endTimeNum < System.currentTimeMillis();
    }

    public boolean isFree() {
        return TextUtils.equals(isMoney, "1");
    }

    public boolean isPay() {
        return TextUtils.equals(isMoney, "2");
    }

    public boolean isReserved() {
        // Any non-empty value other than "0" counts as reserved, so "1" and "2" both return true.
        return !TextUtils.isEmpty(isReserved) && !TextUtils.equals(isReserved, "0");
    }

    public boolean isUseNum() {
        return TextUtils.equals(isMoney, "3");
    }

    public int classTypeId; // 课程类型

    public String appointNum;
    public String teaPic; // 老师照片
    public OpenClassDetailBean() {
    }

    /**
     * 将分享需要的数据构建
     */
    public ShareBean convert2Share() {
        ShareBean share = new ShareBean();
        share.shareId = this.id; // 分享id
        // The title and content come from localized resources; the content pattern receives the
        // teacher name, then the class title.
        share.title = ResUtils.getLocalizedString("openclass_51talk_live");
        share.imageUrl = this.pic;
        share.content = ResUtils.formatString("openclass_share_51talk_live_tips", new Object[]{teaName, title});

        // Only a non-empty link gets the res=APP and Y=1 query parameters; an empty or null link
        // is copied through unchanged.
        if (!TextUtils.isEmpty(shareUrl)) {
            UrlBuilder builder = new UrlBuilder(shareUrl);
            // 分享为app来源
            builder.addParam("res", "APP");
            builder.addParam("Y", "1");
            share.url = builder.build();
        } else {
            share.url = shareUrl;
        }
        return share;
    }

    @Override
    public void parseRes(JSONObject json) throws JSONException {
        // getString throws JSONException when remindMsg is absent, and this happens before
        // classInfo is looked at.
        remindMsg = json.getString("remindMsg");
        JSONObject classInfo = json.optJSONObject("classInfo");
        // Without classInfo, every other field keeps its previous value.
        if (classInfo == null) return;
        appointId = classInfo.optString("appointId");
        id = classInfo.optString("id");
        title = classInfo.optString("title");
        isReserved = classInfo.optString("isReserved");
        pdfUrl = classInfo.optString("pdfUrl");
        originPrice = classInfo.optString("originPrice");
        nowPriceNum = classInfo.optString("nowPriceNum");
        nowPriceUnit = classInfo.optString("nowPriceUnit");
        // A response without is_charge is treated as free ("1").
        isMoney = classInfo.optString("is_charge", "1");

        startTime = classInfo.optString("startTime");
        endTime = classInfo.optString("endTime");
        bbsIsVideo = classInfo.optString("bbsIsVideo");
        fitPeople = classInfo.optString("fitPeople");
        classDesc = classInfo.optString("classDesc");

        teaId = classInfo.optString("teaId");
        teaName = classInfo.optString("teaName");
        classTypeId = classInfo.optInt("classTypeId");
        appointNum = classInfo.optString("appointNum");
        teaPic = classInfo.optString("teaPic");
        teaDesc = classInfo.optString("teaDesc");
        pic = classInfo.optString("pic");
        shareUrl = classInfo.optString("shareUrl");
        hongbao = classInfo.optInt("hongbao");
        hongbaoId = classInfo.optString("hongbaoId", "");

        JSONArray urlArray = classInfo.optJSONArray("courseUrlList");

        int urlLen = urlArray == null ? 0 : urlArray.length();
        // Entries with an empty url are dropped, so mDownUrls can be shorter than the array; a
        // second parseRes call appends to the existing list.
        for (int len = 0; len < urlLen; len++) {
            if (mDownUrls == null) {
                mDownUrls = new ArrayList<String>();
            }
            JSONObject urlObj = urlArray.optJSONObject(len);
            String name = urlObj.optString("name");
            String url = urlObj.optString("url");
            if (!TextUtils.isEmpty(url)) {
                mDownUrls.add(url);
            }
        }
        teaCert = classInfo.optString("teaCert");
        // blitz defaults to 1 when the key is absent.
        blitz = classInfo.optInt("blitz",1);
        upgradeInfo = classInfo.optString("upgradeInfo","");
        apkDownLoadUrl = classInfo.optString("apkDownLoadUrl","");
        showOpenTime = classInfo.optString("showOpenTime","");

        textbookId = classInfo.optString("book_id","");
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public void setReserved(String reserved) {
        isReserved = reserved;
    }
}
