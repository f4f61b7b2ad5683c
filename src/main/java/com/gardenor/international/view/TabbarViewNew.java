/*
 * Builds the home bottom bar from six tab views held in one array, whose index is the tab number
 * reported to the listener. A click only reports its index. The highlighted tab changes only
 * through setCheckedItem, so the listener's owner must call it. The fifth tab shows school or chat
 * depending on the Tencent chat flag, and its unread badge can appear only in chat mode.
 */
package com.gardenor.international.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gardenor.international.R;

import com.gardenor.international.databinding.ViewTabbarBinding;

/**
 * 首页底部 tab 栏：课程、课表、约课、精灵岛学习、学校（或聊天）、我的。下标与 HomeActivity.TAB_TAGS 一致。
 */
public class TabbarViewNew extends FrameLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(int fragId);
    }

    private final ViewTabbarBinding mBinding;
    private final View[] mTabs;
    private OnCheckedChangeListener mListener;
    private boolean mTencentChatEnabled;

    public TabbarViewNew(Context context) {
        this(context, null);
    }

    public TabbarViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewTabbarBinding.inflate(LayoutInflater.from(context), this, true);
        // Array order defines the indices 0 to 5 that clicks report and setCheckedItem takes.
        mTabs = new View[]{mBinding.tabCourse.getRoot(), mBinding.tabSchedule.getRoot(), mBinding.tabBespoke.getRoot(),
                mBinding.tabEcstudy.getRoot(), mBinding.tabSchool.getRoot(), mBinding.tabAccount.getRoot()};
        mBinding.tabCourse.tabName.setText(R.string.home_tab_course);
        mBinding.tabSchedule.tabName.setText(R.string.home_tab_schedule);
        mBinding.tabBespoke.tabName.setText(R.string.home_tab_bespoke);
        mBinding.tabEcstudy.tabName.setText(R.string.home_tab_ecstudy);
        mBinding.tabAccount.tvTabName.setText(R.string.home_tab_account);
        mBinding.tabAccount.ivMessageRemind.setVisibility(GONE);
        // Starts in school mode with no badge until the owner turns chat on.
        setTencentChatEnabled(false);
        setTencentChatUnreadCount(0);
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCheckedChanged(index);
                }
            });
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    /**
     * 只改选中态，不回调监听
     */
    public void setCheckedItem(int index) {
        // An index outside 0 to 5, such as -1, clears every tab.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }

    public void setTencentChatEnabled(boolean enabled) {
        mTencentChatEnabled = enabled;
        mBinding.tabSchool.tvTabName.setText(enabled ? R.string.home_tab_chat : R.string.home_tab_school);
        if (!enabled) {
            // Turning chat on does not show the badge again; that waits for the next
            // setTencentChatUnreadCount.
            mBinding.tabSchool.tvUnreadCount.setVisibility(GONE);
        }
    }

    public void setTencentChatUnreadCount(int unread) {
        boolean show = mTencentChatEnabled && unread > 0;
        mBinding.tabSchool.tvUnreadCount.setVisibility(show ? VISIBLE : GONE);
        // The text is set even while hidden; a count of 100 or more, e.g. 150, reads "99+".
        mBinding.tabSchool.tvUnreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    public View getTencentChatTabView() {
        return mBinding.tabSchool.getRoot();
    }

    public void setNewMessageMarkVisible(boolean visible) {
        mBinding.tabAccount.ivMessageRemind.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * -1 约课与精灵岛都不显示，0 不显示精灵岛，1 不显示约课（与 HomeActivity 加载 tab 页的规则一致）
     */
    public void setSpiritIsland(int spiritIsland) {
        // Any other value, such as 2, shows both tabs.
        boolean hideBespoke = spiritIsland == -1 || spiritIsland == 1;
        boolean hideEcstudy = spiritIsland == -1 || spiritIsland == 0;
        mBinding.tabBespoke.getRoot().setVisibility(hideBespoke ? GONE : VISIBLE);
        mBinding.tabEcstudy.getRoot().setVisibility(hideEcstudy ? GONE : VISIBLE);
    }

    public void setSubscribeTabVisible(boolean visible) {
        // This writes the same tab as setSpiritIsland, so whichever of the two runs last decides
        // its visibility.
        mBinding.tabBespoke.getRoot().setVisibility(visible ? VISIBLE : GONE);
    }
}
