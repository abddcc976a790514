/*
 * Stand-in for iielse imageviewer (com.github.iielse.imageviewer, not served): a full-screen dialog that
 * pages through photos. The builder collects the app's loader, items, customizers and callback (not the
 * transformer, which only the left-out animations would use), and show() opens the dialog made by the
 * viewer factory on the context's activity, at the item whose id is initKey (else the first). Pages hold
 * an ImageView with the id "photoView"; the opening/closing animations, zooming and video pages are left out.
 */
package com.github.iielse.imageviewer;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.github.iielse.imageviewer.core.DataProvider;
import com.github.iielse.imageviewer.core.ImageLoader;
import com.github.iielse.imageviewer.core.OverlayCustomizer;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.core.VHCustomizer;
import com.github.iielse.imageviewer.core.ViewerCallback;

public class ImageViewerBuilder {
    /** The parts of the viewer being shown (a dialog fragment gets no constructor arguments). */
    static ImageViewerBuilder current;

    private final Context context;
    final ImageLoader imageLoader;
    final DataProvider dataProvider;
    final long initKey;
    VHCustomizer vhCustomizer;
    OverlayCustomizer overlayCustomizer;
    ViewerCallback viewerCallback;
    private ImageViewerDialogFragment.Factory factory = new ImageViewerDialogFragment.Factory();

    public ImageViewerBuilder(Context context, ImageLoader imageLoader, DataProvider dataProvider, Transformer transformer, long initKey) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.dataProvider = dataProvider;
        this.initKey = initKey;
    }

    public ImageViewerBuilder setVHCustomizer(VHCustomizer customizer) {
        vhCustomizer = customizer;
        return this;
    }

    public ImageViewerBuilder setOverlayCustomizer(OverlayCustomizer customizer) {
        overlayCustomizer = customizer;
        return this;
    }

    public ImageViewerBuilder setViewerCallback(ViewerCallback callback) {
        viewerCallback = callback;
        return this;
    }

    public ImageViewerBuilder setViewerFactory(ImageViewerDialogFragment.Factory viewerFactory) {
        factory = viewerFactory;
        return this;
    }

    public void show() {
        current = this;
        factory.build().show(((FragmentActivity) context).getSupportFragmentManager(), "ImageViewerDialogFragment");
    }
}
