/*
 * Binds the fragment_pre_sentence_new layout into an object with typed fields for a loop icon, a
 * content layout, a sentence container, a play-start text, a play-whole icon and its layout, a
 * scroll view and a top line. The inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be given an existing view. Every field except the root is filled by an id
 * lookup under the root, checked in a fixed order. The first missing view aborts binding with an
 * exception.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class PreSentenceBinding implements ViewBinding {
  /**
   * Exposed through getRoot; contentLayout is a separate child found by id, not this root.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView loopIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout sentenceContainer;

  @NonNull
  public final BaseTextView playStartText;

  @NonNull
  public final ImageView playWholeIcon;

  @NonNull
  public final RelativeLayout playWholeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View topLine;

  private PreSentenceBinding(@NonNull LinearLayout root, @NonNull ImageView loopIcon,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout sentenceContainer,
      @NonNull BaseTextView playStartText, @NonNull ImageView playWholeIcon,
      @NonNull RelativeLayout playWholeLayout, @NonNull ScrollView scrollView,
      @NonNull View topLine) {
    this.root = root;
    this.loopIcon = loopIcon;
    this.contentLayout = contentLayout;
    this.sentenceContainer = sentenceContainer;
    this.playStartText = playStartText;
    this.playWholeIcon = playWholeIcon;
    this.playWholeLayout = playWholeLayout;
    this.scrollView = scrollView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, as bind requires. Passing
    // attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_pre_sentence_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreSentenceBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup, so a break out of missingId leaves it pointing at the
    // absent view.
    int id;
    missingId: {
      id = R.id.iv_loop;
      ImageView loopIcon = ViewBindings.findChildViewById(rootView, id);
      if (loopIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      // Found by id among the views under rootView, so it is a different object from the root.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_sentence_container;
      LinearLayout sentenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentenceContainer == null) {
        break missingId;
      }

      id = R.id.mTvPlayStart;
      BaseTextView playStartText = ViewBindings.findChildViewById(rootView, id);
      if (playStartText == null) {
        break missingId;
      }

      id = R.id.play_whole_img;
      ImageView playWholeIcon = ViewBindings.findChildViewById(rootView, id);
      if (playWholeIcon == null) {
        break missingId;
      }

      id = R.id.play_whole_layout;
      RelativeLayout playWholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playWholeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // This is the only success path. The root is cast only here, after all eight lookups, so a
      // root that is not a LinearLayout throws ClassCastException at this point.
      return new PreSentenceBinding((LinearLayout) rootView, loopIcon, contentLayout,
          sentenceContainer, playStartText, playWholeIcon, playWholeLayout, scrollView, topLine);
    }
    // Example: if iv_loop and layout are found but ll_sentence_container is not, id still holds
    // R.id.ll_sentence_container and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
