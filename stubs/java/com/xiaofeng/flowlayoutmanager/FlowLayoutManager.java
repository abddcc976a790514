/*
 * Stand-in for FlowLayoutManager (com.xiaofeng.flowlayoutmanager, not served): lays a RecyclerView's
 * items out in rows, wrapping to a new row when the next item does not fit, each row placed by the
 * alignment (LEFT; RIGHT flows from the right edge leftwards; CENTER). It does not scroll: both of its
 * users in the app turn vertical scrolling off.
 */
package com.xiaofeng.flowlayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private Alignment alignment = Alignment.LEFT;

    public FlowLayoutManager setAlignment(Alignment alignment) {
        this.alignment = alignment;
        requestLayout();
        return this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        int rowWidth = 0;
        int rowHeight = 0;
        // Every adapter item is bound, attached and laid out on each pass, whether or not it is in
        // view, because nothing scrolls. The library's manager lays out only the items within view
        // and recycles the rest.
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = outerWidth(view);
            if (!row.isEmpty() && rowWidth + width > available) {
                layoutRow(row, rowWidth, y, available);
                y += rowHeight;
                row.clear();
                rowWidth = 0;
                rowHeight = 0;
            }
            row.add(view);
            rowWidth += width;
            rowHeight = Math.max(rowHeight, outerHeight(view));
        }
        layoutRow(row, rowWidth, y, available);
    }

    private void layoutRow(List<View> row, int rowWidth, int top, int available) {
        boolean rightToLeft = alignment == Alignment.RIGHT;
        int x = getPaddingLeft() + (alignment == Alignment.CENTER ? (available - rowWidth) / 2 : rightToLeft ? available : 0);
        for (View view : row) {
            int width = outerWidth(view);
            if (rightToLeft) {
                x -= width;
            }
            layoutDecoratedWithMargins(view, x, top, x + width, top + outerHeight(view));
            if (!rightToLeft) {
                x += width;
            }
        }
    }

    private int outerWidth(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
    }

    private int outerHeight(View view) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
    }
}
