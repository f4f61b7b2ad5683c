/*
 * Routes a class entry to the matching classroom screen. enterClass first reports an enter event,
 * then picks a destination from lessonType and, failing those, from classTypeId. Each launcher
 * copies identifiers into shared GlobalParams fields, refreshes Agora availability in
 * StrategyConfig and starts an Activity, usually with the item serialized as JSON under "data".
 * Several routes first pass through isKickedOut, which reads a per-class record from the
 * "force_classes" preferences and can stop the launch with a toast. Because the globals are
 * shared, the most recent launcher decides what they hold.
 */
package app.classroom;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.bean.cocos.TextBookExtData;
import com.gardenor.basiclib.common.global.DebugConfig;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.bigclass.BigClassActivity;
import com.gardenor.cocosclass.ui.CocosClassActivity;
import com.gardenor.cocosclass.ui.CocosDownloadActivity;
import com.gardenor.multiclass.MultiClassActivity;
import com.gardenor.multivideoclass.MultiVideoClassActivity;
import com.gardenor.openclass.ui.OpenClassActivity;
import com.gardenor.previewclass.PreViewClassActivity;
import com.gardenor.urclass.ui.UrClassActivity;
import com.gardenor.youthclass.ui.AIClassActivity;
import com.gardenor.youthclass.ui.NewH5YouthClassActivity;
import com.gardenor.youthclass.ui.NewYouthClassActivity;
import com.gardenor.youthclass.ui.TalkClassActivity;
import com.gardenor.youthclass.ui.YouthClassActivity;
import com.gardenor.youthclass.ui.YouthClassV2Activity;

import org.json.JSONObject;

/**
 * Holds only static methods and no fields, so all state it touches lives in GlobalParams,
 * StrategyConfig, AppLogger and SpUtil.
 */
public final class ClassRouter {

	/**
	 * Class type ids accepted by the pre-check in enterClass. 23 and 26 pass here but have no case
	 * in the switch there, so such an item still reaches the default toast.
	 */
	private static boolean isSupportedClassType(int classType) {
		return classType == 0
				|| classType == 1
				|| classType == 4
				|| classType == 9
				|| classType == 16
				|| classType == 23
				|| classType == 26
				|| classType == 13
				|| classType == 14;
	}

	/**
	 * Lesson types accepted by the same pre-check: 10, 11, 23, 26, 29 and 1 through 8 inclusive.
	 * The first five are routed before the pre-check runs, so only 1–8 matter there. For example,
	 * lesson type 5 lets an unlisted class type such as 7 into the switch, where it gets the
	 * default toast.
	 */
	private static boolean isSupportedLessonType(int lessonType) {
		return lessonType == 10
				|| lessonType == 11
				|| lessonType == 23
				|| lessonType == 26
				|| lessonType == 29
				|| (lessonType >= 1
						&& lessonType <= 8);
	}

	/**
	 * Sends PG_CLASS_ENTER with the appointment id. For class type 0 it is sent only when
	 * newClassRoom and material are both 1, with version H5_1 if newYouthClassRoom is set and H5_0
	 * otherwise. Other type-0 items report nothing, and every other class type reports without a
	 * version.
	 */
	private static void reportClassEnter(ClassInfoItem item, Context context) {
		Pair<String, String> appoint = new Pair<>("appointment_id", item.appointId);
		if (item.classTypeId == 0) {
			String version = "H5_0";
			if (item.newClassRoom == 1 && item.material == 1) {
				if (item.newYouthClassRoom) {
					version = "H5_1";
				}
				DataCollect.onClickEvent(context, "PG_CLASS_ENTER", appoint,
						new Pair<String, String>("version", version));
			}
		} else {
			DataCollect.onClickEvent(context, "PG_CLASS_ENTER", appoint);
		}
	}

