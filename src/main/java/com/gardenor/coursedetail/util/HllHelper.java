/*
 * Gates and opens the HLL reading flow for a picture book. Device support is decided by comparing
 * Build.MODEL and the SDK level with model lists, one of which is read as JSON from preferences.
 * checkAndOpenHll asks an activity-scoped view model and takes the first answer it posts. It then
 * routes to the guide screen, the detail web page, or an unlock dialog followed by a math captcha.
 * Passing the captcha opens a page whose URL is read from preferences and posts a bridge event on
 * the default EventBus.
 */
package com.gardenor.coursedetail.util;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.coursedetail.bean.OpenHllBean;
import com.gardenor.coursedetail.ui.detail.HLLDetailGuideActivity;
import com.gardenor.coursedetail.view.MathCaptchaDialog;
import com.gardenor.coursedetail.view.UnlockDialog;
import com.gardenor.coursedetail.viewmodel.OpenHllViewModel;
import bridge.message.JsBridgeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HllHelper {
    private static final String TAG = "m";

    static String getTag() {
        return TAG;
    }

    /**
     * 是否不支持该设备？
     */
    public static boolean isModelUnsupported(int androidVersionCode, List<String> models) {
        // Returns true when no model list is given, or when the device runs at or above
        // androidVersionCode and its model is not listed. With androidVersionCode 29 on SDK 28,
        // any non-empty list gives false.
        return models == null || models.size() == 0 ||
                (Build.VERSION.SDK_INT >= androidVersionCode && !models.contains(Build.MODEL));
    }


    /**
     * 是否不支持该设备？
     */
    public static boolean isPhoneUnsupported() {
        String json = SpUtil.getString("hll_support_phone");
        List<String> supportPhoneList = null;
        // Unparsable JSON only prints the stack trace and leaves the list null, which falls
        // through to the default below.
        if (!TextUtils.isEmpty(json)) {
            try {
                supportPhoneList = JSON.parseObject(json, new TypeReference<List<String>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing, empty or unparsable stored list is replaced by a built-in one-entry list, so
        // only that one model counts as supported.
        if (supportPhoneList == null || supportPhoneList.size() == 0) {
            supportPhoneList = new ArrayList<>();
            // 默认的机型
            supportPhoneList.add("OPPO R9s");
        }
        // 不包含可用的机型，就是不支持
        return !supportPhoneList.contains(Build.MODEL);
    }

    /**
     * 打开领取成功页
     */
    public static void openReceivedH5Page(FragmentActivity activity) {
        String url = SpUtil.getString("receive_h5_page");
        LevelLogger.logFileOnly(getTag(), "url: " + url);
        PageRouterUtil.openWebPage(activity, url, null);
    }

    public static void checkAndOpenHll(String teacherId, String picbookId, FragmentActivity activity, int teachType, String courseId, int courseType){
        // 绑定到 Activity
        OpenHllViewModel viewModel = new ViewModelProvider(activity).get(OpenHllViewModel.class);
        // The screen's view model outlives one book: a fresh LiveData, so this observer takes this
        // book's answer, not the one an earlier book left in it.
        viewModel.openHll = new MutableLiveData<>();

        // The observer is registered before loadOpenHll is called at the end, so an answer posted
        // at once is still received.
        viewModel.openHll.observe(activity, new Observer<OpenHllBean>() {
            @Override
            public void onChanged(OpenHllBean openHllBean) {
                // Observers are dropped on the first value, so the routing below runs once per
                // call even if the view model posts again.
                viewModel.openHll.removeObservers(activity);
                // Either an active subscription or an active trial grants access. Any other state
                // leads to the unlock flow.
                if (openHllBean.subscribeStatus == 1 || openHllBean.trailStatus == 1) {
                    LevelLogger.logFileOnly(getTag(), "openHllBean data: "+openHllBean);
                    // An isFirstOpen of 0 goes to the guide screen. Any other value opens the
                    // detail page directly with isFirst set to false.
                    if (openHllBean.isFirstOpen == 0) {
                        HLLDetailGuideActivity.openHLLDetailGuideActivity(activity, picbookId, openHllBean.openPicbookUrl, teachType, courseId, courseType);
                    } else {
                        openHllDetailPage(activity, openHllBean.openPicbookUrl, picbookId, false, teachType, courseId, courseType);
                    }
                } else {
                    UnlockDialog unlockDialog = new UnlockDialog(activity);
                    unlockDialog.setUnlockListener(new UnlockDialog.OnUnlockListener() {
                        @Override
                        public void onUnlock() {
                            MathCaptchaDialog mathCaptchaDialog = new MathCaptchaDialog(activity);
                            mathCaptchaDialog.setOnPassListener(new MathCaptchaDialog.OnPassListener() {
                                @Override
                                public void onPass() {
                                    // The unlock dialog is dismissed only once the captcha passes.
                                    unlockDialog.dismiss();
                                    openReceivedH5Page(activity);
                                    EventBus.getDefault().post(new JsBridgeEvent(10002));
                                }
                            });
                            mathCaptchaDialog.show();
                        }
                    });
                    unlockDialog.show();
                }
            }
        });
        // 调 API
        viewModel.loadOpenHll(teacherId, picbookId);
    }

    // 到详情页
    public static void openHllDetailPage(Activity activity, String url, String bookId, boolean isFirst, int readingType, String appointId, int courseType){
        // Packs the route path and arguments for PageRouterUtil. checkAndOpenHll maps its
        // teachType to readingType and its courseId to appointId.
        H5Params h5Params = new H5Params();
        h5Params.routePath = "/coursedetail/HLLDetailService";
        h5Params.url = url;
        h5Params.bookId = bookId;
        h5Params.isFirst = isFirst;
        h5Params.readingType = readingType;
        h5Params.appointId = appointId;
        h5Params.courseType = courseType;

        PageRouterUtil.openWebPage(activity, h5Params);
    }
}
