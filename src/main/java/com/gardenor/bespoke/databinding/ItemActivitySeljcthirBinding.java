/*
 * Binds a layout with a RelativeLayout root holding several views found by id: three ImageViews,
 * two more RelativeLayouts, a plain View, a LinearLayout and two BaseTextViews. inflate builds the
 * tree and hands its root to bind. bind checks each id in turn, jumps to a NullPointerException
 * naming the first id it cannot find, and otherwise builds the binding through the private
 * constructor. Because only bind calls that constructor, every public field of an instance refers
 * to a real view from the same tree.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemActivitySeljcthirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView selsecjcItemIcon;

  @NonNull
  public final ImageView courseFlag;

  @NonNull
  public final ImageView nextIcon;

  /**
   * Found by the id layout under rootView, so it is not the view getRoot returns; getRoot returns
   * the root passed to bind.
   */
  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed only as View, so only View members are available through this field without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout secnameLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final BaseTextView secnameText;

  @NonNull
  public final BaseTextView secnameCnText;

  private ItemActivitySeljcthirBinding(@NonNull RelativeLayout root,
      @NonNull ImageView selsecjcItemIcon, @NonNull ImageView courseFlag,
      @NonNull ImageView nextIcon, @NonNull RelativeLayout layout, @NonNull View line,
      @NonNull LinearLayout secnameLayout, @NonNull RelativeLayout contentLayout,
      @NonNull BaseTextView secnameText, @NonNull BaseTextView secnameCnText) {
    this.root = root;
    this.selsecjcItemIcon = selsecjcItemIcon;
    this.courseFlag = courseFlag;
    this.nextIcon = nextIcon;
    this.layout = layout;
    this.line = line;
    this.secnameLayout = secnameLayout;
    this.contentLayout = contentLayout;
    this.secnameText = secnameText;
    this.secnameCnText = secnameCnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemActivitySeljcthirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivitySeljcthirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching separately keeps the returned root as this layout's own
    // root; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_activity_seljcthir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitySeljcthirBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each step assigns id before its lookup, so the failure message names the first missing view.
    // Example: if cb_selsecjc_Item is found but course_flag is not, id is R.id.course_flag at the
    // break, the message names course_flag, and iv_secjc_next and later ids are not checked.
    missingId: {
      id = R.id.cb_selsecjc_Item;
      ImageView selsecjcItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (selsecjcItemIcon == null) {
        break missingId;
      }

      id = R.id.course_flag;
      ImageView courseFlag = ViewBindings.findChildViewById(rootView, id);
      if (courseFlag == null) {
        break missingId;
      }

      id = R.id.iv_secjc_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_seljc_secname;
      LinearLayout secnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secnameLayout == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_seljc_secname;
      BaseTextView secnameText = ViewBindings.findChildViewById(rootView, id);
      if (secnameText == null) {
        break missingId;
      }

      id = R.id.tv_seljc_secname_cn;
      BaseTextView secnameCnText = ViewBindings.findChildViewById(rootView, id);
      if (secnameCnText == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views. The cast requires rootView to be a
      // RelativeLayout, and arguments of the same type, the ImageViews, RelativeLayouts and
      // BaseTextViews, must stay in constructor order because swapped ones would still compile.
      return new ItemActivitySeljcthirBinding((RelativeLayout) rootView, selsecjcItemIcon,
          courseFlag, nextIcon, layout, line, secnameLayout, contentLayout, secnameText,
          secnameCnText);
    }
    // Reached only by a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
