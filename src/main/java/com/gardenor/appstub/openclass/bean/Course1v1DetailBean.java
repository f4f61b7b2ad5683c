/*
 * Holds the details of one booked lesson. `parseRes` fills it from a server JSON object, and each
 * key is read with an `opt*` fallback, so a missing key leaves a default instead of throwing.
 * Nested objects are turned into beans either by fastjson (`JSON.parseObject`/`parseArray`) or by
 * small static `parse` helpers that return null for a missing object, so those fields stay null
 * when the server omits them. Times arrive in seconds and are stored in milliseconds. The query
 * methods `canEvaluate`, `inCCControlTime`, `isCocosClass` and `isNaClass` only read fields, so
 * their answers depend on `parseRes` having run first.
 */
package com.gardenor.appstub.openclass.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.basiclib.bean.AiExtraBean;
import com.gardenor.basiclib.bean.BigClassInfoBean;
import com.gardenor.basiclib.bean.CourseUrlBean;
import com.gardenor.basiclib.bean.cocos.TextBookExtData;
import com.gardenor.basiclib.beauty.BeautifyParamBean;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.util.ResourceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ResParser;

/**
 * 描述: 1v1课程详情
 * </br>
 */
public class Course1v1DetailBean implements ResParser, Serializable {
    private static final long serialVersionUID = -994733310975029520L;
    public static final int TYPE_SUB_COURSE_AI = 7;

    public int evaReadStatus;     //（已读了为1, 未读是0]

    public int previewCompleteStatus;     //(1为今日完成；2为未完成]
    public int exerciseCompleteStatus;    //(1为今日完成；2为未完成]
    public int workCompleteStatus;        //(1为今日完成；2为未完成]
    public int isHaveExercise;            // 是否有练习，0为没有
    public int isHaveWork;                // 是否有作业，0为没有

    public int appointType = 0; // 预约类型 1北美，5北顾，6欧洲
    public int courseStyle;     // 课程类型 1 圆桌
    public String courseTopName;// 学习内容
    public String courseSubName;// 主修课程 课次名称
    public String courseName;   // 日课程 课次名称
    public String courseNameEn; // 河堤老师用
    public String courseNameCn; // 河堤老师用
    public String coursePicture;
    public String courseUrl;    // 课件pdf路径
    /**
     * Filled from courseUrlList with one url per object entry. It stays null when that array is
     * absent or empty. It is created before the first entry is checked, so it can be empty but
     * non-null when no entry is an object.
     */
    private ArrayList<String> courseUrlArr;    // 课件pdf URL 集合
    public String homeWorkPdf;  // 作业pdf路径
    public String startTime;    // 课程开始时间
    public int blitz;           //  1 需要上传课程截图 2 不需要上传课程截图
    public long teaRole;        // 老师人在哪个角色
    public int newClassRoom;    // 是不是是北美教室教务允许使用北美教室
    public int star;            // 有服务号,可以给老师评分

    public String endTime;      // 课程结束时间
    public String teachType;    // 教师类型
    /**
     * Converted from the text kept in cancelTimeTxt, with -1 passed as the fallback value to the
     * conversion helper.
     */
    public float cancelTime;   // 取消课程次数，-1不显示
    private String cancelTimeTxt;
    public String teaId;        // 教师ID，非常重要！
    private String teaQQ;
    private String teaSkype;
    private String teachTypeId;  // 教师类型ID
    public String teachName;    // 教师名字
    public String teachPic;     // 教师照片 小
    public String isPreview;    // 预复习是否显示，"n"为显示，或不是
    public String isAc;         // 多语言模块是否显示，"n"为显示
    public String webAcUrl;
    public String isGrading;    // 批改服务，"y"已评分,显示已批改，"n"为未评分。
    public String isEvaluate;   // 是否可以课程评价，"y"为可以
    public String usePoint;     // 课程内容
    public String isSale;       // 是否教务
    public String absent;       // 是否未到
    public String isEvAailable; // 课程评价入口，"y"为可以
    /**
     * Grading takes priority: isGrading "y" returns HAVE_EVALUATE (2) even when isEvAailable is
     * also "y". Otherwise isEvAailable "y" returns TO_EVALUATE (1). Anything else, including null
     * fields on a bean that never went through parseRes, returns EVALUATE_UNAVAILABLE (0).
     */
    public int canEvaluate() {
        if (TextUtils.equals(this.isGrading, "y")) {
            return HAVE_EVALUATE;
        } else if (TextUtils.equals(this.isEvAailable, "y")) {
            return TO_EVALUATE;
        } else {
            return EVALUATE_UNAVAILABLE;
        }
    }
    public static final int EVALUATE_UNAVAILABLE = 0;
    public static final int TO_EVALUATE = 1;
    public static final int HAVE_EVALUATE = 2;

