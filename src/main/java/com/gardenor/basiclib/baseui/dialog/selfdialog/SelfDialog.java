/*
 * Shows a dialog as an overlay view added to the Activity's content area rather than as a separate
 * window. The constructor finds the hosting Activity, inflates the translucent overlay, places the
 * Holder's content, header and footer in a sized container, and wires the back key, overlay taps
 * and header/footer clicks. show and dismiss add and remove the overlay, and the showing flag
 * makes repeated calls do nothing. Back key and overlay taps go through onBackPressed, which calls
 * the cancel listener and then dismisses. Clicks on views with ids go to the click listener, which
 * decides whether to dismiss.
 */
package com.gardenor.basiclib.baseui.dialog.selfdialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.gardenor.basiclib.R;

/**
 * 盖在 Activity 内容上的弹窗：半透明遮罩 + 圆角内容区（头部、{@link Holder} 内容、底部）。
 * 用 {@link #newDialog(Context)} 得到 {@link SelfDialogBuilder}，设置后 create().show()。
 */
public class SelfDialog {

    /**
     * The builder is kept because cancelable and all listeners are read when an event fires, so
     * changes made to the builder after create() still take effect.
     */
    private final SelfDialogBuilder builder;
    /**
     * This is the Activity's android.R.id.content container, not the window's decor view itself.
     */
    private final ViewGroup decorView;
    private final ViewGroup rootView;
    private final ViewGroup contentContainer;
    private final Holder holder;
    private boolean showing;

    public static SelfDialogBuilder newDialog(Context context) {
        return new SelfDialogBuilder(context);
    }

    SelfDialog(SelfDialogBuilder builder) {
        this.builder = builder;
        Context context = builder.getContext();
        // The overlay is attached to an Activity's view tree, so a Context without an Activity
        // behind it is rejected.
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("SelfDialog needs an Activity context");
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        decorView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Inflating with a parent but not attaching it reads the layout's params. The next line
        // replaces them so the overlay covers the whole content area.
        rootView = (ViewGroup) inflater.inflate(R.layout.selfdialog_base_container, decorView, false);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(builder.getOverlayBackgroundColor());
        contentContainer = rootView.findViewById(R.id.dialogplus_content_container);
        // FrameLayout params from the builder that set the content's size in pixels and its
        // gravity.
        contentContainer.setLayoutParams(builder.getContentParams());

        holder = builder.getHolder();
        holder.setBackgroundResource(builder.getContentBackgroundResource());
        // The content view is created before addHeader and addFooter, as Holder requires.
        View content = holder.getView(inflater, rootView);
        holder.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP reacts, so one press of back cancels once and not twice.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
                return true;
            }
            return false;
        });
        View header = builder.getHeaderView();
        if (header != null) {
            holder.addHeader(header, builder.isFixedHeader());
            // Header clicks are wired only when the builder enables them; footer clicks are always
            // wired.
            if (builder.isHeaderClickable()) {
                assignClickListenerRecursively(header);
            }
        }
        View footer = builder.getFooterView();
        if (footer != null) {
            holder.addFooter(footer, builder.isFixedFooter());
            assignClickListenerRecursively(footer);
        }
        if (holder instanceof HolderAdapter) {
            HolderAdapter adapterHolder = (HolderAdapter) holder;
            if (builder.getAdapter() != null) {
                adapterHolder.setAdapter(builder.getAdapter());
            }
            adapterHolder.setOnItemClickListener((item, view, position) -> {
                // The listener is read when the click happens, and the click is ignored while it
                // is null.
                OnItemClickListener listener = builder.getOnItemClickListener();
                if (listener != null) {
                    listener.onItemClick(SelfDialog.this, item, view, position);
                }
            });
        }
        contentContainer.addView(content);

        // 点击遮罩：可取消时关闭
        rootView.setOnClickListener(v -> {
            if (builder.isCancelable()) {
                onBackPressed();
            }
        });
        // 内容区吃掉点击，不传给遮罩
        contentContainer.setClickable(true);
        // Lets show() give the overlay focus, so its key listener receives the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
                return true;
            }
            return false;
        });
    }

    /**
     * Unwraps ContextWrapper layers until it reaches an Activity. It returns null when the chain
     * ends without one, for example with the application context.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void assignClickListenerRecursively(View parent) {
        if (parent == null) {
            return;
        }
        // The rows inside an AdapterView are not walked.
        if (parent instanceof ViewGroup && !(parent instanceof AdapterView)) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                assignClickListenerRecursively(group.getChildAt(i));
            }
        }
        // Only views with an id get the listener. Children are handled before their parent, so
        // both a container and its children can get one.
        if (parent.getId() != View.NO_ID) {
            parent.setOnClickListener(v -> {
                OnClickListener listener = builder.getOnClickListener();
                // With no listener set, any click on a view with an id dismisses the dialog.
                if (listener == null || listener.onClick(SelfDialog.this, v)) {
                    dismiss();
                }
            });
        }
    }

    public void show() {
        // Blocks a second addView of the same overlay, which would fail because the view already
        // has a parent.
        if (showing) {
            return;
        }
        showing = true;
        decorView.addView(rootView);
        // Focus is needed so the overlay's key listener gets the back key.
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        decorView.removeView(rootView);
    }

    /**
     * 返回键：可取消时取消并关闭
     */
    public void onBackPressed() {
        // When the dialog is not cancelable, back and overlay taps leave it open and the cancel
        // listener is not called.
        if (!builder.isCancelable()) {
            return;
        }
        OnCancelListener listener = builder.getOnCancelListener();
        if (listener != null) {
            listener.onCancel(this);
        }
        dismiss();
    }

    /**
     * Searches only inside the content container, so views of the overlay itself are not found.
     */
    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public View getHeaderView() {
        return holder.getHeader();
    }

    public View getFooterView() {
        return holder.getFooter();
    }

    public View getHolderView() {
        return holder.getInflatedView();
    }
}
