/*
 * Shows unit-level study material: it fetches the list of levels, loads the units of one level,
 * builds their rows in code, and opens each item as a video, a PDF or a web page. loadData
 * requests the levels, marks new ones with a tag, and calls getUnitInfo for the first level.
 * getUnitInfo requests that level's units and hands them to showUnitInfo, which fills llContainer
 * with title, divider and item rows. A click on the level bar opens a wheel popup whose confirm
 * button calls getUnitInfo with the chosen index. mUnits and mCurrentItem are shared by these
 * paths, and the lifecycle, key and touch overrides wrap the superclass calls in the monitoring
 * agent's hooks.
 */
package com.gardenor.account.user;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.account.R;
import com.gardenor.account.bean.UnitInfo;
import com.gardenor.account.bean.UnitItem;
import com.gardenor.account.bean.UnitItemBean;
import com.gardenor.account.bean.UnitItemInfo;
import com.gardenor.account.bean.UnitListBean;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.oldui.BaseLifecycleActivity;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.wheel.WheelView;

import network.callback.FastBaseRespCallback;
import network.callback.ParsedCallback;
import app.api.ApiResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through the router path below; as a TaskCallback its onPostExecute does nothing but stop
 * the loading animation.
 */
@NBSInstrumented
@Route(path = "/account/UnitKnowledge")
public class UnitKnowledgeActivity extends BaseLifecycleActivity implements AsyncTaskBase.TaskCallback {

    /**
     * Created on the first opening of the level picker and reused after that; wheelView, vFill and
     * llContent are looked up from its content view at the same moment and stay null until then.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout llUnitLevel, llContainer, llContent;
    private TextView tvUnitName;
    private ScrollView scrollView;

    /**
     * Levels from the last successful getLevels response, in server order; wheel positions and
     * getUnitInfo positions index into this list. It is null until that response arrives.
     */
    private List<UnitInfo> mUnits;

    private static final int GET_UNIT_INFO = 101;
    private static final int GET_UNIT_ITEM_INFO = 102;

    /**
     * Compared with UnitItem.type to pick an item's icon and what a click opens; any other value
     * gets the PDF icon and opens nothing, but its click is still logged.
     */
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_PDF = 2;
    private static final int TYPE_H5 = 3;

    /**
     * Index into mUnits of the level shown or being loaded; -1 means none, so any position passes
     * the change check in getUnitInfo.
     */
    private int mCurrentItem = -1;

    private WheelView wheelView;
    private View vFill;
    private String mCurrentText;

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setLayout() {
        setContentView(initLayout(R.layout.activity_unit_knowledge));
    }

    @Override
    public void init() {
        super.init();
        llUnitLevel = (LinearLayout) findViewById(R.id.ll_unit_level);
        tvUnitName = (TextView) findViewById(R.id.tv_unit_name);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        // Item rows built later also send their clicks to onClick, which tells them apart from
        // this bar by their tag.
        llUnitLevel.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        initTitle(getRString("tab_account_unit_tag"));
    }

