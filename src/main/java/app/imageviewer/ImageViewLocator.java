/*
 * Maps viewer item ids back to on-screen ImageViews, so the viewer can find the source view for an
 * item. ViewRegistry holds a static map from view to id. findView scans that map and returns the
 * first view whose id matches, or null. A view is added only while attached and is removed again
 * when it detaches.
 */
package app.imageviewer;

import android.view.View;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.github.iielse.imageviewer.core.Transformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 图片浏览中用于显示的ImageView和显示的图片进行关联。
 */
public class ImageViewLocator implements Transformer {

    /**
     * @param id
     * @return the ImageView with the specified [id]
     */
    @Nullable
    @Override
    public ImageView getView(long id) {
        return ViewRegistry.findView(id);
    }

    public static class ViewRegistry {
        public static final HashMap<ImageView, Integer> viewsById = new HashMap<>();

        public static HashMap getViews() {
            return viewsById;
        }

        public static ImageView findView(long id) {
            ImageView res = null;
            for (Map.Entry<ImageView, Integer> entry : viewsById.entrySet()) {
                // The Integer value is unboxed and widened to long for the comparison. HashMap
                // order is unspecified, so with duplicate ids any matching view may come back.
                if (id == entry.getValue()) {
                    res = entry.getKey();
                    break;
                }
            }
            return res;
        }

        public static void register(int id, @NotNull ImageView view) {
            // A view that is not attached is never registered, so getView returns null for its id.
            if (view.isAttachedToWindow()) {
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Dropping the entry and this listener on detach keeps the static map from
                        // holding detached views.
                        getViews().remove(view);
                        view.removeOnAttachStateChangeListener(this);
                    }
                });
                viewsById.put(view, id);
            }
        }
    }
}
