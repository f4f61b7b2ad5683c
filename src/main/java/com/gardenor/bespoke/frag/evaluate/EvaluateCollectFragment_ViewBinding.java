package com.gardenor.bespoke.frag.evaluate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

/**
 * Binds the eight views of the collect page. The fragment names four of them by ids its layout holds
 * under other names: the close icon and title are the shared title's iv_close and iv_title (as
 * EvaluateFragment binds the same fields), the teacher picture is iv_tea_avatar and the privilege rows
 * go into ll_eva_item_root. Each lookup throws if its id is missing from source or the view has
 * another type.
 */
public final class EvaluateCollectFragment_ViewBinding implements Unbinder {
  private EvaluateCollectFragment target;

  @UiThread
  public EvaluateCollectFragment_ViewBinding(EvaluateCollectFragment target, View source) {
    this.target = target;

    target.mIvEvaClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvEvaClose'", ImageView.class);
    target.mIvEvaTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvEvaTitle'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_avatar, "field 'mIvTeaPic'", WebImageView.class);
    target.mLayoutRvaItemmRoot = Utils.findRequiredViewAsType(source, R.id.ll_eva_item_root, "field 'mLayoutRvaItemmRoot'", ViewGroup.class);
    target.mTvCollectContent = Utils.findRequiredViewAsType(source, R.id.tv_collect_content, "field 'mTvCollectContent'", TextView.class);
    target.mBtnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'mBtnCollect'", Button.class);
    target.mTvEvaPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_eva_privilege, "field 'mTvEvaPrivilege'", TextView.class);
    target.mTvCollectTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'mTvCollectTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluateCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
