/*
 * Gives typed access to the activity_askforleavenote layout, whose only looked-up view is a
 * ListView. inflate passes the inflated root to bind, which finds the list below that root and
 * returns a binding. If no view has the list's ID, bind throws an error naming it.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;

public final class AskForLeaveNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView askForLeaveNoteList;

  private AskForLeaveNoteBinding(@NonNull LinearLayout rootView,
      @NonNull ListView askForLeaveNoteList) {
    this.rootView = rootView;
    this.askForLeaveNoteList = askForLeaveNoteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskForLeaveNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskForLeaveNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root, not parent, comes back; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_askforleavenote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskForLeaveNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_askforlea_note;
      ListView askForLeaveNoteList = ViewBindings.findChildViewById(rootView, id);
      if (askForLeaveNoteList == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException.
      return new AskForLeaveNoteBinding((LinearLayout) rootView, askForLeaveNoteList);
    }
    // With a single lookup, this path always names lv_askforlea_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
