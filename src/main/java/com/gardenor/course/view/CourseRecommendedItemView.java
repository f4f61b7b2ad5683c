/*
 * Shows one recommended course as a row with a cover image, title, time and a wrapping list of tag
 * chips. The constructor inflates the row, caches its views and registers the row as its own click
 * listener. bindItem fills the views from a CourseRecommendedBean.Item and keeps the item, which
 * onClick later uses to pick the destination. A parent list shows or hides the divider for each
 * row.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.bean.CourseRecommendedBean;

/**
 *
 * 课程推荐
 */
@NBSInstrumented
public class CourseRecommendedItemView extends RelativeLayout implements View.OnClickListener {
    public CourseRecommendedItemView(Context context) {
        this(context, null);
    }

    public CourseRecommendedItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseRecommendedItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View v = View.inflate(context, R.layout.view_home_course_recommended_item, this);
        divider = v.findViewById(R.id.class_diver);
        image = v.findViewById(R.id.item_image);
        titleView = v.findViewById(R.id.item_title_text_view);
        dateView = v.findViewById(R.id.item_date_text_view);
        tagsLayout = v.findViewById(R.id.item_tags);
        // Listening on the row itself makes the whole row the tap target; what a tap does depends
        // on the last item bound.
        setOnClickListener(this);
    }

    private View divider;
    private WebImageView image;
    private TextView titleView;
    private TextView dateView;
    private SequentialLayout tagsLayout;

    private CourseRecommendedBean.Item item;

    public void setDividerVisible(boolean visible) {
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void bindItem(CourseRecommendedBean.Item itemBean) {
        // The item is stored before the null check, so binding null makes later taps do nothing
        // while the previously shown image and text stay in place.
        item = itemBean;
        if (itemBean == null) {
            return;
        }
        image.displayImage2(itemBean.cover,R.drawable.course1v1_img_load_fail);
        titleView.setText(itemBean.title);
        dateView.setText(itemBean.time);

        // 添加标签
        tagsLayout.removeAllViews();
        // Old tags are removed first so rebinding the same row does not stack chips. The 4 dp
        // value serves both as horizontal spacing between chips and as each chip's side padding.
        // The 1 dp value serves as vertical spacing and as top and bottom padding.
        int height = ScreenUtils.dipToPx(1f);
        int width = ScreenUtils.dipToPx(4f);
        int tagCount = itemBean.getTagCount();
        tagsLayout.setSpacing(width, height);
        for (int i = 0; i < tagCount; i++) {
            String tag = itemBean.getTag(i);
            // Null or empty tags are skipped, so the number of chips can be lower than
            // getTagCount.
            if (!TextUtils.isEmpty(tag)) {
                BaseTextView textView = new BaseTextView(getContext());
                textView.setPaddingRelative(width, height, width, height);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(0xff666666);
                textView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                textView.setText(tag);
                textView.setBackgroundResource(R.drawable.shape_course_recommended_item_tag);
                tagsLayout.addView(textView);
            }
        }
        // The page-view event is logged on every bind, including rebinds of the same row.
        DataCollect.onPvEvent(getContext(), "PG_PAYHOME_OPENALASS");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (item == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Type 1 opens a page with no event logged. Type 2 logs a click and starts the open class
        // for the item's courseId. Any other type does nothing beyond the instrumentation calls.
        if (item.type == 1) {
            PageRouterUtil.openOcActivity(getContext());
        } else if (item.type == 2) {
            DataCollect.onClickEvent(getContext(), "CK_PAYHOME_OPENALASS");
            PageRouterUtil.getCourseService().startOpenClass(getContext(), item.courseId, "A_HOME_RECOMMEND");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
