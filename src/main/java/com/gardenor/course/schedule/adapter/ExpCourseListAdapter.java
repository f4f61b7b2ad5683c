/*
 * Feeds a ListView of trial-course schedule rows, choosing one of eight row views for each item.
 * getItemViewType turns an item's lessonType, and for lesson rows its isEnd flag, into a type from
 * ExpViewType. getView then builds that row view or reuses the recycled one. Only the two
 * lesson-row views get the item's data. The list is held by reference and swapped wholesale
 * through setData2.
 */
package com.gardenor.course.schedule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.course.guide.GuideManager;
import com.gardenor.course.testcourse.view.v2.ExpCourseUnStart1V1ViewV2;
import com.gardenor.course.testcourse.view.v2.ExpCourseUnStartExcept1V1ViewV2;
import com.gardenor.course.testcourse.view.v2.ExpCourseUnStartRecommendViewV2;
import com.gardenor.course.view.CourseDividerItemView;
import com.gardenor.course.view.CourseEmptyView;
import com.gardenor.course.view.CourseGuideView;
import com.gardenor.course.view.CourseMoreItemView;

import java.util.List;

public class ExpCourseListAdapter extends BaseAdapter {
    private Activity activity;

    private List<ScheduleCourListBean.ScheduleCourBean> data;
    /**
     * Must equal the number of ExpViewType values (0 to 7), because BaseAdapter requires every
     * value from getItemViewType to be below getViewTypeCount.
     */
    private static final int VIEW_TYPE_COUNT = 8;


    /**
     * Types 0 and 1 are one-on-one lessons and 6 and 7 are all other lesson types. Each pair
     * splits not-ended (isEnd 0) from ended rows.
     */
    private interface ExpViewType{
        /** 待上课 */
        int TYPE_OPEN = 0;
        /** 已下课 */
        int TYPE_ENDED = 1;
        /** 更多 */
        int TYPE_MORE = 2;
        /** 分割线 */
        int TYPE_DIVIDER = 3;
        /** 占位 */
        int TYPE_EMPTY = 4;
        /** 推荐 */
        int TYPE_RECOMMEND = 5;
        /** 除1v1 待上课 */
        int TYPE_EXCEPT_OPEN = 6;
        /** 除1v1 已下课 */
        int TYPE_EXCEPT_ENDED = 7;
    }

    public ExpCourseListAdapter(Activity activity) {
        this.activity = activity;
    }

    public ExpCourseListAdapter(Activity activity, List<ScheduleCourListBean.ScheduleCourBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public List<ScheduleCourListBean.ScheduleCourBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference, not its contents, so later changes to the caller's list show up
     * on the next refresh.
     */
    public void setData2(List<ScheduleCourListBean.ScheduleCourBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty. The list never asks getItemViewType or getView for a row
        // while data is null.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reads data without a null check and relies on getCount returning 0 when data is null.
     * Example: lessonType 1 with isEnd 0 gives TYPE_OPEN (0); lessonType 2 with isEnd 1 gives
     * TYPE_EXCEPT_ENDED (7); lessonType 9 gives TYPE_RECOMMEND; an unlisted type such as 4 gives
     * TYPE_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        ScheduleCourListBean.ScheduleCourBean bean = data.get(position);
        int type = 0;
        switch (bean.lessonType) {
            case 1: // 1v1课程
                // Any isEnd other than 0 counts as ended.
                type = bean.isEnd == 0 ? ExpViewType.TYPE_OPEN : ExpViewType.TYPE_ENDED;
                break;
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 26:
            case 29:
                type = bean.isEnd == 0 ? ExpViewType.TYPE_EXCEPT_OPEN : ExpViewType.TYPE_EXCEPT_ENDED;
                break;
            case 51: // 预留版位
                type = ExpViewType.TYPE_DIVIDER;
                break;
            case 52: // 更多
                type = ExpViewType.TYPE_MORE;
                break;
            case 9:
                type = ExpViewType.TYPE_RECOMMEND;
                break;
            default:
                type = ExpViewType.TYPE_EMPTY;
                break;
        }

        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        ExpItemViewHolder holder = null;

        // The list hands back a convertView only from a row of the same view type, which is what
        // makes the casts on reused views below hold.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ExpViewType.TYPE_OPEN:
            case ExpViewType.TYPE_ENDED:
                // Open and ended one-on-one rows share one view class, so the view itself must
                // render the isEnd state from the bound item.
                if (null == convertView) {// 1v1课程
                    ExpCourseUnStart1V1ViewV2 itemView = new ExpCourseUnStart1V1ViewV2(activity);
                    view = itemView;
                    holder = new ExpItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ExpItemViewHolder) convertView.getTag();
                }
                ((ExpCourseUnStart1V1ViewV2) view).setData(data.get(position));
                break;

            case ExpViewType.TYPE_EXCEPT_OPEN:
            case ExpViewType.TYPE_EXCEPT_ENDED:
                if (null == convertView) {// 除1v1课程
                    ExpCourseUnStartExcept1V1ViewV2 itemView = new ExpCourseUnStartExcept1V1ViewV2(activity);
                    view = itemView;
                    holder = new ExpItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ExpItemViewHolder) convertView.getTag();
                }
                ((ExpCourseUnStartExcept1V1ViewV2) view).setData(data.get(position));
                break;

            // More, divider, empty and recommend rows get no item data; reusing them needs no
            // binding.
            case ExpViewType.TYPE_MORE:
                if (null == convertView) {
                    CourseMoreItemView itemView = new CourseMoreItemView(activity);
                    view = itemView;
                    holder = new ExpItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ExpItemViewHolder) convertView.getTag();
                }

                break;

            // 预留版位
            case ExpViewType.TYPE_DIVIDER:
                if (null == convertView) {
                    CourseDividerItemView itemView = new CourseDividerItemView(activity);
                    view = itemView;
                    holder = new ExpItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ExpItemViewHolder) convertView.getTag();
                }
                break;

            case ExpViewType.TYPE_EMPTY:
                if (null == convertView) {
                    CourseEmptyView emptyView = new CourseEmptyView(activity);
                    view = emptyView;
                    holder = new ExpItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ExpItemViewHolder) convertView.getTag();
                }
                break;

            case ExpViewType.TYPE_RECOMMEND:
                if (null == convertView) {
                    ExpCourseUnStartRecommendViewV2 recommendView = new ExpCourseUnStartRecommendViewV2(activity);
                    view = recommendView;
                    holder = new ExpItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ExpItemViewHolder) convertView.getTag();
                }
                break;
            // Unreachable for values returned by getItemViewType.
            default:
                view = convertView;
                break;
        }

        // The guide is triggered only when the built view is a CourseGuideView. It runs on every
        // getView call for such a row.
        if (view instanceof CourseGuideView) {
            CourseGuideView guideView = (CourseGuideView) view;
            GuideManager.getInstance().showGuide(guideView.getBtnBespoke());
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Holds only the row view. It is stored as the view's tag and read back on reuse.
     */
    public static class ExpItemViewHolder {
        // 课程信息布局
        public View view;

        public ExpItemViewHolder(View view) {
            this.view = view;
        }
    }
}
