/*
 * Renders one open-class row in a course list, showing the cover, title, teacher, tag chips,
 * sign-up line and a time line that depends on how near the class is. setItemData casts the
 * incoming schedule bean to OpenClassBean, keeps it, and calls bindData, which derives the whole
 * display from that bean and the current clock. The same clock decides whether the on-going
 * animation from the base view starts or stops. A tap on the row opens the class by the id of the
 * bean kept by setItemData.
 */
package com.gardenor.openclass.school.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.DisplayImageOptions;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;

@NBSInstrumented
public class OpenClassItemView extends BaseItemView implements View.OnClickListener, ICourseItemInterface {
    public ImageView image;// 大图标
    public TextView title;// 标题
    public WebImageView bookImage;// 老师头像
    public View animationView;// 动画view
    public ViewGroup tagsLayout;// 标签容器
    public TextView teacher;// 老师名字
    public TextView signupNum;// 报名人数
    public TextView appointButton;// 预约按钮
    public TextView timeText;// 上课时间
    public View placeholder;
    public TextView originPriceView;// 原价
    public TextView nowPriceView;// 现价
    public View coverView; // 封面
    public TextView classTypeName;//分类tab

    private DisplayImageOptions imageOptions;
    /**
     * Set only through setItemData; calling bindData on its own leaves this unchanged, so a tap
     * then has nothing to open.
     */
    private OpenClassBean data;

    public OpenClassItemView(Context context) {
        this(context, null);
    }

    public OpenClassItemView(Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OpenClassItemView(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        initImageOptions();
    }

    /**
     * The same failure drawable is used for an empty URI, while loading and on failure, and covers
     * get 5dp rounded corners.
     */
    private void initImageOptions() {
        imageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.openclass_loadfail)
                .showImageOnLoading(R.drawable.openclass_loadfail).showImageOnFail(R.drawable.openclass_loadfail)
                .showCornerRadius(ScreenUtils.dipToPx(5f)).build();
    }

