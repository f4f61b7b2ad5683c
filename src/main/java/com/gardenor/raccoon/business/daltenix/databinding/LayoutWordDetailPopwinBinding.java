/*
 * Binds the layout_word_detail_popwin layout. The root is a ConstraintLayout holding six required
 * child views: an image view, a linear layout, two text views, a nested ConstraintLayout and a
 * ScrollView. inflate creates the view tree and always finishes through bind. bind resolves the
 * children in a fixed order, reports the first missing one by resource name, and otherwise casts
 * the root and stores every view in a final field. getRoot hands back the root that bind received.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

public final class LayoutWordDetailPopwinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView popWordAudio;

  @NonNull
  public final LinearLayout popWordAudioLl;

  @NonNull
  public final TextView popWordEnDetailTv;

  @NonNull
  public final TextView popWordEnTv;

  @NonNull
  public final ConstraintLayout wordDetailPopCl;

  @NonNull
  public final ScrollView wordDetailSv;

  private LayoutWordDetailPopwinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView popWordAudio, @NonNull LinearLayout popWordAudioLl,
      @NonNull TextView popWordEnDetailTv, @NonNull TextView popWordEnTv,
      @NonNull ConstraintLayout wordDetailPopCl, @NonNull ScrollView wordDetailSv) {
    // Every reference is assigned once here and never changed. Holding a binding keeps the whole
    // view tree reachable for as long as the binding lives.
    this.rootView = rootView;
    this.popWordAudio = popWordAudio;
    this.popWordAudioLl = popWordAudioLl;
    this.popWordEnDetailTv = popWordEnDetailTv;
    this.popWordEnTv = popWordEnTv;
    this.wordDetailPopCl = wordDetailPopCl;
    this.wordDetailSv = wordDetailSv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordDetailPopwinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordDetailPopwinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because the inflater is always told not to
    // attach. attachToParent then triggers a separate addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_word_detail_popwin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordDetailPopwinBinding bind(@NonNull View rootView) {
    // The block label and the local variable inside it share the name missingId. That is legal
    // because Java keeps labels and variables in separate namespaces.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it pointing at the missing view. If
      // pop_word_audio is present but pop_word_audio_ll is not, the message names
      // pop_word_audio_ll and the remaining four are never checked.
      id = R.id.pop_word_audio;
      ImageView popWordAudio = ViewBindings.findChildViewById(rootView, id);
      if (popWordAudio == null) {
        break missingId;
      }

      id = R.id.pop_word_audio_ll;
      LinearLayout popWordAudioLl = ViewBindings.findChildViewById(rootView, id);
      if (popWordAudioLl == null) {
        break missingId;
      }

      id = R.id.pop_word_en_detail_tv;
      TextView popWordEnDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (popWordEnDetailTv == null) {
        break missingId;
      }

      id = R.id.pop_word_en_tv;
      TextView popWordEnTv = ViewBindings.findChildViewById(rootView, id);
      if (popWordEnTv == null) {
        break missingId;
      }

      id = R.id.word_detail_pop_cl;
      ConstraintLayout wordDetailPopCl = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailPopCl == null) {
        break missingId;
      }

      id = R.id.word_detail_sv;
      // The found view is assigned to ScrollView. A different class under word_detail_sv throws
      // ClassCastException here rather than the NullPointerException used for absent views.
      ScrollView wordDetailSv = ViewBindings.findChildViewById(rootView, id);
      if (wordDetailSv == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A non-ConstraintLayout root
      // therefore fails with ClassCastException at this point.
      return new LayoutWordDetailPopwinBinding((ConstraintLayout) rootView, popWordAudio,
          popWordAudioLl, popWordEnDetailTv, popWordEnTv, wordDetailPopCl, wordDetailSv);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
