/*
 * Shows a grade or level card that opens that level's report web page when tapped. The
 * constructors end in `initView`, which inflates the card layout and binds the four fields.
 * `setData` then fills the texts and stores the level as the view's tag, and `onClick` reads that
 * tag back to build the page request and log the click. Subclasses can override `initView` to
 * inflate a different layout with the same ids.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.testcourse.bean.ExpClassBean;

@NBSInstrumented
public class ExpLevelView extends FrameLayout implements View.OnClickListener {

    /**
     * Field bindings use `R2` ids, and each one must be present in whichever layout `initView`
     * inflates.
     */
    @BindView(R2.id.iv_bottom)

    ImageView ivBottom;
    @BindView(R2.id.tv_title)

    TextView mTvTitle;
    @BindView(R2.id.tv_grade)

    TextView mTvGrade;
    @BindView(R2.id.tv_look_report)

    TextView tvLookReport;


    public ExpLevelView(@NonNull Context context) {
        this(context, null);
    }

    public ExpLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain to this one, so `initView` runs exactly once for each way of
     * creating the view.
     */
    public ExpLevelView(@NonNull Context context, @Nullable AttributeSet attrs,
                        @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This overridable call runs inside the constructor, which is how a subclass swaps in its
        // own layout.
        initView();
    }

    public void initView() {
        View.inflate(getContext(), R.layout.item_grade_view, this);
        ButterKnife.bind(this);

    }



    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // The tag is the `Level` stored by `setData`; the listener is only attached there, so a
        // click arrives after a tag has been set.
        ExpClassBean.Level level = (ExpClassBean.Level) v.getTag();
        H5Params params = new H5Params();
        params.url = level.url;
        params.addShareParamOnEntry = true;
        PageRouterUtil.openWebPage(getContext(), params);
        // The click is logged with the level value as its single parameter.
        DataCollect.onClickEvent(getContext(), "CK_FREEHOME_GRADING_REPORT",
                new Pair<>("level", level.level));
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(ExpClassBean.Level level) {
        // With a null level the view keeps its earlier text and gets no listener or tag.
        if (level == null) {
            return;
        }
        mTvGrade.setText(level.levelText);
        // An empty name or action tip falls back to a localized default string.
        mTvTitle.setText(TextUtils.isEmpty(level.name) ?
                ResourceUtil.getLocalizedString("tab_course_lv") : level.name);
        tvLookReport.setText(TextUtils.isEmpty(level.actionTip) ?
                ResourceUtil.getLocalizedString("tab_course_report_details") : level.actionTip);
        setOnClickListener(this);
        setTag(level);
    }

}