	/**
	 * Reports first, then routes. Lesson types 26, 29, 10, 11 and 23 are checked before
	 * classTypeId and win over it, so classTypeId 4 with lessonType 29 opens the preview room, not
	 * UrClassActivity.
	 */
	public static void enterClass(ClassInfoItem item, Context context) {
		reportClassEnter(item, context);

		if (item.lessonType == 26) {
			launchBigClass(context, item);
		} else if (item.lessonType == 29) {
			launchPreViewClass(context, item);
		} else if (item.lessonType == 10
				|| item.lessonType == 11) {
			launchMultiClassGuarded(context, item);
		} else if (item.lessonType == 23) {
			// Lesson type 23 splits on isVideoClass: 0 takes the guarded multi-class path with its
			// kick-out check, and any other value opens the video room without one.
			if (item.isVideoClass == 0) {
				launchMultiClassGuarded(context, item);
			} else {
				launchMultiVideoClass(context, item);
			}
		} else {
			int type = item.classTypeId;
			// The toast fires only when both the class type and the lesson type are unsupported;
			// one supported value is enough to reach the switch.
			if (!isSupportedClassType(type) && !isSupportedLessonType(item.lessonType)) {
				PromptManager.showToast(ResUtils.getString("trunk_course_type_not_support_tips"));
				return;
			}

			switch (type) {
			case 0:
				TextBookExtData data = item.textBookExtData;
				// The Cocos room needs all three conditions: extension data present, flagged as
				// Cocos, and isH5 equal to 2. Otherwise a type-0 item goes to the AI, new youth or
				// talk room.
				if (data != null && data.isCocosClass() && item.isH5 == 2) {
					launchCocosClass(context, item);
				} else {
					if (item.isAIRoom) {
						// The AI teacher's room takes the lesson as the new H5 youth room does.
						launchNewH5YouthClass(context, item, AIClassActivity.class);
					} else if (item.newClassRoom == 1) {
						if (item.newYouthClassRoom && item.material == 1) {
							launchNewH5YouthClass(context, item, NewH5YouthClassActivity.class);
						} else {
							launchNewYouthClass(context, item);
						}
					} else {
						launchTalkClass(context, item);
					}
					// lastSyncTime is updated only for the non-Cocos type-0 rooms, after their
					// launch call returns.
					GlobalParams.lastSyncTime = item.endTimestamp;
				}
				break;
			case 1:
				// Open classes receive only the appointment id; the rest of the item is not
				// forwarded.
				launchOpenClass(context, item.appointId);
				break;
			case 4:
				launchUrClass(context, item);
				break;
			case 9:
			case 16:
				launchMultiClassGuarded(context, item);
				break;
			case 13:
			case 14:
				launchUrClass(context, item);
				break;
			default:
				PromptManager.showToast(ResUtils.getString("trunk_course_type_not_support_tips"));
				break;
			}
		}
	}

