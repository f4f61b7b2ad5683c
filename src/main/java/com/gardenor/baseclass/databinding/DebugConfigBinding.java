/*
 * Holds typed references to the views of the activity_debug_config layout, whose root is a
 * NestedScrollView, so callers can reach its buttons, text fields, switches and sections without
 * looking them up again. The inflate overloads build the view tree from that layout and pass it to
 * bind. bind resolves every required child by id and either returns a fully populated instance or
 * throws, naming the first id it could not find. Once built, the object only hands out the
 * references it was given and keeps no other state.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.login.view.MySwitchButton;
import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;

/**
 * Instances come only from bind, because the constructor is private; both inflate overloads reach
 * it through bind.
 */
public final class DebugConfigBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed through getRoot; bind casts the view it is
   * given to NestedScrollView, so a layout with any other root type fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from the view with id blitz_mSwitchDebug; every public field is filled from one id in
   * bind, and all are non-null once bind returns.
   */
  @NonNull
  public final MySwitchButton blitzSwitchDebug;

  @NonNull
  public final BaseButtonView configStrategy;

  @NonNull
  public final BaseButtonView openTest;

  @NonNull
  public final BaseButtonView openUrl;

  @NonNull
  public final BaseButtonView reset;

  @NonNull
  public final BaseButtonView save;

  @NonNull
  public final BaseButtonView voip;

  @NonNull
  public final BaseEditText acLoadbalanceUrl;

  @NonNull
  public final BaseEditText acUrl;

  @NonNull
  public final BaseEditText h5Controller;

  @NonNull
  public final BaseEditText h5Source;

  @NonNull
  public final BaseEditText h5Url;

  @NonNull
  public final BaseEditText javaServerUrl;

  /**
   * Filled from et_open_test, while openTest holds the btn_open_test view; the two share a stem
   * but are separate views of different classes.
   */
  @NonNull
  public final BaseEditText openTestText;

  @NonNull
  public final BaseEditText openclassId;

  @NonNull
  public final BaseEditText sdk;

  @NonNull
  public final BaseEditText serverUrl;

  @NonNull
  public final LinearLayout h5ControllerLayout;

  /**
   * Filled from mSwitchDebug; voipSwitchDebug below comes from mVOIPSwitchDebug and sbItem from
   * sb_item.
   */
  @NonNull
  public final MySwitchButton switchDebug;

  @NonNull
  public final MySwitchButton switchEnterHomework;

  @NonNull
  public final MySwitchButton switchEnterclass;

  @NonNull
  public final MySwitchButton switchExitClass;

  @NonNull
  public final MySwitchButton voipSwitchDebug;

  @NonNull
  public final MySwitchButton sbItem;

  /**
   * serverLayout, svcLayout and h5ControllerLayout are LinearLayout sections; bind resolves them
   * like any other child, so the layout must contain them too.
   */
  @NonNull
  public final LinearLayout serverLayout;

  @NonNull
  public final LinearLayout svcLayout;

  /**
   * Takes views that are already resolved and checks nothing itself, so the non-null guarantee on
   * each field rests on bind having found every argument.
   */
  private DebugConfigBinding(@NonNull NestedScrollView rootView,
      @NonNull MySwitchButton blitzSwitchDebug, @NonNull BaseButtonView configStrategy,
      @NonNull BaseButtonView openTest, @NonNull BaseButtonView openUrl,
      @NonNull BaseButtonView reset, @NonNull BaseButtonView save, @NonNull BaseButtonView voip,
      @NonNull BaseEditText acLoadbalanceUrl, @NonNull BaseEditText acUrl,
      @NonNull BaseEditText h5Controller, @NonNull BaseEditText h5Source,
      @NonNull BaseEditText h5Url, @NonNull BaseEditText javaServerUrl,
      @NonNull BaseEditText openTestText, @NonNull BaseEditText openclassId,
      @NonNull BaseEditText sdk, @NonNull BaseEditText serverUrl,
      @NonNull LinearLayout h5ControllerLayout, @NonNull MySwitchButton switchDebug,
      @NonNull MySwitchButton switchEnterHomework, @NonNull MySwitchButton switchEnterclass,
      @NonNull MySwitchButton switchExitClass, @NonNull MySwitchButton voipSwitchDebug,
      @NonNull MySwitchButton sbItem, @NonNull LinearLayout serverLayout,
      @NonNull LinearLayout svcLayout) {
    this.rootView = rootView;
    this.blitzSwitchDebug = blitzSwitchDebug;
    this.configStrategy = configStrategy;
    this.openTest = openTest;
    this.openUrl = openUrl;
    this.reset = reset;
    this.save = save;
    this.voip = voip;
    this.acLoadbalanceUrl = acLoadbalanceUrl;
    this.acUrl = acUrl;
    this.h5Controller = h5Controller;
    this.h5Source = h5Source;
    this.h5Url = h5Url;
    this.javaServerUrl = javaServerUrl;
    this.openTestText = openTestText;
    this.openclassId = openclassId;
    this.sdk = sdk;
    this.serverUrl = serverUrl;
    this.h5ControllerLayout = h5ControllerLayout;
    this.switchDebug = switchDebug;
    this.switchEnterHomework = switchEnterHomework;
    this.switchEnterclass = switchEnterclass;
    this.switchExitClass = switchExitClass;
    this.voipSwitchDebug = voipSwitchDebug;
    this.sbItem = sbItem;
    this.serverLayout = serverLayout;
    this.svcLayout = svcLayout;
  }

  /**
   * Returns the NestedScrollView rather than the plain View that the ViewBinding interface
   * declares, so callers can use scroll-view methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params from a container and
   * is not attached, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static DebugConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and adds it to parent only on request; when attachToParent is true, parent
   * must not be null, because addView is then called on it.
   */
  @NonNull
  public static DebugConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the call returns the inflated
    // root rather than parent; parent is still passed so the inflater can build layout params that
    // suit it.
    View root = inflater.inflate(R.layout.activity_debug_config, parent, false);
    if (attachToParent) {
      // Adds the root with the layout params made during inflation.
      parent.addView(root);
    }
    // Binding runs after the add, so when a child is missing the exception comes after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Resolves each child of rootView by id in a fixed order and builds the binding from them;
   * rootView may be any view inflated from this layout, including one the caller inflated without
   * inflate.
   */
  @NonNull
  public static DebugConfigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block is a jump target: a failed lookup breaks out with id still holding the id
    // it just tried, skipping the constructor call and reaching the throw. With blitz_mSwitchDebug
    // present but btn_config_strategy absent, id stays at btn_config_strategy and that name is
    // reported.
    missingId: {
      id = R.id.blitz_mSwitchDebug;
      // findChildViewById searches the views below rootView, not rootView itself; its result is
      // cast to the declared type on assignment, so a view under this id with another class throws
      // ClassCastException here instead of the missing-view error.
      MySwitchButton blitzSwitchDebug = ViewBindings.findChildViewById(rootView, id);
      if (blitzSwitchDebug == null) {
        break missingId;
      }

      id = R.id.btn_config_strategy;
      BaseButtonView configStrategy = ViewBindings.findChildViewById(rootView, id);
      if (configStrategy == null) {
        break missingId;
      }

      id = R.id.btn_open_test;
      BaseButtonView openTest = ViewBindings.findChildViewById(rootView, id);
      if (openTest == null) {
        break missingId;
      }

      id = R.id.btn_open_url;
      BaseButtonView openUrl = ViewBindings.findChildViewById(rootView, id);
      if (openUrl == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      BaseButtonView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.btn_save;
      BaseButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.btn_voip;
      BaseButtonView voip = ViewBindings.findChildViewById(rootView, id);
      if (voip == null) {
        break missingId;
      }

      id = R.id.et_ac_loadbalance_url;
      BaseEditText acLoadbalanceUrl = ViewBindings.findChildViewById(rootView, id);
      if (acLoadbalanceUrl == null) {
        break missingId;
      }

      id = R.id.et_ac_url;
      BaseEditText acUrl = ViewBindings.findChildViewById(rootView, id);
      if (acUrl == null) {
        break missingId;
      }

      id = R.id.et_h5_controller;
      BaseEditText h5Controller = ViewBindings.findChildViewById(rootView, id);
      if (h5Controller == null) {
        break missingId;
      }

      id = R.id.et_h5_source;
      BaseEditText h5Source = ViewBindings.findChildViewById(rootView, id);
      if (h5Source == null) {
        break missingId;
      }

      id = R.id.et_h5_url;
      BaseEditText h5Url = ViewBindings.findChildViewById(rootView, id);
      if (h5Url == null) {
        break missingId;
      }

      id = R.id.et_java_server_url;
      BaseEditText javaServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (javaServerUrl == null) {
        break missingId;
      }

      id = R.id.et_open_test;
      BaseEditText openTestText = ViewBindings.findChildViewById(rootView, id);
      if (openTestText == null) {
        break missingId;
      }

      id = R.id.et_openclass_id;
      BaseEditText openclassId = ViewBindings.findChildViewById(rootView, id);
      if (openclassId == null) {
        break missingId;
      }

      id = R.id.et_sdk;
      BaseEditText sdk = ViewBindings.findChildViewById(rootView, id);
      if (sdk == null) {
        break missingId;
      }

      id = R.id.et_server_url;
      BaseEditText serverUrl = ViewBindings.findChildViewById(rootView, id);
      if (serverUrl == null) {
        break missingId;
      }

      id = R.id.h5_controller_layout;
      LinearLayout h5ControllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (h5ControllerLayout == null) {
        break missingId;
      }

      id = R.id.mSwitchDebug;
      MySwitchButton switchDebug = ViewBindings.findChildViewById(rootView, id);
      if (switchDebug == null) {
        break missingId;
      }

      id = R.id.mSwitchEnterHomework;
      MySwitchButton switchEnterHomework = ViewBindings.findChildViewById(rootView, id);
      if (switchEnterHomework == null) {
        break missingId;
      }

      id = R.id.mSwitchEnterclass;
      MySwitchButton switchEnterclass = ViewBindings.findChildViewById(rootView, id);
      if (switchEnterclass == null) {
        break missingId;
      }

      id = R.id.mSwitchExitClass;
      MySwitchButton switchExitClass = ViewBindings.findChildViewById(rootView, id);
      if (switchExitClass == null) {
        break missingId;
      }

      id = R.id.mVOIPSwitchDebug;
      MySwitchButton voipSwitchDebug = ViewBindings.findChildViewById(rootView, id);
      if (voipSwitchDebug == null) {
        break missingId;
      }

      id = R.id.sb_item;
      MySwitchButton sbItem = ViewBindings.findChildViewById(rootView, id);
      if (sbItem == null) {
        break missingId;
      }

      id = R.id.server_layout;
      LinearLayout serverLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = R.id.svc_layout;
      LinearLayout svcLayout = ViewBindings.findChildViewById(rootView, id);
      if (svcLayout == null) {
        break missingId;
      }

      // The root is cast only after all 26 children were found; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new DebugConfigBinding((NestedScrollView) rootView, blitzSwitchDebug, configStrategy,
          openTest, openUrl, reset, save, voip, acLoadbalanceUrl, acUrl, h5Controller, h5Source,
          h5Url, javaServerUrl, openTestText, openclassId, sdk, serverUrl, h5ControllerLayout,
          switchDebug, switchEnterHomework, switchEnterclass, switchExitClass, voipSwitchDebug,
          sbItem, serverLayout, svcLayout);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind or inflate gets either a
    // complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
