package app.imageviewer;

import com.github.iielse.imageviewer.core.Photo;

public class ImageItem implements Photo {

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
    public int itemType() {
        return 1;
    }

    public long getNumericId() {
        return id;
    }
}
