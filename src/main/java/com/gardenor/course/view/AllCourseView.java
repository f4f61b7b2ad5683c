/*
 * Shows a schedule card with a message and a button that opens the course list. ButterKnife binds
 * the three fields once the layout is inflated. setItemData fills the button label and builds the
 * message as HTML from the bean.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.bean.PayCourseBean;

/**
 * 课程表view
 */
public class AllCourseView extends RelativeLayout {

    @BindView(R2.id.tv_btn)
    TextView tvBtn;

    @BindView(R2.id.tv_text)
    TextView tvText;

    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    public AllCourseView(Context context) {
        this(context, null);
    }

    public AllCourseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.v_all_course, this);
        // Must follow inflate, since the annotated views have to exist in this view's tree before
        // binding.
        ButterKnife.bind(this);
        tvBtn.setOnClickListener(this::onMoreClick);
    }

    private void onMoreClick(View view) {
        PageRouterUtil.openCourseList(getContext());
    }

    public void setItemData(PayCourseBean data) {
        if (data == null) {
            return;
        }
        tvBtn.setText(data.scheduleName);
        // Each '#' becomes a red run of courseNum plus a localized suffix, and newlines become
        // <br> because Html.fromHtml treats plain line breaks as spaces; an empty title leaves the
        // previous text.
        if (!TextUtils.isEmpty(data.scheduleTitle)) {
            String title = data.scheduleTitle.replace("#", "<font color='#FF7171'>" + data.courseNum + ResourceUtil.getLocalizedString("tab_course_last_times") + "</font>");
            title = title.replaceAll("\n", "<br>");
            tvText.setText(Html.fromHtml(title));
        }
    }

    public void setPadding(int pixel) {
        // The argument is read as dp and applied only to the top and bottom of llContent, with
        // start and end set to zero.
        llContent.setPaddingRelative(ScreenUtils.dipToPx(0), ScreenUtils.dipToPx(pixel), ScreenUtils.dipToPx(0), ScreenUtils.dipToPx(pixel));
    }
}
