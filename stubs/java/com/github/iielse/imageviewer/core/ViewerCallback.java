/* Stand-in for iielse imageviewer (see ImageViewerBuilder): the viewer's page and gesture events. */
package com.github.iielse.imageviewer.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewerCallback {
    void onInit(RecyclerView.ViewHolder viewHolder);

    void onDrag(RecyclerView.ViewHolder viewHolder, View view, float fraction);

    void onRestore(RecyclerView.ViewHolder viewHolder, View view, float fraction);

    /** The viewer closes. */
    void onRelease(RecyclerView.ViewHolder viewHolder, View view);

    void onPageSelected(int position, RecyclerView.ViewHolder viewHolder);

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
