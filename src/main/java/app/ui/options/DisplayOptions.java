/*
 * A mutable holder for display settings, filled through chained setters that each store one field
 * and return the same instance. create() starts every field at its default of zero, false or null,
 * and readers take the values straight from the public fields.
 */
package app.ui.options;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * Options for changing display style.
 */
public class DisplayOptions {

    @ColorRes
    public int colorRes;

    public boolean crossFade;

    public boolean centerCrop;

    @StringRes
    public int textRes;

    public String text;

    /**
     * Stored as given, with no range check, so zero or a negative value passes through unchanged.
     */
    public int radius;

    public boolean roundCorners;

    public static DisplayOptions create() {
        return new DisplayOptions();
    }

    public DisplayOptions setCenterCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    public DisplayOptions setColorRes(@ColorRes int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public DisplayOptions setCrossFade(boolean crossFade) {
        this.crossFade = crossFade;
        return this;
    }

    public DisplayOptions setTextRes(@StringRes int textRes) {
        this.textRes = textRes;
        return this;
    }

    public DisplayOptions setText(String text) {
        this.text = text;
        return this;
    }

    public DisplayOptions setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public DisplayOptions setRoundCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
        return this;
    }
}
