/*
 * Shows a rounded grey card that lists pre-class notice entries, one tappable row per entry.
 * setData keeps only the ids that isSupportedItem accepts and builds a row for each with
 * createItemView. A tap on a row goes through onClick to handleItemClick, which logs an analytics
 * event and then opens a web page, the study center, a file page or the account-binding page, or
 * hands the item to ItemCallback. The isV2 flag must be set before initView runs, because initView
 * reads it to build either a ModuleTitleV2 header or a bold TextView header; setData later fills
 * whichever header exists. handleItemClick reads appointId and callback only at tap time, so
 * setAppointId and setCallback must be called before the user taps.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.view.v2.ModuleTitleV2;

import app.navigation.StudyCenterRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 上课前通知
 */
@NBSInstrumented
public class BeforeNoticeView extends LinearLayout implements View.OnClickListener {

    private TextView titleView;
    private ViewGroup contentContainer;
    private String appointId;
    private ModuleTitleV2 moduleTitle;
    /**
     * Starts at 16dp, and initView raises it to 24dp on large screens. It is used for the card's
     * own padding, the padding inside each row and the space under the title.
     */
    private int padding = DensityUtil.dipToPx(16);
    private ItemCallback callback;
    /**
     * Stays false for every constructor except the one that takes a boolean. It decides the header
     * style and which analytics events handleItemClick sends.
     */
    private boolean isV2;

    public BeforeNoticeView(Context context) {
        super(context);
        initView(context);
    }

    public BeforeNoticeView(Context context, boolean isV2) {
        super(context);
        // Field initializers run after super() and before this body, so isV2 has to be assigned
        // before initView is called. If these two lines were swapped, the old-style header would
        // be built even for V2.
        this.isV2 = isV2;
        initView(context);
    }

    public BeforeNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BeforeNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * This list of allowed ids must stay in step with getItemIcon and handleItemClick. setData
     * skips any other id, so those two switches only ever see these five.
     */
    private boolean isSupportedItem(int itemId) {
        switch (itemId) {
            case 8:// 下载必看软件、电子版
            case 3:// 课前准备
            case 18: // 课程说明
            case 19: // 微信公众号
            case 67:// 学习中心
                return true;
            default:
                return false;
        }
    }

