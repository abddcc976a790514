/*
 * Binds the my-gift layout: two tab texts for received and sent gifts, a ViewPager2 for the pages
 * and a tab view, all inside a LinearLayout root. inflate creates the tree and hands it to bind,
 * which also serves callers holding an inflated tree. bind finds the four children by id in order
 * and throws on the first missing one, leaving a constructed object with no null fields.
 */
package com.quavarix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.user.Resources;

/**
 * 我的礼物 ViewBinding
 */
public final class UserActivityMyGiftBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView receivedText;

    @NonNull
    public final TextView sentText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Typed as plain View, so any widget class under the view_tab id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View tabView;

    public UserActivityMyGiftBinding(@NonNull LinearLayout rootView,
            @NonNull TextView receivedText, @NonNull TextView sentText,
            @NonNull ViewPager2 viewPager, @NonNull View tabView) {
        this.rootView = rootView;
        this.receivedText = receivedText;
        this.sentText = sentText;
        this.viewPager = viewPager;
        this.tabView = tabView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is returned detached, with no layout parameters taken from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; whether the root is added depends on
        // attachToParent below.
        View root = inflater.inflate(Resources.Layout.user_activity_my_gift, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserActivityMyGiftBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its search, so a break leaves the id of the earliest missing
        // view; a layout without viewPager reports viewPager, and view_tab is then never searched.
        missingId:
        {
            id = Resources.Id.tv_received;
            // Searches all descendants of rootView; a view here that is not a TextView throws
            // ClassCastException at assignment instead of reaching the missing-id path.
            TextView receivedText = rootView.findViewById(id);
            if (receivedText == null) {
                break missingId;
            }

            id = Resources.Id.tv_sent;
            TextView sentText = rootView.findViewById(id);
            if (sentText == null) {
                break missingId;
            }

            id = Resources.Id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = Resources.Id.view_tab;
            View tabView = rootView.findViewById(id);
            if (tabView == null) {
                break missingId;
            }

            // Reached after all four lookups succeed; a root other than LinearLayout throws
            // ClassCastException at this cast.
            return new UserActivityMyGiftBinding((LinearLayout) rootView, receivedText, sentText,
                    viewPager, tabView);
        }
        // Converts the remaining id into package:type/name form for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
