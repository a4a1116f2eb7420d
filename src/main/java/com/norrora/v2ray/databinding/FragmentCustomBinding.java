/*
 * Binds the fragment_custom layout, a FrameLayout root with two Buttons, a TextInputEditText and a
 * LinearLayout, to typed fields. Either inflate overload produces the view and calls bind. bind
 * looks up btn_CancelCustom, btn_OKCustom, et_CustomConfig and linear_customConfig in that order.
 * It returns a binding only when all four are present; otherwise a NullPointerException reports
 * the first missing ID by resource name.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.norrora.v2ray.R;

public final class FragmentCustomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancelCustom;

  @NonNull
  public final Button btnOKCustom;

  @NonNull
  public final TextInputEditText etCustomConfig;

  @NonNull
  public final LinearLayout linearCustomConfig;

  private FragmentCustomBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancelCustom,
      @NonNull Button btnOKCustom, @NonNull TextInputEditText etCustomConfig,
      @NonNull LinearLayout linearCustomConfig) {
    this.rootView = rootView;
    this.btnCancelCustom = btnCancelCustom;
    this.btnOKCustom = btnOKCustom;
    this.etCustomConfig = etCustomConfig;
    this.linearCustomConfig = linearCustomConfig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block before the constructor runs, so a partly filled
    // binding is never created.
    missingId: {
      id = R.id.btn_CancelCustom;
      Button btnCancelCustom = rootView.findViewById(id);
      if (btnCancelCustom == null) {
        break missingId;
      }

      id = R.id.btn_OKCustom;
      Button btnOKCustom = rootView.findViewById(id);
      if (btnOKCustom == null) {
        break missingId;
      }

      id = R.id.et_CustomConfig;
      TextInputEditText etCustomConfig = rootView.findViewById(id);
      if (etCustomConfig == null) {
        break missingId;
      }

      id = R.id.linear_customConfig;
      LinearLayout linearCustomConfig = rootView.findViewById(id);
      if (linearCustomConfig == null) {
        break missingId;
      }

      return new FragmentCustomBinding((FrameLayout) rootView, btnCancelCustom, btnOKCustom,
          etCustomConfig, linearCustomConfig);
    }
    // For example, if only linear_customConfig is absent, id holds R.id.linear_customConfig here
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
