/*
 * Binds one servers_item row: two ImageViews and a TextView under a RelativeLayout root. inflate
 * hands the inflated layout to bind, which resolves all three children by id before the private
 * constructor stores them.
 */
package com.norrora.v2ray.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrora.v2ray.R;

public final class ServersItemBinding {
    private final RelativeLayout rootView;

    public final ImageView imgNetworkDefault;

    public final ImageView pImages;

    public final TextView tvServerName;

    private ServersItemBinding(RelativeLayout rootView, ImageView imgNetworkDefault,
            ImageView pImages, TextView tvServerName) {
        this.rootView = rootView;
        this.imgNetworkDefault = imgNetworkDefault;
        this.pImages = pImages;
        this.tvServerName = tvServerName;
    }

    /**
     * Ids are checked in the order imgNetworkDefault, pImages, tvServerName. The first null result
     * breaks out of the labeled block with id still set to it. So if pImages is missing,
     * imgNetworkDefault is found, tvServerName is never looked up, and the exception names
     * pImages.
     */
    public static ServersItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imgNetworkDefault;
            ImageView imgNetworkDefault = (ImageView) rootView.findViewById(id);
            if (imgNetworkDefault == null) {
                break missingId;
            }

            id = R.id.pImages;
            ImageView pImages = (ImageView) rootView.findViewById(id);
            if (pImages == null) {
                break missingId;
            }

            id = R.id.tvServerName;
            TextView tvServerName = (TextView) rootView.findViewById(id);
            if (tvServerName == null) {
                break missingId;
            }

            return new ServersItemBinding((RelativeLayout) rootView, imgNetworkDefault, pImages,
                    tvServerName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ServersItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is consulted only for layout parameters during inflation. It must be non-null when
     * attachToParent is true, since addView is then called on it.
     */
    public static ServersItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.servers_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot() {
        return getRoot_2();
    }

    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
