/*
 * Builds a video tile in code: a grey background with a centred placeholder label, covered by a
 * full-size content layer. That layer holds a hint label, a frame for a caller-supplied video
 * view, a name label and optional close, star and switch-camera controls. Styled attributes decide
 * at construction whether the close button, the star counter and hint clicks are enabled. Clicks
 * on the close button, the hint and the switch-camera button all reach onClick, which forwards
 * them to the registered ActionCallback. The content layer can be detached and reattached, and a
 * mode flag decides whether the supplied view is visible.
 */
package com.gardenor.baseclass.view.video;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;

@NBSInstrumented
public class MultiClassVideoView extends RelativeLayout implements View.OnClickListener {
    /**
     * Every callback method has an empty default body, so a subclass overrides only the clicks it
     * needs. onClick calls these methods only when a callback has been set.
     */
    public static abstract class ActionCallback {
        public void onSwitchCameraClick() {

        }

        public void onCloseClick() {
        }

        public void onOpenCameraClick() {

        }
    }

    private ImageView closeButton; // 关闭按钮
    private ImageView switchCameraButton;  // 转化视频的位置

    private TextView starCountView;// 星星数量
    private TextView classroomHint;// 提示文字

    private TextView nameView;// 姓名
    private View contentView;// 内容区域的自定义View

    private ActionCallback callback;// 功能回调
    private ViewGroup contentContainer;
    private Context context;
    private ViewGroup contentLayout;
    /**
     * Handler that hides the switch-camera button when it receives a message.
     */
    private Handler handler = new HideIconHandler(this);
    // 1 hides the custom content view, 0 shows it
    private int mode = 0;

    public MultiClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultiClassVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Static accessor used by HideIconHandler in the same package. It returns null until
     * setSwitchCameraAngleVisible(true) has run.
     */
    static ImageView getSwitchCameraButton(MultiClassVideoView view) {
        return view.switchCameraButton;
    }

