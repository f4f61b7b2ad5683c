// Stand-in for Tencent TIMCommon's MessageContentHolder: a message row whose content comes from getVariableLayout(), bound by layoutVariableViews; the row's modes and bubble are plain fields and a background.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    public boolean isForwardMode;
    public boolean isReplyDetailMode;
    public boolean isMultiSelectMode;
    public boolean hasRiskContent;

    public MessageContentHolder(View itemView) {
        super(itemView);
        int layout = getVariableLayout();
        if (layout != 0 && itemView instanceof ViewGroup) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, (ViewGroup) itemView, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(T msg, int position);

    /** Binds the row: reads the risk flag from the message, then lets the subclass draw it. */
    public void layoutViews(T msg, int position) {
        hasRiskContent = msg.getV2TIMMessage() != null && msg.getV2TIMMessage().hasRiskContent();
        layoutVariableViews(msg, position);
    }

    public void onRecycled() {
    }

    public void setMessageBubbleBackground(Drawable drawable) {
        itemView.setBackground(drawable);
    }

    public void setMessageBubbleZeroPadding() {
        itemView.setPadding(0, 0, 0, 0);
    }

    public RecyclerView getRecyclerView() {
        ViewParent parent = itemView.getParent();
        return parent instanceof RecyclerView ? (RecyclerView) parent : null;
    }
}
