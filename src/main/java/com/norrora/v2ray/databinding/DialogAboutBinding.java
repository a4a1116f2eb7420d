/*
 * Binds the dialog_about layout, a RelativeLayout root with three TextView and three ImageView
 * children, to typed fields. Both inflate overloads end in bind, which resolves the six children
 * in a fixed order and builds the binding only after all are found. A missing child produces a
 * NullPointerException whose message carries the resource name of the first missing ID. The layout
 * and this binding must therefore stay in step when views are renamed or removed.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrora.v2ray.R;

public final class DialogAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactdev;

  @NonNull
  public final ImageView ivFBlink;

  @NonNull
  public final ImageView ivTele;

  @NonNull
  public final ImageView ivWhatsapplink;

  @NonNull
  public final TextView jointele;

  @NonNull
  public final TextView whatsappnumber;

  private DialogAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView contactdev,
      @NonNull ImageView ivFBlink, @NonNull ImageView ivTele, @NonNull ImageView ivWhatsapplink,
      @NonNull TextView jointele, @NonNull TextView whatsappnumber) {
    this.rootView = rootView;
    this.contactdev = contactdev;
    this.ivFBlink = ivFBlink;
    this.ivTele = ivTele;
    this.ivWhatsapplink = ivWhatsapplink;
    this.jointele = jointele;
    this.whatsappnumber = whatsappnumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the inflated layout root instead of the parent,
    // which is what bind must receive. The optional attach follows separately.
    View root = inflater.inflate(R.layout.dialog_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order contactdev, iv_FBlink, iv_tele, iv_whatsapplink, jointele,
    // whatsappnumber. The first null breaks out at once, so later views are not looked up.
    missingId: {
      id = R.id.contactdev;
      TextView contactdev = rootView.findViewById(id);
      if (contactdev == null) {
        break missingId;
      }

      id = R.id.iv_FBlink;
      ImageView ivFBlink = rootView.findViewById(id);
      if (ivFBlink == null) {
        break missingId;
      }

      id = R.id.iv_tele;
      ImageView ivTele = rootView.findViewById(id);
      if (ivTele == null) {
        break missingId;
      }

      id = R.id.iv_whatsapplink;
      ImageView ivWhatsapplink = rootView.findViewById(id);
      if (ivWhatsapplink == null) {
        break missingId;
      }

      id = R.id.jointele;
      TextView jointele = rootView.findViewById(id);
      if (jointele == null) {
        break missingId;
      }

      id = R.id.whatsappnumber;
      TextView whatsappnumber = rootView.findViewById(id);
      if (whatsappnumber == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or it throws ClassCastException.
      return new DialogAboutBinding((RelativeLayout) rootView, contactdev, ivFBlink, ivTele,
          ivWhatsapplink, jointele, whatsappnumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
