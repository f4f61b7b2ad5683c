/*
 * Course series page from JSON. Both lists stay null when their keys are absent.
 */
package zenbeza.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CourseSeriesResponse {
    @JSONField(name = "more")
    public int more = 0; // 是否有更多
    @JSONField(name = "list")
    public List<CourseSeries> list = null; // 课程系列列表
    @JSONField(name = "banner_item_list")
    public List<BannerItem> bannerItemList = null;

}
