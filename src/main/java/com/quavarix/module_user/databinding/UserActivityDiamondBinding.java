/*
 * Binds the diamond screen layout, whose RelativeLayout root holds a Banner, a loading EmptyView,
 * the goods RecyclerView and a text showing the diamond count. Views reach the fields only through
 * bind, whether the caller starts from inflate or from a tree it already has. bind looks the four
 * children up one by one and throws on the first missing id, so the fields are never null once an
 * object exists.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavarix.module_common.view.EmptyView;
import com.youth.banner.Banner;

import app.user.Resources;

/**
 * 钻石 ViewBinding
 */
public final class UserActivityDiamondBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind's cast ties this to the layout's root element being a
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Banner vipBanner;

    @NonNull
    public final EmptyView loadingView;

    @NonNull
    public final RecyclerView goodsList;

    @NonNull
    public final TextView diamondNumText;

    public UserActivityDiamondBinding(@NonNull RelativeLayout rootView, @NonNull Banner vipBanner,
            @NonNull EmptyView loadingView, @NonNull RecyclerView goodsList,
            @NonNull TextView diamondNumText) {
        this.rootView = rootView;
        this.vipBanner = vipBanner;
        this.loadingView = loadingView;
        this.goodsList = goodsList;
        this.diamondNumText = diamondNumText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no container layout parameters; the caller is responsible
        // for adding it to the window or a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityDiamondBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout parameters here; attachment happens separately,
        // depending on attachToParent.
        View root = inflater.inflate(Resources.Layout.user_activity_diamond, parent, false);
        // Attaching requires a non-null parent; calling with true and null throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityDiamondBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so after a break it holds the id of the first view
        // not found; for example, if banner_vip exists but loadingView does not, the error names
        // loadingView.
        missingId:
        {
            id = Resources.Id.banner_vip;
            // The result type comes from the local variable, so a view with this id that is not a
            // Banner fails with ClassCastException here rather than being reported as missing.
            Banner vipBanner = rootView.findViewById(id);
            if (vipBanner == null) {
                break missingId;
            }

            id = Resources.Id.loadingView;
            EmptyView loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = Resources.Id.rv_goods;
            RecyclerView goodsList = rootView.findViewById(id);
            if (goodsList == null) {
                break missingId;
            }

            id = Resources.Id.tv_diamond_num;
            TextView diamondNumText = rootView.findViewById(id);
            if (diamondNumText == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; a non-RelativeLayout root throws
            // ClassCastException at this cast.
            return new UserActivityDiamondBinding((RelativeLayout) rootView, vipBanner, loadingView,
                    goodsList, diamondNumText);
        }
        // Turns the leftover id into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