    /**
     * Both price views start hidden, and nothing in this class shows them again.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.itemview_openclass_list, this);
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        placeholder = findViewById(R.id.placeholder);
        bookImage = findViewById(R.id.iv_bookClass_img);
        animationView = findViewById(R.id.animation);
        SequentialLayout t = findViewById(R.id.tags);
        tagsLayout = t;
        t.setSpacing(ScreenUtils.dipToPx(5f), -1);
        teacher = findViewById(R.id.teacher);
        signupNum = findViewById(R.id.baoingnum);
        appointButton = findViewById(R.id.yuyue);
        timeText = findViewById(R.id.time);
        originPriceView = findViewById(R.id.originPrice);
        nowPriceView = findViewById(R.id.nowPrice);
        coverView = findViewById(R.id.rl_classing_cover);
        classTypeName = findViewById(R.id.tv_class_type_name);

        originPriceView.setVisibility(View.GONE);
        nowPriceView.setVisibility(View.GONE);

        // The class-type label is made visible only when the host is the home activity; elsewhere
        // it keeps whatever visibility the layout gives it.
        if (PageRouterUtil.getAppService().isHomeActivity(getContext())) {
            classTypeName.setVisibility(View.VISIBLE);
        }
        setOnClickListener(this);
        // 加载多语言配置
        ResUtils.setText(classTypeName, "tab_course_type_openclass");
    }

    /**
     * Repeated calls on a recycled view overwrite every field they set, so nothing from an earlier
     * item remains in the text, visibility or tag views.
     */
    public void bindData(OpenClassBean item) {
        //是否红包课
        boolean isHongBaoClass = (item.hongbao == 1);

        //绑定参数到预约按钮
        appointButton.setTag(R.id.tag_secend, item);

        // Whether tags show depends on the tag string, but the labels come from tagArr.
        if (TextUtils.isEmpty(item.tag)) {// 隐藏标签布局
            tagsLayout.setVisibility(View.GONE);
        } else {// 添加标签
            ((SequentialLayout) tagsLayout).setVisibility(View.VISIBLE);
            SequentialLayout t = (SequentialLayout) tagsLayout;

            // In a hongbao class, the first label gets the highlighted background and colour, and
            // every other label gets the plain style.
            String[] labels = item.tagArr;
            final int count = labels.length;
            // Tag views are rebuilt only when the label count differs from the child count;
            // otherwise the existing views are reused and their text and colours change. Empty labels
            // are skipped while building, so the child count then falls short and the next bind
            // rebuilds again.
            if (count!=t.getChildCount()) {
                t.removeAllViews();
                int borderWidth = ScreenUtils.dipToPx(1f);
                int hPadding = ScreenUtils.dipToPx(4f);
                for (int i=0; i<count; i++) {
                    String label = labels[i];

                    //判断标签对应的文字是否为空串，是则不生成
                    if (!TextUtils.isEmpty(label)) {
                        BaseTextView tv = new BaseTextView(getContext());
                        tv.setPaddingRelative(hPadding, borderWidth, hPadding, borderWidth);
                        tv.setGravity(Gravity.CENTER);
                        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
                        tv.setText(label);

                        //添加标签
                        if (isHongBaoClass && i == 0) {
                            tv.setBackgroundResource(R.drawable.open_class_tag_bg_hongbao);
                            tv.setTextColor(getResources().getColor(R.color.color_ff3900));
                        } else {
                            tv.setBackgroundResource(R.drawable.open_class_tag_bg);
                            tv.setTextColor(getResources().getColor(R.color.color_666666));
                        }

                        t.addView(tv);
                    }
                }
            }
            else {
                // Child count equals label count here, so every label, including an empty one, is
                // written into an existing view by index.
                for (int n=0; n<count; n++) {
                    TextView tv = (TextView) t.getChildAt(n);
                    tv.setText(labels[n]);
                    if (isHongBaoClass && n == 0) {
                        tv.setBackgroundResource(R.drawable.open_class_tag_bg_hongbao);
                        tv.setTextColor(getResources().getColor(R.color.color_ff3900));
                    } else {
                        tv.setBackgroundResource(R.drawable.open_class_tag_bg);
                        tv.setTextColor(getResources().getColor(R.color.color_666666));
                    }
                }
            }
        }

        // 设置课程的标题
        title.setText(item.getTitleWithMark());

        // 教师名称
        teacher.setText(item.teaName);
        // The default sign-up line, which is replaced by an online-count line once the class has
        // started.
        signupNum.setText(ResUtils.formatString("tab_square_item_registration_num", item.appointNum) + " · " + item.costText);

        ImageLoader.getInstance().displayImage(item.pic, image, imageOptions);
        bookImage.displayImageWithError(item.teaPic, R.drawable.tea, R.drawable.tea);
        // The times arrive as milliseconds in strings (parseHistoryInfo), and an unparsable value
        // becomes 0.
        long startTime = ScoreUtils.parseLongOrDefault(item.time, 0);
        long endTime = ScoreUtils.parseLongOrDefault(item.end_time, 0);


        // 一个小时内要不要预约
        long currentTimeMillis = System.currentTimeMillis();
        // Time state, all in ms: more than an hour ahead means not yet bookable; within the hour
        // up to the end time means joinable; anything else is shown as ended.
        final long hour = 60 * 60 * 1000;
        final boolean moreThanOneHour = startTime > (currentTimeMillis + hour);
        // A class starting 30 minutes from now takes this branch. So does one already running
        // (start ≤ now ≤ end), because startTime ≤ now + hour still holds.
        final boolean noMoreThanOneHour = startTime <= (currentTimeMillis + hour) && (currentTimeMillis <= endTime);
        // 开课时间
        if (moreThanOneHour) {
            appointButton.setVisibility(View.GONE);
            // 未开课
            timeText.setText(item.showOpenTime);
        } else if (noMoreThanOneHour) {
            appointButton.setVisibility(View.VISIBLE);
            // 预约
            appointButton.setText(ResUtils.getLocalizedString("tab_square_item_attend_class"));
            appointButton.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_main_text_color));
            appointButton.setBackgroundResource(R.drawable.selector_allbutton);
            String left = ResUtils.getLocalizedString("tab_square_item_classing");
            if (currentTimeMillis < startTime) {
                // 开课前
                int minute = (int) ((startTime - currentTimeMillis) / 1000 / 60);
                // startTime ≤ now + hour in this branch, so minute is at most 60. Exactly one hour
                // ahead gives 60, clamped to 59; 30 seconds ahead gives 0, raised to 1.
                if (minute > 59) {
                    minute = 59;
                } else if (minute < 1) {
                    minute = 1;
                }
                left = minute + ResUtils.getLocalizedString("tab_square_item_time_desc");
            } else {
                // 开课后显示在线人数
                signupNum.setText(ResUtils.formatString("tab_square_item_online_num", item.appointNum) + " · " + item.costText);
            }

            // The date part stays uncoloured. For an 11-character courseDate, the span starts at
            // index 12, covering the second separator space and the countdown or in-class text.
            String courseDate = BaseItemView.getCourseDate(item.courseTimeStart, item.courseTimeEnd, false);
            String content = courseDate + "  " + left;
            SpannableString ss = new SpannableString(content);
            try {
                ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF3900);
                // Wrapped in try/catch so that a bad span range is printed instead of breaking the
                // bind.
                ss.setSpan(span, courseDate.length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            timeText.setText(ss);
        } else {
            appointButton.setVisibility(View.GONE);
            // 课程已结束
            timeText.setText(ResUtils.getLocalizedString("tab_square_course_end"));

        }

        // Strict comparisons: the animation runs only strictly between start and end. Unparsable
        // times become 0, so such items are never animated.
        boolean onGoingClass = currentTimeMillis > startTime && currentTimeMillis < endTime;
        if (onGoingClass) {
            startOnGoingAnim();
        } else {
            stopOnGoingAnim();
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only taps on the row itself count, and only once setItemData has stored a bean.
        if (v == this && null != data) {
            PageRouterUtil.getAppService().startOpenClass(getContext(), data.id);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean data) {
        // A cast failure here throws if the bean passed in is not an OpenClassBean.
        this.data = (OpenClassBean) data;
        bindData(this.data);
    }
}
