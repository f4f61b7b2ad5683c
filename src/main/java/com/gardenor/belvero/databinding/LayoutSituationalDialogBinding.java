/*
 * Gives typed, non-null access to the views of layout_situational_dialog. Instances come from
 * inflate, which builds the tree and delegates to bind, or from bind called directly on an
 * existing root. bind stores the root itself as rootFrame, then resolves 32 child ids one after
 * another and stops at the first one that is absent. Only when all are found does it call the
 * private constructor, which keeps each view in a final field. Besides plain widgets, the fields
 * include three ConstraintLayout Group helpers, a ViewPager with a separate ViewPagerIndicator,
 * and a RecyclerView.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardenor.belvero.R;
import com.gardenor.belvero.view.ChatGptRecordView;
import com.gardenor.belvero.view.ViewPagerIndicator;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSituationalDialogBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot(). rootFrame holds the same object, since bind casts the root
   * for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final Button debugBtn;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so finishZone, loadingZone and sendZone each show or hide a set of views together.
   */
  @NonNull
  public final Group finishZone;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgReSpeak;

  /**
   * Typed as the custom record view class, not ImageView, despite the img prefix. bind's cast
   * requires the layout to declare that class or a subclass for this id.
   */
  @NonNull
  public final ChatGptRecordView imgRecord;

  @NonNull
  public final ImageView imgReplyState;

  @NonNull
  public final ImageView imgSend;

  /**
   * Declared as BaseTextView, as startButton is. debugBtn is the only field typed as an actual
   * Button.
   */
  @NonNull
  public final BaseTextView lastConversationButton;

  @NonNull
  public final Group loadingZone;

  @NonNull
  public final ConstraintLayout messageZone;

  /**
   * Looked up by R.id.progress_bar, the one snake_case id in this layout. All the other ids are
   * camelCase.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group sendZone;

  @NonNull
  public final ConstraintLayout situationalDialog;

  @NonNull
  public final ConstraintLayout situationalIntroduce;

  @NonNull
  public final BaseTextView startButton;

  /**
   * A ViewPager whose indicator, suggestionPagerIndicator, is a separate field. This class stores
   * the two independently and links nothing between them.
   */
  @NonNull
  public final ViewPager suggestionMessage;

  @NonNull
  public final ViewPagerIndicator suggestionPagerIndicator;

  @NonNull
  public final TextView suggestionTitle;

  @NonNull
  public final ConstraintLayout suggestionZone;

  @NonNull
  public final TextView themeContent;

  @NonNull
  public final BaseTextView themeName;

  /**
   * A RecyclerView shows no items until it has a layout manager and an adapter. Binding sets
   * neither, so both must be attached after bind returns.
   */
  @NonNull
  public final RecyclerView themeSuggestion;

  @NonNull
  public final ConstraintLayout topZone;

  @NonNull
  public final BaseTextView txtAiName;

  @NonNull
  public final BaseTextView txtEnd;

  @NonNull
  public final TextView txtEndHint;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final BaseTextView txtUserName;

  /**
   * Private, and called only from bind after every lookup has succeeded. Many parameters share a
   * type: seven are ImageView and six are BaseTextView. A swapped pair in the call would still
   * compile, so the argument order in bind must match this list exactly.
   */
  private LayoutSituationalDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootFrame, @NonNull Button debugBtn, @NonNull Group finishZone,
      @NonNull ImageView icon, @NonNull ImageView imgClose, @NonNull ImageView imgHistory,
      @NonNull ImageView imgMic, @NonNull ImageView imgReSpeak,
      @NonNull ChatGptRecordView imgRecord, @NonNull ImageView imgReplyState,
      @NonNull ImageView imgSend, @NonNull BaseTextView lastConversationButton,
      @NonNull Group loadingZone, @NonNull ConstraintLayout messageZone,
      @NonNull ProgressBar progressBar, @NonNull Group sendZone,
      @NonNull ConstraintLayout situationalDialog, @NonNull ConstraintLayout situationalIntroduce,
      @NonNull BaseTextView startButton, @NonNull ViewPager suggestionMessage,
      @NonNull ViewPagerIndicator suggestionPagerIndicator, @NonNull TextView suggestionTitle,
      @NonNull ConstraintLayout suggestionZone, @NonNull TextView themeContent,
      @NonNull BaseTextView themeName, @NonNull RecyclerView themeSuggestion,
      @NonNull ConstraintLayout topZone, @NonNull BaseTextView txtAiName,
      @NonNull BaseTextView txtEnd, @NonNull TextView txtEndHint, @NonNull TextView txtLoading,
      @NonNull TextView txtMessage, @NonNull BaseTextView txtUserName) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.debugBtn = debugBtn;
    this.finishZone = finishZone;
    this.icon = icon;
    this.imgClose = imgClose;
    this.imgHistory = imgHistory;
    this.imgMic = imgMic;
    this.imgReSpeak = imgReSpeak;
    this.imgRecord = imgRecord;
    this.imgReplyState = imgReplyState;
    this.imgSend = imgSend;
    this.lastConversationButton = lastConversationButton;
    this.loadingZone = loadingZone;
    this.messageZone = messageZone;
    this.progressBar = progressBar;
    this.sendZone = sendZone;
    this.situationalDialog = situationalDialog;
    this.situationalIntroduce = situationalIntroduce;
    this.startButton = startButton;
    this.suggestionMessage = suggestionMessage;
    this.suggestionPagerIndicator = suggestionPagerIndicator;
    this.suggestionTitle = suggestionTitle;
    this.suggestionZone = suggestionZone;
    this.themeContent = themeContent;
    this.themeName = themeName;
    this.themeSuggestion = themeSuggestion;
    this.topZone = topZone;
    this.txtAiName = txtAiName;
    this.txtEnd = txtEnd;
    this.txtEndHint = txtEndHint;
    this.txtLoading = txtLoading;
    this.txtMessage = txtMessage;
    this.txtUserName = txtUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSituationalDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the XML root's layout_ attributes produce no LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSituationalDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is always the layout root that bind casts.
    // Attaching, when requested, happens through addView.
    View root = inflater.inflate(R.layout.layout_situational_dialog, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSituationalDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id set to the failing id, so the code
    // after the block knows what to report. A successful pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      // The root itself becomes rootFrame. This cast runs before any lookup, so a root that is not
      // a FrameLayout fails immediately with ClassCastException.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.debugBtn;
      // A null result breaks out with id still equal to R.id.debugBtn. A view of the wrong class
      // throws ClassCastException from the cast instead. Every lookup below follows the same
      // pattern.
      Button debugBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (debugBtn == null) {
        break missingId;
      }

      id = R.id.finishZone;
      Group finishZone = (Group) ViewBindings.findChildViewById(rootView, id);
      if (finishZone == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgHistory;
      ImageView imgHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgReSpeak;
      ImageView imgReSpeak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReSpeak == null) {
        break missingId;
      }

      id = R.id.imgRecord;
      // The cast needs the custom record view class. A plain ImageView under imgRecord would throw
      // ClassCastException here.
      ChatGptRecordView imgRecord = (ChatGptRecordView) ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.imgReplyState;
      ImageView imgReplyState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgReplyState == null) {
        break missingId;
      }

      id = R.id.imgSend;
      ImageView imgSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.lastConversationButton;
      BaseTextView lastConversationButton = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (lastConversationButton == null) {
        break missingId;
      }

      id = R.id.loadingZone;
      Group loadingZone = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loadingZone == null) {
        break missingId;
      }

      id = R.id.messageZone;
      ConstraintLayout messageZone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageZone == null) {
        break missingId;
      }

      // Uses the snake_case id progress_bar, even though the field is named progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendZone;
      Group sendZone = (Group) ViewBindings.findChildViewById(rootView, id);
      if (sendZone == null) {
        break missingId;
      }

      id = R.id.situationalDialog;
      ConstraintLayout situationalDialog = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (situationalDialog == null) {
        break missingId;
      }

      id = R.id.situationalIntroduce;
      ConstraintLayout situationalIntroduce = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (situationalIntroduce == null) {
        break missingId;
      }

      id = R.id.startButton;
      BaseTextView startButton = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.suggestionMessage;
      ViewPager suggestionMessage = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (suggestionMessage == null) {
        break missingId;
      }

      id = R.id.suggestionPagerIndicator;
      ViewPagerIndicator suggestionPagerIndicator = (ViewPagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (suggestionPagerIndicator == null) {
        break missingId;
      }

      id = R.id.suggestionTitle;
      TextView suggestionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (suggestionTitle == null) {
        break missingId;
      }

      id = R.id.suggestionZone;
      ConstraintLayout suggestionZone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (suggestionZone == null) {
        break missingId;
      }

      id = R.id.themeContent;
      TextView themeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (themeContent == null) {
        break missingId;
      }

      id = R.id.themeName;
      BaseTextView themeName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.themeSuggestion;
      RecyclerView themeSuggestion = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (themeSuggestion == null) {
        break missingId;
      }

      id = R.id.topZone;
      ConstraintLayout topZone = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topZone == null) {
        break missingId;
      }

      id = R.id.txtAiName;
      BaseTextView txtAiName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAiName == null) {
        break missingId;
      }

      id = R.id.txtEnd;
      BaseTextView txtEnd = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEnd == null) {
        break missingId;
      }

      id = R.id.txtEndHint;
      TextView txtEndHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEndHint == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtUserName;
      BaseTextView txtUserName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtUserName == null) {
        break missingId;
      }

      // The FrameLayout cast repeats the one done for rootFrame, so rootView and rootFrame refer
      // to one object.
      return new LayoutSituationalDialogBinding((FrameLayout) rootView, rootFrame, debugBtn,
          finishZone, icon, imgClose, imgHistory, imgMic, imgReSpeak, imgRecord, imgReplyState,
          imgSend, lastConversationButton, loadingZone, messageZone, progressBar, sendZone,
          situationalDialog, situationalIntroduce, startButton, suggestionMessage,
          suggestionPagerIndicator, suggestionTitle, suggestionZone, themeContent, themeName,
          themeSuggestion, topZone, txtAiName, txtEnd, txtEndHint, txtLoading, txtMessage,
          txtUserName);
    }
    // id holds the first id whose lookup failed. For example, if imgMic and txtEnd are both
    // missing, the message names imgMic because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
