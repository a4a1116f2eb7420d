/*
 * Wraps the item_qrcode layout, a LinearLayout root holding one ImageView found under iv_qcode.
 * inflate inflates the layout and passes it to bind, and bind alone checks that the image view
 * exists and builds the instance.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norrora.v2ray.R;

public final class ItemQrcodeBinding {
    private final LinearLayout rootView;

    public final ImageView ivQcode;

    private ItemQrcodeBinding(LinearLayout rootView, ImageView ivQcode) {
        this.rootView = rootView;
        this.ivQcode = ivQcode;
    }

    /**
     * If iv_qcode is absent, the break skips the return and a NullPointerException names the
     * missing id's resource name. A root that is not a LinearLayout fails at the cast instead.
     */
    public static ItemQrcodeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_qcode;
            ImageView ivQcode = (ImageView) rootView.findViewById(id);
            if (ivQcode == null) {
                break missingId;
            }

            return new ItemQrcodeBinding((LinearLayout) rootView, ivQcode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemQrcodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemQrcodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public LinearLayout getRoot_2() {
        return rootView;
    }
}
