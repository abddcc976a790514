/* Stand-in for iielse imageviewer (see ImageViewerBuilder): one item of the viewer. */
package com.github.iielse.imageviewer.core;

public interface Photo {
    long id();

    /** 1: a photo. */
    int itemType();
}
