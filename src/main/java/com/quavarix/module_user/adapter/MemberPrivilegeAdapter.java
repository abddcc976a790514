/*
 * Shows a fixed list of seven privilege entries, each pairing a drawable id with a string id. The
 * constructor hands the shared static list to the base adapter as its data, so callers need not
 * supply items. convert copies the two ids into the row's icon and text.
 */
package com.quavarix.module_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.user.Resources;
import org.jetbrains.annotations.NotNull;

public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivilegeAdapter.PrivilegeItem, BaseViewHolder> {

    /**
     * Wrapping Arrays.asList in an ArrayList makes the list growable, because Arrays.asList alone
     * returns a fixed-size list that throws on add or remove. Being static, the one list is shared
     * by every adapter instance.
     */
    public static final List<PrivilegeItem> privileges = new ArrayList<>(Arrays.asList(
            new PrivilegeItem(Resources.Drawable.user_privilege_1, Resources.Strings.user_privilege_text1),
            new PrivilegeItem(Resources.Drawable.user_privilege_2, Resources.Strings.user_privilege_text2),
            new PrivilegeItem(Resources.Drawable.user_privilege_3, Resources.Strings.user_privilege_text3),
            new PrivilegeItem(Resources.Drawable.user_privilege_4, Resources.Strings.user_privilege_text4),
            new PrivilegeItem(Resources.Drawable.user_privilege_5, Resources.Strings.user_privilege_text5),
            new PrivilegeItem(Resources.Drawable.user_privilege_6, Resources.Strings.user_privilege_text6),
            new PrivilegeItem(Resources.Drawable.user_privilege_7, Resources.Strings.user_privilege_text7)
    ));

    public MemberPrivilegeAdapter() {
        super(Resources.Layout.user_item_member_privilege, privileges);
    }

    /**
     * Holds resource ids rather than loaded drawables or strings, so the row resolves them when it
     * is bound.
     */
    public static class PrivilegeItem {
        public int iconRes;
        public int textRes;

        public PrivilegeItem(int iconRes, int textRes) {
            this.iconRes = iconRes;
            this.textRes = textRes;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, PrivilegeItem item) {
        holder.setImageResource(Resources.Id.iv_privilege_icon, item.iconRes);
        // textRes is an int, so the string-resource-id overload of setText resolves it to text.
        holder.setText(Resources.Id.tv_privilege_text, item.textRes);
    }
}
