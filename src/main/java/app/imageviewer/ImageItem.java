package app.imageviewer;

import g.k.b.a.k.g_2;

public class ImageItem implements g_2 {

    public int id;
    public String url;

    public ImageItem(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getUrl(){
        return url;
    }

    /**
     * Get an unique ID for this item.
     * @return the unique ID of the object.
     */
    @Override
    public long id() {
        return id;
    }

    public ImageItem(String url) {
        this.url = url;
    }

    @Override
    public int a() {
        return 1;
    }

    public long getNumericId() {
        return id;
    }
}
