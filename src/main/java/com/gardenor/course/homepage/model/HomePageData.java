/*
 * Holds the home page payload that fastjson maps: an optional floating icon and a raw JSON array
 * of cards. getList rebuilds a typed list from that array on every call. Each element's "type"
 * selects a concrete HomePageItem class in parseItemByType, and convertWithList fills the nested
 * "list" array for card kinds that carry one. The element's "schedule_position" is read first and
 * set on the item afterwards. Elements that are null, of unknown type, fail to parse or fail
 * isValid are dropped, so the result keeps array order but may be shorter.
 */
package com.gardenor.course.homepage.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * 首页数据实体类（顶层数据容器）
 */
public class HomePageData {

    /**
     * Mapped from "float_icon"; it stays null when the payload lacks that key.
     */
    @JSONField(name = "float_icon")
    public FloatIconModel floatIcon;

    // 数据列表（JSONArray 类型）
    @JSONField(name = "list")
    public JSONArray listJson;


    // 悬浮icon实体类
    public static class FloatIconModel {

        @JSONField(name = "title")
        public String floatTitle;

        @JSONField(name = "icon")
        public String floatIcon;

        @JSONField(name = "jump_url")
        public String floatJumpUrl;
    }

    /**
     * 核心方法：将原始JSONArray转换为HomePageItem列表
     */
    public List<HomePageItem> getList() {
        // Without a card array the caller gets an empty list rather than null.
        if (listJson == null) {
            return new ArrayList<>();
        }

        List<HomePageItem> homeItemList = new ArrayList<>();

        // 遍历每个item的JSON对象
        for (int i = 0; i < listJson.size(); i++) {
            try {
                // A non-object element can make this throw; the catch below logs it and moves to
                // the next index.
                JSONObject obj = listJson.getJSONObject(i);
                if (obj == null) {
                    continue;
                }

                // 1. 解析type
                int type = obj.getIntValue("type");

                // 2. 取出关键字段
                int schedulePosition = obj.getIntValue("schedule_position");
                // "schedule_position" is removed from the object handed to parseItemByType because
                // the position is set explicitly below. A missing key reads as 0.
                JSONObject copyObj = new JSONObject(obj);
                copyObj.remove("schedule_position");

                // 3. 解析对应类型的item
                HomePageItem item = parseItemByType(type, copyObj);

                // 4. 赋值公共字段 + 校验有效性
                if (item != null && item.isValid()) {
                    // 设置排序字段
                    item.setSchedulePosition(schedulePosition);
                    // For example, {"type":102,"schedule_position":3} becomes a PaidAppointItem
                    // with position 3, provided its isValid returns true.
                    homeItemList.add(item);
                }
            } catch (Exception e) {
                // 单个item解析异常不影响整体，仅打印日志
                AppLog.error("HomePageData getList failed at index " + i + ": " + e.getMessage());
            }
        }

        // Failures inside parseItemByType are already caught there. This outer catch mainly covers
        // element access and a non-numeric "type" or "schedule_position".
        return homeItemList;
    }

    /**
     * 通用方法：转换带list字段的复杂Item
     */
    private <T, E> T convertWithList(JSONObject obj, Class<T> targetClass, Class<E> listItemClass,
                                     java.util.function.BiConsumer<T, List<E>> listSetter) {
        // Top-level fields are mapped first. The nested "list" array is then converted to
        // listItemClass objects and passed through listSetter. When "list" is absent the setter is
        // never called, so the item keeps whatever default list its class has.
        T item = obj.toJavaObject(targetClass);
        JSONArray tempListJson = obj.getJSONArray("list");
        if (tempListJson != null) {
            listSetter.accept(item, tempListJson.toJavaList(listItemClass));
        }
        return item;
    }

    /**
     * 根据type解析对应的HomePageItem
     */
    private HomePageItem parseItemByType(int type, JSONObject obj) {
        try {
            // A missing "type" reads as 0 in getList and falls to the default branch.
            switch (type) {
                // Codes 101 and 202 both produce a RecentScheduleItem.
                case 101:
                case 202:
                    return convertWithList(obj, RecentScheduleItem.class,
                            RecentScheduleItem.CourseScheduleBean.class, RecentScheduleItem::setList);

                // Card kinds without a nested list are mapped by fastjson alone.
                case 102:
                    return obj.toJavaObject(PaidAppointItem.class);
                case 201:
                    return obj.toJavaObject(FreeAppointCardItem.class);
                case 203:
                    return obj.toJavaObject(BigScreenGuideItem.class);
                case 204:
                    return obj.toJavaObject(PreClassGuideItem.class);
                case 205:
                    return obj.toJavaObject(TrialReportItem.class);
                case 206:
                    return obj.toJavaObject(MissedClassItem.class);
                case 303:
                    return convertWithList(obj, MessageNotificationItem.class,
                            MessageNotificationItem.MessageBean.class, MessageNotificationItem::setList);

                case 304:
                    return convertWithList(obj, StudyFunItem.class,
                            StudyFunItem.StudyFunCard.class, StudyFunItem::setList);

                case 305:
                    return convertWithList(obj, StudyGameItem.class,
                            StudyGameItem.GameCard.class, StudyGameItem::setList);

                case 306:
                    return convertWithList(obj, BannerItem.class,
                            BannerItem.BannerCard.class, BannerItem::setList);

                case 307:
                    return convertWithList(obj, CoreFunctionSlotsItem.class,
                            CoreFunctionSlotsItem.SlotCard.class, CoreFunctionSlotsItem::setList);

                case 308:
                    return convertWithList(obj, Why51TalkItem.class,
                            Why51TalkItem.FeatureCard.class, Why51TalkItem::setList);

                case 309:
                    return convertWithList(obj, ExclusiveStudyItem.class,
                            ExclusiveStudyItem.StudyCard.class, ExclusiveStudyItem::setList);

                case 310:
                    return convertWithList(obj, VipServiceItem.class,
                            VipServiceItem.VipServiceCard.class, VipServiceItem::setList);

                case 311:
                    return convertWithList(obj, TeacherRecommendItem.class,
                            TeacherRecommendItem.TeacherCard.class, TeacherRecommendItem::setList);

                case 312:
                    return convertWithList(obj, TeacherEvaluationItem.class,
                            TeacherEvaluationItem.EvaluationOption.class, TeacherEvaluationItem::setList);

                case 313:
                    return convertWithList(obj, ImageCardItem.class,
                            ImageCardItem.ImageCard.class, ImageCardItem::setList);
                // Unknown codes are only warned about, and getList drops the resulting null.
                default:
                    AppLog.warn("Unknown HomePageItem type: " + type);
                    return null;
            }
        } catch (Exception e) {
            // 捕获具体类型解析异常，返回null（不影响其他item）
            AppLog.error("HomePageData 数据解析异常， for type " + type + ": " + e.getMessage());
            // A conversion error drops just this element; getList goes on with the rest.
            return null;
        }
    }
}
