package app.res;

import com.quavarix.module_main.R;

/** Resource ids of the one merged R that the web pages use. */
public final class ResourceIds {
    public static final int common_version_low_prompt = R.string.common_version_low_prompt;

    private ResourceIds() {
    }
}
