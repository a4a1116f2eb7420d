/*
 * Wraps the nav_header layout, whose only tracked view is its LinearLayout root. bind has no
 * children to look up, so it just checks and casts the root.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrora.v2ray.R;

public final class NavHeaderBinding {
    private final LinearLayout rootView;

    private NavHeaderBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static NavHeaderBinding bind(View rootView) {
        // With no child lookup, nothing else would dereference rootView, and a null would yield a
        // binding with a null root. This check rejects it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NavHeaderBinding((LinearLayout) rootView);
    }

    public static NavHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.nav_header, parent, false);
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
