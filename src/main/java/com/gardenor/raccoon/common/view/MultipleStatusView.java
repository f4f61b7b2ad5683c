/*
 * Stacks one status layout (empty, loading, error, timeout, no network, login or an image-based
 * empty page) over the content children declared inside this RelativeLayout and switches between
 * them. Each public show method reuses or inflates its layout through a show/add pair, records the
 * new status through setViewStatus and hands the view to showView. showView detaches the status
 * view shown before, saves each content child's visibility once in childVisibilityMap and hides
 * everything but the target. showContentView detaches the status views and puts the saved
 * visibilities back. A click listener must be set before a status view is first inflated, because
 * its retry button is wired only at that moment.
 */
package com.gardenor.raccoon.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.raccoon.common.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 状态布局切换控件，支持：空状态、加载中状态、无网络状态、错误状态、登陆状态等
 * <p>
 * 如无法满足当前页面UE需求，可在xml中通过属性自定义布局。
 */
public class MultipleStatusView extends RelativeLayout {

    private static final String TAG = "MultipleStatusView";

    /**
     * 空布局显示模式
     */
    private int emptyLayoutRes = 0;
    /**
     * 错误布局显示模式
     */
    private int errorLayoutRes = 0;

    private int timeoutLayoutRes = 0;

    /**
     * 无网络布局显示模式
     */
    private int noNetworkLayoutRes = 0;

    /**
     * Layout for the STATUS_EMPTY_WORK_WALL page, read from the emptyFromWorkWallView attribute,
     * with an image-based empty layout as the default.
     */
    private int emptyWorkWallLayoutRes = 0;

    /**
     * 登陆布局显示模式
     */
    private int loginLayoutRes = 0;

    /**
     * 加载布局样式
     */
    private int loadingLayoutRes = 0;

    /**
     * 自定义布局样式
     */
    private int customLayoutRes = 0;

    /**
     * 正常内容状态
     */
    public static final int STATUS_CONTENT = 0x00;
    /**
     * 加载中状态
     */
    public static final int STATUS_LOADING = 0x01;
    /**
     * 空数据状态
     */
    public static final int STATUS_EMPTY = 0x02;
    /**
     * 错误状态
     */
    public static final int STATUS_ERROR = 0x03;
    /**
     * 无网络状态
     */
    public static final int STATUS_NO_NETWORK = 0x04;

    /**
     * 登录失效状态
     */
    public static final int STATUS_LOGIN = 0x05;

    /**
     * 自定义状态6
     */
    public static final int STATUS_CUSTOM_6 = 0X06;

    /**
     * 自定义状态7
     */
    public static final int STATUS_CUSTOM_7 = 0X07;

    /**
     * 自定义状态8
     */
    public static final int STATUS_CUSTOM_8 = 0X08;

    /**
     * 自定义状态9
     */
    public static final int STATUS_CUSTOM_9 = 0X09;

    /**
     * Written in hex, so its value is 16, not 10; code comparing status codes should use the
     * constant rather than a literal.
     */
    public static final int STATUS_EMPTY_WORK_WALL = 0X10;

    /**
     * 0x11 is 17, which matches the number in the name, unlike STATUS_EMPTY_WORK_WALL above.
     */
    public static final int STATUS_CUSTOM_17 = 0x11;

    /**
     * 当前显示状态
     */
    private int viewStatus = -1;

    /**
     * Status views that are currently attached. Each stays null until its layout is first shown,
     * and clearViewReference sets it back to null when another status replaces it, so the next
     * show of that status inflates a fresh copy.
     */
    private View emptyView;
    private View loadingView;
    private View errorView;

    private View timeoutView;

    private View noNetworkView;

    private View loginView;

    private View customView;

    private View emptyWorkWallView;

    private int timeoutLayoutResId;

    /**
     * 默认布局参数
     */
    private final static LayoutParams FULL_LAYOUT_PARAMS = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    /**
     * 记录之前的布局
     */
    private Map<View, Integer> childVisibilityMap = new HashMap<>();
    /**
     * 当前显示中的布局
     */
    private View currentView;

    /**
     * Built once from this view's context in the constructor. inflateView passes a null root, so
     * the layout params on each status layout's root are dropped and the params given to addView
     * apply instead.
     */
    private final LayoutInflater inflater;

