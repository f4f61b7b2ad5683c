/*
 * Static helpers that each write one or two log lines through RaccoonLog.warnTagged and then send
 * one named analytics event through UserEventReporter, using the context from
 * AppGlobals.getContext(). Clicks go out through reportOcEvent or reportOcEventPairs. Screen
 * entries, answer feedback and the star count go out through reportPageView or
 * reportPageViewPairs. Parameters are Android Pair key/value strings, and every boolean is turned
 * into a fixed string code before it is sent. The class keeps no state beyond its log tag, so
 * calls may come in any order, and each call reports one more event. trackButtonClick is the only
 * method that routes; it maps a tab code to one of five detail-page button methods.
 */
package app.obraria;

import android.text.TextUtils;
import android.util.Pair;

import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.userevent.UserEventReporter;
import com.gardenor.raccoon.common.utils.RaccoonLog;

/**
 * 绘本埋点
 */
public class ObraRia {
	/**
	 * Tag passed to every RaccoonLog call in the class; it appears only in log output and never in
	 * any event payload.
	 */
	private static final String TAG = "ObraRia";

	/**
	 * 绘本封面点击
	 */
	public static void trackBookCoverClick(String bookId, String levelId, String coursePackageId, boolean isLock, boolean isVip) {
		// The log lines are written before the event is sent. The second line prints the raw
		// booleans, while the event carries their string codes, so log and payload differ in form.
		RaccoonLog.warnTagged(TAG, "绘本封面点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",lock=" + isLock + ",vip=" + isVip);

		// lock and vip use opposite codings. isLock true gives "2" and false gives "1", whereas
		// isVip true gives "1" and false gives "2". For example, a locked book for a non-VIP user
		// reports lock="2" and vip="2".
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_BOOK",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("lock", isLock ? "2" : "1"),
				Pair.create("vip", (isVip) ? "1" : "2")
		);
	}

	/**
	 * 游戏点击埋点
	 */
	public static void trackGameClick(String gameId, String levelId, String coursePackageId, boolean isLock, boolean isVip) {
		// Same log-then-report order as trackBookCoverClick, with the game id in place of the book
		// id.
		RaccoonLog.warnTagged(TAG, "绘本游戏点击>>>>");
		RaccoonLog.warnTagged(TAG, "game_id=" + gameId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",lock=" + isLock + ",vip=" + isVip);

		// game_lock and game_vip keep the cover-click codings under different keys. For example,
		// an unlocked game for a VIP user reports game_lock="1" and game_vip="1".
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_GAME",
				Pair.create("game_id", gameId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("game_lock", isLock ? "2" : "1"),
				Pair.create("game_vip", (isVip) ? "1" : "2")
		);
	}