    private TextView createItemView(ExpClassBean.BeforeClassNoticeItem item) {
        boolean isLargeScreen = DensityUtil.isLargeScreen(getContext());
        BaseTextView view = new BaseTextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        // On large screens the rows use 15dp top and bottom padding and the 24dp side padding.
        // Otherwise every side is 16dp.
        view.setPaddingRelative(padding, isLargeScreen ? DensityUtil.dipToPx(15) : padding, padding, isLargeScreen ? DensityUtil.dipToPx(15) : padding);
        view.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Every row shares this id. onClick uses the id to recognise a row, then reads the item
        // back from the tag set two lines below.
        view.setId(R.id.tag_first);
        view.setText(item.name);
        view.setTag(item);
        view.setTextColor(0xff1e1e1e);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, isLargeScreen ? 20 : 16);
        view.setOnClickListener(this);
        // An unknown id gives 0, which leaves the start drawable empty. The end of the row always
        // shows the arrow.
        int icon = getItemIcon(item.classItemId);
        view.setCompoundDrawablePadding(DensityUtil.dipToPx(isLargeScreen ? 1 : 8));
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, R.drawable.exp_course_right_arrow, 0);
        return view;
    }

    private int getItemIcon(int itemId) {
        switch (itemId) {
            case 3:// 课前准备
                return R.drawable.icon_before_class;
            case 8:// 下载必看软件、电子版
                return R.drawable.icon_ac_ipad;
            case 67:// 学习中心
                return R.drawable.icon_study_center;
            case 18: // 课程说明
                return R.drawable.icon_class_zhiling;
            case 19: // 微信公众号
                return R.drawable.icon_wechat_service;
            default:
                return 0;
        }
    }

    private void handleItemClick(ExpClassBean.BeforeClassNoticeItem item) {
        // Carries appointId, which is still null if setAppointId was never called. Each branch
        // below logs its event first and then acts. In V2 all four logging branches send one
        // shared event, with a state value from 0 to 3 that tells the items apart.
        Pair parameter = new Pair("appointment_id", appointId);
        switch (item.classItemId) {
            case 3:// 课前准备
                if (isV2) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GUIDE_A", new Pair<String, String>("state", "2"));
                } else {
                    Pair p2 = new Pair("progress", "0");
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_PREPARE", parameter, p2);
                }
                // Items 3 and 18 go to the callback only when they carry a videoUrl. Without one,
                // the tap is only logged.
                if (TextUtils.isEmpty(item.videoUrl)) {
                    return;
                }
                if (callback == null) {
                    break;
                }
                callback.onItemClick(item);
                break;
            case 8:// 下载必看软件、电子版
                if (isV2) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GUIDE_A", new Pair<String, String>("state", "0"));
                } else {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_DOWNLOAD", parameter);
                }
                H5Params params = new H5Params();
                params.url = item.url;
                params.title = item.name;
                params.addShareParamOnEntry = true;
                PageRouterUtil.openWebPage(getContext(), params);
                break;
            case 67:// 学习中心
                // subType 2 opens the file page; any other value opens the study center at
                // item.url. The page-view event uses the application context and tags the client
                // as Pad or Phone, based on screen size.
                if (item.subType == 2) {
                    FileUriUtils.openPage(getContext());
                } else {
                    StudyCenterRouter.openStudyCenter(getContext(), item.url);
                }
                Map<String, String> map = new HashMap<>();
                String clientName = DensityUtil.isLargeScreen(AppDeviceInfo.getAppContext()) ? "Pad" : "Phone";
                map.put("client_name", clientName);
                DataCollect.onPvEvent(AppDeviceInfo.getAppContext(), "CK_learning_center_download_before_class", map);
                break;
            case 18: // 课程说明
                if (isV2) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GUIDE_A", new Pair<String, String>("state", "1"));
                } else {
                    Pair p = new Pair("progress", "0");
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_INSTRUCTION", parameter, p);
                }
                if (TextUtils.isEmpty(item.videoUrl)) {
                    return;
                }
                if (callback == null) {
                    break;
                }
                callback.onItemClick(item);
                break;
            case 19: // 微信公众号
                if (isV2) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GUIDE_A", new Pair<String, String>("state", "3"));
                } else {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SRVICE_ON", parameter);
                    DataCollect.onPvEvent(getContext(), "CK_ACCOUNT_WECHAT");
                }
                PageRouterUtil.openBindingWeChatAccountActivity(getContext());
                break;
        }
    }

    private void initView(Context context) {
        //获取屏幕大小
        if (DensityUtil.isLargeScreen(context)) {
            // Padding has to be settled before the background and padding calls below, because
            // they use it.
            padding = DensityUtil.dipToPx(24);
        }
        setOrientation(VERTICAL);
        //创建drawable
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff4f4f4);
        drawable.setCornerRadius(DensityUtil.dipToPx(16));
        setBackground(drawable);
        // In V2 the card has no top padding, since the module title brings its own 50dp top
        // margin.
        setPaddingRelative(padding, isV2 ? 0 : padding, padding, 0);
        //创建
        if (isV2) {
            moduleTitle = new ModuleTitleV2(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.topMargin = DensityUtil.dipToPx(50);
            lp.bottomMargin = DensityUtil.dipToPx(20);
            moduleTitle.setLayoutParams(lp);
            moduleTitle.setId(R.id.HOME_TITLE_ID);
            addView(moduleTitle);
        } else {
            titleView = new BaseTextView(context);
            BaseTextView textView = (BaseTextView) titleView;
            FontManager.INSTANCE.updateTypeface(textView, Typeface.defaultFromStyle(Typeface.BOLD));
            titleView.setPaddingRelative(0, 0, 0, padding);
            titleView.setTextSize(18);
            titleView.setTextColor(0xff1e1e1e);
            addView(titleView);
        }
        // The row container is added after the header so rows appear under the title. Its white
        // rounded background sits on top of the grey card.
        contentContainer = new LinearLayout(context);
        ((LinearLayout) contentContainer).setOrientation(VERTICAL);
        contentContainer.setBackgroundResource(R.drawable.white_round_shape);
        addView(contentContainer);
    }

    @Override
    public void onClick(View v) {
        // Enter and exit must be called as a pair, and this method reaches exit on every path.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.tag_first) {
            ExpClassBean.BeforeClassNoticeItem item = (ExpClassBean.BeforeClassNoticeItem) v.getTag();
            handleItemClick(item);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setAppointId(String appointId) {
        this.appointId = appointId;
    }

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public void setData(ExpClassBean.BeforeClassNotice noticeBean) {
        // A null notice or an empty item list returns here, so the previous title and rows stay on
        // screen.
        if (noticeBean == null || CollectionUtils.isEmpty(noticeBean.noticeItems)) {
            return;
        }
        if (titleView != null) {
            titleView.setText(noticeBean.name);
        } else {
            if (moduleTitle != null) {
                moduleTitle.bindTitles(noticeBean.name, "", "");
            }
        }

        // Old rows are removed before the rows are rebuilt, so calling setData again replaces the
        // rows instead of adding to them.
        if (contentContainer != null) {
            contentContainer.removeAllViews();
        }
        int index = 0;
        for (ExpClassBean.BeforeClassNoticeItem temp : noticeBean.noticeItems) {
            if (!isSupportedItem(temp.classItemId)) {
                continue;
            }
            View view = createItemView(temp);
            // index counts only supported items, so the first visible row has no divider and each
            // later row gets the top-line background. Example: with ids [3, 99, 18], id 99 is
            // skipped, the row for 3 has index 0 and no line, and the row for 18 gets the line.
            if (index > 0) {
                view.setBackgroundResource(R.drawable.bg_text_with_top_line);
            }
            index ++;
            if (view == null) {
                continue;
            }
            contentContainer.addView(view);
        }
    }

    /**
     * Called only for items 3 and 18, and only when their videoUrl is not empty.
     */
    public interface ItemCallback {
        void onItemClick(ExpClassBean.BeforeClassNoticeItem item);
    }
}
