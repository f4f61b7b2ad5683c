/*
 * Binds the seventeen child views of the item_teacher_list layout, under a ConstraintLayout root,
 * to typed final fields for a teacher list item: dividers, images, labels, two LinearLayout groups
 * and a SequentialLayout of tags. Either inflate overload creates the layout and passes its root
 * to bind. bind looks up each child by id in the same order as the fields are declared and stops
 * at the first one absent, which produces an exception naming that id. Otherwise bind passes all
 * views positionally to the private constructor, so the argument order there must match the
 * parameter order.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class ItemTeacherListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as visibility are available on it without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Declared as BaseTextView, so it holds text even though the neighbouring iv fields are images.
   */
  @NonNull
  public final BaseTextView ivBookClassScore;

  @NonNull
  public final ImageView ivBookClassStar;

  @NonNull
  public final ImageView ivBookClassTagCollect;

  /**
   * Declared as WebImageView, not ImageView; the generic lookup in bind casts to this type, so the
   * layout must use the same class under this id.
   */
  @NonNull
  public final WebImageView ivBookClassTeaImg;

  @NonNull
  public final ImageView ivBookClassVideo;

  @NonNull
  public final ImageView ivTesol;

  @NonNull
  public final LinearLayout llTeaProfile;

  @NonNull
  public final LinearLayout llTesol;

  /**
   * Declared as SequentialLayout; bind throws ClassCastException if the layout puts a different
   * class under sq_book_class_tags.
   */
  @NonNull
  public final SequentialLayout sqBookClassTags;

  @NonNull
  public final BaseTextView tvBookClassTagRecommend;

  @NonNull
  public final BaseTextView tvBookClassTeaName;

  @NonNull
  public final BaseTextView tvBookClassYuyue;

  /**
   * Declared as TextView, unlike the BaseTextView labels above; changing the layout's class for
   * this id requires changing this type too, or the lookup in bind fails on the cast.
   */
  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvTeachingAge;

  @NonNull
  public final TextView tvTesol;

  /**
   * Several parameters share a type (four ImageView, four BaseTextView, three TextView), so
   * swapping two arguments in bind still compiles; only position decides which view lands in which
   * field.
   */
  private ItemTeacherListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull BaseTextView ivBookClassScore,
      @NonNull ImageView ivBookClassStar, @NonNull ImageView ivBookClassTagCollect,
      @NonNull WebImageView ivBookClassTeaImg, @NonNull ImageView ivBookClassVideo,
      @NonNull ImageView ivTesol, @NonNull LinearLayout llTeaProfile,
      @NonNull LinearLayout llTesol, @NonNull SequentialLayout sqBookClassTags,
      @NonNull BaseTextView tvBookClassTagRecommend, @NonNull BaseTextView tvBookClassTeaName,
      @NonNull BaseTextView tvBookClassYuyue, @NonNull TextView tvDegree,
      @NonNull TextView tvTeachingAge, @NonNull TextView tvTesol) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBookClassScore = ivBookClassScore;
    this.ivBookClassStar = ivBookClassStar;
    this.ivBookClassTagCollect = ivBookClassTagCollect;
    this.ivBookClassTeaImg = ivBookClassTeaImg;
    this.ivBookClassVideo = ivBookClassVideo;
    this.ivTesol = ivTesol;
    this.llTeaProfile = llTeaProfile;
    this.llTesol = llTesol;
    this.sqBookClassTags = sqBookClassTags;
    this.tvBookClassTagRecommend = tvBookClassTagRecommend;
    this.tvBookClassTeaName = tvBookClassTeaName;
    this.tvBookClassYuyue = tvBookClassYuyue;
    this.tvDegree = tvDegree;
    this.tvTeachingAge = tvTeachingAge;
    this.tvTesol = tvTesol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout params and stays detached.
   */
  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the new item root; attaching to parent
    // here would return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_teacher_list, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the exception, with id naming the view that
    // failed. Lookups run in field order, so divider1 is reported before anything later when
    // several are absent.
    missingId: {
      id = R.id.divider1;
      // findChildViewById is generic and casts to the declared local type; a view of another class
      // under this id throws ClassCastException instead of breaking out.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_book_class_score;
      BaseTextView ivBookClassScore = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassScore == null) {
        break missingId;
      }

      id = R.id.iv_book_class_star;
      ImageView ivBookClassStar = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassStar == null) {
        break missingId;
      }

      id = R.id.iv_book_class_tag_collect;
      ImageView ivBookClassTagCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassTagCollect == null) {
        break missingId;
      }

      id = R.id.iv_book_class_tea_img;
      WebImageView ivBookClassTeaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassTeaImg == null) {
        break missingId;
      }

      id = R.id.iv_book_class_video;
      ImageView ivBookClassVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassVideo == null) {
        break missingId;
      }

      id = R.id.iv_tesol;
      ImageView ivTesol = ViewBindings.findChildViewById(rootView, id);
      if (ivTesol == null) {
        break missingId;
      }

      id = R.id.ll_tea_profile;
      LinearLayout llTeaProfile = ViewBindings.findChildViewById(rootView, id);
      if (llTeaProfile == null) {
        break missingId;
      }

      id = R.id.ll_tesol;
      LinearLayout llTesol = ViewBindings.findChildViewById(rootView, id);
      if (llTesol == null) {
        break missingId;
      }

      id = R.id.sq_book_class_tags;
      SequentialLayout sqBookClassTags = ViewBindings.findChildViewById(rootView, id);
      if (sqBookClassTags == null) {
        break missingId;
      }

      id = R.id.tv_book_class_tag_recommend;
      BaseTextView tvBookClassTagRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvBookClassTagRecommend == null) {
        break missingId;
      }

      id = R.id.tv_book_class_tea_name;
      BaseTextView tvBookClassTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookClassTeaName == null) {
        break missingId;
      }

      // The id is looked up with its exact mixed casing, tv_bookClass_yuyue, which differs from
      // the other underscored ids.
      id = R.id.tv_bookClass_yuyue;
      BaseTextView tvBookClassYuyue = ViewBindings.findChildViewById(rootView, id);
      if (tvBookClassYuyue == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_teaching_age;
      TextView tvTeachingAge = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachingAge == null) {
        break missingId;
      }

      // Last lookup; getting past it means all seventeen children were found.
      id = R.id.tv_tesol;
      TextView tvTesol = ViewBindings.findChildViewById(rootView, id);
      if (tvTesol == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed.
      return new ItemTeacherListBinding((ConstraintLayout) rootView, divider1, divider2,
          ivBookClassScore, ivBookClassStar, ivBookClassTagCollect, ivBookClassTeaImg,
          ivBookClassVideo, ivTesol, llTeaProfile, llTesol, sqBookClassTags, tvBookClassTagRecommend,
          tvBookClassTeaName, tvBookClassYuyue, tvDegree, tvTeachingAge, tvTesol);
    }
    // getResourceName turns the failed numeric id into a name such as one ending in id/divider2
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