    @Override
    public void loadData() {
        super.loadData();
        // The animation is stopped in both callbacks below and also in onPostExecute.
        startLoadingAnim();
        postRequest(ApiConfig.baseUrl + "/UnitKnowledge/getLevels", null, new FastBaseRespCallback<FastBaseResp<UnitListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<UnitListBean> response) {
                stopLoadingAnim();
                if (!response.isSuccessful()) {
                    showDefaultErrorHint();
                    return;
                }
                UnitListBean unitListBean = response.res;
                mUnits = unitListBean.levels;
                if (mUnits == null || mUnits.size() == 0) {
                    showErrorHint(ResourceUtil.getLocalizedString("tab_square_empty"), R.drawable.icon_empty_content);
                    return;
                }
                // The tag is appended to the stored level text itself, so the level bar and the
                // wheel entries both show it.
                for (UnitInfo unitInfo : mUnits) {
                    if (unitInfo.showNewTag) {
                        unitInfo.content += newTag();
                    }
                }
                // Resetting to -1 lets getUnitInfo(0) pass its change check even when level 0 was
                // shown before a refresh, and keeps it from opening the progress dialog while the
                // loading animation covers the first load.
                mCurrentItem = -1;
                getUnitInfo(0);
            }

            @Override
            public void onErrorBiz(int i, String s) {
                stopLoadingAnim();
                showDefaultErrorHint();
            }
        });
    }

    /**
     * The tag that loadData appends to a new level's text and getUnitInfo colours.
     */
    private String newTag() {
        // If the localized word has 3 characters, the tag is 5 characters long, and that is the
        // count getUnitInfo colours at the end of the level text.
        return "(" + getRString("xml_account_new") + ")";
    }

    /**
     * Shows the level at position in the bar and requests its units; it does nothing when that
     * level is already current, when levels are not loaded, or when position is past the end of
     * mUnits. Callers pass 0 or the wheel's index, so position is non-negative.
     */
    private void getUnitInfo(int position) {
        if (mCurrentItem != position && mUnits != null && position < mUnits.size()) {
            UnitInfo unitInfo = mUnits.get(position);
            if (!unitInfo.showNewTag) {
                tvUnitName.setText(unitInfo.content);
            } else {
                SpannableString ss = new SpannableString(unitInfo.content);
                try {
                    // The span colours the trailing characters that make up the tag appended in
                    // loadData. If the text is shorter, setSpan throws, the exception
                    // is caught, and the text is shown without colour.
                    int tagLength = newTag().length();
                    ss.setSpan(new ForegroundColorSpan(0xFFFE5A5B), (unitInfo.content.length() - tagLength), unitInfo.content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tvUnitName.setText(ss);
            }
            // The dialog appears only when switching away from a loaded level; on the first load
            // mCurrentItem is still -1.
            if (mCurrentItem >= 0) {
                PromptManager.showProgressDialog(this);
            }

            // The level becomes current before the response arrives. A failed request clears the
            // current level, so choosing the same level again resends it.
            mCurrentItem = position;

            Map<String, String> map = new HashMap<>();
            map.put("levelId", unitInfo.id);
            postRequest(ApiConfig.baseUrl + "/UnitKnowledge/getLevelUnit", map, new ParsedCallback<ApiResponse<UnitItemBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<UnitItemBean> response) {
                    PromptManager.closeProgressDialog();
                    // Old rows are removed before the success check, so a business failure leaves
                    // the list empty and shows the server's message.
                    llContainer.removeAllViews();
                    if (!response.isSuccess()) {
                        PromptManager.showToast(response.message);
                        return;
                    }
                    UnitItemBean unitItemBean = response.data;
                    showUnitInfo(unitItemBean);
                }

                @Override
                public void onErrorBiz(int i, String s) {
                    PromptManager.closeProgressDialog();
                    mCurrentItem = -1;
                    PromptManager.showToast(getRString("net_error_again"));
                }
            });
        }
    }

    /**
     * Appends rows to llContainer, which the caller has emptied; null data adds nothing, and a
     * bean without groups only shows a toast.
     */
    private void showUnitInfo(UnitItemBean unitItemBean) {
        if (unitItemBean == null) {
            return;
        }
        List<UnitItemInfo> itemInfos = unitItemBean.items;
        if (itemInfos == null || itemInfos.size() == 0) {
            PromptManager.showToast(getRString("common_page_empty_content"));
            return;
        }

        // shared by title rows and item rows
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(50));
        params.gravity = Gravity.CENTER_VERTICAL;

        // Full width and half a dip tall, indented 15dp at the start to line up with the title
        // text padding.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(0.5F));

        int dividerMarginStart = DensityUtil.dipToPx(15);

        dividerParams.setMargins(dividerMarginStart, 0, 0, 0);
        // The start margin is set as well so the indent follows the layout direction in
        // right-to-left locales.
        dividerParams.setMarginStart(dividerMarginStart);

        // Each group adds a title row, then its items with a divider between neighbours and none
        // before the first; a group with two items gives title, item, divider, item. Null groups
        // are skipped with no title.
        for (int i = 0; i < unitItemBean.items.size(); i++) {
            UnitItemInfo itemInfo = unitItemBean.items.get(i);
            if (itemInfo == null) {
                continue;
            }
            llContainer.addView(createUnitTitleView(itemInfo.name), params);
            List<UnitItem> unitItems = itemInfo.items;
            if (unitItems != null && unitItems.size() > 0) {
                for (int i1 = 0; i1 < itemInfo.items.size(); i1++) {
                    if (i1 > 0) {
                        llContainer.addView(createDividerView(), dividerParams);
                    }
                    View itemView = createUnitItemView(itemInfo.items.get(i1));
                    if (itemView != null) {
                        llContainer.addView(itemView, params);
                    }
                }
            }
        }
    }

    /**
     * Grey section header with 15dp start and end padding; its 50dp height comes from the params
     * that showUnitInfo passes.
     */
    private View createUnitTitleView(String name) {
        BaseTextView titleView = new BaseTextView(this);
        titleView.setPaddingRelative(DensityUtil.dipToPx(15), 0, DensityUtil.dipToPx(15), 0);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setBackgroundColor(getResources().getColor(R.color.color_ececec));
        titleView.setText(name);
        titleView.setTextColor(getResources().getColor(R.color.color_666666));
        return titleView;
    }


    /**
     * Builds one clickable row: a type icon, a one-line name cut with an ellipsis, and a right
     * arrow. The item is stored as the row's tag so onClick can find it; a null item gives null,
     * which showUnitInfo skips.
     */
    private View createUnitItemView(UnitItem item) {
        if (item == null) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        linearLayout.setPaddingRelative(DensityUtil.dipToPx(10), 0, DensityUtil.dipToPx(15), 0);

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(this);
        if (item.type == TYPE_VIDEO) {  /* 类型*/
            imageView.setImageResource(R.drawable.ic_video);
        } else {
            imageView.setImageResource(R.drawable.ic_homework_pdf);
        }
        linearLayout.addView(imageView, iconParams);

        BaseTextView itemTextView = new BaseTextView(this);
        itemTextView.setText(item.name);
        itemTextView.setTextColor(getResources().getColor(R.color.color_1E1E1E));
        itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        itemTextView.setMaxLines(1);
        itemTextView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the name take the space left between the two icons, which keeps the arrow
        // at the row's end.
        textParams.weight = 1;
        int margin = DensityUtil.dipToPx(10);
        textParams.setMargins(margin, 0, 0, 0);
        textParams.setMarginStart(margin);
        linearLayout.addView(itemTextView, textParams);

        ImageView rightArrow = new ImageView(this);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightArrow.setImageResource(R.drawable.ic_right_gray);
        linearLayout.addView(rightArrow, arrowParams);
        linearLayout.setTag(item);
        linearLayout.setOnClickListener(this);
        return linearLayout;
    }

    /**
     * 分割线
     */
    private View createDividerView() {
        View divider = new View(this);
        divider.setPaddingRelative(DensityUtil.dipToPx(15), 0, 0, 0);
        // Only the background colour is drawn, filling the size and margins given by dividerParams
        // in showUnitInfo.
        divider.setBackgroundColor(getResources().getColor(R.color.color_ececec));
        return divider;
    }


    @Override
    public void onPostExecute(Object result, int requestId) {
        // The result is ignored; once the activity is finishing, the animation is left as it is.
        if (isFinishing()) {
            return;
        }
        stopLoadingAnim();
    }

    @Override
    protected void refresh() {
        // Reloads the level list from the start, which also reloads the units of level 0.
        loadData();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        // The tag test runs first because only rows built by createUnitItemView carry a UnitItem
        // tag; the instanceof check also rules out null.
        if (v.getTag() != null && v.getTag() instanceof UnitItem) {
            UnitItem unitItem = (UnitItem) v.getTag();
            performOnclickEvent(unitItem);
        } else if (v == llUnitLevel) {
            showChooseUnitDialog();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void performOnclickEvent(UnitItem item) {
        if (item == null) {
            return;
        }
        // PDF items pass value as the download URL with an event name built from the item id; H5
        // items pass value as the page URL.
        if (item.type == TYPE_VIDEO) {   /* video */
            PageRouterUtil.openVideoActivity(this, item.videoUrl, item.name);
        } else if (item.type == TYPE_PDF) { /* pdf */
            ARouter.getInstance().build("/coursedetail/OpenPdf")
                    .withString("downUrl", item.value)
                    .withString("key_title", ResourceUtil.getLocalizedString("account_unit_knowledge_test_title"))
                    .withString("eventName", "PG_Unit_Test_PDF_" + item.id)
                    .navigation(this);
        } else if (item.type == TYPE_H5) {
            // Without a network the H5 branch returns early, so neither its click event nor the
            // page view event below is sent.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                PromptManager.showToast(getRString("net_error_again"));
                return;
            }
            DataCollect.onClickEvent(this, "CK_Unit_report_" + item.id);
            H5Params h5 = new H5Params();
            h5.url = item.value;
            h5.title = "";
            h5.addShareParamOnEntry = true;
            PageRouterUtil.openWebPage(this, h5);
        }

        // Sent after every other branch, including item types that open nothing.
        Map<String, String> map = new HashMap<>(1);
        map.put("id", item.id);
        DataCollect.onPvEvent(this, "CK_ACCOUNT_UNIT", map);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        DataCollect.onPvEvent(this, "PG_Unit_knowledge_list");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    private void showChooseUnitDialog() {
        // The picker needs loaded levels, because its wheel is filled from mUnits.
        if (mUnits == null || mUnits.size() == 0) {
            return;
        }
        if (mPopupWindow == null) {
            View view = View.inflate(this, R.layout.ui_choose_unit_level, null);
            View view1 = view.findViewById(R.id.tv_select_level);
            ResourceUtil.setText(view1, "account_xml_select_level");
            mPopupWindow = new PopupWindow(this);
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The height is the screen's long side and clipping is off, so the window is not
            // clipped to the screen bounds and can cover it fully.
            mPopupWindow.setHeight((int) AppDeviceInfo.screenLongSide);
            // A background drawable together with focusable and outside-touchable settings lets a
            // touch outside the popup dismiss it.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setContentView(view);
            mPopupWindow.setClippingEnabled(false);
            view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The wheel index matches the mUnits index because the adapter is built from
                    // mUnits in order; getUnitInfo ignores it when it equals the current level.
                    int currentItem = wheelView.getCurrentItem();
                    getUnitInfo(currentItem);
                    mPopupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            // A tap on this area closes the picker without changing the level.
            vFill = view.findViewById(R.id.v_fill);
            vFill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    mPopupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            wheelView = (WheelView) view.findViewById(R.id.wheel_view);
            wheelView.setCyclic(false);
            wheelView.setVisibleItems(5);
            wheelView.setCenterDrawable(getResources().getDrawable(R.drawable.wheel_center_drawable));
            wheelView.setTextColors(getResources().getColor(R.color.color_1E1E1E), 0x88888888);
            com.gardenor.basiclib.widget.wheel.WheelViewAdapter wheelViewAdapter = getWheelViewAdapter();
            wheelView.setAdapter(wheelViewAdapter);
        }
        // The entry animations run on each show, since the same popup is reused.
        mPopupWindow.showAtLocation(scrollView, Gravity.TOP, 0, 0);
        vFill.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_yiyue));
        llContent.startAnimation(AnimationUtils.loadAnimation(this, R.anim.push_bottom_in_yiyue));
    }


    /**
     * One menu entry per level in mUnits order, using the level text with any new tag. It is
     * called only when the popup is first built, so the wheel keeps the entries it had then.
     */
    private com.gardenor.basiclib.widget.wheel.WheelViewAdapter getWheelViewAdapter() {
        List<com.gardenor.basiclib.widget.wheel.WheelMenu> wheelMenus = new ArrayList<>();
        for (int i1 = 0; i1 < mUnits.size(); i1++) {
            com.gardenor.basiclib.widget.wheel.WheelMenu wheelMenu = new com.gardenor.basiclib.widget.wheel.WheelMenu();
            wheelMenu.text = mUnits.get(i1).content;
            wheelMenus.add(wheelMenu);
        }
        return new com.gardenor.basiclib.widget.wheel.WheelViewAdapter(wheelMenus, wheelMenus.size());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }
}
