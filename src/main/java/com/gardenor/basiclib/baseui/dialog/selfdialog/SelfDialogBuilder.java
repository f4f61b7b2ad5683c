/*
 * Holds the settings for a SelfDialog through chained setters; each setter overwrites its earlier
 * value and returns this. create() builds the dialog, which reads the settings through the
 * package-private getters below. Cancelable and the three listeners are also read again when
 * events fire. The content size is stored in dp and turned into pixels only in getContentParams.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * {@link SelfDialog} 的参数
 */
public class SelfDialogBuilder {

    /**
     * Sentinel for an unset width or height. A caller passing -1 dp therefore gets the default
     * size.
     */
    private static final int INVALID = -1;

    private final Context context;
    private Holder holder;
    private BaseAdapter adapter;
    private View headerView;
    private View footerView;
    private boolean fixedHeader;
    private boolean fixedFooter;
    private boolean headerClickable;
    /**
     * By default the back key and overlay taps close the dialog, and the content sits at the
     * bottom.
     */
    private boolean cancelable = true;
    private int gravity = Gravity.BOTTOM;
    /** 内容宽高，单位 dp；INVALID 表示 wrap/match 默认值 */
    private int contentWidth = INVALID;
    private int contentHeight = INVALID;
    private int contentBackgroundResource = android.R.color.white;
    /**
     * Passed to setBackgroundColor, so this value is used as a color, not as a resource id.
     */
    private int overlayBackgroundResource = 0x7f000000;
    private OnClickListener onClickListener;
    private OnItemClickListener onItemClickListener;
    private OnCancelListener onCancelListener;

    /**
     * Not public: instances come from SelfDialog.newDialog.
     */
    SelfDialogBuilder(Context context) {
        this.context = context;
    }

    public SelfDialogBuilder setContentHolder(@NonNull Holder holder) {
        this.holder = holder;
        return this;
    }

    public SelfDialogBuilder setAdapter(@NonNull BaseAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public SelfDialogBuilder setHeader(int resourceId, boolean fixed) {
        // Inflating with a throwaway FrameLayout parent, without attaching to it, keeps the layout
        // params declared on the XML root.
        return setHeader(LayoutInflater.from(context).inflate(resourceId, new FrameLayout(context), false), fixed);
    }

    public SelfDialogBuilder setHeader(@NonNull View view, boolean fixed) {
        this.headerView = view;
        this.fixedHeader = fixed;
        return this;
    }

    public SelfDialogBuilder setFooter(int resourceId, boolean fixed) {
        return setFooter(LayoutInflater.from(context).inflate(resourceId, new FrameLayout(context), false), fixed);
    }

    public SelfDialogBuilder setFooter(@NonNull View view, boolean fixed) {
        this.footerView = view;
        this.fixedFooter = fixed;
        return this;
    }

    /**
     * 头部里的 View 是否也回调 {@link OnClickListener}（底部总是回调）
     */
    public SelfDialogBuilder setHeaderOnclicEnable(boolean enable) {
        // Off by default, so header views do not reach the OnClickListener unless this is enabled.
        this.headerClickable = enable;
        return this;
    }

    public SelfDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public SelfDialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * @param width 宽度，dp
     */
    public SelfDialogBuilder setContentWidth(int width) {
        // 0 gives a zero-pixel width; leaving it unset gives the default width chosen in
        // getContentParams.
        this.contentWidth = width;
        return this;
    }

    /**
     * @param height 高度，dp
     */
    public SelfDialogBuilder setContentHeight(int height) {
        this.contentHeight = height;
        return this;
    }

    public SelfDialogBuilder setContentBackgroundResource(int resource) {
        this.contentBackgroundResource = resource;
        return this;
    }

    public SelfDialogBuilder setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public SelfDialogBuilder setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public SelfDialogBuilder setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public SelfDialog create() {
        // Each call builds a new dialog from the current settings. It throws if no holder was set
        // or the Context has no Activity behind it.
        return new SelfDialog(this);
    }

    // region 给 SelfDialog 读取

    Context getContext() {
        return context;
    }

    Holder getHolder() {
        // create() fails here when setContentHolder was never called.
        if (holder == null) {
            throw new IllegalStateException("setContentHolder must be called before create()");
        }
        return holder;
    }

    BaseAdapter getAdapter() {
        return adapter;
    }

    View getHeaderView() {
        return headerView;
    }

    View getFooterView() {
        return footerView;
    }

    boolean isFixedHeader() {
        return fixedHeader;
    }

    boolean isFixedFooter() {
        return fixedFooter;
    }

    boolean isHeaderClickable() {
        return headerClickable;
    }

    boolean isCancelable() {
        return cancelable;
    }

    int getContentBackgroundResource() {
        return contentBackgroundResource;
    }

    int getOverlayBackgroundColor() {
        return overlayBackgroundResource;
    }

    FrameLayout.LayoutParams getContentParams() {
        float density = context.getResources().getDisplayMetrics().density;
        // Example: a width of 300 dp at density 2.0 becomes 600 px. An unset height always becomes
        // WRAP_CONTENT.
        int width = contentWidth == INVALID ? ViewGroup.LayoutParams.MATCH_PARENT : Math.round(contentWidth * density);
        int height = contentHeight == INVALID ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(contentHeight * density);
        // An unset width fills the parent, except when the gravity is exactly Gravity.CENTER,
        // where the content wraps. A combined gravity such as CENTER plus another flag still
        // fills.
        if (contentWidth == INVALID && gravity == Gravity.CENTER) {
            width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new FrameLayout.LayoutParams(width, height, gravity);
    }

    OnClickListener getOnClickListener() {
        return onClickListener;
    }

    OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    OnCancelListener getOnCancelListener() {
        return onCancelListener;
    }

    // endregion
}
