package com.gardenor.appstub.course.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.R;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResourceUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serves as a base FrameLayout for course schedule item views, sharing image loading setup, click
 * listener storage, class entry and an animated cover for a class in progress. Every constructor
 * runs init, so mContext, mImageLoader and mCoursePicOpt are set before any subclass code uses
 * them. startOnGoingAnim looks up the cover lazily and stopOnGoingAnim hides it, so stop only acts
 * after a start has found it. The deprecated static helpers turn start and end times into short
 * labels.
 */
public class BaseItemView extends FrameLayout {

    protected DisplayImageOptions mCoursePicOpt;
    protected ImageLoader mImageLoader;
    protected Context mContext;
    public OnItemClickListener itemClickListener;

    public BaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Records the item most recently passed to handleEnterClass.
     */
    private ScheduleCourListBean.ScheduleCourBean mLastBean;

    public interface OnItemClickListener {
        void onItemClick(ScheduleCourListBean.ScheduleCourBean bean);
    }

    /**
     * Result codes of checkDate.
     */
    private static final int NEITHER = 0; // 既不是今天又不是明天
    private static final int TODAY = 1; // 今天
    private static final int TOMORROW = 2; // 明天

    @Deprecated
    private static int checkDate(String time) {
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(time);
            String today = format.format(new Date());
            String tomorrow = DateTimeUtils2.formatOffsetNow(7, 1, "yyyy-MM-dd");
            String ttime = format.format(date);

            if (TextUtils.equals(today, ttime)) {
                return TODAY;
            } else if (TextUtils.equals(tomorrow, ttime)) {
                return TOMORROW;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return NEITHER;
    }

    @Deprecated
    protected static String getCourseDate(String startTime, String endTime, boolean addTime) {
        StringBuilder sb = new StringBuilder();
        int df = checkDate(startTime);
        if (df != NEITHER) {
            sb.append(df == TODAY ? ResourceUtil.getLocalizedString("tab_subscribe_tab_collection_today") : ResourceUtil.getLocalizedString("tab_subscribe_tab_collection_tomorrow")); // 今天 / 明天
            if (addTime) {
                sb.append(DateTimeUtils.reformatDateTime(startTime, "HH:mm"));
                sb.append("-");
                sb.append(DateTimeUtils.reformatDateTime(endTime, "HH:mm"));
            }
        } else {
            sb.append(DateTimeUtils.reformatDateTime(startTime, "dd 日"));
        }
        return sb.toString();
    }

    @Deprecated
    private static String getCourseTime(String startTime, String endTime) {
        return DateTimeUtils.reformatDateTime(startTime, "星期EEEEE") + "\n" + DateTimeUtils.reformatDateTime(startTime, "HH:mm") + "-"
                + DateTimeUtils.reformatDateTime(endTime, "HH:mm");
    }

    /**
     * Copies the schedule item into a ClassInfoItem, renaming fields on the way (courseTimeEnd to
     * endTime, courseUrl to pdfUrl, teaID to teacherId), and hands it with the view's context to
     * the class service.
     */
    protected void handleEnterClass(ScheduleCourListBean.ScheduleCourBean item) {
        mLastBean = item;
        ClassInfoItem info = new ClassInfoItem();
        info.classTypeId = item.classTypeId;
        info.teaPic = item.teaPic; // 老师头像
        info.appointId = item.appointId;
        info.courseId = item.courseID;
        info.roomId = item.roomId;
        info.teaName = item.teaName; // 老师名字
        info.courseName = item.courseNameLesson;
        info.bbsIsVideo = item.bbsIsVideo;
        info.courseTimeStart = item.courseTimeStart; // 开始上课时间
        info.endTime = item.courseTimeEnd; // 结束上课时间
        info.pdfUrl = item.courseUrl;
        info.lessonType = item.lessonType;
        info.teacherId = item.teaID;
        // 进入课堂
        PageRouterUtil.getClassService().enterClass(info, mContext);
    }

    protected void inflateAnimLayout() {
        // The lookup stops running once the cover is found; if the layout has no cover, both views
        // stay null and the lookup repeats on every call.
        if (mViewAnimParent == null) {
            mViewAnimParent = findViewById(R.id.rl_classing_cover); // 有可能为null
            if (mViewAnimParent != null) {
                mViewAnimChild = mViewAnimParent.findViewById(R.id.animation);
            }
        }
        if (mViewAnimParent != null) {
            mViewAnimParent.setVisibility(View.VISIBLE);
        }
    }

    private View mViewAnimParent;
    private View mViewAnimChild;

    protected void init(Context context) {
        mContext = context;
        mImageLoader = ImageLoader.getInstance();
        // The load-failure drawable serves for both an empty URI and a failed load, and corners
        // are rounded by 5dp converted to pixels.
        mCoursePicOpt = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.course1v1_img_load_fail)
                .showImageOnLoading(R.drawable.openclass_loadfail).showImageOnFail(R.drawable.course1v1_img_load_fail).showCornerRadius(ScreenUtils.dipToPx(5.0F))
                .build();
    }

    /**
     * set itemclick listener
     */
    public void setBaseItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    protected void startOnGoingAnim() {
        inflateAnimLayout();
        // Without a child view, the cover is still shown but nothing animates.
        if (mViewAnimChild == null) {
            return;
        }

        Drawable bg = mViewAnimChild.getBackground();
        // Only a frame-animation background can be started; any other background is left static.
        if (bg instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) bg;
            ad.start();
        }
    }

    protected void stopOnGoingAnim() {
        if (mViewAnimParent == null) {
            return;
        }

        // The cover is hidden before the animation is stopped, and it is hidden even when the
        // child is missing.
        mViewAnimParent.setVisibility(View.GONE);
        if (mViewAnimChild == null) {
            return;
        }

        Drawable bg = mViewAnimChild.getBackground();
        if (bg instanceof AnimationDrawable) {
            AnimationDrawable ad = (AnimationDrawable) bg;
            ad.stop();
        }
    }
}
