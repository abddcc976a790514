/* Stand-in for iielse imageviewer (see ImageViewerBuilder): a view laid over the pages (e.g. a page indicator). */
package com.github.iielse.imageviewer.core;

import android.view.View;
import android.view.ViewGroup;

public interface OverlayCustomizer {
    View provideView(ViewGroup parent);
}
