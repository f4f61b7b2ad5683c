package com.gardenor.basiclib.bean;

import com.gardenor.basiclib.bean.cocos.TextBookExtData;
import com.gardenor.basiclib.common.global.GlobalParams;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * *
 * 代视课 单个班级对象
 */
public class ClassInfoItem implements Serializable {
    /**
     * 班级 id
     */
    public String appointId;
    /**
     * 业务id
     */
    public String courseId;

    /**
     * 老师id
     */
    public String teacherId;
    /**
     * 老师名称
     */
    public String teaName;
    /**
     * 老师头像
     */
    public String teaPic;
    /**
     * 课程名称
     */
    public String courseName;
    /**
     * 开课时间
     */
    public String courseTimeStart;
    /** PaiPaiXue AI lessons: the lesson page, its kind and the lesson's own settings. */
    public String paipaiUrl;
    public int paipaiType;
    public com.alibaba.fastjson.JSONObject paipaiXueJson;
    /**
     * 代视课 standard :标准课 trail : 试听课 text_book：教材课 FreeCourse：限时免费课
     */
    public String courseCode;

    /**
     * 班级信息 text :教材课 course
     */
    public String classAllInfo;


    public int classTypeId;
    public int courseType;
    /**
     * 结束时间
     */
    public String endTime;
    /**
     * 课堂页面 WEB_H5 话题
     */
    public int isH5;
    public long endTimestamp;
    /**
     * 学生头像
     */
    public String stuAvatar = GlobalParams.cookieValue;
    public int isVideoClass;
    public int appointCourseType;

    public int newClassRoom;
    /**
     * 是否是AI 课
     */
    public boolean isAIRoom = false;
    public int material = 0;
    public String zenbeZaId;
    //是否可以开启麦克风
    public int isVcRoom;
    public String pdfUrl;
    /**
     * PDF地址集合
     */
    public ArrayList<String> pdfs;
    public int sort;

    public boolean bbsIsVideo;

    public int lessonType;
    public String roomId;
    public TextBookExtData textBookExtData;
    public boolean newYouthClassRoom;
    public int vadSwitch;
    public int vadSeek;
    public int vadRefLength;
    /**
     * 是否自动开启摄像头
     */
    public boolean autoOpenCamera;



    /**
     * Video permission follows bbsIsVideo alone.
     */
    public boolean isAllowShowVideo() {

        return bbsIsVideo;
    }
}
