/*
 * Shows a four-page swipeable guide and then opens the HLL detail page with the book, link,
 * reading type, appointment and course type it was started with. setViewList inflates one layout
 * per page, choosing pad or phone layouts by screen size. It also submits one BitmapLoader per
 * page to a cached thread pool; each loader decodes a full-screen background off the main thread
 * and posts it through ImageHandler, whose message code picks the page view. GuideAdapter serves
 * the four inflated views to the ViewPager. Every skip link and the last page's read button open
 * the detail page and close the guide, and onDestroy posts a JsBridgeEvent on the default
 * EventBus.
 */
package com.gardenor.coursedetail.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleActivity;
import com.gardenor.basiclib.beauty.ConUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.util.HllHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import bridge.message.JsBridgeEvent;
import org.greenrobot.eventbus.EventBus;

public class HLLDetailGuideActivity extends AbsLifecycleActivity {
    /**
     * 书Id
     */
    public static final String KEY_BOOK_ID = "key_book_id";
    /**
     * HLL跳转链接
     */
    private static final String KEY_HLL_URL = "key_hll_url";
    /**
     * 阅读类型
     */
    public static final String KEY_TYPE = "key_type";
    /**
     * 预约id
     */
    public static final String KEY_APPOINT_ID = "key_appoint_id";
    /**
     * 课程类型
     */
    public static final String KEY_COURSE_TYPE = "key_course_type";

    private ViewPager viewPager;
    /**
     * setViewList fills this in page order, view1 to view4, and clears it first so that a repeated
     * call does not double the pages; GuideAdapter reads both the count and each page from it
     * directly.
     */
    private List<View> viewList = new ArrayList<>();
    // 屏幕宽度
    private int screenWidth;
    // 屏幕高度
    private int screenHeight;
    /**
     * 书Id
     */
    private String bookId;
    /**
     * HLL链接
     */
    private String url;
    /**
     * 阅读类型
     */
    private int readingType;
    /**
     * 预约id
     */
    private String appointId;

    /**
     * 课程类型
     */
    private int courseType;

    private static final String TAG = HLLDetailGuideActivity.class.getSimpleName();


    /**
     * A cached pool creates threads as needed, so the four loaders submitted in setViewList can
     * decode at the same time instead of waiting for each other.
     */
    ExecutorService executorService = Executors.newCachedThreadPool();
    private GuideAdapter myAdapder;
    /**
     * This handler is created during field initialization on the thread that constructs the
     * activity, which is the main thread, and the no-argument Handler constructor binds it to that
     * Looper; loaders post to it so that page views are only touched on that thread.
     */
    private Handler uiHandler = new ImageHandler(this);

    /**
     * These are fields rather than locals because ImageHandler reads them by message code to set
     * each page's background; setViewList assigns them before it starts any loader.
     */
    View view1 = null;
    View view2 = null;
    View view3 = null;
    View view4 = null;

    //背景图加载完成的消息类型
    private static final int IMAGE_COMPRESS_SUCCESS1 = 1;
    /**
     * These codes become Message.what. ImageHandler matches the literals 1 to 4, so if a value
     * here changes and its switch case does not, that page gets no background.
     */
    private static final int IMAGE_COMPRESS_SUCCESS2 = 2;
    private static final int IMAGE_COMPRESS_SUCCESS3 = 3;
    private static final int IMAGE_COMPRESS_SUCCESS4 = 4;

