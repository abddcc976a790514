package app.response.content;

/**
 * A region to filter the hot list by: its name (title), its code (url) and its flag icon (summary).
 */
public class LinkItem {
    public String title;
    public String url;
    public String summary;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
