/*
 * Shows one certificate image with a title, both taken from the launching intent. Callers put the
 * title under EXTRA_TITLE and the image address under EXTRA_IMAGE_URL. setLayout sets the content
 * view and a title bar with a back arrow, then hands the address to ImageLoader. The other
 * overrides only wrap the superclass calls with the instrumentation library's hooks.
 */
package com.gardenor.bespoke.ui.teacher.detail;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.bespoke.R;

public class TeacherInfoDetailCertificateActivity extends AbsBaseActivity {

    /**
     * Intent extra keys; a missing extra gives null for the title or the address.
     */
    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_IMAGE_URL = "image_url";
    private ImageView imageView;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle bundle) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void setLayout() {
        super.setLayout();

        // The content view must be set before findViewById, or the image view would not be found.
        setContentView(initLayout(R.layout.activity_teacher_info_detail_certificate));
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), getIntent().getStringExtra(EXTRA_TITLE));
        imageView = findViewById(R.id.teacher_info_certificate_viewer);
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra(EXTRA_IMAGE_URL), imageView, null, false);
        // Writes the requested address to the log file only, reading the same extra a second time.
        LogUtil.logFileOnly("TeacherInfoDetailCertificateActivity", "load image from:" + getIntent().getStringExtra(EXTRA_IMAGE_URL));

    }
}
