/*
 * Binds thirteen views from an inflated layout onto fields of HeiMaTestActivity, then clears those
 * fields again on unbind. Each id is looked up under a root view and cast to the field's type.
 * ButterKnife's required-view helpers throw if a view is missing or has another type, so the
 * layout must hold every id listed here.
 */
package com.gardenor.coursedetail.heima;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.FixedTextureVideoView;
import com.gardenor.coursedetail.R;

public class HeiMaTestActivity_ViewBinding implements Unbinder {
  private HeiMaTestActivity target;

  @UiThread
  public HeiMaTestActivity_ViewBinding(HeiMaTestActivity target) {
    // Searches from the window's decor view so the whole content tree is covered; this only finds
    // the views once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeiMaTestActivity_ViewBinding(HeiMaTestActivity target, View source) {
    // Kept so unbind can reach the same activity; it is set to null there to mark the binding as
    // spent.
    this.target = target;

    // The quoted field name only feeds the error message if the lookup fails; the id and the field
    // name do not have to match, as with mIvPic below, which is bound from R.id.tv_pic.
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvShowWord = Utils.findRequiredViewAsType(source, R.id.mTvShowWord, "field 'mTvShowWord'", TextView.class);
    target.mBtnTextbook = Utils.findRequiredViewAsType(source, R.id.btn_textbook, "field 'mBtnTextbook'", BaseButtonView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", BaseButtonView.class);
    target.mBtnAssignments = Utils.findRequiredViewAsType(source, R.id.btn_assignments, "field 'mBtnAssignments'", BaseButtonView.class);
    target.mBtnWord = Utils.findRequiredViewAsType(source, R.id.mBtnWord, "field 'mBtnWord'", BaseButtonView.class);
    target.mTvWordCallTeacher = Utils.findRequiredViewAsType(source, R.id.mTvWordCallTeacher, "field 'mTvWordCallTeacher'", BaseButtonView.class);
    target.mBtnWordRandom = Utils.findRequiredViewAsType(source, R.id.mBtnWordRandom, "field 'mBtnWordRandom'", BaseButtonView.class);
    target.mLlWordCard = Utils.findRequiredViewAsType(source, R.id.mLlWordCard, "field 'mLlWordCard'", RelativeLayout.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'mIvPic'", ImageView.class);
    target.mLottieLoading = Utils.findRequiredViewAsType(source, R.id.lottie_loading, "field 'mLottieLoading'", LottieAnimationView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FixedTextureVideoView.class);
    target.mIvStartCall = Utils.findRequiredViewAsType(source, R.id.mIvStartCall, "field 'mIvStartCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeiMaTestActivity target = this.target;
    // A second unbind on the same binding throws, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to views of the old layout; after
    // this, using any of them in the activity gives a NullPointerException.
    target.mTvState = null;
    target.mTvShowWord = null;
    target.mBtnTextbook = null;
    target.mBtnSubmit = null;
    target.mBtnAssignments = null;
    target.mBtnWord = null;
    target.mTvWordCallTeacher = null;
    target.mBtnWordRandom = null;
    target.mLlWordCard = null;
    target.mIvPic = null;
    target.mLottieLoading = null;
    target.mVideoView = null;
    target.mIvStartCall = null;
  }
}
