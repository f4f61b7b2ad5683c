/*
 * Holds a page-change message: the base envelope fields plus a data object with the page_no to
 * report.
 */
package com.gardenor.chatgpt.data.talkplatform.send;

public class TalkChangePageBean extends TalkPlatformBaseBean {

    public TalkChangePageActionDataBean data;

    public static class TalkChangePageActionDataBean {
        //页码从第二页开始，第二页第三页方式类推，也就是去掉封面第几页
        public int page_no;
    }
}
