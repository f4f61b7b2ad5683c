/*
 * Event id strings for analytics tracking, grouped by kind into nested interfaces for clicks,
 * settings switches and page views. Each constant's value is the id string itself, so renaming a
 * constant leaves the id unchanged while editing a value changes the id. Click ids start with CK_,
 * settings ids with SETUP_ and page ids with PG_.
 */
package app.constants;

public class TrackingConstants {

    /**
     * Fields declared in an interface are implicitly public, static and final, so these are
     * constants without the modifiers; entries are grouped by feature area under the Chinese
     * headings.
     */
    public interface ClickEvents {
        //单卖绘本
        String  CLICK_SETUP_ENTRY                   = "CK_SETUP_ENTRY";          //设置入口
        String  CLICK_VIP_ICON                      = "CK_VIP_ICON";             //直接购买绘本的入口
        String  CLICK_MONEY_ENTRY                   = "CK_MONEY_ENTRY";          //单绘本付费余额入口
        String  CLICK_VIP_POPUP_BUY                 = "CK_VIP_POPUP_BUY";        //会员弹窗购买
        String  CLICK_BOOK_DETAILS_PAGE_BACK        = "CK_BOOK_DETAILS_PAGE_BACK";    //详情页返回
        String  CLICK_WATCH_VIDEO_BUTTON            = "CK_WATCH_VIDEO_BUTTON";        //收看视频按钮
        String  CLICK_LEARN_WORDS_BUTTON            = "CK_LEARN_WORDS_BUTTON";        //学习单词按钮
        String  CLICK_LISTEN_BUTTON                 = "CK_LISTEN_BUTTON";             //听绘本按钮
        String  CLICK_READ_BUTTON                   = "CK_READ_BUTTON";               //朗读绘本按钮
        String  CLICK_PRACTICE_BUTTON               = "CK_PRACTICE_BUTTON";           //练习绘本按钮
        String  CLICK_ACCEPT_VIP                    = "CK_ACCEPT_VIP";                //接受停止按钮

        //可视化-我的作品
        String CLICK_CLOSE_VIP = "CK_CLOSE_VIP";//可视化接受停止
        String CLICK_MYPAGE_MYWORK = "CK_MYPAGE_MYWORK";//可视化-我的作品
        String CLICK_MYPAGE_MYWORK_PLAY = "CK_MYPAGE_MYWORK_PLAY";//播放
        /**
         * This value uses a hyphen, CK_RE-RECORD, so it is not the constant name with CK_ put in
         * front; copy the string exactly as written.
         */
        String CLICK_RE_RECORD = "CK_RE-RECORD";//重新录制
        String CLICK_SHARE_WORK = "CK_SHARE_WORK";//分享作品
        /**
         * Share targets repeat per feature with distinct ids, e.g. CK_MYPAGE_MYWORK_SHARE_WECHAT
         * here versus CK_READ_REPORT_SHARE_WECHAT and CK_GAME_END_PAGE_SHARE_PHOTO_WECHAT below,
         * so each screen has its own share id.
         */
        String CLICK_MYPAGE_MYWORK_SHARE_WECHAT = "CK_MYPAGE_MYWORK_SHARE_WECHAT";//微信好友
        String CLICK_MYPAGE_MYWORK_SHARE_MONENT = "CK_MYPAGE_MYWORK_SHARE_MONENT";//朋友圈

        //书库
        String CLICK_LEVEL_FILTER = "CK_LEVEL_FILTER";//难度筛选
        String CLICK_THEME_FILTER = "CK_THEME_FILTER";//主题筛选
        String CLICK_UNREAD_FILTER = "CK_UNREAD_FILTER";//未读筛选
        String CLICK_BOOK_LIBRARY_COVER = "CK_BOOK_LIBRARY_COVER";//书籍封面
        String CLICK_HOME_READING = "CK_HOME_READING";//首页朗读
        String CLICK_BANNER = "CK_BANNER";//首页banner
        String CLICK_POPUP = "CK_POPUP";//首页弹窗
        /**
         * CK_LEVEL and CK_LEVEL_FILTER are distinct ids: the first is the four-grid level tile,
         * the second the difficulty filter.
         */
        String CLICK_LEVEL = "CK_LEVEL";//分级四宫格
        String CLICK_BOOK_LISTEN_BACK = "CK_BOOK_LISTEN_BACK";//听阶段左上角返回
        String CLICK_BOOK = "CK_BOOK";//绘本封面点击
        String CLICK_LEVEL_SWITCH = "CK_LEVEL_SWITCH";//分级切换
        String CLICK_LEVEL_BACK = "CK_LEVEL_BACK";//分级左上角返回
        String CLICK_INTRODUCTION_SKIP = "CK_INTRODUCTION_SKIP";//绘本引导页高能一跳
        String CLICK_INTRODUCTION_BACK = "CK_INTRODUCTION_BACK";//绘本引导页左上返回

        //认读
        String CLICK_WORD_QUERY = "CK_WORD_QUERY";//悬浮窗
        /**
         * Speaker taps during sentence-by-sentence reading; the word and book reading steps each
         * have their own mike and transcribe ids below.
         */
        String CLICK_HORN = "CK_HORN";//小喇叭逐句朗读的时候
        String CLICK_WORD_READ_MIKE = "CK_WORD_READ_MIKE";//单词认读阶段的麦
        String CLICK_WORD_READ_TRANSCRIBE = "CK_WORD_READ_TRANSCRIBE";//单词认读的转文字
        String CLICK_BOOK_READ_MIKE = "CK_BOOK_READ_MIKE";//绘本认读麦
        String CLICK_BOOK_READ_TRANSCRIBE = "CK_BOOK_READ_TRANSCRIBE";//绘本认读转文字
        String CLICK_READ_REPORT_PLAY = "CK_READ_REPORT_PLAY";//朗读成绩单播放
        String CLICK_READ_REPORT_SHARE = "CK_READ_REPORT_SHARE";//朗读成绩单分享
        String CLICK_READ_REPORT_SHARE_WECHAT = "CK_READ_REPORT_SHARE_WECHAT";//微信好友
        String CLICK_READ_REPORT_SHARE_MONENT = "CK_READ_REPORT_SHARE_MONENT";//朋友圈

