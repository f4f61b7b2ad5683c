/*
 * Builds the panel shown for a trial class that has not been booked yet: a rounded grey vertical
 * container holding a localised module title, an inflated booking card (phone or large-screen
 * layout) and a grey tip line. The card's background image is sized from the screen's short side,
 * and on large screens the tag text size is scaled from that same width. setData writes the tip
 * from the bean's evaluateCount and stores the bean as the button's tag. Tapping the button passes
 * that stored bean to AppointCallback, so setData must run before a tap for the callback to
 * receive data.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;

@NBSInstrumented
public class UnAppointExtViewV2 extends LinearLayout implements View.OnClickListener{

    private TextView tipText;
    private TextView appointTitle;
    private TextView appointTag;
    private TextView appointButton;
    private ImageView backgroundImage;

    /**
     * Null until setCallback is called; while it is null, taps on the button do nothing.
     */
    private AppointCallback callback;

    public UnAppointExtViewV2(Context context) {
        super(context);
        initView();
    }

    public UnAppointExtViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UnAppointExtViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
    private void initView(){
        boolean isPad = ScreenUtils.isLargeScreen(getContext());
        // Despite its name, this value is used as both the start and end margin of the title and
        // of the card: 16dp on phones, 24dp on large screens.
        final int paddingEnd = isPad ? ScreenUtils.dipToPx(24) : ScreenUtils.dipToPx(16);
        setOrientation(VERTICAL);
        GradientDrawable backgroundColor = new GradientDrawable();
        backgroundColor.setColor(0xFFF4F4F4);
        backgroundColor.setCornerRadius(ScreenUtils.dipToPx(16));
        setBackground(backgroundColor);

        ModuleTitleV2 appointTitleWidget = new ModuleTitleV2(getContext());
        // Only the first title is filled; the other two are passed as empty strings.
        appointTitleWidget.bindTitles(ResourceUtil.getLocalizedString("course_test_course_view_experience"), "", "");
        LayoutParams titleLps = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLps.topMargin = ScreenUtils.dipToPx(50);
        titleLps.setMarginStart(paddingEnd);
        titleLps.setMarginEnd(paddingEnd);
        appointTitleWidget.setId(R.id.HOME_TITLE_ID);
        addView(appointTitleWidget, titleLps);

        LayoutParams lp= new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        int layoutRes = isPad ? R.layout.v2_testcourse_unappoint_pad : R.layout.v2_testcourse_unappoint;
        // Passing this view as the parent with attachToRoot false makes the XML root's layout
        // attributes parse as LinearLayout params. The later addView call replaces them with lp.
        View appointContent = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        appointTitle = appointContent.findViewById(R.id.tv_appoint_title);
        appointTag = appointContent.findViewById(R.id.tv_appoint_tag);
        appointButton = appointContent.findViewById(R.id.tv_appoint);
        appointButton.setOnClickListener(this);
        backgroundImage = appointContent.findViewById(R.id.iv_appoint_bg);
        ResourceUtil.setText(appointTitle, "course_xml_1v1_excellent_course");
        ResourceUtil.setText(appointTag, "course_xml_free_appoint_slogan");
        ResourceUtil.setText(appointButton, "course_xml_free_appoint");
        // The image's params from the XML are changed in place before the card is added, so the
        // new size applies at the first layout pass.
        ViewGroup.LayoutParams params = backgroundImage.getLayoutParams();
        // Width is the short side minus both side margins, matching the card's width. Example on a
        // phone: short side 1080 px with 16dp = 48 px gives 1080 − 96 = 984 px, and the height is
        // (int)(984 × 0.35568514) = 349 px.
        params.width = (int) (AppDeviceInfo.screenShortSide - paddingEnd * 2);
        if (isPad) {
            backgroundImage.setImageResource(R.drawable.icon_pad_unappoint_bg_v2);
            // Large-screen example: a short side of 1600 px with 24dp = 48 px gives a width of
            // 1504 px and a height of (int)(1504 × 0.25416666) = 382 px.
            params.height = (int) (params.width * 0.25416666f);
            // These casts require that the title and tag in the large-screen layout sit directly
            // inside a LinearLayout; otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams lp1 = (LayoutParams) appointTitle.getLayoutParams();
            lp1.gravity = Gravity.CENTER_HORIZONTAL;
            LinearLayout.LayoutParams lp2 = (LayoutParams) appointTag.getLayoutParams();
            lp2.gravity = Gravity.CENTER_HORIZONTAL;
            // The tag's size is set in pixels from the image width so it scales with the card; for
            // a 1504 px width it is about 53.9 px.
            appointTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.width * 0.035842296f);
        }else {
            params.height = (int) (params.width * 0.35568514f);

        }
        lp.setMarginStart(paddingEnd);
        lp.setMarginEnd(paddingEnd);
        addView(appointContent, lp);

        tipText = new BaseTextView(getContext());
        tipText.setTextColor(0xFF999999);
        tipText.setGravity(Gravity.CENTER);
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_SP,isPad?18:12);
        LayoutParams tipTextLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The tip text is grey, centred and full width, 20dp below the card on phones and 24dp on
        // large screens; its text is set only in setData.
        tipTextLp.topMargin =ScreenUtils.dipToPx(isPad ? 24 : 20);
        addView(tipText, tipTextLp);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (callback==null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tag is set only by setData, so a tap before then passes null; any tag of another
        // type would fail the cast.
        callback.onAppoint((ExpClassBean.UnAppoint) v.getTag());
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setCallback(AppointCallback back){
        callback=back;
    }

    /**
     * Expects non-null data. The tip text and the button's tag are both refreshed on each call, so
     * the next tap uses the latest bean.
     */
    public void setData(ExpClassBean.UnAppoint data){
        ResourceUtil.setFormattedText(tipText, "tab_course_tips", data.evaluateCount);
        appointButton.setTag(data);
    }

    public interface AppointCallback{
        void onAppoint(ExpClassBean.UnAppoint unAppoint);
    }
}
