/*
 * Lists the action names offered to the H5 page as string constants. Fields in an interface are
 * implicitly public, static and final, so the modifiers are left off and any class can read or
 * implement them.
 */
package app.common.constants;

/**
 * 对H5暴露的接口方法名
 */
public interface JsBridgeActions {

    /**
     * Values follow no single case style: these three start with a capital letter, most others are
     * camelCase and WE_CHAT_AUTH is snake_case, so never derive a value from its constant name.
     */
    String RECORDING_START_EVENT = "RecodingStart";
    String RECORDING_END_EVENT = "RecodingEnd";
    String RECORDING_CANCEL_EVENT = "RecodingCancel";
    /*
     * 回到首页
     */
    String BACK_TO_MAIN_INTERFACE = "backToMainInterface";

    /*
    微信绑定
     */
    String INVOKE_BINDING_WECHAT = "invokeBindingWeChat";
    /*
    关注公众号
     */
    String INVOKE_BINDING_WECHAT_OFFICIAL_ACCOUNT = "invokeBindingWeChatOfficialAccount";
    /*
    跳转微信小程序
     */
    String JUMP_TO_WECHAT_MINI_PROGRAM = "jumpToWechatMiniProgram";


    String INIT_SDK = "initSDK";

    String UPLOAD_FILE = "uploadFile";

    String REGISTERED_GET_BACK = "registeredGetBack";

    String GET_DURATION_OF_AUDIO_FILE = "getDurationOfAudioFile";

    String OPEN_PAGE_BY_URL = "openPageByUrl";

    String GET_SUPPORT_SHARE_LIST = "getSupportShareList";

    String INVOKE_ACTIVITY_FINISHED = "invokeActivityFinished";

    String REGISTER_RETURN_ALERT = "registerReturnAlert";

    String JUMP_TO_NATIVE_PAGE = "jumpToNativePage";

    String MAIN_INTERFACE = "mainInterface";

    String CLOSE_CURRENT_PAGE = "closeCurrentPage";

    /**
     * GAME_OVER_BACK_TO_NATIVE_PAGE, BACK_TO_MAIN_INTERFACE and MAIN_INTERFACE hold three distinct
     * strings; none is an alias of another.
     */
    String GAME_OVER_BACK_TO_NATIVE_PAGE = "gameOverBackToNativePage";
    /*
    微信授权
     */
    String WE_CHAT_AUTH = "we_chat_auth";
    /*
    添加教师微信
     */
    String ADD_TEACHER_WECHAT = "addTeacherWeChat";
    /*
    保存图片到相册
     */
    String SAVE_IMAGE_TO_GALLERY = "saveImageToGallery";
    /*
    获取网络状态
     */
    String GET_NETWORK_STATUS = "getNetworkStatus";
    /*
    更新App
     */
    String UPDATE_APP = "updateAPP";

    /*
    开始录音
     */
    String START_RECORD = "startRecord";
    /*
    停止录音
     */
    String STOP_RECORD = "stopRecord";

    /*
    开始播放音频
     */
    String START_AUDIO = "startAudio";
    /*
    停止播放音频
     */
    String STOP_AUDIO = "stopAudio";
    /*
    暂停播放音频
     */
    String PAUSE_AUDIO = "pauseAudio";
}
