/*
 * Shows a booking prompt row in the course list. setItemData fills a tip line in which the '#'
 * placeholder is replaced by a count, enlarges and colors that count, and sets a description line.
 * init inflates the layout and wires both the book button and the whole row to onClick. onClick
 * ignores clicks until data has been set; after that only the button acts, switching the home
 * screen to another tab.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.course.R;

/**
 * 描述： 课程列表 - 预约课程提示框
 */
@NBSInstrumented
public class BespokeItemView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {
    /**
     * Held so onClick can tell whether data has arrived; setItemData sets it only for non-null
     * input.
     */
    private ScheduleCourBean courseBean;
    private TextView remainingView, tipDescView; // 可约提示
    private TextView bespokeButton;       // 立即预约按钮

    public BespokeItemView(Context context) {
        super(context);
    }

    public BespokeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BespokeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        View rootView = inflate(context, R.layout.itemview_bespoke, this);
        remainingView = rootView.findViewById(R.id.tv_remaining);
        tipDescView = rootView.findViewById(R.id.tv_tip_desc);
        bespokeButton = rootView.findViewById(R.id.tv_bespoke);
        ResUtils.setText(bespokeButton, "course_xml_appoint_right_now");
        // The button and the whole row both route to onClick. A row tap passes the null check but
        // matches no id, so it only records the instrumented click.
        bespokeButton.setOnClickListener(this);
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every return path below calls onClickEventExit, so each enter call is paired with an
        // exit.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (null == courseBean) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.tv_bespoke) {
            // 切换到约课 tab
            PageRouterUtil.getHomeService().switchTab(2);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setItemData(ScheduleCourBean itemData) {
        if (itemData == null)
            return;
        courseBean = itemData;
        String tipTxt = itemData.tipText;
        String num = itemData.num;
        // Splitting on '#' finds where the placeholder sits: 'Left # classes' gives ['Left ', '
        // classes'], so the number starts at index 5. A null tip yields an empty array. So does a
        // tip made only of '#', which then takes the plain-text branch.
        String[] numbers = tipTxt == null ? new String[0] : tipTxt.split("#");
        int count = numbers.length;
        SpannableStringBuilder builder = new SpannableStringBuilder(TextUtils.isEmpty(tipTxt) ? "" : tipTxt.replace("#", num));
        if (count > 0) {
            // 将数字处的样式替换一下
            int start = numbers[0].length();
            // With num '3' the styled range runs from 5 to 6. Only the first placeholder is
            // styled, although replace substitutes every '#'.
            int end = start + num.length();
            // If the tip has no '#', numbers[0] is the whole tip and end runs past the text, so
            // setSpan throws. The catch keeps the unstyled text so the row still renders.
            try {
                builder.setSpan(new RelativeSizeSpan(1.25f), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF4E18)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            remainingView.setText(builder);
        } else {
            remainingView.setText(tipTxt);
        }

        tipDescView.setText(itemData.tipTextDesc);
    }
}