	// Blocks re-entry for 10 minutes after the current user was kicked out of this class
	private static boolean isKickedOut(String id) {
		// The stored record is a JSON object under the class id, with exit_time in epoch
		// milliseconds and uid. A record whose uid differs from GlobalParams.lastMessage is kept
		// and ignored.
		try {
			String classStr = SpUtil.getString("force_classes", id, "");
			if (!TextUtils.isEmpty(classStr)) {
				JSONObject object = new JSONObject(classStr);
				long exitTime = object.optLong("exit_time", 0);
				String uid = object.optString("uid", "");
				if (TextUtils.equals(GlobalParams.lastMessage, uid)) {
					// Example: a record written 300000 ms ago gives 300000 < 600000, so entry is
					// refused. At 600000 ms or more the check fails and the record is removed
					// below.
					if (System.currentTimeMillis() - exitTime < 600L * 1000) {
						PromptManager.showToast(ResUtils.formatString("classroom_kickout_time_not_enter", "10"));
						return true;
					}
					SpUtil.remove("force_classes", id);
				}
			}
		} catch (Exception e) {
			// Unparseable stored JSON lands here and the method returns false, so a corrupt record
			// never blocks entry.
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Uses roomId, not appointId, as versionCode, as the preview and Ur launchers also do.
	 */
	private static void launchBigClass(Context cxt, ClassInfoItem item) {
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.roomId;
		// Every launcher except the Cocos one calls setChannelId after it assigns networkType and
		// versionCode.
		AppLogger.setChannelId(GlobalParams.packShortCode());
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		Intent intent = new Intent(cxt, BigClassActivity.class);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		cxt.startActivity(intent);
	}

	/**
	 * Opens the Cocos download screen in homework mode and serializes the item with fastjson's
	 * JSON instead of JsonHelper.
	 */
	private static void launchCociHomework(Context cxt, ClassInfoItem item) {
		Intent intent = new Intent(cxt, CocosDownloadActivity.class);
		intent.putExtra("data", JSON.toJSONString(item));
		intent.putExtra("type", CocosDownloadBean.TYPE_COCOS_HOMEWORK);
		cxt.startActivity(intent);
	}

	private static void launchCocosClass(Context cxt, ClassInfoItem item) {
		AppLog.info("PageClassUtil", "进入Cocos教室路径 -> startCocosNewYouthClassV2");
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.appointId;
		GlobalParams.gradeName = item.courseId;
		Intent intent = new Intent(cxt, CocosClassActivity.class);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		cxt.startActivity(intent);
	}

	private static void launchMultiClass(Context ctx, ClassInfoItem item) {
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.appointId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		Intent intent = new Intent(ctx, MultiClassActivity.class);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		intent.putExtra("key_lesson_type", item.lessonType);
		ctx.startActivity(intent);
	}

	private static void launchMultiClassGuarded(Context ctx, ClassInfoItem bean) {
		// Kick-out records are looked up by appointId for lesson type 10 and by roomId for
		// everything else, such as lesson 11 or class types 9 and 16.
		String id = bean.lessonType == 10 ? bean.appointId
				: bean.roomId;
		if (isKickedOut(id)) {
			return;
		}

		// The Agora refresh runs only after the kick-out check passes, so a blocked entry leaves
		// StrategyConfig untouched; launchMultiClass does not refresh it itself.
		StrategyConfig.getInstance().refreshAgoraUsable(bean.classTypeId);
		launchMultiClass(ctx, bean);
	}

	private static void launchMultiVideoClass(Context context, ClassInfoItem item) {
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.appointId;
		GlobalParams.gradeName = item.courseId;
		AppLogger.setChannelId(GlobalParams.packShortCode());

		Intent intent = new Intent(context, MultiVideoClassActivity.class);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		context.startActivity(intent);
	}

	/**
	 * Shared by the AI and new H5 youth rooms; the Activity class chosen in enterClass is the only
	 * difference between them.
	 */
	private static void launchNewH5YouthClass(Context cxt, ClassInfoItem item, Class<?> room) {
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.appointId;
		GlobalParams.gradeName = item.courseId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		Intent intent = new Intent(cxt, room);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		cxt.startActivity(intent);
	}

	private static void launchNewYouthClass(Context context, ClassInfoItem item) {
		GlobalParams.versionCode = item.appointId;
		GlobalParams.networkType = item.classTypeId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		// A null or empty pdfUrl is set to "" on the caller's own item before serialization, so
		// the item never carries null there.
		if (TextUtils.isEmpty(item.pdfUrl)) {
			item.pdfUrl = "";
		}
		GlobalParams.teacherRole = item.teaName;

		// isSwitching is set to true on every entry through this path, whatever the item holds.
		GlobalParams.isSwitching = true;
		GlobalParams.isInitDone = item.bbsIsVideo;
		GlobalParams.bannerText = item.courseTimeStart;
		GlobalParams.gradeName = item.courseId;
		GlobalParams.courseCode = item.teacherId;

		Intent intent = new Intent(context, NewYouthClassActivity.class);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		context.startActivity(intent);
	}

	public static void launchOpenClass(Context cxt, String id) {
		// The kick-out check uses the caller's id. A non-empty DebugConfig.openClassId replaces it
		// only afterwards, for the globals and the intent.
		if (isKickedOut(id)) {
			return;
		}

		if (!TextUtils.isEmpty(DebugConfig.openClassId)) {
			id = DebugConfig.openClassId;
		}
		// Network type and the Agora refresh are fixed at 1 whatever the caller passed, which
		// matches class type 1 in enterClass.
		GlobalParams.networkType = 1;
		GlobalParams.versionCode = id;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		StrategyConfig.getInstance().refreshAgoraUsable(1);

		Intent intent = new Intent(cxt, OpenClassActivity.class);
		intent.putExtra("key_appointId", id);
		cxt.startActivity(intent);
	}

	/**
	 * Same steps and order as launchOpenClass, plus the caller's from string under key_from.
	 */
	public static void launchOpenClassFrom(Context ctx, String id, String from) {
		if (isKickedOut(id)) {
			return;
		}

		if (!TextUtils.isEmpty(DebugConfig.openClassId)) {
			id = DebugConfig.openClassId;
		}
		GlobalParams.networkType = 1;
		GlobalParams.versionCode = id;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		StrategyConfig.getInstance().refreshAgoraUsable(1);

		Intent intent = new Intent(ctx, OpenClassActivity.class);
		intent.putExtra("key_appointId", id);
		intent.putExtra("key_from", from);
		ctx.startActivity(intent);
	}

	private static void launchPreViewClass(Context cxt, ClassInfoItem item) {
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.roomId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		Intent intent = new Intent(cxt, PreViewClassActivity.class);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		cxt.startActivity(intent);
	}

	private static void launchTalkClass(Context cxt, ClassInfoItem item) {
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.appointId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		Intent intent = new Intent(cxt, TalkClassActivity.class);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		cxt.startActivity(intent);
	}

	private static void launchUrClass(Context cxt, ClassInfoItem bean) {
		StrategyConfig.getInstance().refreshAgoraUsable(bean.classTypeId);
		GlobalParams.networkType = bean.classTypeId;
		GlobalParams.versionCode = bean.roomId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		Intent intent = new Intent(cxt, UrClassActivity.class);
		intent.putExtra("key_lesson_type", bean.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(bean));
		cxt.startActivity(intent);
	}

	/**
	 * Same global setup and pdfUrl normalization as launchNewYouthClass, but it starts
	 * YouthClassActivity.
	 */
	private static void launchYouthClass(Context context, ClassInfoItem item) {
		GlobalParams.versionCode = item.appointId;
		GlobalParams.networkType = item.classTypeId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		if (TextUtils.isEmpty(item.pdfUrl)) {
			item.pdfUrl = "";
		}
		GlobalParams.teacherRole = item.teaName;

		GlobalParams.isSwitching = true;
		GlobalParams.isInitDone = item.bbsIsVideo;
		GlobalParams.bannerText = item.courseTimeStart;
		GlobalParams.gradeName = item.courseId;
		GlobalParams.courseCode = item.teacherId;

		Intent intent = new Intent(context, YouthClassActivity.class);
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		context.startActivity(intent);
	}

	/**
	 * Also stores a reference to the item itself in GlobalParams.currentClassInfo, besides the
	 * serialized copy in the intent.
	 */
	private static void launchYouthClassV2(Context cxt, ClassInfoItem item) {
		StrategyConfig.getInstance().refreshAgoraUsable(item.classTypeId);
		GlobalParams.currentClassInfo = item;
		GlobalParams.networkType = item.classTypeId;
		GlobalParams.versionCode = item.appointId;
		GlobalParams.gradeName = item.courseId;
		AppLogger.setChannelId(GlobalParams.packShortCode());
		Intent intent = new Intent(cxt, YouthClassV2Activity.class);
		GlobalParams.courseCode = item.teacherId;
		// With no teacherId, courseCode falls back to the current epoch milliseconds written as a
		// decimal string, so it is never left empty.
		if (TextUtils.isEmpty(GlobalParams.courseCode)) {
			GlobalParams.courseCode = System.currentTimeMillis() + "";
		}
		intent.putExtra("key_lesson_type", item.lessonType);
		intent.putExtra("data", JsonHelper.toJsonString(item));
		cxt.startActivity(intent);
	}
}
