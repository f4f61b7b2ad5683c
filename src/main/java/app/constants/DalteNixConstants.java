/*
 * Shared constants for the picture-book screens: Intent extra and bundle keys, a request code, and
 * fixed numeric and string codes for stages, on/off flags, scene kinds, states, sources, modes,
 * layouts, orientations and types. It holds no logic; callers pass or compare these values, so a
 * changed value must still match whatever code reads or writes it on the other side.
 */
package app.constants;

/**
 * 绘本常量
 */
public class DalteNixConstants {

	/**
	 * Request code for starting a screen for a result; the reply is matched against this number,
	 * 1001.
	 */
	public static int REQUEST_CODE_BOOK_LEVEL = 1001;
	public static String BOOK_LEVEL_EXTRA_KEY = "book_level_obj"; //传递绘本等级Intent的key

	/**
	 * Stages run from 1 to 4 in order; a stage value outside this range matches none of these
	 * constants.
	 */
	public static final int STAGE_FIRST = 1; //第一阶段
	public static final int STAGE_SECOND = 2; //第二阶段
	public static final int STAGE_THIRD = 3; //第三阶段
	public static final int STAGE_FOURTH = 4; //第四阶段

	public static final int FLAG_OFF = 0; //关
	public static final int FLAG_ON = 1; //开

	public static final int KIND_NONE = 0; //不显示
	public static final int KIND_ONE = 1; //A场景
	public static final int KIND_TWO = 2; //B场景

	/**
	 * State and source codes are compared as strings, so case matters: "open" would not equal
	 * STATE_OPEN.
	 */
	public static final String STATE_OPEN = "OPEN"; //开启
	public static final String STATE_COMPLETE = "COMPLETE"; //完成

	public static final String SOURCE_STUDY_PLAN = "STUDY_PLAN"; //学习计划来源
	public static final String SOURCE_LIBRARY = "LIBRARY"; //书库来源

	public static final String READ_PLAN_KEY = "key_read_plan"; //传递的ReadPlan对象的key

	public static final String DALTENIX_KEY = "daltenix"; //传递的Picturebook对象的key

	public static final String VOICE_TONE_KEY = "voice_tone"; //录音音色的的key

	public static final String VOICE_RECORD_KEY = "voice_record"; //录音对象

	public static final String FROM_KEY = "from"; // 来源

	public static final String PICTURE_BOOK_DETAIL_KEY = "picture_book_detail"; //传递的绘本详情对象key

	/** 固定相关DEF定义参数 */
	public static final String MODE_GUIDE = "GUIDE";
	/**
	 * Each mode value is the upper-case text of its name after MODE_, e.g. MODE_AR_GUIDE is
	 * "AR_GUIDE"; comparisons with equals() are case-sensitive.
	 */
	public static final String MODE_AR_GUIDE = "AR_GUIDE";
	public static final String MODE_LISTEN = "LISTEN";
	public static final String MODE_STUDY = "STUDY";
	public static final String MODE_READ = "READ";
	public static final String MODE_PRACTICE = "PRACTICE";
	public static final String MODE_REPORT = "REPORT";
	public static final String MODE_BOOK_GAME = "BOOK_GAME";

	/** 绘本配置key*/
	public static final String PICTURE_CONFIG_BEAN_KEY = "PictureConfigBeanConfig";
	/** 绘本朗读的时候展开页面的packageId */
	public static final String EXPAND_PACKAGE_ID_KEY = "expand_packageId";
	/** 绘本朗读的时候展开页面的bookId */
	public static final String EXPAND_BOOK_ID_KEY = "expand_bookId";

	/** 绘本的美术参数 */
	public static final String ATTIRE_SUIT_BEAN_KEY = "AttireSuitBean";

	/** 绘本显示默认图片的参数 */
	public static final String SHOW_DEF_RES_KEY = "ShowDefRes";

	/** 绘本显示默认本地logo图片的路径*/
	public static final String LOCAL_PIC_PATH_KEY = "localPicPath";


	/** 页面布局 - 无跟读布局 */
	public static final int LAYOUT_NONE = 0;
	/** 页面布局 - 一级布局 */
	public static final int LAYOUT_ONE = 1;


	/**
	 * Extra keys for the reading pages; the reading side must look up the exact same key string to
	 * get the value back.
	 */
	public static final String PICTURE_SHOW_STAR_KEY = "picture_is_show_star";
	public static final String PICTURE_WANT_POS_KEY = "picture_want_to_pos";
	public static final String LAST_ROUND_KEY = "is_last_round"; // 最后一轮

	public static final String LISTEN_PLAY_TYPE_KEY = "listen_play_type"; // 单/跟



	// 判断绘本布局方向的Orientation消息
	public static final String ORIENTATION_HORIZONTAL = "HORIZONTAL"; // 横向
	public static final String ORIENTATION_VERTICAL = "VERTICAL"; // 纵向
	
	/**
	 * TYPE_DEFAULT 0 and TYPE_ALTERNATE 1 are int codes, unlike the string ORIENTATION_ values
	 * above them.
	 */
	public static final int TYPE_DEFAULT = 0; // 默认
	public static final int TYPE_ALTERNATE = 1; // 分级
}
