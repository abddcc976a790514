package app.browser;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.quavarix.module_common.R;

import java.security.MessageDigest;

/**
 * The Glide request options the screens apply to their images: placeholders while loading and on error,
 * and the crop or blur each kind of image gets.
 */
public class ImageOptions {

    public ImageOptions() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Builds a new instance on each call, passing the same placeholder drawable to all three
     * setters.
     */
    public static RequestOptions placeholderOptions(){
      return new RequestOptions()
              .placeholder(home.ModuleRes.DrawableRes.home_hot_placeholder)
              .error(home.ModuleRes.DrawableRes.home_hot_placeholder)
              .fallback(home.ModuleRes.DrawableRes.home_hot_placeholder);
    }

    /** Pictures and banners: centre-cropped, the common placeholder while loading and on error. */
    public static RequestOptions standard() {
        return placeholder(R.drawable.common_img_place_holder).centerCrop();
    }

    /** Chat pictures, shown whole. */
    public static RequestOptions picture() {
        return placeholder(R.drawable.common_img_place_holder).fitCenter();
    }

    public static RequestOptions commonCircleOptions() {
        return placeholder(R.drawable.common_img_place_holder).circleCrop();
    }

    /** A photo the user has just picked: a new avatar, a photo for a report. */
    public static RequestOptions addPhotoOptions() {
        return standard();
    }

    /** Country flags: small icons, shown whole and without a placeholder. */
    public static RequestOptions flagOptions() {
        return new RequestOptions().fitCenter();
    }

    /** An avatar of no known gender. */
    public static RequestOptions avatarOptions() {
        return placeholder(R.drawable.common_avatar_place_holder).centerCrop();
    }

    /** An avatar with the placeholder of the user's gender: "1" is a man, anything else a woman. */
    public static RequestOptions avatar(String gender) {
        return placeholder(genderPlaceholder(gender)).centerCrop();
    }

    /** An avatar blurred beyond recognition, for users not yet unlocked. */
    public static RequestOptions blurOptions() {
        return placeholder(R.drawable.common_avatar_place_holder).transform(new Blur());
    }

    public static RequestOptions blurOptions(String gender) {
        return placeholder(genderPlaceholder(gender)).transform(new Blur());
    }

    private static int genderPlaceholder(String gender) {
        return TextUtils.equals("1", gender) ? R.drawable.common_avatar_man : R.drawable.common_avatar_woman;
    }

    private static RequestOptions placeholder(int drawable) {
        return new RequestOptions().placeholder(drawable).error(drawable).fallback(drawable);
    }

    /** Blurs by shrinking the image to a sixteenth of its size and scaling it back up with filtering. */
    static final class Blur extends BitmapTransformation {
        private static final String ID = "app.browser.ImageOptions.Blur";

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, outWidth / 16), Math.max(1, outHeight / 16), true);
            return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID.getBytes());
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }
    }
}