    public String canUserAppInClass;    // 端内客服
    public String chatHistoryUrl = "";    // 聊天记录
    public int isCanUpHomeWork;    // 是否可以上传课程作业
    private String isModfiyClassType = "n";    // 是否能更改课程类型
    public String isCanModfiyClassType;    // 是否能更改课程类型
    public String isCanModfiyTextBook;    // 是否能更改教材
    /**
     * parseRes reads this from the cancelMsg key. The "" initializer also applies to an instance
     * that was never parsed.
     */
    public String isCancelClass = "";    // 是否能取消单节点课，提示信息, ""为可取消
    public String cancelCourseNotify;
    private String isNewGrading; //是否展示年终评价

    public String isRelation;  //是否有签约

    /**
     * Non-null only when hasVoice is "y" and the voiceUrl array has at least one element.
     */
    public ArrayList<String> voiceUrl;
    public String hasVoice;    // 是否有留言
    public int bbsIsVideo = 0;      // 论坛留言是否可显示
    public int isVideoClass = 1;

    /**
     * Null unless the mp3s array has at least one entry.
     */
    public ArrayList<String> audioUrl;  // 原音重现的文件地址
    public long requestTime;// 上传图片间隔
    public int timeout;

    public PreviewVideoBean previewVideo;//是否有预复习小视频
    public String courseTopId;// 是否又该课程的生词本
    public String courseSubId;
    public String courseId;
    public PreviewWorkBean preview;    // 是否有预复习

    public PreviewWorkBean work;    // 是否有作业

    /**
     * Milliseconds after parseRes. It is on the same scale as startTimestamp and endTimestamp,
     * which lets inCCControlTime subtract them directly.
     */
    public long serviceTime;        //  接口给我的当前时间，方便下面两个时间转换
    public long startTimestamp;     //   北京时间 开始上课时间 上课前有用 ms
    public long endTimestamp;       //   北京时间 下课时间  上课后有用 ms

    public String title;            // 新课课程名
    public int course_type;
    public String lessonId;
    public String bookId;
    public String classId;          //北美老师用得
    public String roomId;
    public String originalId;       // 欧洲赠课id(学生用)，或试听课id(教师用)
    public int isExperience;        // 是否是赠课 0:不是赠课

    public String controller;
    public int h5PageCount;
    public int sdkType;         // 1 -- homework; 2 --  algebra; 3 -- chinese; 4 -- ufei; 5 -- ieod; 6 -- ipp; 8 -- new 课程
    public int textType;        // textBook study
    /**
     * The field has the same name as the H5Cdn type. In parseRes, `new H5Cdn()` and the local
     * declaration refer to the class, while `H5Cdn.add` refers to this list. The list stays null
     * unless the h5Cdn array has elements.
     */
    public ArrayList<H5Cdn> H5Cdn;
    public String courseH5Source;
    public String objCourseAllInfo; // 课程信息

    public String upgradeInfo;// 是不是要升级最新版本
    public String apkDownLoadUrl;// 是不是要升级最新版本

    public int isVC;//是不是VCLass, 1是

    public String isPhone;//是否是18点以后的课程,提示联系不到老师可以拨电话

    public int teaType;     // 老师类型
    public String classType;     // 课程类型：
    // AC：多语言
    // ic：中小学
    // new：51课程
    // prepare 预复习阶段

    public int material = 0;        // 是否需要进入H5教室， 1：是， 其他：否
    public int isFinish = 0;// 教师是不是下课，0老师没下课，1老师下课

    public int attendDetailStatus;//出勤详情显示状态 0不显示 1显示
    public int newStyle; //是否是改版 0红色改版 1灰色改版
    public String courseJcType;//课程类型：zx-主修课(高中物理、计算机基础) xl-新课(NEW) xz—续班(3阶2级p4) yfx-预复习

    public int isLevelKTeacher;//是否是LevelK的老师

