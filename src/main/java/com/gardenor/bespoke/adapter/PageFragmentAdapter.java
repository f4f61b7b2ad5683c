/*
 * FragmentStatePagerAdapter whose pages come from a PageEntry array set by setPages; each entry
 * pairs a fragment with the arguments it should receive.
 */
package com.gardenor.bespoke.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 页面适配器
 *
 * 获取数据时 setPages 传入页面实体，然后 getItem 处理，也方便 getCount 去调整
 */
public class PageFragmentAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private PageEntry[] pages;

    public PageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setPages(PageEntry[] pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= getCount()) {
            return null;
        }

        PageEntry page = pages[position];
        // Arguments are attached each time the pager asks for the page, just before the fragment
        // is returned.
        page.fragment.setArguments(page.arguments);

        return page.fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after setPages calls
        // notifyDataSetChanged.
        return POSITION_NONE;
    }

    public static final class PageEntry {

        public final Fragment fragment;
        public final Bundle arguments;

        public PageEntry (Fragment fragment, Bundle args) {
            this.fragment = fragment;
            arguments = args;
        }
    }
}
