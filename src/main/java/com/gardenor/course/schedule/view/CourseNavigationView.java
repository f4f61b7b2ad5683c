/*
 * Builds a vertical block of optional banners followed by a white grid of up to eight quick-entry
 * cells, rebuilt from scratch on each setData call. setData clears the layout, adds the banner
 * view, then a table and a spacer, then one or two rows of cells made by createNavigationCell.
 * Each cell carries its navigation item as a tag and the shared id tag_first. The single onClick
 * handler reads that item back and dispatches by its type to a web page, a video, or handleUrl,
 * which routes a scheme link to a page.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.LinkUtil;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.course.R;
import com.gardenor.course.bean.ExpClassBanner;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class CourseNavigationView extends LinearLayout implements View.OnClickListener {
    /**
     * Height of the spacer added under the table, converted once from 16dp when the class is
     * loaded.
     */
    private static final int cellSpacing = ScreenUtils.dipToPx(16.0F);

    /**
     * tableLayout and dividerView are created on first use and reused across setData calls. Reuse
     * works because setData removes all children first, so neither still has a parent when it is
     * re-added.
     */
    private TableLayout tableLayout;
    private View dividerView;

    public CourseNavigationView(Context context) {
        super(context);
        initOrientation(context);
    }

    public CourseNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation(context);
    }

    public CourseNavigationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation(context);
    }

    /**
     * Created lazily and reused like the table. Its 16dp top padding is set only when it is first
     * built.
     */
    private CourseBannerView bannerView;

    private void showBanners(List<AdExtendBean> bannerInfoList) {
        // A null or empty banner list adds nothing, so a banner from an earlier call stays
        // detached after setData's removeAllViews.
        if (CollectionUtils.isEmpty(bannerInfoList)) {
            return;
        }
        if (bannerView == null) {
            bannerView = new CourseBannerView(getContext());
            bannerView.setPaddingRelative(bannerView.getPaddingLeft(),
                    ScreenUtils.dipToPx(16.0F), bannerView.getPaddingRight(), bannerView.getPaddingBottom());
        }
        // The ad beans are copied into a list of the banner widget's item type; addAll compiles
        // because AdExtendBean is a BannerItem2.
        List<AutoScrollViewBanner.BannerItem2> bannerItemList = new ArrayList<>(bannerInfoList.size());
        bannerItemList.addAll(bannerInfoList);

        bannerView.setItemList(bannerItemList);
        this.addView(bannerView);
    }

    private View createNavigationCell(ExpClassBanner.Navigation item) {
        // Inflated with no parent, so the TableRow.LayoutParams passed by setData decide the
        // cell's size rather than the layout root's own attributes.
        View container = LayoutInflater.from(getContext()).inflate(R.layout.view_school_top_cell, null);
        container.setOnClickListener(this);
        container.setTag(item);
        // The fixed id lets onClick recognise any cell, and the tag tells it which item was
        // tapped.
        container.setId(R.id.tag_first);

        ImageView ivSchoolCellIcon = (ImageView) container.findViewById(R.id.iv_school_cell_icon);
        ImageLoader.getInstance().displayImage(item.thumbImg,
                ivSchoolCellIcon, PromptManager.getCustomImageOptions(R.drawable.test_course_cell_default, R.drawable.test_course_cell_default, 0));
        TextView tvSchoolCellName = (TextView) container.findViewById(R.id.tv_school_cell_name);
        tvSchoolCellName.setText(item.title);

        return container;
    }

    private void initOrientation(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    private void handleUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Links in the app's own scheme skip the parser and open a post directly, using the rest
        // of the link once the scheme is removed.
        if (url.startsWith("51talk://")) {// 51talk://postdetail/932
            PageRouterUtil.openPostDetail(LinkUtil.removeScheme(url));
            return;
        }
        SchemeUrlParser parser = new SchemeUrlParser(url);
        // Two independent switches follow: the first acts on the parsed action type, the second on
        // the HTTP action type. Both run for the same URL, so one link can trigger an action from
        // each.
        int actionType = parser.getActionType();
        switch (actionType) {
            case 3:// 帖子详情
                // Query parameters must be parsed before getQueryParamFromList can return them.
                parser.parseQueryList();
                String postId = parser.getQueryParamFromList("postId");
                PageRouterUtil.openPostDetail(postId);
                break;
            case 6:// 公开课详情
                parser.parseQueryList();
                String classId = parser.getQueryParamFromList("classId");
                PageRouterUtil.getAppService().startOpenClass(getContext(), classId);
                break;
            case 22:
                ARouter.getInstance().build("/account/CyveNix").navigation();
                break;
        }
        switch (parser.getHttpActionType()) {
            case 17:
                PageRouterUtil.openTeacherRecList(getContext());
                break;
            case 18:
                PageRouterUtil.openCourseHistory(getContext());
                break;
            case 19:
                PageRouterUtil.openMagicTaskActivity(getContext());
                DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "CK_MAGIC_TASK");
                break;
            case 20:
                ARouter.getInstance().build("/account/UnitKnowledge").navigation();
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.tag_first) {
            ExpClassBanner.Navigation d = (ExpClassBanner.Navigation) v.getTag();
            if (d == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The tap is logged with the item id before dispatch, even when the type matches none
            // of the three branches.
            DataCollect.onClickEvent(getContext(), "CK_SHOUYE_FASTENTRANCE", Pair.create("id", d.id));
            if (TextUtils.equals(d.type, "1")) {
                PageRouterUtil.openWebPage(getContext(), d.url, "");
            } else if (TextUtils.equals(d.type, "2")) {
                // A video item plays videoUrl when present and falls back to url.
                PageRouterUtil.openVideoActivity(getContext(), !TextUtils.isEmpty(d.videoUrl) ? d.videoUrl : d.url, d.title);
            } else if (TextUtils.equals(d.type, "3")) {
                handleUrl(d.url);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(ExpClassBanner data) {
        if (data == null) {
            return;
        }

        // Clearing first makes repeated calls rebuild the same structure and frees the reused
        // banner, table and spacer for re-adding.
        removeAllViews();
        showBanners(data.banners);

        List<ExpClassBanner.Navigation> dataList = data.adList;
        int dataSize = dataList == null ? 0 : dataList.size();
        // With no navigation items only the banner is shown, and no table or spacer is added.
        if (dataSize == 0) {
            return;
        }

        if (tableLayout == null) {
            tableLayout = new TableLayout(getContext());
            tableLayout.setBackgroundColor(Color.WHITE);
            tableLayout.setStretchAllColumns(true);

            tableLayout.setPaddingRelative(ScreenUtils.dipToPx(5.0F), 0, ScreenUtils.dipToPx(5.0F), 0);
        } else {
            tableLayout.removeAllViews();
        }


        // The spacer field is added right after the table, so it sits below the grid.
        addView(tableLayout);

        if (dividerView == null) {
            dividerView = new View(getContext());
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSpacing);
            dividerView.setLayoutParams(params);
            dividerView.setBackgroundColor(Color.WHITE);
        }
        addView(dividerView);
        int maxPerRowCount = 4;
        // The grid holds at most two rows of four. For example, 6 items give rows of 4 and 2,
        // while 11 items are cut to 8.
        int itemMaxSize = Math.min(dataSize, maxPerRowCount * 2);

        ExpClassBanner.Navigation itemData;
        View itemView;

        TableRow row1 = new TableRow(getContext());
        if (itemMaxSize <= maxPerRowCount) {
            for (int i = 0; i < itemMaxSize; i++) {
                itemData = dataList.get(i);
                // Null entries are skipped, so a row can hold fewer cells than its index range.
                // Because all columns stretch, the remaining cells widen to fill it.
                if (itemData != null) {
                    itemView = createNavigationCell(itemData);

                    row1.addView(itemView, new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            tableLayout.addView(row1);
        } else {
            TableRow row2 = new TableRow(getContext());

            tableLayout.setOrientation(LinearLayout.VERTICAL);

            // 第一行
            for (int i = 0; i < maxPerRowCount; i++) {
                itemData = dataList.get(i);
                if (itemData != null) {
                    itemView = createNavigationCell(itemData);
                    row1.addView(itemView, new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            // 分割
            View dividerView = new View(getContext());
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(14.0F));
            dividerView.setLayoutParams(params);
            dividerView.setBackgroundColor(Color.WHITE);

            // 第二行
            for (int i = maxPerRowCount; i < itemMaxSize; i++) {
                itemData = dataList.get(i);
                if (itemData != null) {
                    itemView = createNavigationCell(itemData);
                    row2.addView(itemView, new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            tableLayout.addView(row1);
            tableLayout.addView(dividerView);
            tableLayout.addView(row2);
        }
    }
}
