/*
 * Shows a full-screen filter panel that slides up over an activity and swallows all touches
 * beneath it. The panel has a date row plus one tag group for each option param loaded from the
 * server. Selections gather in filterParams: "date" maps to comma-joined date_time values, and
 * each param key maps to the joined values of its chosen tags. OK sends that map to
 * FilterBackListener and slides the panel away, while reset restores the defaults. Options load at
 * construction and on each showIn, unless the time-zone offset is the same as at the last request
 * that did not fail. The first two children of contentView are fixed, and option groups are
 * appended after them.
 */
package com.gardenor.openclass.school.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ChooseTimeTipUtils;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.RtlUtils;
import com.gardenor.classroom.R;
import com.gardenor.openclass.bean.OpenClassOptions;
import com.gardenor.openclass.bean.OpenClassOptions.DateModel;
import com.gardenor.openclass.bean.OpenClassOptions.ParamsModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import network.callback.FastBaseRespCallback;

@NBSInstrumented
public class OpenClassFilterView extends FrameLayout implements View.OnClickListener {

    private ViewGroup contentView;
    private OpenClassDateFilterView dateView;
    private TextView tipView;
    private View statusBarPlaceholder;
    private FilterBackListener callback;
    private AbsLifecycleFragment fragment;

    public interface FilterBackListener {
        void onFilterBack(Map<String, String> params);
    }

    public OpenClassFilterView(@NonNull Context context, FilterBackListener callback, AbsLifecycleFragment fragment) {
        super(context);
        this.callback = callback;
        this.fragment = fragment;
        initViews(context);
        setupDateListener();
    }

