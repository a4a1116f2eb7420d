/*
 * Wraps the preference_with_help_link layout, whose root is a single Button. The binding exposes
 * it through getRoot and through the Button-typed getRoot_2.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norrora.v2ray.R;

public final class PreferenceWithHelpLinkBinding {
    private final Button rootView;

    private PreferenceWithHelpLinkBinding(Button rootView) {
        this.rootView = rootView;
    }

    /**
     * The explicit null check is the only validation, since there are no child ids to find. A root
     * that is not a Button fails at the cast.
     */
    public static PreferenceWithHelpLinkBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PreferenceWithHelpLinkBinding((Button) rootView);
    }

    public static PreferenceWithHelpLinkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreferenceWithHelpLinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.preference_with_help_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public Button getRoot_2() {
        return rootView;
    }
}
