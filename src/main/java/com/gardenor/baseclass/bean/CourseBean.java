/*
 * Holds what a classroom session needs about one course, its student and its teacher. The static
 * parseData overloads build it from a 1v1 detail bean or a preview bean, and parseDataByKeyFilter
 * builds a bare one. buildClassUserInfo, convert1vNUserInfo or convertPreviewUserInfo then fill
 * the student map and the teacher. changeCCSource swaps in another controller, page source and
 * page count, and revertCourse restores the snapshot kept in the temp fields.
 */
package com.gardenor.baseclass.bean;

import android.text.TextUtils;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.H5Cdn;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.talkcore.bean.Group;
import com.gardenor.basiclib.talkcore.bean.Student;
import com.gardenor.basiclib.talkcore.bean.Teacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class CourseBean implements Serializable {

    private static final long serialVersionUID = 6295536889256588078L;
    /**
     * This is true only between a changeCCSource call and the next revertCourse.
     */
    public boolean isUseCCSource;
	// ============基本信息====================
    public String courseName; // 课程的名称
    public String courseId; // 课程id
    public String lessonId; // 培训班课程lesson
    public int courseType;  // 课程类型
    public int courseStyle; // 课程样式
    public int h5PageCount;
    public String textbookId; // 绘本ID，为空时取courseId
    public String classId; // 培训班id
    public String stuId; // 学生id
    public String stuName; // 学生姓名(昵称)
    public String stuSex = "man"; // 学生性别
    public String stuAvatar = GlobalParams.cookieValue; // 学生头像
    public String actId = "0"; // 运营活动id
    public String teaAvatar; // 老师头像
    public String teaName;//老师姓名
    public int star; // 星星数
    public int timeout; // 倒计时
    public String usePoint;
    public long teaRole;//老师身份
    public boolean isMath;// 标识是否是数学课
    public String h5Source;//h5课件地址
    private String tempCourseSource;
    private int tempCoursePageCount;
    public ArrayList<H5Cdn> mH5Cdn;//h5课件Cdn
    private ArrayList<H5Cdn> tempH5Cdn;//原始的h5课件Cdn
    public int mH5Idx = -1;

    private String tempController;
	// ============基本信息====================
    
    public int textType; // 课程内容类型
    public int sdkType; // 课程sdk类型

    public int lessonType;// 培训班大类LessonType
    public int lessonLabel; // 课程标签，由lessonType决定

    public int material; // 课前资料标识
    /**
     * It stays -1 until parseData sets it; a value that cannot be parsed there gives 0 instead.
     */
    public long roomId = -1; // 房间号
    public long startTime; // 上课开始时间
    public long endTime = -1;

    public int teacherType = 2;
    public long teacherId;//教师ID
    public  String appointId;//预约ID
	/**
	 * 课程时间
	 */
    public long startTimestamp;
    public long endTimestamp;
    public long serverTimeStamp;
	
	/**
	 * 老师对象
	 */
	public Teacher tea;

	/**
	 * Keyed by userId; convert1vNUserInfo and convertPreviewUserInfo replace this map with the one
	 * held by the info bean rather than copying its entries.
	 */
	public HashMap<String, Student> students = new HashMap<String, Student>();

	/**
	 * 小组信息
	 */
	public HashMap<String, Group> groups;

    public int vadSwitch;// 是否开启VAD
    public int vadSeek;// vad无效帧个数
    public int vadRefLength;// vad有效帧个数

    /**
     * 判题机Controller
     */
    public String controller;
    // 课程详情信息
    public String objCourseAllInfo;

    /**
     * 上课类型，取自isVC
     */
    public int isVcClass;
    
    public boolean isAI;//是否是AI独立房间
    
	/**
	 * Lesson types 10 and 11 map to label 12; any other type, such as 6, gives -1.
	 */
	private static int getLessonLabel(int type) {
		if (type == 10 || type == 11) {
			return 12;
		}
		return -1;
	}

	/**
	 * 按课程id和类型构造只含这两项的课程对象
	 * 
	 * @param courseId
	 * @param courseType
	 * @return
	 */
	public static CourseBean parseDataByKeyFilter(String courseId, int courseType) {
    	// Every other field keeps its declared default, such as roomId -1 and teacherType 2.
    	CourseBean data = new CourseBean();
		data.courseId = courseId;
		data.courseType = courseType;
    	return data;
    }

	/**
     * 解析课程详情页课程基本信息返回值组装到bean对象里面
     * @param cBean
     * @return
     */
    public static CourseBean parseData(Course1v1DetailBean cBean) {
        CourseBean data = new CourseBean();
        // Student id and name come from GlobalParams.lastMessage and GlobalParams.userRole, not
        // from the detail bean.
        data.stuId = GlobalParams.lastMessage;
        data.stuName = GlobalParams.userRole;

		data.courseType = cBean.courseType;
		
		// A courseType of 0 is treated as unset and replaced by course_type.
		if(data.courseType == 0){
			data.courseType = cBean.course_type;
		}
		data.courseStyle = cBean.courseStyle;
		data.lessonType = cBean.lessonType;
        data.lessonLabel = getLessonLabel(data.lessonType);
        data.textType = cBean.textType;
        data.sdkType = cBean.sdkType;
        data.courseId = cBean.courseId;
        data.startTime = DateTimeUtils.parseTimeSeconds(cBean.startTime, 0L);

        data.endTime = DateTimeUtils.parseTimeSeconds(cBean.endTime, 0L);
		// Lesson type 11 takes its room number from appointId instead of roomId; either string
		// falls back to 0 when ScoreUtils cannot parse it.
		if (data.lessonType != 11) {
			data.roomId = ScoreUtils.parseLongOrDefault(cBean.roomId, 0L);
		} else {
			data.roomId = ScoreUtils.parseLongOrDefault(cBean.appointId, 0L);
		}
		data.sdkType = cBean.sdkType;
		data.teacherId = ScoreUtils.parseLongOrDefault(cBean.teaId, 0L);
		data.teacherType = cBean.teaType;
        // 绘本id，为空时用courseId
        if (TextUtils.isEmpty(cBean.bookId)) {
			data.textbookId = cBean.courseId;
        } else {
			data.textbookId = cBean.bookId;
        }
		data.lessonId = cBean.lessonId;
        data.classId = cBean.classId;
		data.courseName = cBean.courseName;
		data.teaName = cBean.teachName;
		
		data.h5Source = cBean.courseH5Source;
		data.mH5Cdn = cBean.H5Cdn;
		data.controller = cBean.controller;
		data.h5PageCount = cBean.h5PageCount;
        data.objCourseAllInfo = cBean.objCourseAllInfo;
		data.isVcClass = cBean.isVC;// 上课类型，一对多区分音视频标识。
		data.material = cBean.material;
		data.star = cBean.star;
		data.timeout = cBean.timeout;
		data.bbsIsVideo = (cBean.bbsIsVideo == 1);
		data.appointId = cBean.appointId;

		data.teaAvatar = cBean.teachPic;
		data.stuAvatar = GlobalParams.cookieValue;
		data.isAI = (cBean.isAIRoom == 1);
		data.isMath = (cBean.isMath == 1);
		data.usePoint = cBean.usePoint;
		data.teaRole = cBean.teaRole;
        data.startTimestamp = cBean.startTimestamp;
        data.endTimestamp = cBean.endTimestamp;

		data.vadSwitch = cBean.vadSwitch;
		data.vadSeek = cBean.vadSeek;
		data.vadRefLength = cBean.vadRefLength;

        // This snapshot is taken after all fields are filled; revertCourse copies these values
        // back after changeCCSource has overwritten them.
        data.tempController = data.controller;
        data.tempCourseSource = data.h5Source;
        data.tempCoursePageCount = data.h5PageCount;
        data.tempH5Cdn = data.mH5Cdn;
		return data;
    }
    
	/**
	 * 首页预览课时课程信息
	 * 
	 * @param cBean 预览课程信息
	 * @return CourseBean
	 */
	public static CourseBean parseData(OpenClassDetailBean cBean) {
		CourseBean data = new CourseBean();
		data.stuId = GlobalParams.lastMessage;
		data.stuName = GlobalParams.userRole;

		data.textbookId = cBean.textbookId;
		// Preview courses are fixed at lesson type 6, which is not among the types
		// buildClassUserInfo skips, so they get the single-student layout.
		data.lessonType = 6;
		data.courseId = cBean.id;
		data.bbsIsVideo = TextUtils.equals(cBean.bbsIsVideo, "1");
		// Long.parseLong throws NumberFormatException when startTime or endTime is null or is not
		// a plain integer.
		data.startTimestamp = Long.parseLong(cBean.startTime);
		data.endTimestamp = Long.parseLong(cBean.endTime);

        // The snapshot is taken while controller, h5Source and the page count are still unset, so
        // it holds null, null and 0, and revertCourse restores those values.
        data.tempController = data.controller;
        data.tempCourseSource = data.h5Source;
        data.tempCoursePageCount = data.h5PageCount;
        data.tempH5Cdn = data.mH5Cdn;
		
		data.appointId = cBean.appointId;
		data.stuAvatar = GlobalParams.cookieValue;
		data.sdkType = cBean.blitz;
		data.courseName = cBean.title;
        data.teacherId = ScoreUtils.parseLongOrDefault(cBean.teaId, 0L);
		data.teaAvatar = cBean.teaPic;
		data.teaName = cBean.teaName;
		return data;
	}
	
	/**
	 * 组装Teacher对象
	 */
	private Teacher buildTeacherInfo() {
        // The teacher's id and name come from teacherId and teaName, so they reflect whatever
        // parseData stored; role is set to 1 and cusData to an empty string.
        Teacher teacher = new Teacher();
        teacher.id = teacherId;
		teacher.isTeacher = true;
		teacher.name = teaName;
		teacher.role = 1;
		teacher.cusData = "";
		return teacher;
	}
	
	/**
	 * 一对一改成与1vN相同的数据结构
	 */
	private void convert1v1UserInfo() {
		// Clearing the map drops any earlier entries, leaving one entry for the current user,
		// keyed by GlobalParams.lastMessage.
		if(this.students == null){
			this.students = new HashMap<String, Student>();
		}
		this.students.clear();
		// 一对一用自己名字
		Student stu = new Student();
		stu.uid = GlobalParams.lastMessage;
		stu.userId = GlobalParams.lastMessage;
		stu.avatar = GlobalParams.cookieValue;
		stu.star = this.star;
		stu.name = GlobalParams.userRole;
		stu.role = 0;
		students.put(stu.userId, stu);
		
		this.tea = buildTeacherInfo();
	}
	
	/**
	 * 一对多课程填充用户信息
	 * @param classInfo
	 */
	public void convert1vNUserInfo(MultiClassInfoBean classInfo) {
		// A null info leaves every field untouched, including tea and students.
		if(classInfo == null) {
			return;
		}
		this.stuName = classInfo.stuName;
		this.stuId = classInfo.stuId;
		this.stuSex = classInfo.stuSex;
		this.stuAvatar = GlobalParams.cookieValue;
		this.actId = classInfo.actId;
		// 老师信息
		this.tea = buildTeacherInfo();
		// 小组信息
		this.groups = classInfo.groups;
		// 学生信息
		this.students = classInfo.students;
	}

	/**
	 * 体验课信息填充
	 * @param classInfo
	 */
	public void convertPreviewUserInfo(PreviewClassInfoBean classInfo) {
		if (classInfo == null) {
			return;
		}
		// Without mSelf the student fields keep their earlier values, but the teacher and the
		// student map are still replaced.
		if (classInfo.mSelf != null) {
			this.stuName = classInfo.mSelf.name;
			this.stuId = classInfo.mSelf.userId;
			this.stuSex = "man";
			this.stuAvatar = GlobalParams.cookieValue;
			this.actId = "0";
		}
		this.tea = buildTeacherInfo();
		this.students = classInfo.students;
	}
    
    /**
     * 替换自带的课件播放链接
     * 
     * @param controller
     * @param h5Source
     * @param h5PageCount
     */
    public void changeCCSource(String controller, String h5Source, int h5PageCount){
        // mH5Cdn becomes null while the CC source is in use; the original list is still held in
        // tempH5Cdn.
        isUseCCSource = true;
        this.controller = controller;
        this.h5Source = h5Source;
        this.h5PageCount = h5PageCount;
        this.mH5Cdn = null;
    }

    /**
     * 将课件播放链接恢复原始的
     */
    public void revertCourse(){
        // This restores the parseData snapshot; for an object from parseDataByKeyFilter the
        // snapshot is null, null, 0 and null.
        isUseCCSource = false;
        this.controller = tempController;
        this.h5Source = tempCourseSource;
        this.h5PageCount = tempCoursePageCount;
        this.mH5Cdn = tempH5Cdn;
    }
    
    /**
     * 是否显示视频
     */
    private boolean bbsIsVideo = false;

    /**
     * Both parseData overloads set this flag: the detail bean uses the int 1, and the preview bean
     * uses the string "1".
     */
    public boolean isAllowShowVideo(){
    	return bbsIsVideo;
    }

    /**
     * Lesson types 11, 10, 29 and 23 leave the student map and teacher unchanged here; every other
     * type is rebuilt into the single-student layout by convert1v1UserInfo.
     */
    public void buildClassUserInfo() {
		// 这些课型不使用一对一的用户信息
		if (lessonType == 11
				|| lessonType == 10
				|| lessonType == 29
				|| lessonType == 23) {
			return;
		}
		convert1v1UserInfo();
    }
}
