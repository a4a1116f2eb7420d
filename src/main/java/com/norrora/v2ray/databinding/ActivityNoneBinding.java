/*
 * Wraps the no-content layout, whose root is a RelativeLayout with no child views exposed; inflate
 * builds the tree from R.layout.activity_none, and bind only checks and casts the root.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrora.v2ray.R;

import java.util.Objects;

public final class ActivityNoneBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityNoneBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoneBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so the only checks are this null test and the cast below. The
    // null test throws a NullPointerException with the message rootView, and the cast throws if
    // the root is not a RelativeLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityNoneBinding((RelativeLayout) rootView);
  }
}