    /**
     * Order matters here. contentLayout and classroomHint must exist before setCanOpenCamera,
     * setCloseVisible and setStarVisible run, because those methods attach listeners to them or
     * add children to them. The TypedArray is recycled only at the end, after all three flags have
     * been read.
     */
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MultiClassVideoView);
        // 默认隐藏关闭按钮
        boolean closeEnable = array.getBoolean(R.styleable.MultiClassVideoView_show_close, false);

        // Like the close flag, the open-camera and star flags default to false when the layout
        // does not set them.
        boolean openCameraEnable = array.getBoolean(R.styleable.MultiClassVideoView_show_open_camera, false);

        boolean showStar = array.getBoolean(R.styleable.MultiClassVideoView_show_star, false);
        setBackgroundColor(0xffe3e3e3);

        // The placeholder is added straight to this view, beneath contentLayout. contentLayout
        // fills the tile with the same opaque grey, so the placeholder shows only while
        // contentLayout is detached.
        TextView roomLoading = new BaseTextView(context);
        roomLoading.setText(ResourceUtil.getLocalizedString("classroom_on_the_podium"));
        roomLoading.setTextColor(0xff666666);
        roomLoading.setTextSize(12);
        roomLoading.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_youth_no_teacher, 0, 0);
        roomLoading.setCompoundDrawablePadding(ScreenUtils.dipToPx(2));

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        roomLoading.setLayoutParams(params);

        addView(roomLoading);

        // content layout
        contentLayout = new RelativeLayout(context);
        LayoutParams contentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.setBackgroundColor(0xffe3e3e3);
        contentLayout.setLayoutParams(contentParams);

        // 提示文字，可点击打开摄像头
        classroomHint = new BaseTextView(context);
        classroomHint.setText(ResourceUtil.getLocalizedString("multiclass_not_in_the_classroom"));
        classroomHint.setTextColor(0xff666666);
        classroomHint.setTextSize(12);
        classroomHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_big_class_video, 0, 0);
        classroomHint.setCompoundDrawablePadding(ScreenUtils.dipToPx(2));

        LayoutParams hintParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hintParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        classroomHint.setLayoutParams(hintParams);

        setCanOpenCamera(openCameraEnable);
        contentLayout.addView(classroomHint);

        // The container is added after classroomHint, so a supplied video view draws over the
        // hint.
        contentContainer = new FrameLayout(context);
        contentLayout.addView(contentContainer);

        setCloseVisible(closeEnable);

        // name view 姓名
        nameView = new BaseTextView(context);
        nameView.setTextColor(0xffffffff);
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        int left = ScreenUtils.dipToPx(8);
        nameView.setPadding(left, 0, 0, 0);
        LayoutParams nameViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        nameViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        // tag_secend is the id that setStarVisible gives the star counter. The name therefore ends
        // before the counter and is cut off with an ellipsis rather than overlapping it.
        nameViewParams.addRule(RelativeLayout.START_OF, R.id.tag_secend);
        nameView.setLayoutParams(nameViewParams);
        contentLayout.addView(nameView);
        setStarVisible(showStar);


        // contentLayout is added last so it stacks above the placeholder label.
        addView(contentLayout);
        array.recycle();
    }

    /**
     * A value of 1 makes the current content view INVISIBLE, and any other value shows it. The
     * mode is stored even when there is no content view, so setCustomView can apply it later.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (contentView == null) {
            return;
        }
        contentView.setVisibility(mode == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 重新将contentLayout添加到自定义view上
     */
    public void reattachContent() {
        if (contentLayout == null) {
            return;
        }
        // contentLayout may have been moved into another container after detachContent, so it is
        // first removed from whatever parent holds it. Without this step, addView would throw
        // because a view can have only one parent. It is added back at the end of the child list,
        // which keeps it above the placeholder.
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        if (parent != null) {
            parent.removeView(contentLayout);
        }
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentLayout, params);
    }

    /**
     * 设置star的数量
     */
    public void setStarCount(int num) {
        // A count of zero or below leaves the previous text in place, which starts as "0".
        if (num > 0) {
            starCountView.setText(String.valueOf(num));
        }
    }

    /**
     * 设置内容区域自定义View
     */
    public void setCustomView(View customView) {
        // The close button is shown whenever this method runs, even with a null view. The button
        // exists only if setCloseVisible(true) ran.
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }
        contentView = customView;
        // Any view supplied earlier is dropped from the container, so only one view is shown at a
        // time.
        contentContainer.removeAllViews();
        if (customView != null && contentContainer != null) {
            contentContainer.addView(customView);
            // Visibility follows the stored mode: 0 shows the view, and any other value hides it
            // while keeping its layout space.
            customView.setVisibility(mode == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The container is emptied whatever the argument is. The argument is only hidden with GONE,
     * and it does not have to be the view that was set.
     */
    public void clearCustomView(View customView) {
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }
        contentView = null;
        contentContainer.removeAllViews();
        if (customView != null) {
            customView.setVisibility(View.GONE);
        }
    }

    public int getCurrentMode() {
        return mode;
    }


    /**
     * Returns the star counter's top-left corner in screen pixels. The result is meaningful only
     * once the counter is attached and laid out.
     */
    public Point getStarLocationOnScreen(){
        int[] location = new int[2];
        starCountView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return new Point(x,y);
    }

    /**
     * A res of 0 keeps the current top drawable, and any other value replaces it. This is how
     * setLoading changes only the text.
     */
    public void setHint(int res, String text) {
        classroomHint.setText(text);
        if (res != 0) {
            classroomHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0);
        }
    }

    /**
     * 从自定义view上移除contentLayout 并将其返回
     */
    public View detachContent() {
        // Removes contentLayout from its parent and hands it to the caller, who may place it in
        // another container. reattachContent brings it back. While it is out, this view shows the
        // placeholder label added in init.
        if (contentLayout == null) {
            return null;
        }
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        if (parent != null) {
            parent.removeView(contentLayout);
        }
        return contentLayout;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);

        // Views are matched by identity. Only the three views registered with this listener arrive
        // here, and a click does nothing when no callback is set.
        if (v == closeButton) {
            if (callback != null) {
                callback.onCloseClick();
            }
        } else if (v == classroomHint) {
            if (callback != null) {
                callback.onOpenCameraClick();
            }
        } else if (v == switchCameraButton) {
            if (callback != null) {
                callback.onSwitchCameraClick();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Passing false does not remove a listener that was set earlier.
     */
    public void setCanOpenCamera(boolean enable) {
        if (enable) {
            classroomHint.setOnClickListener(this);
        }
    }

    /**
     * Passing true builds a close button at the top end, hidden until setCustomView runs. Passing
     * false removes the current button from contentLayout but keeps the field, so setCustomView
     * and clearCustomView still change that button's visibility.
     */
    public void setCloseVisible(boolean visible) {
        if (visible) {
            closeButton = new ImageView(context);
            closeButton.setImageResource(R.drawable.video_close);
            LayoutParams closeParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            closeButton.setLayoutParams(closeParams);
            closeButton.setVisibility(View.GONE);
            int padding = ScreenUtils.dipToPx(8);
            closeButton.setPadding(padding, padding, padding, padding);
            closeButton.setOnClickListener(this);
            contentLayout.addView(closeButton);
        } else {
            if (closeButton != null) {
                contentLayout.removeView(closeButton);
            }
        }
    }

    public void setLoading(String loadingText) {
        setHint(0, loadingText);
    }

    /**
     * A null or empty name is ignored, and the previous name stays on screen.
     */
    public void setName(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        nameView.setText(name);
    }

    /**
     * Passing true creates the counter at the bottom end with the text "0" and gives it the
     * tag_secend id that nameView's START_OF rule anchors to. Passing false removes it but keeps
     * the reference, so setStarCount and getStarLocationOnScreen still reach the removed view.
     */
    public void setStarVisible(boolean visible) {
        if (visible) {
            starCountView = new BaseTextView(context);
            starCountView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_star_other_tree, 0, 0, 0);
            starCountView.setCompoundDrawablePadding(ScreenUtils.dipToPx(5));
            starCountView.setText("0");
            starCountView.setTextColor(0xffffffff);
            starCountView.setTextSize(12);
            LayoutParams starCountParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            starCountParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            starCountParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            starCountParams.setMarginEnd(ScreenUtils.dipToPx(5));
            starCountParams.bottomMargin = ScreenUtils.dipToPx(5);
            starCountView.setLayoutParams(starCountParams);
            starCountView.setId(R.id.tag_secend);
            contentLayout.addView(starCountView);
        } else {
            if (starCountView != null) {
                contentLayout.removeView(starCountView);
            }
        }
    }

    /**
     * Passing false does nothing here; within this code, only HideIconHandler hides the button. It
     * sits in the bottom start corner, the same corner that nameView aligns to.
     */
    public void setSwitchCameraAngleVisible(boolean visible) {
        if (visible) {
            switchCameraButton = new ImageView(context);
            switchCameraButton.setImageResource(R.drawable.ic_rotate);
            LayoutParams switchViewParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_START);
            switchViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            switchCameraButton.setLayoutParams(switchViewParams);
            int padding = ScreenUtils.dipToPx(8);
            switchCameraButton.setPadding(padding, padding, padding, padding);
            switchCameraButton.setOnClickListener(this);
            contentLayout.addView(switchCameraButton);
        }
    }
}
