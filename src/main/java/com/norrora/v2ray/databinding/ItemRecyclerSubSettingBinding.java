/*
 * Binds one item_recycler_sub_setting row: a CardView, an info container, two more LinearLayouts,
 * two text views, and the root LinearLayout exposed again as itemBg. inflate passes the inflated
 * layout to bind, which finds every child by id and throws if any is missing. As a result, an
 * instance always has all seven views.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norrora.v2ray.R;

public final class ItemRecyclerSubSettingBinding {
    private final LinearLayout rootView;

    public final LinearLayout infoContainer;

    /**
     * Set to the root itself in bind rather than found by id.
     */
    public final LinearLayout itemBg;

    public final CardView itemCardview;

    public final LinearLayout layoutEdit;

    public final LinearLayout layoutShare;

    public final TextView tvName;

    public final TextView tvUrl;

    private ItemRecyclerSubSettingBinding(LinearLayout rootView, LinearLayout infoContainer,
            LinearLayout itemBg, CardView itemCardview, LinearLayout layoutEdit,
            LinearLayout layoutShare, TextView tvName, TextView tvUrl) {
        this.rootView = rootView;
        this.infoContainer = infoContainer;
        this.itemBg = itemBg;
        this.itemCardview = itemCardview;
        this.layoutEdit = layoutEdit;
        this.layoutShare = layoutShare;
        this.tvName = tvName;
        this.tvUrl = tvUrl;
    }

    /**
     * The lookup order is info_container, item_cardview, layout_edit, layout_share, tv_name,
     * tv_url, with itemBg taken from the root after the first. Each failed lookup breaks out with
     * id naming that view. For example, with no tv_url in the layout, five lookups succeed and the
     * exception names tv_url.
     */
    public static ItemRecyclerSubSettingBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.info_container;
            LinearLayout infoContainer = (LinearLayout) rootView.findViewById(id);
            if (infoContainer == null) {
                break missingId;
            }

            // This cast and the one in the return both require the root to be a LinearLayout.
            LinearLayout itemBg = (LinearLayout) rootView;

            id = R.id.item_cardview;
            CardView itemCardview = (CardView) rootView.findViewById(id);
            if (itemCardview == null) {
                break missingId;
            }

            id = R.id.layout_edit;
            LinearLayout layoutEdit = (LinearLayout) rootView.findViewById(id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_share;
            LinearLayout layoutShare = (LinearLayout) rootView.findViewById(id);
            if (layoutShare == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextView tvUrl = (TextView) rootView.findViewById(id);
            if (tvUrl == null) {
                break missingId;
            }

            return new ItemRecyclerSubSettingBinding((LinearLayout) rootView, infoContainer,
                    itemBg, itemCardview, layoutEdit, layoutShare, tvName, tvUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRecyclerSubSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so it returns the layout's root rather than parent. The
     * optional addView then attaches it.
     */
    public static ItemRecyclerSubSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_sub_setting, parent, false);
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
