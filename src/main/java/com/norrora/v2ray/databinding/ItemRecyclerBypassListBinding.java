/*
 * Gives typed access to the four views of one item_recycler_bypass_list row: a check box, an icon
 * and two text views, all under a LinearLayout root. Both inflate overloads end in bind, which
 * resolves every child by id before the private constructor stores them. As a result, an instance
 * that is built never has a null field.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norrora.v2ray.R;

public final class ItemRecyclerBypassListBinding {
    private final LinearLayout rootView;

    public final AppCompatCheckBox checkBox;

    public final AppCompatImageView icon;

    public final AppCompatTextView name;

    public final AppCompatTextView packageName;

    private ItemRecyclerBypassListBinding(LinearLayout rootView, AppCompatCheckBox checkBox,
            AppCompatImageView icon, AppCompatTextView name, AppCompatTextView packageName) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.name = name;
        this.packageName = packageName;
    }

    /**
     * Checks ids in the order check_box, icon, name, package_name. The first one not found stops
     * the search, and id still holds it when the exception message is built. If only package_name
     * is missing, the three earlier lookups succeed and the message names package_name.
     */
    public static ItemRecyclerBypassListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.check_box;
            AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatTextView name = (AppCompatTextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.package_name;
            AppCompatTextView packageName = (AppCompatTextView) rootView.findViewById(id);
            if (packageName == null) {
                break missingId;
            }

            return new ItemRecyclerBypassListBinding((LinearLayout) rootView, checkBox, icon, name,
                    packageName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRecyclerBypassListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated detached, so parent only shapes its layout parameters.
     * Attaching is done separately by addView, which needs a non-null parent.
     */
    public static ItemRecyclerBypassListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_bypass_list, parent, false);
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
