/*
 * Static entry point that opens the full-screen image viewer. showImages connects ImageLoader for
 * pixels, a SimpleDataProvider over the list, ImageViewLocator for finding source views, and one
 * ImageBrowserAdapter as view-holder, overlay and callback customizer. It has the library build a
 * MyImageViewerDialogFragment to host them. showImage wraps one URL in an ImageItem, and when
 * given the tapped ImageView it registers that view under id 0 first.
 */
package app.imageviewer;

import android.content.Context;
import android.widget.ImageView;

import com.github.iielse.imageviewer.ImageViewerDialogFragment;
import com.quavarix.module_common.utils.image_browser.MyImageViewerDialogFragment;

import org.jetbrains.annotations.NotNull;

import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.core.Photo;
import com.github.iielse.imageviewer.core.SimpleDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class ImageBrowser {

    public ImageBrowser() {
        // Always throws, so the class is used only through its static methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 显示图片
     *
     * @param context   上下文
     * @param imageView 触发显示的ImageView
     * @param url       要显示的图片URL
     */
    public static void showImage(Context context, ImageView imageView, String url) {
        if (imageView != null) {
            // The URL-only ImageItem constructor leaves the id at 0, so registering under 0 lets
            // the locator match this view to the single item.
            ImageViewLocator.ViewRegistry.register(0, imageView);
        }
        List<Photo> items = new ArrayList<>();
        items.add(new ImageItem(url));

        showImages(context, items, 0);
    }

    public static void showImageUrl(Context context, String url) {
        showImage(context, null, url);
    }

    /**
     * 显示图片
     *
     * @param context 上下文
     * @param items   图片Item
     * @param startPosition 显示的图片位置
     */
    public static void showImages(Context context, List<Photo> items, int startPosition) {
        // The context must implement ViewModelStoreOwner, because the adapter's constructor casts
        // it.
        ImageBrowserAdapter builtInImageAdapter = new ImageBrowserAdapter(context, items);
        ImageViewerBuilder builder = new ImageViewerBuilder(context,
                new ImageLoader(),
                new SimpleDataProvider(items),
                new ImageViewLocator(),
                startPosition);
        builder.setVHCustomizer(builtInImageAdapter)
                .setOverlayCustomizer(builtInImageAdapter)
                .setViewerCallback(builtInImageAdapter)
                .setViewerFactory(new ImageViewerDialogFragment.Factory() {
                    @NotNull
                    @Override
                    public ImageViewerDialogFragment build() {
                        return new MyImageViewerDialogFragment();
                    }
                }).show();
    }

}
