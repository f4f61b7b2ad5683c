/*
 * Binds the fragment_open_class_chat layout, whose RelativeLayout root holds a RecyclerView, a
 * RelativeLayout and two included sections that become nested bindings. bind finds each included
 * root as a plain View and passes it to the matching bind: FragmentOpenClassChatUnreadBarBinding
 * for the unread bar and FragmentOpenClassChatActionBarBinding for the button row. Those nested
 * binds run their own required-view checks, so one call here validates the whole tree.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOpenClassChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentOpenClassChatUnreadBarBinding llUnread;

  @NonNull
  public final RecyclerView lvOpenClass;

  @NonNull
  public final RelativeLayout rlChatList;

  @NonNull
  public final FragmentOpenClassChatActionBarBinding rlOpenclassBtns;

  private FragmentOpenClassChatBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentOpenClassChatUnreadBarBinding llUnread,
      @NonNull RecyclerView lvOpenClass, @NonNull RelativeLayout rlChatList,
      @NonNull FragmentOpenClassChatActionBarBinding rlOpenclassBtns) {
    this.rootView = rootView;
    this.llUnread = llUnread;
    this.lvOpenClass = lvOpenClass;
    this.rlChatList = rlChatList;
    this.rlOpenclassBtns = rlOpenclassBtns;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenClassChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenClassChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_open_class_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenClassChatBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; on a missing one, id holds its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_unread;
      View llUnread = ViewBindings.findChildViewById(rootView, id);
      if (llUnread == null) {
        break missingId;
      }
      // The unread bar is bound before lv_open_class is searched. If tv_unread is missing inside
      // it, the nested bind throws naming tv_unread and the lookups below never run.
      FragmentOpenClassChatUnreadBarBinding binding_llUnread = FragmentOpenClassChatUnreadBarBinding.bind(llUnread);

      id = R.id.lv_open_class;
      RecyclerView lvOpenClass = ViewBindings.findChildViewById(rootView, id);
      if (lvOpenClass == null) {
        break missingId;
      }

      id = R.id.rl_chat_list;
      RelativeLayout rlChatList = ViewBindings.findChildViewById(rootView, id);
      if (rlChatList == null) {
        break missingId;
      }

      id = R.id.rl_openclass_btns;
      // Found as a plain View because the nested bind casts it to LinearLayout itself. A root of
      // another type fails there with ClassCastException, after its own child lookups pass.
      View rlOpenclassBtns = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenclassBtns == null) {
        break missingId;
      }
      FragmentOpenClassChatActionBarBinding binding_rlOpenclassBtns = FragmentOpenClassChatActionBarBinding.bind(rlOpenclassBtns);

      // Only the nested bindings are kept for the two included sections, and their views are
      // reached through llUnread and rlOpenclassBtns.
      return new FragmentOpenClassChatBinding((RelativeLayout) rootView, binding_llUnread,
          lvOpenClass, rlChatList, binding_rlOpenclassBtns);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
