/*
 * Binds an item_situation_dialogue_talk_card layout whose root is a ConstraintLayout, exposing its
 * play image, text group and host, tip area, and three text views as typed final fields. inflate
 * builds the view tree, adds it to a parent only on request, and hands the root to bind. bind
 * resolves the ids one after another, casting each result to its field type, and builds the
 * binding only once every view is found; otherwise it throws naming the first absent id.
 */
package com.gardenor.situationdialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.situationdialogue.R;

public final class TalkCardBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typed as ConstraintLayout instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlaySource;

  @NonNull
  public final LinearLayout lyTalkTextGroup;

  /**
   * A FrameLayout, unlike the LinearLayout text group, so the layout must declare lyTalkTextHost
   * with that class or the cast in bind fails.
   */
  @NonNull
  public final FrameLayout lyTalkTextHost;

  @NonNull
  public final LinearLayout lyTipArea;

  @NonNull
  public final TextView tvSpoken;

  @NonNull
  public final TextView tvTipText;

  @NonNull
  public final TextView tvTranslation;

  /**
   * Private; every argument reaching it has passed the null checks in bind.
   */
  private TalkCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlaySource,
      @NonNull LinearLayout lyTalkTextGroup, @NonNull FrameLayout lyTalkTextHost,
      @NonNull LinearLayout lyTipArea, @NonNull TextView tvSpoken, @NonNull TextView tvTipText,
      @NonNull TextView tvTranslation) {
    this.rootView = rootView;
    this.btnPlaySource = btnPlaySource;
    this.lyTalkTextGroup = lyTalkTextGroup;
    this.lyTalkTextHost = lyTalkTextHost;
    this.lyTipArea = lyTipArea;
    this.tvSpoken = tvSpoken;
    this.tvTipText = tvTipText;
    this.tvTranslation = tvTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, which leaves the root without
    // container-built layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching is done separately below so the
    // returned root is always the card's own top view.
    View root = inflater.inflate(R.layout.item_situation_dialogue_talk_card, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalkCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups follow a fixed order and the first null leaves id at that view's id; if tvSpoken is
    // absent, the four lookups before it succeed and the exception names tvSpoken.
    missingId: {
      id = R.id.btnPlaySource;
      ImageView btnPlaySource = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySource == null) {
        break missingId;
      }

      id = R.id.lyTalkTextGroup;
      LinearLayout lyTalkTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (lyTalkTextGroup == null) {
        break missingId;
      }

      id = R.id.lyTalkTextHost;
      // The lookup's generic result is cast to FrameLayout, so a view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      FrameLayout lyTalkTextHost = ViewBindings.findChildViewById(rootView, id);
      if (lyTalkTextHost == null) {
        break missingId;
      }

      id = R.id.lyTipArea;
      LinearLayout lyTipArea = ViewBindings.findChildViewById(rootView, id);
      if (lyTipArea == null) {
        break missingId;
      }

      id = R.id.tvSpoken;
      TextView tvSpoken = ViewBindings.findChildViewById(rootView, id);
      if (tvSpoken == null) {
        break missingId;
      }

      id = R.id.tvTipText;
      TextView tvTipText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipText == null) {
        break missingId;
      }

      id = R.id.tvTranslation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded; the root itself must be a ConstraintLayout
      // for this cast to pass.
      return new TalkCardBinding((ConstraintLayout) rootView, btnPlaySource, lyTalkTextGroup,
          lyTalkTextHost, lyTipArea, tvSpoken, tvTipText, tvTranslation);
    }
    // The resource name is in package:type/entry form, so a missing tip text reports as
    // "<package>:id/tvTipText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
