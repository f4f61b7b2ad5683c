/*
 * Pull-to-refresh frame that inflates its own header (arrow, title, last-update text, progress
 * bar) and registers itself as the frame's PtrUIHandler, so the base class's status changes drive
 * that header. Reset and prepare show the arrow with the pull-down text. While the user pulls,
 * onUIPositionChange flips the arrow and text once the offset passes the header height. Refresh
 * begin swaps the arrow for the progress bar, and completion records the time that the next
 * prepare shows as the last update.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardenor.basiclib.R;

/**
 * Description: 带默认头部（箭头 + 文字 + 进度）的下拉刷新容器
 */
public class PtrClassicFrameLayout extends PtrFrameLayout implements PtrFrameLayout.PtrUIHandler {

    private View mRotateView;
    private TextView mTitleView;
    private TextView mLastUpdateView;
    private ProgressBar mProgressBar;
    /**
     * -1 means no refresh has finished yet; the last-update line then stays hidden.
     */
    private long mLastUpdateTime = -1;
    /**
     * Which side of the release threshold the arrow shows, so its 150 ms rotation runs only when
     * the offset crosses the threshold.
     */
    private boolean mReadyToRelease;

    public PtrClassicFrameLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View header = LayoutInflater.from(context).inflate(R.layout.cube_ptr_classic_default_header, this, false);
        mRotateView = header.findViewById(R.id.ptr_classic_header_rotate_view);
        mTitleView = header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        mLastUpdateView = header.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        mProgressBar = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        setHeaderView(header);
        setPtrUIHandler(this);
        // Puts the header in its idle look before the first pull.
        onUIReset(this);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mReadyToRelease = false;
        mRotateView.setRotation(0);
        mRotateView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mTitleView.setText(R.string.cube_ptr_pull_down);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mReadyToRelease = false;
        mRotateView.setVisibility(VISIBLE);
        mProgressBar.setVisibility(INVISIBLE);
        mTitleView.setText(R.string.cube_ptr_pull_down);
        updateLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        mRotateView.setVisibility(INVISIBLE);
        mProgressBar.setVisibility(VISIBLE);
        mTitleView.setText(R.string.cube_ptr_refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mProgressBar.setVisibility(INVISIBLE);
        mTitleView.setText(R.string.cube_ptr_refresh_complete);
        mLastUpdateTime = System.currentTimeMillis();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, int offset, int headerHeight) {
        // Only a finger drag in PREPARE changes the arrow; animated moves pass isUnderTouch false
        // and are ignored.
        if (status != PTR_STATUS_PREPARE || !isUnderTouch) {
            return;
        }
        // The arrow flips when the whole header is out: with a 100 px header it turns at offset
        // 100 and turns back below it.
        boolean ready = offset >= headerHeight;
        if (ready != mReadyToRelease) {
            mReadyToRelease = ready;
            mRotateView.animate().rotation(ready ? 180 : 0).setDuration(150).start();
            mTitleView.setText(ready ? R.string.cube_ptr_release_to_refresh : R.string.cube_ptr_pull_down);
        }
    }

    private void updateLastUpdate() {
        if (mLastUpdateTime < 0) {
            mLastUpdateView.setVisibility(GONE);
            return;
        }
        // Integer division truncates: 150 seconds gives 150 / 60 = 2 with the minutes-ago string,
        // and 7300 seconds gives 2 with the hours-ago string.
        long seconds = (System.currentTimeMillis() - mLastUpdateTime) / 1000;
        String ago;
        if (seconds < 60) {
            ago = seconds + getContext().getString(R.string.cube_ptr_seconds_ago);
        } else if (seconds < 3600) {
            ago = (seconds / 60) + getContext().getString(R.string.cube_ptr_minutes_ago);
        } else {
            ago = (seconds / 3600) + getContext().getString(R.string.cube_ptr_hours_ago);
        }
        mLastUpdateView.setVisibility(VISIBLE);
        // The shown text is the last-update prefix followed by the number and its unit string.
        mLastUpdateView.setText(getContext().getString(R.string.cube_ptr_last_update) + ago);
    }
}
