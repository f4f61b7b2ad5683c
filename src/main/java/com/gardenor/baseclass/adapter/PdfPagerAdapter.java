/*
 * Shows one PDF page per ViewPager item, rendering each page into a bitmap on a RenderTask and
 * drawing it, with that page's shapes, as the background of a PaletteView. instantiateItem picks a
 * layout mode and, once per screen size, computes a view size shared by all pages and a smaller
 * render size; it starts a task only when a page has neither a bitmap nor a pending task.
 * onPostExecute keeps a result only for pages within the offscreen limit of the current item and
 * attaches it to the child whose tag matches its position. destroyItem and recycleAll recycle
 * bitmaps and set stop on pending tasks, which each task checks between its steps.
 */
package com.gardenor.baseclass.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.pdfcore.PdfCore;
import com.gardenor.basiclib.pdfcore.PdfViewSlider;
import com.gardenor.basiclib.pdfcore.shape.ShapeDrawable;
import com.gardenor.basiclib.pdfcore.shape.ShapeManager;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 每页对应一个渲染任务，超出ViewPager预加载范围的页面位图会被回收。
 */
public class PdfPagerAdapter extends PagerAdapter implements AsyncTaskBase.TaskCallback {

    /**
     * Amount by which the screen aspect ratio must exceed the view's before the slider is shown.
     */
    private static final float THRESHOLD = 0.05f;

    /**
     * View size shared by every page; a width of 0 or less makes the next instantiateItem
     * recompute it.
     */
    private int viewWidth = -1;
    private int viewHeight = -1;
    /**
     * Bitmap size for rendering, set by computeRenderSize and copied into each new task.
     */
    private int renderWidth = -1;
    private int renderHeight = -1;
    private int screenWidth = -1;
    private int screenHeight = -1;
    private int pageWidth = -1;
    private int pageHeight = -1;
    /**
     * Indexed by page position and sized to pageCount; a slot is null until its render finishes
     * and again after destroyItem recycles it.
     */
    private final Bitmap[] pageBitmaps;
    /**
     * Pending task per position, or null; lets instantiateItem avoid starting a second render of
     * the same page.
     */
    private final RenderTask[] renderTasks;
    private View.OnClickListener clickListener;
    private Activity activity;
    private PdfCore pdfCore = PdfCore.getInstance();
    private int pageCount;
    private boolean scrollEnabled = true;
    private boolean fitMode = false;
    /**
     * Offscreen limit read once in the constructor; later changes to the ViewPager's limit are not
     * seen.
     */
    private int pageLimit;
    private ViewPager viewPager;
    private int layoutMode = 0;// 0普通模式， 1按高度适配模式
    private PdfViewSlider.ProgressListener progressListener = null;
    private ShapeManager shapeProvider;
    /**
     * Inflated layouts waiting to be placed; instantiateItem removes each one as soon as it adds
     * it to the container.
     */
    private List<ViewGroup> recycledViews = new LinkedList<>();

    @NBSInstrumented
    private static class RenderTask extends AsyncTaskBase<Void, Void, Object[]> {

        PdfCore mPDFCore;
        int width;
        int height;
        int index;
        /**
         * Set by destroyItem or recycleAll; volatile so a write from another thread is seen by
         * doInBackground.
         */
        volatile boolean stop = false;
        Bitmap bitmap;

        public RenderTask(PdfCore pdfCore, TaskCallback callback, int taskId) {
            super(null, callback, taskId);
            mPDFCore = pdfCore;
        }