        //可视化-游戏
        String CLICK_GAME = "CK_GAME";//可视化游戏
        String CLICK_GAME_END_PAGE_LOOK = "CK_GAME_END_PAGE_LOOK";//游戏结束页-看看我答错了什么
        String CLICK_GAME_END_PAGE_GO_PHOTO = "CK_GAME_END_PAGE_GO_PHOTO";//游戏结束页-去拍照
        String CLICK_GAME_END_PAGE_PHOTO = "CK_GAME_END_PAGE_PHOTO";//拍照
        String CLICK_GAME_END_PAGE_NEXT_PHOTO = "CK_GAME_END_PAGE_NEXT_PHOTO";//下一张
        String CLICK_GAME_END_PAGE_SHARE_PHOTO = "CK_GAME_END_PAGE_SHARE_PHOTO";//分享
        String CLICK_GAME_END_PAGE_SHARE_PHOTO_WECHAT = "CK_GAME_END_PAGE_SHARE_PHOTO_WECHAT";//微信好友
        String CLICK_GAME_END_PAGE_SHARE_PHOTO_MONENT = "CK_GAME_END_PAGE_SHARE_PHOTO_MONENT";//朋友圈
        String CLICK_GAME_PAGE_BACK = "CK_GAME_PAGE_BACK";//可视化游戏页左上角退出
    }

    /**
     * Settings switch events, one id per toggle, such as automatic page turning and the correction
     * and star switches of the follow-reading stage.
     */
    public interface SetupEvents {
        String  SETUP_AUTO_PAGE                     = "SETUP_AUTO_PAGE";         //自动翻页（手机翻页按钮）
        //跟读阶段
        String  SETUP_CORRECT                       = "SETUP_CORRECT";           //设置入口（纠错开关）
        String  SETUP_STAR                          = "SETUP_STAR";              //设置入口（小星星开关）

    }

    /**
     * Page-view ids, grouped as in ClickEvents into single-purchase book screens and library
     * screens.
     */
    public interface PageEvents {
        //单买绘本
        String  PAGE_DOWNLOAD                     = "PG_DOWNLOAD";             //绘本下载页
        String  PAGE_BOOK_INTRODUCTION            = "PG_BOOK_INTRODUCTION";    //绘本引导页
        String  PAGE_BOOK_LISTEN                  = "PG_BOOK_LISTEN";          //绘本听阶段
        String  PAGE_WORD_READ                    = "PG_WORD_READ";            //绘本认读提问阶段
        /**
         * Question and answer steps of word reading and book reading get separate page ids, ending
         * in _READ and _READ_ANSWER.
         */
        String  PAGE_WORD_READ_ANSWER             = "PG_WORD_READ_ANSWER";     //绘本认读作答阶段
        String  PAGE_BOOK_READ                    = "PG_BOOK_READ";            //绘本朗读提问阶段
        String  PAGE_BOOK_READ_ANSWER             = "PG_BOOK_READ_ANSWER";     //绘本朗读作答阶段
        String  PAGE_BOOK_PRACTICE                = "PG_BOOK_PRACTICE";        //绘本练习阶段
        String  PAGE_CHOICE_ANSWER                = "PG_CHOICE_ANSWER";        //选择反馈页
        String  PAGE_STAR_NUMBER                  = "PG_STAR_NUMBER";          //星星数
        String  PAGE_READ_REPORT                  = "PG_READ_REPORT";          //朗读报告
        /**
         * Three page values end in _PAGE although their constant names do not: PG_GAME_END_PAGE,
         * PG_GAME_PAGE and PG_BOOK_DETAILS_PAGE.
         */
        String  PAGE_GAME_END                     = "PG_GAME_END_PAGE";        //可视化游戏结束页
        String  PAGE_GAME                         = "PG_GAME_PAGE";            //可视化游戏页
        String  PAGE_WORD_CORRECT                 = "PG_WORD_CORRECT";         //认读提问阶段纠错页
        String  PAGE_VIP_POPUP                    = "PG_VIP_POPUP";            //会员弹窗
        String  PAGE_GAME_DOWNLOAD                = "PG_GAME_DOWNLOAD";        //游戏下载页
        String  PAGE_BOOK_DETAILS                 = "PG_BOOK_DETAILS_PAGE";         //详情页
        //书库
        String  PAGE_HOME                         = "PG_HOME";                 //首页
        String  PAGE_RATE_PERIOD                  = "PG_RATE_PERIOD";          //外教面评
        String  PAGE_RATE_BASE                    = "PG_RATE_BASE";            //外教点评
        String  PAGE_RATE_WORD                    = "PG_RATE_WORD";            //知识点报告
        String  PAGE_RATE_REPORT                  = "PG_RATE_REPORT";          //调节报告
        String  PAGE_HOME_VIDEO                   = "PG_HOME_VIDEO";           //首页视频
        String  PAGE_HOME_ACTIVITY                = "PG_HOME_ACTIVITY";        //首页活动
    }
}
