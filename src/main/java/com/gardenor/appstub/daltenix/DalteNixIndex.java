/*
 * Holds string constants that name page routes, so callers refer to picture-book, web, grading and
 * skin-change screens by constant rather than by literal path. The class has no behavior; each
 * value is a group segment followed by a page name, except one bare group path.
 */
package com.gardenor.appstub.daltenix;

/**
 * Each constant is a route path whose first segment is its group. Several paths here sit under
 * /common, /grading or /changeskin rather than /daltenix.
 */
public class DalteNixIndex {
    /**
     * The three entrance routes share the /daltenix group; the constant names say PICTURE_BOOK
     * while the paths say DalteNix.
     */
    public static final String PICTURE_BOOK_LIBRARY_ENTRANCE_ACTIVITY = "/daltenix/DalteNixLibraryActivity";
    public static final String PICTURE_BOOK_LIST_ENTRANCE_ACTIVITY = "/daltenix/DalteNixListActivity";
    public static final String PICTURE_BOOK_LIBRARY_ENTRANCE_DESC_ACTIVITY = "/daltenix/DalteNixLibraryDescActivity";
    public static final String COMMON_BASE_WEBVIEW = "/common/BaseWebView";
    public static final String COMMON_WEB_GAME = "/common/WebGameActivity";
    public static final String GRADING_EVALUATION_ACTIVITY = "/grading/GradingEvaluationActivity";
    public static final String GENERATE_PLAN_ACTIVITY = "/grading/GeneratePlanActivity";
    public static final String READ_PLAN_ACTIVITY = "/grading/ReadPlanActivity";
    //制霸换肤
    public static final String CHANGE_SKIN = "/changeskin";
    /**
     * Same group as the bare CHANGE_SKIN path above, which carries no page name of its own.
     */
    public static final String CHANGE_SKIN_SHOW_SKIN_ACTIVITY = "/changeskin/ShowSkinActivity";
    public static final String CHANGE_SKIN_FINISH_ACTIVITY = "/changeskin/ChangeFinishActivity";
    /**
     * Although they lack a CHANGE_SKIN prefix, both picture-taking routes live in the /changeskin
     * group.
     */
    public static final String TAKE_PICTURE_ACTIVITY = "/changeskin/TakePictureActivity";
    public static final String TAKE_PICTURE_SHARE_ACTIVITY = "/changeskin/TakePictureShareActivity";
    /**
     * The remaining picture book pages return to the /daltenix group.
     */
    public static final String PICTURE_BOOK_REPORT_ACTIVITY = "/daltenix/ReadReportActivity";
    public static final String PICTURE_BOOK_INTRODUCE_ACTIVITY = "/daltenix/IntroduceBookActivity";
    public static final String PICTURE_BOOK_GUID_STUDY_ACTIVITY = "/daltenix/GuidStudyActivity";
    public static final String PICTURE_BOOK_WORD_ACTIVITY = "/daltenix/WordDalteNixActivity";
    public static final String PICTURE_BOOK_QUIZ_ACTIVITY = "/daltenix/QuizDalteNixActivity";
    /**
     * The constant name and the page name differ here, so search by the path value when tracing
     * where this page is opened.
     */
    public static final String PICTURE_BOOK_GUIDE_VIDEO_ACTIVITY = "/daltenix/GuideDalteNixActivity";
    public static final String PICTURE_BOOK_SETTLEMENT_ACTIVITY = "/daltenix/SettlementPageActivity";
}
