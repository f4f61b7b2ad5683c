/*
 * Supplies a ViewPager with one WordReadView page per word entry. It keeps the pages that
 * currently exist in a sparse array keyed by position, so callers can reach a live page by index.
 * instantiateItem builds, registers and adds a page, and destroyItem releases it and removes it
 * from the array, so lookups return null for pages the pager has dropped. Each page receives the
 * click listener only when it is built, so the listener must be set before pages are instantiated.
 */
package com.gardenor.daltenix.book.content.word;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.gardenor.daltenix.customview.WordReadView;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.WordResObj;

import java.util.List;

/**
 * 单词绘本页面适配器
 */

public class WordBookAdapter extends PagerAdapter {
    private static final String TAG = "DalteNix-WordBookAdapter";
    /**
     * Kept exactly as passed in, so getCount and the per-position lookups follow any later changes
     * the caller makes to this list.
     */
    private List<WordResObj> words;
    // keeps a references of all create views
    private SparseArray<WordReadView> pageViews;
    /**
     * Read only inside createPageView; setting a new listener does not reach pages that already
     * exist.
     */
    private WordReadView.ReadPageClickListener readPageClickListener;

    public WordBookAdapter(List<WordResObj> words) {
        pageViews = new SparseArray<>();
        this.words = words;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    // 创建view
    private WordReadView createPageView(ViewGroup container, int position) {
        WordReadView tv = new WordReadView(container.getContext());
        WordResObj word = words.get(position);

        // Registering under the position lets getPageView, refreshPageImage and updatePageWord
        // find this page until destroyItem removes it.
        pageViews.put(position, tv);

        tv.setWordView(word);
        tv.setReadPageClickListener(readPageClickListener);

        return tv;
    }

    private View createView(ViewGroup container, int position) {
        return createPageView(container, position);
    }

    /**
     * 获得当前章节中的英文view
     */
    public View getPageEnWordView(int curPageIndex) {
        // 获得绘本布局
        WordReadView pageView = getPageView(curPageIndex);
        // Returns null when the pager has not created that page or has already destroyed it.
        return pageView != null ? pageView.getPageWordEnTv() : null;
    }

    public WordReadView getPageView(int curPageIndex) {
        return pageViews.get(curPageIndex);
    }

    // 销毁view
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only WordReadView pages are released and unregistered, but every object is still removed
        // from the container.
        if (object instanceof WordReadView) {
            ((WordReadView) object).release();
            pageViews.delete(position);
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // item key.
        return view == object;
    }

    // 创建并添加页面view
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(container, position);
        container.addView(view);
        return view;
    }

    // 刷新当前页图片
    public void refreshPageImage(int curPageIndex) {
        WordReadView view = getPageView(curPageIndex);
        if (view == null) return;
        // The picture comes from the adapter's list at the same index, so list order and page
        // positions must match.
        WordResObj wordRes = words.get(curPageIndex);
        view.setImage(wordRes.picture);
    }

    public void setReadPageClickListener(WordReadView.ReadPageClickListener readPageClickListener) {
    	this.readPageClickListener = readPageClickListener;
    }

    // 更新单词显示
	public void updatePageWord(int index, WordResObj wordRes) {
		WordReadView view = getPageView(index);
		if(view != null) {
			// Only the live view changes; the list entry is not replaced, so a page rebuilt later
			// shows the list's entry again.
			view.setWordView(wordRes);
		}
	}
}
