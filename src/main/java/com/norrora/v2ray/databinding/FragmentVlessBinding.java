/*
 * Holds typed references to the views of the fragment_vless layout: two buttons, six text input
 * fields and a LinearLayout under a FrameLayout root. Callers either inflate the layout through
 * one of the inflate overloads or pass an already inflated view to bind. Both paths end in bind,
 * which looks up every child by id once and hands the views to the private constructor. The fields
 * are final, so a binding stays tied to the view tree it was built from.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.norrora.v2ray.R;

public final class FragmentVlessBinding {
    /**
     * Top view of the layout. bind casts the view it is given to FrameLayout, so a root of another
     * type fails there with a ClassCastException.
     */
    private final FrameLayout rootView;

    public final Button btnCancel;

    public final Button btnOK;

    public final TextInputEditText etHost;

    public final TextInputEditText etPath;

    public final TextInputEditText etSNI;

    public final TextInputEditText etServerAdress;

    public final TextInputEditText etServerPort;

    public final TextInputEditText etUserID;

    public final LinearLayout linearCustomConfig;

    /**
     * Private so that instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private FragmentVlessBinding(FrameLayout rootView, Button btnCancel, Button btnOK,
            TextInputEditText etHost, TextInputEditText etPath, TextInputEditText etSNI,
            TextInputEditText etServerAdress, TextInputEditText etServerPort,
            TextInputEditText etUserID, LinearLayout linearCustomConfig) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.etHost = etHost;
        this.etPath = etPath;
        this.etSNI = etSNI;
        this.etServerAdress = etServerAdress;
        this.etServerPort = etServerPort;
        this.etUserID = etUserID;
        this.linearCustomConfig = linearCustomConfig;
    }

    /**
     * Looks up each required child in a fixed order and returns once all nine are found. The id
     * variable always holds the id being checked, so when a lookup returns null the break leaves
     * the labeled block with that id still set, and the code after it turns the id into its
     * resource name for the exception. For example, if btn_cancel, btn_OK and et_Host are found
     * but et_Path is not, the message names et_Path and no later id is checked.
     */
    public static FragmentVlessBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = (Button) rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_OK;
            Button btnOK = (Button) rootView.findViewById(id);
            if (btnOK == null) {
                break missingId;
            }

            id = R.id.et_Host;
            TextInputEditText etHost = (TextInputEditText) rootView.findViewById(id);
            if (etHost == null) {
                break missingId;
            }

            id = R.id.et_Path;
            TextInputEditText etPath = (TextInputEditText) rootView.findViewById(id);
            if (etPath == null) {
                break missingId;
            }

            id = R.id.et_SNI;
            TextInputEditText etSNI = (TextInputEditText) rootView.findViewById(id);
            if (etSNI == null) {
                break missingId;
            }

            id = R.id.et_ServerAdress;
            TextInputEditText etServerAdress = (TextInputEditText) rootView.findViewById(id);
            if (etServerAdress == null) {
                break missingId;
            }

            id = R.id.et_ServerPort;
            TextInputEditText etServerPort = (TextInputEditText) rootView.findViewById(id);
            if (etServerPort == null) {
                break missingId;
            }

            id = R.id.et_UserID;
            TextInputEditText etUserID = (TextInputEditText) rootView.findViewById(id);
            if (etUserID == null) {
                break missingId;
            }

            id = R.id.linear_customConfig;
            LinearLayout linearCustomConfig = (LinearLayout) rootView.findViewById(id);
            if (linearCustomConfig == null) {
                break missingId;
            }

            return new FragmentVlessBinding((FrameLayout) rootView, btnCancel, btnOK, etHost, etPath,
                    etSNI, etServerAdress, etServerPort, etUserID, linearCustomConfig);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentVlessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters and the call
     * returns the layout's own root; addView attaches it afterwards when asked, which needs a
     * non-null parent.
     */
    public static FragmentVlessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vless, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public FrameLayout getRoot_2() {
        return rootView;
    }
}
