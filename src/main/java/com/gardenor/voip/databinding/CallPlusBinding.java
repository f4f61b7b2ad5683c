/*
 * Holds typed references to the views of the call screen layout so callers can reach them without
 * their own id lookups. Instances come only from bind, either directly or through the two inflate
 * overloads. inflate builds the view tree from activity_call_plus, optionally adds it to a parent,
 * then hands the root to bind. bind looks up 26 child views in a fixed order; on the first one not
 * found it throws a NullPointerException naming that view's resource id rather than returning a
 * binding with nulls. A returned binding therefore holds a non-null reference in every field, and
 * getRoot returns the RelativeLayout the tree was inflated into.
 */
package com.gardenor.voip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.voip.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for layout {@code activity_call_plus.xml}.
 */
public final class CallPlusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editRemoteUser;

  @NonNull
  public final FrameLayout localVideoView;

  @NonNull
  public final FrameLayout remoteVideoView;

  @NonNull
  public final ImageView zoomOutIcon;

  @NonNull
  public final ImageView hangupCallIcon;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final ImageView startCallIcon;

  @NonNull
  public final ShapeableImageView userAvatar;

  @NonNull
  public final LinearLayout callerLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout hangupCallLayout;

  @NonNull
  public final LinearLayout micLayout;

  @NonNull
  public final LinearLayout speakerLayout;

  @NonNull
  public final LinearLayout startCallLayout;

  @NonNull
  public final BaseTextView callStateText;

  @NonNull
  public final BaseTextView hangupCallText;

  @NonNull
  public final BaseTextView micText;

  @NonNull
  public final BaseTextView removeUserNameText;

  @NonNull
  public final BaseTextView speakerText;

  @NonNull
  public final BaseTextView startCallText;

  @NonNull
  public final BaseTextView timeText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView mediaTypeText;

  @NonNull
  public final TextView userIdTagText;

  @NonNull
  public final View placeHolderView;

  /**
   * Private so that bind is the sole creator; bind passes each argument only after checking it for
   * null, which is what backs the NonNull annotations on the public fields.
   */
  private CallPlusBinding(@NonNull RelativeLayout rootView, @NonNull EditText editRemoteUser,
      @NonNull FrameLayout localVideoView, @NonNull FrameLayout remoteVideoView,
      @NonNull ImageView zoomOutIcon, @NonNull ImageView hangupCallIcon, @NonNull ImageView micIcon,
      @NonNull ImageView speakerIcon, @NonNull ImageView startCallIcon,
      @NonNull ShapeableImageView userAvatar, @NonNull LinearLayout callerLayout,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout hangupCallLayout,
      @NonNull LinearLayout micLayout, @NonNull LinearLayout speakerLayout,
      @NonNull LinearLayout startCallLayout, @NonNull BaseTextView callStateText,
      @NonNull BaseTextView hangupCallText, @NonNull BaseTextView micText,
      @NonNull BaseTextView removeUserNameText, @NonNull BaseTextView speakerText,
      @NonNull BaseTextView startCallText, @NonNull BaseTextView timeText,
      @NonNull TextView dataText, @NonNull TextView mediaTypeText, @NonNull TextView userIdTagText,
      @NonNull View placeHolderView) {
    this.rootView = rootView;
    this.editRemoteUser = editRemoteUser;
    this.localVideoView = localVideoView;
    this.remoteVideoView = remoteVideoView;
    this.zoomOutIcon = zoomOutIcon;
    this.hangupCallIcon = hangupCallIcon;
    this.micIcon = micIcon;
    this.speakerIcon = speakerIcon;
    this.startCallIcon = startCallIcon;
    this.userAvatar = userAvatar;
    this.callerLayout = callerLayout;
    this.dataLayout = dataLayout;
    this.hangupCallLayout = hangupCallLayout;
    this.micLayout = micLayout;
    this.speakerLayout = speakerLayout;
    this.startCallLayout = startCallLayout;
    this.callStateText = callStateText;
    this.hangupCallText = hangupCallText;
    this.micText = micText;
    this.removeUserNameText = removeUserNameText;
    this.speakerText = speakerText;
    this.startCallText = startCallText;
    this.timeText = timeText;
    this.dataText = dataText;
    this.mediaTypeText = mediaTypeText;
    this.userIdTagText = userIdTagText;
    this.placeHolderView = placeHolderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and false, so the root's layout
   * parameters from the layout are not resolved against any container.
   */
  @NonNull
  public static CallPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallPlusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated with attachToRoot false so the returned view is this layout's own root
    // rather than parent, while parent is still used to generate the root's layout parameters.
    // Attachment then happens explicitly below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_call_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception is thrown
    // after root has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout; a root of another type passes every lookup and then
   * fails with ClassCastException at the final cast.
   */
  @NonNull
  public static CallPlusBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the view just
    // sought. That skips the remaining lookups and the constructor and falls through to the throw
    // below; only a full set of matches reaches the return. Example: if mIvMic is absent, the five
    // lookups before it succeed, id equals R.id.mIvMic at the break, and the exception message
    // names that id.
    missingId: {
      id = R.id.editRemoteUserId;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the id. Its generic result is cast by assignment, so a view of another class
      // under this id fails with ClassCastException instead of the missing-view error.
      EditText editRemoteUser = ViewBindings.findChildViewById(rootView, id);
      if (editRemoteUser == null) {
        break missingId;
      }

      id = R.id.frameLayoutLocalVideoView;
      FrameLayout localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.frameLayoutRemoteVideoView;
      FrameLayout remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.iv_zoom_out;
      ImageView zoomOutIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutIcon == null) {
        break missingId;
      }

      id = R.id.mIvHangupCall;
      ImageView hangupCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (hangupCallIcon == null) {
        break missingId;
      }

      id = R.id.mIvMic;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.mIvSpeaker;
      ImageView speakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (speakerIcon == null) {
        break missingId;
      }

      id = R.id.mIvStartCall;
      ImageView startCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (startCallIcon == null) {
        break missingId;
      }

      id = R.id.mIvUserAvatar;
      ShapeableImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.mLlCaller;
      LinearLayout callerLayout = ViewBindings.findChildViewById(rootView, id);
      if (callerLayout == null) {
        break missingId;
      }

      id = R.id.mLlData;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.mLlHangupCall;
      LinearLayout hangupCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (hangupCallLayout == null) {
        break missingId;
      }

      id = R.id.mLlMic;
      LinearLayout micLayout = ViewBindings.findChildViewById(rootView, id);
      if (micLayout == null) {
        break missingId;
      }

      id = R.id.mLlSpeaker;
      LinearLayout speakerLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerLayout == null) {
        break missingId;
      }

      id = R.id.mLlStartCall;
      LinearLayout startCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (startCallLayout == null) {
        break missingId;
      }

      id = R.id.mTvCallState;
      BaseTextView callStateText = ViewBindings.findChildViewById(rootView, id);
      if (callStateText == null) {
        break missingId;
      }

      id = R.id.mTvHangupCall;
      BaseTextView hangupCallText = ViewBindings.findChildViewById(rootView, id);
      if (hangupCallText == null) {
        break missingId;
      }

      id = R.id.mTvMic;
      BaseTextView micText = ViewBindings.findChildViewById(rootView, id);
      if (micText == null) {
        break missingId;
      }

      id = R.id.mTvRemoveUserName;
      BaseTextView removeUserNameText = ViewBindings.findChildViewById(rootView, id);
      if (removeUserNameText == null) {
        break missingId;
      }

      id = R.id.mTvSpeaker;
      BaseTextView speakerText = ViewBindings.findChildViewById(rootView, id);
      if (speakerText == null) {
        break missingId;
      }

      id = R.id.mTvStartCall;
      BaseTextView startCallText = ViewBindings.findChildViewById(rootView, id);
      if (startCallText == null) {
        break missingId;
      }

      id = R.id.mTvTime;
      BaseTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView dataText = ViewBindings.findChildViewById(rootView, id);
      if (dataText == null) {
        break missingId;
      }

      id = R.id.tvMediaType;
      TextView mediaTypeText = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeText == null) {
        break missingId;
      }

      id = R.id.tvUserIdTag;
      TextView userIdTagText = ViewBindings.findChildViewById(rootView, id);
      if (userIdTagText == null) {
        break missingId;
      }

      id = R.id.view_place_holder;
      View placeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderView == null) {
        break missingId;
      }

      // The lookup results are locals scoped to the labelled block, so the constructor call has to
      // stay inside it.
      return new CallPlusBinding((RelativeLayout) rootView, editRemoteUser, localVideoView,
          remoteVideoView, zoomOutIcon, hangupCallIcon, micIcon, speakerIcon, startCallIcon,
          userAvatar, callerLayout, dataLayout, hangupCallLayout, micLayout, speakerLayout,
          startCallLayout, callStateText, hangupCallText, micText, removeUserNameText, speakerText,
          startCallText, timeText, dataText, mediaTypeText, userIdTagText, placeHolderView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; this line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block, and a
    // layout lacking any required id fails here at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
