package app.remote.model;

/**
 * A user's photo: thumbnail (path) and full picture (url).
 */
public class MediaFile {
    public String path;
    public String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
