package app.chat.manager;

import com.quavarix.module_base.MyApplication;

import java.io.File;

/** Where the app keeps the cover videos of strategy calls. */
public class StorageManager {
    private static final StorageManager INSTANCE = new StorageManager();

    public static StorageManager getInstance() {
        return INSTANCE;
    }

    public File getVideoDir() {
        return new File(MyApplication.getContext().getFilesDir(), "video");
    }
}
