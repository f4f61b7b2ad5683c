/*
 * Shows a PDF shipped as the asset "register/talk_agreement.pdf" in a PDFView created at runtime.
 * init sets the title from the "key_title" extra or a localized default, anchors the page counter,
 * adds the PDFView to the pdf_root container and calls displayPDF. displayPDF copies the asset
 * into internal storage when no copy exists there, then loads that file. Page changes update the
 * counter, and leaving through back or the top-left button clears PdfCacheHelper's cache.
 */
package com.gardenor.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.baseui.oldui.AbsBaseActivity;
import com.gardenor.basiclib.common.utils.FileUtils2;
import com.gardenor.basiclib.pdfcore.PdfCacheHelper;

import java.io.File;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class XieYiPdfActivity extends AbsBaseActivity implements OnPageChangeListener {

    private TextView mTvPageNum;
    private PDFView pdfView;
    private ViewGroup mRoot;

    /**
     * This asset path is the copy source; the copy target is "talk_agreement.pdf" in getFilesDir.
     */
    private static final String PATH_AGREEMENT = "register/talk_agreement.pdf";

    /**
     * 显示pdf文件
     */
    private void displayPDF() {
        // 设置pdf文件地址
        String filename = getFilesDir().getAbsolutePath() + File.separator + "talk_agreement.pdf";
        File file = new File(filename);
        // The asset is copied only when the file is missing; an existing file at that path is
        // loaded as it is.
        if (!file.exists()) {
            FileUtils2.copyAssetToFile(this, PATH_AGREEMENT, filename);
        }
        //显示pdf文档,this为PageChangeListener
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)//page 从0算起
                .enableAnnotationRendering(false)
                .spacing(10)
                .load();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        String title = "";
        // getStringExtra can return null, and TextUtils.isEmpty treats null and "" alike, so
        // either one falls back to login_user_agreement.
        if (intent != null) {
            title = intent.getStringExtra("key_title");
        }
        initTitle(getResources().getDrawable(R.drawable.ic_back_black), TextUtils.isEmpty(title) ? getRString("login_user_agreement") : title);
        mRoot = (ViewGroup) findViewById(R.id.pdf_root);
        mRoot.setVisibility(View.VISIBLE);
        mTvPageNum = (TextView) findViewById(R.id.pageNumber);
        // The cast requires the counter's parent to be a RelativeLayout; ALIGN_BOTTOM lines up its
        // bottom edge with pdf_root's bottom.
        RelativeLayout.LayoutParams pageNumParams = (RelativeLayout.LayoutParams) mTvPageNum.getLayoutParams();
        pageNumParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.pdf_root);
        mTvPageNum.setLayoutParams(pageNumParams);

        // With a null attribute set, the view is configured in code: gray background, and it fills
        // pdf_root.
        pdfView = new PDFView(this, null);
        pdfView.setBackgroundColor(Color.LTGRAY);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRoot.addView(pdfView, lp);
        // displayPDF uses pdfView, so it must run after the view is created and added.
        displayPDF();
        mTvPageNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The cache is cleared after the base back handling runs.
        PdfCacheHelper.clearCache(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // Converts the 0-based page for display: page 0 of 12 shows "1/12".
        mTvPageNum.setText((page + 1) + "/" + pageCount);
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
    protected void onTopLeftClicked() {
        super.onTopLeftClicked();
        // Routing the top-left button through onBackPressed makes it clear the cache as well.
        onBackPressed();
    }

    @Override
    public void setLayout() {
        super.setLayout();
        // The layout must provide the pdf_root and pageNumber ids that init looks up.
        setContentView(initLayout(R.layout.activity_mupdf));
    }
}