    /**
     * 打开引导页
     */
    public static void openHLLDetailGuideActivity(Activity activity, String bookId, String hllUrl, int type, String appointId, int courseType) {
        // Each argument travels as an extra under the keys above and is read back by initParam;
        // there, a missing type or course type falls back to 0.
        Intent intent = new Intent(activity, HLLDetailGuideActivity.class);
        intent.putExtra(KEY_BOOK_ID, bookId);
        intent.putExtra(KEY_HLL_URL, hllUrl);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_APPOINT_ID, appointId);
        intent.putExtra(KEY_COURSE_TYPE, courseType);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hll_detail_guide;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // Without an intent, every field keeps its default (null strings, 0 ints), and those
        // defaults are what the click handler forwards.
        Intent data = getIntent();
        if (data != null) {
            this.bookId = data.getStringExtra(KEY_BOOK_ID);
            this.url = data.getStringExtra(KEY_HLL_URL);
            this.readingType = data.getIntExtra(KEY_TYPE, 0);
            this.appointId = data.getStringExtra(KEY_APPOINT_ID);
            this.courseType = data.getIntExtra(KEY_COURSE_TYPE, 0);
        }
    }

    @Override
    public void initView(@Nullable View root) {
        showTitle(false);
        // Phones are locked to portrait because setViewList has only one phone background set;
        // large screens keep rotating and get vertical or horizontal art by their current
        // orientation.
        if (!ScreenUtils.isLargeScreen(this)) {//阅读是手机竖屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        viewPager = findViewById(R.id.view_pager);
        // setViewList inflates the pages and starts decoding their backgrounds; the adapter that
        // shows them is attached in loadData.
        setViewList();
        ResourceUtil.setText(findViewById(R.id.btn_read), "coursedetail_xml_start_reading");
    }

    @Override
    public void loadData() {
        // The screen size is read again before the adapter is attached; setViewList has already
        // set the same fields for the loaders.
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getDisplayHeight(this);
        // The adapter holds no copy of the pages; it reads viewList live through getCount and
        // instantiateItem.
        myAdapder = new GuideAdapter();
        viewPager.setAdapter(myAdapder);
    }

    private void setViewList() {
        // Width and height must be set before any loader is submitted, because each loader passes
        // them to ConUtil.decodeBitmap as the target size.
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getDisplayHeight(this);
        LevelLogger.logFileOnly(TAG, "screenWidth:  " + "" + screenWidth + "screenHeight: " + screenHeight);
        viewList.clear();
        BitmapLoader bitmapLoader1;
        BitmapLoader bitmapLoader2;
        BitmapLoader bitmapLoader3;
        BitmapLoader bitmapLoader4;

        // Large screens get pad layouts with backgrounds chosen by the current orientation, and
        // every other screen gets the phone set. For example, a large screen in landscape at this
        // moment loads the four horizontal drawables.
        if (ScreenUtils.isLargeScreen(this)) {
            view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_first, null);
            view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_second, null);
            view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_third, null);
            view4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_pad_page_fourth, null);

            if (ScreenUtils.isPortrait()) {//阅读是pad竖屏
                bitmapLoader1 = new BitmapLoader(R.drawable.bg_hll_guide_pad_vertical_first, IMAGE_COMPRESS_SUCCESS1);
                bitmapLoader2 = new BitmapLoader(R.drawable.bg_hll_guide_pad_vertical_second, IMAGE_COMPRESS_SUCCESS2);
                bitmapLoader3 = new BitmapLoader(R.drawable.bg_hll_guide_pad_vertical_third, IMAGE_COMPRESS_SUCCESS3);
                bitmapLoader4 = new BitmapLoader(R.drawable.bg_hll_guide_pad_vertical_fourth, IMAGE_COMPRESS_SUCCESS4);
            } else {//阅读是pad横屏
                bitmapLoader1 = new BitmapLoader(R.drawable.bg_hll_guide_pad_horizontal_first, IMAGE_COMPRESS_SUCCESS1);
                bitmapLoader2 = new BitmapLoader(R.drawable.bg_hll_guide_pad_horizontal_second, IMAGE_COMPRESS_SUCCESS2);
                bitmapLoader3 = new BitmapLoader(R.drawable.bg_hll_guide_pad_horizontal_third, IMAGE_COMPRESS_SUCCESS3);
                bitmapLoader4 = new BitmapLoader(R.drawable.bg_hll_guide_pad_horizontal_fourth, IMAGE_COMPRESS_SUCCESS4);
            }

        } else { //阅读是手机竖屏
            view1 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_first, null);
            view2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_second, null);
            view3 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_third, null);
            view4 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_hll_guide_phone_page_fourth, null);
            bitmapLoader1 = new BitmapLoader(R.drawable.bg_hll_guide_phone_page_first, IMAGE_COMPRESS_SUCCESS1);
            bitmapLoader2 = new BitmapLoader(R.drawable.bg_hll_guide_phone_page_second, IMAGE_COMPRESS_SUCCESS2);
            bitmapLoader3 = new BitmapLoader(R.drawable.bg_hll_guide_phone_page_third, IMAGE_COMPRESS_SUCCESS3);
            bitmapLoader4 = new BitmapLoader(R.drawable.bg_hll_guide_phone_page_fourth, IMAGE_COMPRESS_SUCCESS4);
        }
        // Each loader runs on a pool thread and may finish in any order; the message code, not the
        // order of arrival, decides which page receives the bitmap.
        executorService.execute(bitmapLoader1);
        executorService.execute(bitmapLoader2);
        executorService.execute(bitmapLoader3);
        executorService.execute(bitmapLoader4);


        // All four skip links and the last page's read button share one listener, so skipping
        // early and finishing the guide both lead to the same detail page.
        view1.findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        view2.findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        view3.findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        view4.findViewById(R.id.tv_skip).setOnClickListener(clickListener);
        view4.findViewById(R.id.btn_read).setOnClickListener(clickListener);

        //添加到 viewList
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        viewList.add(view4);
    }

    /**
     * Serves the prebuilt page views instead of creating new ones. instantiateItem attaches the
     * cached view for a position and destroyItem detaches it, so a page scrolled away and back is
     * the same View with its background still set.
     */
    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // An identity check is enough because instantiateItem returns the page View itself as
            // its key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged,
            // so it destroys the pages and instantiates them again from viewList.
            return POSITION_NONE;
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The detail page receives the values captured in initParam plus a fixed true flag;
            // the guide then finishes, so going back does not return to it.
            HllHelper.openHllDetailPage(HLLDetailGuideActivity.this, url, bookId, true, readingType, appointId, courseType);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is posted on every destroy, whether the guide was closed by one of its buttons or
        // left in some other way.
        EventBus.getDefault().post(new JsBridgeEvent(10002));
    }

    /**
     * Decodes one drawable on a pool thread at the stored screen size and hands the bitmap to the
     * main thread as a Message whose what is the page code.
     */
    private class BitmapLoader implements Runnable {
        private int imageIndex;
        private int drawableId;

        public BitmapLoader(int drawableId, int imageIndex) {
            this.drawableId = drawableId;
            this.imageIndex = imageIndex;
        }

        @Override
        public void run() {
            // The screen size is read when the task runs, not when the loader was constructed.
            Bitmap bitmap = ConUtil.decodeBitmap(HLLDetailGuideActivity.this, drawableId, screenWidth, screenHeight);
            // Message.obtain takes a message from the shared pool; the bitmap travels in obj and
            // is cast back in ImageHandler.
            Message message = Message.obtain();
            message.what = imageIndex;
            message.obj = bitmap;
            uiHandler.sendMessage(message);
        }

    }
}
