/*
 * Holds one page of order usage records as fastjson fills it from the server's JSON. It carries
 * the total page count, the list of detail entries, and an asset compliance value. That value is
 * declared as the generic fastjson JSON type rather than as AssetCompliance, so a caller must
 * convert it to read the adult, kid and total counts.
 */
package com.gardenor.account.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 订单使用明细响应数据
 */
public class OrderUseDeatilRes{

    /**
     * The total number of pages, which lets a caller decide whether more pages can be requested.
     */
    @JSONField(name = "totalPageNum")
    public int totalPageNum;

    @JSONField(name = "list")
    public List<OrderUseDeatilBean> list;

    /**
     * The explicit name maps the wire key "assetCompliance" onto a field whose Java name differs,
     * so renaming the field keeps the JSON format intact.
     */
    @JSONField(name = "assetCompliance")
    public JSON mAssetCom;

    /**
     * 每条信息
     */
    public static class OrderUseDeatilBean implements Serializable {
        /**
         * Every value is kept as text, counts included, so numeric use needs parsing; fastjson
         * fills these private fields through the setters below.
         */
        private String changeNum; //变化的课时数
        private String changeValidTime; //当前订单配置有效期
        private String courseName; //课程
        private String leftNum; //剩余课时
        private String operateTime; //时间
        private String source; //使用明细,激活
        private String startTime;

        public String getChangeNum() {
            return changeNum;
        }

        public String getChangeValidTime() {
            return changeValidTime;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getLeftNum() {
            return leftNum;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public String getSource() {
            return source;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setChangeNum(String changeNum) {
            this.changeNum = changeNum;
        }

        public void setChangeValidTime(String changeValidTime) {
            this.changeValidTime = changeValidTime;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLeftNum(String leftNum) {
            this.leftNum = leftNum;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * A typed shape for the asset compliance object, holding adult, kid and total as ints.
     */
    public static class AssetCompliance{
        @JSONField(name = "adult")
        public int adult;

        @JSONField(name = "kid")
        public int kid;

        @JSONField(name = "total")
        public int total;
    }
}
