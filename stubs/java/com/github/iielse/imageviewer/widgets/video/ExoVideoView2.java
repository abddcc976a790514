/* Stand-in for iielse imageviewer (see ImageViewerBuilder): the video page's view; no video item is shown by the stand-in. */
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.view.TextureView;

public class ExoVideoView2 extends TextureView {
    public ExoVideoView2(Context context) {
        super(context);
    }
}
