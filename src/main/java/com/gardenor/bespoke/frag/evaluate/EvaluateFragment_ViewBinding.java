/*
 * Fills the comment form fragment's fields when constructed. These are the shared title's close
 * icon and title, the collect title and text, the input field, the share panel with its three
 * share targets, the teacher picture and the submit button. The lookups run in order and stop at
 * the first one that throws, leaving later fields unset. unbind only drops the fragment reference
 * and throws if it is already null.
 */
package com.gardenor.bespoke.frag.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Binds the eleven views of the comment form. Each lookup throws if its id is missing from source or
 * the view has another type.
 */
public final class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.mIvEvaClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvEvaClose'", ImageView.class);
    target.mIvEvaTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvEvaTitle'", TextView.class);
    target.mTvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'mTvCollectTitle'", TextView.class);
    target.mTvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'mTvCollectContent'", TextView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // Taken as a plain View, so the share panel may be any view type in the layout.
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mLayoutShare'", View.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.share_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvMoment = Utils.findRequiredViewAsType(source, R.id.share_moment, "field 'mTvMoment'", TextView.class);
    target.mTvQZone = Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'mTvQZone'", TextView.class);
    // The teacher picture is looked up under tv_teacher, and the view with that id must be a
    // WebImageView.
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mIvTeaPic'", WebImageView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    EvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