    public static final int NOT_DISPLAY = 0;	    // 课程评价不显示星星
    public static final int DISPLAY = 1;            // 课程评价显示星星
    public String h5ChangeTimeUrl;                     // 课程h5老师改时间的地址

    //----------------------------ai新版课程----------------------------------------------------------

    public IURUnitTestBean unitTest;     // 单元测试描述文字
    public IURDalteNixBean dalteNix;   // iur1v1绘本
    public IURDalteNixBean dalteNixInfo;   // vc课程绘本

    private int accompanyStatus;//是否上传跟读视频，0：是，1：没有
    public int courseType;//是1v1还是分级课程 如果1则是1v1的，2则是正式课的

    public int isAIRoom;//是否AI老师教室
    public String mTeaStatus;        //老师上下课
    public String mTeaOfflineText;   //老师下课的文案

    //大班课
    public BigClassInfoBean bigClassInfo;

    public GradingTestBean gradingTestBean;
    /**
     * Null when the response has no ccControlRoom object, and inCCControlTime is then false.
     */
    public CCControlRoom ccControlRoom;  // 是否cc账号控制(优先级，最高)
    public VideoShare videoShare;         //视频分享按钮
    public int babyShare;                 //视频分享开关 0: 关， 1： 开
    public String appointId;
    public int lessonType;

    public int isAbTest = 1;
    public BeautifyParamBean mBeautifyBean;
    public int isMath = 0;
    public int showEvaluationCount;
    public String evaluationUrl;

    /**
     * Maps the aiConversation key when fastjson converts this class. parseRes fills the field from
     * the same key through SituationalExerciseBean.parse.
     */
    @JSONField(name = "aiConversation")
    public SituationalExerciseBean situationalExeBean;

    public String status;
    public String showOpenTime;
    public List<RecordItem> menus;
    public int subCourseType;

    public GenieExpBean genieExpBean;
    public AiExtraBean aiExtraBean; //扩展字段
    public String consumeText = "";      //扣费文案
    /**
     * Transient, so Java serialization drops it. isAbTest and jumpUrl are copied out of it during
     * parseRes and are kept.
     */
    public transient JSONObject cancelCourseH5;
    public String jumpUrl; //1V1/vc/ai课程取消页课程列表跳转

    /**
     * Set from the isNewClassRoom key (true only for 1). It is separate from the int newClassRoom
     * field, which is read from the newClassRoom key.
     */
    public boolean isNewClassRoom=false;

    public int vadRefLength;
    public int vadSeek;
    public int vadSwitch;

    public  TextBookExtData textBookExtData;  // 教材/绘本 配置


    // 课程状态：下课
    public static final int FINISHED = 1;
    // 课程状态:未下课
    public static final int NOT_FINISHED = 2;
    public int isH5;

    // (是否已观看VC课件 1看过，0没看过)
    public static final int HAS_WATCHED = 1;
    public static final int HAS_NOT_WATCHED = 0;

    // AI对话练习状态
    public static final int AICONVERSATION_NOT_CLICK = 0;    // default
    public static final int AICONVERSATION_NOT_FINISHED = 1;
    public static final int AICONVERSATION_FINISHED = 2;

    /**
     * Returns the field itself rather than a copy, so changes a caller makes affect this bean. It
     * is null when courseUrlList was absent or empty.
     */
    public ArrayList<String> getPdfUrls() {
        return courseUrlArr;
    }

    /** 判断当前时间是否在CC控制区间 */
    public boolean inCCControlTime() {
        boolean result = false;
        // lessonEndTimeSplit is already in ms. Example: a split of 600 s is stored as 600000. With
        // serviceTime 300000 ms past endTimestamp the result is true, and at 900000 ms it is
        // false. Before the lesson ends the difference is negative, which also gives true. A split
        // of 0 always gives false.
        if (ccControlRoom != null && ccControlRoom.lessonEndTimeSplit > 0 && serviceTime - endTimestamp < ccControlRoom.lessonEndTimeSplit) {
            result = true;
        }
        return result;
    }

    public boolean isCocosClass() {
        // False when no textBookExtData object was parsed; otherwise the answer comes from that
        // object.
        return textBookExtData != null && textBookExtData.isCocosClass();
    }

    /** 是否北美课程 */
    public boolean isNaClass() {
        // Only appointType 1 counts. Both the initializer and the parseRes fallback are 0.
        return appointType == 1;
    }

