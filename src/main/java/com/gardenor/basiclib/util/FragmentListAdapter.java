/*
 * ViewPager2 adapter that pages through a caller-supplied list of existing Fragment instances. It
 * uses each instance's identity hash as its item id so that a list passed to setData is matched
 * against the pages already shown.
 */
package com.gardenor.basiclib.util;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {
    /**
     * Assigning this public field directly skips notifyDataSetChanged.
     */
    public List<? extends Fragment> fragments;

    public FragmentListAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Must agree with containsItem, which searches the live list for the same identity hash;
        // ids are recomputed from the current list on every call.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public boolean containsItem(long itemId) {
        if (fragments == null) {
            return false;
        }
        for (Fragment fragment : fragments) {
            if (System.identityHashCode(fragment) == itemId) {
                return true;
            }
        }
        return false;
    }

    public void setData(List<? extends Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
