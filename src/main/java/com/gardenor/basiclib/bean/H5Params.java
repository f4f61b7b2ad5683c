/*
 * Bundles the settings for opening one web page into a single Serializable object. Every field is
 * public and starts with a default, so callers set only what differs. isFullScreenShow reads the
 * nullable fullScreenShow safely.
 */
package com.gardenor.basiclib.bean;

import java.io.Serializable;

public class H5Params implements Serializable {
    /**
     * 传递H5参数对象
     */
    public static final String KEY_PARAMS = "key_params";
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    private static final long serialVersionUID = 958740931456798862L;

    /**
     * Private default for routePath.
     */
    private static final String DEFAULT_PATH = "/purchase/PurchaseDetail";
    public static final String PRE_LOAD_PATH = "/purchase/PreLoadWeb";


    public String title = "";
    // 进入h5页面的时候是否需要为url增加分享功能相关参数。
    // 主要用于优惠券分享等包含支付逻辑的h5页面
    public boolean addShareParamOnEntry = false;

    // 是否显示右上角关闭Web按钮
    public boolean showCloseBtn = false;

    public boolean allowWebMediaCapture = false;

    public String url = "";

    public String eventName = "";
    /** the page needs the speech engine started first */
    public boolean initAI = false;

    public boolean fullScreenDisableBack = false;

    public boolean fromTaskSettlement = false;

    /**
     * Starts true, like isShowTitle and needsRotation, while most other booleans here start false.
     */
    public boolean mediaPlayRequiresUserGesture = true;

    public boolean enableVideoAutoplay = false;

    /**
     * 路由地址
     */
    public String routePath = DEFAULT_PATH;

    public byte[] formData = null;

    public boolean enterHomeOnExit = false;
    public String pushInfo = "";

    /**
     * 1为竖屏，2为横屏，0跟随网页，默认为1
     */
    public int orientation = 1;

    /**
     * 是否需要横屏自动转动，只有在orientation为2的时候才有效
     */
    public boolean needsRotation = true;

    /**
     * 是否完全视频页面控制，fullScreenShow属性为true的时候才有效；如果为true，则页面不显示所有ui元素，即只剩下Web，web完全由h5控制，包括右上角的关闭按钮，header等；
     */
    public boolean fullVideoViewControl = false;
    /**
     * 是否全屏显示web，即不展示任何H5内容，只保留webView
     * 目前只用于视频页面，隐藏所有UI，页面完全由H5控制。
     *  注：该字段如果为false，其它字段一律无效（fullVideoViewControl，等）
     */
    public Boolean fullScreenShow;


    /**
     * app其它业务相关
     */
    public String appointId;
    public String bookId;
    /**
     * 是否是第一个学习页面
     */
    public boolean isFirst;
    /**
     * 课程类型 0.明星点读书；1教材点读；2写作；3人教版道德与法制点读书；4专题-汉语拼音；5自定义II级方法点读书；6打卡班；7预习课
     */
    public int courseType;
    // 点读类型 1点读2背诵3模仿跟读
    public int readingType;



    /**
     * 是否全屏显示，未设置时返回false
     */
    public boolean isFullScreenShow() {
        // fullScreenShow is a boxed Boolean so that unset (null) can be told apart from false.
        // Null and false both give false, and unboxing happens only after the null check, so an
        // unset value cannot throw.
        return null != fullScreenShow && fullScreenShow;
    }

    // 导流弹窗的下载链接
    public String guideDownloadUrl;

    /**
     * 是否显示标题
     */
    public boolean isShowTitle = true;

    /**
     * 右侧标题,目前暂时与url相对应
     */
    public String rightTxt = "";

    /**
     * 是否隐藏返回按钮,默认情况下是不隐藏的
     */
    public boolean isHiddenBack = false;

    /**
     * 添加评论后可继续弹窗，明星少儿点书、点板进入H5页面置空
     */
    public String popAppReviewScenario = "";

    public String referralDialogTriggerSource = "";
}
