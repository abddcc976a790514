package home.image;

import g.e.a.x.i_2;

public class ImageOptions {

    public ImageOptions() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Builds a new instance on each call, passing the same placeholder drawable to all three
     * setters.
     */
    public static i_2 placeholderOptions(){
      return new i_2()
              .x0(home.ModuleRes.DrawableRes.home_hot_placeholder)
              .y(home.ModuleRes.DrawableRes.home_hot_placeholder)
              .A(home.ModuleRes.DrawableRes.home_hot_placeholder);
    }
}
