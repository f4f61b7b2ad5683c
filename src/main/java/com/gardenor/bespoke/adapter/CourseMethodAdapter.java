/*
 * Fills a list with tool options, one row for each CourseMethod in the adapter's list. getView
 * inflates a row or reuses a recycled one, keeps its views in a ViewHolder stored in the row's
 * tag, and attaches the expand toggle only when the row is first inflated. bindItem then sets the
 * row's labels, icon, stars, description, content and select button from the item. The expanded
 * flag is one value for the whole adapter: bindItem reads it and the toggle flips it.
 * selectedPosition marks the single row drawn as selected, and setSelectedPosition redraws the
 * rows through notifyDataSetChanged.
 */
package com.gardenor.bespoke.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.BuildUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.widget.StarView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.bean.CourseMethod;

import java.util.List;

/**
 * 选择课程时，配置方法列表的适配器
 */
public class CourseMethodAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to resolve the select button's background drawable.
     */
    private Context context;
    private List<CourseMethod> items;
    /**
     * One flag for all rows, not one per item, so collapsing or expanding in any row changes what
     * every later bind reads.
     */
    private boolean expanded;
    /**
     * -1 matches no position, so every row shows the unselected button until setSelectedPosition
     * is called.
     */
    private int selectedPosition = -1;

    /**
     * expanded is a Boolean unboxed into the primitive field, so passing null throws
     * NullPointerException here; items may be null, and getCount then reports 0.
     */
    public CourseMethodAdapter(Context context, List<CourseMethod> items, Boolean expanded) {
        this.context = context;
        this.items = items;
        this.expanded = expanded;
    }

    /**
     * Case-insensitive match against one fixed tool id; a null tool gives false because
     * equalsIgnoreCase(null) returns false.
     */
    private boolean isAppTool(String tool) {
        return "51TalkApp".equalsIgnoreCase(tool);
    }

    private void bindItem(View convertView, ViewHolder holder, CourseMethod item, boolean isStanding) {
        // Returns before touching any view, so a null item leaves a recycled row showing whatever
        // it was last bound to.
        if (holder == null || item == null) {
            return;
        }

        // These localized labels are looked up by string key through ResourceUtil and set again on
        // every bind, not only on inflation.
        ResourceUtil.setTextById(convertView, R.id.mTvPhoneItem, "class_mode_other_title");
        ResourceUtil.setTextById(convertView, R.id.tv_select, "class_mode_select_btn");
        holder.recommendationView.setText(ResourceUtil.getLocalizedString("class_recommendation"));
        // Other tools show the body and tag icon and hide the hint header. The app tool shows the
        // header and hides the icon, but hides the body only while collapsed; when expanded, body
        // visibility stays as the toggle or an earlier bind left it.
        if (!isAppTool(item.tool)) {
            holder.hintLayout.setVisibility(View.GONE);
            holder.actualView.setVisibility(View.VISIBLE);
            holder.tagIcon.setVisibility(View.VISIBLE);
        } else {
            holder.hintLayout.setVisibility(View.VISIBLE);
            holder.tagIcon.setVisibility(View.GONE);
            if (!getExpanded()) {
                holder.actualView.setVisibility(View.GONE);
                holder.expandIcon.setImageResource(R.drawable.class_tool_phone_contracted);
            }
        }

        // 设置tag图标
        loadToolIcon(holder, item);

        // 设置标题
        holder.titleView.setText(item.toolName);

        // 设置推荐星级
        if ("iPad".equalsIgnoreCase(item.tool)) {
            // iPad套装展示5个颗星
            holder.recommendStar.setVisibility(View.GONE);
            // This tool id shows a fixed star image in place of the StarView, so its recommend
            // value is never read.
            holder.starBling.setVisibility(View.VISIBLE);
        } else {
            // Every other tool draws its star count from the integer recommend value through
            // setRecommendStars.
            holder.recommendStar.setVisibility(View.VISIBLE);
            holder.starBling.setVisibility(View.GONE);
            // 其他的展示实际评星
            setRecommendStars(holder, item.recommend);
        }

        // 设置工具描述
        if (!TextUtils.isEmpty(item.toolDesc)) {
            // When the description is null or empty the view is hidden rather than cleared, so old
            // text in a recycled row is never seen.
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(item.toolDesc);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }

        // 设置内容
        if (!TextUtils.isEmpty(item.toolContent)) {
            holder.contentView.setVisibility(View.VISIBLE);
            String content = item.toolContent;
            // In Java source "\\n" is the two characters backslash and n. Each pass turns every
            // such pair into a real newline, and the loop repeats until none remain. For example,
            // text sent as a\nb with a literal backslash shows as two lines, "a" and "b".
            while (content.contains("\\n")) {
                content = content.replace("\\n", "\n");
            }
            holder.contentView.setText(content);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }

        // 更新选择状态
        updateSelectState(holder, isStanding);
    }

    /**
     * Chooses the drawable shown for an empty URI, while loading and on failure: icon_ac for the
     * software tool id, icon for the first id and for any other id. The app tool branch loads
     * nothing, and bindItem hides its tag view anyway.
     */
    private void loadToolIcon(ViewHolder holder, CourseMethod item) {
        if ("iPad".equalsIgnoreCase(item.tool)) {// iPad 图标
            DisplayImageOptions localOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.icon)
                    .showImageOnLoading(R.drawable.icon)
                    .showImageOnFail(R.drawable.icon)
                    .build();
            ImageLoader.getInstance().displayImage(item.icon, holder.tagIcon, localOptions);
        } else if ("51TalkAC".equalsIgnoreCase(item.tool)) {// 软件图标
            DisplayImageOptions localOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.icon_ac)
                    .showImageOnLoading(R.drawable.icon_ac)
                    .showImageOnFail(R.drawable.icon_ac)
                    .build();
            ImageLoader.getInstance().displayImage(item.icon, holder.tagIcon, localOptions);
        } else if ("51TalkApp".equalsIgnoreCase(item.tool)) {// App 无需加载图标

        } else {// 默认
            DisplayImageOptions localOptions = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.icon)
                    .showImageOnLoading(R.drawable.icon)
                    .showImageOnFail(R.drawable.icon)
                    .build();
            ImageLoader.getInstance().displayImage(item.icon, holder.tagIcon, localOptions);
        }
    }

    /**
     * Maps the score to whole stars clamped to 0 through 5. For example 7 gives 5.0, 3 gives 3.0,
     * and 0 or -2 give 0.0. The last condition is always true when it is reached, so every score
     * sets a value.
     */
    private void setRecommendStars(ViewHolder holder, int score) {
        if (score >= 5) {
            holder.recommendStar.setCurrentStar(5.0);
        } else if (score >= 4) {
            holder.recommendStar.setCurrentStar(4.0);
        } else if (score >= 3) {
            holder.recommendStar.setCurrentStar(3.0);
        } else if (score >= 2) {
            holder.recommendStar.setCurrentStar(2.0);
        } else if (score >= 1) {
            holder.recommendStar.setCurrentStar(1.0);
        } else if (score < 1) {
            holder.recommendStar.setCurrentStar(0.0);
        }
    }

    /**
     * A selected row shows the check icon, hides the select text and uses the yellow background;
     * any other row shows the text on the white background.
     */
    private void updateSelectState(ViewHolder holder, boolean isStanding) {
        holder.selectText.setVisibility(isStanding ? View.GONE : View.VISIBLE);
        holder.selectIcon.setVisibility(isStanding ? View.VISIBLE : View.GONE);
        int backgroundResId = isStanding ?
                R.drawable.btn_bg_yellow_large_radius
                : R.drawable.btn_bg_white_large_radius;
        holder.selectLayout.setBackground(context.getResources().getDrawable(backgroundResId));
    }


    /**
     * Called from getView once for each inflated row, and the listener keeps that row's holder.
     * Collapsing hides the body and the bad-device tip. Expanding shows the body and the gray line
     * and resets the body padding. Both branches then flip the adapter-wide flag, which every row
     * reads on its next bind.
     */
    public void bindExpandToggle(ViewHolder holder, CourseMethod item) {
        holder.hintLayout.setOnClickListener(null);
        holder.hintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The enter and exit calls bracket the handler, and the exit call runs after
                // whichever branch was taken.
                NBSActionInstrumentation.onClickEventEnter(view);
                if (getExpanded()) {
                    holder.actualView.setVisibility(View.GONE);
                    holder.expandIcon.setImageResource(R.drawable.class_tool_phone_contracted);
                    holder.badDeviceTip.setVisibility(View.GONE);
                    setExpanded(false);
                } else {
                    holder.actualView.setVisibility(View.VISIBLE);
                    holder.expandIcon.setImageResource(R.drawable.class_tool_phone_expanded);
                    holder.grayLine.setVisibility(View.VISIBLE);
                    // Padding is 0 start, 22dp top and 15dp end, with a 12dp bottom when the tip
                    // row shows and 20dp when it does not. setPaddingRelative makes end follow the
                    // layout direction.
                    int ptop = ScreenUtils.dipToPx(22.0F);
                    int pright = ScreenUtils.dipToPx(15.0F);
                    // 坏机型时展示提示文案
                    if (BuildUtils.experimentalFeatureGE()) {
                        // Shown only when BuildUtils.experimentalFeatureGE() returns true, and its
                        // text is taken from BadDeviceUtils each time the row expands.
                        holder.badDeviceTip.setVisibility(View.VISIBLE);
                        holder.badDeviceTips.setText(BadDeviceUtils.getBadDeviceSelectTips());
                        int pbot = ScreenUtils.dipToPx(12.0F);
                        holder.actualView.setPaddingRelative(0, ptop, pright, pbot);
                    } else {
                        holder.badDeviceTip.setVisibility(View.GONE);
                        int pbot = ScreenUtils.dipToPx(20.0F);
                        holder.actualView.setPaddingRelative(0, ptop, pright, pbot);
                    }
                    // The flag changes only after the views are updated, so this click's branch
                    // was chosen from the old value.
                    setExpanded(true);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public CourseMethod getItem(int position) {
        // Returns null when items is null; otherwise List.get throws IndexOutOfBoundsException for
        // a position outside 0 to size-1.
        return items != null ? items.get(position) : null;
    }


    public boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it names a different item once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        ViewHolder holder;
        // Only a fresh inflation looks up views and attaches the toggle; recycled rows reuse both
        // through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ui_course_method, parent, false);
            holder = new ViewHolder();

            //hint
            holder.hintLayout = (LinearLayout) ViewUtils.findViewInView(convertView, R.id.ll_phone_item_hint);
            holder.expandIcon = (ImageView) ViewUtils.findViewInView(convertView, R.id.iv_phone_expandorcontract);
            holder.grayLine = (View) ViewUtils.findViewInView(convertView, R.id.v_gray_line);
            //actual
            holder.actualView = (RelativeLayout) ViewUtils.findViewInView(convertView, R.id.rl_actual_view);
            holder.tagIcon = (ImageView) ViewUtils.findViewInView(convertView, R.id.iv_tag);
            holder.titleView = (TextView) ViewUtils.findViewInView(convertView, R.id.tv_title);
            holder.recommendStar = (StarView) ViewUtils.findViewInView(convertView, R.id.iv_recommend_star);
            holder.starBling = (ImageView) ViewUtils.findViewInView(convertView, R.id.star_bling_5_num);
            holder.subtitleView = (TextView) ViewUtils.findViewInView(convertView, R.id.tv_subtitle);
            holder.contentView = (TextView) ViewUtils.findViewInView(convertView, R.id.tv_content);
            holder.selectLayout = (LinearLayout) ViewUtils.findViewInView(convertView, R.id.ll_select);
            holder.selectText = (TextView) ViewUtils.findViewInView(convertView, R.id.tv_select);
            holder.selectIcon = (ImageView) ViewUtils.findViewInView(convertView, R.id.iv_select);
            //bad_device_tips
            holder.badDeviceTip = (LinearLayout) ViewUtils.findViewInView(convertView, R.id.ll_baddevice_tip);
            holder.badDeviceTips = (TextView) ViewUtils.findViewInView(convertView, R.id.tv_baddevice_tips);

            holder.recommendationView = (TextView) ViewUtils.findViewInView(convertView, R.id.mTvRecommendation);

            // The holder goes into the tag so a recycled row skips every findViewInView lookup.
            convertView.setTag(holder);
            bindExpandToggle(holder, getItem(position));
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Exact match only, so the initial -1 or any out-of-range value leaves every row
        // unselected.
        boolean isStanding = position == selectedPosition;
        bindItem(convertView, holder, getItem(position), isStanding);
        return convertView;
    }

    /**
     * Accepts any int and redraws at once; a value that matches no row clears the visible
     * selection.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once at inflation and reused on every later bind of that
     * row.
     */
    private static class ViewHolder {
        LinearLayout hintLayout;
        ImageView expandIcon;
        View grayLine;
        RelativeLayout actualView;
        ImageView tagIcon;
        TextView titleView;
        TextView placeholderText;
        StarView recommendStar;
        ImageView starBling;
        TextView subtitleView;
        TextView contentView;
        LinearLayout selectLayout;
        TextView selectText;
        ImageView selectIcon;
        LinearLayout badDeviceTip;
        TextView badDeviceTips;

        TextView recommendationView;
    }
}
