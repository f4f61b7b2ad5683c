/*
 * Plain holder for the recommended picture-book reply: a status, the banners and page links in
 * staticUrl, and the book list.
 */
package com.gardenor.course.bean;

import java.util.List;

/**
 * 课表页推荐绘本：状态 1 待领取，2 已领取（列表或空态）
 */
public class RecPicBookRes {

    public int picbookStatus;
    public StaticUrl staticUrl;
    public List<Picbook> picbookList;

    public static class StaticUrl {
        /** 待领取 banner（手机 / 大屏） */
        public String receviePic;
        /**
         * Phone and big-screen variants of each banner are kept side by side.
         */
        public String recevieBigPic;
        /** 无绘本 banner（手机 / 大屏） */
        public String noPicbookPic;
        public String noPicbookBigPic;
        public String showEnterH5Page;
        /** 领取绘本的 H5 页 */
        public String receiveH5Page;
    }

    public static class Picbook {
        public String bookId;
        public String picbookNumber;
        public String picbookTitle;
        public String picbookCover;
        public String bookFullName;
        /** 1 已读完 */
        public int isCompleted;
    }
}
