/* Stand-in for iielse imageviewer (see ImageViewerBuilder): adds to a page when it is made and when it shows an item. */
package com.github.iielse.imageviewer.core;

import androidx.recyclerview.widget.RecyclerView;

public interface VHCustomizer {
    void initialize(int type, RecyclerView.ViewHolder viewHolder);

    void bind(int type, Photo data, RecyclerView.ViewHolder viewHolder);
}
