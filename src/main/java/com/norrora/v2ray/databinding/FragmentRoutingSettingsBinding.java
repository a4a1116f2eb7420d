/*
 * Binds the fragment_routing_settings layout, a FrameLayout root with a single EditText,
 * etRoutingContent, to a typed field. inflate inflates the layout and hands its root to bind. bind
 * returns a binding when et_routing_content is found and otherwise throws a NullPointerException
 * naming that ID.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrora.v2ray.R;

public final class FragmentRoutingSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etRoutingContent;

  private FragmentRoutingSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etRoutingContent) {
    this.rootView = rootView;
    this.etRoutingContent = etRoutingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_routing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingSettingsBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labeled block has a single exit: a null lookup skips to the
    // exception with id still set to R.id.et_routing_content.
    missingId: {
      id = R.id.et_routing_content;
      EditText etRoutingContent = rootView.findViewById(id);
      if (etRoutingContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentRoutingSettingsBinding((FrameLayout) rootView, etRoutingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
