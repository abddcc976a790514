package home.image;

import com.bumptech.glide.request.RequestOptions;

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
              .x0(home.ModuleRes.DrawableRes.home_hot_placeholder)
              .y(home.ModuleRes.DrawableRes.home_hot_placeholder)
              .A(home.ModuleRes.DrawableRes.home_hot_placeholder);
    }
}
