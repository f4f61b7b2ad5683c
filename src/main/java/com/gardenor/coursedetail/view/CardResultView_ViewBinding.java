/*
 * Connects a CardResultView to its layout by looking up eight required child views by id under
 * source and writing them into the target's fields: title and content text, a scroll view, a
 * ColumnLayout list, left, right and share controls, and the share container. unbind clears the
 * same eight fields and forgets the target, so a second unbind throws IllegalStateException.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

public final class CardResultView_ViewBinding implements Unbinder {
  private CardResultView target;

  @UiThread
  public CardResultView_ViewBinding(CardResultView target) {
    // With one argument the view serves as its own search root.
    this(target, target);
  }

  @UiThread
  public CardResultView_ViewBinding(CardResultView target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here with an error naming the field;
    // mTvTimeTitle is bound from tv_card_title.
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mTvTimeTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mScrollView'", NestedScrollView.class);
    target.mCardList = Utils.findRequiredViewAsType(source, R.id.fm_card_view, "field 'mCardList'", ColumnLayout.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.iv_card_left, "field 'mBtnLeft'", ImageView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.iv_card_right, "field 'mBtnRight'", ImageView.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", Button.class);
    target.mShareContainer = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'mShareContainer'", FrameLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_card_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CardResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches any repeated call.
    this.target = null;

    target.mTvTimeTitle = null;
    target.mScrollView = null;
    target.mCardList = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mBtnShare = null;
    target.mShareContainer = null;
    target.mTvContent = null;
  }
}
