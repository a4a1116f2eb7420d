/*
 * Holds the eleven views of one item_recycler_main row: a radio button, an info container, three
 * further LinearLayouts, five text views, and the root LinearLayout itself exposed as itemBg. bind
 * finds each child by id and stops at the first one missing; otherwise it passes all of them to
 * the private constructor. Both inflate overloads end in bind. getRoot and getRoot_2 return the
 * same root, typed as View and as LinearLayout.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.norrora.v2ray.R;

public final class ItemRecyclerMainBinding {
    /**
     * Same object as itemBg once bind has run.
     */
    private final LinearLayout rootView;

    public final AppCompatRadioButton btnRadio;

    public final LinearLayout infoContainer;

    /**
     * Not looked up by id: bind assigns the root to it, so anything set on it applies to the root
     * view of the row.
     */
    public final LinearLayout itemBg;

    public final LinearLayout layoutEdit;

    public final LinearLayout layoutRemove;

    public final LinearLayout layoutShare;

    public final TextView tvName;

    public final TextView tvStatistics;

    public final TextView tvSubscription;

    public final TextView tvTestResult;

    public final TextView tvType;

    private ItemRecyclerMainBinding(LinearLayout rootView, AppCompatRadioButton btnRadio,
            LinearLayout infoContainer, LinearLayout itemBg, LinearLayout layoutEdit,
            LinearLayout layoutRemove, LinearLayout layoutShare, TextView tvName,
            TextView tvStatistics, TextView tvSubscription, TextView tvTestResult,
            TextView tvType) {
        this.rootView = rootView;
        this.btnRadio = btnRadio;
        this.infoContainer = infoContainer;
        this.itemBg = itemBg;
        this.layoutEdit = layoutEdit;
        this.layoutRemove = layoutRemove;
        this.layoutShare = layoutShare;
        this.tvName = tvName;
        this.tvStatistics = tvStatistics;
        this.tvSubscription = tvSubscription;
        this.tvTestResult = tvTestResult;
        this.tvType = tvType;
    }

    /**
     * Ten ids are checked in a fixed order: btn_radio, info_container, layout_edit, layout_remove,
     * layout_share, tv_name, tv_statistics, tv_subscription, tv_test_result, tv_type. The id
     * variable carries the one being looked up, so a null result breaks out with it still set. If,
     * say, tv_statistics is missing, the first six lookups succeed, the break skips the remaining
     * three, and the message names tv_statistics.
     */
    public static ItemRecyclerMainBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_radio;
            AppCompatRadioButton btnRadio = (AppCompatRadioButton) rootView.findViewById(id);
            if (btnRadio == null) {
                break missingId;
            }

            id = R.id.info_container;
            LinearLayout infoContainer = (LinearLayout) rootView.findViewById(id);
            if (infoContainer == null) {
                break missingId;
            }

            // Taken between two lookups because it needs no search. It cannot be null here, since
            // rootView was already dereferenced.
            LinearLayout itemBg = (LinearLayout) rootView;

            id = R.id.layout_edit;
            LinearLayout layoutEdit = (LinearLayout) rootView.findViewById(id);
            if (layoutEdit == null) {
                break missingId;
            }

            id = R.id.layout_remove;
            LinearLayout layoutRemove = (LinearLayout) rootView.findViewById(id);
            if (layoutRemove == null) {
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

            id = R.id.tv_statistics;
            TextView tvStatistics = (TextView) rootView.findViewById(id);
            if (tvStatistics == null) {
                break missingId;
            }

            id = R.id.tv_subscription;
            TextView tvSubscription = (TextView) rootView.findViewById(id);
            if (tvSubscription == null) {
                break missingId;
            }

            id = R.id.tv_test_result;
            TextView tvTestResult = (TextView) rootView.findViewById(id);
            if (tvTestResult == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = (TextView) rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            return new ItemRecyclerMainBinding((LinearLayout) rootView, btnRadio, infoContainer,
                    itemBg, layoutEdit, layoutRemove, layoutShare, tvName, tvStatistics,
                    tvSubscription, tvTestResult, tvType);
        }
        // The labeled block is left only through a break, so this line always has the id of the
        // first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ItemRecyclerMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false, so the inflater returns the row rather than parent. addView attaches
     * it only when attachToParent is true, and parent must then not be null.
     */
    public static ItemRecyclerMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recycler_main, parent, false);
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
