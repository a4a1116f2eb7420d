/*
 * Binds the nav_toolbar layout, an AppBarLayout root holding a Toolbar found under the toolbar id.
 * Both inflate overloads end in bind, which resolves the toolbar. getRoot and getRoot_2 return the
 * root typed as View and as AppBarLayout.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.norrora.v2ray.R;

public final class NavToolbarBinding {
    private final AppBarLayout rootView;

    public final Toolbar toolbar;

    private NavToolbarBinding(AppBarLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * A missing toolbar id ends the labeled block through the break and raises a
     * NullPointerException carrying the id's resource name. A root of another type fails at the
     * AppBarLayout cast.
     */
    public static NavToolbarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new NavToolbarBinding((AppBarLayout) rootView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static NavToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached, so the return value is the layout's own root, which is what bind
        // expects.
        View root = inflater.inflate(R.layout.nav_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public AppBarLayout getRoot_2() {
        return rootView;
    }
}
