/*
 * Binds a layout whose views are inflated directly into a parent the caller supplies, and exposes
 * its beans container and progress view. inflate attaches the layout to the parent and then binds
 * that parent, so getRoot returns the caller's view rather than a root from the layout. bind
 * checks the two ids in order and throws, naming the first that is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;
import com.gardenor.course.magic.view.ProgressView;

/**
 * Java view binding for file: view_progress_with_beans.xml
 */
public final class ProgressWithBeansBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout llBeansContainer;

  @NonNull
  public final ProgressView progressView;

  private ProgressWithBeansBinding(@NonNull View rootView,
      @NonNull RelativeLayout llBeansContainer, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.llBeansContainer = llBeansContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWithBeansBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because inflation attaches into it and it then becomes the binding
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_progress_with_beans, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressWithBeansBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    missingId: {
      id = R.id.ll_beans_container;
      RelativeLayout llBeansContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBeansContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so bind places no type requirement on the
      // root itself.
      return new ProgressWithBeansBinding(rootView, llBeansContainer, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
