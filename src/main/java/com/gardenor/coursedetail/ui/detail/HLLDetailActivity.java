/*
 * Hosts a picture-book lesson in the hybrid web activity. It hides the top bar, reads book and
 * lesson ids from the H5Params extra, and marks the first-time tips as shown when the isFirst flag
 * is set. A "closeHLLBook" bridge call from the page finishes the activity and sends the page's
 * data to PicbookRepository with the stored ids. The back key is swallowed, so that call is the
 * page's only way out here. On destroy two events are posted on the default EventBus.
 */
package com.gardenor.coursedetail.ui.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import bridge.message.JsBridgeEvent;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.coursedetail.repo.PicbookRepository;
import com.gardenor.hybird.GuideACActivity;

/**
 * 绘本课ui
 */
@Route(path = "/coursedetail/HLLDetailService")
public class HLLDetailActivity extends GuideACActivity {
    private static final String TAG = "HLLDetailActivity";
    /**
     * Stays empty when the intent or params are missing; the other fields then keep their defaults
     * (0 or null).
     */
    private String bookId = "";
    private boolean isFirst = false;
    public int readingType;
    public String appointId;
    public int courseType;

    @Override
    public void setLayout() {
        // Both flags are set before super.setLayout so the base class applies them while building
        // the layout.
        if (ScreenUtils.isLargeScreen(this)) {
            setForceVertical(false);
        }
        setImmersiveMode(false);
        super.setLayout();
    }

    @Override
    public void initData() {
        super.initData();
        // Hidden after super.initData, which is expected to have set up the bar.
        getTopBar().setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            H5Params params = (H5Params) intent.getSerializableExtra("key_params");
            if (params != null) {
                bookId = params.bookId;
                isFirst = params.isFirst;
                readingType = params.readingType;
                appointId = params.appointId;
                courseType = params.courseType;
            }
        }

        mWebView.registerHandler("closeHLLBook", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                LevelLogger.logFileOnly(TAG, "hll close data: " + data);
                // Finishing first does not lose the upload, because uploadData uses fields that
                // are still set on this instance.
                finish();
                uploadData(data);
            }
        });

        if (isFirst) {
            updataFirstStatus();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both events are posted after the base teardown, so they go out every time the activity
        // is destroyed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new JsBridgeEvent(10002));
        org.greenrobot.eventbus.EventBus.getDefault().post(new TalkClassEvent(2023));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK blocks the system back action; other keys reach the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updataFirstStatus() {
        PicbookRepository repository = new PicbookRepository();
        repository.markTipsShown();
    }

    private void uploadData(String data) {
        // An empty or null payload skips the upload, so closing without data records nothing.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        PicbookRepository mRepository = new PicbookRepository();
        mRepository.updateReadingCompleted(data, bookId, readingType, appointId, courseType);
    }
}
