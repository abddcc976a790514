/*
 * Sets the spacing for grid cells with spanCount columns, giving each column a share of the
 * horizontal gap and a fixed gap below every cell. For spanCount 3 and spacing 24 without edges,
 * the columns get left/right offsets of 0/16, 8/8 and 16/0, so each gap between neighbours totals
 * 24. With edges, they get 24/8, 16/16 and 8/24. Integer division can leave a gap one pixel short
 * when spacing isn't a multiple of spanCount.
 */
package com.quavarix.module_main.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

public class RegisterGuideSpaceItemDecoration extends RecyclerView.ItemDecoration {


    public int spanCount;
    public int spacing;
    public int bottomSpacing;
    public boolean includeEdge;
    /**
     * The direction is read once, from the default locale at construction, so a later locale
     * change does not update it.
     */
    public boolean isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;


    public RegisterGuideSpaceItemDecoration(int spanCount, int spacing, int bottomSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position alone, which assumes every item spans exactly
        // one column.
        int column = position % spanCount;
        // Horizontal offsets are mirrored for right-to-left layouts
        if (includeEdge) {
            if (isRtl) {
                outRect.left = (column + 1) * spacing / spanCount;
                outRect.right = spacing - column * spacing / spanCount;
            } else {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }
            // The bottom gap is the same in both branches and does not depend on the column.
            outRect.bottom = bottomSpacing;
        } else {
            if (isRtl) {
                outRect.left = spacing - (column + 1) * spacing / spanCount;
                outRect.right = column * spacing / spanCount;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            outRect.bottom = bottomSpacing;
        }
    }
}
