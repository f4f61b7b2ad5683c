/*
 * Binds the item_childish_talk_quest layout to typed fields: inflate builds the view tree and
 * hands its root to bind, which looks up twelve child views by id and passes them with the root to
 * the private constructor. A binding exists only when every required view was found; otherwise
 * bind throws and no partial object escapes. Callers read the public fields directly and use
 * getRoot to attach the tree elsewhere.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChildishTalkQuestItemBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts it to
   * FrameLayout, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the root by id like every other public field; none of them is null once
   * construction succeeds.
   */
  @NonNull
  public final Barrier barrierAvatars;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ShapeableImageView ivAvatarFirst;

  @NonNull
  public final ShapeableImageView ivAvatarSecond;

  @NonNull
  public final ShapeableImageView ivAvatarThird;

  @NonNull
  public final LinearLayout llBtnRecord;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvDescription;

  @NonNull
  public final BaseTextView tvRecord;

  @NonNull
  public final BaseTextView tvScene;

  @NonNull
  public final BaseTextView tvSentenceVoiceLength;

  /**
   * Private so instances come only from bind, after each argument has been checked for null.
   */
  private ChildishTalkQuestItemBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierAvatars, @NonNull ConstraintLayout clCard,
      @NonNull ShapeableImageView ivAvatarFirst, @NonNull ShapeableImageView ivAvatarSecond,
      @NonNull ShapeableImageView ivAvatarThird, @NonNull LinearLayout llBtnRecord,
      @NonNull LinearLayout llContent, @NonNull BaseTextView tvContent,
      @NonNull BaseTextView tvDescription, @NonNull BaseTextView tvRecord,
      @NonNull BaseTextView tvScene, @NonNull BaseTextView tvSentenceVoiceLength) {
    this.rootView = rootView;
    this.barrierAvatars = barrierAvatars;
    this.clCard = clCard;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.llBtnRecord = llBtnRecord;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
    this.tvRecord = tvRecord;
    this.tvScene = tvScene;
    this.tvSentenceVoiceLength = tvSentenceVoiceLength;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ChildishTalkQuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets its layout params be generated for the root, while attaching is
   * left to the explicit addView call; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ChildishTalkQuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_childish_talk_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stores the current one in id before each lookup, so a null
   * result breaks out of the labeled block with id naming the first missing view. For example, if
   * tv_scene is absent, the ten earlier lookups succeed, id holds R.id.tv_scene, and the thrown
   * message carries that resource name.
   */
  @NonNull
  public static ChildishTalkQuestItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier_avatars;
      // Searches the root's descendants; the result type is inferred from the local, so a view of
      // another class under this id fails with ClassCastException.
      Barrier barrierAvatars = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvatars == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar_first;
      ShapeableImageView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.iv_avatar_second;
      ShapeableImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.iv_avatar_third;
      ShapeableImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      id = R.id.ll_btn_record;
      LinearLayout llBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRecord == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      BaseTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_record;
      BaseTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      BaseTextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_sentence_voice_length;
      BaseTextView tvSentenceVoiceLength = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceVoiceLength == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new ChildishTalkQuestItemBinding((FrameLayout) rootView, barrierAvatars, clCard,
          ivAvatarFirst, ivAvatarSecond, ivAvatarThird, llBtnRecord, llContent, tvContent,
          tvDescription, tvRecord, tvScene, tvSentenceVoiceLength);
    }
    // Reachable only via break; the numeric id is turned into its resource name so the exception
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