    /**
     * Checked when a status view is first attached, to decide whether its retry button gets a
     * click handler, and checked again inside each handler when it is clicked.
     */
    private OnViewClickListener viewClickListener;

    /**
     * Told of every real status change by setViewStatus, with the previous code and the new code.
     */
    private OnViewStatusChangeListener viewStatusChangeListener;

    /**
     * Delegates with null attributes, so every layout falls back to its built-in default, then
     * gives itself match-parent params for use when the view is created in code.
     */
    public MultipleStatusView(Context context) {
        this(context, null);
        //设置默认布局参数
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //读取配置
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView, defStyleAttr, 0);
        // Each getResourceId call returns the layout set in XML for that attribute and otherwise
        // the built-in common layout named as the default.
        emptyLayoutRes = array.getResourceId(R.styleable.MultipleStatusView_emptyView, R.layout.common_new_empty_view);
        errorLayoutRes = array.getResourceId(R.styleable.MultipleStatusView_errorView, R.layout.common_new_error_view);

        noNetworkLayoutRes = array.getResourceId(R.styleable.MultipleStatusView_noNetworkView, R.layout.common_new_no_network_view);
        emptyWorkWallLayoutRes = array.getResourceId(R.styleable.MultipleStatusView_emptyFromWorkWallView, R.layout.common_new_image_empty_view);
        loginLayoutRes = array.getResourceId(R.styleable.MultipleStatusView_loginView, R.layout.common_new_login_view);
        loadingLayoutRes = array.getResourceId(R.styleable.MultipleStatusView_loadingView, R.layout.common_loading_view);
        // No attribute names a timeout layout, so a timeout shows the built-in error layout.
        timeoutLayoutResId = R.layout.common_new_error_view;
        // Returns the TypedArray to the framework once the last value is read; it must not be read
        // after this call.
        array.recycle();
        inflater = LayoutInflater.from(getContext());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        Log.e("onFinishInflate", "onFinishInflate");
        // Runs after the XML children have been added, so the content state set up here sees the
        // real content children.
        initStatus();
    }

    /**
     * 初始化状态
     */
    public final void initStatus() {
        // On the first call viewStatus is still -1, so any status listener already set hears a
        // change from -1 to STATUS_CONTENT.
        setViewStatus(STATUS_CONTENT);
        showContentView();
    }

    private void showEmptyWorkWallLayout(int emptyWorkWallLayoutRes, ViewGroup.LayoutParams layoutParams) {
        // Reuses the attached view if there is one and otherwise inflates the given layout; while
        // a view is cached, the layout argument is ignored.
        View emptyWorkWallView = this.emptyWorkWallView;
        if (emptyWorkWallView == null) {
            emptyWorkWallView = inflateView(emptyWorkWallLayoutRes);
        }
        addEmptyWorkWallView(emptyWorkWallView, layoutParams);
    }

    private void addEmptyWorkWallView(View targetView, ViewGroup.LayoutParams layoutParams) {
        requireNonNull(targetView, "Empty view is null.");
        requireNonNull(layoutParams, "Layout params is null.");
        setViewStatus(STATUS_EMPTY_WORK_WALL);
        // Only a newly inflated view is wired and added here; a reused view is already a child and
        // only needs showView.
        if (this.emptyWorkWallView == null) {
            this.emptyWorkWallView = targetView;
            // The retry handler is installed only if a click listener exists at this moment;
            // setting a listener later does not reach a view that is already attached.
            View retryView = this.emptyWorkWallView.findViewById(R.id.retry_view);
            if (viewClickListener != null && retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (viewClickListener != null) {
                            viewClickListener.onRetryClick();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            // Index 0 puts the status view first in drawing order, beneath the content children;
            // showView hides those children, so the status view is still the one seen.
            addView(this.emptyWorkWallView, 0, layoutParams);
        }
        showView(this.emptyWorkWallView);
    }

    /**
     * 显示加载中
     */
    private final void showLoadingLayout(int loadingLayoutRes, ViewGroup.LayoutParams layoutParams) {
        View loadingView = this.loadingView;
        if (loadingView == null) {
            loadingView = inflateView(loadingLayoutRes);
        }
        addLoadingView(loadingView, layoutParams);
    }

    /**
     * 添加加载中布局
     */
    private final void addLoadingView(View targetView, ViewGroup.LayoutParams layoutParams) {
        requireNonNull(targetView, "Loading view is null.");
        requireNonNull(layoutParams, "Layout params is null.");
        setViewStatus(STATUS_LOADING);
        if (loadingView == null) {
            loadingView = targetView;
            // Unlike the other status views, loading is appended last, so it draws above the
            // content children that showView leaves untouched during loading.
            addView(loadingView, layoutParams);
        }
        showView(loadingView);
    }


    /**
     * 显示登陆布局
     */
    private final void showLoginLayout(int loginLayoutRes, ViewGroup.LayoutParams layoutParams) {
        View loginView = this.loginView;
        if (loginView == null) {
            loginView = inflateView(loginLayoutRes);
        }
        addLoginView(loginView, layoutParams);
    }

    /**
     * 添加登陆布局
     */
    private final void addLoginView(View targetView, ViewGroup.LayoutParams layoutParams) {
        requireNonNull(targetView, "No network view is null.");
        requireNonNull(layoutParams, "Layout params is null.");
        setViewStatus(STATUS_LOGIN);
        if (loginView == null) {
            loginView = targetView;
            View retryView = loginView.findViewById(R.id.retry_view);
            if (viewClickListener != null && retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (viewClickListener != null) {
                            // The login retry button reports onNoNetworkRetryClick, while the
                            // other status layouts report onRetryClick.
                            viewClickListener.onNoNetworkRetryClick();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            addView(loginView, 0, layoutParams);
        }
        showView(loginView);
    }

    /**
     * 显示无网络布局
     */
    private final void showNoNetworkLayout(int noNetworkLayoutRes, ViewGroup.LayoutParams layoutParams) {
        View noNetworkView = this.noNetworkView;
        if (noNetworkView == null) {
            noNetworkView = inflateView(noNetworkLayoutRes);
        }
        addNoNetworkView(noNetworkView, layoutParams);
    }

    /**
     * 添加无网络布局
     */
    private final void addNoNetworkView(View targetView, ViewGroup.LayoutParams layoutParams) {
        requireNonNull(targetView, "No network view is null.");
        requireNonNull(layoutParams, "Layout params is null.");
        setViewStatus(STATUS_NO_NETWORK);
        if (noNetworkView == null) {
            noNetworkView = targetView;
            View retryView = noNetworkView.findViewById(R.id.retry_view);
            if (viewClickListener != null && retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (viewClickListener != null) {
                            viewClickListener.onRetryClick();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            addView(noNetworkView, 0, layoutParams);
        }
        showView(noNetworkView);
    }

    /**
     * 添加空数据布局
     */
    private void addEmptyView(View emptyView, ViewGroup.LayoutParams layoutParams) {
        requireNonNull(emptyView, "Empty view is null.");
        requireNonNull(layoutParams, "Layout params is null.");
        setViewStatus(STATUS_EMPTY);
        // The parameter shadows the field: this.emptyView is the cached view and emptyView is the
        // candidate passed in.
        if (this.emptyView == null) {
            this.emptyView = emptyView;
            View retryView = this.emptyView.findViewById(R.id.retry_view);
            if (viewClickListener != null && retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (viewClickListener != null) {
                            viewClickListener.onRetryClick();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            addView(this.emptyView, 0, layoutParams);
        }
        showView(this.emptyView);
    }

    /**
     * 显示错误布局
     */
    private void showErrorLayout(int errorLayoutRes, ViewGroup.LayoutParams layoutParams) {
        View errorView = this.errorView;
        if (errorView == null) {
            errorView = inflateView(errorLayoutRes);
        }
        addErrorView(errorView, layoutParams);
    }

    /**
     * 添加错误布局
     */
    private final void addErrorView(View targetView, ViewGroup.LayoutParams layoutParams) {
        requireNonNull(targetView, "Error view is null.");
        requireNonNull(layoutParams, "Layout params is null.");
        setViewStatus(STATUS_ERROR);
        if (errorView == null) {
            errorView = targetView;
            View retryView = errorView.findViewById(R.id.retry_view);
            if (viewClickListener != null && retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (viewClickListener != null) {
                            viewClickListener.onRetryClick();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            addView(errorView, 0, layoutParams);
        }

        showView(errorView);
    }

    /**
     * 显示指定布局，隐藏其它布局
     *
     * @param view 待显示的布局
     */
    private void showView(View view) {
        // A null view leaves the current state and all child visibilities untouched.
        if (view == null) {
            return;
        }
        AppLog.info(TAG, "showView:" + view.toString());
        // Switching to a different status view detaches the previous one and clears its field, so
        // only one status view is a child at a time. Showing the same view again keeps it
        // attached.
        if (currentView != null && currentView != view) {
            removeViews(currentView);
            currentView = null;
        }
        currentView = view;
        // The count is read after the removal above, so the loop only walks children that are
        // still attached.
        int childLen = getChildCount();
        for (int i = 0; i < childLen; i++) {
            View v = getChildAt(i);
            if (isOtherView(v)) {
                // A content child's visibility is saved only the first time it is seen, so
                // showContentView later restores the value it had before any status view hid it.
                if (!childVisibilityMap.containsKey(v)) {
                    //noinspection deprecation
                    childVisibilityMap.put(v, v.getVisibility());
                }
            }
            // During loading, the content children keep whatever visibility they have. They stay
            // visible behind the loading view, unless an earlier status had already set them to
            // GONE.
            if (view == loadingView) {
                //加载中时不隐藏其它布局
                if (v == view) {
                    v.setVisibility(View.VISIBLE);
                }
                continue;
            }
            // In every other case, only the target is shown, and every other child, content
            // included, is set to GONE.
            v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 记录状态变化
     *
     * @param viewStatus 状态
     */
    private void setViewStatus(int viewStatus) {
        // A repeated status is ignored, so listeners only see real transitions; for example,
        // showing the error view and then the timeout view reports nothing the second time, since
        // both use STATUS_ERROR.
        if (this.viewStatus == viewStatus) {
            return;
        }
        if (viewStatusChangeListener != null) {
            viewStatusChangeListener.onViewStatusChanged(this.viewStatus, viewStatus);
        }
        this.viewStatus = viewStatus;
    }

    /**
     * 是否为其它布局
     *
     * @param view 待对比的View
     * @return 是否为其它布局
     */
    private boolean isOtherView(View view) {

        // A child counts as content when it matches none of the status view fields; this decides
        // which children get their visibility recorded in showView.
        return view != emptyView && view != errorView && view != timeoutView && view != loadingView && view != noNetworkView && view != loginView && view != customView && view != emptyWorkWallView;
    }

    /**
     * 判断对象是否为null
     *
     * @param obj     check object node
     * @param message null error message
     */
    private void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * 批量移除View，并清空View的引用
     *
     * @param views 待移除的View
     */
    private void removeViews(View... views) {
        if (views == null) {
            return;
        }
        // Any exception from removal is printed and swallowed, which also skips the views listed
        // after the one that failed.
        try {
            for (View view : views) {
                if (view != null) {
                    removeView(view);
                    // Clearing the field after removal forces the next show of that status to
                    // inflate a new view.
                    clearViewReference(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 移除相关的View
     */
    private void removeAllStatusViews() {
        // Detaches the listed status views, clears their fields and forgets which view was
        // showing.
        removeViews(emptyView, loadingView, errorView, timeoutView, noNetworkView, loginView, emptyWorkWallView);
        currentView = null;
    }

    private View inflateView(int layoutId) {
        return inflater.inflate(layoutId, null);
    }

    private void clearViewReference(View view) {
        if (view == null) {
            return;
        }
        // Matches the view by identity against each status field and nulls the field that holds
        // it.
        if (view == emptyView) {
            emptyView = null;
        } else if (view == errorView) {
            errorView = null;
        } else if (view == timeoutView) {
            timeoutView = null;
        } else if (view == loadingView) {
            loadingView = null;
        } else if (view == noNetworkView) {
            noNetworkView = null;
        } else if (view == loginView) {
            loginView = null;
        } else if (view == customView) {
            customView = null;
        }
        else if (view == emptyWorkWallView) {
            emptyWorkWallView = null;
        }
    }

    /**
     * Update the icon
     *
     * @param targetView       The specified view
     * @param imageResourceRes Image resource id
     */
    private void setIconResource(View targetView, @DrawableRes int imageResourceRes) {
        requireNonNull(targetView, "Target view is null.");
        ImageView iconImageView = targetView.findViewById(R.id.image_view);
        if (iconImageView == null) {
            // A status layout used with an icon must contain a view with the id image_view;
            // otherwise this throws instead of skipping the update.
            throw new NullPointerException("Not find the view ID `image_view`");
        }
        iconImageView.setImageResource(imageResourceRes);
    }

    /**
     * Update the content hint
     *
     * @param targetView The specified view
     * @param textRes    Hint text res
     * @param formatArgs Format args
     */
    private void setFormattedHint(View targetView, int textRes, Object... formatArgs) {
        requireNonNull(targetView, "Target view is null.");
        Context context = targetView.getContext();
        // getString formats the resource with the arguments; for example, a string "%d items" with
        // the argument 3 gives "3 items".
        setHintText(targetView, context.getString(textRes, formatArgs));
    }

    /**
     * Update the content hint
     *
     * @param targetView The specified view
     * @param text       Text value
     */
    private void setHintText(View targetView, String text) {
        requireNonNull(targetView, "Target view is null.");
        TextView hintControl = targetView.findViewById(R.id.hint_content);
        // Every hint method relies on a TextView with the id hint_content in the status layout and
        // throws NullPointerException when it is absent.
        if (hintControl == null) {
            throw new NullPointerException("Not find the view ID `hint_content`");
        }
        hintControl.setText(text);
    }

    /**
     * 显示内容视图
     */
    private void showContentView() {
        Log.e(TAG, "showContentView");
        // Status views are detached first, so the loop below only meets content children.
        removeAllStatusViews();
        int childLen = getChildCount();
        for (int i = 0; i < childLen; i++) {
            View childView = getChildAt(i);
            // Children that were never recorded keep their current visibility. Recorded children
            // get back their saved value, and the map keeps those entries.
            if (childVisibilityMap.containsKey(childView)) {
                //noinspection WrongConstant
                childView.setVisibility(childVisibilityMap.get(childView));
            }
        }
    }

    /**
     * 设置点击回调
     */
    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        // Must be set before a status view is first shown, because the retry buttons are wired
        // only when their view is first attached.
        this.viewClickListener = viewClickListener;
    }

    /**
     * 添加状态变化监听
     *
     * @param statusChangeListener 状态变化回调
     */
    public void setOnViewStatusChangeListener(OnViewStatusChangeListener statusChangeListener) {
        this.viewStatusChangeListener = statusChangeListener;
    }

    /**
     * 返回当前状态
     *
     * @return 状态ID
     */
    public int getViewStatus() {
        // Returns -1 until initStatus has run.
        return viewStatus;
    }

    /**
     * 视图点击监听
     */
    public interface OnViewClickListener {

        /**
         * 重试监听事件
         */
        void onRetryClick();

        /**
         * 无网络重试点击
         */
        void onNoNetworkRetryClick();

    }

    /**
     * 状态变化回调
     */
    public interface OnViewStatusChangeListener {

        /**
         * 状态变化
         *
         * @param oldStatus    老的状态
         * @param currentStatus 当前状态
         */
        void onViewStatusChanged(int oldStatus, int currentStatus);

    }

    public void release() {
        // Detaches the status views and drops both listeners; a later show inflates fresh views,
        // which get no retry handler unless a listener is set again.
        removeAllStatusViews();

        if (viewClickListener != null) {
            viewClickListener = null;
        }

        if (viewStatusChangeListener != null) {
            viewStatusChangeListener = null;
        }

    }

    /**
     * 空实现填充，主要用于避免判空
     */
    public static class EmptyOnViewClickListener implements OnViewClickListener {


        @Override
        public void onRetryClick() {

        }

        @Override
        public void onNoNetworkRetryClick() {

        }
    }

    /**
     * Uses the empty layout configured through the attribute and the static match-parent params
     * shared by the no-argument show methods.
     */
    public void showEmpty() {
        showEmptyLayout(emptyLayoutRes, FULL_LAYOUT_PARAMS);
    }

    /**
     * The layout and params apply only if no empty view is attached; an attached view is reused as
     * it is and the arguments are ignored.
     */
    public void showEmptyLayout(int emptyLayoutRes, ViewGroup.LayoutParams layoutParams) {
        View emptyView = this.emptyView;
        if (emptyView == null) {
            emptyView = inflateView(emptyLayoutRes);
        }
        addEmptyView(emptyView, layoutParams);
    }

    public void showEmptyHint(String text) {
        showEmpty();
        // The field is non-null here because showEmpty has just attached the empty view.
        setHintText(emptyView, text);
    }

    public void setAnimationEnabled(boolean animationEnabled) {

    }

    public void showErrorFormattedHint(int textRes, Object... formatArgs) {
        showErrorView();
        setFormattedHint(errorView, textRes, formatArgs);
    }

    public void showErrorHint(String text) {
        showErrorView();
        setHintText(errorView, text);
    }

    public void showErrorView() {
        showErrorLayout(errorLayoutRes, FULL_LAYOUT_PARAMS);
    }

    public void showEmptyWorkWall() {
        showEmptyWorkWallLayout(emptyWorkWallLayoutRes, FULL_LAYOUT_PARAMS);
    }

    public void showEmptyWorkWallIcon(@DrawableRes int imageResourceRes) {
        showEmptyWorkWall();
        // Throws if the work-wall layout has no view with the id image_view.
        setIconResource(emptyWorkWallView, imageResourceRes);
    }

    public void showEmptyWorkWallIconAndHint(@DrawableRes int imageResourceRes, String text) {
        showEmptyWorkWall();
        // The text is set before the icon, so a layout without image_view throws after the hint
        // has already changed.
        setHintText(emptyWorkWallView, text);
        setIconResource(emptyWorkWallView, imageResourceRes);
    }

    public void showEmptyWorkWallFormattedHint(int textRes, Object... formatArgs) {
        showEmptyWorkWall();
        setFormattedHint(emptyWorkWallView, textRes, formatArgs);
    }

    public void showEmptyWorkWallHint(String text) {
        showEmptyWorkWall();
        setHintText(emptyWorkWallView, text);
    }

    public void showTimeoutView() {
        // A timeout reports STATUS_ERROR, the same code as showErrorView, so switching between the
        // two fires no status change.
        setViewStatus(STATUS_ERROR);
        if (timeoutView == null) {
            // Inflates the error layout chosen in the constructor, but as a separate view held in
            // timeoutView, not in errorView.
            timeoutView = inflateView(timeoutLayoutResId);
            View retryView = timeoutView.findViewById(R.id.retry_view);
            if (viewClickListener != null && retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v);
                        if (viewClickListener != null) {
                            viewClickListener.onRetryClick();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
            addView(timeoutView, 0, FULL_LAYOUT_PARAMS);
        }
        showView(timeoutView);
    }

    public void showTimeoutFormattedHint(int textRes, Object... formatArgs) {
        showTimeoutView();
        setFormattedHint(timeoutView, textRes, formatArgs);
    }

    public void showTimeoutHint(String text) {
        showTimeoutView();
        setHintText(timeoutView, text);
    }

    public final void showLoadingView() {
        showLoadingLayout(loadingLayoutRes, FULL_LAYOUT_PARAMS);
    }

    public final void showLoadingFormattedHint(int textRes, Object... formatArgs) {
        showLoadingView();
        // loadingView was set by showLoadingView, so the hint goes to the view just shown.
        setFormattedHint(loadingView, textRes, formatArgs);
    }

    public final void showLoadingHint(String text) {
        showLoadingView();
        setHintText(loadingView, text);
    }


    public final void showLoginView() {
        showLoginLayout(loginLayoutRes, FULL_LAYOUT_PARAMS);
    }

    public final void showLoginFormattedHint(int textRes, Object... formatArgs) {
        showLoginView();
        setFormattedHint(loginView, textRes, formatArgs);
    }

    public final void showLoginHint(String text) {
        showLoginView();
        setHintText(loginView, text);
    }

    public final void showNoNetworkView() {
        showNoNetworkLayout(noNetworkLayoutRes, FULL_LAYOUT_PARAMS);
    }

    public final void showNoNetworkFormattedHint(int textRes, Object... formatArgs) {
        showNoNetworkView();
        setFormattedHint(noNetworkView, textRes, formatArgs);

    }

    public final void showNoNetworkHint(String text) {

        showNoNetworkView();
        setHintText(noNetworkView, text);
    }


    public final void showCustomView() {
        showCustomFormattedHint(customLayoutRes, FULL_LAYOUT_PARAMS);
    }

    public final void showCustomFormattedHint(int textRes, Object... formatArgs) {
        showCustomView();
        setFormattedHint(customView, textRes, formatArgs);
    }

    public final void showCustomHint(String text) {
        showCustomView();
        setHintText(customView, text);
    }
}
