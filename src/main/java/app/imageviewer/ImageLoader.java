/*
 * Loads image pages with Glide as bitmaps, showing the holder's progress bar while a load runs and
 * hiding it on success or failure. Every item must be an ImageItem, because the URL comes from
 * ImageItem.getUrl. The video and subsampling overloads do nothing.
 */
package app.imageviewer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.iielse.imageviewer.core.Photo;

import app.module.common.R;
import com.quavarix.module_common.utils.GlideApp;

/**
 *  加载图片的加载器
 */
public class ImageLoader implements com.github.iielse.imageviewer.core.ImageLoader {

    @Override
    public void load(@NotNull ImageView imageView, @NotNull Photo item, @NotNull RecyclerView.ViewHolder holder) {
        // The progress bar must be present in the holder's item view; the callbacks below use it
        // without a null check.
        ProgressBar progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progress_bar);
        // The cast throws ClassCastException for any Photo that is not an ImageItem.
        ImageItem imageItem = (ImageItem) item;
        GlideApp.with(imageView).asBitmap().load(imageItem.getUrl())
                .error(R.drawable.common_img_place_holder)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // The base call shows the placeholder before the progress bar is made
                        // visible.
                        super.onLoadStarted(placeholder);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed( @Nullable Drawable errorDrawable) {
                        // The base call puts the error drawable into the view, so a failed load
                        // ends with the placeholder image and no spinner.
                        super.onLoadFailed(errorDrawable);
                        progressBar.setVisibility(View.GONE);
                    }

                    // Left empty, so the base class never draws the bitmap itself; onResourceReady
                    // below sets it directly.
                    @Override
                    public void setResource(@Nullable Bitmap placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        progressBar.setVisibility(View.GONE);
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Empty, so video pages receive no content from this loader.
     */
    @Override
    public void load(@NotNull ExoVideoView2 player, @NotNull Photo item, @NotNull RecyclerView.ViewHolder holder) {

    }

    /**
     * Empty, so subsampling image views are left without content.
     */
    @Override
    public void load(@NotNull SubsamplingScaleImageView image, @NotNull Photo item, @NotNull RecyclerView.ViewHolder holder) {

    }
}
