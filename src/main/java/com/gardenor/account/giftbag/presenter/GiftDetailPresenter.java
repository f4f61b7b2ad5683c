/*
 * Matches the gift detail items shown on screen against download tasks whose groupName holds JSON
 * with the resource id and list index. loadDetail asks the model for the items. matchGiftDetails
 * then stamps each item with its list position and download state, and fills a map keyed by id.
 * onDownloadFinished and applyDownloadIndex later use that map or list to find the row to refresh,
 * and return 1023 when nothing matches. The beans and the map are mutable state shared between
 * these calls.
 */
package com.gardenor.account.giftbag.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.account.bean.GiftDetailModel;
import com.gardenor.account.bean.GiftDetailResp;
import com.gardenor.account.giftbag.GiftDetailView;
import com.gardenor.basiclib.baseui.mvp.BasePresenter;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.downloader.real.db.DownloadEntity;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description : 礼包详情Presenter
 */
public class GiftDetailPresenter extends BasePresenter<GiftDetailView> {
    
    public GiftDetailModel detailModel = new GiftDetailModel();
    
    public GiftDetailPresenter(Context context) {
        super(context);
    }
    
    public void loadDetail(int baseId, int applyResId) {
        detailModel.getData(mView, baseId, applyResId);
    }
    
    /**
     * 获取json对象
     *
     * @param entity 下载对象
     * @return json对象
     */
    public JSONObject parseDownloadJson(DownloadEntity entity) {
        // 很重要，groupName现在是json文本，内含资源id和所在下标
        return (JSONObject) JSON.parse(entity.groupName);
    }
    
    /**
     * 根据下载任务获取id
     *
     * @param entity 下载任务
     * @return id
     */
    public String getDownloadId(DownloadEntity entity) {
        // When groupName yields no JSON object, the id is the empty string, which matches no bean
        // id here.
        JSONObject jsonObject = parseDownloadJson(entity);
        if (jsonObject != null) {
            return jsonObject.getString("id");
        }
        return "";
    }
    
    /**
     * 下载完成后，上报埋点，返回资源所在下标
     *
     * @param entity    下载信息
     * @param detailMap 下载map
     * @return 未找到下标返回1023
     */
    public int onDownloadFinished(DownloadEntity entity, HashMap detailMap) {
        // The finish event is reported even when the id matches no entry in detailMap.
        String id = getDownloadId(entity);
        // 上报埋点
        Map<String, String> map = new HashMap<>(1);
        map.put("id", id);
        DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_ACCOUNT_PICTURE_BOOK_DOWNLOAD_FINISH", map);
        // 下标
        GiftDetailResp.GiftDetailBean detailBean = (GiftDetailResp.GiftDetailBean) detailMap.get(id);
        if (detailBean != null) {
            // Copies the task's final state onto the bean so the row can be redrawn with it.
            detailBean.state = entity.state;
            return detailBean.index;
        }
        return 1023;
    }
    
    /**
     * 将实时数据与下载数据匹配
     *
     * @param newDetailList 实时数据列表
     * @param downLoadList  下载列表
     * @param detailMap     所有实时数据map
     */
    public void matchGiftDetails(List<GiftDetailResp.GiftDetailBean> newDetailList, List<DownloadEntity> downLoadList, HashMap
            detailMap) {
        // Download states that put a bean into detailMap; beans whose task has any other state
        // still get the state, but not a map entry.
        ArrayList<Integer> choseState = new ArrayList<Integer>() {
            {
                add(2);
                add(3);
                add(4);
                add(5);
            }
        };
        // 拿到资源所在下标，数据匹配
        for (int i = 0; i < newDetailList.size(); i++) {
            GiftDetailResp.GiftDetailBean detailBean = newDetailList.get(i);
            // Records the bean's position for later lookups; for example, the third item in the
            // list gets index 2.
            detailBean.index = i;
            // 下载信息匹配
            Iterator<DownloadEntity> iterator = downLoadList.iterator();
            while (iterator.hasNext()) {
                DownloadEntity entity = iterator.next();
                // Ids are compared case-insensitively, and each bean takes the first task with its
                // id. Removing that task keeps it from being paired again and shortens the scan
                // for later beans. Beans with no task keep their earlier state.
                if (detailBean.id.equalsIgnoreCase(getDownloadId(entity))) {
                    if (choseState.contains(entity.state)) {
                        detailMap.put(detailBean.id, detailBean);
                    }
                    // 保存资源下载状态
                    detailBean.state = entity.state;
                    iterator.remove();
                    break;
                }
            }
        }
    }
    
    /**
     * 申请下载，找寻资源所在下标
     *
     * @param entity        下载信息
     * @param tempDetalList 最新资源列表
     * @return 未找到下标返回1023
     */
    public int applyDownloadIndex(DownloadEntity entity, List<GiftDetailResp.GiftDetailBean> tempDetalList) {
        // 下载服务创建新的下载，更新当前页面状态
        JSONObject jsonObject = parseDownloadJson(entity);
        // The returned index comes from the task's own JSON, not from the loop position i. The
        // scan only confirms that a bean with this id exists and resets that bean's state.
        if (jsonObject != null) {
            for (int i = 0; i < tempDetalList.size(); i++) {
                GiftDetailResp.GiftDetailBean detailBean = tempDetalList.get(i);
                if (detailBean.id.equalsIgnoreCase(getDownloadId(entity))) {
                    // 申请下载的任务，下载状态重置为0
                    detailBean.state = 0;
                    return jsonObject.getInteger("index");
                }
            }
        }
        return 1023;
    }
}
