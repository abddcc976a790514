package shared.core.common;

import com.quavarix.module_main.R;

/** The app's resource ids (the one merged R) under the names the common views use. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static class id extends R.id {
    }
}
