/*
 * View binding for activity_spine_boy, holding a ScrollView root, seven required buttons, and the
 * root again as content. inflate creates the tree detached and may attach it; bind then finds the
 * seven buttons by id in a fixed order, and after they are all found it uses the root for both the
 * root and content fields.
 */
package com.gardenor.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.chatgpt.R;

public final class ActivitySpineBoyBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDeath;

  @NonNull
  public final Button btnHit;

  @NonNull
  public final Button btnIdle;

  @NonNull
  public final Button btnJump;

  @NonNull
  public final Button btnRun;

  @NonNull
  public final Button btnShoot;

  @NonNull
  public final Button btnWalk;

  @NonNull
  public final ScrollView content;

  private ActivitySpineBoyBinding(@NonNull ScrollView rootView, @NonNull Button btnDeath,
      @NonNull Button btnHit, @NonNull Button btnIdle, @NonNull Button btnJump,
      @NonNull Button btnRun, @NonNull Button btnShoot, @NonNull Button btnWalk,
      @NonNull ScrollView content) {
    this.rootView = rootView;
    this.btnDeath = btnDeath;
    this.btnHit = btnHit;
    this.btnIdle = btnIdle;
    this.btnJump = btnJump;
    this.btnRun = btnRun;
    this.btnShoot = btnShoot;
    this.btnWalk = btnWalk;
    this.content = content;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpineBoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpineBoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached while passing parent keeps the parent's layout params, and bind still
    // works on the inflated ScrollView root.
    View root = inflater.inflate(R.layout.activity_spine_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpineBoyBinding bind(@NonNull View rootView) {
    int id;
    // A missing button breaks out at once, and later lookups are skipped; for example, if btn_jump
    // is absent, only death, hit and idle are found first, and the error names btn_jump.
    missingId: {
      id = R.id.btn_death;
      Button btnDeath = ViewBindings.findChildViewById(rootView, id);
      if (btnDeath == null) {
        break missingId;
      }

      id = R.id.btn_hit;
      Button btnHit = ViewBindings.findChildViewById(rootView, id);
      if (btnHit == null) {
        break missingId;
      }

      id = R.id.btn_idle;
      Button btnIdle = ViewBindings.findChildViewById(rootView, id);
      if (btnIdle == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      Button btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_run;
      Button btnRun = ViewBindings.findChildViewById(rootView, id);
      if (btnRun == null) {
        break missingId;
      }

      id = R.id.btn_shoot;
      Button btnShoot = ViewBindings.findChildViewById(rootView, id);
      if (btnShoot == null) {
        break missingId;
      }

      id = R.id.btn_walk;
      Button btnWalk = ViewBindings.findChildViewById(rootView, id);
      if (btnWalk == null) {
        break missingId;
      }

      // content is the same object as the root, so a non-ScrollView root throws ClassCastException
      // here, after all seven buttons have been found.
      ScrollView content = (ScrollView) rootView;

      return new ActivitySpineBoyBinding((ScrollView) rootView, btnDeath, btnHit, btnIdle, btnJump,
          btnRun, btnShoot, btnWalk, content);
    }
    // Reached only by a break, when id holds the missing button's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
