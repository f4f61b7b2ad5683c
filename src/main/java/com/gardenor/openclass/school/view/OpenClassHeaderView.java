/*
 * Builds the header shown above the open-class list, stacking a title, a grid of navigation icons,
 * a spacer, an optional ad banner and a closing divider in a vertical column. The constructor
 * inflates only the title, and setData appends or refreshes the other sections on each call. Taps
 * on icon cells come back to onClick, which logs a click event and then routes by the item's type.
 * Type "3" links go through openUrl, which tries two independent action-type switches. The table,
 * spacer, banner and divider fields carry views across setData calls, so repeated calls reuse or
 * replace them instead of piling up duplicates.
 */
package com.gardenor.openclass.school.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.view.CourseBannerView;
import com.gardenor.baseclass.bean.OpenClassTopBean;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.AdExtendBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.LinkUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.AutoScrollViewBanner;
import com.gardenor.classroom.R;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class OpenClassHeaderView extends LinearLayout implements View.OnClickListener {
    /**
     * Converted once, when the class loads; it serves as the table's top padding and as the first
     * spacer's height.
     */
    private static final int spacing = ScreenUtils.dipToPx(16f);
    private CourseBannerView banner;
    private TableLayout table;
    private View divider;
    private View spacer;


    public OpenClassHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public OpenClassHeaderView(Context context, @NonNull  AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OpenClassHeaderView(Context context, @NonNull  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Removes the previous divider before adding a new one, so repeated setData calls leave
     * exactly one 12dp grey strip, always as the last child.
     */
    private void addDivider() {
        removeView(divider);
        divider = new View(getContext());
        int dist = ScreenUtils.dipToPx(12f);
        divider.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dist));
        divider.setBackgroundColor(0xFFF4F4F4);
        addView(divider);
    }

    /**
     * An empty or null list returns at once, so any banner from an earlier call stays in place;
     * otherwise the old banner is replaced by a fresh one at the bottom.
     */
    private void showBanners(List<AdExtendBean> items) {
        if (CollectionUtils.isEmpty(items)) {
            return ;
        }
        removeView(banner);
        addView(banner = new CourseBannerView(getContext()));
        List<AutoScrollViewBanner.BannerItem2> newItems = new ArrayList<>(items.size());
        banner.setImageDefault(R.drawable.oc_banner_default);
        // This compiles only because AdExtendBean is a subtype of BannerItem2, so the ads are
        // copied straight into the banner's list.
        newItems.addAll(items);
        banner.setBannerSize(343, 95);
        // The origin page passed to the banner is 1 in buy mode and 2 otherwise.
        if (GlobalParams.isBuyMode()) {
            banner.setOriginPage(1);
        } else {
            banner.setOriginPage(2);
        }
        banner.setItemList(newItems);
    }

    /**
     * Each cell carries its Navigation item as its tag, so onClick can recover what was tapped
     * without a separate lookup.
     */
    private View createNavigationCell(OpenClassTopBean.Navigation item) {
        View cell = LayoutInflater.from(getContext()).inflate(R.layout.view_school_top_cell, null);
        cell.setOnClickListener(this);
        cell.setTag(item);
        // Every cell gets the same id; onClick uses it to tell icon cells apart from other views
        // that might share this listener.
        cell.setId(R.id.tag_first);
        ImageView icon = cell.findViewById(R.id.iv_school_cell_icon);
        ImageLoader.getInstance().displayImage(item.thumbImg, icon, PromptManager.getCustomImageOptions(R.drawable.test_course_cell_default, R.drawable.test_course_cell_default, 0));
        TextView text = cell.findViewById(R.id.tv_school_cell_name);
        text.setText(item.title);
        return cell;
    }

    /**
     * The title layout is inflated straight into this view, so it stays the first child and every
     * section added by setData appears below it.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        View v = LayoutInflater.from(context).inflate(R.layout.fragement_tab_school_title, this);
        TextView tv = v.findViewById(R.id.open_class_title);
        ResUtils.setText(tv, "tab_square");
    }

    /**
     * Null or empty links are ignored.
     */
    private void openUrl(String mUrl) {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // Links with this scheme prefix skip parsing; the scheme is stripped and the rest is
        // opened as a post detail.
        if (mUrl.startsWith("51talk://")) {
            PageRouterUtil.openPostDetail(LinkUtil.removeScheme(mUrl));
            return;
        }
        SchemeUrlParser parser = new SchemeUrlParser(mUrl);
        // Types 6 and 3 read a single query parameter (classId or postId) after parseQueryList;
        // type 22 navigates to a fixed route. Other values fall through.
        switch (parser.getActionType()) {
            case 6:
                parser.parseQueryList();
                String classId = parser.getQueryParamFromList("classId");

                PageRouterUtil.getAppService().startOpenClass(getContext(), classId);
                break;
            case 3:
                parser.parseQueryList();
                String params = parser.getQueryParamFromList("postId");
                PageRouterUtil.openPostDetail(params);
                break;
            case 22:
                ARouter.getInstance().build("/account/CyveNix").navigation();
                break;
        }
        // This runs even when the first switch matched, so one URL can trigger a navigation from
        // each switch.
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
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Cells without a Navigation tag are ignored, but the exit call still runs, so every enter
        // call is paired with an exit.
        if (v.getId() == R.id.tag_first) {
            OpenClassTopBean.Navigation item = (OpenClassTopBean.Navigation) v.getTag();
            if (item==null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            //点开课入口中的图标
            DataCollect.onClickEvent(getContext(), "CK_SQUARE_ICON",
                    Pair.create("use_point", GlobalParams.isBuyMode()?"1":"0"),
                    Pair.create("icon_id", item.id),
                    Pair.create("bi_id", item.id));

            // The click event is logged before any routing, so every tapped cell is recorded; a
            // type other than "1", "2" or "3" opens nothing.
            if (TextUtils.equals(item.type, "1")) {
                PageRouterUtil.openWebPage(getContext(), item.url , "");
            }

            if (TextUtils.equals(item.type, "2")) {
                // A non-empty videoUrl takes priority, and url is the fallback.
                PageRouterUtil.openVideoActivity(getContext(), (!TextUtils.isEmpty(item.videoUrl)) ? item.videoUrl : item.url, item.title);
            }

            if (TextUtils.equals(item.type, "3")) {
                openUrl(item.url);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * With a null bean, only a divider is (re)added, and any existing table, spacer or banner
     * stays as it is.
     */
    public void setData(OpenClassTopBean item) {
        if (item==null) {
            addDivider();
            return ;
        }
        // A null navigation list counts as zero icons.
        int cc = (item.navigationList==null)?0:item.navigationList.size();
        // The table is created the first time there are icons; once it exists, later calls empty
        // it even when the new list is empty, so stale icons are cleared.
        if (cc > 0 || table != null) {
            if (table==null) {
                table = new TableLayout(getContext());
                table.setBackgroundColor(Color.WHITE);
                table.setStretchAllColumns(true);
                table.setPaddingRelative(0, spacing, 0, 0);
                addView(table);
            }
            else {
                table.removeAllViews();
            }
        }
        // Added to this view only once, so on the first call it sits just below the table (or
        // below the title when no table was made).
        if (spacer==null) {
            spacer = new View(getContext());
            spacer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, spacing));
            spacer.setBackgroundColor(Color.WHITE);
            addView(spacer);
        }
        // At most 10 icons are shown, and any beyond the tenth are dropped.
        int N = Math.min(cc, 10);
        TableRow row = new TableRow(getContext());

        // Up to five icons fill a single stretched row, and null entries are skipped, which leaves
        // that row shorter.
        if (N <= 5) {
            for (int n = 0; n < N; n++) {
                OpenClassTopBean.Navigation it = item.navigationList.get(n);
                if (it==null) {
                    continue;
                }
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                row.addView(createNavigationCell(it), lp);
            }
            if (table!=null && N > 0) {
                table.addView(row);
            }
        }
        else {
            TableRow row2 = new TableRow(getContext());
            if (table!=null) {
                table.setOrientation(LinearLayout.VERTICAL);
            }
            // The first row gets the larger half: for N = 7, (7 + 1) / 2 = 4, so indices 0–3 go to
            // row and 4–6 go to row2.
            for (int n = 0; n < (N + 1) / 2; n++) {
                OpenClassTopBean.Navigation it = item.navigationList.get(n);
                if (it==null) {
                    continue;
                }
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                row.addView(createNavigationCell(it), lp);
            }

            // This 14dp gap goes inside the table, between the two rows. Reassigning the field
            // also means a later call finds spacer non-null and adds no new spacer to this view.
            spacer = new View(getContext());
            spacer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(14f)));
            spacer.setBackgroundColor(Color.WHITE);

            for (int n = (N + 1) / 2; n < N; n++) {
                OpenClassTopBean.Navigation it = item.navigationList.get(n);
                if (it==null) {
                    continue;
                }
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                row2.addView(createNavigationCell(it), lp);
            }

            // In this branch table is never null, since N > 5 means cc > 0 and the table was
            // created above.
            if (table!=null) {
                table.addView(row);
                table.addView(spacer);
                table.addView(row2);

            }
        }

        // Banners come after the icons, and the divider is added last so it closes the header.
        showBanners(item.banners);
        addDivider();
    }

}