    @Override
    public void parseRes(JSONObject who) throws JSONException {
        // The key starts with a capital W. The isNull check covers both a missing key and an
        // explicit JSON null, so either case gives "".
        webAcUrl = who.isNull("WebAcUrl") ? "" : who.optString("WebAcUrl", "");
        appointId = who.optString("appointId", "");
        courseTopName = who.optString("courseTopName", "");
        courseSubName = who.optString("courseSubName", "");
        courseName = who.optString("courseName", "");
        courseNameEn = who.optString("courseNameEn", "");
        courseNameCn = who.optString("courseNameCn", "");
        appointType = who.optInt("appointType", 0);
        courseUrl = who.optString("courseUrl", "");
        homeWorkPdf = who.optString("homeWorkPdf", "");

        // The server key is spelled starTime.
        startTime = who.optString("starTime", "");
        endTime = who.optString("endTime", "");
        teachType = who.optString("teachType", "");
        // The raw text is stored in cancelTimeTxt before it is converted. A missing key gives the
        // text "1", which converts to 1.0.
        cancelTime = ScoreUtils.parseFloatOrDefault((cancelTimeTxt = who.optString("cancelLessonTime", "1")), -1f);
        teaId = who.optString("teaId", "");
        teachTypeId = who.optString("teachTypeId", "");
        teachName = who.optString("teachName", "");
        teachPic = who.optString("teachPic", "");
        isPreview = who.optString("isPreview", "");
        isAc = who.optString("isAc", "");
        isGrading = who.optString("isGrading", "");
        isEvaluate = who.optString("isEvaluate", "");
        usePoint = who.optString("usePoint", "");
        isSale = who.optString("isSale", "");
        absent = who.optString("absent", "");
        // Read from commentEntry with a default of "n". If the key is missing, canEvaluate reports
        // unavailable unless isGrading is "y".
        isEvAailable = who.optString("commentEntry", "n");
        isCancelClass = who.optString("cancelMsg", "");
        isNewGrading = who.optString("isNewGrading", "");
        isRelation = who.optString("isRelation", "");
        // courseTopType defaults to "zx" when absent.
        courseJcType = who.optString("courseTopType", "zx");
        courseTopId = who.optString("courseTopId", "");
        courseSubId = who.optString("courseSubId", "");
        courseId = who.optString("courseId", "");
        teaQQ = who.optString("teaQQ", "");
        teaSkype = who.optString("teaSkype", "");
        // These are read from the isEditCourse and isEditTeachType keys.
        isCanModfiyTextBook = who.optString("isEditCourse", "");
        isCanModfiyClassType = who.optString("isEditTeachType", "");
        isPhone = who.optString("isPhone", "");
        canUserAppInClass = who.optString("canUserAppInClass", "");
        chatHistoryUrl = who.optString("chatUrl", "");
        cancelCourseNotify = who.optString("cancelCourseNotify", "");

        String tmpStr = who.optString("hasVoice", "n");
        // Voice URLs are read only when hasVoice is exactly "y"; otherwise voiceUrl is left
        // untouched.
        if (TextUtils.equals(tmpStr, "y")) {
            JSONArray jsonArray1 = who.optJSONArray("voiceUrl");
            int len = jsonArray1 == null ? 0 : jsonArray1.length();
            for (int i = 0; i < len; i++) {
                if (voiceUrl == null) {
                    voiceUrl = new ArrayList<String>(len);
                }
                // getString can throw JSONException, and that exception propagates out of
                // parseRes. The mp3s loop below uses optString instead.
                voiceUrl.add(jsonArray1.getString(i));
            }
        }
        // The raw flag is stored, defaulting to "n" when the key is missing.
        hasVoice = tmpStr;
        bbsIsVideo = who.optInt("bbsIsVideo");
        isVideoClass = who.optInt("isVideoClass", 1);
        consumeText = who.optString("costText", "");

        JSONArray jsonArray = who.optJSONArray("mp3s");
        int len = jsonArray == null ? 0 : jsonArray.length();
        for (int i = 0; i < len; i++) {
            if (audioUrl == null) {
                audioUrl = new ArrayList<String>(len);
            }

            audioUrl.add(jsonArray.optString(i));
        }

        previewCompleteStatus = who.optInt("previewCompleteStatus", 0);
        isHaveExercise = who.optInt("isHaveExercise", 0);
        // With no exercise, the status is forced to 1 (completed today). For example,
        // isHaveExercise 0 together with exerciseCompleteStatus 2 in the JSON still gives 1.
        exerciseCompleteStatus = isHaveExercise == 0 ? 1 : who.optInt("exerciseCompleteStatus", 0);
        isHaveWork = who.optInt("isHaveWork", 0);
        // Same rule as for exercises: isHaveWork 0 forces workCompleteStatus to 1.
        workCompleteStatus = isHaveWork == 0 ? 1 : who.optInt("workCompleteStatus", 0);

        evaReadStatus = who.optInt("isReadEvaluate", 0);
        isCanUpHomeWork = who.optInt("isCanUpHomeWork", 0);

        JSONArray menusArray = who.optJSONArray("menus");
        if (menusArray != null && menusArray.length() > 0) {
            // fastjson maps each element to RecordItem. menus stays null when the array is missing
            // or empty.
            menus = JSON.parseArray(menusArray.toString(), RecordItem.class);
        }
        lessonType = who.optInt("lessonType",1);
        JSONObject videoShareObj = who.optJSONObject("videoShare");
        if (videoShareObj != null) {
            videoShare = new VideoShare();
            videoShare.parseRes(videoShareObj);
        }
        babyShare = who.optInt("babyShare",0);
        // There is no explicit fallback here, so a missing key gives 0 (teacher not finished).
        isFinish = who.optInt("isFinish");
        // mp3力魔方改版拆分状态显示: 0 代表改版之前 1,代表改版之
        newStyle = who.optInt("newStyle",0);
        // 预复习小视频
        JSONObject previewVideoJson = who.optJSONObject("previewVideo");
        if(previewVideoJson!=null){
            previewVideo = JSON.parseObject(previewVideoJson.toString(), PreviewVideoBean.class);
        }

        int h5PreviewSwitch = who.optInt("h5PreviewSwitch",0);
        String previewUrl = who.optString("previewUrl");

        // h5PreviewSwitch and previewUrl are read from the top level and assigned after the
        // preview bean is built, so they replace whatever PreviewWorkBean.parse put in those
        // fields.
        preview = PreviewWorkBean.parse(who.optJSONObject("preview"));
        preview.h5PreviewSwitch = h5PreviewSwitch;
        preview.previewUrl = previewUrl;

        JSONObject workObj = who.optJSONObject("work");
        work = PreviewWorkBean.parse(workObj);

        //====================== 以下为新版(AI旧版)课程字段===========================================================
        // 单元测试
        JSONObject unitTestJsonObject = who.optJSONObject("unitTest");
        if (unitTestJsonObject != null) {
            unitTest = JSON.parseObject(unitTestJsonObject.toString(), IURUnitTestBean.class);
        }
        // 学生绘本
        JSONObject dalteNixJsonObject = who.optJSONObject("dalteNix");
        if (dalteNixJsonObject != null) {
            dalteNix = JSON.parseObject(dalteNixJsonObject.toString(), IURDalteNixBean.class);
        }

        // 老师绘本
        JSONObject dalteNixInfoJsonObject = who.optJSONObject("dalteNixInfo");
        if (dalteNixInfoJsonObject != null) {
            dalteNixInfo = JSON.parseObject(dalteNixInfoJsonObject.toString(), IURDalteNixBean.class);
        }

        JSONArray urlJsonArray = who.optJSONArray("courseUrlList");
        // len is reused from the mp3s loop and reset here for courseUrlList.
        len = urlJsonArray == null ? 0 : urlJsonArray.length();
        for (int i = 0; i < len; i++) {
            if (courseUrlArr == null) {
                courseUrlArr = new ArrayList<String>(len);
            }
            JSONObject urlJsonObject = urlJsonArray.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (urlJsonObject != null) {
                CourseUrlBean bean = new CourseUrlBean();
                bean.parseRes(urlJsonObject);
                courseUrlArr.add(bean.url);
            }
        }
        accompanyStatus = who.optInt("accompanyStatus", 0);

        newClassRoom = who.optInt("newClassRoom", 0);


        //========================以上为新版(AI旧版)课程字段===========================================

        blitz = who.optInt("blitz", 1);
        upgradeInfo = who.optString("upgradeInfo", "");
        apkDownLoadUrl = who.optString("apkDownLoadUrl", "");
        isVC = who.optInt("is_vc", 0);
        teaType = who.optInt("teaType", 2);
        lessonId = who.optString("lessonId", "");
        bookId = who.optString("bookId", "");
        classId = who.optString("classId", "");
        roomId = who.optString("roomId", "");
        title = who.optString("title", "");
        courseH5Source = who.optString("courseH5Source", "");
        objCourseAllInfo = who.optString("objCourseAllInfo", "");
        courseStyle = who.optInt("courseStyle", 0);      // 老数据是没有这个字段的，北美，欧洲， 1V1代码是用这个来控制当前代码走圆桌还是其它模式
        courseType = who.optInt("courseType", 0);
        // 航拍课  用哪种课程 1.iur 2.ieod
        course_type = who.optInt("course_type", 0);
        h5PageCount = who.optInt("h5PageCount", 0);
        controller = who.optString("controller", "");
        sdkType = who.optInt("sdkType", 8);
        textType = who.optInt("textType", 2);

        JSONArray h5CdnArray = who.optJSONArray("h5Cdn");
        len = h5CdnArray == null ? 0 : h5CdnArray.length();
        for (int i = 0; i < len; i++) {
            if (H5Cdn == null) {
                H5Cdn = new ArrayList<H5Cdn>();
            }
            JSONObject item = h5CdnArray.optJSONObject(i);
            H5Cdn h5cdn = new H5Cdn();
            h5cdn.parseRes(item);
            H5Cdn.add(h5cdn);
        }

        // 课程升级
        upgradeInfo = who.optString("upgradeInfo", "");
        apkDownLoadUrl = who.optString("apkDownLoadUrl", "");
        // 出勤详情/*销售人员开启*/
        attendDetailStatus = who.optInt("attendDetailStatus", 0);

        // Server time arrives in seconds. A missing key falls back to the device clock in seconds,
        // and both are then scaled to ms, e.g. 1700000000 becomes 1700000000000.
        serviceTime = who.optLong("serviceTime",System.currentTimeMillis()/1000) * 1000;

        startTimestamp = who.optLong("startTimestamp", 0) * 1000;
        // Zero means the key is missing or zero. The startTime text is then parsed instead, and if
        // that parse yields null the value stays 0.
        if (startTimestamp == 0) {
            Date date = DateTimeUtils.parseDateTime(startTime);
            if (date != null) {
                startTimestamp = date.getTime();
            }
        }
        endTimestamp = who.optLong("endTimestamp",0) * 1000;
        // Same fallback as for the start, using the endTime text.
        if (endTimestamp == 0) {
            Date date = DateTimeUtils.parseDateTime(this.endTime);
            if (date != null) {
                endTimestamp = date.getTime();
            }
        }
        // 1v1的新代码会根据这个判断
        isH5 = who.optInt("is_h5", 0);
        // Only 1 is kept; any other value, such as 2, becomes 0.
        material = who.optInt("shouldJoinH5Room", 0) == 1 ? 1 : 0;
        star = who.optInt("star", 0);
        timeout = who.optInt("timeout", 0);

        // Runs after the first courseTopName read, so it replaces it. optString without a fallback
        // gives "" if lessonName is missing.
        if (lessonType == 11) {
            courseTopName = who.optString("lessonName");
        }

        isAIRoom = who.optInt("is_ai_room");
        mTeaStatus = who.optString("tea_status", "on");
        mTeaOfflineText = who.optString("tea_offline_text");
        isMath = who.optInt("isMath", 0);
        showEvaluationCount = who.optInt("show_evaluation_count");
        evaluationUrl = who.optString("evaluation_url");

        JSONObject bigClassJsonObject = who.optJSONObject("1VMLC");
        if (bigClassJsonObject != null) {
            bigClassInfo = JSON.parseObject(bigClassJsonObject.toString(), BigClassInfoBean.class);
        }
        isNewClassRoom = who.optInt("isNewClassRoom",0)==1;
        // Defaults to 4 when the key is absent.
        teaRole = who.optLong("teaRole",4L);
        // For lessonType 26, both names are replaced from courseNameTop and courseNameUnit. A
        // missing key gives "".
        if (lessonType == 26) {
            courseTopName = who.optString("courseNameTop");
            courseSubName = who.optString("courseNameUnit");
        }
        // For lessonType 29, lessonName is used only when courseName came back empty.
        if (lessonType == 29 && TextUtils.isEmpty(courseName)) {
            courseName = who.optString("lessonName");
        }

        h5ChangeTimeUrl = who.optString("h5_update_course_time");

        classType = who.optString("classType", "");

        isExperience = who.optInt("isExperience", 0);
        originalId = who.optString("originalId", "");

        isLevelKTeacher = who.optInt("is_levelk", 0);

        // Null when ccControlRoom is absent.
        ccControlRoom = CCControlRoom.parse(who.optJSONObject("ccControlRoom"));

        gradingTestBean = GradingTestBean.parse(who.optJSONObject("gradingTest"));

        cancelCourseH5 = who.optJSONObject("cancelCourseH5");
        if (cancelCourseH5 != null) {
            // isAbTest keeps its initializer of 1 only when cancelCourseH5 is absent. A present
            // object without isAbTest sets it to 0.
            isAbTest = cancelCourseH5.optInt("isAbTest");
            jumpUrl = cancelCourseH5.optString("jump_url");
        }

        JSONObject beautifyObj = who.optJSONObject("beautify_param");
        if (beautifyObj != null) {
            mBeautifyBean = JSON.parseObject(beautifyObj.toString(), BeautifyParamBean.class);
        }

        aiExtraBean = AiExtraBean.parse(who.optJSONObject("ext"));

        status = who.optString("status");
        showOpenTime = who.optString("showOpenTime");

        subCourseType = who.optInt("subCourseType");
        genieExpBean = GenieExpBean.parse(who.optJSONObject("genieExp"));

        situationalExeBean = SituationalExerciseBean.parse(who.optJSONObject("aiConversation"));

        textBookExtData = TextBookExtData.parse(who.optJSONObject("textBookExtData"));

    }
    /**
     * Every entry defaults to the string "0" when missing. parse returns null for a null object,
     * leaving genieExpBean null.
     */
    public static class GenieExpBean implements Serializable {
        public String previewExp;
        public String workExp;
        public String previewVideo;
        public String aiGuidance;
        public String completeCourse;
        public String dalteNix;
        public static GenieExpBean parse(JSONObject who) {
            if (who == null) {
                return null;
            }
            GenieExpBean bean = new GenieExpBean();
            bean.previewExp = who.optString("preview", "0");
            bean.workExp = who.optString("work", "0");
            bean.previewVideo = who.optString("previewVideo", "0");
            bean.aiGuidance = who.optString("aiGuidance", "0");
            bean.completeCourse = who.optString("completeCourse", "0");
            bean.dalteNix = who.optString("dalteNix", "0");
            return bean;
        }
    }
    public static class GradingTestBean implements Serializable {
        public static final int CODE_FINISH_LESSON = 0;
        public static final int CODE_NOT_START = 1;
        public static final int CODE_DONE = 2;
        public String title;
        public String url;
        public String desc;
        public int status;

