/*
 * Binds the item_recycler_footer layout, whose LinearLayout root also serves as the itemBg field,
 * plus one child LinearLayout under layout_edit. inflate hands the inflated root to bind, which
 * checks for the child and builds the instance.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.norrora.v2ray.R;

public final class ItemRecyclerFooterBinding {
    private final LinearLayout rootView;

    public final LinearLayout itemBg;

    public final LinearLayout layoutEdit;

    private ItemRecyclerFooterBinding(LinearLayout rootView, LinearLayout itemBg,
            LinearLayout layoutEdit) {
        this.rootView = rootView;
        this.itemBg = itemBg;
        this.layoutEdit = layoutEdit;
    }

    public static ItemRecyclerFooterBinding bind(View rootView) {
        // itemBg is the root itself, so it needs no lookup or null check and refers to the same
        // object getRoot_2 returns.
        LinearLayout itemBg = (LinearLayout) rootView;

        int id;
        missingId: {
            id = R.id.layout_edit;
            LinearLayout layoutEdit = (LinearLayout) rootView.findViewById(id);
            if (layoutEdit == null) {
                break missingId;
            }

            return new ItemRecyclerFooterBinding((LinearLayout) rootView, itemBg, layoutEdit);
        }
        // Reached only through the break when layout_edit is missing. The id's resource name goes
        // into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRecyclerFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemRecyclerFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_footer, parent, false);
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
