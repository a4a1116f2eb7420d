/*
 * Binds the dialog_addtime layout, a RelativeLayout root with two Button children and a
 * ProgressBar, to typed fields. Callers inflate through either overload or bind an existing view.
 * bind checks btnWatchAds, btnWatchCancel and progressBar1 in that order. It returns a binding
 * only when all three exist; otherwise it throws a NullPointerException with the missing view's
 * resource name.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrora.v2ray.R;

public final class DialogAddtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWatchAds;

  @NonNull
  public final Button btnWatchCancel;

  @NonNull
  public final ProgressBar progressBar1;

  private DialogAddtimeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnWatchAds,
      @NonNull Button btnWatchCancel, @NonNull ProgressBar progressBar1) {
    this.rootView = rootView;
    this.btnWatchAds = btnWatchAds;
    this.btnWatchCancel = btnWatchCancel;
    this.progressBar1 = progressBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes are not applied. Use the three-argument overload when they are
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_addtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddtimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnWatchAds;
      Button btnWatchAds = rootView.findViewById(id);
      if (btnWatchAds == null) {
        break missingId;
      }

      id = R.id.btnWatchCancel;
      Button btnWatchCancel = rootView.findViewById(id);
      if (btnWatchCancel == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogAddtimeBinding((RelativeLayout) rootView, btnWatchAds, btnWatchCancel,
          progressBar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
