/*
 * Wraps an inflated item_bubble_system layout in an object holding typed references to its named
 * child views, so callers look each one up once instead of calling findViewById repeatedly. Both
 * inflate overloads lead into bind, which resolves every id against the root and either returns a
 * fully populated instance or throws, so a half-built binding is never handed out. The root must
 * be a LinearLayout, because bind casts it to that type.
 */
package com.gardenor.situationdialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.situationdialogue.R;

public final class BubbleSystemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAudio;

  @NonNull
  public final LinearLayout bubbleContainer;

  @NonNull
  public final ImageView ivWaitingAnim;

  @NonNull
  public final LinearLayout lyTalk;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * against null.
   */
  private BubbleSystemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAudio,
      @NonNull LinearLayout bubbleContainer, @NonNull ImageView ivWaitingAnim,
      @NonNull LinearLayout lyTalk, @NonNull TextView tvText, @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.bubbleContainer = bubbleContainer;
    this.ivWaitingAnim = ivWaitingAnim;
    this.lyTalk = lyTalk;
    this.tvText = tvText;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is forced off here; when requested it happens through addView below, so the returned binding
    // always wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_bubble_system, parent, false);
    if (attachToParent) {
      // A caller passing true must also pass a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleSystemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup leaves id holding the id just tried and jumps past the constructor; for
    // example, if btnAudio is found but bubbleContainer is not, id still equals
    // R.id.bubbleContainer when control reaches the exception.
    missingId: {
      id = R.id.btnAudio;
      ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.bubbleContainer;
      LinearLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.ivWaitingAnim;
      ImageView ivWaitingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitingAnim == null) {
        break missingId;
      }

      id = R.id.lyTalk;
      LinearLayout lyTalk = ViewBindings.findChildViewById(rootView, id);
      if (lyTalk == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // supplied root is not a LinearLayout.
      return new BubbleSystemBinding((LinearLayout) rootView, btnAudio, bubbleContainer,
          ivWaitingAnim, lyTalk, tvText, tvTranslation);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/bubbleContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
