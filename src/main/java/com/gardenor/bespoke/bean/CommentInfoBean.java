package com.gardenor.bespoke.bean;

import java.util.List;

/**
 * One page of a teacher's comments: code 1 is success, 202 no comments, other codes the server's
 * refusal with msg.
 */
public class CommentInfoBean {

    public int code;
    public int totalPageNum;
    public List<TeacherPinJiaBean> list;
    public String msg;
    public String otherCommentTip;

    public CommentInfoBean(int code, int totalPageNum, List<TeacherPinJiaBean> list, String msg) {
        this.code = code;
        this.totalPageNum = totalPageNum;
        this.list = list;
        this.msg = msg;
    }
}
