/*
 * Schedule-list row that shows a single line of text, taken either from a schedule item's tip text
 * or from a string set directly. init inflates the row layout and then binds mTvText through
 * ButterKnife. setItemData and setTitleTxt both write that one TextView, so neither works until
 * init has run.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.course.R;
import com.gardenor.course.R2;

public class CourseDividerItemView extends BaseItemView implements ICourseItemInterface {

    /**
     * Filled by ButterKnife.bind in init, which resolves CourseDividerItemView_ViewBinding for
     * this class.
     */
    @BindView(R2.id.tv_divider_day_text)
    TextView mTvText;

    public CourseDividerItemView(Context context) {
        super(context);
    }

    public CourseDividerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseDividerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The layout must be inflated before binding, because the required-view lookup throws if
        // the id is not yet present.
        inflate(context, R.layout.itemview_course_divider, this);

        ButterKnife.bind(this);
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean item) {
        // A null item leaves the previous text shown.
        if (item == null) {
            return;
        }
        mTvText.setText(item.tipText);
    }

    public void setTitleTxt(String txt) {
        mTvText.setText(txt);
    }

}
