/*
 * Holds one page of gift packages: the paging counters and the package list. Each package carries
 * an id, title, cover image and the download status reported by the server.
 */
package com.gardenor.account.bean;

import java.util.List;

public class GiftBagResp {

    /**
     * total : 2
     * last_page_no : 2
     * page_no : 1
     * list : [{"id":1,"title":"第一个礼包","cover_img":"...","status":0}]
     */

    public int total;
    public int last_page_no;
    public int page_no;
    public List<GiftBagBean> list;

    public static class GiftBagBean {
        /**
         * id : 1
         * title : 第一个礼包
         * status : 0
         */

        public int id;
        public String title;
        public String cover_img;
        /**
         * 下载状态 -1未下载，0默认,1已下载,2等待中,3下载中,4暂停1v1,5下载失败
         */
        public int status;// 只是请求的服务器返回的下载状态

    }
}