        @Override
        protected Object[] doInBackground(Void... params) {
            // stop is checked before allocating, after allocating and after rendering; a stopped
            // or failed run recycles any bitmap and returns a null bitmap with the index, so
            // onPostExecute only clears the task slot.
            try {
                if (stop) {
                    return new Object[]{null, index};
                } else {
                    // RGB_565 uses two bytes per pixel and no alpha, half the memory of ARGB_8888.
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                }

                if (stop) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return new Object[]{null, index};
                }

                mPDFCore.renderPage(index, bitmap, width, height, 0, 0, width, height);

                if (stop) {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return new Object[]{null, index};
                } else {
                    return new Object[]{bitmap, index};
                }

            } catch (Exception | OutOfMemoryError e) {
                // OutOfMemoryError is caught as well, so a failed allocation yields a null result
                // instead of propagating.
                e.printStackTrace();
                if (bitmap != null) {
                    bitmap.recycle();
                }
                return new Object[]{null, index};
            }
        }
    }

    public PdfPagerAdapter(Activity activity, ViewPager viewPager, int pageWidth, int pageHeight, int pageCount, ShapeManager shapeProvider) {
        // Passing -1 for both limits makes the constructor use the display size.
        this(activity, viewPager, pageWidth, pageHeight, pageCount, shapeProvider, -1, -1);
    }

    public PdfPagerAdapter(Activity activity, ViewPager viewPager, int pageWidth, int pageHeight, int pageCount, ShapeManager shapeProvider, int maxWidth, int maxHeight) {
        this.shapeProvider = shapeProvider;
        this.pageBitmaps = new Bitmap[pageCount];
        this.renderTasks = new RenderTask[pageCount];
        Arrays.fill(renderTasks, null);

        this.activity = activity;
        this.pageWidth = pageWidth;
        this.pageCount = pageCount;
        this.pageHeight = pageHeight;
        this.pageLimit = viewPager.getOffscreenPageLimit();
        this.viewPager = viewPager;

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A limit of 0 or less falls back to the display metrics.
        this.screenWidth = (maxWidth <= 0) ? metrics.widthPixels : maxWidth;
        this.screenHeight = (maxHeight <= 0) ? metrics.heightPixels : maxHeight;
    }

    /**
     * 设定渲染的宽高
     */
    private void computeRenderSize(int vWidth, int vHeight, int maxWidth, int maxHeight) {
        int width;
        int height;
        // Caps render width at 60% of maxWidth in normal layout and 75% otherwise: maxWidth 1000
        // in normal layout gives 600, so an 800x1000 view renders at 600x750, while a 500-wide
        // view renders at its own size.
        width = (int) (maxWidth * (isNormalLayout() ? 0.6f : 0.75f));
        if (width >= vWidth) {
            renderWidth = vWidth;
            renderHeight = vHeight;
        } else {
            height = (int) (vHeight * 1f / vWidth * width);

            renderWidth = width;
            renderHeight = height;
        }
    }

    private void updateSlider(View searchedView) {
        if (fitMode) {
            // The slider appears only in fit mode when the view is relatively taller than the
            // screen by more than THRESHOLD; heightDiff is how far the content can scroll.
            float screenRatio = screenWidth * 1.0f / screenHeight;
            float viewRatio = viewWidth * 1.0f / viewHeight;
            final int heightDiff = viewHeight - screenHeight;
            if (screenRatio - viewRatio > THRESHOLD) {
                PdfViewSlider pdfViewSlider = searchedView.findViewById(R.id.pdf_slider);
                final ScrollViewExtend scrollView = searchedView.findViewById(R.id.scroll);
                pdfViewSlider.setVisibility(View.VISIBLE);
                pdfViewSlider.setProgressListener(new PdfViewSlider.ProgressListener() {
                    @Override
                    public void onProgress(int progress, int max) {
                        // Maps slider progress linearly onto the scroll range, then forwards it:
                        // progress 50 of 100 with heightDiff 400 scrolls to y 200.
                        int y = (int) ((1.0f * progress / max) * heightDiff);
                        scrollView.scrollTo(0, y);
                        if (progressListener != null) {
                            progressListener.onProgress(progress, max);
                        }
                    }
                });
            }
        } else {
            PdfViewSlider pdfViewSlider = searchedView.findViewById(R.id.pdf_slider);
            // Layouts without a slider are left unchanged.
            if (pdfViewSlider == null) return;
            pdfViewSlider.setVisibility(View.GONE);
        }
    }

    public boolean isNormalLayout() {
        return layoutMode == 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewGroup view = (ViewGroup) object;
        container.removeView(view);
        // Clears the page background so the drawable no longer refers to the bitmap recycled
        // below.
        view.findViewById(R.id.page).setBackground(null);

        Bitmap bitmap = pageBitmaps[position];
        if (bitmap != null) {
            bitmap.recycle();
            pageBitmaps[position] = null;
        }

        RenderTask task = renderTasks[position];
        renderTasks[position] = null;
        if (task != null) {
            // The task may still finish; doInBackground checks stop at its next step and discards
            // its bitmap.
            task.stop = true;
        }
    }

    public void recycleAll() {
        for (Bitmap bitmap : pageBitmaps) {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        for (int i = 0, cnt = renderTasks.length; i < cnt; i++) {
            RenderTask task = renderTasks[i];
            if (task != null) {
                task.stop = true;
                renderTasks[i] = null;
            }
        }
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setScrollEnabled2(boolean val) {
        if (fitMode) {
            this.scrollEnabled = val;
        } else {
            // Outside fit mode scrolling stays disabled whatever is passed, which also makes
            // instantiateItem call updateSlider, hiding the slider.
            this.scrollEnabled = false;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(Object object) {
        // The current, next and previous pages return POSITION_NONE so notifyDataSetChanged
        // rebuilds them with new sizes; with current item 5, pages 4, 5 and 6 are rebuilt and the
        // rest kept.
        int position = (Integer) ((View) object).getTag();
        int currentPosition = viewPager.getCurrentItem();
        if (position == currentPosition) {
            return POSITION_NONE;
        } else if (currentPosition + 1 == position) {
            return POSITION_NONE;
        } else if (--currentPosition == position) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    public void setOnPageClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setScreenSize(int w, int h) {
        AppLogger.logClass("setNewSize w:" + w + " h:" + h + " mScreenWidth:" + screenWidth + " mScreenHeight:" + screenHeight);

        if (w != screenWidth || h != screenHeight) {
            // Zeroing viewWidth makes the next instantiateItem recompute view and render sizes for
            // the new screen.
            viewWidth = 0;
            screenWidth = w;
            screenHeight = h;
            notifyDataSetChanged();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Chooses the layout mode: an 800x600 page on a 1920x1080 screen fitted to height is 1440
        // wide, leaving 480 spare pixels, more than 200, so mode 0; on a 1280x1080 screen it would
        // overflow, so mode 1.
        if (screenHeight > 0) {
            float pageScale = pageWidth * 1f / pageHeight;
            int w = (int) (pageScale * screenHeight);
            if (screenWidth - w > 200) {
                layoutMode = 0;
            } else {
                layoutMode = 1;
            }
            AppLogger.logClass("instantiateItem," + screenWidth + "," + screenHeight + "," + layoutMode);
        } else {
            layoutMode = 0;
        }

        // A layout is inflated only when none is waiting, and sizes are computed only while
        // viewWidth is unset.
        if (recycledViews.size() == 0) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            ViewGroup pdfPagerLayout = (ViewGroup) layoutInflater.inflate(R.layout.pdf_pager_layout, container, false);

            final View page = pdfPagerLayout.findViewById(R.id.page);
            ScrollViewExtend scrollView = pdfPagerLayout.findViewById(R.id.scroll);
            scrollView.setScrollEnabled(scrollEnabled);

            if (clickListener != null) {
                page.setOnClickListener(clickListener);
            }

            int w = 0, h = 0;
            if (viewWidth <= 0) {
                // Fit mode in normal layout fills the screen width; otherwise it fills the height
                // and, if that is too wide, falls back to filling the width.
                if (fitMode) {
                    if (isNormalLayout()) {
                        w = screenWidth;
                        float scale = pageHeight * 1f / pageWidth;
                        h = (int) (w * scale);
                    } else {
                        h = screenHeight;
                        float scale = pageWidth * 1f / pageHeight;
                        w = (int) (scale * h);
                        if (w >= screenWidth) {
                            w = screenWidth;
                            scale = pageHeight * 1f / pageWidth;
                            h = (int) (scale * w);
                        }
                    }
                } else {
                    // Without fit mode the page is scaled uniformly to fit inside the screen:
                    // 800x600 on 1920x1080 takes the smaller factor 1.8 and gives 1440x1080.
                    float scale = Math.min(screenWidth * 1f / pageWidth, screenHeight * 1f / pageHeight);
                    w = (int) (scale * pageWidth);
                    h = (int) (scale * pageHeight);
                }

                AppLogger.logClass("create view," + w + "," + h + "," + screenWidth + "," + screenHeight + "," + pageWidth + "," + pageHeight);
                computeRenderSize(w, h, screenWidth, screenHeight);
                viewWidth = w;
                viewHeight = h;
            }

            // Every page gets the same size, taken from the shared fields even when they were
            // computed for an earlier page.
            ViewGroup.LayoutParams lp = page.getLayoutParams();
            lp.height = viewHeight;
            lp.width = viewWidth;
            page.setLayoutParams(lp);

            recycledViews.add(pdfPagerLayout);
        }

        ViewGroup pdfPagerLayout = recycledViews.get(0);
        PaletteView page = pdfPagerLayout.findViewById(R.id.page);

        container.addView(pdfPagerLayout);
        // Removed right after adding, so the list never holds a layout that is already in the
        // container.
        recycledViews.remove(0);

        Bitmap bitmap = pageBitmaps[position];
        if (bitmap == null) {
            // No new task starts while one for this position is still pending.
            if (renderTasks[position] == null) {
                View progressBar = pdfPagerLayout.findViewById(R.id.progressbar);
                progressBar.setVisibility(View.VISIBLE);

                // The task id does not tell tasks apart; onPostExecute takes the position from the
                // result instead.
                RenderTask task = new RenderTask(pdfCore, this, 1001);
                renderTasks[position] = task;
                task.index = position;

                AppLogger.logClass("pdf render view size:" + renderWidth + "," + renderHeight);
                task.width = renderWidth;
                task.height = renderHeight;
                task.execute();
            }
        } else {
            // A stored bitmap is drawn at once with the page's current shapes.
            ShapeDrawable shapeDrawable = new ShapeDrawable(bitmap);
            shapeDrawable.setShapes(shapeProvider.getShapes(position));
            page.setBackground(shapeDrawable);
        }

        // getItemPosition and onPostExecute read this position tag to match views to pages.
        pdfPagerLayout.setTag(position);
        // Slider state is refreshed only when scrolling is disabled.
        if (!scrollEnabled) {
            updateSlider(pdfPagerLayout);
        }
        return pdfPagerLayout;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public void setFitMode(boolean fitMode) {
        this.fitMode = fitMode;
    }

    public void setProgressListener(PdfViewSlider.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onPostExecute(Object obj, int taskID) {
        // Once the activity is finishing, the result is dropped.
        if (activity.isFinishing()) return; //Avoid crash while activity finished
        if (obj == null) return;

        Object[] objs = (Object[]) obj;
        int position = (Integer) objs[1];
        // Clearing the slot lets a later instantiateItem start a new render when this one produced
        // nothing.
        renderTasks[position] = null;

        Bitmap bitmap = (Bitmap) objs[0];
        if (bitmap == null) return;
        int currentPosition = viewPager.getCurrentItem();
        // A page outside the offscreen window around the current item, such as page 7 with current
        // item 3 and limit 1, is recycled instead of kept.
        if (position < currentPosition - pageLimit || position > currentPosition + pageLimit) {
            bitmap.recycle();
            pageBitmaps[position] = null;
            return;
        }
        pageBitmaps[position] = bitmap;

        int count = viewPager.getChildCount();
        // Finds the attached child whose tag matches, sets its drawable and hides its progress
        // bar; if none matches, the bitmap stays stored for the next instantiateItem of that page.
        for (int i = 0; i < count; ++i) {
            View child = viewPager.getChildAt(i);
            int tag = (Integer) child.getTag();

            if (tag == position) {
                ShapeDrawable shapeDrawable = new ShapeDrawable(bitmap);
                shapeDrawable.setShapes(shapeProvider.getShapes(position));

                PaletteView page = child.findViewById(R.id.page);
                page.setBackground(shapeDrawable);
                View progressBar = child.findViewById(R.id.progressbar);
                progressBar.setVisibility(View.INVISIBLE);
                break;
            }
        }
    }
}