	/**
	 * 绘本馆进入绘本详情
	 */
	public static void trackBookDetailsPageEnter(String bookType, String bookId) {
		// Only the marker message is logged here; unlike the cover and game methods, the
		// parameters are not written to the log.
		RaccoonLog.warnTagged(TAG, "进入绘本详情>>>>");

		// Sent as a page view, not a click. user_type is "1" when AppGlobals.isDevMode() returns
		// true and "2" otherwise, and the detail-page, VIP and back methods below repeat the same
		// rule.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_BOOK_DETAILS_PAGE",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType),
				Pair.create("book_id", bookId)
		);
	}

	/**
	 * 绘本详情-学单词
	 */
	public static void trackLearnWordsButtonClick(String bookType, String bookId) {
		// One of the five detail-page button events that trackButtonClick dispatches to; this one
		// is reached with tab "STUDY".
		RaccoonLog.warnTagged(TAG, "绘本馆详情页点击学单词>>>>");

		// button_type is a constant per method: "2" here, "4" for read, "5" for practice, "1" for
		// watch video and "3" for listen. Each event therefore also carries which of the five
		// buttons it came from.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_LEARN_WORDS_BUTTON",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_id", bookId),
				Pair.create("button_type", "2"),
				Pair.create("book_type", bookType));
	}

	/**
	 * 绘本详情-绘本读一读埋点
	 */
	public static void trackReadButtonClick(String bookType, String bookId) {
		// Reached from trackButtonClick when tab is exactly "READ".
		RaccoonLog.warnTagged(TAG, "绘本馆详情点击读一读>>>>");

		// Pairs are handed to the reporter as varargs in the order written; button_type "4" is
		// fixed for this event.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_READ_BUTTON",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType),
				Pair.create("booId", bookId),
				Pair.create("button_type", "4"));
	}

	/**
	 * 绘本详情-绘本练一练埋点
	 */
	public static void trackPracticeButtonClick(String bookType, String bookId) {
		// Reached from trackButtonClick when tab is exactly "PRACTICE".
		RaccoonLog.warnTagged(TAG, "绘本馆详情点击练一练>>>>");

		// button_type "5" is fixed for this event; bookType and bookId pass through unchanged,
		// including null.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_PRACTICE_BUTTON",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType),
				Pair.create("booId", bookId),
				Pair.create("button_type", "5"));
	}

	/**
	 * 绘本详情-绘本看一看埋点
	 */
	public static void trackWatchVideoButtonClick(String bookType, String bookId) {
		// Reached from trackButtonClick when tab is exactly "GUIDE".
		RaccoonLog.warnTagged(TAG, "绘本馆详情点击看一看>>>>");

		// button_type "1" is fixed for this event, under the same user_type rule as the other
		// detail-page events.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_WATCH_VIDEO_BUTTON",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType),
				Pair.create("book_id", bookId),
				Pair.create("button_type", "1"));
	}

	/**
	 * 绘本详情-绘本听一听埋点
	 */
	public static void trackListenButtonClick(String bookType, String bookId) {
		// Reached from trackButtonClick when tab is exactly "LISTEN".
		RaccoonLog.warnTagged(TAG, "绘本馆详情点击听一听>>>>");

		// button_type "3" is fixed for this event; here it is placed before the book id pair.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_LISTEN_BUTTON",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType),
				Pair.create("button_type", "3"),
				Pair.create("bookId", bookId));
	}

	/**
	 * 绘本馆按钮点击
	 *
	 * @param tab 哪个按钮
	 * @param bookType 绘本类型
	 * @param bookId 绘本id
	 */
	public static void trackButtonClick(String tab, String bookType, String bookId) {
		// 看一看→"GUIDE"；听一听→"LISTEN"；练一练→"PRACTICE"；读一读→"READ"；学单词→"STUDY"
		if (TextUtils.equals("GUIDE", tab)) {
			// TextUtils.equals compares case-sensitively and returns false when only one side is
			// null. A null, empty or lowercase tab such as "guide" matches no branch. The first
			// matching branch wins, so one call sends at most one event.
			trackWatchVideoButtonClick(bookType, bookId);
		} else if (TextUtils.equals("LISTEN", tab)) {
			trackListenButtonClick(bookType, bookId);
		}else if (TextUtils.equals("STUDY", tab)) {
			trackLearnWordsButtonClick(bookType, bookId);
		}else if (TextUtils.equals("READ", tab)) {
			trackReadButtonClick(bookType, bookId);
		}else if (TextUtils.equals("PRACTICE", tab)) {
			// A tab outside the five codes falls through with no log line and no event, so the
			// caller gets no sign that nothing was reported.
			trackPracticeButtonClick(bookType, bookId);
		}
	}

	/**
	 * 绘本详情点击VIP-关闭
	 */
	public static void trackVipCloseClick(String bookType) {
		// The VIP popup and back events carry only user_type and book_type; no book id is sent.
		RaccoonLog.warnTagged(TAG, "绘本馆详情点击vip弹窗关闭>>>");

		// Event name CK_CLOSE_VIP is the only thing that tells this apart from
		// trackVipAcceptClick.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_CLOSE_VIP",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType));
	}

	/**
	 * 绘本详情点击VIP-领取
	 */
	public static void trackVipAcceptClick(String bookType) {
		// Same two keys as trackVipCloseClick; only the log text and event name differ.
		RaccoonLog.warnTagged(TAG, "绘本馆详情点击vip弹窗领取>>>>");

		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_ACCEPT_VIP",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType));
	}

	/**
	 * 绘本馆详情返回
	 */
	public static void trackBookDetailsBackClick(String bookType) {
		// The log line gives no parameters; bookType reaches only the event.
		RaccoonLog.warnTagged(TAG, "绘本馆详情返回>>>>");

		// Same user_type rule and book_type key as the VIP popup events.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_BOOK_DETAILS_PAGE_BACK",
				Pair.create("user_type", AppGlobals.isDevMode() ? "1" : "2"),
				Pair.create("book_type", bookType));
	}

	/**
	 * 音频喇叭点击
	 */
	public static void trackHornClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		// The second log line joins the four ids with commas, so a null argument prints as the
		// text "null".
		RaccoonLog.warnTagged(TAG, "音频喇叭点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Four-id payload of book, level, course package and book round. These keys recur in this
		// order in every reading, word, introduction and page-entry method below; the arguments
		// pass through unchanged.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_HORN",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId)
		);
	}

	/**
	 * 设置-智能纠音状态
	 */
	public static void trackAutoCorrectSetting(boolean isAutoCorrectAudio) {
		// The raw boolean is logged first, for comparison with the string that is sent.
		RaccoonLog.warnTagged(TAG, "设置-智能纠音状态>>>>");
		RaccoonLog.warnTagged(TAG, "isAutoCorrectAudio=" + isAutoCorrectAudio);

		// correct is sent as the literal string "true" or "false", the same text String.valueOf
		// would give for the boolean.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "SETUP_CORRECT",
				Pair.create("correct", isAutoCorrectAudio ? "true" : "false")
		);
	}

	/**
	 * 设置-自动翻页状态
	 */
	public static void trackAutoPageSetting(boolean isAutoPage) {
		// Same pattern as the auto-correct setting, for the auto-page flag.
		RaccoonLog.warnTagged(TAG, "设置-自动翻页状态>>>>");
		RaccoonLog.warnTagged(TAG, "isAutoPage=" + isAutoPage);

		// auto_page is always "true" or "false"; no other value can be sent.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "SETUP_AUTO_PAGE",
				Pair.create("auto_page", isAutoPage ? "true" : "false")
		);
	}

	/**
	 * 设置-评星模式状态
	 */
	public static void trackStarModeSetting(String cacheModel) {
		RaccoonLog.warnTagged(TAG, "设置-评星模式状态>>>>");
		// The raw cacheModel is logged, so values that collapse to "score" below can still be told
		// apart in the log.
		RaccoonLog.warnTagged(TAG, "model=" + cacheModel);

		// Calling equals on the literal means a null cacheModel gives false instead of throwing.
		// The match is exact and case-sensitive, so null, "star" or any other text falls to the
		// score branch.
		boolean isStarModel = "STAR".equals(cacheModel);
		// feedback is therefore always "star" or "score" and never the raw cacheModel.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "SETUP_STAR",
				Pair.create("feedback", (isStarModel) ? "star" : "score")
		);
	}

	/**
	 * 级别切换点击
	 */
	public static void trackLevelSwitchClick() {
		// No arguments, so nothing beyond the marker message is logged.
		RaccoonLog.warnTagged(TAG, "级别切换点击>>>>");

		// reportOcEvent is the parameterless click call; the event carries only its name.
		UserEventReporter.reportOcEvent(AppGlobals.getContext(), "CK_LEVEL");
	}

	/**
	 * 级别切换页面-返回按钮点击
	 */
	public static void trackLevelSwitchBackClick() {
		RaccoonLog.warnTagged(TAG, "级别切换页面-返回按钮点击>>>>");

		// Bare click event with no payload, paired by name with CK_LEVEL above.
		UserEventReporter.reportOcEvent(AppGlobals.getContext(), "CK_LEVEL_BACK");
	}

	/**
	 * 切换按钮点击
	 */
	public static void trackCourseSwitchClick(String coursePackageIds) {
		RaccoonLog.warnTagged(TAG, "切换按钮点击>>>>");
		// coursePackageIds is logged and sent as one string under course_package_id; no splitting
		// or joining happens here.
		RaccoonLog.warnTagged(TAG, "course_package_id=" + coursePackageIds);

		// Only one key is sent; level_id is not part of this event.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_LEVEL_SWITCH",
				Pair.create("course_package_id", coursePackageIds)
		);
	}

	/**
	 * 关卡界面-存钱罐入口点击
	 */
	public static void trackMoneyEntryClick(String levelId, String coursePackageId) {
		RaccoonLog.warnTagged(TAG, "关卡界面-存钱罐入口点击>>>>");
		RaccoonLog.warnTagged(TAG, "level_id=" + levelId + ",course_package_id=" + coursePackageId);

		// Carries only level_id and course_package_id, with no book or round id.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_MONEY_ENTRY",
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId)
		);
	}

	/**
	 * 关卡界面-设置入口点击点击
	 */
	public static void trackSetupEntryClick(String levelId, String coursePackageId) {
		RaccoonLog.warnTagged(TAG, "关卡界面-设置入口点击点击>>>>");
		RaccoonLog.warnTagged(TAG, "level_id=" + levelId + ",course_package_id=" + coursePackageId);

		// Same payload as trackMoneyEntryClick; only the event name tells the two apart.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_SETUP_ENTRY",
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId)
		);
	}

	/**
	 * 关卡页面-vip购买icon点击
	 */
	public static void trackLevelVipIconClick() {
		RaccoonLog.warnTagged(TAG, "关卡页面-vip购买icon点击>>>>");

		// Bare click event with no payload.
		UserEventReporter.reportOcEvent(AppGlobals.getContext(), "CK_VIP_ICON");
	}

	/**
	 * 关卡界面-触发vip购买弹窗
	 */
	public static void trackLevelVipPopupShow() {
		RaccoonLog.warnTagged(TAG, "关卡页面-触发vip购买弹窗>>>>");

		// reportPageView is the parameterless page-view call, so the popup showing is counted like
		// a page, while the buy click below is sent as a click.
		UserEventReporter.reportPageView(AppGlobals.getContext(), "PG_VIP_POPUP");
	}


	/**
	 * vip购买弹窗“前往开通”点击
	 */
	public static void trackVipPopupBuyClick() {
		RaccoonLog.warnTagged(TAG, "vip购买弹窗-“前往开通”点击>>>>");

		// Bare click event; nothing links it to the popup view except its name.
		UserEventReporter.reportOcEvent(AppGlobals.getContext(), "CK_VIP_POPUP_BUY");
	}

	/**
	 * 读绘本页面-麦克风点击
	 */
	public static void trackBookReadMicClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "读绘本页面-麦克风点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Four-id click event; it shares its payload with the recording-playback, word and
		// introduction events below.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_BOOK_READ_MIKE",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 读绘本页面-录制音频播放点击
	 */
	public static void trackBookReadTranscribeClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "读绘本页面-录制音频播放点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Same four ids as the microphone click; only the event name differs.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_BOOK_READ_TRANSCRIBE",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 读单词页面-麦克风点击
	 */
	public static void trackWordReadMicClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "读单词页面-麦克风点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Word-page microphone click, with the same four ids as the book-page one.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_WORD_READ_MIKE",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 读单词页面-录制音频播放点击
	 */
	public static void trackWordReadTranscribeClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "读单词页面-录制音频播放点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Word-page playback click; the payload matches trackBookReadTranscribeClick.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_WORD_READ_TRANSCRIBE",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 单词查询点击
	 */
	public static void trackWordQueryClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "单词查询点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Four-id click; the word being queried is not part of the payload.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_WORD_QUERY",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 绘本导读页面-返回按钮点击
	 */
	public static void trackIntroductionBackClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "绘本导读页面-返回按钮点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Four-id click sent through the click reporter, while entering the same page below goes
		// through the page-view reporter.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_INTRODUCTION_BACK",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 跳过导读点击
	 */
	public static void trackIntroductionSkipClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "跳过导读点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Same payload as the introduction back click; only the event name differs.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_INTRODUCTION_SKIP",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 听绘本页面-返回按钮点击
	 */
	public static void trackBookListenBackClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "听绘本页面-返回按钮点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Four-id click for leaving the listen page; its entry counterpart is PG_BOOK_LISTEN.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_BOOK_LISTEN_BACK",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 进入绘本导读页面
	 */
	public static void trackBookIntroductionPageEnter(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "进入绘本导读页面>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Page view with the four ids; the log line and the payload carry the same values.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_BOOK_INTRODUCTION",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 进入读绘本页面
	 */
	public static void trackBookReadPageEnter(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "进入读绘本页面>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Page view for the read page; its clicks above use the same four keys.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_BOOK_READ",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 进入绘本听绘本页面
	 */
	public static void trackBookListenPageEnter(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "进入听绘本页面>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Page view with the four ids, the counterpart of CK_BOOK_LISTEN_BACK.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_BOOK_LISTEN",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 进入绘本练绘本页面
	 */
	public static void trackBookPracticePageEnter(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "进入练绘本页面>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Page view with the four ids for the practice page.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_BOOK_PRACTICE",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 进入读单词页面
	 */
	public static void trackWordReadPageEnter(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "进入读单词页面>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Page view with the four ids for the word-read page.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_WORD_READ",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 读绘本页面-触发答题反馈
	 */
	public static void trackBookReadAnswerClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "读绘本页面-触发答题反馈>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Although the method name says click, this is sent through reportPageViewPairs, so answer
		// feedback is recorded like a screen entry.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_BOOK_READ_ANSWER",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 读单词页面-触发答题反馈(音频打分反馈)
	 */
	public static void trackWordReadAnswerClick(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "读单词页面-触发答题反馈(音频打分反馈)>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Also sent as a page view, with the same four ids as the book-read feedback.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_WORD_READ_ANSWER",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}

	/**
	 * 选择题-触发答题反馈
	 */
	public static void trackChoiceAnswer(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		RaccoonLog.warnTagged(TAG, "选择题-触发答题反馈>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Page view carrying the same four ids as the other answer-feedback events.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_CHOICE_ANSWER",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}
	
	/**
	 * 触发星星数量
	 */
	public static void trackStarNumber(String bookId, String levelId, String coursePackageId, String bookRoundId, String starNumber) {
		RaccoonLog.warnTagged(TAG, "结算界面-星星数量>>>>");
		// The star count is appended to the usual four-id log line.
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId+ ",star=" + starNumber);

		// The only method that adds a fifth key to the four-id set. starNumber is a String passed
		// through unchanged, so a value such as "3" is formatted by the caller.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_STAR_NUMBER",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId),
				Pair.create("star", starNumber));
	}

	/**
	 * 进入阅读报告页面
	 */
	public static void trackReadReportPageEnter(String bookId, String levelId, String coursePackageId) {
		RaccoonLog.warnTagged(TAG, "进入阅读报告页面>>>>");
		// Three ids only; the report page and its play and share events carry no book_round_id.
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId);

		// Page view for the report, sharing the three keys of the report click events below.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_READ_REPORT",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId));
	}

	/**
	 * 阅读报告-音频播放点击
	 */
	public static void trackReadReportPlayClick(String bookId, String levelId, String coursePackageId) {
		RaccoonLog.warnTagged(TAG, "阅读报告-音频播放点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId);

		// Three-id click event for audio playback on the report page.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_READ_REPORT_PLAY",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId));
	}

	/**
	 * 阅读报告-晒报告点击
	 */
	public static void trackReadReportShareClick(String bookId, String levelId, String coursePackageId) {
		RaccoonLog.warnTagged(TAG, "阅读报告-晒报告点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId);

		// Three-id click for opening sharing; the two share-target methods below report separate
		// events.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_READ_REPORT_SHARE",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId));
	}

	/**
	 * 阅读报告-晒报告-朋友圈点击
	 */
	public static void trackReadReportShareMomentsClick(String bookId, String levelId, String coursePackageId) {
		RaccoonLog.warnTagged(TAG, "阅读报告-晒报告-朋友圈点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId);

		// Three-id click for one share target; the event name is sent exactly as written.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_READ_REPORT_SHARE_MONENT",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId));
	}

	/**
	 * 阅读报告-晒报告-微信好友点击
	 */
	public static void trackReadReportShareWechatClick(String bookId, String levelId, String coursePackageId) {
		RaccoonLog.warnTagged(TAG, "阅读报告-晒报告-微信好友点击>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId);

		// Three-id click for the other share target; the payload is the same as the one above.
		UserEventReporter.reportOcEventPairs(AppGlobals.getContext(), "CK_READ_REPORT_SHARE_WECHAT",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId));
	}

	/**
	 * 进入绘本资源下载页面
	 */
	public static void trackDownloadPageEnter(String bookId, String levelId, String coursePackageId, String bookRoundId) {
		// Logs the four ids before the page view is sent.
		RaccoonLog.warnTagged(TAG, "进入绘本资源下载页面>>>>");
		RaccoonLog.warnTagged(TAG, "book_id=" + bookId + ",level_id=" + levelId + ",course_package_id=" + coursePackageId + ",book_round_id=" + bookRoundId);

		// Four-id page view, the same shape as the other page-entry events.
		UserEventReporter.reportPageViewPairs(AppGlobals.getContext(), "PG_DOWNLOAD",
				Pair.create("book_id", bookId),
				Pair.create("level_id", levelId),
				Pair.create("course_package_id", coursePackageId),
				Pair.create("book_round_id", bookRoundId));
	}
}
