/*
 * Gives typed access to the tab_account_group_one_test layout: a title, two WebImageViews and four
 * numbered slots, each made of a WebImageView, a LinearLayout and a BaseTextView. Inflating passes
 * the root to bind, which finds all fifteen views by ID in order. It either builds the binding
 * from them or throws with the name of the first ID that matched nothing.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class AccountGroupOneTestBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the root to that type, which throws ClassCastException
   * for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public views are final and set once by the constructor; none can be null, since bind
   * returns only after every lookup succeeded.
   */
  @NonNull
  public final BaseTextView moduleTitle;

  @NonNull
  public final WebImageView myActivityIcon;

  @NonNull
  public final WebImageView myShareIcon;

  /**
   * The positionN fields come in matching sets of icon, layout and text for N from 1 to 4, and
   * bind checks each set fully before the next, so a gap in slot 2 is reported before slot 3 is
   * examined.
   */
  @NonNull
  public final WebImageView position1Icon;

  @NonNull
  public final LinearLayout position1Layout;

  @NonNull
  public final BaseTextView position1Text;

  @NonNull
  public final WebImageView position2Icon;

  @NonNull
  public final LinearLayout position2Layout;

  @NonNull
  public final BaseTextView position2Text;

  @NonNull
  public final WebImageView position3Icon;

  @NonNull
  public final LinearLayout position3Layout;

  @NonNull
  public final BaseTextView position3Text;

  @NonNull
  public final WebImageView position4Icon;

  @NonNull
  public final LinearLayout position4Layout;

  @NonNull
  public final BaseTextView position4Text;

  /**
   * Private, so bind is the only way to obtain an instance and its checks cannot be skipped.
   */
  private AccountGroupOneTestBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView moduleTitle, @NonNull WebImageView myActivityIcon,
      @NonNull WebImageView myShareIcon, @NonNull WebImageView position1Icon,
      @NonNull LinearLayout position1Layout, @NonNull BaseTextView position1Text,
      @NonNull WebImageView position2Icon, @NonNull LinearLayout position2Layout,
      @NonNull BaseTextView position2Text, @NonNull WebImageView position3Icon,
      @NonNull LinearLayout position3Layout, @NonNull BaseTextView position3Text,
      @NonNull WebImageView position4Icon, @NonNull LinearLayout position4Layout,
      @NonNull BaseTextView position4Text) {
    this.rootView = rootView;
    this.moduleTitle = moduleTitle;
    this.myActivityIcon = myActivityIcon;
    this.myShareIcon = myShareIcon;
    this.position1Icon = position1Icon;
    this.position1Layout = position1Layout;
    this.position1Text = position1Text;
    this.position2Icon = position2Icon;
    this.position2Layout = position2Layout;
    this.position2Text = position2Text;
    this.position3Icon = position3Icon;
    this.position3Layout = position3Layout;
    this.position3Text = position3Text;
    this.position4Icon = position4Icon;
    this.position4Layout = position4Layout;
    this.position4Text = position4Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no layout parameters are created for the root, so its layout_* attributes
   * are not applied.
   */
  @NonNull
  public static AccountGroupOneTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the same kind of checked binding as bind; attachToParent true requires a non-null
   * parent because addView is called on it.
   */
  @NonNull
  public static AccountGroupOneTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attaching it would return parent rather than the
    // new root that bind needs.
    View root = inflater.inflate(R.layout.tab_account_group_one_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its ID in id before searching, so a null result breaks out with id naming
   * that view. For example, if only position3_ll is missing, ten lookups succeed first (title, two
   * icons, slots 1 and 2, then position3_iv), and the error names R.id.position3_ll.
   */
  @NonNull
  public static AccountGroupOneTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.module_title;
      BaseTextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      id = R.id.my_activity_iv;
      WebImageView myActivityIcon = ViewBindings.findChildViewById(rootView, id);
      if (myActivityIcon == null) {
        break missingId;
      }

      id = R.id.my_share_iv;
      WebImageView myShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (myShareIcon == null) {
        break missingId;
      }

      id = R.id.position1_iv;
      WebImageView position1Icon = ViewBindings.findChildViewById(rootView, id);
      if (position1Icon == null) {
        break missingId;
      }

      id = R.id.position1_ll;
      LinearLayout position1Layout = ViewBindings.findChildViewById(rootView, id);
      if (position1Layout == null) {
        break missingId;
      }

      id = R.id.position1_tv;
      BaseTextView position1Text = ViewBindings.findChildViewById(rootView, id);
      if (position1Text == null) {
        break missingId;
      }

      id = R.id.position2_iv;
      WebImageView position2Icon = ViewBindings.findChildViewById(rootView, id);
      if (position2Icon == null) {
        break missingId;
      }

      id = R.id.position2_ll;
      LinearLayout position2Layout = ViewBindings.findChildViewById(rootView, id);
      if (position2Layout == null) {
        break missingId;
      }

      id = R.id.position2_tv;
      BaseTextView position2Text = ViewBindings.findChildViewById(rootView, id);
      if (position2Text == null) {
        break missingId;
      }

      id = R.id.position3_iv;
      WebImageView position3Icon = ViewBindings.findChildViewById(rootView, id);
      if (position3Icon == null) {
        break missingId;
      }

      id = R.id.position3_ll;
      LinearLayout position3Layout = ViewBindings.findChildViewById(rootView, id);
      if (position3Layout == null) {
        break missingId;
      }

      id = R.id.position3_tv;
      BaseTextView position3Text = ViewBindings.findChildViewById(rootView, id);
      if (position3Text == null) {
        break missingId;
      }

      id = R.id.position4_iv;
      WebImageView position4Icon = ViewBindings.findChildViewById(rootView, id);
      if (position4Icon == null) {
        break missingId;
      }

      id = R.id.position4_ll;
      LinearLayout position4Layout = ViewBindings.findChildViewById(rootView, id);
      if (position4Layout == null) {
        break missingId;
      }

      id = R.id.position4_tv;
      BaseTextView position4Text = ViewBindings.findChildViewById(rootView, id);
      if (position4Text == null) {
        break missingId;
      }

      // Only runs once all fifteen lookups found a view; the root cast is the final check.
      return new AccountGroupOneTestBinding((LinearLayout) rootView, moduleTitle, myActivityIcon,
          myShareIcon, position1Icon, position1Layout, position1Text, position2Icon,
          position2Layout, position2Text, position3Icon, position3Layout, position3Text,
          position4Icon, position4Layout, position4Text);
    }
    // Reports just the first failing ID; getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
