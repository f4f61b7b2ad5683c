/*
 * Drives entry into an AI lesson: `init` stores the host activity and class beans and refreshes a
 * cached login, `startAIClass` checks a run flag and media permissions, `loadSchedule` fetches the
 * lesson module, `loadAndSaveLesson` downloads each sub-module's assets into a cache folder, and
 * `tryLaunchUnityActivity` logs an entry event and opens `UnityPlayerActivity`. `init` has to run
 * first, because `mActivity` and the beans it sets are read by every later step. A permission
 * grant passed to `onRequestPermissionsResult` resumes the same flow at `loadSchedule`.
 * `mCallback.onEnter` fires when the flow ends at a fetch error, an empty lesson, a download error
 * or download completion.
 */
package ai.selnetix.kid.activity;

import ai.selnetix.kid.data.LessonModule;
import ai.selnetix.kid.data.LoginRsp;
import ai.selnetix.kid.unity.TransferLessonModuleBean;
import ai.selnetix.kid.unity.TransferLoginBean;
import ai.selnetix.kid.unity.UnityRepo;
import ai.selnetix.kid.utils.FileUtils;
import ai.selnetix.kid.utils.NetworkApi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gkid.gkid.utils.SecureSDK;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.international.UnityPlayerBaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class UnityController {

  /**
   * Name of the sub-folder under the app cache path where decoded lesson files are written, one
   * file per user course id.
   */
  private static final String KEY_LESSON_CACHE_PATH = "lesson";

  /**
   * Held weakly so the controller does not keep the activity alive; each use dereferences it with
   * get().
   */
  WeakReference<Activity> mActivity;
  private String mScheduleId;
  private String mZenbeZaId;
  /**
   * Set by `loadSchedule` after the move* reshaping; later read for asset download and for
   * building the user JSON at launch.
   */
  private LessonModule mLessonModule;
  /**
   * Always the first sub-module; its user course id is the one passed to the Unity activity.
   */
  private LessonModule.Module mCurrentModule;
  private ClassInfoItem mEnterBean;
  private Course1v1DetailBean mDetailBean;

  /**
   * Wall-clock time of the last accepted launch, used for a 10-second debounce in
   * `tryLaunchUnityActivity`; 0 means no launch yet.
   */
  private long lastLaunchUnity = 0;
  /**
   * Shorthand with an empty zenbeZaId and classType 0; classType is not read by the full overload.
   */
  public void startAIClass(String scheduleId, EnterClassCallback callback) {
    this.startAIClass(scheduleId, "", 0, callback);
  }

  public void startAIClass(String scheduleId, String zenbeZaId, int classType, EnterClassCallback callback) {
    // When the flag is false the flow stops here: the progress dialog closes, a reminder dialog
    // with a single dismiss button is shown, and the callback is neither stored nor invoked.
    if (!GlobalParams.isFirstRun) {
      PromptManager.closeProgressDialog();
      TalkJuniorDialog dialog = new TalkJuniorDialog(mActivity.get());
      dialog.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
          .withMessage(ResourceUtil.getLocalizedString("ai_class_device_support_tips"));
      dialog.setPositiveButton(ResourceUtil.getLocalizedString("common_dialog_go_it_btn"), v -> {
        NBSActionInstrumentation.onClickEventEnter(v);
        dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
      });
      dialog.show();
      return;
    }
    // Stored before the permission check so that a later grant can call `loadSchedule` with these
    // same ids.
    mCallback = callback;
    mScheduleId = scheduleId;
    mZenbeZaId = zenbeZaId;
    if (PermissionUtil.hasAllClassroomMediaPermissions(mActivity.get())) {
      AppLog.info("具有unity相关权限，加载课程数据。");
      loadSchedule();
    } else {
      AppLog.info("缺失unity相关权限，请求权限。");
      // No listener is passed; the grant is handled in `onRequestPermissionsResult` below when the
      // host forwards the result.
      PermissionUtil.requestMediaPermissions(mActivity.get(), null);
    }
  }

  /**
   * Builds (userCourseId, url) pairs, skipping any sub-module that lacks either value, and hands
   * them to `UnityRepo.getLessonAssets` with a per-result callback and a completion action.
   */
  private void loadAndSaveLesson() {
    AppLog.info("loadAndSaveLesson 下载课程资源::::");
    final List<Pair<String, String>> courseIdAndUrlPair = new ArrayList<>(4);
    // 添加课程 url
    for (LessonModule.Module module : mLessonModule.getSubs()) {
      if (!TextUtils.isEmpty(module.getUser_course_id()) && !TextUtils.isEmpty(module.getUrl())) {
        courseIdAndUrlPair.add(new Pair<>(module.getUser_course_id(), module.getUrl()));
      }
    }
    UnityRepo.getInstance().getLessonAssets(courseIdAndUrlPair, new DataCallBack<Pair<String, String>>() {
      @Override
      public void onSuc(Pair<String, String> courseIdAndUrlPair) {
        AppLog.info("下载课程资源成功::::");
        // The second element of the received pair is Base64-decoded, then passed with the app
        // assets to `SecureSDK.decodeWithoutRx`; the bytes of the resulting string become the file
        // content.
        String decodeString = SecureSDK.decodeWithoutRx(AppDeviceInfo.getAppContext().getAssets(),
                Base64.decode(courseIdAndUrlPair.second.getBytes(), Base64.DEFAULT));
        AppLog.info("Base64 decodeString >>>> " + decodeString);
        // Target path is the cache folder plus "/lesson/" plus the user course id from the pair's
        // first element.
        if (!FileUtils.writeFile(FileUtils.getCachePath(AppDeviceInfo.getAppContext(), KEY_LESSON_CACHE_PATH) + "/" + courseIdAndUrlPair.first, decodeString.getBytes(), false)) {
          AppLog.info("文件写入失败，抛出异常");
          // A failed write is raised as an exception from this callback.
          throw new RuntimeException("Create lesson file failure");
        }
        AppLog.info("写入文件到本地，oadAndSaveLesson getLessonAssets writeFile");
      }

      @Override
      public void onError(String s) {
        AppLog.info("下载课程资源失败 >>>>> " + s);
        if (mCallback != null) {
          mCallback.onEnter();
        }
      }
    }, () -> {
      mCallback.onEnter();
      AppLog.info("打开unity activity >>>>> ");
      tryLaunchUnityActivity(mCurrentModule.getUser_course_id(), UnityPlayerBaseActivity.buildUserJsonWithoutRx(mActivity.get(), mLessonModule));
    });
  }

  /**
   * Skips the network login when a LoginRsp is cached and the last successful login was at most 7
   * days ago (7*24*3600*1000 = 604,800,000 ms). A stored time of 0 always forces a login.
   */
  private void login() {
    LoginRsp loginRsp = NetworkApi.getInstance().getLoginRsp();
    long lastLoginTime = SpUtil.getLong("gkid_login", "login_last_time");
    if (loginRsp!= null && lastLoginTime != 0 && System.currentTimeMillis() - lastLoginTime <= 7*24*3600*1000L ) {
      return;
    }
    //login
    UnityRepo.getInstance().login(new DataCallBack<TransferLoginBean>() {
      @Override
      public void onSuc(TransferLoginBean tbj) {

        // The timestamp is saved only on success, so after a failed login the next `init` tries
        // again.
        SpUtil.putLong("gkid_login", "login_last_time", System.currentTimeMillis());
        NetworkApi.getInstance().saveLoginRsp(AppDeviceInfo.getAppContext(), tbj.getLoginRsp());
      }
      @Override
      public void onError(String s) {
        Log.d("UnityController", "login failed:" + s);
      }
    });
  }

  private void showOpenSettingDialog() {

    String permWordStrKey;
    // Android S and later use a message key that also covers bluetooth and phone permissions.
    if (PermissionUtil.isAndroidSOrLater()) {
      permWordStrKey = "camera_audio_storage_bluetooth_phone_permission_hint_msg";
    } else {
      permWordStrKey = "camera_audio_permission_hint_msg";
    }
    PermissionUtil.showPermissionDialog(new WeakReference<>(mActivity.get()), ResourceUtil.getLocalizedString(permWordStrKey), false,
        new PermissionUtil.PermissionDialogListener() {
          @Override
          public void btn1Onclick() {
            // The first button finishes the host activity.
            mActivity.get().finish();
          }
          @Override
          public void btn2Onclick() {
            if (PermissionUtil.hasBluetoothPermissions()) {
              PermissionUtil.hasPhoneStatePermission();
            }
          }
        });
  }

  private void tryLaunchUnityActivity(String userCourseId, String buildUserJsonWithoutRx) {
    // Example: with the last launch at 100,000 ms, an attempt at 105,000 ms is within 10,000 ms
    // and only shows the toast. Math.abs also rejects an attempt when the clock has moved back by
    // up to 10 seconds.
    if(Math.abs(System.currentTimeMillis() - lastLaunchUnity) <= 10 * 1000) {
      Toast.makeText(mActivity.get(), ResourceUtil.getLocalizedString("gkidunity_click_frequently_tips"), Toast.LENGTH_SHORT).show();
      return;
    }
    lastLaunchUnity = System.currentTimeMillis();
    // 打印日志,制定两个事件
    JSONObject jsonObject = new JSONObject();
    try {
      // `Long.parseLong` throws NumberFormatException on a non-numeric appointId, and that is not
      // the JSONException caught below.
      jsonObject.put("appoint_id", Long.parseLong(mEnterBean.appointId));
      jsonObject.put("time", DateTimeUtils2.formatTimestamp(mDetailBean.serviceTime, "yyyy-MM-dd HH:mm:ss"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // If the launch happens after the class start timestamp, the "time" field is dropped and an
    // AFTER event is sent; otherwise a BEFORE event keeps the formatted service time. Buy mode
    // selects the event names without "EC".
    if (lastLaunchUnity > mDetailBean.startTimestamp) {
      jsonObject.remove("time");
      String eventName = GlobalParams.isBuyMode()? "CK_AICT_ENTRANCE_AFTER": "CK_AICT_EC_ENTRANCE_AFTER";
      DataCollect.onClickEvent(mActivity.get(), eventName, jsonObject);
    } else {
      String eventName = GlobalParams.isBuyMode()? "CK_AICT_ENTRANCE_BEFORE": "CK_AICT_EC_ENTRANCE_BEFORE";
      DataCollect.onClickEvent(mActivity.get(), eventName, jsonObject);
    }

    Log.d("enter unity class", "1v1 class start time:" + mDetailBean.startTimestamp);
    AppLog.info("启动UnityPlayerActivity::::");
    UnityPlayerActivity.launch(mActivity.get(), mLessonModule, userCourseId, buildUserJsonWithoutRx, mEnterBean, mDetailBean);
  }

  private EnterClassCallback mCallback;

  /**
   * Must run before `startAIClass`: it sets the activity and beans, initializes the repository
   * with the application context, and runs the cached-login check.
   */
  public void init(Activity activity, ClassInfoItem enterBean, Course1v1DetailBean detailBean) {
    mActivity = new WeakReference<>(activity);
    UnityRepo.getInstance().init(AppDeviceInfo.getAppContext());
    this.mEnterBean = enterBean;
    this.mDetailBean = detailBean;
    login();
  }

  /**
   * Public so the permission-result path can re-enter the flow here.
   */
  public void loadSchedule() {
    UnityRepo.getInstance().getLessonModule(mScheduleId, mZenbeZaId, new DataCallBack<TransferLessonModuleBean>() {
      @Override
      public void onSuc(TransferLessonModuleBean responseJson) {
        AppLog.info("获取AI课程数据，get_schedule_lesson接口调用成功");
        mLessonModule = responseJson.getLessonModule()
            .movePlaygroundToSubs()
            .moveRate()
            .moveReviewData();
        // Null or empty subs end the flow with a toast and the callback; Unity is not opened.
        if (mLessonModule.getSubs() == null || mLessonModule.getSubs().isEmpty()) {
          PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_course_error"));
          if (mCallback != null) {
            mCallback.onEnter();
          }
          AppLog.error("获取AI课程数据接口成功，但是mLessonModule.getSubs() == null");
          return;
        }
        // Only the first sub-module is launched, although assets for every sub-module with an id
        // and url are downloaded.
        mCurrentModule = mLessonModule.getSubs().get(0);
        loadAndSaveLesson();
      }

      @Override
      public void onError(String s) {
        AppLog.info("获取AI课程数据，get_schedule_lesson接口调用失败。");
        PromptManager.showToast(ResourceUtil.getLocalizedString("course_detail_course_error"));
        if (mCallback != null) {
          mCallback.onEnter();
        }
      }
    });
  }

  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Only request code 10090 is handled; results for other codes are ignored.
    if (requestCode == 10090) {
      if (PermissionUtil.isAllGranted(grantResults)) {
        // 权限都允许完,依次进行申请权限→获取数据→加载资源
        loadSchedule();
      } else {
        // On denial the progress dialog closes and the settings dialog is shown, and `mCallback`
        // is not invoked.
        PromptManager.closeProgressDialog();
        // 缺少权限
        showOpenSettingDialog();
      }
    }
  }

  /**
   * Tells the caller that the entry attempt has ended; it carries no result, so success and
   * failure look the same.
   */
  public interface EnterClassCallback {
    void onEnter();
  }
}
