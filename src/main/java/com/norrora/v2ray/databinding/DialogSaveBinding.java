/*
 * Binds the dialog_save layout to typed fields: a RelativeLayout root holding two Buttons, three
 * CheckBoxes, two TextInputEditText fields, a TextInputLayout and a TextView. The inflate
 * overloads inflate the layout, attach it to the parent only on request, and pass the root to
 * bind. bind resolves the nine children in declaration order and builds the binding only when all
 * are found, so every public field is non-null. Any missing child stops the lookup at once and
 * raises a NullPointerException naming its resource.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrora.v2ray.R;

public final class DialogSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelConfig;

  @NonNull
  public final Button btnSaveConfig;

  @NonNull
  public final CheckBox cbExpiry;

  @NonNull
  public final CheckBox cbLockConfig;

  @NonNull
  public final CheckBox cbNotes;

  @NonNull
  public final TextInputEditText etFileName;

  @NonNull
  public final TextInputEditText etNotes;

  /**
   * bind requires both ti_Notes and et_Notes, so the layout must provide each under its own ID for
   * this field and etNotes to be filled.
   */
  @NonNull
  public final TextInputLayout tiNotes;

  @NonNull
  public final TextView tvExpiredon;

  private DialogSaveBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancelConfig,
      @NonNull Button btnSaveConfig, @NonNull CheckBox cbExpiry, @NonNull CheckBox cbLockConfig,
      @NonNull CheckBox cbNotes, @NonNull TextInputEditText etFileName,
      @NonNull TextInputEditText etNotes, @NonNull TextInputLayout tiNotes,
      @NonNull TextView tvExpiredon) {
    this.rootView = rootView;
    this.btnCancelConfig = btnCancelConfig;
    this.btnSaveConfig = btnSaveConfig;
    this.cbExpiry = cbExpiry;
    this.cbLockConfig = cbLockConfig;
    this.cbNotes = cbNotes;
    this.etFileName = etFileName;
    this.etNotes = etNotes;
    this.tiNotes = tiNotes;
    this.tvExpiredon = tvExpiredon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. Attachment is done below so that bind
    // gets the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveBinding bind(@NonNull View rootView) {
    int id;
    // IDs mix case, as in btn_CancelConfig and btn_saveConfig. Resource IDs are case-sensitive, so
    // each must match the layout exactly, or the lookup returns null and the exception names that
    // ID.
    missingId: {
      id = R.id.btn_CancelConfig;
      Button btnCancelConfig = rootView.findViewById(id);
      if (btnCancelConfig == null) {
        break missingId;
      }

      id = R.id.btn_saveConfig;
      Button btnSaveConfig = rootView.findViewById(id);
      if (btnSaveConfig == null) {
        break missingId;
      }

      id = R.id.cb_Expiry;
      CheckBox cbExpiry = rootView.findViewById(id);
      if (cbExpiry == null) {
        break missingId;
      }

      id = R.id.cb_LockConfig;
      CheckBox cbLockConfig = rootView.findViewById(id);
      if (cbLockConfig == null) {
        break missingId;
      }

      id = R.id.cb_Notes;
      CheckBox cbNotes = rootView.findViewById(id);
      if (cbNotes == null) {
        break missingId;
      }

      id = R.id.et_FileName;
      TextInputEditText etFileName = rootView.findViewById(id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.et_Notes;
      TextInputEditText etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.ti_Notes;
      TextInputLayout tiNotes = rootView.findViewById(id);
      if (tiNotes == null) {
        break missingId;
      }

      id = R.id.tv_Expiredon;
      TextView tvExpiredon = rootView.findViewById(id);
      if (tvExpiredon == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter list, and the cast requires
      // a RelativeLayout root.
      return new DialogSaveBinding((RelativeLayout) rootView, btnCancelConfig, btnSaveConfig,
          cbExpiry, cbLockConfig, cbNotes, etFileName, etNotes, tiNotes, tvExpiredon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
