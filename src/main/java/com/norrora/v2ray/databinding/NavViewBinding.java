/*
 * Binds the nav_view layout, whose root is itself the NavigationView. rootView and navView
 * therefore hold the same object.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.navigation.NavigationView;
import com.norrora.v2ray.R;

public final class NavViewBinding {
    private final NavigationView rootView;

    public final NavigationView navView;

    private NavViewBinding(NavigationView rootView, NavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    /**
     * No child is looked up, so rootView is null-checked explicitly before the cast. The single
     * cast result then fills both constructor arguments.
     */
    public static NavViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        NavigationView navigationView = (NavigationView) rootView;

        return new NavViewBinding(navigationView, navigationView);
    }

    public static NavViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so this returns the NavigationView itself, which is what bind
        // casts.
        View root = inflater.inflate(R.layout.nav_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public NavigationView getRoot_2() {
        return rootView;
    }
}
