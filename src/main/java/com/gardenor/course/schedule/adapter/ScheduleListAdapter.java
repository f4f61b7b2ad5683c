/*
 * Feeds a ListView of schedule rows using six row kinds. getItemViewType maps an item's lessonType
 * to a ScheduleViewType: lesson rows split by isEnd, and fixed codes pick divider, more, guide or
 * empty. getView builds or reuses the view for that kind, starts the guide for guide rows and
 * binds every row through ICourseItemInterface.setItemData. The item click listener is attached
 * only to lesson views created after setItemClickListener.
 */
package com.gardenor.course.schedule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.course.guide.GuideManager;
import com.gardenor.course.view.Course1V1ItemView;
import com.gardenor.course.view.CourseDividerItemView;
import com.gardenor.course.view.CourseEmptyView;
import com.gardenor.course.view.CourseGuideView;
import com.gardenor.course.view.CourseMoreItemView;

import java.util.List;

public class ScheduleListAdapter extends BaseAdapter {
    private Activity activity;

    private List<ScheduleCourListBean.ScheduleCourBean> data;
    /**
     * Must equal the number of ScheduleViewType values (0 to 5), because every value from
     * getItemViewType must be below getViewTypeCount.
     */
    private static final int VIEW_TYPE_COUNT = 6;
    // 条目点击监听回调
    private BaseItemView.OnItemClickListener itemClickListener;


    /** 列表展示类型 */
    public interface ScheduleViewType {
        /** 未结束 */
        int TYPE_OPEN = 0;
        /** 已结束 */
        int TYPE_ENDED = 1;
        /** 更多 */
        int TYPE_MORE = 2;
        /** 分割线 */
        int TYPE_DIVIDER = 3;
        /** 占位 */
        int TYPE_EMPTY = 4;
        /** 引导 */
        int TYPE_GUIDE = 5;
    }

    public ScheduleListAdapter(Activity activity) {
        this.activity = activity;
    }

    public ScheduleListAdapter(Activity activity, List<ScheduleCourListBean.ScheduleCourBean> data) {
        this.activity = activity;
        this.data = data;
    }

    public List<ScheduleCourListBean.ScheduleCourBean> getData() {
        return data;
    }

    public void setData(List<ScheduleCourListBean.ScheduleCourBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Only takes effect for lesson views created after this call. Views already built keep the
     * listener they were given at creation.
     */
    public void setItemClickListener(BaseItemView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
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
     * Example: lessonType 23 with isEnd 0 gives TYPE_OPEN; 52 gives TYPE_MORE; 9 gives TYPE_GUIDE;
     * an unlisted type such as 4 gives TYPE_EMPTY. Reads data without a null check and relies on
     * getCount being 0 when data is null.
     */
    @Override
    public int getItemViewType(int position) {
        ScheduleCourListBean.ScheduleCourBean bean = data.get(position);
        int type = 0;
        switch (bean.lessonType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 23:
            case 26:
            case 29:
                // Any isEnd other than 0 counts as ended.
                type = bean.isEnd == 0 ? ScheduleViewType.TYPE_OPEN : ScheduleViewType.TYPE_ENDED;
                break;
            case 51: // 预留版位
                type = ScheduleViewType.TYPE_DIVIDER;
                break;
            case 52: // 更多
                type = ScheduleViewType.TYPE_MORE;
                break;
            case 9: // 引导
                type = ScheduleViewType.TYPE_GUIDE;
                break;
            default:
                type = ScheduleViewType.TYPE_EMPTY;
                break;
        }

        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        ScheduleItemViewHolder holder = null;

        int viewType = getItemViewType(position);
        switch (viewType) {
            // 1v1课程
            case ScheduleViewType.TYPE_OPEN:
            case ScheduleViewType.TYPE_ENDED:
                // The list hands back a convertView only from a row of the same view type, so the
                // holder in its tag is of this class.
                if (null == convertView) {
                    Course1V1ItemView courseitemView = new Course1V1ItemView(activity);
                    view = courseitemView;
                    ((Course1V1ItemView) view).setBaseItemClickListener(itemClickListener);
                    holder = new ScheduleItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ScheduleItemViewHolder) convertView.getTag();
                }
                break;

            case ScheduleViewType.TYPE_MORE:
                if (null == convertView) {
                    CourseMoreItemView itemView = new CourseMoreItemView(activity);
                    view = itemView;
                    holder = new ScheduleItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ScheduleItemViewHolder) convertView.getTag();
                }

                break;

            // 预留版位
            case ScheduleViewType.TYPE_DIVIDER:
                if (null == convertView) {
                    CourseDividerItemView itemView = new CourseDividerItemView(activity);
                    view = itemView;
                    holder = new ScheduleItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ScheduleItemViewHolder) convertView.getTag();
                }
                break;

            case ScheduleViewType.TYPE_EMPTY:
                if (null == convertView) {
                    CourseEmptyView emptyView = new CourseEmptyView(activity);
                    view = emptyView;
                    holder = new ScheduleItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ScheduleItemViewHolder) convertView.getTag();
                }
                break;

            case ScheduleViewType.TYPE_GUIDE:
                if (null == convertView) {
                    CourseGuideView guideView = new CourseGuideView(activity);
                    view = guideView;
                    holder = new ScheduleItemViewHolder(view);
                    view.setTag(holder);
                } else {
                    view = convertView;
                    holder = (ScheduleItemViewHolder) convertView.getTag();
                }
                break;
            default:
                view = convertView;
                break;
        }

        // Reached for guide rows on every getView call, new or reused.
        if (view instanceof CourseGuideView) {
            CourseGuideView guideView = (CourseGuideView) view;
            GuideManager.getInstance().showGuide(guideView.getBtnBespoke());
        }

        ((ICourseItemInterface) holder.view).setItemData(data.get(position));

        // Every row, whatever its type, is bound by casting the holder's view to
        // ICourseItemInterface. Each row view built here must implement that interface.
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Stored as the view's tag so getView can reach the row view on reuse.
     */
    public static class ScheduleItemViewHolder {
        // 课程信息布局
        public View view;

        public ScheduleItemViewHolder(View view) {
            this.view = view;
        }
    }
}
