/*
 * Shows a unit-test card with a title, course name and a test button, and routes a tap on the
 * button to the unit review page. setData stores a bean and copies its texts into the three views.
 * The click handler reads the stored bean when tapped, so data set later still applies to earlier
 * listeners. Click handling is wrapped in paired instrumentation enter and exit calls.
 */
package com.gardenor.coursedetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.openclass.bean.IURUnitTestBean;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;

@NBSInstrumented
public class UnitTestView extends LinearLayout {

    @BindView(R2.id.iur_detail_ut_title_tv)
    TextView titleTextView;
    @BindView(R2.id.iur_detail_ut_course_name)
    TextView courseNameTextView;
    @BindView(R2.id.iur_detail_ut_test_tv)
    TextView gotoTestTextView;

    private IURUnitTestBean testBean;

    public UnitTestView(Context context) {
        this(context, null);
    }

    public UnitTestView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitTestView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view first, because bind below looks up the annotated
        // ids among these children.
        inflate(context, R.layout.view_iur_detail_unit_test, this);

        ButterKnife.bind(this);

        // The listener is attached once here, and the bean it uses is read only at click time.
        gotoTestTextView.setOnClickListener(this::onGotoTestClicked);
    }

    private void onGotoTestClicked(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // Without a bean the tap is ignored, but the exit call still runs to pair with the enter
        // call.
        if (testBean == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageRouterUtil.openUnitReview(getContext(), testBean.mJumpUrl);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(IURUnitTestBean data) {
        // The bean is stored before the checks, so the button uses it even when the text updates
        // below are skipped.
        this.testBean = data;
        // A null bean or a null jump url leaves all three texts unchanged.
        if (data == null || data.mJumpUrl == null) {
            return;
        }

        String title = data.mSchedueTitle;
        // A null field keeps whatever text the view already shows, so each text is updated
        // independently.
        if (title != null) {
            titleTextView.setText(title);
        }

        String name = data.mCourseName;
        if (name != null) {
            courseNameTextView.setText(name);
        }

        String testTxt = data.mSchedueBtn;
        if (testTxt != null) {
            gotoTestTextView.setText(testTxt);
        }
    }

}
