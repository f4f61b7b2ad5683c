/*
 * A full-screen overlay with a translucent black background and a reservation card in its centre.
 * The caller creates it with an Activity context, calls setData and setCallback, and then calls
 * showIn with a container. The reserve button passes the stored item to the callback. Cancel
 * slides the overlay down by the screen height over 200 ms and then removes it from its parent.
 * markBooked swaps the button to a disabled already-booked state. The attached flag follows window
 * attachment and detachment.
 */
package com.gardenor.openclass.frag.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.openclass.util.ImageLoaderOptionUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;
import com.gardenor.openclass.bean.OpenClassRecBean;

@NBSInstrumented
public class OpenClassReverseAfterView extends RelativeLayout implements View.OnClickListener {

    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R2.id.iv_cancle)
    ImageView ivCancle;
    @BindView(R2.id.iv_course)
    ImageView ivCourse;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_course_range)
    TextView tvCourseRange;
    @BindView(R2.id.btn_reserve)
    Button btnBuy;
    @BindView(R2.id.originPrice)
    TextView tvOriginPrice;
    @BindView(R2.id.nowPrice)
    TextView tvNowPrice;

    /**
     * Optional. When it is null, the reserve button does nothing.
     */
    private OnReserveClickListener callback;

    private OpenClassRecBean.Item item;

    /**
     * Set only by the attach and detach callbacks, so it reports window attachment, not just
     * having a parent.
     */
    private boolean attached;


    /**
     * The only constructor takes just a Context, so the overlay is built in code, not from XML.
     */
    public OpenClassReverseAfterView(@NonNull Context context) {
        super(context);
        this.attached = false;
        initView(context);
    }

    private void initView(Context context) {
        // The alpha byte 0xB3 is 179 of 255, roughly 70% opaque black behind the card.
        setBackgroundColor(0xB3000000);
        setGravity(Gravity.CENTER);

        inflate(context, R.layout.reverse_after_class, this);

        ButterKnife.bind(this);

        rlContent.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
    }


    public void dismiss() {

        // The cast requires the view to have been created with an Activity context.
        DisplayMetrics dm = ((Activity) getContext()).getResources().getDisplayMetrics();

        // Moving down by the full screen height slides the overlay off screen. The removal waits
        // for the animation to end, and the parent check covers an overlay that is already
        // detached.
        animate().translationY(dm.heightPixels).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (getParent() != null) {
                    ((ViewGroup) getParent()).removeView(OpenClassReverseAfterView.this);
                }
            }
        }).start();
    }


    /**
     * Becomes false once dismiss removes the view, because removal triggers onDetachedFromWindow.
     */
    public boolean isAttached() {
        return this.attached;
    }

    public void markBooked() {
        btnBuy.setText(ResourceUtil.getLocalizedString("tab_square_item_already_booked"));
        btnBuy.setEnabled(false);
    }

    /**
     * 显示到容器中
     */
    public void showIn(ViewGroup container) {
        // Full-size layout params centred in the parent make the overlay cover the whole
        // container.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        // addView rejects a view that still has a parent, so the overlay is first detached from
        // any earlier container. Calling showIn again moves it rather than failing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, lp);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // A click on the card itself takes no action, so only the cancel and reserve views act.
        if (id != R.id.rl_content) {
            if (id == R.id.iv_cancle) {
                dismiss();
            } else if (id == R.id.btn_reserve) {
                // Passes the item from the last setData, or null if setData has not been called.
                if (callback != null) {
                    callback.onReserve(item);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
    }

    public void setCallback(OnReserveClickListener callback) {
        this.callback = callback;
    }

    /**
     * Requires a non-null item, because its fields are read straight away. The button text is
     * reset to the reserve label for the new item.
     */
    public void setData(OpenClassRecBean.Item item) {
        this.item = item;
        btnBuy.setText(ResourceUtil.getLocalizedString("tab_course_picbook_recording_one_key"));

        tvTitle.setText(item.teaName + ResourceUtil.getLocalizedString("tab_course_tch_open_class_next_subscribe"));
        tvContent.setText(item.title);
        // time and end_time are joined with no separator, so "A" and "B" show as "AB".
        tvCourseRange.setText(String.format("%s%s", item.time, item.end_time));
        // An empty nowPriceNum shows origin_price. Otherwise the number and unit are joined with
        // no separator.
        if (TextUtils.isEmpty(item.nowPriceNum)) {
            tvNowPrice.setText(item.origin_price);
        } else {
            tvNowPrice.setText(String.format("%s%s", item.nowPriceNum, item.nowPriceUnit));
        }

        tvCourseRange.setCompoundDrawablePadding(ScreenUtils.dipToPx(5.0F));
        ImageLoader.getInstance().displayImage(TextUtils.isEmpty(item.teaPic) ? "drawable://" + R.drawable.openclass_loadfail : item.teaPic, ivCourse, ImageLoaderOptionUtil.getCommonOption(getContext()));
    }

    public interface OnReserveClickListener {
        void onReserve(OpenClassRecBean.Item item);
    }

}