    /**
     * This public map is handed directly to the callback. A param key appears only after one of
     * its tags is clicked, so the preselected first tag adds nothing to it on its own.
     */
    public Map<String, String> filterParams = new HashMap<>();
    /**
     * Inflates one titled tag group for each ParamsModel and appends it after the fixed children.
     * Each group allows at most one selected tag, with tag 0 preselected as the default.
     */
    private void addParamCells(List<ParamsModel> models) {
        for (int i = 0, size = models.size(); i < size; i++) {
            ParamsModel paramsModel = models.get(i);
            // 添加选项
            View view = LayoutInflater.from(getContext()).inflate(R.layout.cell_openclass_search_options, contentView, false);
            TextView tvTitle = view.findViewById(R.id.tv_option_title);
            TagFlowLayout tagView = view.findViewById(R.id.tea_type_tags);
            ParamTagAdapter adapter = new ParamTagAdapter(paramsModel.list);
            RtlUtils.flipViewIfRtl(tagView);
            tagView.setMaxSelectCount(1);
            tagView.setAdapter(adapter);
            adapter.setSelectedList(0);
            tvTitle.setText(paramsModel.title);
            tagView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Set<Integer> selectedList = tagView.getSelectedList();
                    // Tag 0 acts as the default and excludes the others. Picking it leaves only
                    // index 0, and picking any other tag drops index 0.
                    if (position == 0) { // 选中第一项时清除其它选中
                        selectedList.clear();
                        selectedList.add(0);
                    } else {
                        selectedList.remove(0);
                    }
                    adapter.setSelectedList(selectedList);
                    // Joins the values of the selected tags with commas, in set iteration order.
                    // For example, {2} gives the value of item 2, while {1,3} gives "v1,v3". An
                    // empty selection stores an empty string.
                    int k = 0;
                    StringBuilder selectGroup = new StringBuilder();
                    for (Iterator<Integer> iterator = selectedList.iterator(); iterator.hasNext(); ) {
                        selectGroup.append(paramsModel.list.get(iterator.next()).value);
                        if (k < selectedList.size() - 1) {
                            selectGroup.append(",");
                        }
                        k++;
                    }
                    filterParams.put(paramsModel.param, selectGroup.toString());
                    return true;
                }
            });
            contentView.addView(view);
        }
    }

    private void hideLoading() {
        if (fragment != null) {
            fragment.hidePageLoading();
        }
    }

    /**
     * Requests once per time-zone offset. lastRequestTime holds the offset of the last request, or
     * -1 before any and after a failed one, and a changed offset triggers a reload.
     */
    private void loadOptions() {
        long offsetSeconds = TimeZoneUtils.getOffsetSeconds();
        if (lastRequestTime != -1 && lastRequestTime == offsetSeconds) {
            return;
        }
        if (fragment != null) {
            fragment.hidePageLoading();
            fragment.showPageLoading();
        }
        // Recorded before the response arrives, so a second call during the request is skipped.
        lastRequestTime = offsetSeconds;
        HttpClientManager.newParamRequest(ApiConfig.apiHost + "/OpenClass/getSearchOptions")
                .addParam("userId", GlobalParams.lastMessage)
                .execute(new FastBaseRespCallback<FastBaseResp<OpenClassOptions>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<OpenClassOptions> resp) {
                        hideLoading();
                        dateView.setTimeData(resp.res.options.dates);
                        // Walks backwards down to index 2, so each removal shifts only indices
                        // already visited. Only children that contain a tag group are removed,
                        // which keeps the fixed children.
                        for (int i = contentView.getChildCount() - 1; i >= 2; i--) {
                            if (contentView.getChildAt(i).findViewById(R.id.tea_type_tags) != null) {
                                contentView.removeViewAt(i);
                            }
                        }
                        addParamCells(resp.res.options.params);
                    }

                    @Override
                    public void onErrorBiz(int errCode, String errMsg) {
                        hideLoading();
                        // Reset so that the next showIn sends the request again.
                        lastRequestTime = -1;
                    }
                });
    }

    private long lastRequestTime = -1;

    private void initViews(Context context) {
        setBackgroundColor(Color.WHITE);
        // Inflates the layout with this view as its parent, so the lookups below search its
        // children.
        inflate(context, R.layout.view_filter_openclass, this);
        contentView = findViewById(R.id.content_view);
        dateView = findViewById(R.id.dateView);
        tipView = findViewById(R.id.mTvTip);
        statusBarPlaceholder = findViewById(R.id.view_status_bar_placeholder);
        findViewById(R.id.btn_close_filter).setOnClickListener(this);
        View tvReset = findViewById(R.id.tv_reset);
        tvReset.setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);

        showTip();

        ResourceUtil.setText(findViewById(R.id.tv_class_time), "tab_select_class_time");
        ResourceUtil.setText(tvReset, "tab_select_reset");
        ResourceUtil.setText(findViewById(R.id.tv_ok), "common_dialog_confirm_btn");
    }

    /**
     * Starts the first options load. It then maps date selections into filterParams under the key
     * "date".
     */
    private void setupDateListener() {
        // 点击添加data listener
        loadOptions();
        dateView.setSelectChangeListener(new OpenClassDateFilterView.SelectChangeListener() {
            @Override
            public void onSelectChanged(Set<Integer> positions) {
                // An empty selection removes the key. Otherwise the date_time values of the
                // selected positions are joined with commas, for example positions {0,2} give
                // "d0,d2" in set order.
                if (positions.isEmpty()) {
                    filterParams.remove("date");
                } else {
                    StringBuilder selectDates = new StringBuilder();
                    int k = 0;
                    List<DateModel> timeData = dateView.getTimeData();
                    for (Iterator<Integer> iterator = positions.iterator(); iterator.hasNext(); ) {
                        selectDates.append(timeData.get(iterator.next()).date_time);
                        if (k < positions.size() - 1) {
                            selectDates.append(",");
                        }
                        k++;
                    }
                    filterParams.put("date", selectDates.toString());
                }
            }
        });
    }

    private static class ParamTagAdapter extends TagAdapter<OpenClassOptions.ParamItemModel> {

        public ParamTagAdapter(List<OpenClassOptions.ParamItemModel> list) {
            super(list);
        }

        @Override
        public View getView(FlowLayout parent, int position, OpenClassOptions.ParamItemModel itemModel) {
            Context context = parent.getContext();
            // Arabic uses the RTL item layout, and the text view is also flipped when RTL applies.
            int layout = GlobalParams.isArabic() ? R.layout.call_back_item_rtl : R.layout.call_back_item;
            TextView tvCallback = (TextView) LayoutInflater.from(context).inflate(layout, parent, false);
            tvCallback.setText(itemModel.show_name);
            RtlUtils.flipViewIfRtl(tvCallback);
            return tvCallback;
        }
    }

    /**
     * Starts at index 2 to skip the fixed children, and sets every tag group back to tag 0 alone.
     * It then clears the whole map and the date row. The date listener is not fired, so nothing
     * re-adds "date".
     */
    private void resetFilters() {
        // 重置数据
        int childCount = contentView.getChildCount();
        for (int i = 2; i < childCount; i++) {
            View optionLayout = contentView.getChildAt(i);
            TagFlowLayout tagView = optionLayout.findViewById(R.id.tea_type_tags);
            if (tagView != null) {
                Set<Integer> selectedList = tagView.getSelectedList();
                selectedList.clear();
                selectedList.add(0);
                TagAdapter<OpenClassOptions.ParamItemModel> adapter = tagView.getAdapter();
                adapter.setSelectedList(selectedList);
            }
        }
        filterParams.clear();
        dateView.clearSelection();
    }

    /**
     * Visibility is only ever set to VISIBLE here, never back to hidden. The tip text is refreshed
     * on each call.
     */
    private void showTip() {
        if (!TextUtils.isEmpty(ChooseTimeTipUtils.getChooseTimeTip())) {
            tipView.setVisibility(VISIBLE);
            tipView.setText(ChooseTimeTipUtils.getChooseTimeTip());
        }
    }

    /**
     * Set by the attach and detach callbacks below.
     */
    public boolean attached;

    /**
     * Needs an Activity as the context. The panel slides down by the screen height over 200 ms,
     * and only then is it removed from the window's decor view.
     */
    public void dismiss() {
        Activity ctx = (Activity) getContext();
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        animate().translationY(dm.heightPixels)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ViewGroup decorView = (ViewGroup) ctx.getWindow().getDecorView();
                        decorView.removeView(OpenClassFilterView.this);
                    }
                })
                .start();
    }

    public boolean isAttached() {
        return attached;
    }

    /**
     * Detaches from any earlier parent first, because addView rejects a view that already has one.
     * The panel is given the screen height, placed just below the screen and slid to 0.
     * setListener(null) clears the removal listener left by dismiss on the shared animator, which
     * would otherwise remove the panel when this slide-in ends.
     */
    public void showIn(ViewGroup contentView) {
        Activity ctx = (Activity) getContext();
        EdgeToEdgeUtil.setStatusBarPlaceholderHeight(ctx, statusBarPlaceholder);
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        contentView.addView(this, layoutParams);
        setTranslationY(dm.heightPixels);
        animate().translationY(0).setDuration(200).setListener(null).start();
        loadOptions();
        showTip();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 该布局的表现就是一个蒙层以下控件不可点击
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls bracket every click for the instrumentation agent.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        if (id == R.id.btn_close_filter) {
            dismiss();
        } else if (id == R.id.tv_reset) {
            resetFilters();
        } else if (id == R.id.tv_ok) {
            DataCollect.onClickEvent(getContext(), "CK_PUBLIC_CLASSFILTER_CONFIRM");

            // The callback gets the live filterParams, so later edits made here also show up in
            // the map it holds.
            dismiss();
            if (callback != null) {
                callback.onFilterBack(filterParams);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
