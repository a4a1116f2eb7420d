/*
 * Wraps the activity_settings layout's root in a binding that exposes no child views, only the
 * root through getRoot. Instances come from either inflate overload, which inflates the layout and
 * passes the result to bind, or from bind on an existing view.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrora.v2ray.R;

import java.util.Objects;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySettingsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Only null is rejected, with a NullPointerException whose message is rootView. No child view
    // is required and no cast is made, so any View type is accepted.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivitySettingsBinding(rootView);
  }
}
