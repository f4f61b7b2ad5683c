/*
 * Connects a CardAnimView to its layout. The constructor finds four required views by id under
 * source, two Lottie animation views and two ImageViews, and stores them in the target's fields.
 * unbind nulls those fields again and may be called only once per binding.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

public final class CardAnimView_ViewBinding implements Unbinder {
  private CardAnimView target;

  @UiThread
  public CardAnimView_ViewBinding(CardAnimView target) {
    // With one argument the view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public CardAnimView_ViewBinding(CardAnimView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mAfterAnimView = Utils.findRequiredViewAsType(source, R.id.after_loading_anim, "field 'mAfterAnimView'", LottieAnimationView.class);
    target.mBeforeAnimView = Utils.findRequiredViewAsType(source, R.id.before_loading_anim, "field 'mBeforeAnimView'", LottieAnimationView.class);
    target.mIvCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    target.mIvCardFinished = Utils.findRequiredViewAsType(source, R.id.iv_card_finished, "field 'mIvCardFinished'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardAnimView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAfterAnimView = null;
    target.mBeforeAnimView = null;
    target.mIvCard = null;
    target.mIvCardFinished = null;
  }
}
