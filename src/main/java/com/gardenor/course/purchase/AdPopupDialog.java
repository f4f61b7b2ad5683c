/*
 * Shows a full-screen advertising popup in the course purchase flow and records what the user does
 * with it. The constructor decodes or loads the image, sizes the image view and wires one shared
 * click listener to the image, the cancel view and the root. Clicking the image opens the ad's
 * link and stores a click time on the ad record; any other click only logs a close. Every click
 * then dismisses the dialog. Each call to show bumps the ad record's display count and a per-day
 * display counter in shared preferences.
 */
package com.gardenor.course.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ad.data.AdDataHelper;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.LinkUtil;
import com.gardenor.community.bean.ADIndexBean;
import com.gardenor.course.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 课程购买流程中广告弹窗封装
 */
@NBSInstrumented
public class AdPopupDialog extends Dialog {
    private View cancelView;
    private ImageView imageView;
    private AdExtendBean adBean;
    private ADIndexBean indexBean;
    private Activity activity;

    /**
     * An empty imagePath returns before the layout is set, so none of the fields or views are
     * initialised. A dialog built that way still runs recordDisplay when shown.
     */
    public AdPopupDialog(Activity activity, String imagePath, AdExtendBean adBean, ADIndexBean indexBean) {
        super(activity, R.style.hint_dialog);
        if(TextUtils.isEmpty(imagePath)){
            return;
        }
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(imagePath);
        this.adBean = adBean;
        this.indexBean = indexBean;
        this.activity = activity;
        this.setCancelable(true);
        this.setContentView(R.layout.purchase_hint_dlg_layout);

        imageView = (ImageView) findViewById(R.id.img);
        cancelView = findViewById(R.id.cancel);

        // Width is 0.798 of the screen's short side and height is 4/3 of that width. For a short
        // side of 1080 the width is (int) 861.84 = 861 and the height is (int) 1148.0 = 1148.
        int width = (int) AppDeviceInfo.screenShortSide;
        width = (int) (width * 0.798f);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = (int) (width * (4f / 3f));
        imageView.setLayoutParams(params);

        // GIF paths go through Glide so they animate. Any other path shows the bitmap decoded
        // above.
        if(imagePath.endsWith(".gif"))
            Glide.with(activity).asGif().load(imagePath)
                .into(imageView);
        else
            imageView.setImageBitmap(bitmap);

        // clickListener is an instance field initialiser, so it has already run by the time the
        // constructor body reaches here and is not null.
        imageView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
        this.findViewById(R.id.root).setOnClickListener(clickListener);
    }

    /**
     * 设置图片点击监听
     */
    public void setImageClickListener(View.OnClickListener clickListener){
        // This replaces the shared listener on the image only. Image clicks then no longer log,
        // open the link or dismiss unless the new listener does so. Call it only after a
        // constructor that got a non-empty path, since imageView is set only then.
        imageView.setOnClickListener(clickListener);
    }

    /**
     * One listener for all three views; it branches on the clicked view's id.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v);
            // Only the image counts as an ad click. The cancel view and the root both fall through
            // to the close branch.
            if(v.getId() == R.id.img){
                //广告点击日志
                MobclickAgent.onEvent(activity.getApplicationContext(), "Salpopclick");
                // Navigation and the click event need a non-empty link. The analytics event above
                // and the click-date update below run even without one.
                if (adBean != null && !TextUtils.isEmpty(adBean.link)) {
                    String link = adBean.link;
                    // Links with this scheme prefix are routed in-app after LinkUtil strips the
                    // scheme. Every other link opens as a web page titled with the ad's title.
                    if (link.startsWith("51talk://")) {
                        PageRouterUtil.openPostDetail(LinkUtil.removeScheme(link));
                    } else {
                        H5Params params = new H5Params();
                        params.url = adBean.link;
                        params.title = adBean.title;
                        params.addShareParamOnEntry = true;
                        PageRouterUtil.openWebPage(activity, params);
                    }

                    DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_APP_POPUP_HOME", Pair.create("test", adBean.abtest+""), Pair.create("advertising_id", adBean.id+""));
                }

                // Stores the click time on the ad record through AdDataHelper.
                if(indexBean != null) {
                    AdDataHelper dataHelper = new AdDataHelper();
                    indexBean.setClickDate(System.currentTimeMillis());
                    dataHelper.updateAd(indexBean);
                }
            } else {
                // Close events send empty strings for both values when adBean is null.
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_APP_POPUP_CLOSE", Pair.create("test", (adBean!=null ? adBean.abtest+"" : "")), Pair.create("advertising_id", adBean!=null ? adBean.id : ""));
            }

            // Runs for every click, so each tap on image, cancel or background closes the dialog.
            dismiss();
            NBSActionInstrumentation.onClickEventExit();
        }
    };

    /**
     * The counter key is the day as yyyyMMdd, then "-", GlobalParams.lastMessage and "-new-logic".
     * The count therefore starts over each day and is kept separately for each lastMessage value.
     */
    private void recordDisplay(ADIndexBean indexBean) {
        long time = System.currentTimeMillis();
        String dateTime = "";
        try {
            dateTime = DateTimeUtils2.formatTimestamp(time, "yyyyMMdd");
        } catch (Exception e) {
        }
        // If formatting throws or yields an empty string, nothing is recorded. That includes the
        // update to indexBean below.
        if (TextUtils.isEmpty(dateTime)) {
            return;
        }
        String key = dateTime + "-" + GlobalParams.lastMessage + "-new-logic";
        if(indexBean != null) {
            AdDataHelper dataHelper = new AdDataHelper();
            indexBean.setDisplayTimes(indexBean.getDisplayTimes() + 1);
            indexBean.setLastShowTime(System.currentTimeMillis());
            dataHelper.updateAd(indexBean);
        }
        // Increments whatever SpUtil.getInt returns for the key in the "config" store.
        int display = SpUtil.getInt("config", key);
        SpUtil.putInt("config", key, display + 1);
    }

    /**
     * The display is recorded after super.show(), once per call. Showing the same dialog twice
     * counts twice.
     */
    @Override
    public void show() {
        super.show();
        recordDisplay(indexBean);
    }
}