        /**
         * optString and optInt without fallbacks give "" and 0 for missing keys. A missing status
         * therefore equals CODE_FINISH_LESSON (0).
         */
        public static GradingTestBean parse(JSONObject who) {
            if (who == null) {
                return null;
            }
            GradingTestBean bean = new GradingTestBean();
            bean.title = who.optString("title");
            bean.url = who.optString("url");
            bean.desc = who.optString("desc");
            bean.status = who.optInt("status");
            return bean;
        }
    }

    public static class CCControlRoom implements Serializable {
        /**
         * In milliseconds, because parse multiplies the seconds value by 1000; e.g. "600" becomes
         * 600000. A value of 0 makes inCCControlTime return false.
         */
        public long lessonEndTimeSplit;
        /**
         * 0教务老师，1 ccVipTeacher账号,2 为机构账号
         * */
        public int controllerRole;
        public String controllerId;
        public String controllerName;

        public static CCControlRoom parse(JSONObject who) {
            if (who == null) {
                return null;
            }

            CCControlRoom controlRoom = new CCControlRoom();
            // Read as a string and converted with 0L passed as the fallback, then scaled to ms.
            controlRoom.lessonEndTimeSplit = ScoreUtils.parseLongOrDefault(who.optString("lessonEndTimeSplit", "0"), 0L) * 1000;
            controlRoom.controllerRole = who.optInt("controllerRole");
            controlRoom.controllerId = who.optString("controllerId", "");
            // When controllerName is missing, a localized resource string is used as the name.
            controlRoom.controllerName = who.optString("controllerName", ResourceUtil.getLocalizedString("appstub_openclass_sales_consultant"));
            return controlRoom;
        }
    }

}
