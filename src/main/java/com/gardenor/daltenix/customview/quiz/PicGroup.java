/*
 * Lays out quiz answer pictures in one horizontally scrolling row and reports taps with both the
 * item view and its position. When a row binds, the adapter applies the static square size and
 * edge margins and loads the picture from its resolved local path. It then plays one-shot effects
 * driven by flags on each QuestionObj: isShake runs a horizontal shake, and isShowRightAnim plays
 * a Lottie tick, which on finishing may show a status icon based on pre_correct_status. Both flags
 * are cleared during binding, so a later rebind of the same item does not replay the effect.
 */
package com.gardenor.daltenix.customview.quiz;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.daltenix.utils.DalteNixHelper;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.QuizResObj;
import com.gardenor.raccoon.common.utils.LottieHelper;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PicGroup extends RecyclerView {
    private Context context;
    private GridLayoutManager layoutManager;
    private PictureGridListAdapter adapter;
    List<QuizResObj.QuestionObj> data = new ArrayList<>();
    private PicItemClickListener itemClickListener;
    private boolean itemClickEnabled = true;
    /**
     * Static and -1 by default, meaning the layout's size is kept. Every PicGroup shares the
     * value, which takes effect on the next bind.
     */
    private static int itemSize = -1;

    public PicGroup(Context context) {
        this(context, null);
    }


    public PicGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setupView();
    }

    private void setupView() {
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        adapter = new PictureGridListAdapter(null);
        adapter.isFirstOnly(false);
        setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> dispatchItemClick(adapter, view, position));
    }

    /**
     * Passes the tapped view as well, so the listener can act on that cell directly.
     */
    private void dispatchItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!itemClickEnabled) {
            return;
        }
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(view, position);
        }
    }

    private void prepareRightTick(LottieAnimationView rightTick) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (itemClickEnabled) {
            return super.onTouchEvent(e);
        } else {
            return false;
        }
    }

    public void setData(List<QuizResObj.QuestionObj> sData) {
        data = sData;
        adapter.setNewData(sData);
    }


    /**
     * 设置每个picture是否可点击
     *
     * @param itemClickEnabled
     */
    public void setItemClickEnabled(boolean itemClickEnabled) {
        this.itemClickEnabled = itemClickEnabled;
    }

    /**
     * 设置图片item高度
     *
     * @param height
     */
    public void setItemHeight(int height) {
        // Used as both width and height of each cell.
        itemSize = height;
    }

    public void setOnItemClickListener(PicItemClickListener listener) {
        this.itemClickListener = listener;
    }

    static int getItemSize() {
        return itemSize;
    }

    public static class PictureGridListAdapter extends BaseQuickAdapter<QuizResObj.QuestionObj, BaseViewHolder> {


        public PictureGridListAdapter(@Nullable List<QuizResObj.QuestionObj> data) {
            super(R.layout.view_bookquiz_pic, data);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, @NotNull QuizResObj.QuestionObj item) {
            if (item == null) {
                return;
            }
            try {
                //设置每个小格子宽度
                if (PicGroup.getItemSize() != -1) {
                    // Unlike the library groups, the size applies to the whole item view rather
                    // than just the image.
                    helper.itemView.getLayoutParams().width = PicGroup.getItemSize();
                    helper.itemView.getLayoutParams().height = PicGroup.getItemSize();
                }
                // Only the first item gets an 8 dp left margin, and every item but the last gets
                // an 8 dp right margin. With three items: position 0 has 8 left and 8 right,
                // position 1 has 0 and 8, and position 2 has 0 and 0, so gaps sit between cells
                // and at the left edge but not at the right end.
                int rightMargin = 0;
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    rightMargin = 0;
                } else {
                    rightMargin = ScreenUtils.dpToPx(mContext, 8);
                }
                int leftMargin = 0;
                if (helper.getAdapterPosition() == 0) {
                    leftMargin = ScreenUtils.dpToPx(mContext, 8);
                }
                // The cast assumes the params come from the RecyclerView. Both the plain margins
                // and start/end are set so either layout direction gets the same spacing, and
                // setLayoutParams re-applies the change.
                ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
                ((RecyclerView.LayoutParams) layoutParams).leftMargin = leftMargin;
                ((RecyclerView.LayoutParams) layoutParams).setMarginStart(leftMargin);
                ((RecyclerView.LayoutParams) layoutParams).topMargin = 0;
                ((RecyclerView.LayoutParams) layoutParams).rightMargin = rightMargin;
                ((RecyclerView.LayoutParams) layoutParams).setMarginEnd(rightMargin);
                ((RecyclerView.LayoutParams) layoutParams).bottomMargin = 0;
                helper.itemView.setLayoutParams(layoutParams);

                ImageView img = helper.getView(R.id.quiz_pic_iv);
                // The picture value is resolved through DalteNixHelper to an existing local path
                // before loading, with common_default_img as the placeholder.
                if (!TextUtils.isEmpty(item.picture)) {
                    String coverLocalPath = DalteNixHelper.getInstance().getExistingPath(item.picture);
                    RaccoonLog.warnTagged("TAG", "选项底图 coverLocalPath=" + coverLocalPath);
                    ImageLoader2.loadImageWithPlaceholder(mContext, coverLocalPath, img, R.drawable.common_default_img);
                }
                ImageView quiz_pic_status_iv = helper.getView(R.id.quiz_pic_status_iv);
                // The status icon is cleared on every bind and set again only by the tick
                // animation's end callback.
                quiz_pic_status_iv.setImageDrawable(null);
                // The shake moves translationX 0 to 20 to -20 to 0 in 60 ms. With two REVERSE
                // repeats it makes three passes of about 180 ms in total, each ending at 0.
                // Clearing isShake makes it one-shot.
                if (item.isShake) {
                    // 水平抖动动画
                    ObjectAnimator shake = ObjectAnimator
                            .ofFloat(helper.itemView, "translationX", 0f, 20f, -20f, 0f);
                    shake.setDuration(60);
                    shake.setRepeatCount(2);
                    shake.setRepeatMode(ValueAnimator.REVERSE);
                    shake.start();
                    item.isShake = false;
                } else {
                    // Resets any offset a recycled view may still carry.
                    helper.itemView.setTranslationX(0f);
                }
                //对钩动画,用显示和隐藏控制
                LottieAnimationView rightTick = helper.getView(R.id.book_quiz_pic_item_right);
                if (rightTick.getAnimation() == null) {
                    // Loads the tick animation JSON and its image folder from assets.
                    LottieHelper.loadAnimationWithImages(rightTick, "lottie/quiz/quiz_right_tick/quiz_right_tick.json", "lottie/quiz/quiz_right_tick/images");
                }
                // The flag is cleared before playing so a later rebind does not replay the tick.
                // Any running play is cancelled, and old listeners are removed so a recycled view
                // does not fire callbacks for a previous item.
                if (item.isShowRightAnim) {
                    item.isShowRightAnim = false;
                    if (rightTick.isAnimating()) {
                        rightTick.cancelAnimation();
                    }
                    rightTick.setVisibility(View.VISIBLE);
                    rightTick.removeAllAnimatorListeners();
                    rightTick.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            RaccoonLog.warnTagged("TAG", "对钩动画播放开始");
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            RaccoonLog.warnTagged("TAG", "对钩动画播放完成");
                            if (rightTick != null) {
                                if (1 == item.pre_correct_status) {
                                    quiz_pic_status_iv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.quiz_word_status_right_new));
                                } else if (2 == item.pre_correct_status) {
                                    quiz_pic_status_iv.setImageDrawable(null);
                                } else {
                                    quiz_pic_status_iv.setImageDrawable(null);
                                }
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            RaccoonLog.warnTagged("TAG", "对钩动画取消时执行逻辑");
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            RaccoonLog.warnTagged("TAG", "对钩动画重播时执行逻辑");
                        }
                    });
                    rightTick.playAnimation();
                } else {
                    // Since the flag was cleared when the tick played, any later rebind of that
                    // row hides the tick, and step 677 also clears its status icon.
                    rightTick.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                // A failure anywhere above, such as the params cast, is printed and skips the rest
                // of that row's binding.
                e.printStackTrace();
            }
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * 点击事件监听
     */
    public interface PicItemClickListener {
        /**
         * view is the tapped item's root view and pos its adapter position.
         */
        void onItemClick(View view, int pos);
    }
}
