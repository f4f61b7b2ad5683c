/*
 * Binds the activity_unregistered_home layout to typed fields so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each required child by id, stops at the first one absent, and otherwise hands them all to
 * the private constructor. The root must be a FrameLayout; it is stored both as rootView, which
 * getRoot returns, and as flContainer. Every field is final, so a binding reflects the hierarchy
 * as it stood when bind ran.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;

public final class ActivityUnregisteredHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseButtonView btnLogin;

  @NonNull
  public final RelativeLayout btnRegistered;

  @NonNull
  public final LinearLayout expBottomLayout;

  @NonNull
  public final LinearLayout expTopLayout;

  /**
   * The same object as rootView, not a child; bind takes it from a cast of the root instead of an
   * id lookup.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final BaseTextView tvRegistered;

  @NonNull
  public final LottieAnimationView unregisteredBtnLottieView;

  @NonNull
  public final View viewSpace;

  @NonNull
  public final ViewStub viewStubError;

  private ActivityUnregisteredHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BaseButtonView btnLogin, @NonNull RelativeLayout btnRegistered,
      @NonNull LinearLayout expBottomLayout, @NonNull LinearLayout expTopLayout,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llContent,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull NestedScrollView scroller,
      @NonNull BaseTextView tvRegistered, @NonNull LottieAnimationView unregisteredBtnLottieView,
      @NonNull View viewSpace, @NonNull ViewStub viewStubError) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegistered = btnRegistered;
    this.expBottomLayout = expBottomLayout;
    this.expTopLayout = expTopLayout;
    this.flContainer = flContainer;
    this.llContent = llContent;
    this.ptrRvLayout = ptrRvLayout;
    this.scroller = scroller;
    this.tvRegistered = tvRegistered;
    this.unregisteredBtnLottieView = unregisteredBtnLottieView;
    this.viewSpace = viewSpace;
    this.viewStubError = viewStubError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisteredHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisteredHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's own root rather than
    // parent. Passing parent still lets the inflater build layout params suited to it, and any
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_unregistered_home, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisteredHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order and only the first missing one is reported. Example: if
    // btn_login exists but btn_registered does not, the break leaves id equal to
    // R.id.btn_registered and nothing after it is searched.
    missingId: {
      id = R.id.btn_login;
      BaseButtonView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_registered;
      RelativeLayout btnRegistered = ViewBindings.findChildViewById(rootView, id);
      if (btnRegistered == null) {
        break missingId;
      }

      id = R.id.exp_bottom_layout;
      LinearLayout expBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (expBottomLayout == null) {
        break missingId;
      }

      id = R.id.exp_top_layout;
      LinearLayout expTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (expTopLayout == null) {
        break missingId;
      }

      // There is no id lookup here, so a root that is not a FrameLayout throws ClassCastException
      // rather than the missing-view error below.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout ptrRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tv_registered;
      BaseTextView tvRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistered == null) {
        break missingId;
      }

      id = R.id.unregistered_btn_lottie_view;
      LottieAnimationView unregisteredBtnLottieView = ViewBindings.findChildViewById(rootView, id);
      if (unregisteredBtnLottieView == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      id = R.id.view_stub_error;
      // The stub must still be in the tree when bind runs: an inflated ViewStub removes itself
      // from its parent, and this lookup would then return null.
      ViewStub viewStubError = ViewBindings.findChildViewById(rootView, id);
      if (viewStubError == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is passed both as rootView and as
      // flContainer.
      return new ActivityUnregisteredHomeBinding((FrameLayout) rootView, btnLogin, btnRegistered,
          expBottomLayout, expTopLayout, flContainer, llContent, ptrRvLayout, scroller,
          tvRegistered, unregisteredBtnLottieView, viewSpace, viewStubError);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
