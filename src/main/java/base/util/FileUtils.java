package base.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Folder and file chores of the app's caches.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file, or the folder with everything in it. */
    public static void deleteAll(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }

    /** Deletes everything in the folder except the entries whose name contains {@code keep}. */
    public static void deleteAllExcept(File dir, String keep) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (!child.getName().contains(keep)) {
                deleteAll(child);
            }
        }
    }

    public static File createDir(String path) {
        File dir = new File(path);
        dir.mkdirs();
        return dir;
    }

    /** Creates the (empty) file in the folder, creating the folder first when needed. */
    public static File createFile(String dir, String name) {
        File file = new File(createDir(dir), name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
