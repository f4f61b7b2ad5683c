/*
 * Banner entry mapped from JSON keys. Every field defaults to an empty string, so absent keys
 * never yield null.
 */
package zenbeza.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Description: Banner 数据
 */

public class BannerItem {
    @JSONField(name = "cover")
    public String cover = "";  // 课程封面
    @JSONField(name = "name")
    public String name = "";    // 课程系列的名称
    @JSONField(name = "type")
    public String type = "";
    @JSONField(name = "url")
    public String url = "";   // 跳转的 url
}
