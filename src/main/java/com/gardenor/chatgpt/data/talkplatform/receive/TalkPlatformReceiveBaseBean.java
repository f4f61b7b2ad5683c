/*
 * Deserialization target for messages pushed by the talk platform server. The value of msgtype
 * picks one of the MSG_TYPE constants, and one shared data bean carries the fields for every type.
 * For any one message, most fields therefore keep their defaults. JSONField annotations map
 * snake_case keys onto camelCase fields, and fields without an annotation, such as base_config and
 * modal_particles, bind by their own names. Nested classes model the base config, the H5 template
 * action delays, the row duration and the per-page config.
 */
package com.gardenor.chatgpt.data.talkplatform.receive;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class TalkPlatformReceiveBaseBean {
    //ping-pong，不处理
    public static final int MSG_TYPE_PING = 1;
    //服务端下发的初始化数据，多少会播放一段音频，传递课程数据也会携带，比如展示课间的cloud地址
    public static final int MSG_TYPE_INIT_DATA = 2;
    //服务端下发文本消息，作用：接口响应后即时展示在对话框，比如讯飞返回的用户的语音消息
    public static final int MSG_TYPE_TEXT = 3;
    //系统文本消息，核心同上
    public static final int MSG_TYPE_SYSTEM_TEXT = 4;
    //系统动作，测试上用的多一些，真正业务流程基本没有
    public static final int MSG_TYPE_SYSTEM_ACTION = 5;
    //给ui让当前动作结束
    public static final int MSG_TYPE_ACTION = 6;
    //前端主动发起动画素材时，返回的链接，jiexi缓存记录
    public static final int MSG_TYPE_SPRITE = 8;
    //上传成功的返回
    public static final int MSG_TYPE_USER_UPLOAD_BACK = 9;
    //结束时音频未通过的返回，记录需要重读
    public static final int MSG_TYPE_ASR_SCORING = 10;
    //历史数据
    public static final int MSG_TYPE_SERVER_COMPUTATION = 12;
    //e2e场景下的，服务端识别出了用户打断情况
    public static final int MSG_TYPE_USER_INTERRUPT_TTS = 11;
    //给ui的用户动作
    public static final int MSG_TYPE_USER_ACTION_RECEIVE = 7;
    //	端到端语音消息返回
    public static final int MSG_TYPE_E2E_DATA = 13;
    //端对端新增异步返回协议，服务端告诉大模型已经回复完毕，请关闭mic
    public static final int MSG_TYPE_AIGC_TEXT_END = 900;
    /**
     * Like 99 and 900, this value stands apart from the range 1 to 13 that the constants above
     * fill, with 11 and 12 declared out of numeric order.
     */
    public static final int MSG_TYPE_AIGC = 100;
    //	语音识别失败
    public static final int MSG_ERROR = 99;

    /**
     * id and timestamp are bound by explicit key names, and timestamp is a long that stays 0 when
     * the key is absent.
     */
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "timestamp")
    public long timestamp;
    //信令业务的唯一id，类似身份证
    @JSONField(name = "key")
    public String key;
    /**
     * Holds one of the MSG_TYPE constants above, and 0, the unset default, matches none of them.
     */
    @JSONField(name = "msgtype")
    public int msgtype;
    /**
     * A numeric message id, kept apart from the string id field.
     */
    @JSONField(name = "msg_id")
    public long msgId;
    /**
     * One payload type shared by all message types, and it stays null when the message has no data
     * key.
     */
    @JSONField(name = "data")
    public TalkPlatformReceiveDataBean data;


    /**
     * Gathers the payload fields of every message type, and a reader uses only the ones that fit
     * msgtype. The rest keep Java defaults or the initializers shown below.
     */
    public static class TalkPlatformReceiveDataBean {
        //分辨是否课程开始的数据
        @JSONField(name = "action")
        public int action;
        //播放音频地址
        @JSONField(name = "url")
        public String url;
        /**
         * Has no annotation, so it binds to the base_config key by its field name.
         */
        public TalkPlatformReceiveBaseConfigBean base_config;
        //文本内容
        @JSONField(name = "text")
        public String text;
        //文本类型：11：展示用户说的文字，且暂停麦克风输入 12：显示用户说的文本，并且有分析后的正确结果
        @JSONField(name = "text_type")
        public int textType;
        //状态  -1 老数据， 1 正确，0 错误
        @JSONField(name = "status")
        public int status;
        //action情况，1：走下一页，否则重读
        @JSONField(name = "instruction_type")
        public String instructionType;
        //分类
        @JSONField(name = "type")
        public String type;
        //return_msg 判图时的情况
        @JSONField(name = "return_msg")
        public String returnMsg;
        //动画链接
        @JSONField(name = "audio_url")
        public String audioUrl;
        /**
         * The field name callID differs from the key call_id, and the annotation links the two.
         */
        @JSONField(name = "call_id")
        public String callID;
        //function_call额外参数 json
        @JSONField(name = "function_call_params")
        public String functionCallParams;
        //	真正的文本type,主要针对字段
        @JSONField(name = "sub_type")
        public int subType;
        /**
         * Per-page entries, each pairing a page number with an interrupted flag.
         */
        @JSONField(name = "page_config_list")
        public ArrayList<PageConfig> pageConfigList;
        @JSONField(name = "row")
        public Row row;
        @JSONField(name = "driver_id")
        public String driverId;
        @JSONField(name = "saliva_group_id")
        public int salivaGroupId;
        @JSONField(name = "saliva_order")
        public int salivaOrder;
        @JSONField(name = "audio_type")
        public int audioType;
        @JSONField(name = "audio_base64")
        public String audioBase64;
        @JSONField(name = "is_end")
        public boolean isEnd;
        /**
         * Starts at -1 rather than 0, so an absent value can be told apart from page 0.
         */
        @JSONField(name = "next_page_no")
        public int nextPageNo = -1;
        @JSONField(name = "audio_test_is_pass")
        public int audioTestIsPass;
        @JSONField(name = "is_use_saliva")
        public boolean isUserSaliva;
        @JSONField(name = "core_word")
        public String coreWord;
        @JSONField(name = "phonetic")
        public String phonetic;
        /**
         * Has no annotation, so it binds to the modal_particles key by its field name.
         */
        public List<String> modal_particles;
        @JSONField(name = "realtime_sub_type")
        public String realtimeSubType;
        @JSONField(name = "realtime_item_id")
        public String realtimeItemId;
        /**
         * A long set to 0 explicitly, which is the same as the Java default.
         */
        @JSONField(name = "audio_end_ms")
        public long audioEndMs = 0;
        //是否应该回复ai回复打断
        @JSONField(name = "is_interrupted")
        public int is_interrupted;
        /**
         * Kept as a raw fastjson JSONObject, so its contents are not bound to any typed class.
         */
        @JSONField(name = "origin_text")
        public JSONObject originText;
        @JSONField(name = "gem_num")
        public int gemNum;
        /**
         * An ordered list of template steps, each carrying its own delays, as described in
         * H5TemplateAction.
         */
        @JSONField(name = "h5_template_action_instruction_list")
        public ArrayList<H5TemplateAction> h5TemplateActionInstructionList;
        @JSONField(name = "page_no")
        public int pageNo;
        @JSONField(name = "is_asr")
        public boolean isAsr;
    }

    /**
     * Session settings under base_config: time limits, the minimum audio score with its no-pass
     * text, and a list of assistant audio.
     */
    public static class TalkPlatformReceiveBaseConfigBean {
        @JSONField(name = "user_no_did_time")
        public int userNoDidTime;
        @JSONField(name = "silence_time")
        public int silenceTime;
        @JSONField(name = "audio_score_min_val")
        public int audioScoreMinVal;
        @JSONField(name = "audio_score_no_pass_text")
        public String audioScoreNoPassText;
        /**
         * This setting is a long, while the other time settings here are int.
         */
        @JSONField(name = "longer_time_no_record")
        public long longerTimeNoRecord;
        @JSONField(name = "assistant_audio")
        public ArrayList<String> assistantAudio;
    }

    /**
     * One H5 template step: action and type strings plus three integer delays, and the join-queue
     * and execute delays are set to 0 explicitly.
     */
    public static class H5TemplateAction {
        public String action;
        public String type;
        @JSONField(name = "delay_join_queue_time")
        public int delayJoinQueueTime = 0;
        @JSONField(name = "delay_execute_time")
        public int delayExecuteTime = 0;
        @JSONField(name = "delay_take_next_time")
        public int delayTakeNextTime;
    }

    /**
     * Row wraps a Detail whose Duration is a long, and both keep their capitalized field names as
     * written.
     */
    public static class Row {
        public Detail Detail;
    }

    public static class Detail {
        public long Duration;
    }

    /**
     * Pairs a page_no with an integer interrupted flag.
     */
    public static class PageConfig {
        @JSONField(name = "page_no")
        public int pageNo;
        @JSONField(name = "interrupted")
        public int interrupted;
    }
}
