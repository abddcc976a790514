/* Stand-in for iielse imageviewer (see ImageViewerBuilder): the items the viewer pages through. */
package com.github.iielse.imageviewer.core;

import java.util.List;

public interface DataProvider {
    List<Photo> loadInitial();
}
