/*
 * Binds the tab_open_class_buy_bottom layout, rooted in a RelativeLayout, with a BaseButtonView, a
 * plain View, two BaseTextViews, a StrikeThroughTextView and the root repeated as container. The
 * inflate overloads create that tree unattached, attach it on request and pass it to bind. bind
 * looks up five child ids in order and constructs the binding only once all are found. A missing
 * child stops the lookup and raises NullPointerException carrying that id's resource name.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;
import com.gardenor.openclass.view.StrikeThroughTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabOpenClassBuyBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView btnToBuy;

  @NonNull
  public final View openTopLine;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView tvHasBuy;

  @NonNull
  public final BaseTextView tvNowPrice;

  @NonNull
  public final StrikeThroughTextView tvOriginPrice;

  private TabOpenClassBuyBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btnToBuy, @NonNull View openTopLine,
      @NonNull RelativeLayout container, @NonNull BaseTextView tvHasBuy,
      @NonNull BaseTextView tvNowPrice, @NonNull StrikeThroughTextView tvOriginPrice) {
    this.rootView = rootView;
    this.btnToBuy = btnToBuy;
    this.openTopLine = openTopLine;
    this.container = container;
    this.tvHasBuy = tvHasBuy;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginPrice = tvOriginPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabOpenClassBuyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabOpenClassBuyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated with attach set to false and added afterwards, a true
    // attachToParent with a null parent throws at addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.tab_open_class_buy_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabOpenClassBuyBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_to_buy;
      BaseButtonView btnToBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnToBuy == null) {
        break missingId;
      }

      id = R.id.open_top_line;
      // openTopLine is typed as plain View, so only its presence is checked, not its class.
      View openTopLine = ViewBindings.findChildViewById(rootView, id);
      if (openTopLine == null) {
        break missingId;
      }

      // The root doubles as container. This cast, like the one in the constructor call, assumes
      // the layout root is a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_has_buy;
      BaseTextView tvHasBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvHasBuy == null) {
        break missingId;
      }

      id = R.id.tv_nowPrice;
      BaseTextView tvNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tv_originPrice;
      // A view under tv_originPrice of another class would fail here with ClassCastException,
      // since findChildViewById's generic result is cast to StrikeThroughTextView.
      StrikeThroughTextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      return new TabOpenClassBuyBottomBinding((RelativeLayout) rootView, btnToBuy, openTopLine,
          container, tvHasBuy, tvNowPrice, tvOriginPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
