/*
 * Binds a two-type picture book list through BaseMultiItemQuickAdapter: type 0 items use the book
 * layout and type 1 items the game layout, and convert fills each holder according to its type.
 * Book items get a position-based top margin, lock and read badges, a cover image, a membership
 * label and a 1-based index. Game items get the same top-margin rule, an entry animation and the
 * item name. After either branch, a second animation view is shown or hidden according to
 * item.isShowAperture. Both animations are played and paused by attach-state listeners kept in the
 * view's tag, so a later bind can remove the earlier listener.
 */
package com.gardenor.daltenix.book.booklist;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.util.ImageLoader2;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.LottieHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import textutils.TextHelper;

/**
 * *-------------------------------------------------------------------------*
 * <p/>
 * *--------------------* 绘本列表单个Item页面的adapter *---------------------*
 */

public class DalteNixListAdapter extends BaseMultiItemQuickAdapter<BookListItemBean, BaseViewHolder> {

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        int pos = holder.getLayoutPosition();

        int size = mData.size();
    }

    /**
     * addItemType maps each item type to its layout, 0 to the book item and 1 to the game item.
     * The switch in convert uses the same numbers, so both places must change together.
     */
    public DalteNixListAdapter(List<BookListItemBean> data) {
        super(data);
        addItemType(0, R.layout.layout_picture_book_list_book_item);
        addItemType(1, R.layout.layout_picture_book_list_game_item);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull BookListItemBean item) {

        try {
        // A type other than 0 or 1 matches no case and goes straight to the aperture block after
        // the switch.
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0:
                // Clicks on root_click_view go to the adapter's item-child click listener rather
                // than being handled here.
                helper.addOnClickListener(R.id.root_click_view);

                ConstraintLayout constraintLayout = helper.getView(R.id.booklist_main_cl);

                // 获取布局参数
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();

                int layoutPosition = helper.getLayoutPosition();
                ///偶数位置的item顶部边距22dp，奇数位置顶部边距为0
                int topMargint = 0;
                // Example: layout positions 0, 2 and 4 get a 22 dp top margin, while 1 and 3 get
                // 0. The margin is set on every bind, so a recycled view never keeps the value
                // from its previous position.
                if(layoutPosition%2 == 0){
                    //偶数
                    topMargint = ScreenUtils.dpToPx(mContext, 22f);
                }

                int leftMagin = ScreenUtils.dpToPx(mContext, 5f);
                int rightMagin = ScreenUtils.dpToPx(mContext, 5f);

                // 设置外边距
                layoutParams.setMargins(leftMagin, topMargint, rightMagin, 0); // left, top, right, bottom
                // Start and end are set as well as left and right, so the 5 dp side spacing also
                // holds in right-to-left layouts.
                layoutParams.setMarginStart(leftMagin);
                layoutParams.setMarginEnd(rightMagin);
                ImageView lockIv = helper.getView(R.id.book_list_lock_iv);
                View bookBlurLayout = helper.getView(R.id.book_bg_cl);
                View lackBlurLayout = helper.getView(R.id.lock_book_bg_cl);
                ImageView isReadDone = helper.getView(R.id.book_list_status_iv);

                // Each branch sets the visibility of every view it touches, so a recycled holder
                // cannot keep a lock or badge from an earlier item.
                if (item.locked) {   //锁定状态
                    bookBlurLayout.setVisibility(View.GONE);
                    lackBlurLayout.setVisibility(View.VISIBLE);

                    lockIv.setVisibility(View.VISIBLE);
                    Drawable lockDrawable = mContext.getResources().getDrawable(R.drawable.book_lock_icon);
                    lockIv.setImageDrawable(lockDrawable);

                    isReadDone.setVisibility(View.INVISIBLE);
                } else {  //正常状态
                    bookBlurLayout.setVisibility(View.VISIBLE);
                    lackBlurLayout.setVisibility(View.GONE);
                    lockIv.setVisibility(View.INVISIBLE);

                    if(!TextUtils.isEmpty(item.schedule)){
                        // Only a schedule of exactly 100 shows the read badge. "50" hides it, and
                        // an empty schedule hides it too.
                        int whetherRead = Integer.parseInt(item.schedule);
                        if(whetherRead == 100){
                            //已经读完
                            isReadDone.setVisibility(View.VISIBLE);
                            Drawable isReadDrawable = mContext.getResources().getDrawable(R.drawable.book_is_read_read);
                            isReadDone.setImageDrawable(isReadDrawable);
                        }else {
                            //正常状态
                            isReadDone.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        isReadDone.setVisibility(View.INVISIBLE);
                    }
                }

                //绘本封面设置
                ImageView coverView = helper.getView(R.id.iv_cover);
                // If the cover URL is empty, no load is started and the placeholder is shown.
                // Otherwise the placeholder shows until the image arrives.
                if(!TextUtils.isEmpty(item.coverUrl)){
                    ImageLoader2.loadImageWithPlaceholder(mContext, item.coverUrl,
                            coverView, R.drawable.common_default_img);
                } else {
                    // Setting the placeholder directly also replaces any cover left over from the
                    // holder's previous item.
                    coverView.setImageResource(R.drawable.common_default_img);
                }

                TextView bookListVipOrNo = helper.getView(R.id.book_list_vip_or_no_iv);
                AppGlobals.isDebug();

                // SVIP is checked before VIP, and VIP before free, so the first match wins. When
                // none match, the label's text and background are cleared.
                if(item.isSVipIcon()) {
                    bookListVipOrNo.setText(TextHelper.getLocalizedText("daltenix_svip"));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.book_list_shape_list_svip);  //SVIP图标
                    bookListVipOrNo.setBackground(drawable);
                }else if(item.isVipIcon()){ //vip
                    bookListVipOrNo.setText(TextHelper.getLocalizedText("daltenix_vip"));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.book_list_shape_list_vip);  //VIP图标
                    bookListVipOrNo.setBackground(drawable);
                }else if(item.isFreeIcon()){  //free
                    bookListVipOrNo.setText(TextHelper.getLocalizedText("common_pb_free"));
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.book_list_shape_no_cash);  //无
                    bookListVipOrNo.setBackground(drawable);
                }else {
                    // Both must be cleared because a recycled label may still carry an earlier
                    // item's text and badge shape.
                    bookListVipOrNo.setText("");
                    bookListVipOrNo.setBackground(null);
                }

                int layoutPosition1 = helper.getLayoutPosition();
                // The addition runs before the string concatenation, so layout position 0 shows
                // "1" and position 9 shows "10".
                helper.setText(R.id.book_list_bottom_num, layoutPosition1+1 + "");

                helper.setText(R.id.book_list_bottom_book_name, item.name);

                AppGlobals.isDebug();

                break;

            case 1:

                // Game items report clicks through game_root_click_view instead, so a listener can
                // tell the two kinds apart by view id.
                helper.addOnClickListener(R.id.game_root_click_view);

                ConstraintLayout layoutParent0 = helper.getView(R.id.booklist_game_main_cl);

                // 获取布局参数
                ConstraintLayout.LayoutParams layoutParams0 = (ConstraintLayout.LayoutParams) layoutParent0.getLayoutParams();

                TextView gameName = helper.getView(R.id.book_list_game_name);
                TextHelper.setTextByKey(gameName, "daltenix_list_game");

                int layoutPosition0 = helper.getLayoutPosition();
                ///偶数位置的item顶部边距22dp，奇数位置顶部边距为0
                int topMargint0 = 0;
                if(layoutPosition0%2 == 0){
                    //偶数
                    topMargint0 = ScreenUtils.dpToPx(mContext, 22f);
                }

                // Game items use zero side margins, unlike the 5 dp on book items; only the top
                // margin follows the even/odd rule.
                int leftMagin0 = ScreenUtils.dpToPx(mContext, 0f);
                int rightMagin0 = ScreenUtils.dpToPx(mContext, 0f);

                // 设置外边距
                layoutParams0.setMargins(leftMagin0, topMargint0, rightMagin0, 0); // left, top, right, bottom
                layoutParams0.setMarginStart(leftMagin0);
                layoutParams0.setMarginEnd(rightMagin0);

                LottieAnimationView lottieView = helper.getView(R.id.book_list_game_lottie_view);
                // The game animation is loaded on every bind, whereas the aperture animation below
                // is loaded only when getAnimation() returns null.
                LottieHelper.loadAnimationWithImages(lottieView, "lottie/game_entry/game_entry.json", "lottie/game_entry/images/");

                // 确保每个 item 都有独立的监听器实例
                if (lottieView.getTag() != null) {
                    View tagView = helper.getView(R.id.book_list_game_lottie_view);
                    lottieView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) tagView.getTag());
                }

                // 为这个 View 设置 OnAttachStateChangeListener 来管理动画状态
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View v) {
                        // View 被添加到窗口，开始播放
                        lottieView.playAnimation();
                    }

                    @Override
                    public void onViewDetachedFromWindow(@NonNull View v) {
                        // View 从窗口移除，暂停播放
                        lottieView.pauseAnimation();
                    }
                };

                lottieView.addOnAttachStateChangeListener(listener);
                // The tag is the only record of this listener, and the next bind of this holder
                // reads it back to remove it.
                lottieView.setTag(listener);

                // This replaces the localized text that setTextByKey set above with the item's
                // name.
                helper.setText(R.id.book_list_game_name, item.name);

                break;
        }

            //动效的显示隐藏（lottie动画）
            LottieAnimationView lottieAnimationView = helper.getView(R.id.book_list_lottie_view);
            // This block runs after the switch for both item types, so it reads
            // book_list_lottie_view from whichever layout is bound.
            if(item.isShowAperture){

                lottieAnimationView.setVisibility(View.VISIBLE);

                if(lottieAnimationView.getAnimation() == null){
                    LottieHelper.loadAnimationWithImages(lottieAnimationView, "lottie/booklist/hbgqrk/hbgqrk.json", "lottie/booklist/hbgqrk/images/");
                }

                // 确保每个 item 都有独立的监听器实例
                if (lottieAnimationView.getTag() != null) {
                    // This is the same tag-based swap as in the game branch: the old listener is
                    // removed before the new one is added.
                    View tagView = helper.getView(R.id.book_list_lottie_view);
                    lottieAnimationView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) tagView.getTag());
                }

                // 为这个 View 设置 OnAttachStateChangeListener 来管理动画状态
                View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(@NonNull View v) {
                        // View 被添加到窗口，开始播放
                        lottieAnimationView.playAnimation();
                    }

                    @Override
                    public void onViewDetachedFromWindow(@NonNull View v) {
                        // View 从窗口移除，暂停播放
                        lottieAnimationView.pauseAnimation();
                    }
                };

                lottieAnimationView.addOnAttachStateChangeListener(listener);
                lottieAnimationView.setTag(listener);
            }else {
                // Hiding the view does not stop a running animation, so it is cancelled as well,
                // but only when isAnimating reports that it is running. The attach listener stored
                // in the tag stays registered.
                lottieAnimationView.setVisibility(View.GONE);
                if(lottieAnimationView.isAnimating()){
                   lottieAnimationView.cancelAnimation();
                }
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, so binding stops wherever it failed and the
            // remaining views keep their earlier content.
            e.printStackTrace();
        }
    }
}
