/* Stand-in for iielse imageviewer (see ImageViewerBuilder): the on-screen view an item opens from (for its animation). */
package com.github.iielse.imageviewer.core;

import android.widget.ImageView;

public interface Transformer {
    ImageView getView(long key);
}
