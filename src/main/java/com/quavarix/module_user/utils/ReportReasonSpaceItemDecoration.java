/*
 * Adds a fixed gap beside every item and a fixed gap below every item in a RecyclerView. It puts
 * the side gap on the left for right-to-left layouts and on the right otherwise.
 */
package com.quavarix.module_user.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class ReportReasonSpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int startSpace;
    public int bottomSpace;
    public boolean isRtl;

    /**
     * The direction is read once from the default Locale when the decoration is built. A later
     * change of locale does not affect an existing instance.
     */
    public ReportReasonSpaceItemDecoration(int startSpace, int bottomSpace) {
        Locale locale = Locale.getDefault();
        int layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        this.startSpace = startSpace;
        this.bottomSpace = bottomSpace;
    }

    /**
     * Each item gets the same offsets whatever its position. With startSpace 8 and bottomSpace 12
     * in a left-to-right locale, right is 8, bottom is 12, and left and top are not set here.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isRtl) {
            outRect.left = startSpace;
        } else {
            outRect.right = startSpace;
        }
        outRect.bottom = bottomSpace;
    }
}
