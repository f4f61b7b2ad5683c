/*
 * RecyclerView for a chat list with the overscroll effect turned off; it tells an optional
 * listener to hide the keyboard when a touch goes down on the list.
 */
package com.gardenor.baseclass.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc 聊天列表
 */

public class ChatListView extends RecyclerView {

    private HideKeyBoardListener hideKeyBoardListener;

    public ChatListView(Context context) {
        super(context);
        init(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Fires only for down events that reach the list's own onTouchEvent, before normal
        // scrolling handles them; the event is always passed on to RecyclerView afterwards.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            if (null != hideKeyBoardListener) {
                hideKeyBoardListener.hideKeyBoard();
            }
        }

        return super.onTouchEvent(e);
    }

    public void setHideKeyBoardListener(HideKeyBoardListener hideKeyBoardListener) {
        this.hideKeyBoardListener = hideKeyBoardListener;
    }

    public interface HideKeyBoardListener {
        void hideKeyBoard();
    }
}
