/* Stand-in for iielse imageviewer (see ImageViewerBuilder): a fixed list of items. */
package com.github.iielse.imageviewer.core;

import java.util.ArrayList;
import java.util.List;

public class SimpleDataProvider implements DataProvider {
    private final List<Photo> list;

    public SimpleDataProvider(List<? extends Photo> list) {
        this.list = new ArrayList<>(list);
    }

    @Override
    public List<Photo> loadInitial() {
        return list;
    }
}
