/*
 * A RelativeLayout tile for the local user's own video. It holds a bottom hint text, a camera icon
 * centred above the hint, a FrameLayout for whatever camera view is set, and a bottom name label
 * that starts invisible. Tapping the hint or the icon asks the VideoCallback to open the camera. A
 * CameraVideoView placed inside this tile finds it by walking up its parents, and shows or hides
 * the name label through setNameVisibility. The hint and the loading text share one TextView, so
 * setLoading overwrites the hint.
 */
package com.gardenor.previewclass.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.VideoCallback;

import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.previewclass.R;

/**
 * 试听课自己的布局
 */
public class PreViewSelfView extends RelativeLayout implements View.OnClickListener {
    private TextView nameText;
    private ViewGroup cameraContainer;
    private ImageView cameraIcon;
    private TextView openHintText;

    private VideoCallback callback;

    public PreViewSelfView(Context context) {
        super(context);
        init(context);
    }

    public PreViewSelfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PreViewSelfView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.bg_preview_self_video);

        // ①-1 开启摄像头提示文本
        openHintText = new BaseTextView(context);
        // This id lets the icon layout be placed ABOVE the hint.
        openHintText.setId(R.id.tag_first);
        openHintText.setText(ResUtils.getLocalizedString("class_click_open_video"));
        openHintText.setBackgroundResource(R.drawable.bg_preview_self_video_name);
        openHintText.setTextColor(0xFFFFFFFF);
        // With no unit given, setTextSize treats 12 as sp.
        openHintText.setTextSize(12);
        openHintText.setGravity(Gravity.CENTER_HORIZONTAL);
        openHintText.setPaddingRelative(0, 0, 0, DensityUtil.dipToPx(2));
        LayoutParams openParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        openParams.addRule(ALIGN_PARENT_BOTTOM);
        openHintText.setLayoutParams(openParams);

        openHintText.setOnClickListener(this);

        addView(openHintText);

        // ①-2 打开摄像头按钮
        ViewGroup openViewLayout = new FrameLayout(context);
        cameraIcon = new ImageView(context);
        cameraIcon.setImageResource(R.drawable.icon_preview_no_camera);
        cameraIcon.setAdjustViewBounds(true);
        FrameLayout.LayoutParams imageParams =
                new FrameLayout.LayoutParams(
                        DensityUtil.dipToPx(35),
                        DensityUtil.dipToPx(35)
                );
        imageParams.gravity = Gravity.CENTER;
        cameraIcon.setLayoutParams(imageParams);

        cameraIcon.setOnClickListener(this);

        openViewLayout.addView(cameraIcon);
        LayoutParams cameraIconParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        // 摆放在第一条文字上方
        cameraIconParams.addRule(ABOVE, R.id.tag_first);

        // The icon's frame fills the whole area above the hint, and Gravity.CENTER centres the
        // 35dp icon within it.
        addView(openViewLayout, cameraIconParams);

        // ①-3 添加摄像头容器
        cameraContainer = new FrameLayout(context);
        // Added after the hint and icon, so its content draws over them. It has no params, so it
        // gets RelativeLayout defaults: wrap content at the top start.
        addView(cameraContainer);

        // ②添加用户名称视图
        nameText = new BaseTextView(context);
        nameText.setTextColor(0xFFFFFFFF);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setBackgroundResource(R.drawable.bg_preview_self_video_name);
        final int padding = DensityUtil.dipToPx(4);
        nameText.setPaddingRelative(padding, 0, 0, DensityUtil.dipToPx(2));

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.ALIGN_PARENT_START);
        lp.addRule(RelativeLayout.START_OF, R.id.tag_secend);
        nameText.setLayoutParams(lp);

        addView(nameText);

        // The name stays hidden until a CameraVideoView reports a result through
        // setNameVisibility.
        setNameVisibility(INVISIBLE);
    }


    /**
     * 设置摄像头视图
     */
    public void setCameraView(View view) {
        // Replaces any earlier camera view; passing null just empties the container.
        cameraContainer.removeAllViews();
        if (view != null && cameraContainer != null) {
            cameraContainer.addView(view);
        }
    }

    /**
     * 清空摄像头视图
     */
    public void clearCameraView(View remove_to) {
        // Empties the container and sets the given view to GONE; the given view need not be the
        // one that was removed.
        cameraContainer.removeAllViews();
        if (remove_to != null) {
            remove_to.setVisibility(GONE);
        }

    }

    /**
     * 设置文本提示
     */
    public void setHint(int resId, String hint) {
        openHintText.setText(hint);
        // A resId of 0 leaves any existing top drawable in place, so setLoading keeps an icon set
        // by an earlier setHint; a non-zero id puts that drawable above the text.
        if (resId != 0) {
            openHintText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, resId, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the hint and the icon have this listener; a tap with no callback set does nothing.
        if (v == openHintText || v == cameraIcon) {
            if (callback != null) {
                callback.openCamera();
            }
        }

    }

    public void setCallback(VideoCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置摄像头加载提示
     */
    public void setLoading(String text) {
        setHint(0, text);
    }

    /**
     * 设置用户名
     */
    public void setName(String name) {
        // A null or empty name keeps the previous text.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        nameText.setText(name);
    }

    /**
     * 设置名称视图是否可见
     */
    public void setNameVisibility(int visibility) {
        // Called by CameraVideoView from its walk up the parents.
        if (nameText != null) {
            nameText.setVisibility(visibility);
        }
    }
}
